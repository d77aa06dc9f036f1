// Stand-in for the Le account OAuth SDK's web sign-in state check. No Le account session exists
// here, so it always answers "not signed in".
package com.letv.accountoauth.support;

import android.content.Context;

public class LoginStateChecker {

    public static boolean isLoggedIn(Context context) {
        return false;
    }
}
