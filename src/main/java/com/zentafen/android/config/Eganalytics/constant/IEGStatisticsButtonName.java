/*
 * String constants used as the button_name value of analytics events, for example the buttonName
 * argument of Eganalytics.getStatisticalData. The string is what gets reported, not the constant's
 * name, and case matters: "WeChat" and "wechat" would count as two different buttons. Changing a
 * value that has already been used splits one button's data into two names. New entries should
 * follow the header rule and give each new button its own distinct string, because two constants
 * sharing a value could not be told apart in the reports.
 */
package com.zentafen.android.config.Eganalytics.constant;

/**
 * 效征button_name名统一管理
 * 增/注释操作请写在“//”后，引号内。
 * ADD_ACTION、ADD_BUTTONNAME
 */

public interface IEGStatisticsButtonName {
    /**
     * Interface fields are implicitly public static final. Since these are compile-time constants,
     * callers inline the strings, so a changed value only reaches code that is recompiled.
     */
    String AGAIN = "again";
    String ESTIMATE = "estimate";
    String COLLECT = "collect";
    String DRIVER = "driver";
    String USEEXPLAIN = "UseExplain";
    String NOCANCEL = "NoCancel";
    String CANCEL = "cancel";
    String CANCELORDER = "CancelOrder";
    String X = "x";
    String YDPICTURE = "YdPicture";
    String ZCPICTURE = "ZcPicture";
    String SWCPICTURE = "SwcPicture";
    String CALL = "call";         //电话
    String MESSAGE = "message";   //消息
    String MAP = "map";           //地图
    String SAY = "say";           //语音
    String ENSURECANCEL = "EnsureCancel";
    String ENSURE = "ensure";
    String PAYEXPLAIN = "PayExplain";
    String ZFBPAY = "ZfbPay";
    String WXPAY = "WxPay";
    String TAXIBYMETER = "TaxiByMeter";
    String SWBYMETER = "SwByMeter";
    String ROADCONDITION = "RoadCondition";
    String SWBARGAIN = "SwBargain";
    String ZCBYMETER = "ZcByMeter";
    String ZCBARGAIN = "ZcBargain";
    String ZCONLYLUXURY = "ZcOnlyLuxury";
    String YDBYMETER = "YdByMeter";
    String YDBARGAIN = "YdBargain";
    String RETURN = "return";
    String CHOOSE = "choose";
    String STAR = "star";
    String LABLE = "lable";
    String SCORE = "score";
    String BINDCARD = "BindCard";
    String WEIBO = "Weibo";
    String WECHAT = "WeChat";
    String BINDSOCIALACCOUNT = "BindSocialAccount";
    String ACCOUNT = "account";
    String USERDEAL = "UserDeal";
    String ABOUTINFO = "AboutInfo";
    String ORDERTIME = "OderTime";
    String CHANGEPASSENGER = "ChangePassenger";
    String EXCHANGE = "exchange";
    String INPUTBOX = "InputBox";
    String MALL = "mall";
    String MEMBERGRADE = "MemberGrade";
    String GIFTBOX = "GiftBox";
    String COUPON = "coupon";
    String BILL = "bill";
    String ACCOUNTDETAIL = "AccountDetail";
    String ORDER = "order";
    String ORDERFUNCTION = "OrderFunction";
    String ROUTE = "Route";
    String COMMONFUNCTION = "CommonFunction";
    String PICKUPPOINT = "PickUpPoint";
    String DROPOFFPLACE = "DropOffPlace";
    String NOW = "now";
    String CUSTOMERSERVICE = "CustomerService";
    String MOREACTIVITY = "MoreActivity";
    String DISCOUNTCOUPON = "DiscountCoupon";
    String COMPANYCAR = "CompanyCar";
    String GENERALCAR = "GeneralCar";
    String HEADPORTRAIT = "HeadPortrait";
    String LOGOUT = "LogOut";
    String MANAGESYSTEM = "ManageSystem";
    String NOTICECENTER = "NoticeCenter";
    String DEFAULTSORT = "DefaultSort";
    String AD = "Ad";
    String MALE = "male";
    String FEMALE = "female";
    String INDUSTRY = "industry";
    String PROFESSION = "profession";
    String BIRTHDAY = "birthday";
    String REGISTERDRIVER = "RegisterDriver";
    String TRIPCARD = "TripCard";
    String EMERGENCYCONTACT = "EmergencyContact";
    String APPSCORE = "AppScore";
    String BUSINESSLICENSE = "BusinessLicense";
    String CIRCLEOFFRIENDS = "CircleOfFriends";
    String LOCATION = "location";
    String TIME = "time";
    String BALANCEEXPLAIN = "BalanceExplain";
    String FEEQUERY = "FeeQuery";
    String LOGOUTACCOUNT = "LogoutAccount";
    String DRIVERPHOTO = "DriverPhoto";
    String MYPREFERENCE = "MyPreference";
    String CREDITCARD = "CreditCard";
    String CITYCHOOSE = "CityChoose";
    String PRICE = "price";
    String WALLET = "wallet";
    String MODIFYPHONENUM = "ModifyPhoneNum";
    /**
     * This is a button_name value. It only happens to match the JSON key "module" that Eganalytics
     * also sends.
     */
    String MODULE = "module";
    String MY = "my";
    String NOPASSWORDPAY = "NoPasswordPay";
    String OPENNOPAASWORDPAY = "OpenNoPaaswordPay";
    String SET = "set";


    String EMERGENCYCALL = "EmergencyCall";//紧急呼叫
}
