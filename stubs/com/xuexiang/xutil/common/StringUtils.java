package com.xuexiang.xutil.common;

/** Stand-in for XUtil's StringUtils. */
public final class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
