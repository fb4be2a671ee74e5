/*
 * Adds the logged-in user's id to each outgoing request before it continues down the OkHttp chain.
 */
package com.fenlerel.zhengli.core.http.interceptor;

import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.utils.SettingSPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义动态拦截器: every request carries the logged-in user's id in the "userId" header.
 */
public class CustomDynamicInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserInfo userInfo = SettingSPUtils.getUserInfo();
        // With no stored user, or a user without an id, the request goes out unchanged. header()
        // replaces any existing "userId" value instead of adding a second one.
        if (userInfo != null && userInfo.getId() != null) {
            request = request.newBuilder().header("userId", userInfo.getId()).build();
        }
        return chain.proceed(request);
    }
}
