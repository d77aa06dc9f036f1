/*
 * Holds module-name strings used as the first underscore segment of the IEGStatisticsClickName
 * keys.
 */
package com.zentafen.android.config.Eganalytics.constant;

public interface IEGStatisticsModleName {
    String HOME = "home";
    String SERVING = "serving";
    String ROUTEFINISH="RouteFinish";
    String MY="my";//我的模块//
    String DECISIONARRIVED="DecisionArrived";//司机已上车模块
    String DECISIONWAITING="DecisionWaiting";
}
