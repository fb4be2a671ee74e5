package com.fenlerel.zhengli.utils;

/**
 * 防止快速点击: isFastClick() is true when the click may go on, false for a repeat within 500 ms.
 */
public final class ClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    private ClickUtil() {
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
