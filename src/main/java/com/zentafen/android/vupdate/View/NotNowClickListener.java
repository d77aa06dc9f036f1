/*
 * Handles clicks for the update dialog fragment and brackets each click with tracing-agent calls.
 * It calls the fragment's a() only when the text of its field l equals 稍后再说.
 */
package com.zentafen.android.vupdate.View;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NotNowClickListener implements View.OnClickListener {
    final  UpdateDialogFragment fragment;

    NotNowClickListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Any other text leaves the fragment untouched.
        if (TextUtils.equals("稍后再说", fragment.l.getText().toString())) {

            fragment.a();

        }
        // The exit call runs whichever branch was taken, so it pairs with the enter call.
        NBSEventTraceEngine.onClickEventExit();

    }

}
