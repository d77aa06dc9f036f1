package com.zentafen.android.config;

/**
 * Address of saving a quick-car shortcut.
 */
public class UrlConfig {

    public static final String saveQuick = ApiUrls.quickCarUrl;
}
