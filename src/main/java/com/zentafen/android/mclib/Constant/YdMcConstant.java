/*
 * Shared constants for push and chat messaging: broadcast action strings, numeric and string
 * message type codes, notification navigation targets and push class codes. Several events appear
 * twice, once as an int code and once as a string, such as driver arrival as 100005 and
 * DRIVER_ARRIVE.
 */
package com.zentafen.android.mclib.Constant;

public class YdMcConstant {

    public static final String NotificationBroadcast = "com.zentafen.android.notification";

    /**** 小鱼环信 ****/
    //有消息更新的广播
    public final static int MSG_NEW_CHAT = 100000;
    /**
     * MSG_SUMMARY, MSG_TYPE and MSG_CONTENT are field-name keys, unlike the int codes around them.
     */
    public final static String MSG_SUMMARY = "summary";//环信消息摘要
    public final static String MSG_TYPE = "msg_type";//透传类型字段
    /**
     * 99999 sits just below MSG_NEW_CHAT's 100000 and covers several order events.
     */
    public final static int MSG_DEFAULT = 99999;//默认(新订单消息，订单结束、取消 消息)
    public final static int MSG_SELECT_CAR = 100004;//选车成功
    public final static int MSG_DRIVER_ARRIVE = 100005;//司机已到达
    public final static int MSG_SERVICE_DONE = 100008;//服务结束
    public final static int MSG_SERVICE_START = 100010;//司机已到达服务开始
    public final static int MSG_AUTO_PAYMENT = 100011;//自动支付，通知点击后无动作
    public final static int MSG_UNPAY_FEE = 100012;//未支付费用，进入欠费流程
    public final static String MSG_CONTENT = "content";//环信消息内容

    /**
     * String type names match exactly and by case, so new_activity and unpay_fee, in lowercase
     * unlike the rest, must be compared as written.
     */
    public static final String MSG_TYPE_NEW_ACTIVITY = "new_activity";//新活动
    public final static String MSG_TYPE_AUTO_PAYMENT = "AUTO_PAYMENT";//自动支付,通知点击后无动作
    public final static String MSG_TYPE_SERVICE_START = "SERVICE_START";//司机已确认行程(服务开始)
    public final static String MSG_TYPE_USER_LEVEL = "USER_LEVEL";//用户等级高变化
    public final static String MSG_TYPE_DRIVER_ARRIVE = "DRIVER_ARRIVE";//司机已到达
    public final static String MSG_TYPE_P_DRIVER_CONFIRM = "P_DRIVER_CONFIRM";//待命司机确认
    public final static String MSG_TYPE_CHANGE_CAR = "CHANGE_CAR";//更换车辆
    public final static String MSG_TYPE_SERVICE_CANCEL = "SERVICE_CANCEL";//订单取消(包括销单、系统强制取消)
    public final static String MSG_TYPE_ZUOBI = "ZUOBI";//司机作弊订单，不得评论
    public final static String MSG_TYPE_RECEPTION_DRIVER = "RECEPTION_DRIVER";//接待司机
    public static final String MSG_TYPE_SERVICE_DONE = "SERVICE_DONE";//订单结束(即行程结束)
    public static final String MSG_TYPE_UNPAY_FEE = "unpay_fee";//未支付费用

    public static final String ORDER_STATUS_CHANGE_ACTION = "order_status_change_action";// 行程状态定时更新 广播

    /**
     * Targets a notification can open, numbered 0 to 5 without gaps.
     */
    public final static int NOTIFICATION_GOTO_MAINACTIVITY = 0;
    public final static int NOTIFICATION_GOTO_CURRJOINACTIVITY = 1;
    public final static int NOTIFICATION_GOTO_WEBVIEWACTIVITY = 2;
    public final static int NOTIFICATION_GOTO_USERLEVELEXPLAINACTIVITY = 3;
    public final static int NOTIFICATION_GOTO_MYCOUPON = 4;
    public final static int NOTIFICATION_GOTO_ORDER = 5;

    /******透传问题********/
    public static final String ACTION_LOOP_MSG = "com.zentafen.android.loop.message";//透传类型
    /**
     * 10001 has one digit fewer than the 1000xx message codes, so it does not clash with them.
     */
    public final static int MSG_LOOP_RESULT = 10001;
    public static final String ACTION_NEW_PUSH_MESSAGE_ACTION = "com.zentafen.android.new.push.message.action";//推送消息

    /***** PUSH定制推送类型  *******/
    public final static int CLASS_ORDER = 1;//订单
    /**
     * Push class codes are 1, 2, 4, 5 and 100; 3 is not assigned here.
     */
    public final static int CLASS_CHAT = 2;//环信IM服务
    public final static int CLASS_NOTICE = 4;//申明，规则，通知↘小喇叭
    public final static int CLASS_PUSH_ACCOUNTMESSAGE = 5;//优点商城，点击消息列表
    public final static int CLASS_DRIVER = 100;//司机版app定制推送类型

    //  发送异常广播
    public static final String ACTION_EXCEPTION_OAUTH = "com.zentafen.oauth.exception";
}
