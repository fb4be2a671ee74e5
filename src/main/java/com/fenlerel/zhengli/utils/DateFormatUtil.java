package com.fenlerel.zhengli.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The current time as text; Locale.US keeps the digits ASCII for the callers that parse them. */
public class DateFormatUtil {
    /** For display: "yyyy-MM-dd HH:mm:ss". */
    public static String getthisTimeStampString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** "yyyy-MM-dd-HH-mm": five numeric fields for the register image's clock. */
    public static String getthisTimeStampString1() {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US).format(new Date());
    }
}
