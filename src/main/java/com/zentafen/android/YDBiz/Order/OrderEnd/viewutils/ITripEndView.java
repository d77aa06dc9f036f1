/*
 * Contract for the views shown when a trip ends: integer codes for each end-of-trip page state,
 * plus methods that build the view, show the cost breakdown and return the built root.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.view.View;

public interface ITripEndView {
    //确认账单
    int CONFIRMBILL = 1;

    //替他人支付前
    int TRIPEND_FACE_BEFORE_PAYMENT_ORHER = 2;
    //面付前
    int TRIPEND_FACE_BEFORE_PAYMENT_ME = 3;
    //面付后
    int TRIPEND_AFTER_PAYMENT_FACE = 4;
    //非面付后
    int TRIPEND_AFTER_PAYMENT_NOFACE = 5;
    //非面付前
    int TRIPEND_NOFACE_BEFORE_PAYMENT = 6;
    //企业付款
    int TRIPEND_CORPORATE_PAY = 7;

    /**
     * Codes are not contiguous (1 to 9, 16, 17, 19, 20), so a new code has to avoid every value
     * already listed.
     */
    int TAXI_END_TRIP_BEFORE_PAY = 19;

    int TAXI_END_TRIP_AFTER_PAY = 20;
    /**
     * 系统疑单申诉
     */
    int SYS_DOUBT = 8;


    /**
     * 付款后人为疑单申诉
     */
    int MAN_DOUBT_AFTERPAYMENT = 16;

    /**
     * 疑单申诉完成
     */
    int DOUBT_COMPLETE = 17;

    int MAN_DOUBT_BEFOREPAYMENT = 9;

    public void createView();

    void showCostDetails();

    View getView();
}
