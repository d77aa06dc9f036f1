package com.zentafen.android;

import android.content.Context;

import com.zentafen.android.config.WebUrls;

/**
 * The channel the app was installed from, as the sign-up screens send it.
 */
public class ChannelSourceProvider {

    public static String getChannel(Context context) {
        return WebUrls.getChannel(context);
    }
}
