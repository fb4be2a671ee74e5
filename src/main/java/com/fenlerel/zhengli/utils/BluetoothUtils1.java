/*
 * Keeps one shared Bluetooth LE link to a device: it connects, picks a service and characteristic
 * from the discovered GATT profile, subscribes to its notifications and writes outgoing data to
 * it. Notification bytes are rebuilt into frames by a byte-by-byte state machine whose state lives
 * in fields, so a frame may span several callbacks. Each finished frame is turned into a string by
 * Analysis and routed by its first two words. init must run before connectBluetooth or sendMsg,
 * because it creates the client and the display formatter, and results reach the caller only
 * through the registered BlueToothListener.
 */
package com.fenlerel.zhengli.utils;

import android.content.Context;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.listener.BlueToothListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothUtils1 {
    private boolean isConnect = false;
    private BluetoothClient mBluetoothClient;
    private BleGattProfile bleGattProfile = null;
    UUID serviceUUID = null;
    UUID characterUUID = null;
    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BluetoothUtils1 mClientUtil;
    //收集数据的存放集合
    private List<Byte> mDataBuffer = new ArrayList<>();
    //true为开始收集数据，false为停止收集数据
    private boolean mIsReceivingPackage = false;
    Rep rep = new Rep();
    private DataRepDispFormat dataRepDispFormat;
    /**
     * Set only by the notification subscription result: true just when that result code is 0.
     */
    private boolean isBluetoothConnect;
    int byteNumber = 0;
    private BlueToothListener blueToothListener;

    /**
     * 包尾、包头、转义字节
     */
    private static final byte PACKET_END_BYTE = 0x0A;
    private static final byte PACKET_START_BYTE = 0x52;
    private static final byte PACKET_ESCAPE_BYTE = 0x5C;

    /**
     * 固定包的长度
     */
    private static final int MAX_PACKAGE_LENGTH = 328;
    /**
     * 最大容量（最大包字节数+起始字节+转义字节数+结束字节）
     */
    private static final int MAX_PACKET_LENGTH = 1024;
    /**
     * Receiving flag for parseBytes; restByte uses mIsReceivingPackage instead, and both write
     * into the same mDataBuffer.
     */
    private boolean mIsReceivingPacket = false;
    //上一字节是转义字节
    private boolean mIsEscaped = false;
    //connectBluetooth连接的地址
    private String connectAddress;

    private BluetoothUtils1() {
    }

    /**
     * The null check is repeated inside the lock because two threads can both pass the first check
     * before either one creates the instance.
     */
    public static BluetoothUtils1 getInstance() {
        if (mClientUtil == null) {
            synchronized (BluetoothUtils1.class) {
                if (mClientUtil == null) {
                    mClientUtil = new BluetoothUtils1();
                }
            }
        }
        return mClientUtil;
    }


    /**
     * Calling init again replaces the formatter and the client, but connection fields such as
     * isConnect keep their values.
     */
    public void init(Context context) {
        dataRepDispFormat = new DataRepDispFormat(context);
        mBluetoothClient = BluetoothClientUtil.getInstance(context);
    }

    //连接蓝牙
    public boolean connectBluetooth(String address) {
        // The connect call is asynchronous, so a call that connects returns false even when it will
        // succeed; true comes back only while the link an earlier call made to this address is up.
        if (!isConnect || !address.equals(connectAddress)) {
            // State is reset before the asynchronous connect, and the UUIDs are cleared so a write
            // cannot use the previous device's characteristic until discovery fills them in again.
            isConnect = false;
            connectAddress = address;
            serviceUUID = null;
            characterUUID = null;
            mBluetoothClient.connect(address, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    // A late success for an address that a later call has replaced is ignored:
                    // connect to A, then to B, and A's callback sees connectAddress equal to B, so
                    // it changes nothing.
                    if (code == 0 && address.equals(connectAddress)) {
                        bleGattProfile = data;
                        isConnect = true;

                        bluetoothGetUUid(bleGattProfile, address);
                        MyLog.d("连接成功了------------------------");

                    }
                }
            });

        } else {
            return true;
        }
        return false;
    }

    /**
     * Walks the services in order, skips any whose UUID string contains "000018", and takes the
     * first characteristic whose property equals 22.
     */
    private void bluetoothGetUUid(BleGattProfile bleGattProfile, String address) {
        List<BleGattService> serviceListTemp = bleGattProfile.getServices();
        for (int i = 0; i < serviceListTemp.size(); i++) {
            BleGattService service = serviceListTemp.get(i);
            if (!service.getUUID().toString().contains("000018")) {
                for (BleGattCharacter character : service.getCharacters()) {
                    if (character.getProperty() == 22) {
                        serviceUUID = service.getUUID();
                        characterUUID = character.getUuid();
                        // Setting i to the size ends the outer loop once the inner break has left
                        // the characteristic loop.
                        i = serviceListTemp.size();
                        break;
                    }
                }
            }
        }
        // If no characteristic matched, no subscription is made and the UUIDs stay null.
        if (serviceUUID != null && characterUUID != null) {
            bluetoothNotify(address, serviceUUID, characterUUID);
        }
    }


    private void bluetoothNotify(String address, UUID sUUID, UUID cUUID) {
        mBluetoothClient.notify(address, sUUID, cUUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Each notification chunk goes straight into the frame parser; a partial frame
                // stays buffered until later chunks complete it.
                parseBytes(value);
            }

            @Override
            public void onResponse(int code) {
                // Any code other than 0, -1 or -7 is reported with empty text and false.
                isBluetoothConnect = false;
                String text = "";
                if (code == 0) {
                    isBluetoothConnect = true;
                    text = "蓝牙在线";
                    MyLog.d("蓝牙通知接收成功====================");
                } else if (code == -1) {
                    text = "连接失败";
                    MyLog.d("蓝牙通知接收失败====================");
                } else if (code == -7) {
                    text = "连接超时";
                    MyLog.d("蓝牙通知接收失败====================");
                }
                if (blueToothListener != null) {
                    blueToothListener.bluetoothNotify(code, isBluetoothConnect, text);
                }
            }

        });

    }


    //region 数据打包相关方法

    /**
     * 拼接byte
     */
    private byte[] formatByte(byte[] bt) {
        rep.addData(bt);
        return rep.getData();
    }


    //endregion
    private void returnData(String byteString, byte[] bt) throws InvocationTargetException {
        // The hex string is turned back into text and split on spaces, and the first two words
        // choose the route.
        String stringReturn = Analysis.changeHexString(false, byteString);
        String[] str = stringReturn.split(" ");
        MyLog.d("byte length====" + byteString);
        if (str.length > 0) {
            if (str[0].equals("Rep") && str[1].equals("DispData")) {
                dataRepDispFormat.retRepDispData(bt);
                if (blueToothListener != null) {
                    blueToothListener.bluetoothNotifyData(dataRepDispFormat);
                }
            } else if (str[0].equals("Rep") && str[1].equals("RegiData")) {
                // RegiData frames are used only when longer than 200 bytes; the copy reads
                // Constants.bytes.length bytes starting at offset 24, overwriting that shared
                // array.
                if (bt.length > 200) {
                    System.arraycopy(bt, 24, Constants.bytes, 0, Constants.bytes.length);
                    if (blueToothListener != null) {
                        blueToothListener.toActity();
                    }
                }
            }
        }
    }

    public void setBlueToothListener(BlueToothListener blueToothListener) {
        this.blueToothListener = blueToothListener;
    }

    public void sendMsg(byte[] data) {
        // The target address comes from saved settings, not from connectAddress, while the UUIDs
        // come from the last discovery.
        String blueToothAddRess = SettingSPUtils.getBlueToothAddRess();
        mBluetoothClient.write(blueToothAddRess, serviceUUID, characterUUID, data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                MyLog.d("发送成功======" + code);
                // a failed write means the link is down: the next connectBluetooth connects again
                if (code != 0) {
                    isConnect = false;
                }
            }
        });
    }

    public void sendMsg(byte[] data, byte[] bytes) {
        byte[] end = SendData.getEnd();
        // The message is laid out as data, then bytes, then the end marker; for example, with
        // lengths 4, 10 and 2, bytes start at offset 4 and the end marker at 14, for 16 bytes in
        // all.
        byte[] newData = new byte[data.length + bytes.length + end.length];
        MyLog.d("发送成功======" + data.length + "   newData=" + newData.length + "   end=" + end.length + " bytes=" + bytes.length);
        System.arraycopy(data, 0, newData, 0, data.length);
        System.arraycopy(bytes, 0, newData, data.length, bytes.length);
        System.arraycopy(end, 0, newData, data.length + bytes.length, end.length);
        String blueToothAddRess = SettingSPUtils.getBlueToothAddRess();
        MyLog.d("发送成功======" + Analysis.getByteToString(newData, "GBK", true));
        mBluetoothClient.write(blueToothAddRess, serviceUUID, characterUUID, newData, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                MyLog.d("发送成功======" + code);
                // a failed write means the link is down: the next connectBluetooth connects again
                if (code != 0) {
                    isConnect = false;
                }
            }
        });
    }


    /**
     * Example: the bytes 52 01 5C 0A 02 0A leave 52 01 0A 02 in the buffer, and that frame is
     * processed on the last 0A; while idle, every byte before a start byte is dropped.
     */
    private void parseBytes(byte[] value) {
        //遍历byte数组
        for (byte b : value) {
            //mIsReceivingPacket此标志符表示的是正在接收包
            if (mIsReceivingPacket) {
                //如果是转义字节标志的话，直接跳过，不加入集合
                if (!mIsEscaped && b == PACKET_ESCAPE_BYTE) {
                    // The flag carries over to the next chunk, so an escape byte that ends one
                    // notification still applies to the first byte of the next.
                    mIsEscaped = true;
                    continue;
                }
                // Escape bytes are dropped and never stored; the byte right after one is plain
                // data, even an end byte or another escape byte.
                if (!mIsEscaped && b == PACKET_END_BYTE) {
                    //那如果是包尾标志的话，本次包收集到此为止
                    mIsReceivingPacket = false;

                    //这里进行包的处理
                    byte[] packetData = new byte[mDataBuffer.size()];
                    // The buffer is copied into a plain array because processing and the clear
                    // that follows both use the same list.
                    for (int i = 0; i < mDataBuffer.size(); i++) {
                        packetData[i] = mDataBuffer.get(i);
                    }
                    // 在这里写处理包的逻辑
                    processDataPacket(packetData);

                    //处理完了毕再清空本次包数据
                    mDataBuffer.clear();
                } else {
                    mIsEscaped = false;
                    //这里表示包内数据
                    mDataBuffer.add(b);
                    //包内数据但担心数据量过大，这样设置可过滤太大包切分时出现错误的死包
                    if (mDataBuffer.size() >= MAX_PACKET_LENGTH) {
                        //超过数量的话就清空，这里一般很少出现
                        mDataBuffer.clear();
                        // Once a frame reaches 1024 stored bytes, counting the start byte, it is
                        // dropped and the parser waits for the next start byte.
                        mIsReceivingPacket = false;
                    }
                }
            } else {
                //如果为收包头的话就开启收集的开关
                if (b == PACKET_START_BYTE) {
                    //只要检测到包头就清空集合，过滤前一包的数据
                    mDataBuffer.clear();
                    //添加关联的包头字节
                    mDataBuffer.add(b);
                    // A start byte is looked for only while idle; inside a frame it is stored as
                    // ordinary data and does not restart the frame.
                    mIsReceivingPacket = true;//说明可以向下继续进行数据的收集了
                }
            }
        }
    }

    private void processDataPacket(byte[] packetData) {
        // Frames of three bytes or fewer, counting the stored start byte, are dropped before any
        // decoding.
        if (packetData.length <= 3) {
            return;
        }
        try {
            String bytesToString = Analysis.getByteToString(packetData, "GBK", true);
            returnData(bytesToString, packetData);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses a fixed-length framing: the header bytes 0x52, 0x65 and 0x70 must arrive in that order,
     * and any mismatch empties the buffer so the search starts again.
     */
    private void restByte(byte[] value) {
        //遍历byte数组
        for (byte b : value) {
            if (mIsReceivingPackage) {
                //将字节添加到集合里
                mDataBuffer.add(b);
                int num = MAX_PACKAGE_LENGTH;
                //只含有头的命令是25位
                if (mDataBuffer.size() == 3) {
                    if (b == 0x52) {
                        num = 25;
                    }
                }
                // The package ends when the buffer, header included, reaches num bytes; it is then
                // handed on and cleared.
                if (mDataBuffer.size() == num) {
                    mIsReceivingPackage = false;
                    processReceivedData();
                }

            } else {
                if (mDataBuffer.size() == 0) {
                    if (PACKET_START_BYTE == b) {
                        mDataBuffer.add(b);
                    } else {
                        mDataBuffer.clear();
                    }
                } else if (mDataBuffer.size() == 1) {
                    if (0x65 == b) {
                        mDataBuffer.add(b);
                    } else {
                        mDataBuffer.clear();
                    }
                } else if (mDataBuffer.size() == 2) {
                    if (0x70 == b) {
                        mDataBuffer.add(b);
                        mIsReceivingPackage = true;

                    } else {
                        mDataBuffer.clear();
                    }
                } else {
                    // While idle, a buffer of three or more bytes cannot be a partial header, so
                    // it is emptied.
                    mDataBuffer.clear();
                }
            }
        }
    }

    private void processReceivedData() {
        //这里直接使用新建一个byte数组，将集合内容赋予过去进行数据操作
        byte[] solidData = new byte[mDataBuffer.size()];
        for (int i = 0; i < mDataBuffer.size(); i++) {
            solidData[i] = mDataBuffer.get(i);
        }
        // Decoding with the platform default charset and encoding again means the bytes passed on
        // can differ from those received when they are not valid in that charset.
        byte[] newBt = new String(solidData).getBytes();
        if (newBt != null) {
            try {
                String bytesToString = Analysis.getByteToString(newBt, "GBK", true);

                returnData(bytesToString, newBt);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Clearing here lets the next header search start with an empty buffer.
        mDataBuffer.clear();
    }
}
