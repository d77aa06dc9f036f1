/*
 * Event bus keyed by tag. register adds a listener under a tag at most once and unregister removes
 * it. post snapshots the tag's listeners under the lock, then delivers on the main looper.
 * Listeners are typed Object; at delivery only DataCallback and RefreshListener instances are
 * called, and others are skipped without notice.
 */
package com.zentafen.android.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 tag 分发的事件总线：post(data, tag) 在主线程把数据交给为该 tag 注册的
 * DataCallback（onShareDataReady）或 RefreshListener（onRefresh）。
 */
public class EventBus2 {

    private static final EventBus2 instance = new EventBus2();

    private final Map<String, List<Object>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus2 getInstance() {
        return instance;
    }

    /**
     * A listener already under this tag (by equals) is not added again, so a double register still
     * gives one delivery.
     */
    public synchronized void register(Object listener, String tag) {
        List<Object> list = listeners.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(tag, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(Object listener, String tag) {
        List<Object> list = listeners.get(tag);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void post(final Object data, final String tag) {
        final List<Object> targets;
        synchronized (this) {
            List<Object> list = listeners.get(tag);
            // The copy taken under the lock means registrations made after post do not change this
            // delivery; a tag with no listeners posts an empty run.
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        // Delivery is always deferred through the main handler, even when post is called on the
        // main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object l : targets) {
                    // An object implementing both interfaces receives only onShareDataReady.
                    if (l instanceof DataCallback) {
                        ((DataCallback) l).onShareDataReady(data, tag);
                    } else if (l instanceof RefreshListener) {
                        ((RefreshListener) l).onRefresh(data, tag);
                    }
                }
            }
        });
    }
}
