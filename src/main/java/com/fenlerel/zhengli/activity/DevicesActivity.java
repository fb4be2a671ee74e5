/*
 * Shows one device's live status and sends it control commands over a link chosen by the device's
 * connect type: Bluetooth through BluetoothUtils for 1, the TcpClient singleton for 3, and a bound
 * WebSocketService for any other type, while sendMsg and the poller test specifically for 2.
 * Incoming status lands in a DataRepDispFormat, which showViewDevices turns into the speed dial,
 * the run and warning backgrounds, and the grid of readings that setData builds from cityItems. A
 * poller started in setHttpConnect watches for silence and reconnects the WebSocket or TCP link
 * while the page is shown. Every button and dialog command goes through sendData and sendMsg,
 * which pick the link again from the connect type. New fault states are logged, stored and, for
 * WebSocket devices, posted to the server.
 */
package com.fenlerel.zhengli.activity;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.ErrorMessage;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityDevicesBinding;
import com.fenlerel.zhengli.dialog.Custom2Dialog;
import com.fenlerel.zhengli.dialog.CustomDialog;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesConnect;
import com.fenlerel.zhengli.listener.BlueToothListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;
import com.fenlerel.zhengli.utils.BluetoothUtils;
import com.fenlerel.zhengli.utils.ClickUtil;
import com.fenlerel.zhengli.utils.DataRepDispFormat;
import com.fenlerel.zhengli.utils.DateFormatUtil;
import com.fenlerel.zhengli.utils.RandomUtils;
import com.fenlerel.zhengli.utils.SendData;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.TcpClient;
import com.fenlerel.zhengli.utils.Utils;
import com.fenlerel.zhengli.utils.WebSocketService;
import com.github.gzuliyujiang.hgv.IconTextItem;
import com.xuexiang.rxutil2.rxbus.RxBusUtils;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Serves as the click listener for its buttons, as the BlueToothListener for both Bluetooth and
 * the TCP client, and as the TcpClient.TcpClientListener for TCP connect and error events.
 */
public class DevicesActivity extends BaseActivity<ActivityDevicesBinding> implements View.OnClickListener, BlueToothListener, TcpClient.TcpClientListener {

    /**
     * Speed-entry dialog, built once in initViews and shown by the speed button. Its confirm
     * handler sends the typed rpm through sendData(4, ...).
     */
    CustomDialog builder;
    /**
     * Display items for the device's type id, reloaded by initDatas on each onStart. setData
     * writes live values into them, and the right-scroll button derives its page count from their
     * size.
     */
    private List<DevicesType> cityItems;
    private Custom2Dialog custom2Dialog;
    /**
     * Horizontal scroll offset of the reading grid in pixels. The left and right buttons only ever
     * add or subtract screenWidth, or set it to screenWidth, so it stays a whole number of
     * screens.
     */
    private int allScreenWidth = 0;
    private int screenWidth;

    //蓝牙ddui数据接收
    private DataRepDispFormat dataRepDispFormat;
    private boolean isOpenBluetooth = false;
    /**
     * Read by the interval refresh, which redraws the dial only while this is true.
     */
    private boolean isBluetoothConnect = false;
    /**
     * Link-up flag shared by the WebSocket and TCP paths. WebSocket messages and onConnectSuccess
     * set it. Closes, failures, connect errors and ten seconds of WebSocket silence clear it.
     * sendMsg sends TCP frames only while it is true.
     */
    private boolean isWebScoketConnect = false;
    /**
     * Device record taken from the intent extra "data". Its connect type picks the link for every
     * send, and its name and wifi name change on rename.
     */
    private Devices data = new Devices();
    /**
     * The larger dialog covers the settings fetch; the mini one covers the short pause after a
     * start or stop command.
     */
    LoadingDialog mLoadingDialog;
    MiniLoadingDialog mMiniLoadingDialog;
    /**
     * True between onStart and onStop. Reconnect attempts, the rename reconnect path and the jump
     * to parameter settings all check it.
     */
    private boolean isShow = false;
    /**
     * Time in milliseconds of the last status received. For WebSocket devices the poller treats
     * more than ten seconds without a frame as stopped and offline.
     */
    private long lastTime = 0;
    /**
     * Poll ticks without a link. Incoming data sets it back to 0 or 1, and each reconnect attempt
     * restarts it at 1. At 15 or more the poller picks a full connect instead of a plain
     * reconnect.
     */
    private int wifiIndex = 0;
    /**
     * One-shot guards for this activity instance: isSendWeb sends the clean-data command once when
     * the WebSocket service first binds, and isSendBT sends sendData(6) once, on the first status
     * shown.
     */
    private boolean isSendWeb = false;
    private boolean isSendBT = false;

    Disposable disWifiDis = null;
    /**
     * Random digits: created by the start button, emptied by the stop button, and created by
     * sendWarning if empty.
     */
    private String random = "";
    //WebSocket
    public static WebSocketService webSocketService;
    /**
     * Passed to the settings menu. It is true only for a Bluetooth device with an empty power
     * value, the same case in which setData leaves types 4 and 9 out of the grid.
     */
    private boolean isToShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each opening of the page starts with a fresh shared error list; sendWarning later
        // replaces it with the saved entries.
        Constants.errorMessage = new ArrayList<>();
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        mMiniLoadingDialog.updateMessage(getString(R.string.loading));
        // The display object must exist before initViews, because initViews hands it to the TCP
        // client and the speed dialog reads its bytesData.
        dataRepDispFormat = new DataRepDispFormat(this);
        initViews();
        screenWidth = getScreenWidth();

        initListeners();

