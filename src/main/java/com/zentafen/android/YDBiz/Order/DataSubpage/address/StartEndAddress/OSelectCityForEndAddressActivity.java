/*
 * Lets the user pick a destination city from a header grid of up to six nearby cities, from a
 * pinyin-sorted list of all cities with a letter sidebar, or by typing into a search box that
 * swaps the list for SearchCityForEndAddressView. initView wires the views and text watchers,
 * initData loads the cities, adds the nearby header and fills the adapters and sidebar, and
 * setAction hooks the sidebar to the list. Every pick, from grid, list or search, is sent on RxBus
 * as a SelectCityBean with type 3, after which the activity finishes.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.PinyinComparatorForSelectCity;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.SelectCityForEndAddressAdapter;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.CityGridView;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SideBar;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 用于地址选择相关的城市选择页面
 * <p/>
 * 选择城市之后会，把消息总线通知对方
 */
public class OSelectCityForEndAddressActivity extends ABaseActivity implements View.OnClickListener {
    protected View backView;
    private EditText mETSearch;
    private View mTVClear;
    private RelativeLayout contentLy;
    private ListView listView;
    private SideBar sideBar;
    private TextView textView;
    LayoutInflater miInflater;
    private SearchCityForEndAddressView searchCityView;

    SelectCityForEndAddressAdapter selectCityForEndAddressAdapter;
    List<WholeCityEntity> wholeCityEntityList;
    List<WholeCityEntity> aroundCityEntityList;
    /**
     * TreeSet keeps the first letters unique and sorted, e.g. phonetics starting b, b and c give
     * [b, c].
     */
    Set<String> mSet = new TreeSet<>();
    private View aroundCityView;

    /**
     * Shared by the main list adapter and the search view so both report a pick the same way.
     */
    SelectCityForEndAddressAdapter.ItemClick mItemClick = new SelectCityForEndAddressAdapter.ItemClick() {
        @Override
        public void onItemClick(WholeCityEntity wholeCityEntity) {
            RxBus.getInstance().send(new SelectCityBean(wholeCityEntity, 3));
            finish();
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_end_address_select_city);
    }


    @Override
    public void initView() {
        backView = findViewById(R.id.city_select_back);
        backView.setOnClickListener(this);


        mETSearch = (EditText) findViewById(R.id.city_select_eidt_text);
        mTVClear = findViewById(R.id.tv_clear);
        mTVClear.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.city_select_list_view);

