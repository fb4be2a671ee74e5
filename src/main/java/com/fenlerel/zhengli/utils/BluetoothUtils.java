package com.fenlerel.zhengli.utils;

import android.content.Context;

import androidx.core.util.Consumer;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.listener.BlueToothListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * The link to the open device panel's pump. Bluetooth devices (connect type 1) go over GATT here;
 * for TCP and WebSocket devices the frames go to the sender the panel registered.
 */
public class BluetoothUtils {
    /**
     * 包尾、包头、转义字节
     */
    private static final byte PACKET_END_BYTE = 0x0A;
    private static final byte PACKET_START_BYTE = 0x52;
    private static final byte PACKET_ESCAPE_BYTE = 0x5C;
    /**
     * 最大容量（最大包字节数+起始字节+转义字节数+结束字节）
     */
    private static final int MAX_PACKET_LENGTH = 1024;
    private static volatile BluetoothUtils mClientUtil;

    private boolean isConnect = false;
    private BluetoothClient mBluetoothClient;
    private UUID serviceUUID = null;
    private UUID characterUUID = null;
    private String address;
    private Devices devices;
    private DataRepDispFormat dataRepDispFormat;
    private BlueToothListener blueToothListener;
    private Consumer<byte[]> sender;
    //收集数据的存放集合
    private final ByteArrayOutputStream mDataBuffer = new ByteArrayOutputStream();
    private boolean mIsReceivingPacket = false;
    private boolean mIsEscaped = false;

    private BluetoothUtils() {
    }

    public static BluetoothUtils getInstance() {
        if (mClientUtil == null) {
            synchronized (BluetoothUtils.class) {
                if (mClientUtil == null) {
                    mClientUtil = new BluetoothUtils();
                }
            }
        }
        return mClientUtil;
    }

    /**
     * This must run before connecting or sending, since both use the client set here.
     */
    public void init(Context context) {
        dataRepDispFormat = new DataRepDispFormat(context);
        mBluetoothClient = BluetoothClientUtil.getInstance(context);
    }

    public void setBlueToothListener(BlueToothListener blueToothListener) {
        this.blueToothListener = blueToothListener;
    }

    /** The device whose replies are handled (its connect type, mac and power). */
    public void setDevices(Devices devices) {
        this.devices = devices;
    }

    /** Set by the device panel: sends a frame over its TCP or WebSocket connection. */
    public void setSender(Consumer<byte[]> sender) {
        this.sender = sender;
    }

    //连接蓝牙
    public boolean connectBluetooth(String address, Devices devices) {
        // Asynchronous: true only when an earlier call has connected; the listener hears
        // "蓝牙在线" once notifications are on.
        this.devices = devices;
        if (isConnect) {
            return true;
        }
        this.address = address;
        mBluetoothClient.connect(address, (code, data) -> {
            if (code == 0 && address.equals(this.address)) {
                isConnect = true;
                bluetoothGetUUid(data);
                MyLog.d("连接成功了------------------------");
            }
        });
        return false;
    }

    /** A device that sends the 229-byte register image. */
    public boolean isOldDevice() {
        return Constants.dataLength == Constants.oldDataLength;
    }

    public void close() {
        mBluetoothClient.disconnect(address);
        isConnect = false;
        serviceUUID = null;
        characterUUID = null;
        mIsReceivingPacket = false;
    }

    /**
     * Uses the first characteristic with properties 22 (read, write without response, notify) in
     * the first service outside the SIG range 0x18xx that has one.
     */
    private void bluetoothGetUUid(BleGattProfile bleGattProfile) {
        search:
        for (BleGattService service : bleGattProfile.getServices()) {
            if (!service.getUUID().toString().contains("000018")) {
                for (BleGattCharacter character : service.getCharacters()) {
                    if (character.getProperty() == 22) {
                        serviceUUID = service.getUUID();
                        characterUUID = character.getUuid();
                        break search;
                    }
                }
            }
        }
        if (serviceUUID != null) {
            bluetoothNotify();
        }
    }

    private void bluetoothNotify() {
        mBluetoothClient.notify(address, serviceUUID, characterUUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                parseBytes(value);
            }

            @Override
            public void onResponse(int code) {
                String text = "";
                if (code == 0) {
                    text = "蓝牙在线";
                } else if (code == -1) {
                    text = "连接失败";
                } else if (code == -7) {
                    text = "连接超时";
                }
                if (blueToothListener != null) {
                    blueToothListener.bluetoothNotify(code, code == 0, text);
                }
            }
        });
    }

    /** Sends a whole frame as it is. */
    public void sendMsg(byte[] data) {
        if (Constants.connectType != 1) {
            if (sender != null) {
                sender.accept(data);
            }
            return;
        }
        mBluetoothClient.write(address, serviceUUID, characterUUID, data, code -> MyLog.d("发送成功======" + code));
    }

    /** Sends head + body + SendData.getEnd(), e.g. getSavaStart() and the register image. */
    public void sendMsg(byte[] data, byte[] bytes) {
        byte[] end = SendData.getEnd();
        byte[] newData = new byte[data.length + bytes.length + end.length];
        System.arraycopy(data, 0, newData, 0, data.length);
        System.arraycopy(bytes, 0, newData, data.length, bytes.length);
        System.arraycopy(end, 0, newData, data.length + bytes.length, end.length);
        MyLog.d("发送======" + Analysis.getByteToString(newData, "GBK", true));
        sendMsg(newData);
    }

    /**
     * A packet runs from 'R' (0x52) to '\n' (0x0A), which is not part of it; 0x5C makes the next
     * byte plain data, so a frame can hold 0x0A and 0x5C.
     */
    private void parseBytes(byte[] value) {
        for (byte b : value) {
            if (!mIsReceivingPacket) {
                if (b == PACKET_START_BYTE) {
                    mDataBuffer.reset();
                    mDataBuffer.write(b);
                    mIsReceivingPacket = true;
                    mIsEscaped = false;
                }
            } else if (!mIsEscaped && b == PACKET_ESCAPE_BYTE) {
                mIsEscaped = true;
            } else if (!mIsEscaped && b == PACKET_END_BYTE) {
                mIsReceivingPacket = false;
                // Packets of three bytes or fewer are dropped.
                if (mDataBuffer.size() > 3) {
                    Utils.handleReceivedData(mDataBuffer.toByteArray(), false, address, devices, dataRepDispFormat, blueToothListener);
                }
            } else {
                mIsEscaped = false;
                mDataBuffer.write(b);
                // A packet this long is broken: drop it and wait for the next start byte.
                if (mDataBuffer.size() >= MAX_PACKET_LENGTH) {
                    mIsReceivingPacket = false;
                }
            }
        }
    }
}
