/*
 * Declares a presenter that loads account push messages, optionally by product type, returns them
 * as a map keyed by string, deletes expired ones and registers a Handler observer.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.presenter;

import android.os.Handler;

import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;

import java.util.HashMap;
import java.util.List;

public interface AccountPushPresenterInterface {

    void loadPushData();

    void loadPushData(String productType);

    HashMap<String, List<AccountMessageEntity>> getData();

    void deleteExpiredData();

    void regObserver(Handler handler);

    void unRegObserver();
}
