/*
 * Pairs the view callbacks of the social-binding screen with the presenter actions that drive
 * them.
 */
package com.zentafen.android.my.snsbind.contract;

import android.content.Context;

import com.zentafen.android.apilib.entity.user.BindInfosResultBean;

import java.util.List;

public class SnsBindContract {

    public interface View {
        Context getContext();

        void onUnbindWXSuccess();

        void onBindWxSuccess();

        void onListDataEmpty();

        void onLoadInfosSuccess(List<BindInfosResultBean> data);

        void onNoNetwork();
    }

    public interface Presenter {

        void unbindWX(String accessToken, String openId);

        void bindWXonAPI(String exInfo);

        void onDestroy();

        void bindWX();

        /**
         * When true, a missing network is reported to the view through onNoNetwork rather than a
         * toast.
         */
        void getSnsBindInfos(boolean needToast);
    }
}
