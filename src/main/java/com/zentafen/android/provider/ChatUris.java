/*
 * Holds the content URI of chat_table under the message provider's authority.
 */
package com.zentafen.android.provider;

import android.net.Uri;

/**
 * 聊天消息表（MessageProvider 的 chat_table）的地址。
 */
public class ChatUris {

    public static final Uri CONTENT_URI = Uri.parse("content://com.zentafen.android.providers.message/chat_table");
}
