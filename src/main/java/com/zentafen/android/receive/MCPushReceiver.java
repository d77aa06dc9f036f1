/*
 * Listens for broadcasts from a push component and relays pushed messages into the app. A
 * received-message broadcast has its "message" extra passed to dispatchPushMessage. When that text
 * is non-empty, it is re-sent through the application's sendLocalBroadcast under an app action,
 * with the text in "new_push_content". A connection-status broadcast is only logged.
 */
package com.zentafen.android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.LogUtils;

public class MCPushReceiver extends BroadcastReceiver {

    private static final String logTag = MCPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.debug(logTag, "action : " + action);

        // Actions other than these two are logged above and otherwise ignored.
        if (action.equals("com.zentafen.component.groundhog.RECEIVED_MESSAGE")) {
            Bundle bundle = intent.getExtras();
            String message = bundle.getString("message");
            dispatchPushMessage(context, message);
        } else if (action.equals("com.zentafen.component.groundhog.CONNECTION_STATUS")) {
            boolean status = intent.getBooleanExtra("status", false);
            LogUtils.debug(logTag, "Connection status is : " + status);
        }
    }

    /**
     * 将收到的推送内容转发给应用内部处理
     */
    private void dispatchPushMessage(Context context, String receiveMsg) {

        LogUtils.debug(logTag, "receiveMsg:" + receiveMsg);
        // Null or empty text ends here with no broadcast.
        if (!TextUtils.isEmpty(receiveMsg)) {

            Intent intent = new Intent();
            intent.setAction("com.zentafen.android.new.push.message.action");
            intent.putExtra("new_push_content", receiveMsg);
            ZentafenApplication.getInstance().sendLocalBroadcast(intent);

        }
    }
}
