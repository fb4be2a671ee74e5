package com.xuexiang.xhttp2;

import android.app.Application;

import com.xuexiang.xhttp2.request.CustomRequest;

/** Stand-in for XHttp2's XHttp: hands out Retrofit-based requests configured through XHttpSDK. */
public final class XHttp {

    /** Nothing to set up here: requests need no context. */
    public static void init(Application app) {
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }
}
