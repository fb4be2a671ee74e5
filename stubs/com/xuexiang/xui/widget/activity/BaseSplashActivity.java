package com.xuexiang.xui.widget.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Stand-in for XUI's BaseSplashActivity: shows a full-screen image, then calls onSplashFinished after a delay. */
public abstract class BaseSplashActivity extends Activity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateActivity();
    }

    protected abstract void onCreateActivity();

    protected abstract void onSplashFinished();

    protected abstract long getSplashDurationMillis();

    protected void initSplashView(int drawableRes) {
        ImageView splash = new ImageView(this);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splash.setImageResource(drawableRes);
        setContentView(splash);
    }

    /** Ends the splash after getSplashDurationMillis(); the flag (an opening animation) is not used. */
    protected void startSplash(boolean animate) {
        mHandler.postDelayed(this::onSplashFinished, getSplashDurationMillis());
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
