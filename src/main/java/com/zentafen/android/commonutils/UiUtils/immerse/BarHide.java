/*
 * Four constants callers pick from to choose which system bars to hide or show.
 */
package com.zentafen.android.commonutils.UiUtils.immerse;

/**
 * des:含状态栏和导航栏的隐藏
 */
public enum BarHide {
    /**
     * 隐藏状态栏
     */
    FLAG_HIDE_STATUS_BAR,

    FLAG_HIDE_NAVIGATION_BAR,

    FLAG_HIDE_BAR,


    FLAG_SHOW_BAR
}
