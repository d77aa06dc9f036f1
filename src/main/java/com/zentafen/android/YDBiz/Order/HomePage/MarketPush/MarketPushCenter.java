/*
 * Builds home-page notification entries from two sources: a list of ad entities, and the locally
 * stored notice messages that are valid at the current time. Each converter creates a fresh
 * HomeNotificationEntity per input with business type 100 and copies over the source's type, id,
 * content and open target. Whether an ad has been read comes from a set kept in shared
 * preferences. Every stored notice that is converted is marked as one unread.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MarketPush;

import android.content.Context;

import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.Biz.FunctionBiz.MainPage.Model.AdEntity;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MarketPushCenter {


    public static List<HomeNotificationEntity> convertAdEntity(List<AdEntity> adlist){
        List<HomeNotificationEntity> home_list = new ArrayList<>();
        // Keys in this set are the user id followed directly by the message id, so user "42" with
        // event "7" is looked up as "427".
        Set<String> sets = YDSharePreference.getInstance().getReadAd();

        // A null or empty list yields an empty, non-null list.
        if (adlist!=null && adlist.size()>0){
            for (AdEntity entity:adlist){

                HomeNotificationEntity homeNotificationEntity = new HomeNotificationEntity();
                homeNotificationEntity.business_type = 100;
                homeNotificationEntity.pushMsgType = "ad";
                homeNotificationEntity.pushMsgId = entity.getEvent_id();
                homeNotificationEntity.adIconUrl = entity.getIcon_url();
                homeNotificationEntity.openContent = entity.getUrl();
                homeNotificationEntity.pushMsgContent = entity.getTitle();
                homeNotificationEntity.openType = "url";
                // Only entries missing from the read set get unReadNum 1; read ones keep the
                // entity's default count.
                if (!sets.contains(UserCenter.getInstance().getUserId()+homeNotificationEntity.pushMsgId)){
                    homeNotificationEntity.unReadNum = 1;
                }
                home_list.add(homeNotificationEntity);
            }
        }
        return home_list;
    }


    /**
     * 获取推送消息
     */
    public static HomeNotificationEntity getPushMsg(Context context) {
        // Epoch seconds, not milliseconds; this is the unit handed to the stored-message query.
        long nowTime = System.currentTimeMillis() / 1000;
        List<NoticeMessage> unReadMessages = null;
        List<HomeNotificationEntity> home_list = new ArrayList<HomeNotificationEntity>();
        unReadMessages = NoticeMessage.getMessages4NowTime(context, nowTime);
        if (null != unReadMessages && unReadMessages.size() != 0) {
            for (NoticeMessage model :
                    unReadMessages) {
                // Coupon messages never become home entries.
                if (model.getType().equals("coupon")) {
                    continue;
                }
                HomeNotificationEntity homeNotificationEntity = new HomeNotificationEntity();
                homeNotificationEntity.setBusiness_type(100);
                homeNotificationEntity.pushMsgContent = model.getSummary();
                homeNotificationEntity.pushMsgType = model.getType();
                homeNotificationEntity.openType = model.getOpen_type();
                homeNotificationEntity.openContent = model.getOpen_content();
                homeNotificationEntity.pushMsgUserId = model.getUser_id();
                homeNotificationEntity.pushMsgId = model.getMsgId();
                homeNotificationEntity.pushMsgSourceId = model.getSource_id();
                homeNotificationEntity.pushMsgEffectiveTime = model.getEffective_time();
                homeNotificationEntity.setService_order_id(String.valueOf(model.getOrder_id()));

                homeNotificationEntity.setUnReadNum(1);
                // Only these two types get a fixed two-line title; any other type keeps the
                // entity's default title.
                if (homeNotificationEntity.pushMsgType.equals("active")) {
                    homeNotificationEntity.pushMsgTitle = "推广\n活动";
                } else if (homeNotificationEntity.pushMsgType.equals("upgrade")) {
                    homeNotificationEntity.pushMsgTitle = "会员\n升级";
                }
                home_list.add(homeNotificationEntity);
            }
        }
        // Only the first non-coupon message is returned and the rest are built and dropped; null
        // means no message qualified.
        if (home_list.size() > 0) {
            return home_list.get(0);
        } else {
            return null;
        }

    }

    /**
     * 删除所有本地推送消息
     */
    public static void deleteAllPushMsg(Context context) {
        // Removes stored notices through NoticeMessage, passing the fixed type string "belt".
        NoticeMessage.deleteAllPushMsg(context, "belt");
    }
}
