package com.zentafen.android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.zentafen.android.ZentafenApplication;

/**
 * Registers, on the application context, the receivers of this package whose broadcasts are
 * implicit ones, which from Android 8.0 reach only receivers registered at runtime. The app's own
 * broadcasts go to not-exported registrations; the UnionPay result comes from the payment plugin,
 * so that one is exported. The push receivers are registered by the home page itself.
 */
public class ReceiverManager {

    private final Context context = ZentafenApplication.getInstance();

    private final BroadcastReceiver messageReceiver = new MessageBroadcastReceiver();
    private final BroadcastReceiver reloadDataReceiver = new ReloadDataBroadcastReceiver();
    private final BroadcastReceiver updateReceiver = new UpdateBroadcastReceiver();
    private final BroadcastReceiver payResultReceiver = new PayResultReceiver();

    public void register() {
        IntentFilter messageFilter = new IntentFilter();
        messageFilter.addAction("com.zentafen.android.user.logout");
        messageFilter.addAction("com.zentafen.android.action.user.decide.infomation");
        register(messageReceiver, messageFilter, false);

        register(reloadDataReceiver, new IntentFilter("com.zentafen.reload"), false);

        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("com.zentafen.android.share.weibo.access");
        updateFilter.addAction("com.zentafen.android.update.click");
        updateFilter.addAction("com.zentafen.android.update");
        register(updateReceiver, updateFilter, false);

        register(payResultReceiver, new IntentFilter("com.unionpay.uppay.payResult"), true);
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        // From Android 13 (TIRAMISU) a runtime registration must say whether other apps may send
        // to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter,
                    exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        context.unregisterReceiver(messageReceiver);
        context.unregisterReceiver(reloadDataReceiver);
        context.unregisterReceiver(updateReceiver);
        context.unregisterReceiver(payResultReceiver);
    }
}
