/*
 * Builds the form field map for a chat message, keying session, user class, message type and
 * content by their wire names, and returns whatever Utils.checkedParams makes of it.
 */
package com.zentafen.android.apilib.service.chat;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

/**
 * Description: 聊天的参数生成
 */
class ChatParamsMaker {

    public static HashMap<String, Object> getChatParams(String sessionId, String userClass,
                                                   String msgType, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("session_id", sessionId);
        params.put("user_class", userClass);
        params.put("msg_type", msgType);
        params.put("content", content);
        return Utils.checkedParams(params);
    }



}
