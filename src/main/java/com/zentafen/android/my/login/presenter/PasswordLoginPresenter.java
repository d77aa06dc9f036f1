/*
 * Sends the phone number from the view, together with the password, source and invite code, to the
 * password login, then routes the answer by its return code. A 200 that carries user info is
 * stored through LoginResultSaver, and the view is told the login succeeded. Codes 460, 423, 430
 * and 400 go to the caller's callbacks, and any other code becomes a toast. Before branching, an
 * answer and a network error alike call backFaildMessage and hide the picture code dialog if it is
 * showing. onDestroy cancels the requests still pending under TAG.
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
import com.zentafen.android.my.login.view.PasswordLoginView;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.my.entity.PhoneNumberModel;

/**
 * Login with the phone number and its (encrypted) password.
 */
public class PasswordLoginPresenter {

    /**
     * All login requests share this tag, so onDestroy can cancel them with one call.
     */
    public static final String TAG = PasswordLoginPresenter.class.getName();

    /**
     * 460: a picture code is asked for first.
     */
    public interface SmsVerfication {
        void onRetCode460(String msg);
    }

    public interface PassLoginLoginCallBack {
        /** 423: the account has to log in with an SMS code. */
        void onRetCode423(String message);

        /** 430: the device is new, the SMS code login confirms it. */
        void onRetCode430(String message);

        /** 400: wrong password, shown under the field. */
        void onErroerNotice(String message);
    }

    private final Activity context;
    private final PasswordLoginView mView;

    public PasswordLoginPresenter(Activity context, PasswordLoginView view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * dialog may be null, but smsVer and callBack are called without checks, so they must be set
     * whenever the server can answer 460, 423, 430 or 400.
     */
    public void submitLoginInfo(String password, String source, String inviteCode, final PictureVerificationCodeDialog dialog,
                                final SmsVerfication smsVer, final PassLoginLoginCallBack callBack) {
        PhoneNumberModel model = mView.getPhoneNumberModel();
        // Without a phone number model, no request is sent and no callback ever fires.
        if (model == null) {
            return;
        }
        UserServiceImpl.getInstance().passwordLogin(model.getPhone_number(), model.getCountryCode(), model.getCountryShort(),
                password, source, inviteCode, new RequestCallBack<OauthEntity>(TAG) {
                    @Override
                    public void onNext(BaseResult<OauthEntity> baseResult) {
                        super.onNext(baseResult);
                        // Runs for every answer before the branches, on success and failure alike.
                        mView.backFaildMessage();
                        // The dialog is hidden rather than dismissed, and only when it is showing.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.hide();
                        }
                        int code = baseResult.getRetCode();
                        String msg = baseResult.getRetMsg();
                        OauthEntity entity = baseResult.getResult();
                        // Success needs all three: code 200, a result, and user info in it; a 200
                        // without user info falls through to the generic toast.
                        if (code == 200 && entity != null && entity.getUser_info() != null) {
                            LoginResultSaver.save(entity);
                            LoginToast.showLoginSuccessToast(context, "登录成功，欢迎来示例出行");
                            mView.getUserInfoSuccess();
                        } else if (code == 460) {
                            smsVer.onRetCode460(msg);
                        } else if (code == 423) {
                            callBack.onRetCode423(msg);
                        } else if (code == 430) {
                            callBack.onRetCode430(msg);
                        } else if (code == 400) {
                            // 400 goes to the notice under the password field, with a default text
                            // when the server sends no message.
                            callBack.onErroerNotice(TextUtils.isEmpty(msg) ? "密码错误" : msg);
                        } else {
                            LoginToast.showToast(context, TextUtils.isEmpty(msg) ? "未知错误,请稍候再试..." : msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network failure gets the same view call and dialog cleanup as an
                        // answer, then a fixed toast.
                        mView.backFaildMessage();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.hide();
                        }
                        LoginToast.showToast(context, "网络不给力，请稍候重试");
                    }
                });
    }

    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
