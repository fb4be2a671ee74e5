/*
 * Screen that connects to a saved Bluetooth LE device, talks to it with text commands and shows a
 * grid of device items laid out sideways. On start it connects, and on success scans the GATT
 * profile for a service and characteristic, stores their UUIDs in fields and subscribes to
 * notifications on them. Incoming packets are joined into messages by arrival timing (formatByte
 * plus the delayed flush task) and parsed by returnData. Commands such as "Cmd RunSwOn END" are
 * GBK-encoded and written to the same stored UUIDs, so sendMsg depends on discovery having filled
 * them. The left and right buttons page the grid by whole screen widths.
 */
package com.fenlerel.zhengli.activity;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.GridItemAdapter;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityDevices1Binding;
import com.fenlerel.zhengli.dialog.CustomDialog;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;
import com.fenlerel.zhengli.utils.BluetoothClientUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.xuexiang.xutil.app.ActivityUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements the click listener itself so that all toolbar and control buttons route through one
 * switch in onClick.
 */
public class Devices1Activity extends BaseActivity<ActivityDevices1Binding> implements View.OnClickListener {


    /**
     * Width of one page in pixels, used as the scroll step and as the divisor in the right-arrow
     * page check.
     */
    private int screenWidth;
    private List<DevicesType> cityItems;
    private GridItemAdapter adapter;
    /**
     * Current horizontal scroll offset in pixels, kept as a multiple of screenWidth by the arrow
     * buttons.
     */
    private int allScreenWidth = 0;
    private boolean isConnect = false;
    /**
     * Gates connectBluetooth; read once at start and then updated by the state listener.
     */
    private boolean isOpenBluetooth = false;
    /**
     * Both UUIDs are set by bluetoothGetUUid and then used for notify and for every write in
     * sendMsg.
     */
    UUID serviceUUID = null;
    UUID characterUUID = null;
    private static ByteBuffer buffer = ByteBuffer.allocate(512);
    /**
     * Bytes of the message being assembled; it is replaced rather than filled in place, so its
     * length always equals the collected bytes once a packet has arrived.
     */
    private static byte[] bluetoothBuffer = new byte[1024];
    /**
     * Arrival time of the last packet in ms; 0 means no message is being collected.
     */
    private long lastTime = 0;
    /**
     * Quiet gap in ms that ends a message, and also the delay of flush.
     */
    private int bluetoothTime = 600;
    /**
     * Bound to the main looper, so flush and its returnData call run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Hands on the collected message once bluetoothTime ms pass with no further packet.
    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            // Clearing lastTime makes the next packet start a fresh buffer in formatByte instead
            // of being merged into, or returning, the message just handed on.
            lastTime = 0;
            returnData(Analysis.getByteToString(bluetoothBuffer, "GBK", true));
        }
    };

    CustomDialog builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // initViews starts the connection and wires the controls; initDatas then measures the
        // screen and builds the grid on the same binding.
        initViews();
        initDatas();
    }

    private void initDatas() {
        screenWidth = getScreenWidth();
        //测试数据
        cityItems = new ArrayList<>();
        setData();
        setGridView();
        // The start indicators are chosen once here from isConnect; nothing shown later switches
        // them.
        if (!isConnect) {
            binding.startUp.setVisibility(View.GONE);
            binding.startDown.setVisibility(View.VISIBLE);
        } else {
            binding.startUp.setVisibility(View.VISIBLE);
            binding.startDown.setVisibility(View.GONE);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        /**
         * 参数
         */
        Intent mIntent = getIntent();
        String data = mIntent.getStringExtra("title");
        binding.centerTitle.setText(data);
        // The adapter state is read before connecting because connectBluetooth does nothing while
        // it is off; later changes arrive through the listener registered next.
        isOpenBluetooth = BluetoothClientUtil.getInstance(this).isBluetoothOpened();
        BluetoothClientUtil.getInstance(this).registerBluetoothStateListener(mBluetoothStateListener);
        connectBluetooth();

