package com.xuexiang.xutil.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for XUtil's DateUtils. */
public final class DateUtils {
    /** Per-thread formats (SimpleDateFormat is not thread-safe). */
    public static final ThreadLocal<SimpleDateFormat> HHmm = format("HH:mm"), HHmmss = format("HH:mm:ss");

    private static ThreadLocal<SimpleDateFormat> format(String pattern) {
        return ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
