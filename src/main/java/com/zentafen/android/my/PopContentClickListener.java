package com.zentafen.android.my;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Takes clicks on the free ride popup's content so they do not close the popup.
 */
class PopContentClickListener implements View.OnClickListener {

    PopContentClickListener(ShareAppActivity activity) {
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
    }
}
