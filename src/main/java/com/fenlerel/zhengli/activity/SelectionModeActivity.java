/*
 * Offers two ways to add a device connection: scan_code opens WifiConnectActivity with "type" 0,
 * and automatic_search opens EspWifiListActivity. The screen listens on the default EventBus from
 * onCreate to onDestroy, so another screen can close it by posting a MessageEvent.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.utils.MessageEvent;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionModeActivity extends AppCompatActivity {

    TextView bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_mode);
        // This registration pairs with the unregister in onDestroy, so the bus stops delivering to
        // this instance once it is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent message) {
        // The event arrives on the main thread. finish runs 100 ms later, and only when the event
        // name matches the close string; other names are just logged, and an error from the delay
        // is ignored.
        RxJavaUtils.delay(100, TimeUnit.MILLISECONDS, new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                switch (message.name) {
                    case "关闭Activity":
                        finish();
                        break;
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        Log.i("生命周期==", "message" + message.name);
    }
    private void initView() {
        // The title bar closes this screen.
        findViewById(R.id.txtbar).setOnClickListener(v -> finish());
        findViewById(R.id.scan_code).setOnClickListener(v -> {
            ActivityUtils.startActivity(WifiConnectActivity.class,"type",0);
        });
        findViewById(R.id.automatic_search).setOnClickListener(v -> {
            ActivityUtils.startActivity(EspWifiListActivity.class);
        });
    }
}
