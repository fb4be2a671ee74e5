package com.xuexiang.xui.utils;

import android.view.KeyEvent;

/** Stand-in for XUI's KeyboardUtils: the back-key filter. */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** False for the back key (so it is swallowed), true for any other key. */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
