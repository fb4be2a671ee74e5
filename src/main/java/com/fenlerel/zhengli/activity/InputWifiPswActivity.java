/*
 * Screen where the user enters the password for the Wi-Fi named in the "ssid" extra. It sends that
 * password over the shared TcpClient to the device described by the JSON in the "result" extra.
 * The activity registers itself as the TcpClient listener, connects using the device's mac, and
 * keeps reconnecting from a polling task while isConnectIndex is 2. Once connected, submit sends
 * the credentials and starts a fallback timer. Any data received from the device, or the timer
 * firing, saves the device, finishes every activity in Constants.activityList and opens the device
 * list.
 */
package com.fenlerel.zhengli.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityInputWifiPswBinding;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.tool.Analysis;
import com.fenlerel.zhengli.utils.ListenSocket;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.TcpClient;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class InputWifiPswActivity extends BaseActivity<ActivityInputWifiPswBinding> implements View.OnClickListener, TcpClient.TcpClientListener {
    /**
     * Fallback timer started by submit; dismiss disposes it on success so that it cannot fire
     * after a reply.
     */
    private Disposable disposable;
    /**
     * Retry task created in initViews and disposed in onDestroy.
     */
    private Disposable polling;
    MiniLoadingDialog mMiniLoadingDialog;
    private String ssid ="";
    private DataOutputStream out = null;
    private OutputStreamWriter out1 = null;
    private DataInputStream in = null;
    private ListenSocket listenSocket = null;
    private Socket socket = null;
    private String ip = "192.168.4.1";
    private String port = "1001";
    JSONObject jsonObject=null;
    /**
     * Read unmodified from the JSON and passed to every connect call.
     */
    private String mac;
    private boolean isConnect=false;
    private int isConnectIndex=0;//0未开始；1连接成功；2连接失败
    String result;
    /**
     * True between onStart and onStop. While it is false, dismiss skips all UI work, including
     * saving the device.
     */
    boolean isShow=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork()
                        .penaltyLog()
                        .build());
        // The listener must be registered before initViews makes the first connect, or the
        // callbacks from that attempt would not reach this activity.
        tcpListenerUtils();
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShow=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed: no more reconnecting.
        polling.dispose();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isShow=true;
    }

    @Override
    protected ActivityInputWifiPswBinding viewBindingInflate(LayoutInflater layoutInflater) {
        return ActivityInputWifiPswBinding.inflate(layoutInflater);
    }


    /**
     * Sets the client's isData flag to true and makes this activity the receiver of its callbacks.
     */
    private void tcpListenerUtils() {
        TcpClient.getInstance().setisData(true);
        TcpClient.getInstance().setListener(this);
    }

    private void initData() {
        ssid= getIntent().getStringExtra("ssid");
        binding.titlebar.setTitle(ssid);
    }

    private void initListeners() {
        binding.btnSubmit.setOnClickListener(this);
        binding.tvTips.setOnClickListener(this);
        binding.titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * The timer is disposed only on success, so a failure leaves any pending timeout running. A
     * success that arrives while the screen is stopped returns early, which means the device is
     * not saved.
     */
    private void dismiss(final boolean isSuccess) {
        if(disposable!=null && isSuccess){
            disposable.dispose();
        }
        if(!isShow){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMiniLoadingDialog.dismiss();
                if(isSuccess) {
                    Devices devices=new Devices();
                    // The mac is trimmed for storage, while the mac field used for connecting is
                    // not trimmed.
                    devices.setMacid(jsonObject.getString("mac").trim());
                    devices.setConnectType(2);
                    devices.setTypeid(jsonObject.getString("type"));
                    devices.setTime(System.currentTimeMillis());
                    devices.setWifi_name(Constants.WIFI_NAME);
                    SettingSPUtils.addDevices(devices);
                    // Every activity in the shared list is finished before the device list opens,
                    // and then this one finishes too.
                    for (Activity activity : Constants.activityList) {
                        activity.finish();
                    }

                    ActivityUtils.startActivity(DevicesListActivity.class, "type", 0);
                    Log.i("wifi保存===", "成功");
                    finish();

                }
            }
        });
    }
    /**
     * Hides the dialog, replaces its message and shows it again on the UI thread.
     */
    private void dismissMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMiniLoadingDialog.dismiss();
                mMiniLoadingDialog.updateMessage(msg);

                mMiniLoadingDialog.show();


            }
        });
    }
    private void initViews() {
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        mMiniLoadingDialog.setCancelable(true);
        result = getIntent().getStringExtra("result");
        jsonObject= JSONObject.parseObject(result);
        mac=jsonObject.getString("mac");
        // First connection attempt; the polling task below handles any retries.
        TcpClient.getInstance().connect(mac);
        // Keep retrying the connection while it fails, until the screen is closed
        polling = RxJavaUtils.polling(1L, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // State 2 is checked before state 0, so a tick that finds 0 connects only once.
                // Trace: tick 1 sees 0, sets 2 and connects. If no success callback has set 1 by
                // tick 2, that tick sees 2 and connects again. Once a callback sets 1, ticks do
                // nothing.
                if(isConnectIndex==2){
                    TcpClient.getInstance().connect(mac);
                }
                if(isConnectIndex==0){
                    isConnectIndex=2;
                    TcpClient.getInstance().connect(mac);
                }
            }
        });
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            // Until a connection succeeds, submit does nothing.
            if (isConnectIndex==1) {
                mMiniLoadingDialog.updateMessage(getString(R.string.connecting));
                mMiniLoadingDialog.show();
                binding.tvTips.setText(getString(R.string.connecting));
                // For example, ssid "Home" and password "abc" give
                // "ssid:Home\r\npassword:abc\r\n".
                String msg ="ssid:" + ssid + "\r\npassword:" + binding.etWifiPsw.getText().toString() + "\r\n";
                TcpClient.getInstance().sendData(msg);
                // When the timer fires it shows a toast and calls dismiss(true). The device is
                // then saved and the list opened even if the device never replied.
                disposable=RxJavaUtils.delay(30, aLong -> {
                    XToastUtils.toast(getString(R.string.qingjianchashifoulianjie));
                    dismiss(true);
                } );
            }
        } else if (id == R.id.tv_tips) {
            // A manual retry is allowed only after a failure; in state 0 or 1 a tap does nothing.
            if (isConnectIndex==2){
                TcpClient.getInstance().connect(mac);
            }
        }
    }

    @Override
    public void onConnectSuccess() {
        binding.tvTips.setText(getString(R.string.successfu_connecting));
        isConnectIndex=1;
        dismiss(false);

    }

    @Override
    public void onConnectError(Exception e) {
        // State 2 makes the next polling tick reconnect.
        isConnectIndex=2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvTips.setText(getString(R.string.successfu_err));
                dismiss(false);
            }
        });

    }

    @Override
    public void onDataReceived(byte[] data, int length) {
        // Any data counts as success whatever its content. The bytes are logged as hex and then
        // dismiss(true) saves the device.
        isConnectIndex=1;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyLog.d("元数据字符串===="+Analysis.bytesToHexString(data));
                binding.tvTips.setText(getString(R.string.successfu_connecting));
                dismiss(true);
            }
        });

    }

    @Override
    public void onDataReceiveError(Exception e) {
        // Handled like a connection error: state 2 triggers reconnects from polling.
        isConnectIndex=2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvTips.setText(getString(R.string.successfu_err));
                dismiss(false);
            }
        });

    }

    @Override
    public void onSendDataError(Exception e) {
        // A failed send also sets state 2, so polling reconnects and the user must tap submit
        // again.
        isConnectIndex=2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvTips.setText(getString(R.string.successfu_err));
                dismiss(false);
            }
        });

    }


}
