/*
 * Same behaviour as BackClickListener: a click finishes the activity passed to the constructor,
 * whatever its type.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow closes the page.
 */
class HistoryBackClickListener implements View.OnClickListener {

    private final Activity activity;

    HistoryBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
