package com.fenlerel.zhengli.core.http.interceptor;

import com.fenlerel.zhengli.log.MyLog;
import com.xuexiang.xhttp2.interceptor.HttpLoggingInterceptor;

/**
 * 自定义日志拦截器: request and response lines go to the app's log.
 */
public class CustomLoggingInterceptor extends HttpLoggingInterceptor {

    @Override
    protected void log(String message) {
        MyLog.d(message);
    }
}
