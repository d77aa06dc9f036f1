/*
 * Shows a confirmation dialog for one driver and, on 确认, posts the order id and driver id to the
 * decision endpoint. The constructor casts its context, so it has to be a UserDecideActivity.
 * decide is static and takes the activity and order directly, so it can run without a dialog. On a
 * 200 ret_code, control passes to requestOrderState; on any other outcome the waiting dialog
 * closes and an error dialog shows the reason.
 */
package com.zentafen.android.business.ordercar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.fragment.UserDecideCarListAdapter;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks to confirm the chosen driver (name, car, distance, price); confirming sends the choice and
 * waits for the order to get that driver.
 */
public class ConfirmDialog {

    private final UserDecideActivity activity;
    private final UserDecideCarListAdapter.AdapterType adapterType;
    private final BOrderEntity order;
    private AlertDialog dialog;

    public ConfirmDialog(Context context, UserDecideCarListAdapter.AdapterType adapterType, BOrderEntity order) {
        // A context that is not a UserDecideActivity throws ClassCastException here.
        this.activity = (UserDecideActivity) context;
        this.adapterType = adapterType;
        this.order = order;
    }

    public void showDriver(UserDecideData data, int index) {
        if (data == null) {
            return;
        }
        // The brand is shown when present and the car type only when the brand is empty, separated
        // from the name by two spaces.
        StringBuilder text = new StringBuilder(data.getName()).append("  ").append(
                TextUtils.isEmpty(data.getBrand()) ? data.getCar_type() : data.getBrand());
        // Distance appears only for the Recent list, with one decimal, so 2.34 becomes 2.3.
        if (adapterType == UserDecideCarListAdapter.AdapterType.Recent) {
            text.append("\n距您").append(String.format("%.1f", data.getCarDistance())).append("公里");
        }
        // A price of zero or less is left out of the message.
        if (data.getPrice() > 0) {
            text.append("\n起步价").append(data.getPrice()).append("元");
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("确认选择该司机")
                .setMessage(text.toString())
                .setNegativeButton("再看看", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // decide sends order.driverId, not the shown data, so the caller has to
                        // set the driver on order before this dialog is confirmed.
                        decide(activity, order);
                    }
                })
                .show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the chosen driver (order.driverId) of the order; then the order's state is followed
     * until the driver has it.
     */
    public static void decide(final UserDecideActivity activity, final BOrderEntity order) {
        activity.showLoadingDialog();
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                if (activity.isFinishing()) {
                    return;
                }
                String message = "选择司机失败，请重试";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    if (json.optInt("ret_code") == 200) {
                        // Success shows no message here; requestOrderState takes over with the
                        // order id.
                        activity.requestOrderState(order.serviceOrderId);
                        return;
                    }
                    message = json.optString("ret_msg", message);
                } catch (Exception e) {
                    // no answer of the backend
                }
                // On failure, the waiting dialog is closed, if there is one, before the error
                // dialog appears.
                if (activity.waitingDialog != null) {
                    activity.waitingDialog.dismiss();
                }
                activity.showErrorDialog(message);
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(order.serviceOrderId));
        params.put("driver_id", String.valueOf(order.driverId));
        task.setRequest(WebUrls.BASE_URL + "/order/decisiondriver", params);
        task.execute("post");
    }
}
