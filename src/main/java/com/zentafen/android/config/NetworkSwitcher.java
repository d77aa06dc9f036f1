package com.zentafen.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pellarel.bean.URLBeanLib;
import com.zentafen.android.commonutils.Utils.ContextHolder;

/**
 * Applies the URL set picked in the URL switch tool and keeps it for the next start
 * (preferences file PREFS, key KEY_BASE_URL).
 */
public class NetworkSwitcher {

    public static final String PREFS = "url_switch";
    public static final String KEY_BASE_URL = "base_url";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_CLIENT_SECRET = "client_secret";

    public static void apply(URLBeanLib item) {
        if (item == null) {
            return;
        }
        ContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_BASE_URL, item.BASE_URL)
                .putString(KEY_CLIENT_ID, item.CLIENT_ID)
                .putString(KEY_CLIENT_SECRET, item.CLIENT_SECRET)
                .commit();
        readClient(ContextHolder.getContext());
        WebUrls.apply(item.BASE_URL);
    }

    /**
     * The saved base URL ("" when none was picked); also restores the saved client credentials.
     */
    static String getSavedBaseUrl(Context context) {
        readClient(context);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, "");
    }

    private static void readClient(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = preferences.getString(KEY_CLIENT_ID, "");
        if (!TextUtils.isEmpty(clientId)) {
            YDConfig.CLIENT_ID = clientId;
            YDConfig.CLIENT_SECRET = preferences.getString(KEY_CLIENT_SECRET, "");
        }
    }
}
