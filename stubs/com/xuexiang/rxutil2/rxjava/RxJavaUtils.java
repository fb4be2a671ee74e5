package com.xuexiang.rxutil2.rxjava;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Stand-in for RxUtil2's RxJavaUtils: timers on RxJava2, timed and delivered on the main thread. */
public final class RxJavaUtils {

    /** Calls back once after the given number of seconds. */
    public static Disposable delay(long seconds, Consumer<Long> consumer) {
        return Observable.timer(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    public static Disposable delay(long delay, TimeUnit unit, Consumer<Long> consumer, Consumer<Throwable> onError) {
        return Observable.timer(delay, unit, AndroidSchedulers.mainThread()).subscribe(consumer, onError);
    }

    /** Calls back at once and then every period seconds until disposed. */
    public static Disposable polling(long period, Consumer<Long> consumer) {
        return polling(0, period, consumer);
    }

    /**
     * Calls back (with the tick number) after initialDelay seconds and then every period seconds until
     * disposed. Each tick is a plain main-thread timer, so it follows the main looper's clock.
     */
    public static Disposable polling(long initialDelay, long period, Consumer<Long> consumer) {
        return Observable.rangeLong(0, Long.MAX_VALUE)
                .concatMap(i -> Observable.timer(i == 0 ? initialDelay : period, TimeUnit.SECONDS,
                        AndroidSchedulers.mainThread()).map(t -> i))
                .subscribe(consumer);
    }
}
