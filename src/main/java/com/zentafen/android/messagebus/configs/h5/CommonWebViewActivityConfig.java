package com.zentafen.android.messagebus.configs.h5;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

/**
 * Opens the shared web page screen with its title and url; the flag marks a page opened from an
 * account exception.
 */
public class CommonWebViewActivityConfig extends LeIntentConfig {
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String FROM = "isfromexcpt";
    public static final String PARAMS_JSON = "paramsJson";
    public static final String INSTRUCTIONS_URL = "instructionsUrl";

    public CommonWebViewActivityConfig(Context context) {
        super(context);
    }

    public CommonWebViewActivityConfig create(String title, String url) {
        Intent intent = getIntent();
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        return this;
    }

    public CommonWebViewActivityConfig create(String title, String url, boolean fromException) {
        create(title, url);
        getIntent().putExtra(FROM, fromException);
        return this;
    }

    public CommonWebViewActivityConfig create(String title, String url, int intentFlags, boolean fromException) {
        create(title, url, fromException);
        getIntent().addFlags(intentFlags);
        return this;
    }

    /**
     * A page that asks the app for data: paramsJson is handed to it, instructionsUrl is the
     * explanation page it links to.
     */
    public CommonWebViewActivityConfig create(String title, String url, String paramsJson, String instructionsUrl,
                                              boolean fromException) {
        create(title, url, fromException);
        getIntent().putExtra(PARAMS_JSON, paramsJson);
        getIntent().putExtra(INSTRUCTIONS_URL, instructionsUrl);
        return this;
    }
}
