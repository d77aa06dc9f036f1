/*
 * Shows the result list for a typed city search, acting as a TextWatcher on the search box:
 * non-empty text makes the view visible and runs the adapter's filter, while empty text hides it
 * and clears results. bindData must run before any text change, since it creates the adapter that
 * onTextChanged uses, and it also loads the CityAgent settings that style the no-results button.
 * Tapping that button opens the agent URL in a web view through the message bus.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.SearchCityForEndAddressAdapter;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.SelectCityForEndAddressAdapter;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

/**
 * Description: 搜索城市结果展示位置
 */
public class SearchCityForEndAddressView extends FrameLayout implements TextWatcher, View.OnClickListener {
    /**
     * Kept from construction for inflating adapter rows and for launching the web page.
     */
    private Context context;
    private SearchCityForEndAddressAdapter mAdapter;
    private ListView mListView;

    private LinearLayout mLLEmpty;
    private TextView emptyBtnTv;
    private CityAgent cityAgent;

    public SearchCityForEndAddressView(Context context) {
        super(context);
        // Every constructor funnels into init so the layout is inflated however the view is
        // created.
        init(context);
    }

    public SearchCityForEndAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchCityForEndAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates the layout with this view as the parent, so the views found next are its
        // children.
        inflate(context, R.layout.view_search_city, this);
        mListView = (ListView) findViewById(R.id.listview);
        emptyBtnTv = (TextView) findViewById(R.id.txt_address_search_result_null_btn);
        emptyBtnTv.setOnClickListener(this);
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        // The empty layout starts hidden; bindData hands it to the adapter as its empty view.
        mLLEmpty.setVisibility(View.GONE);
    }


    public void bindData(List<WholeCityEntity> cityEntityList, SelectCityForEndAddressAdapter.ItemClick click) {
        mAdapter = new SearchCityForEndAddressAdapter(LayoutInflater.from(context), click);
        mAdapter.setAllCityEntrys(cityEntityList);
        mAdapter.setEmptyView(mLLEmpty);
        mListView.setAdapter(mAdapter);
        // May be null; initEmptyBtnTv and onClick both check for that.
        cityAgent =  AssetsDataManager.getInstance().queryCityAgentBean();
        initEmptyBtnTv();
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            this.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            requestSuggestion(s.toString());
        } else {
            // Hides the whole view, its list and the empty layout, and empties the adapter so old
            // matches do not reappear.
            this.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mLLEmpty.setVisibility(View.GONE);
            mAdapter.clearData();
        }
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.txt_address_search_result_null_btn:
                // Opens the page only when an agent config with a non-empty URL and a context
                // exist; otherwise the tap does nothing.
                if (cityAgent != null && !TextUtils.isEmpty(cityAgent.getCity_agent_url()) && context != null){
                    LeMessageManager.getInstance().dispatchMessage(context,
                            new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                    new CommonWebViewActivityConfig(context).create("", cityAgent.getCity_agent_url(), false)));
                }
                break;
        }
    }

    public void clearData(){
        // Null-guarded so it is harmless before bindData has run.
        if (mAdapter != null){
            mAdapter.clearData();
        }
    }



    private void requestSuggestion(String keyword) {
        Filter filter = mAdapter.getFilter();
        // Filter runs the match on a worker thread and publishes results later on the UI thread.
        filter.filter(keyword);
    }


    //初始化搜索无结果时的按钮
    private void initEmptyBtnTv(){
        // The button is hidden without an agent config or when is_show is 0; otherwise size, text
        // and colour are applied only when set, e.g. a size of 0 keeps the current size.
        if (cityAgent == null || cityAgent.getIs_show() == 0){
            emptyBtnTv.setVisibility(View.GONE);
        }else{
            emptyBtnTv.setVisibility(View.VISIBLE);
            if (cityAgent.getCity_agent_size() > 0){
                emptyBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,cityAgent.getCity_agent_size());
            }
            if (!TextUtils.isEmpty(cityAgent.getCity_agent_prompt())) {
                emptyBtnTv.setText(cityAgent.getCity_agent_prompt());
            }
            if (!TextUtils.isEmpty(cityAgent.getCity_agent_color())) {
                try {
                    // An unparseable colour string makes parseColor throw
                    // IllegalArgumentException, which is ignored so the current colour remains.
                    emptyBtnTv.setTextColor(Color.parseColor(cityAgent.getCity_agent_color()));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }
}
