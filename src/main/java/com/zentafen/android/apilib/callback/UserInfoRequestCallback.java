/*
 * Wraps another RequestCallBack for user info requests and takes over its tag and broadcast flag.
 * Each result is first rebroadcast by the parent when enabled. On an io thread it is then stored
 * through UserDataRealmManage if the return code is 200. Finally it is delivered on the main
 * thread to the wrapped callback.
 */
package com.zentafen.android.apilib.callback;

import android.util.Log;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserInfoRequestCallback extends RequestCallBack<UserInfoBean> {

    RequestCallBack callBack;

    public UserInfoRequestCallback(RequestCallBack<UserInfoBean> callBack) {
        // A null wrapped callback gives an empty tag and no broadcasting.
        super(callBack != null ? callBack.getTag() : "", callBack != null ? callBack.isBroadCastResult() : false);
        this.callBack = callBack;
    }

    @Override
    public void onNext(BaseResult<UserInfoBean> userInfoBeanBaseResult) {

        super.onNext(userInfoBeanBaseResult);
        // Observable.just emits once and then completes, so the wrapped callback also receives
        // onCompleted. Without a wrapped callback, a fresh RequestCallBack with an empty tag takes
        // the result.
        Observable.just(userInfoBeanBaseResult).map(new Func1<BaseResult<UserInfoBean>, BaseResult<UserInfoBean>>() {
            @Override
            public BaseResult<UserInfoBean> call(BaseResult<UserInfoBean> userInfoBeanBaseResult) {
                if (userInfoBeanBaseResult.getRetCode() == 200) {
                    UserDataRealmManage.getInstance().addUserInfoBean(userInfoBeanBaseResult.getResult());
                    Log.i("用户信息是否保存成功", userInfoBeanBaseResult.getResult().toString());
                }

                return userInfoBeanBaseResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack == null ? new RequestCallBack("") : callBack);
    }

    @Override
    public void onError(Throwable e) {
        // Errors go only to the wrapped callback, in place of the parent's handling, so this
        // object itself shows no toast and calls no cancelRequest on error.
        if (callBack != null)
            callBack.onError(e);
    }
}
