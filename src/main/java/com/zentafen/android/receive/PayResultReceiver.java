/*
 * Handles the UnionPay plugin's result broadcast. On "success" it routes the user according to the
 * static STATE_FROM, which the screen that starts the payment must set beforehand together with
 * the static order_entry. "fail" and "cancel" only record the outcome. The class also offers a
 * result dialog and two server calls, one that charges the order and one that confirms it. Each
 * server call opens the finished-order screen when the reply's "msg" is "ok", in any letter case.
 * Each helper relies on mContext, which is set only by onReceive.
 */
package com.zentafen.android.receive;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.ui.selectcar.OrderFinished_pay_Activity;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.UPPayUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultReceiver extends BroadcastReceiver {


    private static final String TAG = PayResultReceiver.class.getSimpleName();
    /**
     * These three constants are the only values the success branch compares STATE_FROM against.
     */
    public static final int FROM_ORDER_COMFIRM = 10000;
    public static final int FROM_ORDER_PAY = 10001;
    public static final int FROM_ACCOUNT = 10002;
    /**
     * The order is shared statically between the paying screen, the success branch and both server
     * helpers.
     */
    public static OrderEntry order_entry = new OrderEntry();
    private Context mContext;
    /**
     * This holds one of the PAY_RESULT_* values once a result arrives. Only the dialog's click
     * listener reads it.
     */
    private int STATE_PAY_RESULT = 0;//支付的结果状态
    private final int PAY_RESULT_SUCCESS = 1000;
    private final int PAY_RESULT_FAIL = 1001;
    private final int PAY_RESULT_CANCEL = 1002;
    /**
     * The value is static, so it is shared by all receiver instances. Its initial 0 matches none
     * of the FROM_* constants, so a success then opens nothing.
     */
    public static int STATE_FROM = 0;//由于不同的界面调入不同，STATE_FROM记录不同的状态
    // 在此界面,可以调用银联支付，成功后回调，转向不同的地方
    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is stored so that the helper methods can start activities and show dialogs
        // later.
        mContext = context;
        if (intent.getAction().equals("com.unionpay.uppay.payResult")) {
            String payResult = intent.getStringExtra("PayResult");
            Logger.d(TAG, "收到来自插件的intent:" + payResult);
            // The comparisons against "success", "fail" and "cancel" are case-sensitive, and any
            // other value changes nothing.
            if (payResult.equals("success")) {
                STATE_PAY_RESULT = PAY_RESULT_SUCCESS;
                if (STATE_FROM == FROM_ORDER_COMFIRM) {
                    Intent it = new Intent(mContext, OrderFinished_pay_Activity.class);
                    // NEW_TASK is required because the activity is started from a receiver
                    // context, not from an activity.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (order_entry != null) {
                        // When order_entry is null the screen starts without an order_id extra.
                        it.putExtra("order_id", order_entry.getServiceOrderId());
                    }
                    mContext.startActivity(it);
                }else if (STATE_FROM == FROM_ORDER_PAY){
                    Intent jouneyIntent = new Intent(mContext, HomeActivity.class);
                    jouneyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // HomeActivity receives key "xingchengka" in its extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "xingchengka");
                    jouneyIntent.putExtras(bundle);
                    mContext.startActivity(jouneyIntent);
                }else if (STATE_FROM == FROM_ACCOUNT){
                    jumpAccountActivity();
                }
                //支付成功
            } else if (payResult.equals("fail")) {
                STATE_PAY_RESULT = PAY_RESULT_FAIL;
                //支付失败
            } else if (payResult.equals("cancel")) {
                STATE_PAY_RESULT = PAY_RESULT_CANCEL;
                //取消支付
            }
        }
    }

    // 为显示结果弹出的dialog

    public void showResultDialog(String msg) {
        Logger.d(TAG, "showResultDialog +++  ");
        DialogInterface.OnClickListener clickedOk = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener dismisses the dialog only when it is an AlertDialog.
                if (dialog instanceof AlertDialog) {
                    dialog.dismiss();

                    switch (STATE_PAY_RESULT) {
                        case PAY_RESULT_SUCCESS:
                            break;
                        case PAY_RESULT_CANCEL:
                            break;
                        case PAY_RESULT_FAIL:
                            break;
                    }
                }
            }
        };
        UPPayUtils.showAlertDlg(mContext, "提示", msg, "确定", clickedOk, null, null);
        Logger.d(TAG, "showResultDialog ---  ");
    }

    private void payOrder() {
        // Action 1, the amount and the order id are sent to the charge endpoint.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("action", 1);
        params.put("amount", order_entry.getPayAmount());
        params.put("order_id", order_entry.getServiceOrderId());
        CommonService service_pay = new CommonService(mContext, new CommonService.CommonCallback() {
            public void onCommonSuccess(JSONObject obj) {
                try {
                    String msg;
                    // A missing or null "msg" becomes "", which fails the "ok" test. For example,
                    // "OK" lowercases to "ok" and opens the paid screen, while "" falls back to
                    // the account screen.
                    if (obj.isNull("msg")) {
                        msg = "";
                    } else {
                        msg = obj.getString("msg");
                    }

                    if ("ok".equals(msg.toLowerCase())) {
                        Intent it = new Intent();
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setClass(mContext, OrderFinished_pay_Activity.class);
                        it.putExtra("order_id", order_entry.getServiceOrderId());
                        mContext.startActivity(it);
                    } else {
                        jumpAccountActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, e.getMessage());
                }
            }

            // A failed request is ignored, so the user stays where they are.
            public void onCommonFail(String message) {

            }
        });
        service_pay.setRequestParams("http://open.ride.example/user/charge", params);
        service_pay.setRequestMethod();
        service_pay.start();

    }

    /**
     * This confirms order_entry's order at the server. An "ok" reply, ignoring case, opens
     * OrderFinished_Confirm_Activity, and any other reply opens the account screen. Request
     * failures are only logged.
     */
    private void comfrimOrder() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_entry.getServiceOrderId());
        CommonService service_comfrim = new CommonService(mContext, new CommonService.CommonCallback() {

            @Override
            public void onCommonSuccess(JSONObject obj) {
                try {
                    String msg;
                    // As in payOrder, a missing "msg" is treated as "" and leads to the account
                    // screen.
                    if (obj.isNull("msg")) {
                        msg = "";
                    } else {
                        msg = obj.getString("msg");
                    }

                    if ("ok".equals(msg.toLowerCase())) {
                        Intent it = new Intent();
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setClass(mContext, OrderFinished_Confirm_Activity.class);
                        it.putExtra("order_id", order_entry.getServiceOrderId());
                        mContext.startActivity(it);
                    } else {
                        jumpAccountActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onCommonFail(String message) {
                Logger.e(TAG, message);
            }
        });
        service_comfrim.setRequestMethod();
        service_comfrim.setRequestParams("http://open.ride.example/order/confirm", params);
        service_comfrim.start();
    }

    /**
     * This opens HomeActivity in a new task with key "account". It is shared by the FROM_ACCOUNT
     * success path and by the non-ok replies of both server calls.
     */
    private void jumpAccountActivity() {
        Intent mIntent = new Intent(mContext, HomeActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("key", "account");
        mContext.startActivity(mIntent);
    }
}
