/*
 * Handles the server's answer to deleting a one-key order. On success it removes the tile at the
 * remembered position, then its home screen shortcut, then redraws the grid. On any failure it
 * shows a toast instead. In both cases it closes the loading dialog and clears the activity's
 * deleting flag.
 */
package com.zentafen.android.my;

import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * A deleted one-key order leaves the grid, and its home screen shortcut goes with it.
 */
class DeleteCarCallback implements HttpRequestTaskListener {

    private final OneKeyOrderCarListActivity activity;
    private final int position;

    DeleteCarCallback(OneKeyOrderCarListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        // Cleared before anything else, so another delete can start even when this one fails.
        activity.deleting = false;
        boolean done = false;
        try {
            // Success needs both HTTP 200 and an envelope ret_code of 200; an unparsable body
            // leaves done false.
            done = rstCode == 200 && new JSONObject(String.valueOf(o)).optInt("ret_code") == 200;
        } catch (Exception e) {
            // unreadable answer
        }
        // Guards against the list having shrunk since the dialog was opened, e.g. a reload that
        // left fewer tiles than position + 1.
        if (!done || position >= activity.carList.size()) {
            activity.showToast("删除失败，请稍后重试");
            return;
        }
        // The removed entity is passed on so the shortcut built for that same order is removed,
        // and the grid is redrawn only after both steps.
        QuickCarEntity entity = activity.carList.remove(position);
        activity.removeShortcut(entity);
        activity.refreshList();
    }
}
