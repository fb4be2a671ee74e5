/*
 * Keeps the library's call names but runs scans and GATT work directly in the app process, while
 * the real client routes them through its own bound service.
 */
package com.inuker.bluetooth.library;

import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for BluetoothKit's BluetoothClient: LE and classic search, GATT connect, notify and write
 * on android.bluetooth. Every callback reaches the caller on the main looper.
 */
public class BluetoothClient {
    /**
     * Every connect here uses this fixed timeout with no retry; the real client also takes
     * BleConnectOptions with its own retry counts and timeouts.
     */
    private static final long CONNECT_TIMEOUT = 10000;
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final Set<BluetoothStateListener> stateListeners = new LinkedHashSet<>();
    private Search search;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asked for on each use: the client lives as long as the process, Robolectric's adapter per test. */
    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public boolean isBluetoothOpened() {
        return adapter().isEnabled();
    }

    /** Asks the adapter to switch on; state listeners hear when it has. */
    public boolean openBluetooth() {
        return adapter().enable();
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (stateListeners.isEmpty()) {
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        if (stateListeners.remove(listener) && stateListeners.isEmpty()) {
            context.unregisterReceiver(stateReceiver);
        }
    }

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                for (BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                    l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        }
    };

    /** Runs the request's tasks in turn; a search already running is cancelled first. */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        search = new Search(request.tasks, response);
        response.onSearchStarted();
        search.next();
    }

    public void stopSearch() {
        Search s = search;
        if (s != null) {
            search = null;
            s.end();
            s.response.onSearchCanceled();
        }
    }

    /** One run of a SearchRequest: each task scans for its duration, then the next one starts. */
    private final class Search extends ScanCallback implements Runnable {
        final List<int[]> tasks;
        final SearchResponse response;
        int index;
        BluetoothLeScanner scanner;
        BroadcastReceiver classic;

        Search(List<int[]> tasks, SearchResponse response) {
            this.tasks = tasks;
            this.response = response;
        }

        void next() {
            if (index == tasks.size()) {
                search = null;
                response.onSearchStopped();
                return;
            }
            int[] task = tasks.get(index++);
            if (task[0] == SearchRequest.LE) {
                scanner = adapter().getBluetoothLeScanner();
                if (scanner == null) {
                    // The adapter is off.
                    stopSearch();
                    return;
                }
                scanner.startScan(this);
            } else {
                classic = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        found(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE), null, new byte[0]);
                    }
                };
                context.registerReceiver(classic, new IntentFilter(BluetoothDevice.ACTION_FOUND));
                if (!adapter().startDiscovery()) {
                    stopSearch();
                    return;
                }
            }
            main.postDelayed(this, task[1]);
        }

        /** The current task's time is up. */
        @Override
        public void run() {
            end();
            next();
        }

        void end() {
            main.removeCallbacks(this);
            if (scanner != null && adapter().isEnabled()) {
                scanner.stopScan(this);
            }
            scanner = null;
            if (classic != null) {
                adapter().cancelDiscovery();
                context.unregisterReceiver(classic);
                classic = null;
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            found(result.getDevice(), record == null ? null : record.getDeviceName(),
                    record == null ? new byte[0] : record.getBytes());
        }

        void found(BluetoothDevice device, String advertisedName, byte[] scanRecord) {
            if (search == this) {
                String name = device.getName();
                response.onDeviceFounded(new SearchResult(name != null ? name : advertisedName, device.getAddress(), scanRecord));
            }
        }
    }

    /** Connects (or reuses the link to) mac and answers with its services once they are discovered. */
    public void connect(String mac, BleConnectResponse response) {
        Connection c = connections.get(mac);
        if (c == null) {
            if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
                main.post(() -> response.onResponse(REQUEST_FAILED, null));
                return;
            }
            c = new Connection(mac);
            connections.put(mac, c);
            c.waiting.add(response);
            main.postDelayed(c.timeout, CONNECT_TIMEOUT);
            c.gatt = adapter().getRemoteDevice(mac).connectGatt(context, false, c);
            if (c.gatt == null) {
                c.end(REQUEST_FAILED);
            }
        } else if (c.profile != null) {
            BleGattProfile profile = c.profile;
            main.post(() -> response.onResponse(REQUEST_SUCCESS, profile));
        } else {
            c.waiting.add(response);
        }
    }

    public void disconnect(String mac) {
        Connection c = connections.get(mac);
        if (c != null) {
            c.end(REQUEST_FAILED);
        }
    }

    /** Switches on notifications (CCCD write) for a characteristic of a connected device. */
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection c = connections.get(mac);
        BluetoothGattCharacteristic ch = c == null ? null : c.find(service, character);
        if (ch == null) {
            main.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        c.enqueue(new Request() {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattDescriptor d = ch.getDescriptor(CCCD);
                if (d == null || !gatt.setCharacteristicNotification(ch, true)) {
                    return false;
                }
                // Falls back to indications when the characteristic cannot notify, whereas the
                // real client keeps these apart in separate notify and indicate calls.
                d.setValue((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                return gatt.writeDescriptor(d);
            }

            @Override
            void done(int code) {
                if (code == REQUEST_SUCCESS) {
                    c.notifies.put(character, response);
                }
                response.onResponse(code);
            }
        });
    }

    /** Writes value to a characteristic, in pieces of at most MTU - 3 bytes. */
    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Connection c = connections.get(mac);
        BluetoothGattCharacteristic ch = c == null ? null : c.find(service, character);
        if (ch == null) {
            main.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        c.enqueue(new Request() {
            int offset;

            @Override
            boolean start(BluetoothGatt gatt) {
                // Splits a long value into several writes of MTU - 3 bytes each, for example 5
                // writes for 2000 bytes at MTU 512; the real client sends the value in a single
                // write.
                int n = Math.min(c.mtu - 3, value.length - offset);
                ch.setValue(Arrays.copyOfRange(value, offset, offset + n));
                offset += n;
                return gatt.writeCharacteristic(ch);
            }

            @Override
            boolean more() {
                return offset < value.length;
            }

            @Override
            void done(int code) {
                response.onResponse(code);
            }
        });
    }

    /** One queued GATT operation: start() issues it (again while more()), done() gets the outcome. */
    private abstract static class Request {
        abstract boolean start(BluetoothGatt gatt);

        boolean more() {
            return false;
        }

        abstract void done(int code);
    }

    /** One GATT link; its operations run one at a time. */
    private final class Connection extends BluetoothGattCallback {
        final String mac;
        final List<BleConnectResponse> waiting = new ArrayList<>();
        final Map<UUID, BleNotifyResponse> notifies = new HashMap<>();
        final ArrayDeque<Request> queue = new ArrayDeque<>();
        final Runnable timeout = () -> end(Constants.REQUEST_TIMEDOUT);
        BluetoothGatt gatt;
        BleGattProfile profile;
        Request running;
        int mtu = 23;

        Connection(String mac) {
            this.mac = mac;
        }

        BluetoothGattCharacteristic find(UUID service, UUID character) {
            BluetoothGattService s = profile == null ? null : gatt.getService(service);
            return s == null ? null : s.getCharacteristic(character);
        }

        void enqueue(Request r) {
            queue.add(r);
            next();
        }

        void next() {
            while (running == null && !queue.isEmpty()) {
                Request r = queue.poll();
                if (r.start(gatt)) {
                    running = r;
                } else {
                    r.done(REQUEST_FAILED);
                }
            }
        }

        void finish(int status) {
            Request r = running;
            if (r == null) {
                return;
            }
            int code = status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED;
            if (code == REQUEST_SUCCESS && r.more()) {
                if (r.start(gatt)) {
                    return;
                }
                code = REQUEST_FAILED;
            }
            running = null;
            r.done(code);
            next();
        }

        /** Closes the link and answers everything still waiting with code. */
        void end(int code) {
            if (connections.get(mac) != this) {
                return;
            }
            connections.remove(mac);
            main.removeCallbacks(timeout);
            if (gatt != null) {
                gatt.close();
            }
            for (BleConnectResponse r : waiting) {
                r.onResponse(code, null);
            }
            if (running != null) {
                running.done(code);
            }
            for (Request r : queue) {
                r.done(code);
            }
            waiting.clear();
            queue.clear();
            running = null;
        }

        /** GATT events arrive on a binder thread; handle them on the main looper while the link lives. */
        private void post(Runnable r) {
            main.post(() -> {
                if (connections.get(mac) == this) {
                    r.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    // This stub asks for an MTU of 512 on every connect before discovering
                    // services, while the real client changes the MTU only through its own
                    // requestMtu call.
                    if (!g.requestMtu(512)) {
                        g.discoverServices();
                    }
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    end(REQUEST_FAILED);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mtu = newMtu;
                }
                if (profile == null) {
                    g.discoverServices();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    end(REQUEST_FAILED);
                    return;
                }
                main.removeCallbacks(timeout);
                profile = new BleGattProfile(g.getServices());
                for (BleConnectResponse r : waiting) {
                    r.onResponse(REQUEST_SUCCESS, profile);
                }
                waiting.clear();
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            post(() -> finish(status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            post(() -> finish(status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            byte[] v = value.clone();
            post(() -> {
                BleNotifyResponse r = notifies.get(c.getUuid());
                if (r != null) {
                    r.onNotify(c.getService().getUuid(), c.getUuid(), v);
                }
            });
        }

        /** Called instead of the three-argument form below API 33. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            onCharacteristicChanged(g, c, c.getValue());
        }
    }
}
