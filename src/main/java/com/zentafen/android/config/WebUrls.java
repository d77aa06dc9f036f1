package com.zentafen.android.config;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.apilib.service.YDNetworkUtils;

/**
 * The hosts the app talks to. They come from the URL set picked in the URL switch tool (kept by
 * NetworkSwitcher); the system property BASE_URL_PROPERTY, when set, points the app at another
 * backend (a test server) without touching the saved choice.
 */
public class WebUrls {

    /**
     * Name of the system property holding the backend's base URL (e.g. "http://127.0.0.1:4567").
     */
    public static final String BASE_URL_PROPERTY = "zentafen.base_url";

    /**
     * API host, without a trailing slash.
     */
    public static String BASE_URL = "";

    /**
     * Host of the web pages and downloads, without a trailing slash.
     */
    public static String WEB_HOST = "";

    /**
     * Reads the backend address and sets up the network layer; called once from the application.
     */
    public static void init(Context context) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = NetworkSwitcher.getSavedBaseUrl(context);
        }
        apply(baseUrl);
        YDConfig.User_Agent = "aZentafen/" + YDConfig.APP_INNER_VERSION;
        YDNetworkUtils.getInstance().init(context);
    }

    /**
     * Host used while no backend is set: the reserved ".invalid" name never resolves, so requests
     * fail and reach their error path.
     */
    private static final String NO_BACKEND = "http://backend.invalid";

    /**
     * Points every host setting at baseUrl.
     */
    static void apply(String baseUrl) {
        String url = TextUtils.isEmpty(baseUrl) ? NO_BACKEND : baseUrl;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        BASE_URL = url;
        WEB_HOST = url;
        YDConfig.BASE_URL = url;
        YDConfig.BASE_VERSION_URL = url;
        YDConfig.BARCODE_URL = url + "/barcode";
        // the web pages' cookies (token and user agent) go to the web host
        YDConfig.HTML_COOKIE_DOMAIN_NAME = url;
        YDConfig.HTML_COOKIE_TOKEN_KEY = AppConfig.AUTH_COOKIE_NAME;
        YDConfig.HTML_COOKIE_USER_AGENT_KEY = "user_agent";
        // the bank's card page a credit card is bound through, and the host its token cookie goes to
        YDConfig.credBindUrl = url + "/h5/bindcard";
        YDConfig.credBindUrlCookie = url;
        if (YDConfig.CLIENT_ID == null) {
            YDConfig.CLIENT_ID = "YOUR_CLIENT_ID";
            YDConfig.CLIENT_SECRET = "YOUR_CLIENT_SECRET";
        }
    }

    public static String getChannel(Context context) {
        return YDConfig.getChannelSource(context);
    }
}
