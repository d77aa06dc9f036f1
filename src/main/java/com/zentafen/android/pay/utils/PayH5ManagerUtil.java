/*
 * Runs an Alipay recharge. It checks the amount and the network, shows a progress dialog, and asks
 * the payment service for a signed order string. That string goes to the Alipay SDK on a worker
 * thread, and the SDK status is then confirmed with the server before the caller hears the result.
 * Control passes from paying2RechargeInAlipay through inAlipayApp, pay, handleResult and
 * dealResponseInAlipay to call_alipay_app, then through mHandler to call_Signature, which uses
 * getSignParams. A static instance is replaced for every payment, and its mCallBack receives every
 * outcome. The static handleResult(Context, String) separately turns SDK status codes into toasts.
 */
package com.zentafen.android.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.RechargeBean;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.pay.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayH5ManagerUtil {

    /**
     * Used as the tag of each RequestCallBack this class creates, while TAG below labels log
     * lines.
     */
    private static final String		NETWORK_TAG					= PayH5ManagerUtil.class
                                                                    .getName();

    private static final String		TAG							= PayH5ManagerUtil.class
                                                                    .getSimpleName();

    private static final int		WAY_PAYING_IN_CREDITCARD_AND_ACCOUNT = 102;	// 信用卡和帐户余额的组合支付方式
    private static final int		WAY_PAYING_IN_CREDITCARD	= 103;			// 信用卡
    private static final int		WAY_PAYING_IN_AMOUNT		= 104;			// 帐户余额
    private static final int		WAY_PAYING_IN_ENTERPRISE	= 105;			// 企业帐户
    private static final int		WAY_PAYING_IN_ALIPAY_AND_ACCOUNT = 106;		// 支付宝和帐户余额的组合支付方式
    private static final int		WAY_RECHARGE_IN_ALIPAY		= 101;			// 支付宝充值帐户
    private static final int		WAY_PAYING_IN_ALIPAYAPP		= 100;			// 支付宝客户端支付
    private static final int		WAY_PAYING_IN_SIGNING_ALIPAY = 1001;		// 签约用户再次支付

    private static final int		METHOD_CREDIT_CARD_PAY		= 13;			// 信用卡支付;
    private static final int		METHOD_ACCOUNT_PAY			= 1;			// 用户帐户支付;
    private static final int		METHOD_SIGNING_ALIAPP_PAY	= 23;			// 用户再次支付
    private static final int		METHOD_RECHARGE_ALIPAY		= 16;			// 支付宝充值

    public static final int			FROM_ORDER_COMFIRM			= 10000;
    public static final int			FROM_ORDER_PAY				= 10001;
    public static final int			FROM_RECHARGE				= 10002;
    private static int				STATE_FROM					= 0;

    private Activity				mActivity;
    private YDPaySDKCallback			mCallBack;

    /**
     * Passed as the recharge argument by paying2RechargeInAlipay; the amount sent to the server is
     * built from the caller's amount instead.
     */
    private static final float		RECHARGE_ACCOUNT_AMOUNT_VALUE = 1f;		// 充值时默认传入的amount值

    /**
     * getInstance creates this on its first call and later returns it whatever activity is passed,
     * while inAlipayApp overwrites it on every payment, so mActivity, mCallBack and mHandler
     * belong to the latest payment.
     */
    private static PayH5ManagerUtil	instance					= null;

	private PayH5ManagerUtil(Activity activity) {
        mActivity = activity;
    }

	public static PayH5ManagerUtil getInstance(Activity activity) {
        if (null == instance) {
            instance = new PayH5ManagerUtil(activity);
        }
        return instance;
    }

    private void setPayCallBack(YDPaySDKCallback callBack) {
        mCallBack = callBack;
    }

	/**
	 * Fixes payWay to 101, the only value handleResult routes to dealResponseInAlipay.
	 */
	public static void paying2RechargeInAlipay(Activity activity, float amount,
			String source, YDPaySDKCallback callBack, String orderUID,
			String orderInfo, String title, String notifyUrl) {
		inAlipayApp(activity, amount, RECHARGE_ACCOUNT_AMOUNT_VALUE, source, WAY_RECHARGE_IN_ALIPAY,
				callBack, orderUID, orderInfo, title, notifyUrl);
    }

	private static void inAlipayApp(Activity activity, float amount,
			float recharge, String source, int payWay, YDPaySDKCallback callBack,
			String orderUID, String orderInfo, String title, String notifyUrl) {

        // Thread id 1 is taken as the main thread; on a mismatch it only logs and the payment
        // still proceeds.
        if (Thread.currentThread().getId() != 1) {
            Logger.e(TAG,"请在主线程中使用支付方法");
        }

        // Zero or negative amounts stop here with a toast, before any dialog or request, and the
        // callback is not called.
        if (amount <= 0f) {
            YDToastUtils.toastMsg(activity, R.string.error_amount);
            return;
        }
        // Keeps null out of the first argument of pay, where source ends up as cardId.
        if (source == null) {
            source = "";
        }

        // Returns before the progress dialog is shown, so there is nothing to close on this path.
        if (!NetUtil.isNetAvaliable(activity)) {
            YDToastUtils.toastMsg(activity, R.string.net_error);
            return;
        }

        // 进度条开始
        YDProgress.showProgress(activity, "数据提交中，请稍候");
        // Sent as text below, e.g. 12.5f becomes "12.5".
        float rechargeValue = amount;

		// A new instance is built here, so mHandler is created on this calling thread's looper and
		// the SDK result is delivered back to this thread.
		instance = new PayH5ManagerUtil(activity);
		// Arguments are positional: source fills cardId, the method code 16 fills couponCode,
		// orderInfo fills orderId, orderUID fills data, title fills source and notifyUrl fills
		// remark.
		instance.pay(source, String.valueOf(METHOD_RECHARGE_ALIPAY),
				String.valueOf(rechargeValue), "", orderInfo,
				orderUID, title, notifyUrl, "", payWay, callBack);


    }

	private void pay(final String cardId, String couponCode,
			final String amount, final String coupon, final String orderId,
			final String data, final String source, String remark, String extra,
			final int payWay, final YDPaySDKCallback payCb) {
        // The callback is stored before the request starts, so every later response path finds
        // mCallBack set for this payment.
        setPayCallBack(payCb);
		PaymentServiceImpl.getInstance().recharge(cardId, couponCode,
				amount, coupon, orderId, data, source, remark, extra, new RequestCallBack<RechargeBean>(NETWORK_TAG) {

                    @Override
					public void onNext(BaseResult<RechargeBean> rechargeResponse) {
                        // Both the success and the error path close the dialog opened in
                        // inAlipayApp.
                        YDProgress.closeProgress();
						handleResult(payWay, rechargeResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YDProgress.closeProgress();
                        super.onError(e);
                        // A transport failure is reported with code -1, transaction id "0" and
                        // empty data.
                        mCallBack.onFail(-1, "网络异常,请稍候再试", "0", "");
                    }

                });

    }

	private void handleResult(int payWay, BaseResult<RechargeBean> rechargeResponse) {
		Logger.d("leiting","pay response : "+ rechargeResponse.toString());
        // Only payWay 101 is handled; any other value is logged above and produces no callback.
        switch (payWay) {

            case WAY_RECHARGE_IN_ALIPAY:// 唤起支付宝充值
                // Passing false makes a 400 response a failure, not a success.
                dealResponseInAlipay(rechargeResponse, false);
                break;

        }
    }

	private void dealResponseOutAlipay(JSONObject jsonObject) {
        instance = null;

        if (jsonObject != null) {
            try {
                int retCode = jsonObject.isNull("ret_code") ? 0 : jsonObject
                        .getInt("ret_code");
                String retMsg = jsonObject.isNull("ret_msg") ? "" : jsonObject
                        .getString("ret_msg");
                if (retCode == 200) {
                    // 成功
                    mCallBack.onSuccess("", "");

                } else {
                    mCallBack.onFail(retCode, retMsg, "", "");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

	/**
	 * A 200 response with a non-empty order string launches Alipay. A 200 without that string or
	 * without a bean fails with -1. A 400 depends on isWhetherSuccess, and any other code fails
	 * with the server's code and message. When there is no bean, the transaction id sent is "0".
	 * Exceptions are only printed and no callback follows.
	 */
	private void dealResponseInAlipay(BaseResult<RechargeBean> rechargeBaseResult, boolean isWhetherSuccess) {

        try {
            int result_code = rechargeBaseResult.getRetCode();

            if (result_code == 200) {
                RechargeBean result = rechargeBaseResult.getResult();
                if (result != null) {
                    // The signed order string that PayTask.pay receives unchanged.
                    String results = result.getResult();
                    // 调起支付宝app，去支付宝app 支付
                    if (!TextUtils.isEmpty(results)) {
                        call_alipay_app(results, mHandler,
                                METHOD_RECHARGE_ALIPAY,
                                String.valueOf(result.getRecharge_transaction_id()), result.getData());
                    } else {
                        mCallBack.onFail(-1, "网络异常,请稍候再试",
                                String.valueOf(result.getRecharge_transaction_id()), result.getData());
                    }
                } else {
                    mCallBack.onFail(-1, "网络异常,请稍候再试", "0", "");
                }
            } else if (result_code == 400) {
                String result_msg = rechargeBaseResult.getRetMsg();
                RechargeBean result = rechargeBaseResult.getResult();
                // With the flag set, a 400 counts as success, and a non-empty server message is
                // also shown as a toast.
                if (!isWhetherSuccess) {
                    if (result != null) {
                        mCallBack.onFail(result_code, result_msg,
                                String.valueOf(result.getRecharge_transaction_id()), result.getData());
                    } else {
                        mCallBack.onFail(result_code, result_msg, "0", "");
                    }
                } else {

                    if (result != null) {
                        mCallBack.onSuccess(
                                "" + result.getRecharge_transaction_id(), result.getData());
                    } else {
                        mCallBack.onSuccess("0", "");
                    }
                    if (!TextUtils.isEmpty(result_msg)) {
                        YDToastUtils.toastMsg(mActivity, result_msg);
                    }

                }
            } else {
                String result_msg = rechargeBaseResult.getRetMsg();
                RechargeBean result = rechargeBaseResult.getResult();
                if (result != null) {
                    mCallBack.onFail(result_code, result_msg,
                            "" + result.getRecharge_transaction_id(), result.getData());
                } else {
                    mCallBack.onFail(result_code, result_msg, "0", "");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

	/**
	 * myWhat becomes msg.what, and mHandler takes its recharge branch only when this is 16.
	 */
	private void call_alipay_app(final String strOrderInfo,
			final Handler callback, final int myWhat,
			final String recharge_transcation_id, final String data) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The outcome
        // goes back through the handler; an exception is reported as a failure via the handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // 调用支付接口
                    PayTask alipay = new PayTask(mActivity);
                    String result = alipay.pay(strOrderInfo, true);

                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = result;
                    // The transaction id and data travel in the Bundle, so the handler can hand
                    // them to the callback without shared fields.
                    Bundle mdata = new Bundle();
                    mdata.putString("recharge_transcation_id",
                            recharge_transcation_id);
                    mdata.putString("data",
                            data);
                    msg.setData(mdata);
                    callback.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Posting the failure runs onFail on the handler's thread, the same thread the
                    // success path uses.
                    callback.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallBack.onFail(-5000, "支付失败",
                                    recharge_transcation_id, data);
                        }
                    });
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

	/**
	 * Created in the constructor; the no-argument Handler binds to the looper of the thread
	 * building the instance.
	 */
	Handler	mHandler	= new Handler() {
                            public void handleMessage(Message msg) {
                                String resultInfo = (String) msg.obj;
                                String statusCode = "resultStatus={";

                                // Falls back to "0" when the key is absent, matching the id used
                                // elsewhere when there is no bean.
                                String recharge_transcation_id = msg.getData()
                                        .getString("recharge_transcation_id",
                                                "0");

                                String data = msg.getData().getString("data");

                                switch (msg.what) {

                                    case METHOD_RECHARGE_ALIPAY:// 充值
                                        // For "resultStatus={9000};memo={};result={...}", the
                                        // start is 0 + 14 = 14 and the end is the index of
                                        // "};memo=", 18, so substring(14, 18) gives "9000".
                                        int statusCodeBeginIndex = resultInfo
                                                .indexOf("resultStatus=")
                                                + "resultStatus={".length();
                                        int statusCodeEndIndex = resultInfo
                                                .indexOf("};memo=");
                                        try {
                                            statusCode = resultInfo.substring(
                                                    statusCodeBeginIndex,
                                                    statusCodeEndIndex);
                                        } catch (StringIndexOutOfBoundsException e) {
                                            try {
                                                // Reached when "};memo=" is absent and the end index
                                                // is -1. It retries with "};result=" as the end
                                                // marker, and if that fails too, statusCode keeps
                                                // its initial "resultStatus={".
                                                statusCodeBeginIndex = resultInfo
                                                        .indexOf("resultStatus={")
                                                        + "resultStatus={"
                                                                .length();
                                                statusCodeEndIndex = resultInfo
                                                        .indexOf("};result=");
                                                statusCode = resultInfo
                                                        .substring(
                                                                statusCodeBeginIndex,
                                                                statusCodeEndIndex);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }

                                        }

                                        // Only "9000" moves on to server confirmation. Any other
                                        // text, including the unparsed initial value, becomes the
                                        // failure message with code -5000.
                                        if (statusCode.equals("9000")) {
                                            call_Signature(resultInfo,
                                                    recharge_transcation_id, data);
                                        } else {

                                            mCallBack.onFail(-5000, statusCode,
                                                    recharge_transcation_id, data);
                                        }
                                        break;

                                    default:

                                        // Any other message code only shows a toast; the pay
                                        // callback is not called.
                                        YDToastUtils.toastMsg(mActivity, "系统错误，请稍候重试 ",
                                                Toast.LENGTH_LONG);

                                        break;
                                }

                            }
                        };

    /**
     * Maps each listed SDK status code to a toast, and anything unlisted gets the generic error
     * text. It touches no instance state, so it works with any Context.
     */
    public static void handleResult(Context activity, String statusCode) {

        if (statusCode.equals("4000")) {
			YDToastUtils.toastMsg(activity, "系统异常，请稍候重试",
					Toast.LENGTH_LONG);

        } else if (statusCode.equals("4001")) {
			YDToastUtils.toastMsg(activity, "系统异常，请稍候重试",
					Toast.LENGTH_LONG);

        } else if (statusCode.equals("4003")) {
			YDToastUtils.toastMsg(activity, "您的支付宝账户被冻结或不允许支付，请更换账户重试",
					Toast.LENGTH_LONG);

        } else if (statusCode.equals("4004")) {
			YDToastUtils.toastMsg(activity, "支付宝账户异常，请更换账户支付宝账户异常，请更换账户",
					Toast.LENGTH_LONG);

        } else if (statusCode.equals("4005")) {
			YDToastUtils.toastMsg(activity, "支付宝账户异常，请更换账户",
					Toast.LENGTH_LONG);

        } else if (statusCode.equals("4006")) {
			YDToastUtils.toastMsg(activity, "支付失败", Toast.LENGTH_LONG);

        } else if (statusCode.equals("4010")) {
			YDToastUtils.toastMsg(activity, "支付宝账户异常，请更换账户",
					Toast.LENGTH_LONG);
        } else if (statusCode.equals("6000")) {
			YDToastUtils.toastMsg(activity, "支付宝服务正在升级",
					Toast.LENGTH_LONG);

        } else if (statusCode.equals("6001")) {
			YDToastUtils.toastMsg(activity, "交易已取消", Toast.LENGTH_LONG);

        } else if (statusCode.equals("6002")) {
			YDToastUtils.toastMsg(activity, "网络连接异常", Toast.LENGTH_LONG);

        } else {
			YDToastUtils.toastMsg(activity, "系统错误，请稍候重试 ", Toast.LENGTH_LONG);

        }

    }

    /**
     * Sends the sign, the fixed status and the signed content to the server. A 200 reply gives
     * onSuccess, any other code gives onFail -1, and a transport error also gives onFail. A null
     * body ends with no callback at all.
     */
    private void call_Signature(String resultInfo, final String recharge_transcation_id, final String data) {

        Map<String, String> map = getSignParams(resultInfo);

        PaymentServiceImpl.getInstance().callback(map.get("signString"), map.get("statusCode"), map.get("resultString"), new RequestCallBack<Object>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<Object> objectBaseResult) {
                super.onNext(objectBaseResult);

                if (objectBaseResult != null) {
                    if (objectBaseResult.getRetCode() == 200) {
                        mCallBack.onSuccess(recharge_transcation_id, data);
                        if (STATE_FROM == FROM_ORDER_COMFIRM) {

                            Logger.e(TAG, "----STATE_FROM=FROM_ORDER_COMFIRM >>>>>>   应该跳转到订单完成页");
                        }
                    } else {
                        mCallBack.onFail(-1, "网络异常,请稍候再试", recharge_transcation_id, data);

                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCallBack.onFail(-1, "网络异常,请稍候再试", recharge_transcation_id, data);
            }

        });
    }

	private Map<String, String> getSignParams(String resultInfo) {

		Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject orginalJson = YDCommonUtils.string2JSON(resultInfo, ";");

            String result = orginalJson.getString("result");
            // Drops the first and last characters, e.g. "{a=1&sign_type=x}" becomes
            // "a=1&sign_type=x".
            String result1 = result.substring(1, result.length() - 1);
            String signString = "";
            String signStringKey = "&sign_type=";
            int signStringKeyIndex = result1.indexOf(signStringKey);
            // 截取时不包括sign_type=这一段。
            if (signStringKeyIndex > 0) {
                signString = result1.substring(0, signStringKeyIndex);
            }
            JSONObject requestJson = YDCommonUtils.string2JSON(result1, "&");
            // sign_type 必须存在，否则抛出 JSONException
            requestJson.getString("sign_type");
            String sign = requestJson.getString("sign");
            // Strips every double quote from the sign value, e.g. "\"abc\"" becomes abc.
            String sign1 = sign.replace("\"", "");

            map.put("signString", sign1);
            // Fixed because this method is reached only after the handler read "9000".
            map.put("statusCode", "9000");
            map.put("resultString", signString);

			Logger.d(TAG, "result:" + result1);
			Logger.d(TAG, "sign:" + sign1);

        } catch (JSONException e) {
            // All puts come after the parsing calls, so on a JSONException the map comes back
            // empty and call_Signature then passes null for all three values.
            e.printStackTrace();

        }
        return map;
    }

}
