/*
 * Assure screen for users who already have a usable card. It fills the layout, title, button and
 * listener hooks of BaseWindControlActivity, and pressing the submit button calls
 * submitOrder(true). Each lifecycle override reports to the NBS monitoring agent before delegating
 * to super.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.R;

@NBSInstrumented
public class OrderCarWindControlAssureActivity extends BaseWindControlActivity  implements TraceFieldInterface{
	private Button confirmButton;
@Override
	
protected void initLayout() {
  setContentLayout(R.layout.activity_windcontrol_assure_hascredit,false);	
}


@Override
protected void initTitle() {
	super.initTitle();
	titleView.setText(R.string.guarantee_use_car);
}
	
@Override
protected void initViews() {
	 confirmButton=(Button) findViewById(R.id.btn_ordercar_submit);
}

@Override
protected void initData() {
	// Sets the inherited flag that the no-credit variant also sets in initData.
	assureEnabled =true;
}

@Override
protected void initListeners() {
	titleView.setOnClickListener(this);
	 // Must run after initViews, since confirmButton is only looked up there and would otherwise
	 // be null.
	 confirmButton.setOnClickListener(this);
}

@Override
public void onClick(View v) {
	// The enter and exit calls bracket the whole switch; no case returns early, so every click
	// reaches the exit call.
	NBSEventTraceEngine.onClickEventEnter(v, this);
	switch (v.getId()) {
	case R.id.btn_ordercar_submit:
		submitOrder(true);
		break;

	default:
		break;
	}
	NBSEventTraceEngine.onClickEventExit();
}

@Override
protected void loadData() {

}


@Override
public void onPostCreate(Bundle savedInstanceState) {
	// The monitoring event is recorded before the superclass callback runs, which is the same
	// order used by each lifecycle override below.
	NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
	super.onPostCreate(savedInstanceState);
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