        sideBar = (SideBar) findViewById(R.id.sidebar);
        contentLy = (RelativeLayout) findViewById(R.id.select_city_content_ly);
        textView = (TextView) findViewById(R.id.dialog);
        miInflater = LayoutInflater.from(this);
        sideBar.setTextView(textView);
        searchCityView = (SearchCityForEndAddressView) findViewById(R.id.search_city_ly);
        mETSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or a NONE/DONE editor action only hides the keyboard and consumes the
                // event; other actions return false so default handling runs.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    YDCommonUtils.hideInputMethod(OSelectCityForEndAddressActivity.this);
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_DONE) {
                    YDCommonUtils.hideInputMethod(OSelectCityForEndAddressActivity.this);
                    return true;
                }

                return false;
            }
        });
        // Both watchers react to each edit: the search view shows filtered results while
        // mTextWatcher hides the main content and shows the clear button.
        mETSearch.addTextChangedListener(searchCityView);
        mETSearch.addTextChangedListener(mTextWatcher);

    }

    @Override
    public void initData() {
        //列表中加入头文件
        int aroundHeaderCount = addHotCityHeader();
        wholeCityEntityList = AssetsDataManager.getInstance().queryAllWholeCityEntity();
        if (wholeCityEntityList != null) {
            // The adapter, the sidebar letters and the search view all receive this sorted list.
            Collections.sort(wholeCityEntityList, new PinyinComparatorForSelectCity());
        }
        selectCityForEndAddressAdapter = new SelectCityForEndAddressAdapter(miInflater, mItemClick);
        // Taps on list rows go through mItemClick, the same callback the search view receives
        // below.
        selectCityForEndAddressAdapter.setAllCityEntrys(wholeCityEntityList);
        listView.setAdapter(selectCityForEndAddressAdapter);

        //获取所有的首页字母，并传给sideBar。
        for (WholeCityEntity wholeCityEntity : wholeCityEntityList) {
            mSet.add(wholeCityEntity.getCn_phonetic().substring(0, 1));
        }
        // The second argument is true when no nearby header was added, that is when the count is
        // 0.
        sideBar.setAroundSlidString(new ArrayList<>(mSet), aroundHeaderCount == 0);

        searchCityView.bindData(wholeCityEntityList, mItemClick);
    }

    @Override
    public void setAction() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Any sidebar entry contained in the label 周边城市 jumps to position 0, which is the
                // nearby header when one exists.
                if (s != null && "周边城市".contains(s)) {
                    listView.setSelection(0);
                    return;
                }

                int position = selectCityForEndAddressAdapter.getPositionForSection(s.charAt(0));
                // Adapter positions exclude headers, so the header count is added; with the nearby
                // header, adapter position 10 becomes list position 11.
                listView.setSelection(position + listView.getHeaderViewsCount());
            }
        });
    }

    @Override
    public void bindPresenter(Bundle savedInstanceState) {

    }


    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.city_select_back:
                finish();
                break;
            case R.id.tv_clear:
                if (mETSearch != null) {
                    // When text was present, emptying it fires both watchers, which hide the
                    // search view and restore the main content; clearData then drops the old
                    // results.
                    mETSearch.setText("");
                }
                if (searchCityView != null) {
                    searchCityView.clearData();
                }
                break;
        }
    }

    /**
     * Looks up cities around the currently shown city region by its enShort code; returns 0 when
     * none exist so no header is added, otherwise 1 as the header count.
     */
    private int addHotCityHeader() {
        aroundCityEntityList = AssetsDataManager.getInstance().queryAroundCityByCity(MapCurrentInfo.getInstance().getCurrentShowCityRegion().enShort);
        if (aroundCityEntityList.size() == 0) {
            return 0;//表示添加头文件失败
        }
        if (aroundCityEntityList.size() > 6) {
            // At most six nearby cities are shown, e.g. nine results keep the first six.
            aroundCityEntityList = aroundCityEntityList.subList(0, 6);
        }
        //设置列表中的首字母内容，这些字母添加在了sidebar上
        for (WholeCityEntity aroundCityEntity : aroundCityEntityList) {
            // Overwrites each nearby entity's phonetic with 周边, replacing its own pinyin on these
            // objects.
            aroundCityEntity.setCn_phonetic("周边");
        }
        List<String> list = new ArrayList<>();
        for (WholeCityEntity aroundCityEntity : aroundCityEntityList) {
            list.add(aroundCityEntity.getCity_name());
        }
        aroundCityView = miInflater.inflate(R.layout.layout_select_city_lable, null);
        TextView lbaleText = (TextView) aroundCityView.findViewById(R.id.city_select_alpha_text);
        lbaleText.setText("周边城市");
        CityGridView cityGridview = (CityGridView) aroundCityView.findViewById(R.id.gridview);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.layout_select_city_lable_item, R.id.text, list);
        cityGridview.setAdapter(arrayAdapter);
        cityGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The grid adapter was built from the same truncated list, so the clicked position
                // indexes it directly.
                WholeCityEntity aroundCityEntity = aroundCityEntityList.get(position);
                RxBus.getInstance().send(new SelectCityBean(aroundCityEntity, 3));
                finish();
            }
        });
        // The header sits above the city list; initData adds it before calling setAdapter.
        listView.addHeaderView(aroundCityView);
        return 1;
    }


    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Non-empty text shows the clear button and hides the city list area so only the
            // search view is visible; empty text restores the list.
            if (s.length() > 0) {
                mTVClear.setVisibility(View.VISIBLE);

                contentLy.setVisibility(View.GONE);
            } else {
                mTVClear.setVisibility(View.GONE);

                contentLy.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


}
