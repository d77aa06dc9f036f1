/*
 * Drop-off address search screen built on BaseSelectAddressActivity. It plugs in an
 * EndAddressPresenter and shows either the hint or the result list, depending on whether the
 * presenter has search results. It also takes CitySelectEvent posts on the main thread. When a
 * type 3 event arrives from OSelectCityForEndAddressActivity, it writes the city name into the
 * address text and hands the presenter a SelectedAddressModel for that city. It then clears the
 * search box. The lifecycle overrides report the class name to the NBS tracing agent before
 * calling super.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SelectedAddressModel;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.support.EndAddressPresenter;
import com.zentafen.android.business.selectcity.CitySelectEvent;
import com.zentafen.android.model.base.WholeCityEntity;

@NBSInstrumented
public class OSearchAddressEndActivity extends BaseSelectAddressActivity implements TraceFieldInterface {


    @Override
    public void setupPresenter() {
        presenter = new EndAddressPresenter(this, this);
    }

    @Override
    public void updateAddressState() {
        // With no search results the hint is shown instead of an empty list.
        if (!presenter.hasSearchResult()) {
            this.showAddressHint();
        } else {
            this.showAddressList();
        }
    }

    /**
     * EventBus runs onEventMainThread on the UI thread, so the views can be touched directly; any
     * event type other than 3 is ignored.
     */
    public void onEventMainThread(CitySelectEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            // type 3: a city was picked for the drop-off address
            case 3:
                WholeCityEntity wholeCityEntity = event.getWholeCity();
                if (wholeCityEntity == null) {
                    return;
                }
                // suppressTextChange is false while the city name is written and true while the
                // search box is cleared, so the base class can tell the two writes apart; swapping
                // these steps changes which write is flagged.
                suppressTextChange = false;
                this.setAddressText(event.getWholeCity().getCity_name());
                // Without a presenter the city name is still shown, but no city is passed on.
                if (presenter != null) {
                    // The model carries name and yd code but no coordinates (null), unlike the
                    // pick-up screen, which passes a LatLng.
                    presenter.setCity(new SelectedAddressModel(event.getWholeCity().getCity_name(), event.getWholeCity().getYd_code(), null));
                }
                suppressTextChange = true;
                // Clearing the box drops any query typed for the previous city.
                searchEditText.setText("");
                break;
        }
    }

    @Override
    protected void updateViews() {
        titleView.setText("选择下车地点");
        searchEditText.setHint("您要去哪?");
        // Login state is read again on each updateViews call, so the management button follows the
        // current session.
        if (ZentafenApplication.getInstance().getYCSharedPreferences().getUserLogin()) {
            manageButton.setText("常用地址管理");
            manageButton.setTextColor(Color.BLACK);
            manageButton.setVisibility(View.VISIBLE);
        } else {
            manageButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The tracing agent is told about each lifecycle step before the superclass handles it.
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
