/*
 * City filter screen opened by OSelectCityForEndAddressActivity. It reads the full city list from
 * the "allCity" extra and shows it through a CityListAdapter with an empty-state layout. A text
 * watcher, a clear button and a cancel button are wired to helper listener classes that get this
 * activity. Filtering goes through the adapter's city filter. The opener waits for request 17 to
 * come back with result code 18 and a "citybean" extra.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.support.CityIndexAdapter;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.support.CityListAdapter;
import com.zentafen.android.Biz.FunctionBiz.common.base.BaseCityActivity;
import com.zentafen.android.R;
import com.zentafen.android.model.base.WholeCityEntity;

import java.util.List;

@NBSInstrumented
public class OSearchCityForEndAddressActivity extends BaseCityActivity implements TraceFieldInterface {
    ListView listView;
    EditText searchEditText;
    TextView clearView;
    TextView cancelView;

    /**
     * Its visibility is also changed from hideEmptyView.
     */
    private LinearLayout emptyLayout;

    private List<WholeCityEntity> cities;

    CityListAdapter adapter;

    /**
     * Created with the field initialisers, before any view exists; initData hands it to the list
     * adapter.
     */
    CityIndexAdapter.CityIndexAdapterListener adapterListener = new CitySearchAdapterListener(this);

    @Override
    public void setupWindow() {
        // FEATURE_NO_TITLE only works if it is requested before setContentView, which runs in
        // setLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.layout_search_city);
    }

    @Override
    public void bindViews() {
        listView = (ListView) findViewById(R.id.listview);
        searchEditText = (EditText) findViewById(R.id.et_search_address);
        clearView = (TextView) findViewById(R.id.tv_clear);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        bindEmptyView();
    }

    private void bindEmptyView() {
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        // Starts hidden; initData later gives it to the adapter as its empty view.
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Without extras getExtras() returns null and this line throws; the cast is unchecked, so
        // a value of another type fails only when the list is used.
        cities = (List<WholeCityEntity>) getIntent().getExtras().getSerializable("allCity");
        adapter = new CityListAdapter(LayoutInflater.from(this), adapterListener);
        // The cities are set before the adapter is attached, so the first layout already shows the
        // full list.
        adapter.setCities(cities);
        adapter.setEmptyView(emptyLayout);
        listView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        // Each helper gets the activity so it can call back into it.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        clearView.setOnClickListener(new ClearSearchClickListener(this));
        cancelView.setOnClickListener(new CancelSearchClickListener(this));
    }

    private void filterCities(String s) {
        // The query goes to the adapter's filter exactly as typed, with no trimming or case
        // folding here.
        adapter.getCityFilter().filter(s);
    }

    final void hideEmptyView() {
        // Null-guarded so a call made before bindViews has set emptyLayout does nothing.
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void clickOutSide(View v) {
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
