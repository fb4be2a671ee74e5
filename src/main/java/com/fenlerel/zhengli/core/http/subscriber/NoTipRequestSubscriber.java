/*
 * Base observer for quiet requests: each value is passed to onSuccess, errors are only logged, and
 * completion does nothing.
 */
package com.fenlerel.zhengli.core.http.subscriber;

import com.xuexiang.xutil.common.logger.Logger;

import io.reactivex.observers.DisposableObserver;

/**
 * 不带错误提示的网络请求订阅: errors are only logged.
 */
public abstract class NoTipRequestSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);
}
