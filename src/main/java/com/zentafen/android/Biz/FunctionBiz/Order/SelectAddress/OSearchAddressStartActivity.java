/*
 * Pick-up address search screen on the same base as the drop-off screen, wired to a
 * StartAddressPresenter. It listens for type 2 CitySelectEvent posts on the main thread. For each
 * one it shows the city name, converts the city to a YCRegion and passes its Chinese name, short
 * English code and LatLng to the presenter. It then clears the search box. updateAddressState is
 * left empty, and the management button is always hidden.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SelectedAddressModel;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.support.StartAddressPresenter;
import com.zentafen.android.business.selectcity.CitySelectEvent;

import elmevel.map.entity.YCRegion;

@NBSInstrumented
public class OSearchAddressStartActivity extends BaseSelectAddressActivity implements TraceFieldInterface {

    @Override
    public void setupPresenter() {
        presenter = new StartAddressPresenter(this, this);
    }

    /**
     * Empty, so this screen never swaps between the hint and the list the way the drop-off screen
     * does.
     */
    @Override
    public void updateAddressState() {

    }

    public void onEventMainThread(CitySelectEvent event) {
        if (event == null) {
            return;
        }

        // Any event type other than 2 is ignored.
        switch (event.getType()) {
            // type 2: a city was picked for the pick-up address
            case 2:
                // Events without a city are dropped before any text is touched.
                if (event.getCity() == null) {
                    return;
                }
                suppressTextChange = false;
                this.setAddressText(event.getCity().getName());
                if (presenter != null) {
                    YCRegion ycRegion = event.getCity().toYCRegion();
                    // If toYCRegion returns null, the address text already shows the new name but
                    // the presenter keeps its old city.
                    if (ycRegion != null) {
                        presenter.setCity(
                                new SelectedAddressModel(ycRegion.cn, ycRegion.enShort, ycRegion.getLatlng()));

                    }
                    // Unlike the drop-off screen, the flag reset and the clearing happen only when
                    // presenter is non-null; otherwise suppressTextChange stays false and the box
                    // keeps its text.
                    suppressTextChange = true;
                    searchEditText.setText("");
                }
                break;
        }
    }

    @Override
    protected void updateViews() {
        titleView.setText("选择上车地点");
        // Hidden whatever the login state, in contrast to the drop-off screen.
        manageButton.setVisibility(View.GONE);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
