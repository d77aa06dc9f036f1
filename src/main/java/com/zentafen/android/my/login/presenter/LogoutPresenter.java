/*
 * Backs the account cancellation screen: it shows the stored user's phone number and requests an
 * SMS code for the "logout" purpose. The no-argument getValidCode reads the user from the local
 * store and passes that user's number and country to the three-argument override. The override
 * starts the base class countdown before sending and cancels it when the server refuses or the
 * network fails. The timer callbacks turn the remaining time into whole seconds for the view, and
 * onDestroy cancels the requests still pending under TAG.
 */
package com.zentafen.android.my.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.my.login.view.ILogoutView;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.modifyPhone.presenter.BasePresenter.ModifyPhoneBasePresenter;
import com.zentafen.android.my.utils.UserCenter;

/**
 * Account cancellation: shows the user's number and sends the SMS code that confirms it.
 */
public class LogoutPresenter extends ModifyPhoneBasePresenter {

    /**
     * Every request carries this tag, so onDestroy can cancel all that are still pending.
     */
    private final String TAG = LogoutPresenter.class.getName();
    private final Activity mContext;
    private final ILogoutView mView;

    public LogoutPresenter(Activity context, ILogoutView view) {
        this.mContext = context;
        this.mView = view;
    }

    public void initData() {
        UserInfoBean user = UserCenter.getInstance().getUserInfoFromDB();
        // When no user is stored, the field shows an empty number instead of failing.
        mView.setPhoneNumber(user != null ? user.getCellphone() : "");
    }

    public void getValidCode() {
        UserInfoBean user = UserCenter.getInstance().getUserInfoFromDB();
        // Without a stored user, no code is requested and the countdown does not start.
        if (user == null) {
            return;
        }
        getValidCode(user.getCellphone(), user.getCountrycode(), user.getCountryshort());
    }

    @Override
    public void getValidCode(String phoneNo, String countryCode, String countryShort) {
        // The countdown starts before the answer arrives, so the button is locked at once; a
        // refusal or a network failure undoes it through cancelVerifyCodeJob.
        startCountDown(0);
        UserServiceImpl.getInstance().getValidateCode(phoneNo, countryCode, countryShort, "logout", new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseData) {
                super.onNext(baseData);
                // Only 200 means the code was sent; any other code shows the server's message, or
                // a generic text when that message is empty.
                if (baseData.getRetCode() == 200) {
                    LoginToast.showVerificationToast(mContext, "验证码已发送给你的手机\n 请查收短信");
                } else {
                    LoginToast.showToast(mContext, TextUtils.isEmpty(baseData.getRetMsg()) ? "未知错误,请稍候再试..." : baseData.getRetMsg());
                    cancelVerifyCodeJob();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoginToast.showToast(mContext, "网络不给力，请稍候重试");
                cancelVerifyCodeJob();
            }
        });
    }

    @Override
    public void onCountDownFinish() {
        mView.refreshVerificationCodeTiming(0);
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Milliseconds become whole seconds, rounded down: 59,800 ms shows 59.
        mView.refreshVerificationCodeTiming((int) (millisUntilFinished / 1000));
    }

    @Override
    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
