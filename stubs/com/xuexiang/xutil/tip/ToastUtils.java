package com.xuexiang.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/** Stand-in for XUtil's ToastUtils: a short Toast, shown on the main thread. */
public final class ToastUtils {

    public static void toast(String msg) {
        Runnable show = () -> Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
