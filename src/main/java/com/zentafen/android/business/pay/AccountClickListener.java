/*
 * Click handler for one row of the account picker. A selectable account becomes the picker's
 * RESULT_OK result, and the picker closes. The result carries the account's id, department id,
 * name and the whole entity, plus the picker's planeTrainCode.
 */
package com.zentafen.android.business.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.zentafen.android.business.model.CorporateEntity;

/**
 * An account row: that account pays, and the sheet closes with it.
 */
public class AccountClickListener implements View.OnClickListener {

    private final BaseAdapter adapter;
    private final CorporateEntity account;

    public AccountClickListener(BaseAdapter adapter, CorporateEntity account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        // Taps on accounts that cannot be chosen do nothing.
        if (!account.canCheck) {
            return;
        }
        // The row's context is cast to the picker, so the row must sit in a SelectAccountActivity.
        SelectAccountActivity activity = (SelectAccountActivity) v.getContext();
        Intent intent = new Intent();
        intent.putExtra("account_id", account.id);
        intent.putExtra("account_dep_id", account.deptId);
        intent.putExtra("account_name", account.name);
        intent.putExtra("plane_train_code", activity.planeTrainCode);
        intent.putExtra("corporate", account);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
