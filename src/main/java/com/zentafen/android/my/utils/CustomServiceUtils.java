package com.zentafen.android.my.utils;

import android.net.Uri;

import com.zentafen.android.config.WebUrls;

/**
 * Addresses of the online customer service pages on the web host. Callers add
 * getOpenCustomerServiceUrl(orderId), which starts the query, then their own "&..." parameters.
 */
public class CustomServiceUtils {

    /** Customer service home page. */
    public static final String customServiceUrl = WebUrls.WEB_HOST + "/h5/customservice/index.html";

    /** Question list of the user centre, for a trip. */
    public static final String customServiceQuestionUrl = WebUrls.WEB_HOST + "/h5/customservice/question.html";

    public static String getCustomServiceQuestionUrl() {
        return customServiceQuestionUrl;
    }

    /**
     * Query naming the user and the order ("0" when there is none): "?user_id=..&cellphone=..&order_id=..".
     */
    public static String getOpenCustomerServiceUrl(String orderId) {
        UserCenter user = UserCenter.getInstance();
        return "?user_id=" + Uri.encode(user.getUserId()) + "&cellphone=" + Uri.encode(user.getUserPhone())
                + "&order_id=" + Uri.encode(orderId);
    }
}
