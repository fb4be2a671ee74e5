/*
 * Imitates an ESP BluFi device: advert gives the scan result, and each Link forwards the app's
 * GATT callbacks, rebuilds the frames the app writes, stores the station SSID and password, and
 * answers ack-required frames by notification once notifications are on.
 */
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

import blufi.espressif.BlufiFrame;
import blufi.espressif.params.BlufiParameter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The pump's Wi-Fi module as a BluFi device (EspWifiListActivity, SetNetworkActivity): advertised
 * under its name; serves the BluFi service (write ff01, notify ff02), acknowledges each frame as
 * BlufiFrame describes and keeps the station SSID and password it was sent. The host hands
 * it the scan and GATT connections (AppDriver under Robolectric).
 */
public class PumpBlufi {
    public static final String MAC = "24:0A:C4:5A:00:01", NAME = "BLUFI_PUMP";
    private volatile String ssid, password;

    /** What a scan sees: flags and the complete local name. */
    public ScanResult advert(BluetoothDevice device) {
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        r.write(name.length + 1);
        r.write(0x09);
        r.write(name, 0, name.length);
        // Signal strength is fixed at -50 dBm, where a real scan reports a measured value.
        return new ScanResult(device, ScanRecord.parseFromBytes(r.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
    }

    /** A new GATT connection: the link takes the app's callback and stands in its place. */
    public Link connect(BluetoothGatt gatt, BluetoothGattCallback app) {
        return new Link(gatt, app);
    }

    public String ssid() {
        return ssid;
    }

    public String password() {
        return password;
    }

    /** One connection: hears the app's GATT events before the app does and answers its writes. */
    public final class Link extends BluetoothGattCallback {
        public final BluetoothGattService service = new BluetoothGattService(BlufiParameter.UUID_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        public final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                BlufiParameter.UUID_NOTIFICATION_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        private final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                BlufiParameter.UUID_WRITE_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;
        private final ByteArrayOutputStream fragments = new ByteArrayOutputStream();
        private boolean notifying;
        private int seq;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
            notify.addDescriptor(new BluetoothGattDescriptor(BlufiParameter.UUID_NOTIFICATION_DESCRIPTOR,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (d.getCharacteristic() == notify) {
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, d, status);
        }

        /** A frame written to ff01: answered after the app has heard that its write went through. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue();
            app.onCharacteristicWrite(g, c, status);
            // A frame carrying the two-byte BluFi checksum fails this length test and is dropped,
            // where a real device verifies and accepts it.
            if (c == write && status == BluetoothGatt.GATT_SUCCESS && frame != null && frame.length >= 4
                    && frame.length == 4 + (frame[3] & 0xFF)) {
                receive(frame);
            }
        }

        private void receive(byte[] frame) {
            boolean more = (frame[1] & BlufiFrame.FC_FRAGMENT) != 0;
            // The encryption bit is never checked, so data is taken as written.
            fragments.write(frame, more ? 6 : 4, frame.length - (more ? 6 : 4));
            if (!more) {
                take(frame[0] & 3, (frame[0] & 0xFF) >> 2, fragments.toByteArray());
                fragments.reset();
            }
            if ((frame[1] & BlufiFrame.FC_ACK_REQUIRED) != 0 && notifying) {
                byte[] ack = BlufiFrame.encode(BlufiFrame.TYPE_CTRL, BlufiFrame.CTRL_ACK, 0x04, seq++,
                        new byte[]{frame[2]}, 20).get(0);
                notify.setValue(ack);
                app.onCharacteristicChanged(gatt, notify, ack);
            }
        }

        private void take(int type, int subtype, byte[] data) {
            if (type == BlufiFrame.TYPE_DATA && subtype == BlufiFrame.DATA_STA_SSID) {
                ssid = new String(data, StandardCharsets.UTF_8);
                System.out.println("[blufi] station SSID " + ssid);
            } else if (type == BlufiFrame.TYPE_DATA && subtype == BlufiFrame.DATA_STA_PASSWORD) {
                password = new String(data, StandardCharsets.UTF_8);
                System.out.println("[blufi] station password " + password);
            }
        }
    }
}