        binding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.icHomeRight.setOnClickListener(this);
        binding.icStopStart.setOnClickListener(this);
        binding.icHomeStart.setOnClickListener(this);
        binding.icHomeLeft.setOnClickListener(this);
        binding.imSettingParmeter.setOnClickListener(this);
        binding.imSettingMessage.setOnClickListener(this);
        binding.btnSpeed.setOnClickListener(this);
        // Returning true consumes every touch, so the strip moves only through scrollTo calls from
        // the arrow buttons.
        binding.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        // Dialog for the expected value; both buttons only dismiss it.
        builder = new CustomDialog.Builder(this)
                .setMessage("")
                .setTitle("输入期望值")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                }).create();

    }



    //获取屏幕宽度
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void setGridView() {
        int size = cityItems.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Example: 6 items, density 2, widthPixels 1080 gives 6 / 2.97 ≈ 2.02, times 2 ≈ 4.04,
        // times 360 (1080 / 3 in integer division) ≈ 1454 px.
        int gridviewWidth = (int) ((size / 2.97) * density * (dm.widthPixels / 3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.grid.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        binding.grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        binding.grid.setNumColumns(size); // 设置列数量=列表集合数
        // The adapter receives the items split into two rows rather than the flat list.
        Map<String, List<DevicesType>> stringListMap = resetData(cityItems);
        adapter = new GridItemAdapter(this, stringListMap);
        binding.grid.setAdapter(adapter);
        binding.grid.setEnabled(false);
    }

    //数据上数据处理
    private Map<String, List<DevicesType>> resetData(List<DevicesType> data) {
        Map<String, List<DevicesType>> listData = new HashMap<>();
        List<DevicesType> listData1 = new ArrayList<>();
        List<DevicesType> listData2 = new ArrayList<>();
        boolean isTrue = true;
        // The counter is 1-based so that i % 3 flips the target list right after every third item.
        for (int i = 1; i < data.size() + 1; i++) {
            if (isTrue) {
                listData1.add(data.get(i - 1));
            } else {
                listData2.add(data.get(i - 1));
            }
            if (i % 3 == 0) {
                isTrue = !isTrue;
            }
        }
        listData.put("key1", listData1);
        listData.put("key2", listData2);
        return listData;
    }


    /**
     * 连接蓝牙
     */
    private boolean connectBluetooth() {
        // The address is read from settings on each attempt; only a success code leads on to UUID
        // discovery, and other codes are left unhandled.
        if (isOpenBluetooth) {
            String address = SettingSPUtils.getBlueToothAddRess();
            Objects.requireNonNull(BluetoothClientUtil.getInstance(this)).connect(address, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    if (code == REQUEST_SUCCESS) {
                        bluetoothGetUUid(data, address);
                        MyLog.d("连接成功了------------------------");
                    }
                }
            });
        }
        return false;
    }

    /**
     * 打开的 , 获取远程蓝牙连接信息
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            isOpenBluetooth = openOrClosed;
            // Runs on every state change; when the adapter has turned off, connectBluetooth skips
            // the connect.
            connectBluetooth();
            MyLog.d("蓝牙状态===============" + openOrClosed);
        }
    };

    /**
     * 保存UUid
     */
    private void bluetoothGetUUid(final BleGattProfile data, String address) {
        // Takes the first characteristic whose property equals 22 in a service whose UUID string
        // lacks "000018".
        List<BleGattService> services = data.getServices();
        for (int i = 0; i < services.size(); i++) {
            BleGattService bleService = services.get(i);
            if (!bleService.getUUID().toString().contains("000018")) {
                List<BleGattCharacter> characters = bleService.getCharacters();
                for (BleGattCharacter bleGattCharacter : characters) {
                    MyLog.d("bleGattCharacter==" + bleGattCharacter.getProperty());
                    if (bleGattCharacter.getProperty() == 22) {
                        serviceUUID = bleService.getUUID();
                        characterUUID = bleGattCharacter.getUuid();
                        // Pushing i to the end stops the outer loop once the inner break leaves
                        // the characteristic loop.
                        i = services.size();
                        break;
                    }
                }
            }
        }
        // If nothing matched, no notification is set up and the UUID fields keep whatever they
        // held before.
        if (serviceUUID != null && characterUUID != null) {
            bluetoothNotify(address, serviceUUID, characterUUID);
        }
    }

    /**
     * 设置通知
     * serviceUUID
     * characterUUID
     */
    private void bluetoothNotify(String address, UUID serviceUUID, UUID characterUUID) {
        BluetoothClientUtil.getInstance(this).notify(address, serviceUUID, characterUUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                MyLog.d("距离上次时间=" + (System.currentTimeMillis() - lastTime) + "ms");
                // Returns the previous message only when this packet came after a long enough gap;
                // otherwise the packet is held in the buffer.
                byte[] newData = formatByte(value);
//              接受数据
                if (newData != null) {
                    returnData(Analysis.getByteToString(newData, "GBK", true));
                    MyLog.d("蓝牙接收====================" + Analysis.getByteToString(newData, "GBK", true));
                }
                // Rescheduling on every packet restarts the timer, so flush fires only after
                // bluetoothTime ms with no packet.
                handler.removeCallbacks(flush);
                handler.postDelayed(flush, bluetoothTime);
            }

            @Override
            public void onResponse(int code) {
                if (code == REQUEST_SUCCESS) {
                    //获取数据
                    getBtDevices();
                    MyLog.d("蓝牙通知接收成功====================");
                }
                if (code == -1) {
                    MyLog.d("蓝牙通知接收失败====================");
                }
            }
        });
    }


    /**
     * Reassembles notification fragments by timing. A packet arriving within bluetoothTime ms of
     * the previous one is appended to the buffer. After a gap of bluetoothTime ms or more, the
     * accumulated buffer is returned and the new packet starts the next one; null means "still
     * collecting". A message that no packet follows is handed on by flush.
     */
    private byte[] formatByte(byte[] newData) {
        if (lastTime == 0) {
            bluetoothBuffer = newData;
            lastTime = System.currentTimeMillis();
        } else {
            // Example: packets at 0, 200 and 900 ms. The second is merged (200 < 600); the third
            // follows a 700 ms gap, so the first two are returned together and the third starts
            // the new buffer.
            if (System.currentTimeMillis() - lastTime < bluetoothTime) {
                bluetoothBuffer = byteMerger(bluetoothBuffer, newData);
                lastTime = System.currentTimeMillis();
            } else {
                // The finished message is held before the buffer is replaced by the new packet.
                byte[] completed = bluetoothBuffer;
                bluetoothBuffer = newData;
                lastTime = System.currentTimeMillis();
                return completed;
            }
        }
        return null;
    }

    //获取设备数据
    private void getBtDevices() {
        // Commands take the form "Cmd <name> END"; sendMsg encodes them as GBK.
        sendMsg("Cmd DispData" + " END");
    }

    /**
     * 两个byte数组合并
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        // The result is sized to both lengths. Example: 3 and 2 bytes give 5, with bt2 copied
        // starting at index 3.
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    //处理 返回的数据
    private void returnData(String newStr) {
        // The reply is turned into text by changeHexString and split on single spaces. It is
        // treated as display data only when the first two tokens are "Rep" and "DispData".
        String[] stringsBs = Analysis.changeHexString(false, newStr).split(" ");
        if (stringsBs.length > 0) {
            MyLog.d("strings==" + Analysis.changeHexString(false, newStr));
            if (stringsBs.length > 1 && stringsBs[0].equals("Rep") && stringsBs[1].equals("DispData")) {
                String datas = "";
                for (int i = 0; i < stringsBs.length; i++) {
                   // Joins the tokens from index 3 up to, but not including, the last one.
                   // Example: "Rep DispData a b c END" gives "bc".
                   if (i > 2 && i + 1 < stringsBs.length) {
                       datas += stringsBs[i];
                   }
                }

            }

        }
    }

    private void setData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client outlives this screen: it no longer reconnects for it or hands it a message.
        BluetoothClientUtil.getInstance(this).unregisterBluetoothStateListener(mBluetoothStateListener);
        handler.removeCallbacks(flush);
    }

    @Override
    protected ActivityDevices1Binding viewBindingInflate(LayoutInflater inflater) {
        return ActivityDevices1Binding.inflate(inflater);
    }


    @Override
    public void onClick(View view) {
        // Measured again if still 0, since the right-arrow branch divides by it.
        if (screenWidth == 0) {
            screenWidth = getScreenWidth();
        }
        switch (view.getId()) {
            case R.id.ic_stop_start:
//                停止
                sendMsg("Cmd RunSwOff" + " END");
                break;
            case R.id.ic_home_start:
//                启动
                sendMsg("Cmd RunSwOn" + " END");
                break;
            case R.id.ic_home_right:
//                向右
                allScreenWidth += screenWidth;
                // Three items per screen page, a part page counting as one. Example: 9 or 7 items
                // give 3 pages, so the view scrolls while allScreenWidth / screenWidth is below 3;
                // past the last page the offset stays.
                int siz = (adapter.getDataSize() + 2) / 3;
                if (siz > allScreenWidth / screenWidth) {
                    MyLog.d("siz========" + siz + "  =" + allScreenWidth / screenWidth);
                    binding.horizontalScrollView.scrollTo(allScreenWidth, 0);
                } else {
                    allScreenWidth -= screenWidth;
                }
                break;
            case R.id.ic_home_left:
//                向左
                if (allScreenWidth == 0) {
                    allScreenWidth = 0;
                } else {
                    allScreenWidth = allScreenWidth - screenWidth;
                }
                binding.horizontalScrollView.scrollTo(allScreenWidth, 0);
                break;
            case R.id.im_setting_message:
//                故障信息
                ActivityUtils.startActivity(ErrorMessageActivity.class);
                break;
            case R.id.im_setting_parmeter:
//                参数设置
                ActivityUtils.startActivity(SettingParameterActivity.class);
                break;
            case R.id.btn_speed:
//                设置期望值
                builder.show();
                break;
        }
    }

    //发送数据
    private void sendMsg(String mes) {
        // The address is read from settings on every send; the write uses the UUIDs stored by
        // discovery, and its callback only logs the result code.
        String blueToothAddRess = SettingSPUtils.getBlueToothAddRess();
        byte[] msgs = Analysis.getBytes(mes, "GBK", false);
        MyLog.d("发送数据======" + mes);
        BluetoothClientUtil.getInstance(this).write(blueToothAddRess, serviceUUID, characterUUID, msgs, code -> {
            MyLog.d("发送成功======" + code);
        });
    }


}
