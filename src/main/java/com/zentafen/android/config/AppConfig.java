/*
 * Holds the web page addresses and the cookie names and values the web views use. COOKIE_DOMAIN
 * and the page addresses copy WebUrls.WEB_HOST when this class is first initialised, not when it
 * later changes.
 */
package com.zentafen.android.config;

/**
 * Web page addresses and the cookies the app's web views carry, on the web host.
 */
public class AppConfig {

    public static boolean DEBUG = false;

    public static final String COOKIE_DOMAIN = WebUrls.WEB_HOST;
    public static final String cookieDomain = COOKIE_DOMAIN;

    public static final String AUTH_COOKIE_NAME = "access_token";
    /**
     * Both aliases hold the same name that WebUrls.apply gives as the web pages' token cookie key.
     */
    public static final String TOKEN_COOKIE_NAME = AUTH_COOKIE_NAME;
    public static final String cookieName = AUTH_COOKIE_NAME;
    public static final String CLIENT_COOKIE_NAME = "client";
    public static final String CLIENT_COOKIE_VALUE = "android";

    public static final String CREDIT_CARD_URL = WebUrls.WEB_HOST + "/creditcard/add";
    public static final String SERVICE_AGREEMENT_URL = WebUrls.WEB_HOST + "/agreement/service";
    public static final String PAYMENT_AUTHORIZATION_URL = WebUrls.WEB_HOST + "/agreement/payment";
    public static final String shareUrlPrefix = WebUrls.WEB_HOST + "/share/";
}
