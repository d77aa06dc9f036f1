// Stand-in for the Le account OAuth SDK's auth-code step. The Le account app is not installed
// here, so the code is asked for through the SDK's web sign-in page; a code it yields goes on to
// the loading screen, which exchanges it through LoginManager.
package com.letv.accountoauth.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.letv.accountoauth.activity.LeLoadingActivity;
import com.letv.accountoauth.activity.OauthLoginLetvAccountActivity;

import java.util.HashMap;

public class AuthCodeHandler {

    /** Request code under which the caller receives the sign-in result. */
    private static final int REQUEST_AUTH_CODE = 2;

    public static void requestAuthCode(Activity activity) {
        activity.startActivityForResult(new Intent(activity, OauthLoginLetvAccountActivity.class), REQUEST_AUTH_CODE);
    }

    public static void handleAuthCode(Context context, String code, HashMap<String, Object> extraParams) {
        Intent intent = new Intent(context, LeLoadingActivity.class);
        intent.putExtra("LE_LOADING_DATA_CODE", code);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
