/*
 * Receives push-channel broadcasts. For a received message, it hands the text to YdMcServiceImpl
 * by starting that service with a YdMcProcessImpl strategy attached. Connection status broadcasts
 * are matched but do nothing.
 */
package com.zentafen.android.Mc;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zentafen.android.commonutils.Utils.Logger;

public class MCPushReceiver extends BroadcastReceiver {

    private static final String TAG = MCPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.d(TAG, "action : " + action);
        if (action.equals("com.zentafen.component.groundhog.RECEIVED_MESSAGE")) {
            Bundle bundle = intent.getExtras();
            String message = bundle.getString("message");
            receiverNewPushMsg(context, message);
        } else if (action.equals("com.zentafen.component.groundhog.CONNECTION_STATUS")) {
            // Connection status changes are not handled
        }
    }

    protected void receiverNewPushMsg(Context context, String msg) {
        Log.i(TAG, "receiveMsg:" + msg);
        // Null or empty messages stop here, so no service is started for them.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.zentafen.android.new.push.message.action");
        intent.putExtra("new_push_content", msg);
        YdMcProcessImpl strategy = new YdMcProcessImpl();
        Bundle bundle = new Bundle();
        // The strategy travels inside the intent as a Serializable extra, so the service gets its
        // own deserialized instance rather than this object.
        bundle.putSerializable("Strategy", strategy);
        intent.putExtras(bundle);
        intent.setComponent(new ComponentName(context, YdMcServiceImpl.class));
        // From Android O, a background app can't start a service with startService, so
        // startForegroundService is used. That service must then call startForeground soon, or the
        // system stops it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

}
