/*
 * Acts as the process-wide user session: init must run first to prepare the preference store and
 * subscribe to the event bus. The profile getters read the stored user from the Realm-backed
 * manager on every call and fall back to defaults when none is stored. Logout is triggered by an
 * OAuth error event, by a user-info request that completes without a result, or by an
 * authentication error. It clears the preferences, local user data, network session and
 * UserManager, then broadcasts a LogoutEvent.
 */
package com.zentafen.android.my.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.MemberInfoBean;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.callback.UserInfoRequestCallback;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.messagebus.event.MBMyEvent;
import com.zentafen.android.network.exception.AuthenException;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UserCenter {

    private static final String TAG = "UserCenter";

    private static UserCenter instance;

    /**
     * Holds the last value read by getUserInfoFromDB and is cleared by logout; each getter
     * refreshes it.
     */
    public UserInfoBean mUserInfoBean;

    public static UserCenter getInstance() {
        if (instance == null) {
            synchronized (UserCenter.class) {
                if (instance == null) instance = new UserCenter();
            }
        }
        return instance;
    }

    private CompositeSubscription mSubscription;

    private UserCenter() {
    }

    /**
     * Must run before any call that reaches the preference storage, such as logout, because the
     * preferences object is only set here.
     */
    public void init(Context context){
        UserSharePreference.getInstance().init(context);
        registerRxBus();
    }

    private void registerRxBus() {
        Logger.d("RxBus", "UserCenter注册RxBus");
        // When a live subscription already exists, nothing is added. unRegisterRxBus nulls the
        // field, so a later init builds a fresh CompositeSubscription.
        if (mSubscription == null) mSubscription = new CompositeSubscription();
        if (!mSubscription.hasSubscriptions()) {
            Logger.d("RxBus", "UserCenter添加RxBus Event");
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<Object>() {
                                @Override public void call(Object obj) {
                                    // Only OAuth error events are handled. Other bus events,
                                    // including the LogoutEvent this class sends, are ignored, so
                                    // logout does not trigger itself again.
                                    if(obj instanceof RequestCallBack.OauthErrorEvent) {
                                        Logger.d("RxBus", "UserCenter接收到" + obj.getClass().getName());
                                        UserCenter.this.logout(3);
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override public void call(Throwable throwable) {
                                    if (throwable == null) return;
                                    Logger.d("RxBus", throwable.getMessage());
                                    System.out.println(throwable.getMessage());
                                }
                            }
                    )
            );
        }
    }

    private void unRegisterRxBus() {
        Logger.d("RxBus", "UserCenter取消注册RxBus");
        // unsubscribe leaves a CompositeSubscription unusable, so the field is nulled to let
        // registerRxBus create a new one.
        if (mSubscription != null && mSubscription.hasSubscriptions()) mSubscription.unsubscribe();
        mSubscription = null;
    }

    public boolean isLogin() {
        return UserSharePreference.getInstance().isUserLogin();
    }

    public String getUserId() {
        UserInfoBean userInfoBean = getUserInfoFromDB();

        // Falls back to an empty string when no user is stored; String.valueOf turns the id into
        // text.
        return String.valueOf(userInfoBean != null ? userInfoBean.getUser_id() : "");
    }

    public String getUserPhone() {
        UserInfoBean userInfoBean = getUserInfoFromDB();

        if (userInfoBean == null) return "";
        else {
            String phone = userInfoBean.getCellphone();
            // Adds the country code prefix only when the number has no hyphen yet, so "5551234"
            // becomes "86-5551234" while "1-5551234" stays unchanged.
            if (!TextUtils.isEmpty(phone) && !phone.contains("-")) phone = "86-" + phone;

            return phone;
        }
    }

    public String getUserName() {
        UserInfoBean userInfoBean = getUserInfoFromDB();

        return userInfoBean != null ? userInfoBean.getName() : "";
    }

    public String getBind_ID() {
        UserInfoBean userInfoBean = getUserInfoFromDB();

        return userInfoBean != null ? userInfoBean.getBound_id() : "";
    }

	public String getCountryShort(){
		UserInfoBean userInfoBean = getUserInfoFromDB();
		// Defaults to "CN" when no user is stored.
		return userInfoBean != null ? userInfoBean.getCountryshort() : "CN";
	}

    //是否绑定信用卡
    public boolean isBindingCreditCard() {
        boolean isBinding = false;

        if (getUserInfoFromDB() == null) {
            return false;
        }
        // Each getUserInfoFromDB call reads the manager again. A card counts as bound only when
        // the count is positive and the status is 2 or -2.
        if (getUserInfoFromDB().getBind_card_count() > 0) {
            try {
                if (getUserInfoFromDB().getBind_card_status() == 2
                        || getUserInfoFromDB().getBind_card_status() == -2) {
                    isBinding = true;
                } else {
                    isBinding = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isBinding = false;
        }

        return isBinding;
    }

    public int getMemberLevel() {
        UserInfoBean userInfoBean = getUserInfoFromDB();

        // Returns 0 when there is no stored user or no member info.
        return userInfoBean != null ? userInfoBean.getMemberInfo() != null ? userInfoBean.getMemberInfo().getLevel_id() : 0 : 0;
    }

    public UserInfoBean getUserInfoFromDB() {
        mUserInfoBean = UserDataRealmManage.getInstance().getUserInfoBean();
        return mUserInfoBean;
    }


    public void getUserInfoFromNetwork(RequestCallBack callback) {
        UserServiceImpl.getInstance().getUserInfo(new UserInfoRequestCallback(callback) {
            // Set by onNext; onCompleted uses it to spot a stream that finished without any
            // result.
            boolean isSuccess;

            @Override public void onNext(BaseResult<UserInfoBean> value) {
                super.onNext(value);
                isSuccess = true;
                try {
                    // the screens of the older version read the same user from their own record
                    UserManager.load(BusinessMyEntity.parseBusinessMyEntity(new JSONObject(new Gson().toJson(value.getResult()))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onCompleted() {
                if (!isSuccess) {
                    Logger.e("retrofit", "用户信息请求失败，执行logout逻辑");
                    // Logout runs before the wrapped callback's completion handler is called.
                    UserCenter.this.logout(3);
                }
                super.onCompleted();
            }

            @Override public void onError(Throwable e) {
                // Only authentication failures end the session; other errors are passed on without
                // logging out.
                if (e instanceof AuthenException) {
                    UserCenter.this.logout(3);
                }
                super.onError(e);
            }
        });
    }

    /**
     * type is forwarded unchanged in the LogoutEvent, and the triggers in this class pass 3.
     * Clearing the preferences first requires init to have run.
     */
    public void logout(int type) {
        UserSharePreference.getInstance().clear();
        UserDataRealmManage.getInstance().delete();
        YDNetworkUtils.getInstance().userLogout();
        mUserInfoBean = null;
        UserManager.load(null);

        RxBus.getInstance().send(new MBMyEvent.LogoutEvent(type));
    }

    public void login(boolean balance, String account, String password, String code) {
        YDNetworkUtils.getInstance().userLogin(balance, account, password, code);
        // LoginEvent is sent as soon as userLogin returns, without checking any result.
        RxBus.getInstance().send(new MBMyEvent.LoginEvent());
    }

    public void destroy() {
        unRegisterRxBus();
    }
}
