package com.xuexiang.rxutil2.rxbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Stand-in for RxUtil2's RxBusUtils: an event bus of PublishSubjects keyed by event name. */
public final class RxBusUtils {
    private static final RxBusUtils INSTANCE = new RxBusUtils();
    private final Map<String, Subject<Object>> mSubjects = new ConcurrentHashMap<>();
    private final Map<String, CompositeDisposable> mSubscriptions = new ConcurrentHashMap<>();

    public static RxBusUtils get() {
        return INSTANCE;
    }

    private Subject<Object> subject(String event) {
        return mSubjects.computeIfAbsent(event, k -> PublishSubject.create().toSerialized());
    }

    /** Receives, on the main thread, events of that name whose value has the given type. */
    public <T> Disposable on(String event, Class<T> type, Consumer<T> consumer) {
        Disposable d = subject(event).ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        mSubscriptions.computeIfAbsent(event, k -> new CompositeDisposable()).add(d);
        return d;
    }

    public void post(String event, Object value) {
        subject(event).onNext(value);
    }

    /** Drops every receiver of that event. */
    public void unregisterAll(String event) {
        CompositeDisposable c = mSubscriptions.remove(event);
        if (c != null) {
            c.dispose();
        }
    }
}
