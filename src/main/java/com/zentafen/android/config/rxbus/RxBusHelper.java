package com.zentafen.android.config.rxbus;

import android.util.Pair;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Posts tagged events (tag, value) to whoever subscribed to the bus.
 */
public class RxBusHelper {

    private static final RxBusHelper INSTANCE = new RxBusHelper();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBusHelper getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object value) {
        bus.onNext(new Pair<String, Object>(tag, value));
    }
}
