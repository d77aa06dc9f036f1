/*
 * Integer message ids; MessageBus registers its activity-navigation task under
 * MSG_ACTION_GO_ACTIVITY, which is 1.
 */
package com.zentafen.android.messagebus.lib.config;

public class LeMessageIds {

    // 统一的跳转入口
    public static final int MSG_ACTION_GO_ACTIVITY = 1;
    //分享模块任务ID
    public static final int MSG_SHARE_INIT = 201;
    //地图模块任务id
    public static final int MSG_MAP_INIT = 301;
    //用户中心模块任务id
    public static final int MSG_USERCENTER_INIT =501;
    public static final int MSG_PAY_INIT = 601;


}
