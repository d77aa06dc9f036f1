/*
 * Carries an RxBus event made of an optional payload and an action string; the market screens post
 * it with action toDiscover.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MarketCenter;

/**
 * RxBus：发现页跳转事件
 */

public class DiscoveryEvent {
    public static class RespEvent {
        public Object object;
        public String action;

        public RespEvent(Object object, String action) {
            this.object = object;
            this.action = action;
        }
    }
}
