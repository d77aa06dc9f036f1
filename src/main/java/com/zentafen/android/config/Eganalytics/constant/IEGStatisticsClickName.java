/*
 * Holds the string keys that name click, slide and page events, grouped under the screen each one
 * belongs to. Because these are fields of an interface, they are implicitly public static final
 * compile-time constants, and the compiler copies each literal into the classes that use it, so
 * changing a value means recompiling those classes. Most values are built from segments joined by
 * underscores: module, page, element and gesture. For example, serving_share_WeChat_click splits
 * into serving, share, WeChat and click. Its first two segments equal SERVING in
 * IEGStatisticsModleName and SHARE in IEGStatisticsPageName.
 */
package com.zentafen.android.config.Eganalytics.constant;

public interface IEGStatisticsClickName {
    //Home页面的所有点击事件名称//clickword
    //第一大页面
    String HOME_HOME_LAUNCH_AD_CLICK="home_FullScreen_Ad_click";//首页启动页广告页图片 //
    /**
     * This key splits into module home, page Home, element CityChoose and gesture click. Its
     * module and page are the HOME entries of the two companion interfaces.
     */
    String HOME_HOME_CITYCHOOSE_CLICK="home_Home_CityChoose_click";//下单或者预约下单页城市选择//
    /**
     * Here the page segment is lower-case home, while IEGStatisticsPageName.HOME holds Home, so
     * the two are different strings.
     */
    String HOME_HOME_MY_CLICK="home_home_my_click";//右侧拉出菜单//*
    String HOME_HOME_GIFTBOX_CLICK="home_Home_GiftBox_click";//显示当前活动名称/礼盒icon(点击进入活动界面，点击活动响应：点活动名称直接进链接，然后点关闭/左上叉时礼盒icon在原位置展开；下单以后点关闭/左上叉时，礼盒icon自动展开；活动过期后点关闭/左上叉时，消息盒icon直接缩小。有其他活动按活动优先级展示)
    //第二大页面
    String HOME_HOMEGENERALCARORDER_PICKUPPOINT_CLICK="home_HomeGeneralCarOrder_PickUpPoint_click";//上车点
    String HOME_HOMEGENERALCARORDER_DROPOFFPLACE_CLICK="home_HomeGeneralCarOrder_DropOffPlace_click";//下车点(下车点上的地址输入框
    String HOME_HOMEGENERALCARORDER_ORDERTIME_CLICK="home_HomeGeneralCarOrder_OrderTime_click";//时间选择//
    /**
     * The last segment names the gesture: UpSlide here, slide for map drags and click for taps.
     * This lets one element carry a separate key for each gesture.
     */
    String HOME_HOMEGENERALCARORDER_ORDERFUNCTION_UPSLIDE="home_HomeGeneralCarOrder_OrderFunction_UpSlide";//功能模块上滑//
    //第三大页面：
    String HOME_HOMEGENERALCARNOW_DROPOFFPLACE_CLICK="home_HomeGeneralCarNow_DropOffPlace_click";//下车点输入框点击
    String HOME_HOMEGENERALCARNOW_ORDERFUNCTION_UPSLIDE="home_HomeGeneralCarNow_OrderFunction_UpSlide";//功能模块上滑//
    String HOME_HOMEGENERALCARNOW_GENERALCAR_CLICK="home_HomeGeneralCarNow_GeneralCar_click";//普通出租车点击//
    String HOME_HOMEGENERALCARNOW_LOCATION_CLICK="home_HomeGeneralCarNow_location_click";//地址栏点击
    String HOME_HOMEGENERALCARNOW_PICKUPPOINT_CLICK="home_HomeGeneralCarNow_PickUpPoint_click";//上车点点击
    String HOME_HOMEGENERALCARNOW_NOW_CLICK="home_HomeGeneralCarNow_now_click";//[点现在]点击
    String HOME_HOMEGENERALCARNOW_ORDER_CLICK="home_HomeGeneralCarNow_order_click";//[点预约]点击
    /**
     * Map drags on this page use the gesture slide. The serving page has its own key for the same
     * gesture, serving_serving_map_slide.
     */
    String HOME_HOMEGENERALCARNOW_MAP_SLIDE="home_HomeGeneralCarNow_map_slide";//地图滑动
    //第四大页面
    String HOME_HOMEACTIVITY_AD_CLICK="home_HomeActivity_Ad_click";//首页部分广告页图片
    String HOME_HOMEACTIVITY_X_CLICK="home_HomeActivity_x_click";//各广告页叉
    String HOME_HOMEACTIVITY_MOREACTIVITY_CLICK="home_HomeActivity_MoreActivity_click";//查看更多活动
    //第五大页面：
    String HOME_HOMEGENERALCARNOWPRICE_SWBARGAIN_CLICK="home_HomeGeneralCarNowPrice_SwBargain_click";//速腾砍价(速腾砍价图片
    String HOME_HOMEGENERALCARNOWPRICE_SWBYMETER_CLICK="home_HomeGeneralCarNowPrice_SwByMeter_click";//速腾按表图片
    String HOME_HOMEGENERALCARNOWPRICE_SWCPICTURE_CLICK="home_HomeGeneralCarNowPrice_SwcPicture_click";//速腾图片
    String HOME_HOMEGENERALCARNOWPRICE_YDBARGAIN_CLICK="home_HomeGeneralCarNowPrice_YdBargain_click";//益达砍价图片
    String HOME_HOMEGENERALCARNOWPRICE_YDBYMETER_CLICK="home_HomeGeneralCarNowPrice_YdByMeter_click";//益达按表图片
    String HOME_HOMEGENERALCARNOWPRICE_YDPICTURE_CLICK="home_HomeGeneralCarNowPrice_YdPicture_click";//益达图片
    String HOME_HOMEGENERALCARNOWPRICE_ZCBARGAIN_CLICK="home_HomeGeneralCarNowPrice_ZcBargain_click";//专车砍价图片
    String HOME_HOMEGENERALCARNOWPRICE_ZCBYMETER_CLICK="home_HomeGeneralCarNowPrice_ZcByMeter_click";//专车按表图片
    String HOME_HOMEGENERALCARNOWPRICE_ZCPICTURE_CLICK="home_HomeGeneralCarNowPrice_ZcPicture_click";//专车图片
    /**
     * TaxiByMeter has no Bargain or Picture counterpart in this group.
     */
    String HOME_HOMEGENERALCARNOWPRICE_TAXIBYMETER_CLICK="home_HomeGeneralCarNowPrice_TaxiByMeter_click";//计价器费用
    String HOME_HOMEGENERALCARNOWPRICE_ZCONLYLUXURY_CLICK="home_HomeGeneralCarNowPrice_ZcOnlyLuxury_click";//只显示豪华车
    String HOME_HOMEGENERALCARNOWPRICE_TIME_CLICK="home_HomeGeneralCarNowPrice_time_click";//时间
    String HOME_HOMEGENERALCARNOWPRICE_EXCHANGE_CLICK="home_HomeGeneralCarNowPrice_exchange_click";//地址交换图标
    String HOME_HOMEGENERALCARNOWPRICE_ACCOUNT_CLICK="home_HomeGeneralCarNowPrice_account_click";//账户
    String HOME_HOMEGENERALCARNOWPRICE_CHANGEPASSENGER_CLICK="home_HomeGeneralCarNowPrice_ChangePassenger_click";//切换乘车人
    String HOME_HOMEGENERALCARNOWPRICE_ORDER_CLICK="home_HomeGeneralCarNowPrice_order_click";//下单
    String HOME_HOMEGENERALCARNOWPRICE_RETURN_CLICK="home_HomeGeneralCarNowPrice_return_click";//返回
    //第六页面；
    String HOME_BOTTOM_AD_CLICK="home_Bottom_Ad_click";//底部小广告
    //second page
    String SERVING_SERVING_MODULE_UPSLIDE = "serving_serving_module_UpSlide";//订单页上滑
    /**
     * Serving keys repeat the module name as the page segment. Both halves are lower-case serving,
     * as are SERVING in IEGStatisticsModleName and in IEGStatisticsPageName.
     */
    String SERVING_SERVING_MAP_SLIDE = "serving_serving_map_slide";//订单页地图滑动
    String SERVING_SERVING_LOCATION_CLICK = "serving_serving_location_click";//订单页地图回归
    String SERVING_SERVING_RETURN_CLICK = "serving_serving_return_click";//订单页返回
    String SERVING_SERVING_DRIVERPHOTO_CLICK = "serving_serving_DriverPhoto_click";//订单页司机头像
    String SERVING_SERVING_CANCELORDER_CLICK = "serving_serving_CancelOrder_click";//订单页取消订单
    String SERVING_SERVING_COMMONFUNCTION_CLICK = "serving_serving_CommonFunction_click";//订单页常用功能
    String SERVING_SERVING_DISCOUNTCOUPON_CLICK = "serving_serving_DiscountCoupon_click";//订单页功能优惠券
    String SERVING_SERVING_MESSAGE_CLICK="serving_serving_message_click";//短信
    String SERVING_SERVING_CALL_CLICK="serving_serving_call_click";//电话
    String SERVING_SERVING_EMERGENCYCALL_CLICK="serving_serving_EmergencyCall_click";//紧急电话
    String SERVING_SERVING_ROADCONDITION_CLICK="serving_serving_RoadCondition_click";//路况
    /**
     * This key has three segments, serving, rednotification and click, so it has no separate page
     * segment.
     */
    String SERVING_REDNOTIFICATION_CLICK="serving_rednotification_click";//红色通知
    //serving分享页面
    String SERVING_SHARE_WECHAT_CLICK="serving_share_WeChat_click";//微信小图标//
    /**
     * Share keys split into serving, share, the share target and click, with share equal to
     * IEGStatisticsPageName.SHARE.
     */
    String SERVING_SHARE_CIRCLEOFFRIENDS_CLICK="serving_share_CircleOfFriends_click";//朋友圈小图标//
    String SERVING_SHARE_WEIBO_CLICK="serving_share_Weibo_click";//微博小图标//
    String SERVING_SHARE_MESSAGE_CLICK="serving_share_message_click";//短信小图标//
    String SERVING_SHARE_CANCEL_CLICK="serving_share_cancel_click";//取消按钮//
    /**
     * Although it sits among the serving keys, this key uses module DecisionWaiting and page
     * InformingDriver, both of which appear in the companion interfaces. Cancel taps get separate
     * keys per page (InformingDriver, ChooseCar, CancelOrder) and per module (DecisionArrived,
     * DecisionNoArrived, DecisionWaiting).
     */
    String DECISIONWAITING_INFORMINGDRIVER_CANCELORDER_CLICK="DecisionWaiting_InformingDriver_CancelOrder_click";//取消订单
    //首页底部icon
    String MY_MY_RETURN_CLICK="my_my_return_click";//我的页面-返回//
    String MY_MY_HEADPORTRAIT_CLICK="my_my_HeadPortrait_click";//头像//
    String MY_MY_NOTICECENTER_CLICK="my_my_NoticeCenter_click";//消息中心
    String MY_MY_SCORE_CLICK="my_my_score_click";//我的积分
    String MY_MY_SET_CLICK="my_my_set_click";//设置
    String MY_MY_MALL_CLICK="my_my_mall_click";//商城
    String MY_MY_COMPANYCAR_CLICK="my_my_CompanyCar_click";//企业用车
    String MY_MY_REGISTERDRIVER_CLICK="my_my_RegisterDriver_click";//注册司机
    String MY_MY_MEMBERGRADE_CLICK="my_my_MemberGrade_click";//会员等级
    String MY_MY_WALLET_CLICK="my_my_wallet_click";//我的钱包
    String MY_MY_MYROUTE_CLICK="my_my_MyRoute_click";//我的行程
    String MY_MY_CUSTOMERSERVICE_CLICK="my_my_CustomerService_click";//客户服务
    /**
     * The page segment ModifyInfo equals IEGStatisticsPageName.MODIFYINFO. A back tap has its own
     * key on each page, and these keys differ only in their page segment.
     */
    String MY_MODIFYINFO_RETURN_CLICK="my_ModifyInfo_return_click";//返回
    String MY_MODIFYINFO_ENSURE_CLICK="my_ModifyInfo_ensure_click";//确定
    String MY_MODIFYINFO_HEADPORTRAIT_CLICK="my_ModifyInfo_HeadPortrait_click";//头像
    String MY_MODIFYINFO_LABLE_CLICK="my_ModifyInfo_lable_click";//标签//
    String MY_MODIFYINFO_INDUSTRY_CLICK="my_ModifyInfo_industry_click";//行业//
    String MY_MODIFYINFO_PROFESSION_CLICK="my_ModifyInfo_profession_click";//职业id//
    String MY_MODIFYINFO_BIRTHDAY_CLICK="my_ModifyInfo_birthday_click";//生日//
    String MY_MODIFYINFO_MALE_CLICK="my_ModifyInfo_male_click";//性别//
    String MY_COUPON_RETURN_CLICK="my_coupon_return_click";//返回
    String MY_COUPON_INPUTBOX_CLICK="my_coupon_InputBox_click";//输入框
    String MY_COUPON_EXCHANGE_CLICK="my_coupon_exchange_click";//兑换
    String MY_COUPON_USEEXPLAIN_CLICK="my_coupon_UseExplain_click";//使用说明
    /**
     * The AllNotice and MyRoute pages each have only a return key in this interface.
     */
    String MY_ALLNOTICE_RETURN_CLICK="my_AllNotice_return_click";//返回
    String MY_MYROUTE_RETURN_CLICK="my_MyRoute_return_click";//返回
    /**
     * The page segment wallet is lower-case, matching IEGStatisticsPageName.WALLET.
     */
    String MY_WALLET_RETURN_CLICK="my_wallet_return_click";//返回
    String MY_WALLET_TRIPCARD_CLICK="my_wallet_TripCard_click";//行车卡
    String MY_WALLET_COUPON_CLICK="my_wallet_coupon_click";//优惠券
    String MY_WALLET_BILL_CLICK="my_wallet_bill_click";//账单
    String MY_WALLET_CREDITCARD_CLICK="my_wallet_CreditCard_click";//信用卡
    String MY_WALLET_NOPASSWORDPAY_CLICK="my_wallet_NoPasswordPay_click";//免密支付
    String MY_WALLET_BALANCEEXPLAIN_CLICK="my_wallet_BalanceExplain_click";//余额说明
    String MY_WALLET_ACCOUNTDETAIL_CLICK="my_wallet_AccountDetail_click";//余额明细
    String MY_NOPASSWORDPAY_RETURN_CLICK="my_NoPasswordPay_return_click";//返回
    String MY_NOPASSWORDPAY_ZFBPAY_CLICK="my_NoPasswordPay_ZfbPay_click";//支付宝方式
    String MY_NOPASSWORDPAY_WXPAY_CLICK="my_NoPasswordPay_WxPay_click";//微信方式
    String MY_NOPASSWORDPAY_PAYEXPLAIN_CLICK="my_NoPasswordPay_PayExplain_click";//支付说明
    String MY_CREDITCARD_RETURN_CLICK="my_CreditCard_return_click";//返回
    String MY_CREDITCARD_BINDCARD_CLICK="my_CreditCard_BindCard_click";//绑定信用卡
    String MY_CREDITCARD_ABOUTINFO_CLICK="my_CreditCard_AboutInfo_click";//关于信用卡
    /**
     * The page segment set equals IEGStatisticsPageName.SET.
     */
    String MY_SET_RETURN_CLICK="my_set_return_click";//返回
    String MY_SET_APPSCORE_CLICK="my_set_AppScore_click";//App评分
    String MY_SET_USERDEAL_CLICK="my_set_UserDeal_click";//用户协议
    String MY_SET_BINDSOCIALACCOUNT_CLICK="my_set_BindSocialAccount_click";//绑定账号
    String MY_SET_LOGOUTACCOUNT_CLICK="my_set_LogoutAccount_click";//登陆账号
    String MY_SET_MYPREFERENCE_CLICK="my_set_MyPreference_click";//我的喜好
    String MY_SET_EMERGENCYCONTACT_CLICK="my_set_EmergencyContact_click";//紧急联系人
    String MY_SET_MANAGESYSTEM_CLICK="my_set_ManageSystem_click";//管理系统
    String MY_SET_MODIFYPHONENUM_CLICK="my_set_ModifyPhoneNum_click";//更改手机号码
    String MY_SET_BUSINESSLICENSE_CLICK="my_set_BusinessLicense_click";//商业执照
    String MY_SET_LOGOUT_CLICK="my_set_LogOut_click";//登出//
    /**
     * This is the only key whose last segment is page rather than a gesture. It names the
     * evaluation screen itself, not an element on it.
     */
    String ROUTEFINISH_ESTIMATEORDER_PAGE = "RouteFinish_EstimateOrder_page";//评价页面
    String ROUTEFINISH_ESTIMATEORDER_TEXT_CLICK="RouteFinish_EstimateOrder_text_click";//评价完成图标点击
    String ROUTEFINISH_ESTIMATEORDER_ESTIMATE_CLICK="RouteFinish_EstimateOrder_estimate_click";//评价图标点击
    String ROUTEFINISH_ESTIMATEORDER_TAG_CLICK="RouteFinish_EstimateOrder_tag_click";//评价标签点击
    String ROUTEFINISH_ESTIMATEORDER_RETURN_CLICK="RouteFinish_EstimateOrder_return_click";//"返回"点击量
    //订单完成页面
    String ROUTEFINISH_ROUTEFINISH_RETURN_CLICK="RouteFinish_RouteFinish_return_click";//"返回"点击量
    /**
     * RouteFinish keys repeat the module as the page segment. Both equal ROUTEFINISH in the
     * companion interfaces.
     */
    String ROUTEFINISH_ROUTEFINISH_ESTIMATE_CLICK="RouteFinish_RouteFinish_estimate_click";//"评价"图标点击量
    String ROUTEFINISH_ROUTEFINISH_MOREACTIVITY_CLICK="RouteFinish_RouteFinish_MoreActivity_click";//"查看更多活动"点击量
    String ROUTEFINISH_ROUTEFINISH_COLLECT_CLICK="RouteFinish_RouteFinish_collect_click";//"收藏"图标点击量
    String ROUTEFINISH_ROUTEFINISH_SAY_CLICK="RouteFinish_RouteFinish_say_click";//"说说"按钮点击量
    String ROUTEFINISH_ROUTEFINISH_FEEQUERY_CLICK="RouteFinish_RouteFinish_FeeQuery_click";//"费用查询"图标点击量
    String ROUTEFINISH_ROUTEFINISH_COMMONFUNCTION_CLICK="RouteFinish_RouteFinish_CommonFunction_click";//"常用功能"点击量
    String ROUTEFINISH_ROUTEFINISH_STAR_CLICK="RouteFinish_RouteFinish_star_click";//图标点击量
    String ROUTEFINISH_ROUTEFINISH_OPENNOPAASWORDPAY_CLICK="RouteFinish_RouteFinish_OpenNoPaaswordPay_click";//"开通免密支付"图标点击量
    //司机已上车通知模块
    String DECISIONARRIVED_CANCELORDER_CANCEL_CLICK="DecisionArrived_CancelOrder_cancel_click";//取消订单按钮中的“取消”按钮
    /**
     * The module segment DecisionArrived equals IEGStatisticsModleName.DECISIONARRIVED, and the
     * page segment CancelOrder equals IEGStatisticsPageName.CANCELORDER.
     */
    String DECISIONARRIVED_CANCELORDER_NOCANCEL_CLICK="DecisionArrived_CancelOrder_NoCancel_click";//取消订单按钮中的“不取消”按钮
    //司机尚未到达通知模块
    String DECISIONNOARRIVED_CANCELORDER_CANCEL_CLICK="DecisionNoArrived_CancelOrder_cancel_click";//取消订单按钮中的“取消”按钮
    /**
     * These keys mirror the DecisionArrived pair in page, element and gesture, and differ only in
     * the module segment DecisionNoArrived.
     */
    String DECISIONNOARRIVED_CANCELORDER_NOCANCEL_CLICK="DecisionNoArrived_CancelOrder_NoCancel_click";//取消订单按钮中的“不取消”按钮
    //"选择车型"模块
    String DECISIONWAITING_CHOOSECAR_CHOOSE_CLICK="DecisionWaiting_ChooseCar_choose_click";//"马上安排"按钮
    /**
     * Each sort order (default, price, time, score) has its own key under page ChooseCar, so the
     * keys tell apart which sort was tapped.
     */
    String DECISIONWAITING_CHOOSECAR_DEFAULTSORT_CLICK="DecisionWaiting_ChooseCar_DefaultSort_click";//默认排序图标
    String DECISIONWAITING_CHOOSECAR_PRICE_CLICK="DecisionWaiting_ChooseCar_price_click";//价格排序图标
    String DECISIONWAITING_CHOOSECAR_TIME_CLICK="DecisionWaiting_ChooseCar_time_click";//时间排序图标
    String DECISIONWAITING_CHOOSECAR_SCORE_CLICK="DecisionWaiting_ChooseCar_score_click";//评分排序图标
    String DECISIONWAITING_CHOOSECAR_DRIVER_CLICK="DecisionWaiting_ChooseCar_driver_click";//司机图标
    String DECISIONWAITING_CHOOSECAR_CANCELORDER_CLICK="DecisionWaiting_ChooseCar_CancelOrder_click";//取消订单按钮
    //"开始计价"模块
    String DECISIONWAITING_CANCELORDER_AGAIN_CLICK="DecisionWaiting_CancelOrder_again_click";//"再等等"按钮
    /**
     * This CancelOrder group differs from the DecisionArrived and DecisionNoArrived ones in its
     * module segment, and it adds again and x keys beside the cancel choices.
     */
    String DECISIONWAITING_CANCELORDER_ENSURECANCEL_CLICK="DecisionWaiting_CancelOrder_EnsureCancel_click";//"确认取消"按钮
    String DECISIONWAITING_CANCELORDER_NOCANCEL_CLICK="DecisionWaiting_CancelOrder_NoCancel_click";//"不取消"按钮
    String DECISIONWAITING_CANCELORDER_X_CLICK="DecisionWaiting_CancelOrder_x_click";//"叉"按钮
}
