/*
 * Base for every screen of the app. It styles the status bar, lets XPage set up its page support,
 * then asks the subclass for a view binding and uses its root as the content view. Subclasses
 * override viewBindingInflate and read the result through binding. It also gives each caller a
 * fresh progress loader backed by a system ProgressDialog, and BaseFragment reuses that loader
 * class.
 */
package com.fenlerel.zhengli.core;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 基础Activity: inflates the screen's view binding as its content and can host XPage pages.
 */
public class BaseActivity<VB extends ViewBinding> extends XPageActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the style is set before the window content exists.
        initStatusBarStyle();
        super.onCreate(savedInstanceState);
        // Subclass hook; the default returns null, which leaves the content view unset.
        binding = viewBindingInflate(getLayoutInflater());
        // Screens without a binding (LoginActivity) only host pages.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    protected VB viewBindingInflate(LayoutInflater inflater) {
        return null;
    }

    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.TRANSPARENT);
    }

    protected boolean isSupportSlideBack() {
        return true;
    }

    /**
     * Each call builds a new dialog and loader. The caller must keep that instance to dismiss what
     * it shows.
     */
    public IProgressLoader getProgressLoader() {
        return new ProgressLoader(new ProgressDialog(this));
    }

    /**
     * 进度加载框: a progress dialog behind XHttp's loader interface.
     */
    static class ProgressLoader implements IProgressLoader {
        /**
         * The dialog cannot be cancelled, so only dismissLoading closes it.
         */
        private final ProgressDialog dialog;

        ProgressLoader(ProgressDialog dialog) {
            this.dialog = dialog;
            dialog.setCancelable(false);
        }

        @Override
        public boolean isLoading() {
            return dialog.isShowing();
        }

        @Override
        public void updateMessage(String msg) {
            dialog.setMessage(msg);
        }

        @Override
        public void showLoading() {
            dialog.show();
        }

        @Override
        public void dismissLoading() {
            dialog.dismiss();
        }
    }
}
