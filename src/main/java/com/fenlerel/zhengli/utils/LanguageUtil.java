package com.fenlerel.zhengli.utils;

import android.content.Context;

/**
 * 切换语言: the language types of Utils.getLanguag ("ch", "en") as locales.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static void changeAppLanguage(Context context, String type) {
        boolean chinese = "ch".equalsIgnoreCase(type) || "zh".equalsIgnoreCase(type);
        Utils.changeLanguage(context.getApplicationContext(), chinese ? "zh" : "en", chinese ? "CN" : "");
        Utils.changeLanguage(context, chinese ? "zh" : "en", chinese ? "CN" : "");
    }
}
