package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/** Stand-in for XHttp2's ProgressLoadingCallBack: shows the loader while the request runs. */
public abstract class ProgressLoadingCallBack<T> extends SimpleCallBack<T> {
    private final IProgressLoader mLoader;

    public ProgressLoadingCallBack(IProgressLoader loader) {
        mLoader = loader;
    }

    @Override
    protected void onStart() {
        mLoader.showLoading();
    }

    @Override
    public void onError(ApiException e) {
        dismiss();
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        mLoader.dismissLoading();
    }
}
