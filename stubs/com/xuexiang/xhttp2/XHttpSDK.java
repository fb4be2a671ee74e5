package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.interceptor.HttpLoggingInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Stand-in for XHttp2's XHttpSDK: global base URL, interceptors and the shared OkHttpClient. */
public final class XHttpSDK {
    private static volatile String sBaseUrl;
    private static final List<Interceptor> sInterceptors = new ArrayList<>();
    private static HttpLoggingInterceptor sLogger;
    private static OkHttpClient sClient;

    public static void setBaseUrl(String url) {
        sBaseUrl = url;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static synchronized void addInterceptor(Interceptor interceptor) {
        sInterceptors.add(interceptor);
        sClient = null;
    }

    /** Logs with the default logger under the given tag. */
    public static void debug(String tag) {
        debug(new HttpLoggingInterceptor(tag));
    }

    /** Replaces the logging interceptor; it runs after the others. */
    public static synchronized void debug(HttpLoggingInterceptor logger) {
        sLogger = logger;
        sClient = null;
    }

    /** The client over the interceptors registered so far (rebuilt after a change). */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            for (Interceptor i : sInterceptors) {
                b.addInterceptor(i);
            }
            if (sLogger != null) {
                b.addInterceptor(sLogger);
            }
            sClient = b.build();
        }
        return sClient;
    }
}
