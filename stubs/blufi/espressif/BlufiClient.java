/*
 * Imitates the BluFi client only as far as station setup: it opens a GATT connection, switches on
 * notifications, and sends op mode, SSID, password and connect as acknowledged frames one at a
 * time, handling each event on the main looper.
 */
package blufi.espressif;

import static blufi.espressif.params.BlufiParameter.UUID_NOTIFICATION_CHARACTERISTIC;
import static blufi.espressif.params.BlufiParameter.UUID_NOTIFICATION_DESCRIPTOR;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.params.BlufiParameter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * Stand-in for BluFi's BlufiClient: connects over GATT, switches on the notify characteristic and
 * sends station settings as BlufiFrame frames, each acknowledged by the device. GATT events reach
 * the app's BluetoothGattCallback, and results its BlufiCallback, on the main looper.
 */
public class BlufiClient {
    /** The GATT write got no answer in time (reported to onError). */
    private static final int CODE_WRITE_TIMEOUT = -4000;
    /** A frame could not be written or was not acknowledged in time (reported to onPostConfigureParams). */
    private static final int CODE_CONFIGURE_FAILED = -4001;
    private final Context context;
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayDeque<byte[]> pending = new ArrayDeque<>();
    private final Runnable timeout = this::timedOut;
    private BluetoothGattCallback gattCallback;
    private BlufiCallback blufiCallback;
    private long writeTimeout = 5000;
    private int packageLimit = 20;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private int seq;
    /** The head frame's write is in flight; otherwise its ACK is awaited. */
    private boolean writing;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        gattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    public void setGattWriteTimeout(long timeout) {
        writeTimeout = timeout;
    }

    /** Largest frame written, normally the MTU minus 3. */
    public void setPostPackageLengthLimit(int limit) {
        packageLimit = limit;
    }

    public void connect() {
        gatt = device.connectGatt(context, false, new Callback());
    }

    public void close() {
        main.removeCallbacksAndMessages(null);
        pending.clear();
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    /** Sends op mode, SSID, password and "connect"; the outcome goes to onPostConfigureParams. */
    public void configure(BlufiConfigureParams params) {
        main.removeCallbacks(timeout);
        pending.clear();
        add(BlufiFrame.TYPE_CTRL, BlufiFrame.CTRL_SET_OP_MODE, new byte[]{(byte) params.getOpMode()});
        add(BlufiFrame.TYPE_DATA, BlufiFrame.DATA_STA_SSID, params.getStaSSIDBytes());
        add(BlufiFrame.TYPE_DATA, BlufiFrame.DATA_STA_PASSWORD, params.getStaPassword().getBytes(StandardCharsets.UTF_8));
        add(BlufiFrame.TYPE_CTRL, BlufiFrame.CTRL_CONNECT_WIFI, new byte[0]);
        sendHead();
    }

    private void add(int type, int subtype, byte[] data) {
        for (byte[] f : BlufiFrame.encode(type, subtype, BlufiFrame.FC_ACK_REQUIRED, seq, data, packageLimit)) {
            pending.add(f);
            seq++;
        }
    }

    private void sendHead() {
        if (gatt == null || writeChar == null) {
            fail(CODE_CONFIGURE_FAILED);
            return;
        }
        writing = true;
        main.postDelayed(timeout, writeTimeout);
        writeChar.setValue(pending.peek());
        if (!gatt.writeCharacteristic(writeChar)) {
            fail(CODE_CONFIGURE_FAILED);
        }
    }

    private void fail(int status) {
        main.removeCallbacks(timeout);
        pending.clear();
        writing = false;
        blufiCallback.onPostConfigureParams(this, status);
    }

    private void timedOut() {
        if (writing) {
            pending.clear();
            writing = false;
            blufiCallback.onError(this, CODE_WRITE_TIMEOUT);
        } else {
            fail(CODE_CONFIGURE_FAILED);
        }
    }

    private void onNotification(byte[] frame) {
        if (pending.isEmpty() || BlufiFrame.ackedSeq(frame) != (pending.peek()[2] & 0xFF)) {
            return;
        }
        main.removeCallbacks(timeout);
        pending.poll();
        writing = false;
        if (pending.isEmpty()) {
            blufiCallback.onPostConfigureParams(this, BlufiCallback.STATUS_SUCCESS);
        } else {
            sendHead();
        }
    }

    /** Moves each GATT event to the main looper, handles it, and hands it on to the app's callback. */
    private final class Callback extends BluetoothGattCallback {
        private void post(Runnable r) {
            main.post(() -> {
                if (gatt != null) {
                    r.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                }
                gattCallback.onConnectionStateChange(g, status, newState);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            post(() -> {
                gattCallback.onServicesDiscovered(g, status);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    return;
                }
                BluetoothGattService service = g.getService(BlufiParameter.UUID_SERVICE);
                writeChar = service == null ? null : service.getCharacteristic(BlufiParameter.UUID_WRITE_CHARACTERISTIC);
                BluetoothGattCharacteristic notifyChar = service == null ? null : service.getCharacteristic(UUID_NOTIFICATION_CHARACTERISTIC);
                BluetoothGattDescriptor cccd = notifyChar == null ? null : notifyChar.getDescriptor(UUID_NOTIFICATION_DESCRIPTOR);
                if (cccd != null && g.setCharacteristicNotification(notifyChar, true)) {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (g.writeDescriptor(cccd)) {
                        // onGattPrepared follows in onDescriptorWrite.
                        return;
                    }
                }
                blufiCallback.onGattPrepared(BlufiClient.this, g, service, writeChar, null);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            post(() -> {
                gattCallback.onDescriptorWrite(g, d, status);
                BluetoothGattCharacteristic c = d.getCharacteristic();
                if (d.getUuid().equals(UUID_NOTIFICATION_DESCRIPTOR) && c.getUuid().equals(UUID_NOTIFICATION_CHARACTERISTIC)) {
                    blufiCallback.onGattPrepared(BlufiClient.this, g, c.getService(), writeChar,
                            status == BluetoothGatt.GATT_SUCCESS ? c : null);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    packageLimit = mtu - 3;
                }
                gattCallback.onMtuChanged(g, mtu, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            post(() -> {
                gattCallback.onCharacteristicWrite(g, c, status);
                if (!writing || c != writeChar) {
                    return;
                }
                writing = false;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(CODE_CONFIGURE_FAILED);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            byte[] v = value.clone();
            post(() -> {
                if (c.getUuid().equals(UUID_NOTIFICATION_CHARACTERISTIC)) {
                    onNotification(v);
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
