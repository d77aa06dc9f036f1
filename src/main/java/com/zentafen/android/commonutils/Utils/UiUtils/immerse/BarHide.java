package com.zentafen.android.commonutils.Utils.UiUtils.immerse;

/**
 * 状态栏
 */
public enum BarHide {

    /*隐藏 状态栏，全屏*/
    FLAG_HIDE_STATUS_BAR,

    /*隐藏 导航栏*/
    FLAG_HIDE_NAVIGATION_BAR,

    /*隐藏状态栏和导航条*/
    FLAG_HIDE_BAR,

    /*显示 状态和导航栏*/
    FLAG_SHOW_BAR
}
