package standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.fenlerel.zhengli.utils.SendData;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The pump's Bluetooth LE side (BluetoothActivity, DevicesActivity connect type 1, Devices1Activity):
 * advertised under its name; a GAP service and a serial service whose one characteristic (read, write
 * without response, notify: properties 22) takes commands and notifies the answers, and a status
 * frame when notifications come on and every second, as 'R'...'\n' packets, each 0x0A or 0x5C inside
 * preceded by 0x5C. The host hands it the scans and GATT connections (AppDriver under Robolectric).
 * One link at a time: a new connection replaces the last.
 */
public class PumpBle {
    public static final String MAC = "C8:47:8C:00:12:34";
    private static final UUID GAP = uuid(0x1800), SERIAL = uuid(0xFFE0), CHARACTER = uuid(0xFFE1), CCCD = uuid(0x2902);
    private static final byte[] END = SendData.getEnd();
    private final PumpDevice pump;
    private volatile Link link;

    PumpBle(PumpDevice pump) {
        this.pump = pump;
    }

    private static UUID uuid(int short16) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", short16));
    }

    /** What a scan sees: flags, the complete local name and the serial service's 16-bit UUID. */
    public ScanResult advert(BluetoothDevice device) {
        byte[] name = pump.name().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        r.write(name.length + 1);
        r.write(0x09);
        r.write(name, 0, name.length);
        r.write(new byte[]{3, 0x03, (byte) 0xE0, (byte) 0xFF}, 0, 4);
        return new ScanResult(device, ScanRecord.parseFromBytes(r.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
    }

    /** A new GATT connection: the link takes the app's callback and stands in its place. */
    public Link connect(BluetoothGatt gatt, BluetoothGattCallback app) {
        link = new Link(gatt, app);
        return link;
    }

    void push(byte[] frame) {
        Link l = link;
        if (l != null && l.notifying) {
            l.send(frame);
        }
    }

    /** One connection: hears the app's GATT events before the app does and answers its writes. */
    public final class Link extends BluetoothGattCallback {
        public final List<BluetoothGattService> services;
        public final BluetoothGattCharacteristic character = new BluetoothGattCharacteristic(CHARACTER,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
                        | BluetoothGattCharacteristic.PERMISSION_WRITE);
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;
        private final ByteArrayOutputStream in = new ByteArrayOutputStream();
        private volatile boolean notifying;
        private int mtu = 23;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
            BluetoothGattService gap = new BluetoothGattService(GAP, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattService serial = new BluetoothGattService(SERIAL, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            character.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            serial.addCharacteristic(character);
            services = Arrays.asList(gap, serial);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtu = newMtu;
            }
            app.onMtuChanged(g, newMtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
            if (d.getUuid().equals(CCCD) && d.getCharacteristic() == character) {
                notifying = !Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                if (notifying) {
                    send(pump.dispData());
                }
            }
        }

        /** Collects written pieces until a command closes with getEnd(), then answers it. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (c != character) {
                return;
            }
            byte[] v = c.getValue();
            in.write(v, 0, v.length);
            byte[] msg = in.toByteArray();
            if (msg.length >= END.length && Arrays.equals(Arrays.copyOfRange(msg, msg.length - END.length, msg.length), END)) {
                in.reset();
                byte[] reply = pump.handle(msg);
                if (reply != null && notifying) {
                    send(reply);
                }
            }
        }

        /** One packet, in notifications of at most MTU - 3 bytes. */
        synchronized void send(byte[] frame) {
            ByteArrayOutputStream p = new ByteArrayOutputStream();
            for (byte b : frame) {
                if (b == 0x0A || b == 0x5C) {
                    p.write(0x5C);
                }
                p.write(b);
            }
            p.write(0x0A);
            byte[] packet = p.toByteArray();
            for (int i = 0; i < packet.length; i += mtu - 3) {
                app.onCharacteristicChanged(gatt, character, Arrays.copyOfRange(packet, i, Math.min(packet.length, i + mtu - 3)));
            }
        }
    }
}
