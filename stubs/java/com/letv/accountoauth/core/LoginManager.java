// Stand-in for the Le account OAuth SDK's token exchange. There is no Le account server here, so
// each login answers its listener, on the main thread, that it failed.
package com.letv.accountoauth.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LoginManager {

    public static void loginWithCode(Context context, String code, LoginListener listener) {
        fail(listener);
    }

    public static void loginWithCachedAccount(Context context, String uid, String accessToken, String refreshToken,
                                              LoginListener listener) {
        fail(listener);
    }

    private static void fail(final LoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailure("Le account server not reachable");
            }
        });
    }

    public interface LoginListener {

        void onLoginFailure(String message);
    }
}
