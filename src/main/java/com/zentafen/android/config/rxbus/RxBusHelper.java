package com.zentafen.android.config.rxbus;

import android.util.Pair;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Posts tagged events (tag, value) to whoever subscribed to the bus under that tag.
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

    /** The values posted under the tag, for the part that waits on them. */
    public Observable<Object> toObservable(final String tag) {
        return bus.ofType(Pair.class).filter(new Func1<Pair, Boolean>() {
            @Override
            public Boolean call(Pair event) {
                return tag.equals(event.first);
            }
        }).map(new Func1<Pair, Object>() {
            @Override
            public Object call(Pair event) {
                return event.second;
            }
        });
    }
}
