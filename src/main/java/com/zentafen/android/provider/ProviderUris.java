/*
 * Holds the content URI of notice_table under the message provider's authority.
 */
package com.zentafen.android.provider;

import android.net.Uri;

/**
 * 通知消息表（MessageProvider 的 notice_table）的地址。
 */
public class ProviderUris {

    public static final Uri noticeUri = Uri.parse("content://com.zentafen.android.providers.message/notice_table");
}
