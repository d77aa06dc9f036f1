/*
 * Loads the user's preferences and fills the activity's one-key order list from the "quick_cars"
 * array. Any non-success answer shows the network error toast and leaves the list as it was. On
 * success the list is cleared, and each array element is mapped to a QuickCarEntity with Gson. The
 * one-key order entry is then made visible, even when the array is empty or missing.
 */
package com.zentafen.android.my;

import android.view.View;

import com.google.gson.Gson;
import com.zentafen.android.R;
import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's preferences: the one-key orders kept ("quick_cars"), whose entry shows once they are
 * read.
 */
class PreferencesCallback implements HttpRequestTaskListener {

    private final MyPreferenceActivity activity;

    PreferencesCallback(MyPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        JSONObject result = null;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            // Both HTTP 200 and ret_code 200 are required; otherwise result stays null.
            if (rstCode == 200 && json.optInt("ret_code") == 200) {
                result = json.optJSONObject("result");
                // A success answer without a result object still counts as success and yields an
                // empty list.
                if (result == null) {
                    result = new JSONObject();
                }
            }
        } catch (Exception e) {
            // unreadable answer
        }
        if (result == null) {
            activity.showToast(activity.getString(R.string.net_error));
            return;
        }
        // Cleared only after success, so a failed request keeps the earlier orders.
        activity.quickCars.clear();
        JSONArray cars = result.optJSONArray("quick_cars");
        Gson gson = new Gson();
        // The null check sits in the loop condition, so a missing "quick_cars" array runs the loop
        // zero times.
        for (int i = 0; cars != null && i < cars.length(); i++) {
            activity.quickCars.add(gson.fromJson(cars.optJSONObject(i).toString(), QuickCarEntity.class));
        }
        activity.setViewVisibility(activity.onekeyOrderLayout, View.VISIBLE);
    }
}
