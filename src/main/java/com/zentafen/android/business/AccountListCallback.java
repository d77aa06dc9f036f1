/*
 * Handles the enterprise account list answer for SelectAccountActivity. It dismisses the progress
 * dialog and drops the answer if the screen is finishing. Otherwise it reads the result array when
 * both the HTTP code and ret_code equal CommonUtils.HTTP_OK. Each parsed account gets an inflated
 * row in the activity's container, checked when its id equals selectedAccountId, and a tap on the
 * row returns account_id and account_name with RESULT_OK.
 */
package com.zentafen.android.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the enterprise account list: adds a row per account below the personal one; a tap
 * chooses that account.
 */
public class AccountListCallback implements ApiRequestTask.TaskListener {

    private final SelectAccountActivity activity;

    public AccountListCallback(SelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        ProgressDialogUtils.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        JSONArray list = null;
        if (code == CommonUtils.HTTP_OK && result != null) {
            try {
                JSONObject json = new JSONObject(result);
                if (json.optInt("ret_code") == CommonUtils.HTTP_OK) {
                    list = json.optJSONArray("result");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A bad HTTP code, a null or non-JSON body, a ret_code other than HTTP_OK or a missing
        // result array all end here with the same toast.
        if (list == null) {
            activity.showToast("获取企业账户失败");
            return;
        }
        ArrayList<CorporateEntity> accounts = CorporateEntity.parseJSONObject(list);
        // A null parse result adds no rows and shows no message.
        if (accounts == null) {
            return;
        }
        for (final CorporateEntity account : accounts) {
            View item = activity.getLayoutInflater().inflate(R.layout.select_account_item, null);
            ((TextView) item.findViewById(R.id.name)).setText(account.name);
            item.findViewById(R.id.check).setBackgroundResource(
                    activity.selectedAccountId == account.id ? R.drawable.duigou_white : R.drawable.duigou_white_2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // account.id is cast to int so this extra has the same type as the personal
                    // row's 0.
                    intent.putExtra("account_id", (int) account.id);
                    intent.putExtra("account_name", account.name);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
            activity.container.addView(item);
        }
    }
}
