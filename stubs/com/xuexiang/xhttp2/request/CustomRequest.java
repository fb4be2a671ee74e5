package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in for XHttp2's CustomRequest: Retrofit services over XHttpSDK's client and base URL. */
public class CustomRequest {

    /** Uses the base URL and interceptors current at this call. */
    public <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(XHttpSDK.getBaseUrl())
                .client(XHttpSDK.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /** Runs on the io scheduler, delivers on the main thread, errors as ApiException. */
    public <T> Observable<T> call(Observable<T> observable) {
        return observable
                .onErrorResumeNext((Function<Throwable, Observable<T>>) e -> Observable.error(ApiException.handle(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
