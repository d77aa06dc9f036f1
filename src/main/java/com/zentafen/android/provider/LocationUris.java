/*
 * Holds the content URI of notice_table; CONTENT_URI is that same Uri object under a second name.
 */
package com.zentafen.android.provider;

import android.net.Uri;

/**
 * 通知消息表（MessageProvider 的 notice_table）的地址；写通知后在 CONTENT_URI 上通知变化。
 */
public class LocationUris {

    public static final Uri NOTICE_MESSAGE_URI = Uri.parse("content://com.zentafen.android.providers.message/notice_table");
    public static final Uri CONTENT_URI = NOTICE_MESSAGE_URI;
}
