package com.fenlerel.zhengli.utils;

import android.content.Context;

import java.util.Locale;

/**
 * 切换语言: the language types of Utils.getLanguag ("ch", "en") as locales.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static void changeAppLanguage(Context context, String type) {
        Locale locale = "ch".equalsIgnoreCase(type) || "zh".equalsIgnoreCase(type) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        // Screens read the app's language from Locale.getDefault() in onStart.
        Locale.setDefault(locale);
        Utils.changeLanguage(context.getApplicationContext(), locale.getLanguage(), locale.getCountry());
        Utils.changeLanguage(context, locale.getLanguage(), locale.getCountry());
    }
}
