package com.zentafen.android.my;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Takes clicks on the red packet popup's body so they do not close the popup.
 */
class RootViewClickListener implements View.OnClickListener {

    RootViewClickListener(ShareAppActivity activity) {
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
    }
}
