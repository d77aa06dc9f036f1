/*
 * Process-wide event bus: one lazily created instance wraps a single subject. send pushes an
 * object to everyone currently subscribed through toObserverable.
 */
package com.zentafen.android.commonutils.Utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 进程内事件总线：send 发出的对象会交给所有 toObserverable 的订阅者。
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * SerializedSubject serialises onNext calls made from different threads. PublishSubject
     * delivers only events sent after a subscription starts, with no replay.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    /**
     * Double-checked locking. It relies on instance being volatile to publish a fully constructed
     * bus.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
