/*
 * Handles the answer that lists the company accounts on SwithAccountActivity. The loading dialog
 * closes first. On ret_code 200 the parsed accounts are appended to corporates and the adapter
 * redraws; otherwise a toast shows ret_msg or the general failure text.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the company accounts: they join the list below the user's own account.
 */
public class CorporateListListener implements HttpRequestTaskListener {

    private final SwithAccountActivity activity;

    public CorporateListListener(SwithAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // The dialog is dismissed before the finishing check so that it does not outlive a closing
        // screen.
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") == 200) {
                ArrayList<CorporateEntity> list = CorporateEntity.parseJSONObject(json.optJSONArray("result"));
                // A null parse result adds nothing but still counts as success, so no toast
                // appears.
                if (list != null) {
                    activity.corporates.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            activity.showToast(json.optString("ret_msg", "获取企业账户失败"));
        } catch (Exception e) {
            activity.showToast("获取企业账户失败");
        }
    }
}
