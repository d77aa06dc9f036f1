package com.zentafen.android.config.Eganalytics.constant;

/**
 * 效征action名统一管理
 * 增/注释操作请写在“//”后，引号内。
 * ADD_BUTTONNAME、ADD_ACTION
 */

public interface IEGStatisticsActionName {
    //Action
    String CLICK = "click";//点击
    /**
     * Casing differs between values ("click", "UpSlide"), so keep each string exactly as written.
     */
    String UPSLIDE = "UpSlide";//上滑
}
