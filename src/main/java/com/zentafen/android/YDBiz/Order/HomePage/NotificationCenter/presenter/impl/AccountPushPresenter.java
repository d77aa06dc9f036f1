/*
 * Passes every operation on to the AccountPushMessageManager singleton. Only loadPushData(String)
 * keeps a result: it replaces listMap with the manager's map, and getData then returns that map.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.presenter.impl;

import android.os.Handler;

import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.AccountPushMessageManager;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.presenter.AccountPushPresenterInterface;

import java.util.HashMap;
import java.util.List;

public class AccountPushPresenter implements AccountPushPresenterInterface {

    /**
     * Starts empty, so getData returns an empty map until a product-type load has run.
     */
    private HashMap<String,List<AccountMessageEntity>> listMap = new HashMap<>();

    @Override
    public void loadPushData() {
        // The call's return value is not kept, so listMap is unchanged and getData still returns
        // the last product-type result.
        AccountPushMessageManager.getInstance().getMessages4NowTime();
    }

    @Override
    public void loadPushData(String productType) {
        // Replaces the map instead of merging into it; if the manager returns null, getData
        // returns null as well.
        listMap = AccountPushMessageManager.getInstance().getAccountPushMessage(productType);
    }

    @Override
    public HashMap<String,List<AccountMessageEntity>> getData() {
        if(listMap !=null){
            return listMap;
        }else {
            return null;
        }
    }

    @Override
    public void deleteExpiredData() {
        AccountPushMessageManager.getInstance().deleteExpiredData();
    }

    @Override
    public void regObserver(Handler handler) {
        AccountPushMessageManager.getInstance().registerAccountPushObserver(handler);
    }

    @Override
    public void unRegObserver() {
        AccountPushMessageManager.getInstance().unRegisterAccountPushOBserver();
    }
}
