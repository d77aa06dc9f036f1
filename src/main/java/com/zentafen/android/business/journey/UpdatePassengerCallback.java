/*
 * Handles the answer to changing the passenger from the ChangePassengerLayout panel. On ret code
 * 200 it copies the panel's name and phone onto the order and passes them, with the SMS choice and
 * the order, to the panel's callback; then it hides the panel. Other codes and request errors show
 * a toast and leave the panel open.
 */
package com.zentafen.android.business.journey;

import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.ToastUtil;

/**
 * Answer of changing the order's passenger: on success the order carries the new passenger, the
 * host hears of it and the panel hides.
 */
public class UpdatePassengerCallback implements HttpRequestListener {

    private final ChangePassengerLayout layout;

    public UpdatePassengerCallback(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        if (layout.isActivityFinishing()) {
            return;
        }
        if (retcode != 200) {
            ToastUtil.show("修改乘车人失败");
            return;
        }
        // The order may be null; the callback is still called and receives null for it.
        if (layout.order != null) {
            layout.order.passengerName = layout.passengerName;
            layout.order.passengerPhone = layout.passengerPhone;
        }
        if (layout.callBack != null) {
            // Called before hide(), so the host hears of the change while the panel is still
            // shown.
            layout.callBack.onSubmit(layout.passengerName, layout.passengerPhone, layout.smsSelected, layout.order);
        }
        layout.hide();
    }

    @Override
    public void onError(int request, Object result) {
        // Shown on any request error; nothing on the order or panel changes.
        ToastUtil.show("网络不稳定，稍后再试");
    }
}
