package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/** Stand-in for XHttp2's SimpleCallBack: an Observer for CustomRequest.call results. */
public abstract class SimpleCallBack<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(ApiException e);

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.handle(e));
    }

    @Override
    public void onComplete() {
    }
}
