/*
 * Order-list screen on top of OrderListBaseActivity that is marked non-interactive and opens an
 * order when a row is tapped. Each lifecycle hook here first reports the class name to the tracing
 * agent, then hands on to the base class.
 */
package com.zentafen.android;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.business.ordercar.OrderListBaseActivity;

@NBSInstrumented
public class MyOrderActivity extends OrderListBaseActivity  implements TraceFieldInterface {

    @Override
    protected boolean isInteractive() {
        return false;
    }

    @Override
    protected void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Orders in group 4 never open. The check and openOrder both use the orderEntity field,
        // not the tapped row. The tapped position is shifted down by one before it is stored, so
        // position 3 gives selectedIndex 2.
        if (orderEntity.order_group != 4) {
            selectedIndex = position - 1;
            openOrder(orderEntity, 0);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
}
