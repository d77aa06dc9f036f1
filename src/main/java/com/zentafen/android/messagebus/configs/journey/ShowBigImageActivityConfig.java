/*
 * Prepares a launch intent that carries an image URI string and a title as extras.
 */
package com.zentafen.android.messagebus.configs.journey;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class ShowBigImageActivityConfig extends LeIntentConfig {
    public ShowBigImageActivityConfig(Context context) {
        super(context);
    }

    /**
     * Both values are stored as plain strings under the keys imageUri and title, so the receiving
     * screen must read those exact keys.
     */
    public ShowBigImageActivityConfig create(String imageUri, String title) {
        final Intent intent = getIntent();
        intent.putExtra("imageUri", imageUri);
        intent.putExtra("title", title);
        return this;
    }
}
