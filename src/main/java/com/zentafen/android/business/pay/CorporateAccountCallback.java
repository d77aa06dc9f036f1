/*
 * Adds the enterprise accounts from the server answer to SelectAccountActivity's accountList and
 * refreshes its adapter. Anything other than an HTTP OK whose ret_code is HTTP_OK and which has a
 * result array is ignored without a message, so the list stays as it was.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the user's enterprise accounts (asked for an order of productType): they join the
 * list below the personal account.
 */
public class CorporateAccountCallback implements HttpRequestTaskListener {

    private final SelectAccountActivity activity;
    private final String productType;

    public CorporateAccountCallback(SelectAccountActivity activity, String productType) {
        this.activity = activity;
        this.productType = productType;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // A transport failure or an empty body leaves nothing to add, and no message is shown.
        if (activity.isFinishing() || rstCode != CommonUtils.HTTP_OK || o == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(o.toString());
            JSONArray list = json.optJSONArray("result");
            if (json.optInt("ret_code") != CommonUtils.HTTP_OK || list == null) {
                return;
            }
            ArrayList<CorporateEntity> accounts = CorporateEntity.parseJSONObject(list);
            if (accounts == null) {
                return;
            }
            for (CorporateEntity account : accounts) {
                // Sets canCheck on every fetched account, then appends it after the entries
                // already in accountList.
                account.canCheck = true;
                activity.accountList.add(account);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
