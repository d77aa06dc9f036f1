/*
 * After a request to delete a saved passenger, code 200 fetches the history list again through the
 * layout. Any other code shows a delete-failure toast, and a network error shows a retry toast.
 */
package com.zentafen.android.business.journey;

import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.ToastUtil;

/**
 * Answer of deleting an earlier passenger: the list is loaded again.
 */
public class DeletePassengerCallback implements HttpRequestListener {

    private final ChangePassengerLayout layout;

    public DeletePassengerCallback(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        // Nothing happens once the host activity is finishing.
        if (layout.isActivityFinishing()) {
            return;
        }
        if (retcode == 200) {
            layout.getHistoryPassengers();
        } else {
            ToastUtil.show("删除失败");
        }
    }

    @Override
    public void onError(int request, Object result) {
        ToastUtil.show("网络不稳定，稍后再试");
    }
}
