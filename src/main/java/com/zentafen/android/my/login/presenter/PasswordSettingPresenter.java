/*
 * Sends the phone number and SMS code stored in the view's model, with the new password, to the
 * code login, which sets the password and signs in with one request. forgetpasswd is passed on
 * unchanged. Answers are routed by return code: success is stored through LoginResultSaver, 460
 * and 400 go to the caller's SmsVerfication, and 423 sends the view back to the code page. Any
 * other code becomes a toast. Every answer and every network error first calls backFaildMessage
 * and hides a showing dialog.
 */
package com.zentafen.android.my.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PasswordSettingView;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.my.entity.PhoneNumberModel;

/**
 * Sets the (encrypted) password with the SMS code checked on the page before, and logs in.
 */
public class PasswordSettingPresenter {

    /**
     * All requests share this tag, so onDestroy can cancel them with one call.
     */
    public static final String TAG = PasswordSettingPresenter.class.getName();

    public interface SmsVerfication {
        /** 460: a picture code is asked for first. */
        void onRetCode460(String message);

        /** 400: the password doesn't meet the rules. */
        void onPWDerr(String msg);
    }

    private final Activity context;
    private final PasswordSettingView mView;

    public PasswordSettingPresenter(Activity context, PasswordSettingView view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * forgetpasswd is 1 when the password is reset after "forgot password".
     */
    public void submitLoginInfo(String password, String source, String inviteCode, int forgetpasswd,
                                final PictureVerificationCodeDialog dialog, final SmsVerfication smsVer) {
        // Without a model, no request is sent and neither smsVer nor the view is called.
        PhoneNumberModel model = mView.getPhoneNumberModel();
        if (model == null) {
            return;
        }
        // The SMS code is read from the model at this point, so the code page must have stored it
        // there beforehand.
        UserServiceImpl.getInstance().login(model.getPhone_number(), model.getCountryCode(), model.getCountryShort(),
                model.getVerifyCode(), password, source, inviteCode, forgetpasswd, new RequestCallBack<OauthEntity>(TAG) {
                    @Override
                    public void onNext(BaseResult<OauthEntity> baseResult) {
                        super.onNext(baseResult);
                        mView.backFaildMessage();
                        // The dialog may be null; it is hidden only while it is showing.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.hide();
                        }
                        int code = baseResult.getRetCode();
                        String msg = baseResult.getRetMsg();
                        OauthEntity entity = baseResult.getResult();
                        // Success needs code 200, a result, and user info in it; a 200 without
                        // user info falls to the generic toast.
                        if (code == 200 && entity != null && entity.getUser_info() != null) {
                            LoginResultSaver.save(entity);
                            LoginToast.showLoginSuccessToast(context, "登录成功，欢迎来示例出行");
                            mView.getUserInfoSuccess();
                        } else if (code == 460) {
                            smsVer.onRetCode460(msg);
                        } else if (code == 400) {
                            // Unlike the other branches, the message is passed on as it is, even
                            // when it is empty.
                            smsVer.onPWDerr(msg);
                        } else if (code == 423) {
                            // The SMS code has expired: back to the code page for a new one.
                            LoginToast.showToast(context, msg);
                            // The toast above shows the server's message without any fallback
                            // text.
                            mView.goVerifiCationLoginFragment();
                        } else {
                            LoginToast.showToast(context, TextUtils.isEmpty(msg) ? "未知错误,请稍候再试..." : msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network failure gets the same cleanup as an answer, then a fixed
                        // toast.
                        mView.backFaildMessage();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.hide();
                        }
                        LoginToast.showToast(context, "网络不给力，请稍候重试");
                    }
                });
    }

    /**
     * Cancels every request still pending under TAG.
     */
    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
