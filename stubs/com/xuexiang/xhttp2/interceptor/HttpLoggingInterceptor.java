package com.xuexiang.xhttp2.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for XHttp2's HttpLoggingInterceptor: logs each request and response line. */
public class HttpLoggingInterceptor implements Interceptor {
    private final String mTag;

    public HttpLoggingInterceptor() {
        this("XHttp");
    }

    public HttpLoggingInterceptor(String tag) {
        mTag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            log("<-- " + response.code() + " " + response.message() + " " + request.url()
                    + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
            return response;
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
    }

    /** Override to send the lines elsewhere. */
    protected void log(String message) {
        Log.i(mTag, message);
    }
}
