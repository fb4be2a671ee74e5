package com.xuexiang.xui.utils;

import android.graphics.Color;

/** Stand-in for XUI's ColorUtils: tells dark colours from light ones. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** True when the colour's darkness (1 - perceived brightness) reaches factor. */
    public static boolean isColorDark(int color, double factor) {
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return 1 - brightness >= factor;
    }
}
