package com.zentafen.android.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.sharelib.utils.Constants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays by WeChat, or tops up the balance when there is no order: the server makes the prepay order
 * (/user/charge, method 2; accountAmount is the part the balance pays beside it) and the WeChat
 * client pays it; its answer comes back through WXPayEntryActivity, with "from" (the paying screen)
 * as extData. Without WeChat on the phone the caller hears -1 at once. Results on the main thread:
 * 0 paid, -2 cancelled, -1 failed.
 */
public class WeChatPayUtil {

    public interface PayCallback {
        void onPayResult(int resultCode, String message);
    }

    private static final String METHOD_WECHAT = "2";

    /** The callback of the payment the WeChat client has. */
    private static PayCallback pending;

    public static void pay(Context context, float amount, String orderId, PayCallback callback, String from) {
        pay(context, amount, 0, orderId, callback, from, null, null);
    }

    public static void pay(Context context, float amount, float accountAmount, String orderId, PayCallback callback,
                           String from) {
        pay(context, amount, accountAmount, orderId, callback, from, null, null);
    }

    /** desc and subdesc describe the top-up offered by a page. */
    public static void pay(Context context, float amount, String orderId, PayCallback callback, String from,
                           String desc, String subdesc) {
        pay(context, amount, 0, orderId, callback, from, desc, subdesc);
    }

    private static void pay(Context context, float amount, float accountAmount, String orderId,
                            final PayCallback callback, final String from, String desc, String subdesc) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.getWechatAppId(), false);
        if (!api.isWXAppInstalled()) {
            callback.onPayResult(-1, "您尚未安装微信客户端，请安装后重试");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", String.valueOf(amount));
        params.put("account_amount", String.valueOf(accountAmount));
        params.put("method", METHOD_WECHAT);
        params.put("action", orderId == null || orderId.length() == 0 ? "2" : "1");
        params.put("order_id", orderId == null ? "" : orderId);
        if (desc != null) {
            params.put("desc", desc);
            params.put("subdesc", subdesc == null ? "" : subdesc);
        }
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                GetPrepayIdResult prepay = null;
                String msg = "支付失败";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    msg = json.optString("ret_msg", msg);
                    JSONObject result = json.optJSONObject("result");
                    if (json.optInt("ret_code") == 200 && result != null) {
                        prepay = GetPrepayIdResult.parseJson(result);
                    }
                } catch (Exception e) {
                    // no answer of the server
                }
                if (prepay == null) {
                    callback.onPayResult(-1, msg);
                    return;
                }
                PayReq request = new PayReq();
                request.appId = prepay.getAppId();
                request.partnerId = prepay.getPartnerId();
                request.prepayId = prepay.getPrepayId();
                request.packageValue = prepay.getPackageValue();
                request.nonceStr = prepay.getNonceStr();
                request.timeStamp = String.valueOf(prepay.getTimeStamp());
                request.sign = prepay.getSign();
                request.extData = from;
                pending = callback;
                api.registerApp(prepay.getAppId());
                if (!api.sendReq(request)) {
                    pending = null;
                    callback.onPayResult(-1, "调用微信支付失败");
                }
            }
        });
        task.setRequest(WebUrls.BASE_URL + "/user/charge", params);
        task.execute("post");
    }

    /** The WeChat client's answer (errCode 0 paid, -2 cancelled) to the payment it had. */
    static void onPayResp(int errCode, String errStr) {
        PayCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onPayResult(errCode == 0 || errCode == -2 ? errCode : -1, errStr);
        }
    }
}
