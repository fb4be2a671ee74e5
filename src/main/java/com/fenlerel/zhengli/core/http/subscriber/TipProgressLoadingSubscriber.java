/*
 * Base observer for requests that show progress and report failures. The loader appears when the
 * subscription starts and is dismissed on completion or error; an error also raises a toast and is
 * logged. Subclasses implement only onSuccess.
 */
package com.fenlerel.zhengli.core.http.subscriber;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xutil.common.logger.Logger;

import io.reactivex.observers.DisposableObserver;

/**
 * 统一处理 网络请求的异常: shows the loader while the request runs and toasts its error.
 */
public abstract class TipProgressLoadingSubscriber<T> extends DisposableObserver<T> {

    private final IProgressLoader mProgressLoader;

    /**
     * With no loader, only the error toast and the log remain.
     */
    public TipProgressLoadingSubscriber() {
        this(null);
    }

    public TipProgressLoadingSubscriber(IProgressLoader progressLoader) {
        mProgressLoader = progressLoader;
    }

    @Override
    protected void onStart() {
        // DisposableObserver calls onStart once, when the subscription begins.
        if (mProgressLoader != null) {
            mProgressLoader.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // RxJava does not call onComplete after onError, so it is called here to dismiss the
        // loader before the toast appears.
        onComplete();
        XToastUtils.error(e);
        Logger.e(e);
    }

    @Override
    public void onComplete() {
        if (mProgressLoader != null) {
            mProgressLoader.dismissLoading();
        }
    }

    protected abstract void onSuccess(T t);
}
