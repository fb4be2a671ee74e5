/*
 * Hands the Application to XUtil.init at startup; this static method is the class's only entry
 * point.
 */
package com.fenlerel.zhengli.utils.sdkinit;

import android.app.Application;

import com.xuexiang.xutil.XUtil;

/**
 * 基础库初始化
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
    }

    public static void init(Application application) {
        XUtil.init(application);
    }
}
