/*
 * Address search screen that returns a single coordinate pair. Typing sends suggestion requests
 * scoped to the passed-in city and lists the answers. Tapping a suggestion, or pressing search,
 * runs a city POI search. The first matching POI's latitude and longitude go back as an
 * AddressInfo under "address" with result code 2, while cancel, back and outside taps return 1.
 * One PoiSearch is shared, and each search method installs its own result listener just before
 * searching.
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressInfo;
import com.zentafen.android.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchAddressActivity extends Activity {
    protected static final String TAG = SearchAddressActivity.class.getSimpleName();
    ListView resultListView;
    EditText searchEditText;
    TextView cancelView;
    TextView searchButton, clearButton;
    LinearLayout emptyLayout;

    int type;

    /**
     * Replaced wholesale by suggestionListener on each answer, followed by notifyDataSetChanged.
     */
    List<SuggestionResult.SuggestionInfo> suggestions;
    SearchAddressAdapter adapter;

    private PoiSearch poiSearch;
    SuggestionSearch suggestionSearch;
    SuggestionSearchOption suggestionOption;

    /**
     * Read from the launching intent and echoed back only by cityKeywordPoiListener.
     */
    boolean isStart = false;

    /**
     * Overwritten in onCreate from the extra, so it is null when the caller sent none;
     * cityPoiListener then skips city filtering.
     */
    String city = "";
    int pageIndex = 0;
    int pageNumber = 0;

    private static Intent createIntent(Activity activity) {
        return new Intent(activity, SearchAddressActivity.class);
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static Intent newIntent(Activity activity, boolean isStart, int type, String city) {

        Intent intent = createIntent(activity);
        intent.putExtra("isStart", isStart);
        intent.putExtra("city", city);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are created in initSearch, so the checks cover a destroy that happens before setup
        // finished.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
    }

    /**
     * 基础搜索listener
     */
    private OnGetPoiSearchResultListener keywordPoiListener = new OnGetPoiSearchResultListener() {
        // Result handler used by searchPoiInCity. An empty or null result returns silently and
        // leaves the screen as it is.
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result == null || result.getAllPoi() == null || result.getAllPoi().size() <= 0) {
                return;
            }

            // Only the first POI is used, and only its coordinates are passed back, not its name.
            PoiInfo poiInfo = result.getAllPoi().get(0);
            AddressInfo info = new AddressInfo();
            info.latitude = String.valueOf(poiInfo.location.latitude);
            info.longitude = String.valueOf(poiInfo.location.longitude);
            Intent intent = new Intent();
            intent.putExtra("address", info);
            // Code 2 means a place was found; the cancel paths use 1.
            setResult(2, intent);
            finish();

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }
    };

    /**
     * 按城市过滤的关键字搜索listener
     */
    private OnGetPoiSearchResultListener cityPoiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            List<PoiInfo> list = null;
            if (result != null) {
                // With no city every POI is kept; otherwise filterByCity keeps those whose city
                // contains it.
                list = TextUtils.isEmpty(city) ? result.getAllPoi() : filterByCity(result.getAllPoi(), city);
            }
            // filterByCity returns null for an empty input and an empty list when nothing matches;
            // both show the empty view.
            if (list == null || list.size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            emptyLayout.setVisibility(View.GONE);
            PoiInfo poiInfo = list.get(0);
            AddressInfo info = new AddressInfo();
            info.latitude = String.valueOf(poiInfo.location.latitude);
            info.longitude = String.valueOf(poiInfo.location.longitude);
            Intent intent = new Intent();
            intent.putExtra("address", info);
            setResult(2, intent);
            finish();
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }
    };

    /**
     * 指定城市关键字搜索listener
     */
    private OnGetPoiSearchResultListener cityKeywordPoiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // Closes the dialog shown on item click before any check, so it also closes when
            // nothing was found.
            com.zentafen.android.utils.ProgressDialogUtils.dismiss(SearchAddressActivity.this);
            if (result == null || result.getAllPoi() == null || result.getAllPoi().size() <= 0) {
                return;
            }
            PoiInfo poiInfo = result.getAllPoi().get(0);
            AddressInfo info = new AddressInfo();
            info.latitude = String.valueOf(poiInfo.location.latitude);
            info.longitude = String.valueOf(poiInfo.location.longitude);
            Intent intent = new Intent();
            intent.putExtra("address", info);
            // Also returns isStart, unlike the other two listeners.
            intent.putExtra("isStart", isStart);
            setResult(2, intent);
            finish();
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }
    };

    private OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            // Null answers keep the previous suggestions on screen.
            if (result == null || result.getAllSuggestions() == null) {
                return;
            }
            suggestions = result.getAllSuggestions();
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Missing extras default to false for isStart and 1 for type.
        isStart = getIntent().getBooleanExtra("isStart", false);
        city = getIntent().getStringExtra("city");
        type = getIntent().getIntExtra("type", 1);
        setupView();
    }

    /**
     * 设置view
     */
    private void setupView() {
        setContentView(R.layout.layout_search_address);
        findViews();
        bindListeners();
        initSearch();
    }

    private void findViews() {
        resultListView = (ListView) findViewById(R.id.listview);
        searchEditText = (EditText) findViewById(R.id.et_search_address);
        searchButton = (TextView) findViewById(R.id.tv_search);
        clearButton = (TextView) findViewById(R.id.tv_clear);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
    }

    private void bindListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clearing the text hides the clear button and sends no request, so the last
                // suggestions stay listed.
                clearButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                /**
                 * 带关键字的模糊搜索
                 */
                suggestionOption = new SuggestionSearchOption();
                suggestionOption.city(city);
                suggestionOption.keyword(s.toString());
                // Each keystroke sends a request; each answer replaces the list, so the screen
                // shows whichever answer came last.
                suggestionSearch.requestSuggestion(suggestionOption);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Closed by cityKeywordPoiListener when the search answers.
                com.zentafen.android.utils.ProgressDialogUtils.show(SearchAddressActivity.this, "");

                SuggestionResult.SuggestionInfo info = (SuggestionResult.SuggestionInfo) adapter.getItem(position);
                // The suggestion's own city wins when present, so a suggestion from another city
                // is searched there.
                searchPoiInCityByKeyword(info.key, TextUtils.isEmpty(info.city) ? city : info.city);

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWord = searchEditText.getText().toString();
                // Empty input sends no search.
                if (TextUtils.isEmpty(keyWord)) return;
                searchPoiByKeyword(keyWord);
            }

        });

    }

    /**
     * Same result code 1 as the cancel button, so the caller treats it as no choice.
     */
    public void clickOutSide(View view) {
        setResult(1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and returns 1; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * poiSearch gets no listener here; each search method sets one right before its request.
     */
    protected void initSearch() {
        poiSearch = PoiSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        suggestionOption = new SuggestionSearchOption();
        suggestionOption.city(city);

        adapter = new SearchAddressAdapter(this);
        resultListView.setAdapter(adapter);
    }


    /**
     * 根据关键字进行搜索
     *
     * @param keyWord
     */
    private void searchPoiByKeyword(String keyWord) {
        // The listener is swapped on the shared PoiSearch, so results go to whichever mode was set
        // last.
        poiSearch.setOnGetPoiSearchResultListener(cityPoiListener);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(keyWord)
                .pageCapacity(20));

        AppLog.debug(TAG, "searchPoiWithKey - city : " + city + ",keyWord : " + keyWord);
    }

    /**
     * 基础地址搜索
     *
     * @param keyWord
     */
    final void searchPoiInCity(String keyWord) {
        poiSearch.setOnGetPoiSearchResultListener(keywordPoiListener);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(city).keyword(keyWord)
                .pageCapacity(20));

    }

    /**
     * 在指定城市按关键字搜索
     *
     * @param keyWord
     */
    private void searchPoiInCityByKeyword(String keyWord, String curCity) {
        AppLog.debug(TAG, "keyWord : " + keyWord + ",city : " + curCity);
        poiSearch.setOnGetPoiSearchResultListener(cityKeywordPoiListener);
        poiSearch.searchInCity((new PoiCitySearchOption()).city(curCity)
                .keyword(keyWord).pageCapacity(20));
    }

    /**
     * Keeps POIs whose city contains cityName. With cityName "Hangzhou", a POI in "Hangzhou City"
     * is kept, and one with an empty city is dropped.
     */
    private List<PoiInfo> filterByCity(List<PoiInfo> list, String cityName) {
        List<PoiInfo> dataList = null;
        if (list != null && list.size() > 0) {
            dataList = new ArrayList<PoiInfo>();
            for (PoiInfo poiInfo : list) {
                if (!TextUtils.isEmpty(poiInfo.city)
                        && poiInfo.city.contains(cityName)) {
                    dataList.add(poiInfo);
                }

            }
        }
        return dataList;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with @NBSInstrumented, reporting visibility changes to the monitoring agent.
        NBSApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        NBSApplicationStateMonitor.getInstance().activityStopped();
    }
}
