/*
 * Hosts the login screen by opening LoginFragment with the intent's extras. It uses a white status
 * bar with dark-icon mode off and turns off slide-back.
 */
package com.fenlerel.zhengli.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.fragment.other.LoginFragment;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(LoginFragment.class, getIntent().getExtras());
    }

    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because of the short-circuit, super.onKeyDown runs only when
        // KeyboardUtils.onDisableBackKeyDown returns true, and the key counts as handled only if
        // both return true.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }
}