        initDialog();
    }

    /**
     * Converts a hex string to bytes two digits at a time. An odd length gets a leading zero, so
     * "ABC" becomes "0ABC" and then {0x0A, 0xBC}. A pair that is not hex makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static byte[] hexToByteArray(String hex) {
        byte[] ret;
        if (hex.length() % 2 == 1) {
            //长度为奇数
            ret = new byte[(hex.length() + 1) / 2];
            hex = "0" + hex;
        } else {
            ret = new byte[hex.length() / 2];
        }
        int j = 0;
        for (int i = 0; i < hex.length(); i += 2) {
            ret[j] = hexToByte(hex.substring(i, i + 2));
            j++;
        }
        return ret;
    }

    /**
     * Parses up to two hex digits and keeps the low eight bits as a signed byte, so "FF" gives -1.
     */
    public static byte hexToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * Value of the "index" intent extra, 0 when the extra is absent.
     */
    private int position = 0;

    /**
     * onCreate calls this last; the dialog is shown by the settings-parameter button.
     */
    private void initDialog() {
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
        mLoadingDialog.updateMessage(getString(R.string.loading));
    }

    /**
     * Routes every control button to onClick. The device-name and back handlers are set in
     * initViews instead.
     */
    private void initListeners() {
        binding.icHomeStopSubtraction.setOnClickListener(this);
        binding.icHomeStartSubtraction.setOnClickListener(this);
        binding.icStopStopAdd.setOnClickListener(this);
        binding.icHomeStartAdd.setOnClickListener(this);
        binding.icHomeRight.setOnClickListener(this);
        binding.icStopStart.setOnClickListener(this);
        binding.icHomeStart.setOnClickListener(this);
        binding.menuHome.setOnClickListener(this);
        binding.icHomeLeft.setOnClickListener(this);
        binding.imSettingParmeter.setOnClickListener(this);
        binding.imSettingMessage.setOnClickListener(this);
        binding.btnSpeed.setOnClickListener(this);
    }


    /**
     * Re-registers this page as the TCP client's listener without starting a new connection.
     */
    private void tcpListenerUtils() {
        TcpClient.getInstance().setListener(this);
    }

    /**
     * Shows the offline text, registers this page for TCP events and status callbacks, calls
     * connect, and then hands the client the display object it fills.
     */
    private void initTcp(Devices data) {

        binding.tvMsg.setText(getString(R.string.off_line));
        TcpClient.getInstance().setListener(this);
        TcpClient.getInstance().setBlueToothListener(this);

        TcpClient.getInstance().connect(data);

        TcpClient.getInstance().setDataRepDispFormat(dataRepDispFormat);
    }

    /**
     * Grid cells for the item types whose isShow flag is false. initDatas rebuilds the list and
     * setData refreshes its values.
     */
    List<IconTextItem> iconTextItems = new ArrayList<>();

    /**
     * Runs on every onStart. It loads the items for the device's type id and keeps one
     * IconTextItem for each item not marked shown, passing the parsed id in two argument
     * positions. It then fills values and sets button visibility.
     */
    private void initDatas() {
        // An id that does not parse ends the build in the catch. iconTextItems then holds only the
        // cells added before it, and setData and isShowBtn are not called.
        try {
            cityItems = Utils.getItemDevices(data.getTypeid());
            iconTextItems = new ArrayList<>();
            for (DevicesType dev : cityItems) {
                if (!dev.isShow()) {
                    iconTextItems.add(new IconTextItem(dev.getName(),
                            Integer.parseInt(dev.getId()),
                            dev.getcNumber(),
                            dev.getUnit(),
                            Integer.parseInt(dev.getId()),
                            dev.isShow()));
                }
            }

            setData();
            isShowBtn();
        } catch (NumberFormatException e) {

        }

    }

    /**
     * Shows the mini loading dialog after a start or stop command and dismisses it when
     * RxJavaUtils.delay(1, ...) fires.
     */
    private void clickBtn() {
        mMiniLoadingDialog.show();
        RxJavaUtils.delay(1, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mMiniLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Runs on every status redraw and on every interval tick. A type-3 device with isRun1 set
     * hides both start/stop groups and the speed button. Otherwise the speed button shows and
     * exactly one of startUp and startDown is visible: startDown when isRun is false.
     */
    private void isShowBtn() {
        if (data.getDevicesType() == 3 && dataRepDispFormat.isRun1) {
            binding.startUp.setVisibility(View.GONE);
            binding.startDown.setVisibility(View.GONE);
            binding.btnSpeed.setVisibility(View.GONE);
        } else {
            binding.btnSpeed.setVisibility(View.VISIBLE);
            if (!dataRepDispFormat.isRun) {
                binding.startUp.setVisibility(View.GONE);
                findViewById(R.id.start_up).setVisibility(View.GONE);
                binding.startDown.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.start_up).setVisibility(View.VISIBLE);
                binding.startDown.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否在主线程(UI线程)
     *
     * @return 是否在主线程
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private int devicesType;

    /**
     * Reads the device from the intent, sets up the link for its connect type, starts the poller
     * and builds the speed dialog. If the "data" extra is missing, data is null and the getName
     * call fails at once.
     */
    private void initViews() {

        data = (Devices) this.getIntent().getSerializableExtra("data");
        position = this.getIntent().getIntExtra("index", 0);
        String name = data.getName();
        binding.centerTitle.setText(name);
        binding.imageUpdata.setVisibility(View.VISIBLE);

        // Publishes the connect type in the shared Constants before any link starts.
        Constants.connectType = data.getConnectType();
        // Settings screens write through BluetoothUtils; TCP and WebSocket frames come back to sendMsg.
        BluetoothUtils.getInstance().setSender(this::sendMsg);
        devicesType = data.getDevicesType();

        // Bluetooth: the title shows the wifi name, and the status text changes from offline to
        // connected only when connectBluetooth returns true.
        if (data.getConnectType() == 1) {
            binding.centerTitle.setText(data.getWifi_name());
            binding.tvMsg.setText(getString(R.string.off_line));
            BluetoothUtils.getInstance().init(this);
            BluetoothUtils.getInstance().setBlueToothListener(this);
            if (BluetoothUtils.getInstance().connectBluetooth(data.getMacid(), data)) {
                binding.tvMsg.setText(getString(R.string.home_bluetooth) + " " + getString(R.string.home_connect));
            }
        } else if (data.getConnectType() == 3) {//TCP连接
            // TCP and WebSocket frames use the newer data length, so the shared receive buffer is
            // reallocated at that size before the link starts.
            Constants.dataLength = Constants.newDataLength;
            Constants.bytes = new byte[Constants.dataLength];
            initTcp(data);
        } else {
            Constants.dataLength = Constants.newDataLength;
            Constants.bytes = new byte[Constants.dataLength];
            // The callback is built before bindService so that onServiceConnected has one to
            // install on the service.
            webSocketCallback = new WebSocketService.WebSocketCallback() {
                /**
                 * 接收到服务器消息
                 */
                @Override
                public void onMessage(String message) {
                    // Any message counts as a live link, so the tick counter, the last-frame time
                    // and the connect flag are refreshed before parsing.
                    wifiIndex = 1;
                    lastTime = System.currentTimeMillis();
                    isWebScoketConnect = true;
                    // Strips all whitespace, decodes the hex, and ignores a null result or
                    // anything under 23 bytes. The first 23 bytes are cut off and the rest goes to
                    // runUI, so a 30-byte message yields a 7-byte payload.
                    byte[] messageData = Analysis.hexStringToBytes(message.replaceAll("\\s*", ""));
                    if (messageData == null || messageData.length < 23) {
                        return;
                    }
                    byte[] byteLen = new byte[messageData.length - 23];
                    System.arraycopy(messageData, 23, byteLen, 0, byteLen.length);
                    runUI(byteLen);
                }

                @Override
                public void onOpen() {
                    Log.d("web_socket", "onOpen");
                }

                @Override
                public void onClosed() {
                    Log.d("web_socket", "onClosed");
                    // Reconnects only while the page is shown, and unlike onFailure it clears the
                    // connect flag only in that case. The offline text is set either way, posted
                    // to the UI thread.
                    if (isShow) {
                        isWebScoketConnect = false;
                        webSocketService.reconnect();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvMsg.setText(getString(R.string.off_line));
                        }
                    });
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    // The flag is cleared whether or not the page is shown; a reconnect is tried
                    // only while it is shown.
                    isWebScoketConnect = false;
                    if (isShow) {
                        Log.d("web_socket", "onFailure");
                        webSocketService.reconnect();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvMsg.setText(getString(R.string.off_line));
                        }
                    });
                }
            };
            // BIND_AUTO_CREATE creates the service if needed. Connecting to the device itself
            // happens in onServiceConnected.
            Intent intent = new Intent(this, WebSocketService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            //WebSocket
        }

        // The poller starts for every connect type but acts only on types 2 and 3.
        setHttpConnect();
        // A stored rotation speed sets the dial maximum. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException here.
        if (!TextUtils.isEmpty(data.getZhuansu())) {
            binding.circleProgressView.setMaxProgress(Integer.valueOf(data.getZhuansu()));
        }

        binding.deviceName.setOnClickListener(view -> changeNameDialog(DevicesActivity.this));

        binding.back.setOnClickListener(view -> {
            finish();
        });


        builder = new CustomDialog.Builder(this)
                .setMessage("rpm")
                .setTitle(getString(R.string.please_enter))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    // Without a received frame there is nothing to write the speed into, so
                    // confirming just closes the dialog.
                    if (dataRepDispFormat == null || dataRepDispFormat.bytesData == null) {
                        builder.dismiss();
                        return;
                    }
                    EditText editText = builder.findViewById(R.id.message);
                    String speed = editText.getText().toString();
                    try {
                        // Parsed only to reject text that is not a number. On failure the stack
                        // trace is printed and the dialog stays open.
                        Integer.parseInt(speed);
                        sendData(4, speed);
                        builder.dismiss();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    builder.dismiss();
                }).create();

    }

    /**
     * Accepts only letters, digits, underscore and hyphen after trimming; an empty entry also
     * matches, because the pattern uses *. Bluetooth devices get a rename command, and the title
     * changes when the MODIFYNAMESUCCESS handler in onStart runs. TCP devices are renamed only
     * locally. Other types go through the server first.
     */
    private void changeNameDialog(Context context) {
        custom2Dialog = new Custom2Dialog.Builder(context)
                .setMessage("")
                .setTitle(context.getString(R.string.please_enter_the_device_name))
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditText editText = custom2Dialog.findViewById(R.id.message);
                        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_-]*$");
                        Matcher matcher = pattern.matcher(editText.getText().toString().trim());
                        if (matcher.matches()) {
                            // Kept in a field so that the server reply and the MODIFYNAMESUCCESS
                            // handler can apply the name later.
                            deviceName = editText.getText().toString().trim();
                            if (data.getConnectType() == 1) {//蓝牙
                                sendMsg(SendData.modifyDeviceName(deviceName));
                            } else {
                                if (data.getConnectType() == 3) {//TCP

                                    binding.centerTitle.setText(deviceName);
                                    data.setName(deviceName);
                                    data.setWifi_name(deviceName);
                                    SettingSPUtils.updateDevices(data);
                                } else {
                                    // The server receives the untrimmed text, while the title and
                                    // the saved record use the trimmed deviceName.
                                    upDataDevices(data, editText.getText().toString());
                                }
                            }
                            dialog.dismiss();
                        } else {
                            XToastUtils.toast(R.string.change_device_name);
                        }
                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        custom2Dialog.show();
    }

    /**
     * Posts the whole device record with the new name. A status of 200 renames the title and the
     * saved record; any other status shows the server's message.
     */
    private void upDataDevices(Devices item, String deviceNames) {
        Constants.request.call(Constants.request.create(ApiService.IPostService.class)
                .updateUserType(item.getId(), item.getMacid(), item.getIs_top() + "", item.getWifi_name(),
                        item.getGonglv(), deviceNames, item.getZhuansu()))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>() {
                    @Override
                    protected void onSuccess(CustomApiResult<String> t) {
                        if (t.getStatus() == 200) {
                            binding.centerTitle.setText(deviceName);
                            data.setName(deviceName);
                            data.setWifi_name(deviceName);
                            SettingSPUtils.updateDevices(data);
                        } else {
                            XToastUtils.toast(t.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls RxJavaUtils.polling with 20 and 10. On each tick it checks the link for the current
     * connect type.
     */
    private void setHttpConnect() {

        disWifiDis = RxJavaUtils.polling(20, 10, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (data.getConnectType() == 2) {
                    // More than ten seconds since the last frame marks the device stopped and the
                    // link down, then redraws with those values.
                    if ((lastTime + 10 * 1000) < System.currentTimeMillis()) {
                        dataRepDispFormat.isRun = false;
                        dataRepDispFormat.isRun1 = false;
                        isWebScoketConnect = false;
                        showViewDevices(dataRepDispFormat);
                    }
                    try {
                        // While the link is down, each tick raises the counter. With the service
                        // bound and the page shown, the counter then reaches at least 15 only
                        // after 13 or more earlier ticks without an attempt, counting from 1. In
                        // that case connectTo is used; otherwise a reconnect is tried. Either way
                        // the counter restarts at 1.
                        if (!isWebScoketConnect) {
                            wifiIndex++;
                            if (webSocketService != null && isShow) {
                                if (wifiIndex >= 15) {
                                    webSocketService.connectTo(data.getMacid());
                                } else {
                                    webSocketService.reconnect();
                                }
                                wifiIndex = 1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // For TCP, the offline status text stands for a lost link. While the page is
                    // shown, the counter rises on each tick, so starting from 1 a new connect
                    // follows on every 14th offline tick, and the display object is handed over
                    // again.
                    if (data.getConnectType() == 3) {//TCP类型连接
                        if (binding.tvMsg.getText().toString().equals(getString(R.string.off_line))) {
                            if (isShow) {
                                wifiIndex++;
                                if (wifiIndex >= 15) {
                                    TcpClient.getInstance().connect(data);
                                    TcpClient.getInstance().setDataRepDispFormat(dataRepDispFormat);
                                    wifiIndex = 1;
                                }
                            }
                        }
                    } else {
                        // Bluetooth links are not polled here.
                        if (data.getConnectType() == 1) {
                            //蓝牙连接
                        }
                    }
                }
            }
        });
    }


    /**
     * Width of the default display in pixels. It serves as one scroll page of the grid.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Copies current readings into both cityItems and the grid cells by type id 1 to 11, then
     * rebuilds the grid, passing 2 and 3. Ids outside that range keep their old values. Nothing
     * happens while dataRepDispFormat is null.
     */
    private void setData() {
        if (dataRepDispFormat != null) {
            for (DevicesType dev : cityItems) {
                // An id that does not parse stays 0 and matches no case.
                int devId = 0;
                try {
                    devId = Integer.parseInt(dev.getId());
                } catch (NumberFormatException e) {

                }

                switch (devId) {
                    case 7: {
                        dev.setcNumber(dataRepDispFormat.settingSpeed + "");
                    }
                    break;
                    case 8: {
                        dev.setcNumber(dataRepDispFormat.thisSpeed + "");
                    }
                    break;
                    case 9: {
                        dev.setcNumber(dataRepDispFormat.RunTime + "");
                    }
                    break;
                    case 10: {
                        dev.setcNumber(dataRepDispFormat.AnalogIputCH + "");
                    }
                    break;
                    case 1: {
                        dev.setcNumber(dataRepDispFormat.lineCurrent + "");
                    }
                    break;
                    case 2: {
                        dev.setcNumber(dataRepDispFormat.busbarVoltage + "");
                    }
                    break;
                    case 3: {
                        dev.setcNumber(dataRepDispFormat.outputPower + "");
                    }
                    break;
                    case 4: {
                        dev.setcNumber(dataRepDispFormat.TotalRunTime + "");
                    }
                    break;
                    case 5: {
                        dev.setcNumber(dataRepDispFormat.AnalogIputVH + "");
                    }
                    break;
                    case 6: {
                        dev.setcNumber(dataRepDispFormat.IPMTemp + "");
                    }
                    break;
                    case 11: {
                        dev.setcNumber(dataRepDispFormat.mode);
                    }
                    break;
                }
            }
            // The grid cells are objects separate from cityItems, so they need the same mapping.
            for (IconTextItem iconTextItem : iconTextItems) {
                switch (iconTextItem.getType()) {
                    case 7: {
                        iconTextItem.setValue(dataRepDispFormat.settingSpeed + "");
                    }
                    break;
                    case 8: {
                        iconTextItem.setValue(dataRepDispFormat.thisSpeed + "");
                    }
                    break;
                    case 9: {
                        iconTextItem.setValue(dataRepDispFormat.RunTime + "");
                    }
                    break;
                    case 10: {
                        iconTextItem.setValue(dataRepDispFormat.AnalogIputCH + "");
                    }
                    break;
                    case 1: {
                        iconTextItem.setValue(dataRepDispFormat.lineCurrent + "");
                    }
                    break;
                    case 2: {
                        iconTextItem.setValue(dataRepDispFormat.busbarVoltage + "");
                    }
                    break;
                    case 3: {
                        iconTextItem.setValue(dataRepDispFormat.outputPower + "");
                    }
                    break;
                    case 4: {
                        iconTextItem.setValue(dataRepDispFormat.TotalRunTime + "");
                    }
                    break;
                    case 5: {
                        iconTextItem.setValue(dataRepDispFormat.AnalogIputVH + "");
                    }
                    break;
                    case 6: {
                        iconTextItem.setValue(dataRepDispFormat.IPMTemp + "");
                    }
                    break;
                    case 11: {
                        iconTextItem.setValue(dataRepDispFormat.mode);
                    }
                    break;
                }
            }
            List<IconTextItem> iconTextItemList = new ArrayList<>();
            // A Bluetooth device with no power value leaves types 4 and 9 out of the grid and sets
            // isToShow. Every other case shows all cells.
            if (data.getConnectType() == 1) {
                if (TextUtils.isEmpty(data.getGonglv())) {
                    isToShow = true;
                    for (int i = 0; i < iconTextItems.size(); i++) {
                        if (iconTextItems.get(i).getType() == 4 || iconTextItems.get(i).getType() == 9) {

                        } else {
                            iconTextItemList.add(iconTextItems.get(i));
                        }
                    }
                } else {
                    isToShow = false;
                    iconTextItemList.addAll(iconTextItems);
                }
            } else {
                isToShow = false;
                iconTextItemList.addAll(iconTextItems);
            }
            binding.horizontalGridView.setData(iconTextItemList,
                    2, 3, this);
        }
    }

    /**
     * True when any of the sixteen fault flags equals 1, checking the high group first. False when
     * none is set or dataRepDispFormat is null.
     */
    private boolean showWarning() {
        if (dataRepDispFormat != null) {
            if (dataRepDispFormat.FaultxTypeH1 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH2 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH3 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH4 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH5 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH6 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH7 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeH8 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL1 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL2 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL3 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL4 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL5 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL6 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL7 == 1) {
                return true;
            }
            if (dataRepDispFormat.FaultxTypeL8 == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected ActivityDevicesBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityDevicesBinding.inflate(inflater);
    }

    @Override
    public void onClick(View view) {
        // Rechecked because a zero width would make the right-scroll branch divide by zero.
        if (screenWidth == 0)
            screenWidth = getScreenWidth();

        switch (view.getId()) {
            // Both minus buttons send the down command and both plus buttons the up command,
            // whatever the run state.
            case R.id.ic_home_stop_subtraction:
            case R.id.ic_home_start_subtraction:
                sendData(3);
                break;
            case R.id.ic_stop_stop_add:
            case R.id.ic_home_start_add:
                sendData(2);
                break;
            case R.id.ic_home_right:
                // Advances the offset by one screen, then scrolls only while the page count,
                // cityItems.size() / 3, exceeds the pages passed. With 10 items siz is 3: the
                // first two presses scroll to 1 and 2 screens, and the third does not scroll and
                // takes the offset back.
                allScreenWidth = allScreenWidth + screenWidth;
                int siz = cityItems.size() / 3;
                if (siz > allScreenWidth / screenWidth) {
                    MyLog.d("siz========" + siz + "  =" + (allScreenWidth / screenWidth));
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, allScreenWidth);
                    valueAnimator.setDuration(600);//设置移动时间
                    valueAnimator.setInterpolator(new LinearInterpolator());//设置插值器
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int distance = (int) animation.getAnimatedValue();//获取当前的值
                            binding.horizontalGridView.getScrollView().scrollTo(distance, 0);
                        }
                    });
                    valueAnimator.start();
                } else {
                    allScreenWidth = allScreenWidth - screenWidth;
                }
                break;
            // ic_stop_start empties random and sends the getOn frame. ic_home_start makes new
            // random digits and sends the getOff frame.
            case R.id.ic_stop_start:
                random = "";
                sendData(1);
                break;
            case R.id.ic_home_start:
                random = RandomUtils.getRandomNumbers(16);
                sendData(0);
                break;
            // The device type goes as a string, along with the isToShow flag last set by setData.
            case R.id.menu_home:
                Intent intent = new Intent(this, SettingMenuActivity.class);
                intent.putExtra("typeId", String.valueOf(data.getDevicesType()));
                intent.putExtra("isToShow", isToShow);
                ActivityUtils.startActivity(this, intent);
                break;
            case R.id.btn_speed:
                builder.show();
                break;
            // If the grid's seek bar is off 0 while the offset is still 0, the offset is taken as
            // one screen so the press can scroll back. With a 1080-pixel screen and an offset of
            // 2160, it animates from 2160 to 1080.
            case R.id.ic_home_left:
                if (binding.horizontalGridView.getSeekBar().getProgress() != 0
                        && allScreenWidth == 0) {
                    allScreenWidth = screenWidth;
                }
                if (allScreenWidth != 0) {
                    // Animates from the current offset back by one screen, as the stored offset
                    // drops.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(allScreenWidth, allScreenWidth - screenWidth);
                    allScreenWidth = allScreenWidth - screenWidth;
                    valueAnimator.setDuration(600);//设置移动时间
                    valueAnimator.setInterpolator(new LinearInterpolator());//设置插值器
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int distance = (int) animation.getAnimatedValue();//获取当前的值
                            binding.horizontalGridView.getScrollView().scrollTo(distance, 0);
                        }
                    });
                    valueAnimator.start();
                } else {
                    allScreenWidth = 0;
                }
                break;
            // Sends the settings request and shows the loading dialog until RxJavaUtils.delay(2,
            // ...) closes it. onClick already runs on the UI thread, so runOnUiThread runs the
            // Runnable at once.
            case R.id.im_setting_parmeter:
                mLoadingDialog.show();
                sendMsg(SendData.getSetting());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxJavaUtils.delay(2, aLong -> {
                            mLoadingDialog.dismiss();
                        });
                    }
                });
                break;
            case R.id.im_setting_message:
                ActivityUtils.startActivity(ErrorMessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Static so other screens can send the exit-setting command. 1 is Bluetooth, 2 is WebSocket
     * and needs the bound service (nothing is sent while webSocketService is null), and anything
     * else is TCP.
     */
    public static void sendToData(int connectType) {
        if (connectType == 1) {
            BluetoothUtils.getInstance().sendMsg(SendData.exitSetting());
        } else if (connectType == 2) {
            if (webSocketService != null) {
                webSocketService.send(SendData.exitSetting());
            }
        } else {
            TcpClient.getInstance().sendData(SendData.exitSetting());
        }
    }

    /**
     * Maps a command index to a SendData frame: 0 getOff and 1 getOn, both with the loading pause;
     * 2 getUp; 3 getDown; 5 exitSetting; 6 getDistData; 7 getBLUReconnect; 8 getCleanData. Index 4
     * and any other value send nothing here.
     */
    private void sendData(int dataIndex) {
        if (dataIndex == 0) {
            clickBtn();
            sendMsg(SendData.getOff());
        }
        else if (dataIndex == 1) {
            clickBtn();
            sendMsg(SendData.getOn());
        }
        else if (dataIndex == 2) {
            sendMsg(SendData.getUp());
        }
        else if (dataIndex == 3) {
            sendMsg(SendData.getDown());
        }
        else if (dataIndex == 5) {
            sendMsg(SendData.exitSetting());
        }
        else if (dataIndex == 6) {
            sendMsg(SendData.getDistData());
        }
        else if (dataIndex == 7) {
            sendMsg(SendData.getBLUReconnect());
        }
        else if (dataIndex == 8) {
            sendMsg(SendData.getCleanData());
        }
    }

    /**
     * Indexes 0 to 3 behave as in sendData(int). Index 4 writes the speed into the last received
     * frame and sends it between the getDispData prefix and the getEnd footer. Any other index
     * sends nothing.
     */
    private void sendData(int dataIndex, String speed) {
        if (dataIndex == 0) {
            clickBtn();
            sendMsg(SendData.getOff());
        }
        else if (dataIndex == 1) {
            clickBtn();
            sendMsg(SendData.getOn());
        }
        else if (dataIndex == 2) {
            sendMsg(SendData.getUp());
        }
        else if (dataIndex == 3) {
            sendMsg(SendData.getDown());
        }
        else if (dataIndex == 4) {
            byte[] dispDataBytes = SendData.getDispData();
            byte[] b = new byte[2];
            // The speed is split big-endian into two bytes, so 1500 (0x05DC) gives 0x05, 0xDC.
            // Values above 65535 keep only their low 16 bits.
            int val = Integer.parseInt(speed);
            b[0] = (byte) ((val >> 8) & 0xFF);
            b[1] = (byte) (val & 0xFF);

            byte[] dataBytes = dataRepDispFormat.bytesData;
            // A frame shorter than 24 bytes is not sent.
            if (dataBytes == null || dataBytes.length < 24) {
                return;
            }
            byte[] header = new byte[dataBytes.length - 24];
            System.arraycopy(dataBytes, 24, header, 0, header.length);
            // The speed lands at offsets 13 and 14 of the stored frame itself, so the held
            // bytesData keeps the new speed afterwards.
            System.arraycopy(b, 0, dataBytes, 13, 2);
            byte[] footerData = SendData.getEnd();
            MyLog.d("send______1==" + Analysis.getByteToString(dataBytes, "GBK", false));
            // This local data hides the device field. The frame sent is the prefix, then the whole
            // patched frame, then the footer.
            byte[] data = new byte[dispDataBytes.length + dataBytes.length + footerData.length];
            System.arraycopy(dispDataBytes, 0, data, 0, dispDataBytes.length);
            System.arraycopy(dataBytes, 0, data, dispDataBytes.length, dataBytes.length);
            System.arraycopy(footerData, 0, data, dispDataBytes.length + dataBytes.length, footerData.length);

            sendMsg(data);
        }
    }

    /**
     * Routes by connect type: 1 goes to Bluetooth, 2 to the WebSocket service, and any other type
     * to TCP. A TCP frame is sent only while the connect flag is set, and one arriving while the
     * link is down is dropped.
     */
    private void sendMsg(byte[] bytes) {
        if (data.getConnectType() == 1) {
            BluetoothUtils.getInstance().sendMsg(bytes);
        } else {
            if (data.getConnectType() == 2) {
                wiftHttp(bytes);
            } else {//TCP
                if (isWebScoketConnect) {
                    TcpClient.getInstance().sendData(bytes);
                }
            }
        }
    }

    /**
     * Subscription for the refresh started by interval. A new call disposes the old one first, so
     * only one runs at a time.
     */
    private Disposable disposable;

    /**
     * After delay milliseconds, and then every period milliseconds on the main thread, reapplies
     * button visibility. While isBluetoothConnect is true it also updates the dial and the run
     * background.
     */
    public void interval(long delay, long period) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        isShowBtn();
                        if (isBluetoothConnect) {
                            if (dataRepDispFormat.isRun) {
                                binding.circleProgressView.setStringTis(getString(R.string.running_speed));
                                binding.circleProgressView.setmProgress(dataRepDispFormat.thisSpeed);
                                binding.isRunBg.setBackground(getDrawable(R.drawable.home_setting_run_start));
                            } else {
                                binding.isRunBg.setBackground(getDrawable(R.drawable.home_setting_run_stop));
                                binding.circleProgressView.setStringTis(getString(R.string.preset_speed));
                                binding.circleProgressView.setmProgress(dataRepDispFormat.settingSpeed);
                            }
                            binding.circleProgressView.invalidate();
                        }
                    }
                });

    }

    private void wiftHttp(byte[] bytes) {
        // The service is null until it is bound and after it disconnects; nothing is sent then.
        if (webSocketService != null) {
            // The WebSocket path of sendMsg.
            webSocketService.send(bytes);
        }
    }


    /**
     * Only the exact title "蓝牙在线" counts as online. Any other title resets the display to a fresh
     * DataRepDispFormat, redraws it and shows offline. The work is posted to the UI thread.
     */
    @Override
    public void bluetoothNotify(int deviceType, boolean isConnect, String stringTitle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (stringTitle.equals("蓝牙在线")) {
                    binding.tvMsg.setText(getString(R.string.online_1));
                } else {
                    dataRepDispFormat = new DataRepDispFormat(DevicesActivity.this);
                    showViewDevices(dataRepDispFormat);
                    binding.tvMsg.setText(getString(R.string.off_line));
                }

            }
        });
    }

    /**
     * Stores the status at once, then on the UI thread records the time and zeroes the tick
     * counter before redrawing, so the poller's ten-second check sees fresh data.
     */
    @Override
    public void bluetoothNotifyData(DataRepDispFormat dataRepDispFormat) {
        this.dataRepDispFormat = dataRepDispFormat;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastTime = System.currentTimeMillis();
                wifiIndex = 0;
                showViewDevices(dataRepDispFormat);
            }
        });
    }

    /**
     * Redraws from the given status. setData, showWarning and sendWarning read the field rather
     * than the parameter; the shown callers pass the field or the value just stored in it. For
     * WebSocket devices it also sets the online text from the connect flag.
     */
    private void showViewDevices(DataRepDispFormat dataRepDispFormat) {
        if (!isSendBT) {
            isSendBT = true;
            sendData(6);
        }

        // A nonzero speed in the shared devicesItem overrides the dial maximum taken from the
        // device record.
        if (Constants.devicesItem != null) {
            if (Constants.devicesItem.getSpeed() != 0) {
                binding.circleProgressView.setMaxProgress(Constants.devicesItem.getSpeed());
            }
        }
        if (showWarning()) {
            sendWarning();
            binding.linearWarning.setBackground(getDrawable(R.drawable.home_setting_warning_stop));
        } else {
            binding.linearWarning.setBackground(getDrawable(R.drawable.home_setting_run_stop));
        }

        if (data.getConnectType() == 2) {//Wifi
            if (!isWebScoketConnect) {
                binding.tvMsg.setText("" + getString(R.string.off_line));
            } else {
                binding.tvMsg.setText(getString(R.string.online_1));
            }
        }
        setData();
        isShowBtn();
        binding.btnMoisturizing.setText(dataRepDispFormat.mode1);
        if (dataRepDispFormat.isRun) {
            binding.circleProgressView.setStringTis(getString(R.string.running_speed));
            binding.circleProgressView.setmProgress(dataRepDispFormat.thisSpeed);
            binding.isRunBg.setBackground(getDrawable(R.drawable.home_setting_run_start));
        } else {
            binding.isRunBg.setBackground(getDrawable(R.drawable.home_setting_run_stop));
            binding.circleProgressView.setStringTis(getString(R.string.preset_speed));
            binding.circleProgressView.setmProgress(dataRepDispFormat.settingSpeed);
        }
        binding.circleProgressView.invalidate();
    }

    /**
     * Loads the saved fault entries into the shared list. A new entry is added only when the list
     * is empty or the current warning bytes differ from the last entry's, so a fault that stays on
     * is logged once. Each new entry is saved, and for WebSocket devices it is also reported
     * through addGuzhang.
     */
    private void sendWarning() {
        List<ErrorMessage> savedMessages = SettingSPUtils.getErrorMessage();
        if (savedMessages == null) {
            savedMessages = new ArrayList<>();
        }
        if (TextUtils.isEmpty(random)) {
            random = RandomUtils.getRandomNumbers(16);
        }
        Constants.errorMessage = savedMessages;
        if (Constants.errorMessage.size() == 0) {
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setData(dataRepDispFormat.getWarning());
            errorMessage.setTime(DateFormatUtil.getthisTimeStampString());
            errorMessage.setName(warningStr());
            Constants.errorMessage.add(errorMessage);
            List<ErrorMessage> errorMessages = Constants.errorMessage.stream().distinct().collect(Collectors.toList());
            SettingSPUtils.setErrorMessage(errorMessage);
            if (data.getConnectType() == 2) {
                addGuzhang(warningStr(), warningStr(), data.getTypeid());
            }
        } else {
            // Arrays.equals compares contents, so the same warning bytes in a new array still
            // count as unchanged.
            if (!Arrays.equals(dataRepDispFormat.getWarning(),
                    Constants.errorMessage.get(Constants.errorMessage.size() - 1).getData())) {
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setData(dataRepDispFormat.getWarning());
                errorMessage.setTime(DateFormatUtil.getthisTimeStampString());
                errorMessage.setName(warningStr());
                Constants.errorMessage.add(errorMessage);
                List<ErrorMessage> errorMessages = Constants.errorMessage.stream().distinct().collect(Collectors.toList());
                SettingSPUtils.setErrorMessage(errorMessage);
                if (data.getConnectType() == 2) {
                    addGuzhang(warningStr(), warningStr(), data.getTypeid());
                }
            }
        }

        Log.d("记录的文本===", Constants.errorMessage.toString());
    }

    /**
     * Builds a comma-separated list of fault names: high flags 8 down to 1, then low flags 8 down
     * to 1. When H8 is clear the text starts with a comma, which is removed at the end, so H7 and
     * L1 alone give the guozai and loushui strings joined by one comma. No flags give an empty
     * string.
     */
    private String warningStr() {
        String nameMsg = "";
        if (dataRepDispFormat.FaultxTypeH8 == 1) {
            nameMsg = getString(R.string.duanlu);
        }
        if (dataRepDispFormat.FaultxTypeH7 == 1) {
            nameMsg += "," + getString(R.string.guozai);
        }
        if (dataRepDispFormat.FaultxTypeH6 == 1) {
            nameMsg += "," + getString(R.string.guore);
        }
        if (dataRepDispFormat.FaultxTypeH5 == 1) {
            nameMsg += "," + getString(R.string.quexiang);
        }
        if (dataRepDispFormat.FaultxTypeH4 == 1) {
            nameMsg += "," + getString(R.string.guoya);
        }
        if (dataRepDispFormat.FaultxTypeH3 == 1) {
            nameMsg += "," + getString(R.string.qianya);
        }
        if (dataRepDispFormat.FaultxTypeH2 == 1) {
            nameMsg += "," + getString(R.string.shijiandao);
        }
        if (dataRepDispFormat.FaultxTypeH1 == 1) {
            nameMsg += "," + getString(R.string.ganrao);
        }
        if (dataRepDispFormat.FaultxTypeL8 == 1) {
            nameMsg += "," + getString(R.string.tongxinguzhang);
        }
        if (dataRepDispFormat.FaultxTypeL7 == 1) {
            nameMsg += "," + getString(R.string.guoliu);
        }
        if (dataRepDispFormat.FaultxTypeL6 == 1) {
            nameMsg += "," + getString(R.string.chuanganqiguzhang);
        }
        if (dataRepDispFormat.FaultxTypeL5 == 1) {
            nameMsg += "," + getString(R.string.queshui);
        }
        if (dataRepDispFormat.FaultxTypeL4 == 1) {
            nameMsg += "," + getString(R.string.kongzhuan);
        }
        if (dataRepDispFormat.FaultxTypeL3 == 1) {
            nameMsg += "," + getString(R.string.gaoyabaohu);
        }
        if (dataRepDispFormat.FaultxTypeL2 == 1) {
            nameMsg += "," + getString(R.string.diyabaohu);
        }
        if (dataRepDispFormat.FaultxTypeL1 == 1) {
            nameMsg += "," + getString(R.string.loushui);
        }

        // strip the leading separator
        if (nameMsg.startsWith(",")) {
            nameMsg = nameMsg.substring(1);
        }
        return nameMsg;
    }

    /**
     * Marks the page shown, rebuilds the reading items and subscribes to MODIFYNAMESUCCESS. onStop
     * unregisters that subscription, so it is live only while the page is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isShow = true;
        initDatas();
        MyLog.d("=======进入页面了=======================");
        RxBusUtils.get().on("MODIFYNAMESUCCESS", Boolean.class, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // For an old Bluetooth device the rename takes a reconnect. The link closes
                    // now, and the timer reconnects 3000 ms later, saves the name and shows the
                    // reset text. Other devices apply the name at once.
                    if (BluetoothUtils.getInstance().isOldDevice()) {

                        dataRepDispFormat = null;
                        BluetoothUtils.getInstance().close();
                        binding.tvMsg.setText(getString(R.string.off_line));
                        // The task runs on the timer's own thread, so its text changes are posted
                        // through runOnUiThread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                dataRepDispFormat = new DataRepDispFormat(DevicesActivity.this);
                                BluetoothUtils.getInstance().init(DevicesActivity.this);
                                BluetoothUtils.getInstance().setBlueToothListener(DevicesActivity.this);
                                BluetoothUtils.getInstance().connectBluetooth(data.getMacid(), data);
                                data.setName(deviceName);
                                data.setWifi_name(deviceName);
                                SettingSPUtils.updateDevices(data);
                                runOnUiThread(() -> {
                                    binding.centerTitle.setText(deviceName);
                                    binding.tvMsg.setText(getString(R.string.reset));
                                });
                            }
                        }, 3000);
                    } else {
                        binding.centerTitle.setText(deviceName);
                        data.setName(deviceName);
                        data.setWifi_name(deviceName);
                        SettingSPUtils.updateDevices(data);
                    }
                }
            }
        });
    }

    /**
     * Clearing isShow stops reconnect attempts by the poller and the WebSocket callbacks; the
     * rename subscription is dropped here too.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isShow = false;
        RxBusUtils.get().unregisterAll("MODIFYNAMESUCCESS");
        MyLog.d("=======离开页面了========================");
    }

    private String deviceName = "";


    /**
     * On binding, stores the service in the static field, installs the callback built in
     * initViews, connects to the device's mac id, and sends the clean-data command once per
     * activity.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //服务连接成功
            //通过binder获取WebSocketService
            webSocketService = ((WebSocketService.LocalBinder) service).getService();
            //设置WebSocket连接状态的回调
            webSocketService.setWebSocketCallback(webSocketCallback);
            webSocketService.connectTo(data.getMacid());
            if (!isSendWeb) {
                isSendWeb = true;
                sendData(8);
            }
        }

        // After an unexpected disconnect the field is null, so wiftHttp and sendToData send
        // nothing.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务由于某些原因断开连接
            webSocketService = null;
        }
    };

    /**
     * Runs the delayed Bluetooth reconnect that follows a rename.
     */
    Timer timer = new Timer();

    /**
     * On non-Bluetooth links, sends the getBLUReconnect command first, while the service is still
     * held. It then unbinds and releases the service, stops the poller and detaches from
     * BluetoothUtils and the TCP client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (data.getConnectType() != 1) {
            sendData(7);
        }
        if (webSocketService != null) {
            unbindService(serviceConnection);//解绑
            webSocketService.onDestroy();
            webSocketService = null; //清理服务
            serviceConnection = null;
            webSocketCallback = null;
        }
        if (disWifiDis != null) {
            disWifiDis.dispose();
        }
        // Clears the sender set in initViews, so BluetoothUtils no longer routes frames into this
        // page.
        BluetoothUtils.getInstance().setSender(null);
        if (data.getConnectType() == 1) {
            dataRepDispFormat = null;
            BluetoothUtils.getInstance().close();
        }
        if (data.getConnectType() == 3) {
            // The TCP client outlives this page; it no longer reports to it.
            TcpClient.getInstance().setListener(null);
            TcpClient.getInstance().setBlueToothListener(null);
        }
        // Drops a pending Bluetooth reconnect of the rename.
        timer.cancel();
    }

    /**
     * Goes on only when ClickUtil.isFastClick() returns true and the page is shown, then opens
     * parameter settings with the device type.
     */
    @Override
    public void toActity() {
        if (!ClickUtil.isFastClick()) {
            return;
        }
        if (isShow) {
            DevicesConnect devicesConnect = new DevicesConnect();
            devicesConnect.setType(data.getDevicesType());
            ActivityUtils.startActivity(SettingParameterActivity.class, "data", devicesConnect);
        }
    }

    /**
     * Stores the power value reported over Bluetooth and hands the record back to BluetoothUtils.
     * setData reads the same field to decide whether types 4 and 9 show.
     */
    @Override
    public void bluetoothNotifyGv(String gongLv) {
        if (data != null) {
            data.setGonglv(gongLv);
            BluetoothUtils.getInstance().setDevices(data);
        }
    }

    /**
     * Built in initViews, installed on the service in onServiceConnected, and cleared in
     * onDestroy.
     */
    private WebSocketService.WebSocketCallback webSocketCallback;


    /**
     * A TCP connect result sets the shared connect flag on the UI thread; sendMsg checks that flag
     * before each TCP send.
     */
    @Override
    public void onConnectSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isWebScoketConnect = true;
            }
        });

    }

    /**
     * A TCP connect error clears the flag on the UI thread, so later TCP sends are dropped until
     * the next success.
     */
    @Override
    public void onConnectError(Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isWebScoketConnect = false;
            }
        });

    }


    @Override
    public void onDataReceived(byte[] data, int length) {
        // Only logs the length and the array's reference, not its bytes.
        MyLog.d("wifi数据==========长度" + length + "数据===" + data);
    }

    private int index = 0;

    /**
     * Hands a WebSocket payload to Utils.handleReceivedData on the UI thread, along with the
     * device, its mac id, the current display object and false.
     */
    private void runUI(byte[] arr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Utils.handleReceivedData(arr, false, data.getMacid(), data, dataRepDispFormat, DevicesActivity.this);

            }
        });
    }

    @Override
    public void onDataReceiveError(Exception e) {
        // Only logged. The link state is left to onConnectError and the poller.
        MyLog.d("数据连接失败==========" + e.toString());

    }

    @Override
    public void onSendDataError(Exception e) {
        MyLog.d("数据发送失败==========" + e.toString());
    }


    /**
     * Posts the fault text as both content and title, with the device's type id. The reply is only
     * logged.
     */
    private void addGuzhang(String content, String contentTitle, String typeid) {
        Constants.request.call(Constants.request.create(ApiService.IPostService.class).addGuzhang(content, contentTitle, typeid))
                .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<String>>(getProgressLoader()) {
                    @Override
                    protected void onSuccess(CustomApiResult<String> t) {
                        MyLog.d("======" + t.toString());
                    }
                });
    }
}
