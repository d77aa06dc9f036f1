package com.zentafen.android.letv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.letv.accountoauth.AccountOauthManager;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.YDConfig;

/**
 * Sign-in with the letv account. It is on only in builds for the letv channel (channel names
 * starting with "letv"); in those builds the launcher hands the main page to start.
 */
public class LetvHelper {

    private static final String LETV_CHANNEL = "letv";
    /**
     * The letv build's sign-in choice (letv account or the app's own sign-in); it takes the
     * target's extras from the intent it is started with.
     */
    private static final String LETV_LOGIN_ACTIVITY = "com.zentafen.android.login.LetvLoginActivity";

    private static boolean enabled;

    public static void init(Context context) {
        enabled = YDConfig.getChannelSource(context).startsWith(LETV_CHANNEL);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Opens the letv account sign-in, with the account chooser first.
     */
    public static void login(Activity activity, AccountOauthManager.LoginListener listener) {
        AccountOauthManager.getInstance().login(activity, "YOUR_APP_ID", "YOUR_APP_SECRET", "user_higher_show", listener, true);
    }

    /**
     * A signed-in user goes straight to the target; otherwise the same intent, extras and all, opens
     * the letv sign-in choice first. The calling screen finishes either way.
     */
    public static void start(Activity activity, Intent intent) {
        if (!ZentafenApplication.getInstance().getYCSharedPreferences().getUserLogin()) {
            intent.setClassName(activity, LETV_LOGIN_ACTIVITY);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
