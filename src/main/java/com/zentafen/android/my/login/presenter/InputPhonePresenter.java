package com.zentafen.android.my.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.apilib.entity.user.ChekUserHasPasswordEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.my.login.view.InputPhoneNumberView;
import com.zentafen.android.my.my.entity.PhoneNumberModel;

/**
 * Phone input page: whether the number has a password (with the key the password is encrypted
 * with), the WeChat login and the check of the number a WeChat account is bound to.
 */
public class InputPhonePresenter {

    public static final String TAG = InputPhonePresenter.class.getName();

    private final Activity context;
    private final InputPhoneNumberView mView;

    public InputPhonePresenter(Activity context, InputPhoneNumberView view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * 200 carries the key and whether a password is set; 400 is a number the server refuses.
     */
    public void checkUserHasPasssword() {
        PhoneNumberModel model = mView.getPhoneNumberModel();
        if (model == null) {
            return;
        }
        UserServiceImpl.getInstance().checkUserhasPassword(model.getPhone_number(), model.getCountryCode(), model.getCountryShort(),
                new RequestCallBack<ChekUserHasPasswordEntity>(TAG) {
                    @Override
                    public void onNext(BaseResult<ChekUserHasPasswordEntity> baseResult) {
                        super.onNext(baseResult);
                        ChekUserHasPasswordEntity result = baseResult.getResult();
                        if (baseResult.getRetCode() == 200 && result != null) {
                            mView.backGetPasswordKey(result.getPublic_key());
                            mView.backCheckUserHasPasswordResult(result.getHas_password() == 1);
                        } else if (baseResult.getRetCode() == 400) {
                            mView.backCheckUserHasPasswordFaild(baseResult.getRetMsg(), false);
                        } else {
                            mView.backCheckUserHasPasswordFaild(TextUtils.isEmpty(baseResult.getRetMsg())
                                    ? "未知错误,请稍候再试..." : baseResult.getRetMsg(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.backCheckUserHasPasswordFaild("网络不给力，请稍候重试", true);
                    }
                });
    }

    /**
     * Logs in with the code of a WeChat authorization: a known account comes back with its token
     * and user, an unbound one with only its out_user_id, which the page binds to a phone number.
     */
    public void sendWXCode(String type, String code) {
        UserServiceImpl.getInstance().sendWXCode(type, code, new RequestCallBack<OauthEntity>(TAG) {
            @Override
            public void onNext(BaseResult<OauthEntity> baseResult) {
                super.onNext(baseResult);
                OauthEntity entity = baseResult.getResult();
                if (baseResult.getRetCode() != 200 || entity == null) {
                    mView.bindProcess(-1, baseResult.getRetMsg(), null);
                } else if (entity.getUser_info() != null && !TextUtils.isEmpty(entity.getAccess_token())) {
                    LoginResultSaver.save(entity);
                    mView.loginSuccess();
                    mView.bindProcess(InputPhoneNumberView.LOGIN_SUCCESS, baseResult.getRetMsg(), null);
                } else {
                    mView.bindProcess(InputPhoneNumberView.BIND_PHONE, baseResult.getRetMsg(), entity.getOut_user_id());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.bindProcess(-1, null, null);
            }
        });
    }

    /**
     * Checks the number a WeChat account is to be bound to: 200 goes on to the code page, any
     * other answer is the reason the number can't be bound.
     */
    public void checkPhone() {
        PhoneNumberModel model = mView.getPhoneNumberModel();
        if (model == null) {
            return;
        }
        UserServiceImpl.getInstance().checkBindPhone(model.getPhone_number(), model.getCountryCode(), model.getCountryShort(),
                new RequestCallBack(TAG) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        mView.checkBindPhone(baseResult.getRetCode() == 200 ? InputPhoneNumberView.CHECK_PASS
                                : InputPhoneNumberView.CHECK_BINDED, baseResult.getRetMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.checkBindPhone(-1, null);
                    }
                });
    }

    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
