/*
 * Drives the confirm-new-phone screen: it requests an SMS code for the new number and then submits
 * that number with the typed code to confirm the change. getValidCode starts the countdown before
 * the request, so the view begins counting while the network call runs. Each response code is
 * mapped to a toast, a countdown change or a view call. Every request is tagged with TAG, which
 * lets onDestroy cancel any that are still in flight.
 */
package com.zentafen.android.my.modifyPhone.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.modifyPhone.View.IConfirmBindPhoneView;
import com.zentafen.android.my.modifyPhone.presenter.BasePresenter.ModifyPhoneBasePresenter;
import com.zentafen.android.my.modifyPhone.presenter.BasePresenter.SmsVerification;

/**
 * 确认绑定手机页面p层
 */

public class ConfirmBindPhonePresenter
        extends ModifyPhoneBasePresenter
        implements SmsVerification{

    /**
     * The class name is the tag for every RequestCallBack made here and the key that onDestroy
     * cancels by, so requests from this presenter can be dropped together.
     */
    private final String TAG = ConfirmBindPhonePresenter.class.getName();
    private Context mContext;
    private IConfirmBindPhoneView confirmBindPhoneView;

    public ConfirmBindPhonePresenter(Context context, IConfirmBindPhoneView iConfirmBindPhoneView) {
        this.mContext = context;
        this.confirmBindPhoneView = iConfirmBindPhoneView;

    }

    /**
     * Only forwards the server message and scene to the view; for a 460 on the code request,
     * haveCountDown is true.
     */
    @Override
    public void onRetCode460(String message, String scene, Boolean haveCountDown) {
        confirmBindPhoneView.setCpCode(message, scene, haveCountDown);
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Integer division gives whole seconds and drops the rest: 59,999 ms left shows as 59, and
        // 999 ms shows as 0.
        confirmBindPhoneView.refreshVerificationCodeTiming(new Long(millisUntilFinished / 1000).intValue());
    }

    @Override
    public void onCountDownFinish() {
        this.confirmBindPhoneView.refreshVerificationCodeTiming(0);
    }




    /**
     * 获取验证码
     * @param oldToken    用户token
     * @param countryCode 国家编码
     * @param newPhone    手机号
     */

    @Override
    public void getValidCode(String oldToken, String countryCode, String newPhone) {
        // The countdown starts before the response arrives; each branch below that is not 200
        // cancels it again.
        startCountDown(0);
        UserServiceImpl.getInstance().getValidateCode(oldToken, countryCode, newPhone, "binddevice", new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseData) {
                super.onNext(baseData);
                int retCode = baseData.getRetCode();
                String retMsg = baseData.getRetMsg();
                // 验证码发送成功
                if (retCode == 200) {
                    LoginToast.showVerificationToast(mContext, "验证码已发送给你的手机\n 请查收短信");
                }
                else if (retCode == 460) {
                    // The countdown is stopped before the view gets the 460 message, so the timer
                    // does not keep running behind it.
                    cancelVerifyCodeJob();
                    onRetCode460(retMsg, "binddevice", true);
                }
                else {
                    LoginToast.showToast(mContext, retMsg);
                    cancelVerifyCodeJob();
                    // Besides cancelling the job, this branch sets the view's timer to 0 directly.
                    confirmBindPhoneView.refreshVerificationCodeTiming(0);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure gets a fixed message because no server text exists. It also
                // closes any progress dialog that is open.
                LoginToast.showToast(mContext, "网络不给力，请稍候重试");
                cancelVerifyCodeJob();
                YDProgress.closeProgress();
            }
        });
    }



    /**
     * 验证码和新手机号进行验证
     * @param token          用户token
     * @param countryCode    国家编码
     * @param newPhone       手机号
     * @param veryCode       验证码
     */
    public void verifyCodeAndconfirmBind(String token, String countryCode, String newPhone, String veryCode) {
        // No countdown is involved here. The view's pending state is released through
        // backFaildMessage on every outcome, success included.
        UserServiceImpl.getInstance().confirmModifyPhone(token, countryCode, newPhone, veryCode, new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseData) {
                super.onNext(baseData);
                confirmBindPhoneView.backFaildMessage();
                String retMsg = baseData.getRetMsg();
                int retCode = baseData.getRetCode();
                if (retCode == 200) {
                    // On 200 the server's own message is shown; unRegLogin then signs the user
                    // out.
                    LoginToast.showToast(mContext, retMsg);
                   //登录页退出
                    confirmBindPhoneView.unRegLogin();
                }
                else if (retCode == 460) {
                    confirmBindPhoneView.backFaildMessage();
                    // The scene "codeerror" and false differ from the send-code path and tell the
                    // view this 460 came from checking the code, with no countdown to restore.
                    onRetCode460(retMsg, "codeerror", false);
                }
                else{
                    confirmBindPhoneView.backFaildMessage();
                    // An empty server message falls back to a generic "unknown error" text, so the
                    // toast is never blank.
                    LoginToast.showToast(mContext, TextUtils.isEmpty(retMsg) ? "未知错误,请稍候再试..." : retMsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                LoginToast.showToast(mContext, "网络不给力，请稍候重试");
                confirmBindPhoneView.backFaildMessage();
            }
        });


    }



    @Override
    public void onDestroy() {
        // Cancels by tag any request from this presenter that has not returned, so no callback
        // reaches a view that is gone.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
