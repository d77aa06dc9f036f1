package com.zentafen.android.my;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Takes clicks on the red packet popup's top area so they do not close the popup.
 */
class TopViewClickListener implements View.OnClickListener {

    TopViewClickListener(ShareAppActivity activity) {
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
    }
}
