package com.zentafen.android.my.share;

import android.app.Activity;

/**
 * WeChat sharing for the web pages (scene 1 a chat, 2 the moments).
 */
public class WxShareHelper extends WeChatShare {

    public WxShareHelper(Activity activity) {
        super(activity, null);
    }
}
