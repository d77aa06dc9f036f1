/*
 * Subclass of BaseRowView that supplies its row layout and keeps a reference to the check box
 * found in it. On click it only reports the event to two tracing agents.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zentafen.android.R;

public class AddServiceRowView extends BaseRowView {

    private CheckBox checkBox;

    public AddServiceRowView(Context context) {
        super(context);
    }

    public AddServiceRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddServiceRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the row layout. initView looks up the check box in this layout, so the id must
     * exist there.
     */
    @Override
    int contentView() {
        return R.layout.order_row_additional_service_layout;
    }

    @Override
    void initView() {
        // The cast assumes the view with this id is a CheckBox; any other widget type there would
        // throw ClassCastException.
        checkBox = (CheckBox) findViewById(R.id.check_additional_service);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The trace engine's enter and exit calls wrap the VdsAgent call, and no other work
        // happens on click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
