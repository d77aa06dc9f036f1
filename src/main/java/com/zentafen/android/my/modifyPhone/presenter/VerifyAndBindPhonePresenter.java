/*
 * Drives the verification step before a phone change: it sends an SMS code with scene
 * "updatecellphone", checks the code the user types, and only then asks the server whether this
 * account may change its number. Control runs from verifyVeryCode to the private
 * isPhoneCanModified, and only a 200 there leads to gotoConfirmPage. The countdown hooks turn
 * remaining milliseconds into whole seconds for the view. All requests share TAG, so onDestroy can
 * cancel whichever of the chained calls is still pending.
 */
package com.zentafen.android.my.modifyPhone.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.ChekUserIsHasPasswordEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.modifyPhone.View.IVerifyAndBindPhoneView;
import com.zentafen.android.my.modifyPhone.presenter.BasePresenter.ModifyPhoneBasePresenter;
import com.zentafen.android.my.modifyPhone.presenter.BasePresenter.SmsVerification;

/**
 * 手机认证 p层
 */


public class VerifyAndBindPhonePresenter
        extends ModifyPhoneBasePresenter
        implements SmsVerification {
    /**
     * Shared tag for all three request kinds here (send code, check code, permission check), so
     * one cancel in onDestroy covers the whole chain.
     */
    private final String TAG = VerifyAndBindPhonePresenter.class.getName();
    private Context mContext;
    IVerifyAndBindPhoneView verifyAndBindPhoneView;

    public VerifyAndBindPhonePresenter(Context context, IVerifyAndBindPhoneView iVerifyAndBindPhoneView) {
        this.mContext = context;
        this.verifyAndBindPhoneView = iVerifyAndBindPhoneView;

    }

    /**
     * Hands the 460 text and scene to the view. The send-code path passes true for haveCountDown,
     * and the code-check path passes false.
     */
    @Override
    public void onRetCode460(String lastPromptTxt, String scene, Boolean haveCountDown) {
        verifyAndBindPhoneView.setCpCode(lastPromptTxt, scene, haveCountDown);

    }

    @Override
    public void onTimerTick(long millisUntilFinished) {

        // Whole seconds by integer division: 30,500 ms remaining shows 30.
        verifyAndBindPhoneView.refreshVerificationCodeTiming(new Long(millisUntilFinished / 1000).intValue());

    }

    @Override
    public void onCountDownFinish() {

        verifyAndBindPhoneView.refreshVerificationCodeTiming(0);
    }



    /**
     * 获取验证码
     */

    @Override
    public void getValidCode(String oldToken, String countryCode, String newPhone) {
        // The countdown runs from the moment of the request. Every branch other than 200 below
        // cancels it.
        startCountDown(0);
        // "updatecellphone" is the scene for both the send and the check request in this flow,
        // while the confirm screen sends "binddevice".
        UserServiceImpl.getInstance().getValidateCode(oldToken, countryCode, newPhone, "updatecellphone", new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseData) {
                super.onNext(baseData);
                int retCode = baseData.getRetCode();
                String retMsg = baseData.getRetMsg();
                // Logs the raw code under the "dev" tag before branching, so unexpected codes can
                // be seen in the log.
                Logger.d("dev","code:-->"+retCode);
                // 验证码发送成功
                if (retCode == 200 ) {

                    LoginToast.showVerificationToast(mContext, "验证码已发送给你的手机\n 请查收短信");
                }
                else if (retCode==449){
                    // 449, 421 and 409 show the server message and stop the countdown; its
                    // onFinish (run by cancelVerifyCodeJob) shows the timer as 0.
                    LoginToast.showToast(mContext, retMsg);
                    cancelVerifyCodeJob();
                }
                else if (retCode == 421 || retCode == 409) {
                    LoginToast.showToast(mContext, retMsg);
                    cancelVerifyCodeJob();
                }
                else if (retCode == 460) {
                    // The job is cancelled first, then the view gets the message with the
                    // countdown flag set.
                    cancelVerifyCodeJob();
                    onRetCode460(retMsg, "updatecellphone", true);
                }
                else {
                    // Any code not listed falls here: the server text is shown, and the timer is
                    // set to 0 directly as well as cancelled.
                    LoginToast.showToast(mContext, retMsg);
                    cancelVerifyCodeJob();
                    verifyAndBindPhoneView.refreshVerificationCodeTiming(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a transport failure the countdown is cancelled and any open progress dialog
                // is closed.
                LoginToast.showToast(mContext, "网络不给力，请稍候重试");
                cancelVerifyCodeJob();
                YDProgress.closeProgress();
            }
        });
    }


    /**
     * 验证验证码
     *
     * @param oldPhone    原手机号
     * @param countryCode 国家编码
     * @param newPhone    新手机号
     * @param veryCode    验证码
     */
    public void verifyVeryCode(String oldPhone, String countryCode, String newPhone, String veryCode) {
        // The old phone number is sent here, and newPhone goes along with it under the same scene
        // used to send the code.
        UserServiceImpl.getInstance().captchaVerify(oldPhone, countryCode, newPhone, veryCode, "updatecellphone", new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseData) {
                super.onNext(baseData);
                //验证验证码
                int retCode = baseData.getRetCode();
                String retMsg = baseData.getRetMsg();

                // Success does not release the view yet; the chained permission check makes that
                // backFaildMessage call once it answers.
                if (retCode == 200) {
                    // 是否可以修改
                    isPhoneCanModified();
                }
                else if (retCode == 460) {
                    verifyAndBindPhoneView.backFaildMessage();
                    onRetCode460(retMsg, "codeerror", false);
                }
                else if(retCode==400){
                    verifyAndBindPhoneView.backFaildMessage();
                    // Code 400 gets a fixed "wrong code, please re-enter" message instead of the
                    // server text.
                    LoginToast.showToast(mContext, "验证码错误，请重新填写");
                }
                else {
                    verifyAndBindPhoneView.backFaildMessage();
                    LoginToast.showToast(mContext, TextUtils.isEmpty(retMsg) ? "未知错误,请稍候再试..." : retMsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                // A failed request here gets its own "code check failed" message, not the network
                // message used elsewhere.
                LoginToast.showToast(mContext, "校验验证码失败");
                verifyAndBindPhoneView.backFaildMessage();
            }
        });
    }

    /**
     * 检测用户能否修改手机号
     */
    private void isPhoneCanModified() {
        // Takes no arguments. It relies on the code check that just passed and is reached only
        // from the 200 branch of verifyVeryCode.
        UserServiceImpl.getInstance().checkPhoneCanModified(new RequestCallBack<ChekUserIsHasPasswordEntity>(TAG) {
            @Override
            public void onNext(BaseResult<ChekUserIsHasPasswordEntity> baseData) {
                super.onNext(baseData);
                // Runs before the code is read, so the view is released whether or not the change
                // is allowed.
                verifyAndBindPhoneView.backFaildMessage();
                int retCode = baseData.getRetCode();
                String retMsg = baseData.getRetMsg();
                // The early return keeps the fallback toast from showing after navigation.
                if (retCode == 200) {
                    verifyAndBindPhoneView.gotoConfirmPage();
                    return;
                }
                // Any code that is not 200 shows the server's reason, or the generic text if the
                // reason is empty.
                LoginToast.showToast(mContext, TextUtils.isEmpty(retMsg) ? "未知错误,请稍候再试..." : retMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                LoginToast.showToast(mContext, "网络不给力，请稍候重试");
                verifyAndBindPhoneView.backFaildMessage();

            }
        });

    }


    @Override
    public void onDestroy() {
        // Cancels pending requests by tag, including a permission check started from an earlier
        // code-check callback.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);

    }

}
