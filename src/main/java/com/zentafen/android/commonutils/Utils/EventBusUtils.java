/*
 * Posts events to the default EventBus through one eagerly created instance, so subscribers
 * registered on the default bus receive them.
 */
package com.zentafen.android.commonutils.Utils;

import de.greenrobot.event.EventBus;

/**
 * EventBus 的统一入口
 */
public class EventBusUtils {

    private static final EventBusUtils instance = new EventBusUtils();

    public static EventBusUtils getInstance() {
        return instance;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
