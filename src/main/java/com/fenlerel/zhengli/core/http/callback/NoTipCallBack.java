/*
 * Abstract callback whose failure handling only logs the error, prefixed by the request URL when
 * one was given, and shows the user nothing; subclasses supply the success handling.
 */
package com.fenlerel.zhengli.core.http.callback;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * <pre>
 *     desc   : 统一处理 网络请求的异常回调
 * </pre>
 */
public abstract class NoTipCallBack<T> extends SimpleCallBack<T> {
    private String mUrl;

    public NoTipCallBack() {
    }

    public NoTipCallBack(XHttpRequest request) {
        this(request.getUrl());
    }

    public NoTipCallBack(String url) {
        mUrl = url;
    }

    @Override
    public void onError(ApiException e) {
        // The no-argument constructor leaves mUrl unset, so the plain log is used.
        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
    }

}
