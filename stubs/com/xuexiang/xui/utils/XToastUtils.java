package com.xuexiang.xui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/** Stand-in for XUI's XToastUtils: plain Toasts on the application context, shown on the main thread. */
public final class XToastUtils {

    private XToastUtils() {
    }

    public static void toast(CharSequence message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        toast(XUtil.getContext().getText(resId));
    }

    public static void toast(CharSequence message, int duration) {
        Runnable show = () -> Toast.makeText(XUtil.getContext(), message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void success(CharSequence message) {
        // Same plain Toast as toast(), whereas XUI's success shows a styled success toast.
        toast(message);
    }

    public static void error(Throwable error) {
        toast(error.getMessage() != null ? error.getMessage() : error.toString());
    }
}
