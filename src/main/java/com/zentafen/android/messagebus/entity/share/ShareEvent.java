/*
 * String channel codes, plus a small event object that carries one of them as its type.
 */
package com.zentafen.android.messagebus.entity.share;

public class ShareEvent {

    public static final String SHARE_TYPE_WEIBO = "wb";
    public static final String SHARE_TYPE_WECHAT = "wx";
    public static final String SHARE_TYPE_WECHAT_MOMENTS = "circle";
    public static final String SHARE_TYPE_SMS = "sms";

    /**
     * Holds the code as given; nothing checks it against the constants.
     */
    public static class ShareTypeEvent {
        public String type;

        public ShareTypeEvent(String type) {
            this.type = type;
        }
    }
}
