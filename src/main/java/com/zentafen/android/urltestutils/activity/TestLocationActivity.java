/*
 * Screen that shows the location detail layout and binds its views with ButterKnife. It also
 * reports lifecycle events to the NBS monitoring agent. It reads no bundle data and sets no
 * listeners.
 */
package com.zentafen.android.urltestutils.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.commonutils.base.activity.BaseActivity;
import com.zentafen.android.urltestutils.R;

/**
 * 地址监测界面
 */
@NBSInstrumented
public class TestLocationActivity extends BaseActivity implements TraceFieldInterface {



    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_locaton_detail);
    }

    @Override
    public void initViews() {
        // ButterKnife.bind looks up views in the content view, so it only works after
        // setContentView in initLayout has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }




    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each of these hooks reports the activity's class name to the agent and then delegates to
        // super.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }


    @Override
    public void onStart() {
        // onStart and onStop form a pair, so the monitor sees this activity enter and leave the
        // started state.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());// 方法的参数为当前activity的类名
        super.onStart();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());// 方法的参数为当前activity的类名
        super.onStop();
    }


}
