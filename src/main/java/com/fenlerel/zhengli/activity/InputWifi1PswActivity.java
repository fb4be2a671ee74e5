/*
 * Screen where the user types the password for the Wi-Fi network named in the "ssid" extra and
 * sends it to a device through the shared SocketUtil instance. initData opens the socket on a
 * background thread. The WifiListener registered in initListeners reports back: start marks the
 * device as reachable, success leaves for the device list, and fail shows a message chosen by its
 * code. Submit sends the credentials once a start callback has arrived and otherwise reopens the
 * socket; tapping the tips text also reopens it.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityInputWifiPswBinding;
import com.fenlerel.zhengli.listener.WifiListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.ListenSocket;
import com.fenlerel.zhengli.utils.SocketUtil;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public  class InputWifi1PswActivity extends BaseActivity<ActivityInputWifiPswBinding> implements View.OnClickListener{
    /**
     * Created in initViews; connect shows it and dismiss hides it.
     */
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
     * Set to true only by the listener's start callback and never reset here; submit uses it to
     * decide between sending and reconnecting.
     */
    private boolean isConnect=false;
    /**
     * 0 before any result, 1 after the success callback, 2 after the fail callback.
     */
    private int isConnectIndex=0;
    String result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports disk reads, disk writes and network use on this thread to the log.
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork()
                        .penaltyLog()
                        .build());
        RxJavaUtils.polling(1000L, (Long aLong)->{

        });
        // Views come first because the listener callbacks use mMiniLoadingDialog. Listeners come
        // before initData so that the start callback from the first socket connect has a receiver.
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected ActivityInputWifiPswBinding viewBindingInflate(LayoutInflater layoutInflater) {
        return ActivityInputWifiPswBinding.inflate(layoutInflater);
    }


    private void initData() {
        // getStringExtra gives null when the extra is absent.
        ssid= getIntent().getStringExtra("ssid");
        binding.titlebar.setTitle(ssid);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SocketUtil.getInstance().connect();
            }
        }).start();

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

        // SocketUtil holds one listener at a time, so setting it here replaces any earlier
        // screen's listener.
        SocketUtil.getInstance().setWifiListener(new WifiListener() {
            @Override
            public void success() {
                InputWifi1PswActivity.this.dismiss(true);
                MyLog.d("连接成功");
                isConnectIndex=1;
                binding.tvTips.setText("连接成功");

            }

            @Override
            public void fail(int code) {
                InputWifi1PswActivity.this.dismiss(false);
                isConnectIndex=2;
                // Code 2 and any code other than 2 or 3 show the same tips text, although the log
                // messages differ. Code 3 shows a service-connection error.
                if(code==2){
                    MyLog.d("密码设置失败");
                    binding.tvTips.setText("密码设置失败");
                }else if(code==3){
                    MyLog.d("连接服务异常");
                    binding.tvTips.setText("连接服务异常");
                }else{
                    MyLog.d("接收消息异常");
                    binding.tvTips.setText("密码设置失败");
                }
            }

            @Override
            public void start() {
                isConnect=true;
                binding.tvTips.setText("设备已连接");
            }
        });

    }

    /**
     * Posts to the UI thread so it can be called from any thread; the dialog is always hidden, but
     * only isSuccess == true opens the device list with type 0 and closes this screen.
     */
    private void dismiss(final boolean isSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMiniLoadingDialog.dismiss();

                if(isSuccess) {
                    ActivityUtils.startActivity(DevicesListActivity.class, "type", 0);
                    finish();
                }
            }
        });
    }
    /**
     * Hides the dialog, swaps its message and shows it again, all on the UI thread.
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

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            if (isConnect) {
                connect();
            } else {
                // connect() blocks until closed, so it runs on its own thread as in initData.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SocketUtil.getInstance().connect();
                    }
                }).start();

                // isConnect is read right after the thread is started, so this branch runs only if
                // a start callback has already set it. In that case the calling thread sleeps one
                // second and then sends; otherwise a toast reports that the Wi-Fi connection
                // failed.
                if (isConnect) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    connect();
                } else {
                    XToastUtils.toast("wifi连接失败");
                }

            }
        } else if (id == R.id.tv_tips) {
            // Reopens the socket on a new thread, the same way initData does.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SocketUtil.getInstance().connect();
                }
            }).start();
        }
    }

    /**
     * Shows the loading dialog and then sends the credentials off the UI thread. The outcome comes
     * back only through the WifiListener, whose success or fail callback hides the dialog.
     */
    private void connect() {
        mMiniLoadingDialog.updateMessage("正在连接....");
        mMiniLoadingDialog.show();
        binding.tvTips.setText("正在连接....");
        // Lines end with CRLF. For example, ssid "Home" and password "abc" give
        // "ssid:Home\r\npassword:abc\r\n"; a null ssid would be written as "null".
        String msg ="ssid:" + ssid + "\r\npassword:" + binding.etWifiPsw.getText().toString() + "\r\n";
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyLog.d("发送的消息===ssid:" + ssid);
                SocketUtil.getInstance().sendMessage(msg);
            }
        }).start();
    }


}
