/*
 * Starts WeChat payments for three flows: a recharge, an order payment and a newer order payment
 * keyed by user and third-party order id. Each static method checks its input and network state,
 * then asks PaymentServiceImpl for a prepay bean. In the service callback it builds a PayReq from
 * that bean and hands it to the WeChat app through IWXAPI. Outcomes go to the caller's
 * YDPaySDKCallback as onSuccess or onFail, with a numeric code, a message, a transaction id string
 * and the bean's data. The methods share only the static pay type, channel and app id, which are
 * read each time a request is built.
 */
package com.zentafen.android.pay.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.RechargeBean;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.pay.R;

public class WXPayUtil {
    private static final String TAG = com.zentafen.android.pay.utils.WXPayUtil.class.getName();
    /**
     * Created lazily by getInstance; the payment methods are static and do not use it.
     */
    static com.zentafen.android.pay.utils.WXPayUtil mWXPayUtil;
    /**
     * Sent as a string in the pay-type argument position of every service call below, so changing
     * it changes what all three flows send.
     */
    public static int PAY_TYPE_WPAY = 102;
    /**
     * Sent as the channel string to all three service calls.
     */
    public static int PAY_CHANNEL = 180003;
    /**
     * Used to create the IWXAPI and to register the app before each sendReq; the PayReq itself
     * carries the bean's appId, not this value.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    private WXPayUtil() {
    }

    public static com.zentafen.android.pay.utils.WXPayUtil getInstance() {
        if (mWXPayUtil == null) {
            mWXPayUtil = new com.zentafen.android.pay.utils.WXPayUtil();
        }
        return mWXPayUtil;
    }

    /**
     * Recharges the given amount through WeChat. A non-positive amount or a missing network ends
     * here with only a toast, so the callback is never called in those cases; otherwise a progress
     * dialog stays open until the service answers.
     */
    public static void paying2RechargeInWX(final Context mContext, float money, String coupons_id, final YDPaySDKCallback mWXCallBack, final String paySignBackMsg, String third_order_id, String siteId, String notify_url, String billid) {
        if (money <= 0.0F) {
            YDToastUtils.toastMsg(mContext, R.string.error_amount);
        } else {
            // A null coupon is sent as an empty string so the service always receives a value.
            if (coupons_id == null) {
                coupons_id = "";
            }

            if (!NetUtil.isNetAvaliable(mContext)) {
                YDToastUtils.toastMsg(mContext, R.string.net_error);
            } else {
                // Shown before the request and closed in both onNext and onError, so every answer
                // from the service dismisses it.
                YDProgress.showProgress(mContext, "数据提交中，请稍候");
                String url = String.valueOf(PAY_TYPE_WPAY);
                String channel = String.valueOf(PAY_CHANNEL);
                // The amount is sent as the float's string form, e.g. 12.5F becomes "12.5" and 10F
                // becomes "10.0"; the trailing empty string fills the last text argument.
                PaymentServiceImpl.getInstance().recharge(coupons_id, url, String.valueOf(money), channel, siteId, third_order_id, notify_url, billid, "", new RequestCallBack<RechargeBean>(TAG) {
                    public void onNext(BaseResult<RechargeBean> result) {
                        int retCode = result.getRetCode();
                        String msg = result.getRetMsg();
                        RechargeBean bean = result.getResult();
                        YDProgress.closeProgress();
                        // Only retCode 200 leads to a WeChat request; any other code is reported
                        // as -201 through onFail.
                        if (retCode == 200) {
                            // The IWXAPI is built and registered with APP_ID inside each
                            // successful answer, so every payment uses a fresh handle.
                            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, com.zentafen.android.pay.utils.WXPayUtil.APP_ID, false);
                            api.registerApp(com.zentafen.android.pay.utils.WXPayUtil.APP_ID);
                            // Without the WeChat app the flow stops with code -200, still passing
                            // the server's transaction id and data so the caller can trace the
                            // created recharge.
                            if (!api.isWXAppInstalled()) {
                                mWXCallBack.onFail(-200, "您的微信版本过低，不支持微信支付", String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                                return;
                            }

                            // All payment fields come from the server's bean; timeStamp is stored
                            // as text because the PayReq field is a string, e.g. 1234 becomes
                            // "1234".
                            PayReq request = new PayReq();
                            request.appId = bean.getAppId();
                            request.partnerId = bean.getPartnerId();
                            request.prepayId = bean.getPrepayId();
                            request.packageValue = bean.getPackageValue();
                            request.nonceStr = bean.getNonceStr();
                            request.timeStamp = String.valueOf(bean.getTimestamp());
                            request.sign = bean.getSign();
                            // The caller's text rides in extData, which WeChat hands back with its
                            // pay response.
                            request.extData = paySignBackMsg;
                            // sendReq reports whether the request reached WeChat, not whether the
                            // payment completed, so onSuccess here means the WeChat pay screen was
                            // launched, not the final payment result.
                            if (api.sendReq(request)) {
                                mWXCallBack.onSuccess(String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                                Logger.eSuper("AccountActivity", "success");
                            } else {
                                mWXCallBack.onFail(-204, "调用失败", String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                                Logger.eSuper("AccountActivity", "fail");
                            }
                        } else {
                            // The bean may be absent on a failed answer, so the transaction id
                            // falls back to "0" and the data to "".
                            mWXCallBack.onFail(-201, "您尚未安装微信客户端，请安装后重试", bean != null ? String.valueOf(bean.getRet_recharge_transaction_id()) : "0", bean != null ? bean.getData() : "");
                        }

                    }

                    // Network or parse errors close the progress dialog first, let the base
                    // callback handle the error, then report -1 with "0" and "".
                    public void onError(Throwable e) {
                        YDProgress.closeProgress();
                        super.onError(e);
                        mWXCallBack.onFail(-1, "网络异常,请稍候再试", "0", "");
                    }
                });
            }
        }
    }

    /**
     * Pays an order with a total and an amount to pay, both sent as float strings. Same checks and
     * WeChat hand-off as paying2RechargeInWX, except that no progress dialog is shown and empty
     * strings fill the second and last arguments of payOrder.
     */
    public static void payOrderInWX(final Context mContext, float money, float paymoney, String coupons_id, final YDPaySDKCallback mWXCallBack, final String paySignBackMsg) {
        if (money <= 0.0F) {
            YDToastUtils.toastMsg(mContext, R.string.error_amount);
        } else {
            if (coupons_id == null) {
                coupons_id = "";
            }

            if (!NetUtil.isNetAvaliable(mContext)) {
                YDToastUtils.toastMsg(mContext, R.string.net_error);
            } else {
                String url = String.valueOf(PAY_TYPE_WPAY);
                String channel = String.valueOf(PAY_CHANNEL);
                PaymentServiceImpl.getInstance().payOrder(coupons_id, "", String.valueOf(money), String.valueOf(paymoney), url, channel, "", new RequestCallBack<RechargeBean>(TAG) {
                    public void onNext(BaseResult<RechargeBean> result) {
                        int retCode = result.getRetCode();
                        String msg = result.getRetMsg();
                        RechargeBean bean = result.getResult();
                        // Same code mapping as the recharge flow: 200 continues to WeChat, -200
                        // when the app is missing, -204 when sendReq fails, -201 for any other
                        // server code.
                        if (retCode == 200) {
                            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, com.zentafen.android.pay.utils.WXPayUtil.APP_ID, false);
                            api.registerApp(com.zentafen.android.pay.utils.WXPayUtil.APP_ID);
                            if (!api.isWXAppInstalled()) {
                                mWXCallBack.onFail(-200, "您的微信版本过低，不支持微信支付", String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                                return;
                            }

                            PayReq request = new PayReq();
                            request.appId = bean.getAppId();
                            request.partnerId = bean.getPartnerId();
                            request.prepayId = bean.getPrepayId();
                            request.packageValue = bean.getPackageValue();
                            request.nonceStr = bean.getNonceStr();
                            request.timeStamp = String.valueOf(bean.getTimestamp());
                            request.sign = bean.getSign();
                            request.extData = paySignBackMsg;
                            if (api.sendReq(request)) {
                                mWXCallBack.onSuccess(String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                                Logger.eSuper("AccountActivity", "success");
                            } else {
                                mWXCallBack.onFail(-204, "调用失败", String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                                Logger.eSuper("AccountActivity", "fail");
                            }
                        } else {
                            mWXCallBack.onFail(-201, "您尚未安装微信客户端，请安装后重试", bean != null ? String.valueOf(bean.getRet_recharge_transaction_id()) : "0", bean != null ? bean.getData() : "");
                        }

                    }

                    // Reports -1 with the placeholder id "0" and empty data.
                    public void onError(Throwable e) {
                        super.onError(e);
                        mWXCallBack.onFail(-1, "网络异常,请稍候再试", "0", "");
                    }
                });
            }
        }
    }

    /**
     * Pays an order the server already knows by user and third-party order id, so no amount is
     * sent. isPayZero and is_secret_free let the server's answer finish the payment without
     * opening WeChat.
     */
    public static void payOrderWXNew(final Context mContext, final boolean isPayZero, String user_id, String third_order_id, final boolean is_secret_free, final YDPaySDKCallback mWXCallBack, final String paySignBackMsg) {
        // A null user id is sent as "".
        if (user_id == null) {
            user_id = "";
        }

        if (!NetUtil.isNetAvaliable(mContext)) {
            YDToastUtils.toastMsg(mContext, R.string.net_error);
        } else {
            String url = String.valueOf(PAY_TYPE_WPAY);
            String channel = String.valueOf(PAY_CHANNEL);
            // is_secret_free is sent as "1" or "0", and "wechat" names the pay method.
            PaymentServiceImpl.getInstance().payOrderNew(user_id, third_order_id, channel, url, is_secret_free ? "1" : "0", "wechat", new RequestCallBack<RechargeBean>(TAG) {
                public void onNext(BaseResult<RechargeBean> result) {
                    int retCode = result.getRetCode();
                    String msg = result.getRetMsg();
                    RechargeBean bean = result.getResult();
                    if (retCode == 200) {
                        // isPayZero wins when both flags are set. It reports success with
                        // getRecharge_transaction_id, not the ret_ id used elsewhere, and
                        // "payZero" as the data.
                        if (isPayZero) {
                            mWXCallBack.onSuccess("" + bean.getRecharge_transaction_id(), "payZero");
                            return;
                        }

                        // Reports success with an empty id and "is_secret_free" as data, so
                        // callers can tell the two shortcuts from a WeChat launch by the data
                        // string.
                        if (is_secret_free) {
                            mWXCallBack.onSuccess("", "is_secret_free");
                            return;
                        }

                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, com.zentafen.android.pay.utils.WXPayUtil.APP_ID, false);
                        api.registerApp(com.zentafen.android.pay.utils.WXPayUtil.APP_ID);
                        // Unlike the two older flows, a missing WeChat app is reported here with
                        // -201.
                        if (!api.isWXAppInstalled()) {
                            mWXCallBack.onFail(-201, "您尚未安装微信客户端，请安装后重试", String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                            return;
                        }
                        Log.e("shark", "W4:");
                        Log.e("shark", "W5:");
                        // Built the same way as in the other flows; extData again carries
                        // paySignBackMsg.
                        PayReq request = new PayReq();
                        request.appId = bean.getAppId();
                        request.partnerId = bean.getPartnerId();
                        request.prepayId = bean.getPrepayId();
                        request.packageValue = bean.getPackageValue();
                        request.nonceStr = bean.getNonceStr();
                        request.timeStamp = String.valueOf(bean.getTimestamp());
                        request.sign = bean.getSign();
                        request.extData = paySignBackMsg;
                        if (api.sendReq(request)) {
                            mWXCallBack.onSuccess(String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                            Logger.eSuper("AccountActivity", "success");
                        } else {
                            mWXCallBack.onFail(-204, "调用失败", String.valueOf(bean.getRet_recharge_transaction_id()), bean.getData());
                            Logger.eSuper("AccountActivity", "fail");
                        }
                    } else {
                        // On failure the server's own code and message are forwarded, with the id
                        // always "0"; an empty message is replaced by the net_error string
                        // resource.
                        if (bean != null) {
                            mWXCallBack.onFail(retCode, msg.equals("") ? mContext.getResources().getString(R.string.net_error) : msg, "0", bean.getData());
                        } else {
                            mWXCallBack.onFail(retCode, msg.equals("") ? mContext.getResources().getString(R.string.net_error) : msg, "0", "");
                        }
                    }
                }

                // Reports -1 with "0" and "" after the base callback's handling; this flow
                // involves no progress dialog.
                public void onError(Throwable e) {
                    super.onError(e);
                    mWXCallBack.onFail(-1, "网络异常,请稍候再试", "0", "");
                }
            });
        }
    }
}
