/*
 * Full city picker for the drop-off address. initData copies the city map from ConfigData into a
 * list, sorts it with CityNameComparator and shows it in an indexed adapter. The sidebar gets the
 * sorted first letters of each city's phonetic name. Tapping the search box opens
 * OSearchCityForEndAddressActivity with the whole list, using request code 17. When that screen
 * returns result code 18, the chosen entity is posted as a type 3 CitySelectEvent and this screen
 * finishes. The drop-off address screen receives that event. Lifecycle overrides notify the NBS
 * tracing agent.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.support.CityIndexAdapter;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.support.CityNameComparator;
import com.zentafen.android.Biz.FunctionBiz.common.base.BaseCityActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.selectcity.CitySelectEvent;
import com.zentafen.android.business.selectcity.SideBar;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.model.base.WholeCityEntity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@NBSInstrumented
public class OSelectCityForEndAddressActivity extends BaseCityActivity implements View.OnClickListener, TraceFieldInterface {
    /**
     * Filled in initData; its keys go into cityNames and its values into cityList.
     */
    Map<String, WholeCityEntity> cityMap;
    List<String> cityNames;
    List<WholeCityEntity> cityList;
    CityIndexAdapter adapter;
    LayoutInflater inflater;
    /**
     * The TreeSet keeps the initials unique and in natural string order; for example, phonetics
     * "beijing", "baoding" and "shanghai" give [b, s].
     */
    Set<String> letters = new TreeSet<String>();
    CityIndexAdapter.CityIndexAdapterListener adapterListener = new CityAdapterListener(this);
    protected ImageView backButton;
    protected Button titleButton;
    private EditText searchEditText;
    ListView cityListView;
    private SideBar sideBar;
    private TextView dialogView;
    private TextView emptyTitleView;

    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap the switch so the agent records the whole click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.image_left:
                finish();
                break;
            // The search box acts as a button here: a click opens the filter screen instead of
            // taking input.
            case R.id.city_select_eidt_text:
                Intent intent = new Intent(this, OSearchCityForEndAddressActivity.class);
                // cityList is an ArrayList, so the cast holds, and each entity must be
                // serializable for the extra to be passed.
                intent.putExtra("allCity", (Serializable) cityList);
                startActivityForResult(intent, 17);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * No window feature is requested, unlike the search screen, which removes the title.
     */
    @Override
    public void setupWindow() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_end_address_select_city);
    }

    @Override
    public void bindViews() {
        backButton = (ImageView) findViewById(R.id.image_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.icon_back_black);
        titleButton = (Button) findViewById(R.id.button_middle);
        searchEditText = (EditText) findViewById(R.id.city_select_eidt_text);
        cityListView = (ListView) findViewById(R.id.city_select_list_view);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        dialogView = (TextView) findViewById(R.id.dialog);
        emptyTitleView = (TextView) findViewById(R.id.tv_city_search_result_null_title);
        inflater = LayoutInflater.from(this);
        // The sidebar shows the touched letter in dialogView.
        sideBar.setTextView(dialogView);
    }

    @Override
    public void initData() {
        titleButton.setText("服务城市");
        // May be null; then both lists stay empty, the adapter gets an empty list and the sidebar
        // gets no letters.
        cityMap = ConfigData.getWholeCityList();

        cityNames = new ArrayList<String>();
        cityList = new ArrayList<WholeCityEntity>();
        if (cityMap != null) {
            for (Map.Entry<String, WholeCityEntity> entry : cityMap.entrySet()) {
                String key = entry.getKey();
                cityNames.add(key);
                WholeCityEntity cityEntity = entry.getValue();
                cityList.add(cityEntity);
            }
        }
        // Sorting follows the copy, so display order comes from the comparator and not from the
        // map's iteration order; cityNames is left unsorted.
        Collections.sort(cityList, new CityNameComparator());

        adapter = new CityIndexAdapter(inflater, adapterListener);
        adapter.setCities(cityList);
        adapter.setEmptyView(emptyTitleView);
        cityListView.setAdapter(adapter);

        for (WholeCityEntity shortCity : cityList) {
            // Every city needs a non-empty phonetic name: an empty one makes substring throw, and
            // a null one throws NullPointerException.
            letters.add(shortCity.getCn_phonetic().substring(0, 1));
        }

        // Copying the TreeSet keeps its sorted order in the list given to the sidebar.
        sideBar.setSlidString(new ArrayList<String>(letters));
        sideBar.setMode(SideBar.Mode.Non);
    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 18 for request 17 is handled; any other code, such as a cancel, leaves this
        // picker open.
        if (requestCode == 17) {
            if (resultCode == 18) {
                if (data == null) {
                    return;
                }
                // A missing extra gives null, which is still posted; the drop-off screen returns
                // early when getWholeCity() is null.
                WholeCityEntity cityEntity = (WholeCityEntity) data.getSerializableExtra("citybean");
                // type 3 marks a city chosen for the drop-off address
                EventBus.getDefault().post(new CitySelectEvent(cityEntity, 3));
                // Finishing right after the post closes the picker once the choice has been sent.
                this.finish();
            }
        }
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
