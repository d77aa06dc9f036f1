/*
 * A balance-detail screen built on CommonWebViewActivity: onIntentMissing supplies a title and
 * page address, and the lifecycle overrides report post-create, post-resume, start and stop to
 * NBSEventTraceEngine or NBSApplicationStateMonitor before running the base behavior.
 */
package com.zentafen.android.my;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.common.CommonWebViewActivity;

/**
 * 余额明细
 */
@NBSInstrumented
public class BalanceActivity extends CommonWebViewActivity implements TraceFieldInterface{

    /**
     * Called by the base web page when the intent has no extras; it then loads url.
     */
    @Override
    public void onIntentMissing(){
        title = "余额明细";
        url = "https://pay.example/touch/balance/balancelist";
        title = "加载中...";
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each hook reports first and then delegates, so the event is recorded before the base
        // class handles it.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
