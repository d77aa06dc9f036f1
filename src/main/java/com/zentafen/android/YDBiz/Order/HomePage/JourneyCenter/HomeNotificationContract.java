/*
 * Pairs the home journey-notification view with its presenter. The View interface extends
 * IJourneyView with calls to show, hide and fill the notification area, and the Presenter needs
 * only start to drive it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;

import java.util.List;

public class HomeNotificationContract {
    /**
     * HomeNotificationFragment implements this interface. It renders one entry through
     * setNotification and hands the full list to a popup through setNotifications.
     */
    interface View extends IJourneyView {
        /**
         * 显示notification
         */
        void showNotification();

        /**
         * 设置多余的两条以上的消息可见性
         * @param visibility
         */
        void setMoreMsgVisibility(boolean visibility);

        /**
         * 设置多余的人数以上未读消息的可见性
         * @param visibility
         */
        void setMoreChatMsgVisibility(boolean visibility);
        /**
         * 隐藏notification
         */
        void hideNotification();

        /**
         * 设置行程中心状态
         * @param item
         */
        void setNotification(HomeNotificationEntity item);

        /**
         * 设置所有的行程信息
         * @param itemList
         */
        void setNotifications(List<HomeNotificationEntity> itemList);

        /**
         * 设置Presenter
         * @param presenter
         */
        void setPresenter(Presenter presenter);
    }
    interface Presenter{
        /**
         * 开始UI控制
         */
        void start();
    }
}
