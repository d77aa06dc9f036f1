/*
 * Holds page-name strings that appear as the second underscore segment of the click keys, for
 * example HomeGeneralCarNow in home_HomeGeneralCarNow_now_click. Casing varies between entries,
 * with HOME holding Home and SERVING holding serving, so each value must be copied exactly as
 * written.
 */
package com.zentafen.android.config.Eganalytics.constant;

public interface IEGStatisticsPageName {

    String HOME = "Home";
    String SERVING = "serving";
    String ROUTEFINISH="RouteFinish";
    String MY="My";
    String HOME_LAUNCH="launch";
    String HOMEGENERALCARNOW="HomeGeneralCarNow";
    String HOMEGENERALCARORDER="HomeGeneralCarOrder";
    String HOMEACTIVITY="HomeActivity";
    String HOMEGENERALCARNOWPRICE="HomeGeneralCarNowPrice";
    String CARHASARRIVE="CarHasArrive";
    String DRIVERHASSTARTED="DriverHasStarted";
    String CHOOSECAR="ChooseCar";
    String INFORMINGDRIVER="InformingDriver";
    String CANCELORDER="CancelOrder";
    String ESTIMATEORDER="EstimateOrder";
    String ALLNOTICE="AllNotice";
    String MYROUTE="MyRoute";
    String WALLET="wallet";
    String COUPON="coupon";
    String NOPASSWORDPAY="NoPasswordPay";
    String CREDITCARD="CreditCard";
    String SET="set";//我的模块
    String MODIFYINFO="ModifyInfo";
    String SHARE="share";
    String SAFE="safe";



}
