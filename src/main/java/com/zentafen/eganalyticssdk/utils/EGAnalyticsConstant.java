/*
 * Shared property key strings current_page, button_name and is_enc.
 */
package com.zentafen.eganalyticssdk.utils;

public interface EGAnalyticsConstant {
    String CURRENT_PAGE = "current_page";
    String BUTTON_NAME = "button_name";
    String IS_ENC = "is_enc";
}
