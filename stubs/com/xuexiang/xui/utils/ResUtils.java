package com.xuexiang.xui.utils;

import android.content.Context;

import com.xuexiang.xutil.XUtil;

/** Stand-in for XUI's ResUtils: resource look-ups. */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUtil.getContext().getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }
}
