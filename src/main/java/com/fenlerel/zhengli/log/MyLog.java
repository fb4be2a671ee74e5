/*
 * Static logging facade: init picks a directory and sets up the shared ChjLog, while d and e write
 * only to logcat under one tag; eDir also goes through ChjLog.
 */
package com.fenlerel.zhengli.log;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

public class MyLog {
    private static ChjLog log = new ChjLogHandle();

    private final String TAG = "App=========";

    //日志记录
    public static void init() {
        // This form uses the external storage root; the Context form uses the app-specific
        // external files directory.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dianguangLog";
        log.init(dir);
        d("日志初始化成功!" + dir);
    }
    public static void init(Context context) {
        String dir = context.getExternalFilesDir("dianguangLog").getAbsolutePath();
        log.init(dir);
        d("日志初始化成功!" + dir);
    }

    public static void d(String str) {
        // Logcat only; nothing reaches the disk adapter.
        Log.d("pkgg", str);
    }

    public static void d(int str) {
        Log.d("pkgg", str + "");
    }

    public static void e(String str) {
        Log.e("pkgg", str);
    }

    public static void eDir(String str) {
        // Sent to both the ChjLog and logcat.
        log.e(str);
        Log.e(MyLog.class.getName(),str);
    }

}
