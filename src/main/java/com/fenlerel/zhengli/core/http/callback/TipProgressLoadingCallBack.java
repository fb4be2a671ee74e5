/*
 * Abstract callback bound to a progress loader: construction passes the loader to
 * ProgressLoadingCallBack, and a failure first goes through that base class's error handling, then
 * an error toast and a log line, prefixed by the URL when one was supplied.
 */
package com.fenlerel.zhengli.core.http.callback;

import com.fenlerel.zhengli.core.BaseFragment;
import com.xuexiang.xhttp2.callback.ProgressLoadingCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * <pre>
 *     desc   : 统一处理 网络请求的异常回调
 * </pre>
 */
public abstract class TipProgressLoadingCallBack<T> extends ProgressLoadingCallBack<T> {

    private String mUrl;

    /**
     * Takes the fragment's own loader and sets no URL, so failures from this form log without one.
     */
    public TipProgressLoadingCallBack(BaseFragment fragment) {
        super(fragment.getProgressLoader());
    }

    public TipProgressLoadingCallBack(IProgressLoader progressLoader) {
        super(progressLoader);
    }

    public TipProgressLoadingCallBack(XHttpRequest request, IProgressLoader progressLoader) {
        this(request.getUrl(), progressLoader);
    }

    public TipProgressLoadingCallBack(String url, IProgressLoader progressLoader) {
        super(progressLoader);
        mUrl = url;
    }

    @Override
    public void onError(ApiException e) {
        // Keeps the base class's own error handling, which this override would otherwise replace.
        super.onError(e);
        XToastUtils.error(e);
        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
    }
}
