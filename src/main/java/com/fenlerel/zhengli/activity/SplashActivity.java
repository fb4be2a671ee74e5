/*
 * Shows a splash image for 500 ms, then opens HomeActivity, asking for agreement to the privacy
 * policy on first launch. onCreate loads the saved language into Constants and sets full-screen
 * window options before calling super. The back key is held back while the splash is shown.
 */
package com.fenlerel.zhengli.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.utils.Utils;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xutil.app.ActivityUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseSplashActivity implements CancelAdapt {

    /**
     * 创建Splash
     */
    @Override
    protected void onCreateActivity() {
        /**
         * 显示的Splash布局
         */
        initSplashView(R.drawable.xui_config_bg_splash);
        /**
         * 开启自动倒计时结束Splash
         */
        startSplash(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language is loaded before super.onCreate runs.
        Constants.language = SettingSPUtils.getLanguage();
        //Android 9.0 全面屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // From API 28 the window may draw into the cutout along the short edges; older
            // versions instead get a window with no title that covers the full screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else {
            //兼容沉浸式
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Hides the navigation bar and lets content lay out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Window flags and features are set before super.onCreate, because requestFeature fails
        // once content has been set.
        super.onCreate(savedInstanceState);
    }

    /**
     * 倒计时结束
     * 进入首页
     */
    @Override
    protected void onSplashFinished() {
        // Agreement is saved only when the listener passed to showPrivacyDialog runs, so a user
        // who does not agree sees the dialog again on the next launch.
        if (SettingSPUtils.isAgreePrivacy()) {
            // 已经同意过隐私政策
            loginOrGoMainPage();
        } else {
            //首次启动，先弹出隐私政策对话框
            Utils.showPrivacyDialog(this, (dialog, which) -> {
                dialog.dismiss();
                SettingSPUtils.setIsAgreePrivacy(true);
                loginOrGoMainPage();
            });
        }

    }

    private void loginOrGoMainPage() {
        ActivityUtils.startActivity(HomeActivity.class);
        // finish takes the splash off the back stack, so pressing back on the home screen does not
        // return here.
        finish();
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base handler runs only when KeyboardUtils.onDisableBackKeyDown returns true for this
        // key; otherwise false is returned without calling it.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    @Override
    protected long getSplashDurationMillis() {
        // Splash length in milliseconds.
        return 500;
    }
}
