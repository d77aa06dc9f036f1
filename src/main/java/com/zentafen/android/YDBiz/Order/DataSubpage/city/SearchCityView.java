/*
 * A search panel that listens to a search box as its TextWatcher. Typing text shows the panel and
 * runs the adapter's filter, while clearing the text hides the panel and empties the results.
 * bindData must be called before any text changes, because it creates the adapter that
 * onTextChanged and requestSuggestion use. bindData also loads the city-agent settings that
 * configure the button in the no-result area. Tapping that button dispatches a message to open an
 * activity, built by CommonWebViewActivityConfig, for the city-agent URL.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

/**
 * 城市搜索View
 */
public class SearchCityView extends FrameLayout implements View.OnClickListener, TextWatcher {
    private ListView mListView;
    private TextView emptyBtnTv;
    /**
     * City-agent settings loaded in bindData. When they are null, the no-result button stays
     * hidden and its click does nothing.
     */
    private CityAgent cityAgent;
    private Context context;
    private SearchCityAdapter mAdapter;
    private LinearLayout mLLEmpty;

    public SearchCityView(Context context) {
        super(context);
        init(context);
    }

    public SearchCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        inflate(context, R.layout.view_search_city,this);
        mListView= (ListView) findViewById(R.id.listview);
        emptyBtnTv = (TextView) findViewById(R.id.txt_address_search_result_null_btn);
        emptyBtnTv.setOnClickListener(this);
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        // The no-result area starts hidden. After that, the adapter's publishResults sets its
        // visibility, because bindData hands it to the adapter.
        mLLEmpty.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The button acts only when agent settings exist and their URL is non-empty.
        if (v.getId()==R.id.txt_address_search_result_null_btn){
            if (cityAgent!=null&&!TextUtils.isEmpty(cityAgent.getCity_agent_url())){
                if (context==null){
                    return;
                }
                CommonWebViewActivityConfig commonWebViewActivityConfig=new CommonWebViewActivityConfig(context);
                LeMessageManager.getInstance().dispatchMessage(context, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,commonWebViewActivityConfig.create("",cityAgent.getCity_agent_url(),false)));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the panel and the list and starts filtering. Empty text hides
        // everything and empties the adapter, so old rows do not flash up when typing starts
        // again.
        if (s.length() > 0) {
            this.setVisibility(View.VISIBLE);
            mListView.setVisibility(VISIBLE);
            requestSuggestion(s.toString());
        } else {
            this.setVisibility(View.GONE);
            mListView.setVisibility(GONE);
            mLLEmpty.setVisibility(GONE);
            mAdapter.clearData();
        }
    }
    /**
     * Builds a new adapter on every call, which replaces the list's previous adapter and its
     * results.
     */
    public void bindData(List<CityEntry> cityEntries, SortAdatper.ItemClick itemClick) {
        cityAgent= AssetsDataManager.getInstance().queryCityAgentBean();
        mAdapter = new SearchCityAdapter(LayoutInflater.from(context),itemClick);
        mAdapter.setAllCityEntrys(cityEntries);
        mAdapter.setEmptyView(mLLEmpty);
        mListView.setAdapter(mAdapter);
        initEmptyBtnTv();
    }

    private void initEmptyBtnTv() {
        // A non-zero is_show flag shows the button. Size, prompt and colour are applied only when
        // they are set; otherwise the existing values stay. An unparseable colour string is
        // ignored by catching the IllegalArgumentException from Color.parseColor.
        if (cityAgent!=null&&cityAgent.getIs_show()!=0){
            emptyBtnTv.setVisibility(View.VISIBLE);
            if (cityAgent.getCity_agent_size()>0){
                emptyBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,cityAgent.getCity_agent_size());
            }
            if (!TextUtils.isEmpty(cityAgent.getCity_agent_prompt())){
                emptyBtnTv.setText(cityAgent.getCity_agent_prompt());
            }
            if (!TextUtils.isEmpty(cityAgent.getCity_agent_color())){
                try{
                    emptyBtnTv.setTextColor(Color.parseColor(cityAgent.getCity_agent_color()));
                }catch(IllegalArgumentException iae){

                }
            }
        }else{
            emptyBtnTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
    //再输入框中输入了字符，传参字符串，搜索对应的结果
    private void requestSuggestion(String keyWord) {

        // Filtering runs asynchronously. The results arrive later on the UI thread through the
        // adapter's publishResults.
        mAdapter.getFilter().filter(keyWord);
    }

    /**
     * Unlike onTextChanged, this checks for a missing adapter, so it can be called before
     * bindData.
     */
    public void clearData() {
        if (mAdapter != null) {
            mAdapter.clearData();
        }
    }
}
