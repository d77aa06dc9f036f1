/*
 * Click handler for the personal account row. It returns RESULT_OK to the caller of
 * SelectAccountActivity with account_id 0 and the user's name as account_name, then closes that
 * screen. Enterprise rows send the same two extras with their own ids.
 */
package com.zentafen.android.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentafen.android.business.model.UserManager;

/**
 * The personal account row: chosen as the paying account (id 0).
 */
public class AccountItemClickListener implements View.OnClickListener {

    private final SelectAccountActivity activity;
    private final UserManager user;

    public AccountItemClickListener(SelectAccountActivity activity, UserManager user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("account_id", 0);
        intent.putExtra("account_name", user.userName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
