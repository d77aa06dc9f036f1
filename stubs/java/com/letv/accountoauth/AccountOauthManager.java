// Stand-in for the Le account OAuth SDK manager: keeps the caller's client id, scope and listener
// and opens the sign-in screens; no Le account can actually sign in here (see AuthCodeHandler).
package com.letv.accountoauth;

import android.app.Activity;
import android.content.Intent;

import com.letv.accountoauth.activity.AccountControlActivity;
import com.letv.accountoauth.activity.AccountManagerActivity;

public class AccountOauthManager {

    private static final AccountOauthManager INSTANCE = new AccountOauthManager();

    private String clientId;
    private String scope;
    private LoginListener callback;

    public static AccountOauthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a sign-in. With showAccounts the account chooser opens first (cached accounts and a
     * link to another sign-in); otherwise the sign-in itself starts.
     */
    public void login(Activity activity, String appId, String appSecret, String scope, LoginListener listener,
                      boolean showAccounts) {
        this.clientId = appId;
        this.scope = scope;
        this.callback = listener;
        activity.startActivity(new Intent(activity,
                showAccounts ? AccountManagerActivity.class : AccountControlActivity.class));
    }

    public LoginListener getCallback() {
        return callback;
    }

    public String getClientId() {
        return clientId;
    }

    public String getScope() {
        return scope;
    }

    public interface LoginListener {

        void onCancel();
    }
}
