/*
 * Parses the balance answer and, only when ret_code is 200, writes the amount to the activity's
 * balance field, the cached user info and the money text. Any other code, a parse error or a
 * non-numeric amount leaves all three as they were.
 */
package com.zentafen.android.business.journey;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Answer of the balance: it is kept and shown.
 */
public class BalanceListener implements HttpRequestTaskListener {

    private final AccountActivity activity;

    public BalanceListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") != 200) {
                return;
            }
            Object result = json.opt("result");
            // For example {"result":{"amount":"12.5"}} and {"result":12.5} both give "12.5". A
            // missing result becomes the text "null", which parseDouble rejects.
            String amount = result instanceof JSONObject ? ((JSONObject) result).optString("amount", null) : String.valueOf(result);
            if (amount != null) {
                // Parsing comes first, so a bad amount throws before the cache or the text change.
                activity.balance = Double.parseDouble(amount);
                BusinessMyEntity.getUserInfo().amount = amount;
                activity.moneyText.setText(String.valueOf(CommonUtils.formatMoney(activity.balance)));
            }
        } catch (Exception e) {
            // the balance shown stays
        }
    }
}
