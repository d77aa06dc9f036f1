/*
 * Takes the company-accounts answer on the account switching screen. Each company entry becomes an
 * AccountInfo with its name and corporate id, is added to the end of the activity's account list,
 * and the adapter is told to redraw. Failures show a toast. The progress dialog is closed first in
 * every case.
 */
package com.zentafen.android.business.ordercar;

import com.zentafen.android.business.model.AccountInfo;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the company accounts: each joins the list below the personal account.
 */
public class LoadAccountsCallback implements ApiRequestTask.TaskListener {

    private final SwithAccountActivity activity;

    public LoadAccountsCallback(SwithAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // The dialog is dismissed before the finishing check, so it is closed even when the screen
        // is going away.
        ProgressDialogUtils.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // Both the HTTP code and the body's ret_code must be 200. Otherwise the server's
            // ret_msg is shown, or the default text when ret_msg is absent.
            if (code == 200 && json.optInt("ret_code") == 200) {
                ArrayList<CorporateEntity> corporates = CorporateEntity.parseJSONObject(json.optJSONArray("result"));
                if (corporates != null) {
                    for (CorporateEntity corporate : corporates) {
                        AccountInfo account = new AccountInfo();
                        account.setName(corporate.name);
                        account.setCorporateId(corporate.id);
                        activity.accountList.add(account);
                    }
                    activity.accountAdapter.notifyDataSetChanged();
                }
                // A success whose list does not parse returns quietly, without a toast.
                return;
            }
            activity.showToast(json.optString("ret_msg", "获取企业账户失败"));
        } catch (Exception e) {
            activity.showToast("获取企业账户失败");
        }
    }
}
