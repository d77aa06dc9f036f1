/*
 * Requests the user-info endpoint with no parameters and hands the parsed account, or null, to a
 * Callback. Each answer leads to exactly one onAccount call.
 */
package com.zentafen.android.service.account;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Reloads the signed-in user's account (balance, bound card) into BusinessMyEntity.
 */
public class CancelConfirmDialog {

    public interface Callback {
        /**
         * The account, or null when it could not be loaded.
         */
        void onAccount(BusinessMyEntity account);
    }

    public static void requestAccount(final Callback callback) {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // The account stays null when ret_code is not 200, when "result" is missing or
                // when parsing throws. A null answer becomes the text "null", which fails to parse
                // and also gives null.
                BusinessMyEntity account = null;
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject user = json.optJSONObject("result");
                    if (json.optInt("ret_code") == 200 && user != null) {
                        // Both {"result":{"user_info":{…}}} and a flat {"result":{…}} are
                        // accepted; in the flat case the result object itself is parsed as the
                        // account.
                        account = BusinessMyEntity.parseBusinessMyEntity(user.has("user_info") ? user.getJSONObject("user_info") : user);
                    }
                } catch (Exception e) {
                    // stays null
                }
                callback.onAccount(account);
            }
        });
        task.setRequest(ApiUrls.USER_INFO, new HashMap<String, String>());
        task.execute("get");
    }
}
