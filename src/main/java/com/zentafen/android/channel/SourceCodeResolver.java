package com.zentafen.android.channel;

import android.text.TextUtils;

/**
 * The sign-up "source" sent for the channel the app was installed from; null when there is none.
 */
public class SourceCodeResolver {

    public static String resolve(String channel) {
        return TextUtils.isEmpty(channel) ? null : channel.trim();
    }
}
