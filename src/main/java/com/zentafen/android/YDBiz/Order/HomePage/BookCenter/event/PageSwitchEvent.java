/*
 * Posts a new, field-less PageSwitchEvent on the shared RxBus to reach its subscribers.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event;

import com.zentafen.android.commonutils.Utils.RxBus;

public class PageSwitchEvent {
    public static void sendRxBusToSwitchHomeAnim() {
        RxBus.getInstance().send(new PageSwitchEvent());
    }
}
