package com.zentafen.android.business.pay;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the pay method screen: as the back key.
 */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
