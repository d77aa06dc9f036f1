/*
 * Loads the user's one-key orders into the activity's grid list. A tile that adds a new order is
 * always appended last. On failure it shows the network error toast and leaves the list alone. It
 * always clears the activity's loading flag. It closes the loading dialog only when the request
 * was started with one.
 */
package com.zentafen.android.my;

import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's one-key orders, shown in the grid with the tile that adds one at the end.
 */
class QuickCarCallback implements HttpRequestTaskListener {

    private final OneKeyOrderCarListActivity activity;
    /**
     * True when the request showed a loading dialog, so dismissing is skipped on quiet reloads.
     */
    private final boolean dialog;

    QuickCarCallback(OneKeyOrderCarListActivity activity, boolean dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (dialog) {
            LoadingDialogUtil.dismissLoading();
        }
        // Reset before parsing, so a failed answer still lets the next load start.
        activity.loading = false;
        JSONArray cars = null;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (rstCode == 200 && json.optInt("ret_code") == 200) {
                cars = json.optJSONArray("result");
                // A success answer without an array gives an empty list, so the grid shows only
                // the add tile.
                if (cars == null) {
                    cars = new JSONArray();
                }
            }
        } catch (Exception e) {
            // unreadable answer
        }
        if (cars == null) {
            activity.showToast(activity.getString(com.zentafen.android.R.string.net_error));
            return;
        }
        // Cleared only on success, so positions held by delete dialogs index into this rebuilt
        // list.
        activity.carList.clear();
        activity.carList.addAll(QuickCarEntity.fromJsonArray(cars, true));
        QuickCarEntity add = new QuickCarEntity();
        add.isAddEntrance = true;
        // Added after the real orders, so for three orders the add tile sits at position 3.
        activity.carList.add(add);
        activity.refreshList();
    }
}
