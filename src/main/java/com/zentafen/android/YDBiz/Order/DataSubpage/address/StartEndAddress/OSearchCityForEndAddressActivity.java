/*
 * Shows a searchable list of cities passed in by the launching intent and returns the city the
 * user taps to the calling screen. The setup hooks depend on order: findViews must run before
 * initData and setListeners, because both use the views it looks up. Typing filters the list
 * through the adapter's Filter, clearing the text restores the idle view, and tapping a city sets
 * result code 18 with the city under citybean before closing. An optional city agent button,
 * configured from AssetsDataManager, opens a web page through the message bus.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.adapter.CityListAdapter;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.adapter.CityListItem;
import com.zentafen.android.commonutils.base.activity.BaseActivity;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

/**
 * description:城市搜索页面，选中城市后直接返回上一页
 */
@NBSInstrumented
public class OSearchCityForEndAddressActivity extends BaseActivity
        implements TraceFieldInterface {

    private ListView listView;
    private EditText searchEditText;
    private TextView clearView;
    private TextView cancelView;

    /**
     * This holds the full list from the intent and is never changed here; filtering happens inside
     * the adapter.
     */
    private List<WholeCityEntity> cities;
    private CityListAdapter cityListAdapter;
    private LinearLayout emptyLayout;
    private TextView cityAgentButton;//代理城市

    @Override
    public void setupWindow(Bundle bundle) {
        // Window features must be requested before setContentView adds content, or Android throws,
        // so setupWindow has to run before setContentLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.layout_search_city);

    }

    @Override
    public void findViews() {
        listView = (ListView) findViewById(R.id.listview);
        searchEditText = (EditText) findViewById(R.id.et_search_address);
        clearView = (TextView) findViewById(R.id.tv_clear);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        cityAgentButton = (TextView) findViewById(R.id.txt_address_search_result_null_btn);
        // The empty layout starts hidden so that it does not appear before anything is typed.
        initEmptyView();
    }

    private void initEmptyView() {
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyLayout.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        // The caller must put a List of WholeCityEntity under allCity, because getExtras() returns
        // null when the intent has no extras; the cast is unchecked, so a wrong element type only
        // shows up when the elements are used.
        cities = (List<WholeCityEntity>) getIntent().getExtras().getSerializable("allCity");
        cityListAdapter = new CityListAdapter(LayoutInflater.from(this), cityClickListener);
        cityListAdapter.setCities(cities);
        cityListAdapter.setEmptyView(emptyLayout);
        listView.setAdapter(cityListAdapter);

        // cityAgent must be loaded before updateCityAgentView, which reads it and styles the
        // button looked up in findViews.
        cityAgent = AssetsDataManager.getInstance().queryCityAgentBean();
        updateCityAgentView();
    }

    /**
     * 设置监听事件
     */
    @Override
    public void setListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the list and swaps cancel for clear; for example,
                // typing b filters for b, and deleting it takes the else branch back to the hidden
                // list with cancel shown.
                if (s.length() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.GONE);
                    clearView.setVisibility(View.VISIBLE);
                    filterCities(s.toString());
                } else {
                    listView.setVisibility(View.GONE);
                    // The empty layout was handed to the adapter in initData, so it is hidden here
                    // explicitly when the keyword is cleared.
                    hideEmptyView();
                    cityListAdapter.reset();
                    cancelView.setVisibility(View.VISIBLE);
                    clearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Setting empty text fires onTextChanged with a length of 0, so the watcher's else
                // branch also runs and restores the idle views.
                searchEditText.setText("");
                cityListAdapter.reset();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Cancel closes without calling setResult, so the caller gets the default canceled
                // result and no city.
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //代理城市点击
        cityAgentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The click does nothing unless an agent config exists with a non-empty url.
                if (cityAgent != null && !TextUtils.isEmpty(cityAgent.getCity_agent_url())) {
                    LeMessageManager.getInstance().dispatchMessage(
                            OSearchCityForEndAddressActivity.this,
                            new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(OSearchCityForEndAddressActivity.this)
                                    .create("",cityAgent.getCity_agent_url(),false)
                            ));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


    /**
     * The adapter calls this when a row is tapped; the caller must check for result code 18 to
     * read the entity under citybean.
     */
    CityListItem.OnCityClickListener cityClickListener = new CityListItem.OnCityClickListener() {
        @Override
        public void onCityClick(WholeCityEntity wholeCityEntity) {
            Intent intent = new Intent();
            intent.putExtra("citybean", wholeCityEntity);
            setResult(18, intent);
            finish();
        }
    };


    private void filterCities(String keyword) {
        // Android's Filter filters on a worker thread and publishes results later on the UI
        // thread, so the list updates asynchronously after each keystroke.
        cityListAdapter.getFilter().filter(keyword);
    }

    private void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    public void clickOutSide(View v) {

    }

    /**
     * This stays null if the assets query returns nothing, and both updateCityAgentView and the
     * button's click handler check for null.
     */
    private CityAgent cityAgent;//代理城市

    /**
     * 更新代理城市显示
     */
    private void updateCityAgentView() {

        // The button is hidden when there is no agent or is_show is 0, and any other is_show value
        // shows it.
        if (cityAgent == null || cityAgent.getIs_show() == 0) {
            cityAgentButton.setVisibility(View.GONE);
        } else {
            cityAgentButton.setVisibility(View.VISIBLE);
            // A size of 0 or less keeps the layout's text size; for example, 14 sets 14dp.
            if (cityAgent.getCity_agent_size() > 0) {
                cityAgentButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cityAgent.getCity_agent_size());
            }
            if (!TextUtils.isEmpty(cityAgent.getCity_agent_prompt())) {
                cityAgentButton.setText(cityAgent.getCity_agent_prompt());
            }
            if (!TextUtils.isEmpty(cityAgent.getCity_agent_color())) {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for anything it cannot parse.
                    cityAgentButton.setTextColor(Color.parseColor(cityAgent.getCity_agent_color()));
                } catch (IllegalArgumentException e) {
                    // 颜色格式无效时保留默认颜色
                }
            }

        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The monitoring agent records the event before the superclass handles it, and the other
        // lifecycle overrides follow the same pattern.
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
        // Each start reported here is matched by a stop report in onStop, and both are keyed by
        // the class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
