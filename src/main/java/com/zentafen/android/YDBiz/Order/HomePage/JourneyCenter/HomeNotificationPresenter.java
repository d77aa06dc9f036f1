/*
 * Drives the home journey card through HomeNotificationContract.View. start cancels any pending
 * request and asks JourneyDataSourceImpl for the journeys, and the callback filters and shows
 * them. The filtered list is kept in mNotifications, which getNotificationCount reads, and
 * onDestroy cancels the request. clickCenterTitleItem handles a tap on an entry using the current
 * context, which setContext can replace.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the passenger's journeys and puts them on the home journey card: the first one on the
 * card, all of them in the list window when there are more. Also opens the market/push line.
 */
public class HomeNotificationPresenter implements HomeNotificationContract.Presenter {

    private static final String TAG = "HomeNotificationPresenter";

    private final JourneyDataSourceImpl mDataSource;
    private final HomeNotificationContract.View mView;
    private Context mContext;
    private final List<HomeNotificationEntity> mNotifications = new ArrayList<>();
    private RequestCallBack<List<HomeNotificationEntity>> mCallBack;

    public HomeNotificationPresenter(JourneyDataSourceImpl dataSource, HomeNotificationContract.View view, Context context) {
        mDataSource = dataSource;
        mView = view;
        mContext = context;
        // The view receives its presenter at construction, before any call to start.
        mView.setPresenter(this);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void start() {
        // Cancelling first means only the newest request can reach the view when start is called
        // again.
        onDestroy();
        mCallBack = new RequestCallBack<List<HomeNotificationEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<HomeNotificationEntity>> result) {
                super.onNext(result);
                // Results that arrive while the context is null are dropped without touching the
                // view.
                if (mContext == null) {
                    return;
                }
                // A null result, or any code other than 200, is treated as no list, which hides
                // the card.
                showNotifications(result != null && result.getRetCode() == 200 ? result.getResult() : null);
            }
        };
        mDataSource.getJourneys(mCallBack);
    }

    private void showNotifications(List<HomeNotificationEntity> list) {
        mNotifications.clear();
        if (list != null) {
            for (HomeNotificationEntity entity : list) {
                // Push-type entries and null entries are left out, so a list holding only pushes
                // hides the card.
                if (entity != null && entity.getBusiness_type() != HomeNotificationEntity.BUSINESS_TYPE_PUSH) {
                    mNotifications.add(entity);
                }
            }
        }
        if (mNotifications.isEmpty()) {
            mView.hideNotification();
            return;
        }
        mView.showNotification();
        mView.setNotification(mNotifications.get(0));
        // Unread counts are summed over every entry after the first, which is the one on the card;
        // for example, entries with 2, 0 and 3 unread give 3, which shows the more-messages badge.
        int otherUnread = 0;
        for (int i = 1; i < mNotifications.size(); i++) {
            otherUnread += mNotifications.get(i).getUnReadNum();
        }
        // The window gets a copy, so the clear at the next showNotifications does not empty the
        // list the view holds.
        if (mNotifications.size() > 1) {
            mView.setNotifications(new ArrayList<>(mNotifications));
        }
        mView.setMoreMsgVisibility(mNotifications.size() > 1);
        mView.setMoreChatMsgVisibility(otherUnread > 0);
    }

    public int getNotificationCount() {
        return mNotifications.size();
    }

    /**
     * An ad is marked read for this user; an entry that opens a web page opens it.
     */
    public void clickCenterTitleItem(HomeNotificationEntity entity) {
        if (mContext == null || entity == null) {
            return;
        }
        if ("ad".equals(entity.pushMsgType)) {
            YDSharePreference.getInstance().setReadAd(UserCenter.getInstance().getUserId() + entity.pushMsgId);
        }
        // Only entries with open type "url" and a non-empty target open the web page, which is
        // created with an empty title.
        if ("url".equals(entity.openType) && !TextUtils.isEmpty(entity.openContent)) {
            LeMessageManager.getInstance().dispatchMessage(mContext,
                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mContext).create("", entity.openContent)));
        }
    }

    public void onDestroy() {
        if (mCallBack != null) {
            mCallBack.unsubscribe();
            mCallBack = null;
        }
    }
}
