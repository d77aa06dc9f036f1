/*
 * Shows a city picker and reports the chosen city back through RxBus. onCreate reads the optional
 * product and flags from the intent, initView builds the search box and the header grids of used
 * and hot cities, bindEvent wires the letter side bar and the domestic/foreign switch, and
 * initData loads every city from assets, splits it into domestic and foreign lists and feeds the
 * adapter, side bar and fuzzy search. All pick paths end in selectDone, which may reject a city
 * the product does not serve, then posts a SelectCityBean and closes. The call order in onCreate
 * matters because initData uses views and headers built earlier.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderLocalHistoryEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SelectCityZCActivity extends YCActivity implements View.OnClickListener {
    /**
     * Extra key for the product that newIntent stores and onCreate reads back as a Serializable.
     */
    public static final String COMMIT_ORDER_ENTITY = "commit_order_entity";
    public static final String CITY_NAME_SHORT = "city_name_short";
    //城市查询
    private EditText mETSearch;
    private View mTVClear;
    private SearchCityView searchCityView;
    private SortAdatper mSortAdatper;
    private ListView listView;
    private SideBar sideBar;
    private TextView textView;
    private LayoutInflater miInflater;
    protected YCProduct mYCProduct;
    private View backView;
    /**
     * Value of the "City_from" extra (0 when absent), echoed in each SelectCityBean so the
     * receiver can tell which caller asked.
     */
    private int selectFrom;
    private InternationalSwitchingBar lay_international_switchingbar;
    private View hotCityView;
    private View usedCityView;
    private TextView tv_city_search_result_null_title;
    private RelativeLayout contentLy;
    /**
     * When true and a product is present, selectDone refuses cities where the product has no open
     * service; defaults to true.
     */
    private boolean hasJudgeOpenService = true;
    /**
     * Read only by hiddenHeader, where it or the foreign tab lets the headers collapse.
     */
    private boolean bEditText = false;
    /**
     * Only the product is set here, so an activity started this way sees selectFrom 0 and the
     * service check on.
     */
    public static Intent newIntent(Activity activity, YCProduct ycProduct) {
        Intent intent = new Intent(activity, SelectCityZCActivity.class);
        intent.putExtra(COMMIT_ORDER_ENTITY, ycProduct);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this extra mYCProduct stays null, which turns off the open-service check in
        // selectDone.
        if (getIntent().getSerializableExtra(COMMIT_ORDER_ENTITY) != null) {
            mYCProduct = (YCProduct) getIntent().getSerializableExtra(COMMIT_ORDER_ENTITY);
        }
        selectFrom = getIntent().getIntExtra("City_from", 0);
        hasJudgeOpenService = getIntent().getBooleanExtra("has_judge_open_service", true);

        // initView must run first: bindEvent needs sideBar and the switching bar, and initData
        // needs the inflater, the headers and the list view.
        initView();
        bindEvent();
        initData();
    }

    protected void initView() {
        setContentView(R.layout.city_select_list, false);
        miInflater = LayoutInflater.from(this);
        backView = findViewById(R.id.city_select_back);
        backView.setOnClickListener(this);
        mETSearch = (EditText) findViewById(R.id.city_select_eidt_text);
        mTVClear = findViewById(R.id.tv_clear);
        mTVClear.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.city_select_list_view);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        textView = (TextView) findViewById(R.id.dialog);
        tv_city_search_result_null_title = (TextView) findViewById(R.id.tv_city_search_result_null_title);
        lay_international_switchingbar = (InternationalSwitchingBar) findViewById(R.id.lay_international_switchingbar);
        contentLy = (RelativeLayout) findViewById(R.id.select_city_content_ly);
        sideBar.setTextView(textView);
        // Headers go in here, before initData sets the adapter, which older ListView versions
        // require for addHeaderView.
        addHeader();
        searchCityView = (SearchCityView) findViewById(R.id.search_city_ly);
        mETSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key, or an IME action of none or done, just closes the keyboard
                // and consumes the event; other actions return false and keep default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    YDCommonUtils.hideInputMethod(SelectCityZCActivity.this);
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_DONE) {
                    YDCommonUtils.hideInputMethod(SelectCityZCActivity.this);
                    return true;
                }
                return false;
            }
        });
        // Both watchers fire on every change: searchCityView filters results while mTextWatcher
        // swaps which panes are visible.
        mETSearch.addTextChangedListener(searchCityView);//模糊筛选
        mETSearch.addTextChangedListener(mTextWatcher);//是否遮罩等
    }

    private void bindEvent() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter gives negative sentinels for letters that map to header rows. In
                // Normal mode both headers exist, so -2 jumps to row 0 (used cities) and -1 to row
                // 1 (hot cities); in Hot mode only the hot header exists, so -1 is row 0. Other
                // values are adapter positions and need the header count added, since ListView
                // rows include headers: with two headers, position 5 selects row 7.
                int position = mSortAdatper.getPositionForSection(s.charAt(0));
                if (SideBar.mode == SideBar.Mode.Normal) {
                    if (-2 == position) {
                        listView.setSelection(0);
                    } else if (-1 == position) {
                        listView.setSelection(1);
                    } else {
                        listView.setSelection(position + listView.getHeaderViewsCount());
                    }
                } else if (SideBar.mode == SideBar.Mode.Hot) {
                    if (-1 == position) {//热门城市
                        listView.setSelection(0);
                    } else {
                        listView.setSelection(position + listView.getHeaderViewsCount());
                    }
                }
            }
        });
        lay_international_switchingbar.setOnInternationalSwitchingBarListener(new InternationalSwitchingBar.InternationalSwitchingBarListener() {
            @Override
            public void onForeignSwitched() {
                initStatusWhenInternationalSwitched(true);

            }

            @Override
            public void onDomesticSwitched() {
                initStatusWhenInternationalSwitched(false);

            }
        });
    }

    /**
     * Runs on each tab switch and once after initData; it hides the side bar on the foreign tab
     * and passes the matching city list to the adapter. The foreign list keeps asset order, unlike
     * the sorted domestic list.
     */
    private void initStatusWhenInternationalSwitched(boolean isForeign) {
        sideBar.setVisibility(isForeign ? View.GONE : View.VISIBLE);
        tv_city_search_result_null_title.setVisibility(View.GONE);
        mSortAdatper.doInternationalSwitch(isForeign);
        if (!isForeign) {
            showHeader();
            mSortAdatper.appendToList(domesticCityEntrys);
        } else {
            hiddenHeader();
            mSortAdatper.appendToList(foreignCityEntrys);
        }
    }

    private void addHeader() {
        // The used-city count decides whether the hot header shows its own top divider.
        int usedNumber = addUsedCityHeader();
        addHotCityHeader(usedNumber);
    }

    /**
     * Sets the side bar mode as a side effect (Normal with a used header, Hot without), which the
     * letter handler above depends on. Returns the history size, or 0 when it is null or empty.
     */
    private int addUsedCityHeader() {
        //常用
        List<OrderLocalHistoryEntity> usedCityList = CommonDataRealm.getInstance().queryAllOrderLocalHistoryEntity();//本地数据库中
        if (usedCityList != null && usedCityList.size() > 0) {
            final List<CityEntry> usedCityEntrys = new ArrayList<>();
            List<String> usedCityStrArray = new ArrayList<>();
            for (OrderLocalHistoryEntity city : usedCityList) {
                String cityName = city.getCityName();
                if (TextUtils.isEmpty(cityName)) {
                    continue;
                }
                usedCityStrArray.add(cityName);
                CityEntry cityEntry = null;
                cityEntry = AssetsDataManager.getInstance().queryCityEntryByHanName(cityName);
                // keep entries aligned with the displayed names; unknown cities stay null
                usedCityEntrys.add(cityEntry);
            }
            usedCityView = miInflater.inflate(R.layout.layout_select_city_lable, null);
            TextView textView = (TextView) usedCityView.findViewById(R.id.city_select_alpha_text);
            textView.setText("常用城市");
            CityGridView usedGridView = (CityGridView) usedCityView.findViewById(R.id.gridview);
            ArrayAdapter<String> usedInputAdapter = new ArrayAdapter<>(SelectCityZCActivity.this,
                    R.layout.layout_select_city_lable_item, R.id.text, usedCityStrArray);
            usedGridView.setAdapter(usedInputAdapter);
            usedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Positions match usedCityStrArray, so a name with no known city entry finds
                    // null here and the tap does nothing.
                    final CityEntry cityEntry = usedCityEntrys.get(position);
                    if (cityEntry == null) {
                        return;
                    }
                    selectDone(cityEntry);
                }
            });
            sideBar.changeMode(SideBar.Mode.Normal);
            listView.addHeaderView(usedCityView);
            return usedCityList.size();
        } else {
            sideBar.changeMode(SideBar.Mode.Hot);
        }
        return 0;
    }

    private void addHotCityHeader(int usedCityCount) {
        final List<CityEntry> hotCityEntrys = new ArrayList<>();
        // Six fixed short codes are looked up in order; misses are skipped, so grid positions stay
        // in step with hotCityEntrys.
        CityEntry bjCity = AssetsDataManager.getInstance().queryCityEntryByCityShort("bj");
        if (bjCity != null) hotCityEntrys.add(bjCity);
        CityEntry shCity = AssetsDataManager.getInstance().queryCityEntryByCityShort("sh");
        if (shCity != null) hotCityEntrys.add(shCity);
        CityEntry gzCity = AssetsDataManager.getInstance().queryCityEntryByCityShort("gz");
        if (gzCity != null) hotCityEntrys.add(gzCity);
        CityEntry szCity = AssetsDataManager.getInstance().queryCityEntryByCityShort("sz");
        if (szCity != null) hotCityEntrys.add(szCity);
        CityEntry hzCity = AssetsDataManager.getInstance().queryCityEntryByCityShort("hz");
        if (hzCity != null) hotCityEntrys.add(hzCity);
        CityEntry cdCity = AssetsDataManager.getInstance().queryCityEntryByCityShort("cd");
        if (cdCity != null) hotCityEntrys.add(cdCity);
        List<String> hotCityStrArray = new ArrayList<>();
        for (CityEntry hotCityEntry : hotCityEntrys) {
            hotCityStrArray.add(hotCityEntry.getName());
        }
        hotCityView = miInflater.inflate(R.layout.layout_select_city_lable, null);
        // When the used-city header sits above, its layout already separates the two, so this
        // divider is hidden.
        hotCityView.findViewById(R.id.divide_top).setVisibility(usedCityCount > 0 ? View.GONE : View.VISIBLE);
        TextView hotCityTitle = (TextView) hotCityView.findViewById(R.id.city_select_alpha_text);
        hotCityTitle.setText("热门城市");
        CityGridView hotCityGridView = (CityGridView) hotCityView.findViewById(R.id.gridview);
        ArrayAdapter<String> hotCityInputAdapter = new ArrayAdapter<>(SelectCityZCActivity.this,
                R.layout.layout_select_city_lable_item, R.id.text, hotCityStrArray);
        hotCityGridView.setAdapter(hotCityInputAdapter);
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                final CityEntry cityEntry = hotCityEntrys.get(position);
                if (cityEntry == null) {
                    return;
                }
                selectDone(cityEntry);
            }
        });
        listView.addHeaderView(hotCityView);
    }

    private List<CityEntry> domesticCityEntrys;//国内
    private List<CityEntry> foreignCityEntrys;//国外
    private List<CityEntry> allCityEntrys;

    /**
     * Only the domestic list is sorted, by phonetic spelling; allCityEntrys holds domestic cities
     * then foreign ones. If assets yield no cities the screen shows an error toast and closes.
     */
    protected void initData() {
        //设置适配器数据源
        List<CityEntry> cityEntries = AssetsDataManager.getInstance().queryAllCityEntry();
        if (cityEntries != null && cityEntries.size() > 0) {
            foreignCityEntrys = new ArrayList<>();
            domesticCityEntrys = new ArrayList<>();
            for (CityEntry entry : cityEntries) {
                if (entry.isForeign()) {
                    foreignCityEntrys.add(entry);
                } else {
                    domesticCityEntrys.add(entry);
                }
            }
            Collections.sort(domesticCityEntrys, new PinyinComparator());
            allCityEntrys = new ArrayList<>();
            allCityEntrys.addAll(domesticCityEntrys);
            allCityEntrys.addAll(foreignCityEntrys);
            mSortAdatper = new SortAdatper(miInflater, mItemClick);
            mSortAdatper.setAllCityEntrys(allCityEntrys);
            mSortAdatper.setEmptyView(tv_city_search_result_null_title);
            listView.setAdapter(mSortAdatper);
            for (CityEntry entry : domesticCityEntrys) {
                // Each domestic phonetic spelling must be non-empty or substring throws. The
                // TreeSet drops duplicates and sorts, so spellings starting with b, b and s give
                // the side bar [b, s].
                mSet.add(entry.getCn_phonetic().substring(0, 1));
            }
            sideBar.setSlidString(new ArrayList<>(mSet));
            // Deferred to the header's message queue so it runs after setup ends; hiddenHeader
            // only applies its negative padding once a header has a height above zero.
            hotCityView.post(new Runnable() {
                @Override
                public void run() {
                    initStatusWhenInternationalSwitched(lay_international_switchingbar.isForeign());
                }
            });
            //设置模糊查找数据源
            searchCityView.bindData(cityEntries, mSearchItemClick);
        } else {
            // The activity closes without posting anything, so callers get no SelectCityBean in
            // this case.
            Toast toast = Toast.makeText(this, "获取城市列表失败", Toast.LENGTH_LONG);
            VdsAgent.showToast(toast);
            finish();
        }
    }

    /**
     * Zero padding undoes the negative top padding hiddenHeader may have set.
     */
    private void showHeader() {
        hotCityView.setPadding(0, 0, 0, 0);
        hotCityView.setVisibility(View.VISIBLE);
        if (usedCityView != null) {
            usedCityView.setPadding(0, 0, 0, 0);
            usedCityView.setVisibility(View.VISIBLE);
        }
        sideBar.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses the headers only while the flag is set or the foreign tab is active. A header 180
     * pixels high gets top padding -180, which pulls its content out of the row; a header not yet
     * measured (height 0) is only set to GONE.
     */
    private void hiddenHeader() {
        if (bEditText || lay_international_switchingbar.isForeign()) {
            if (hotCityView != null) {
                hotCityView.setVisibility(View.GONE);
                if (hotCityView.getHeight() > 0) {
                    hotCityView.setPadding(0, -1 * hotCityView.getHeight(), 0, 0);
                }
            }
            if (usedCityView != null) {
                usedCityView.setVisibility(View.GONE);
                if (usedCityView.getHeight() > 0) {
                    usedCityView.setPadding(0, -1 * usedCityView.getHeight(), 0, 0);
                }
            }
            sideBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.city_select_back) {
            onBackPressed();
        } else if (i == R.id.tv_clear) {
            // Clearing the text fires both watchers, which brings the list panes back, and then
            // the search results are cleared too.
            if (mETSearch != null)
                mETSearch.setText("");
            if (searchCityView != null)
                searchCityView.clearData();
        }
    }

    /**
     * Compares phonetic spellings ignoring case; a null entry sorts before any non-null one.
     * Non-null entries must have a non-null spelling.
     */
    public class PinyinComparator implements Comparator<CityEntry> {
        @Override
        public int compare(CityEntry o1, CityEntry o2) {
            if (o1 != null && o2 != null) {
                return o1.getCn_phonetic().compareToIgnoreCase(o2.getCn_phonetic());
            } else if (o1 != null && o2 == null) {
                return 1;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else {
                return 0;
            }
        }
    }
  /**
   * Taps in the alphabetical list go straight to selectDone; the search handler below also drops
   * null entries.
   */
  SortAdatper.ItemClick mItemClick = new SortAdatper.ItemClick() {
        @Override
        public void onItemClick(CityEntry cityEntry) {
            selectDone(cityEntry);
        }
    };
  SortAdatper.ItemClick mSearchItemClick = new SortAdatper.ItemClick() {
        @Override
        public void onItemClick(CityEntry cityEntry) {
            if (cityEntry != null) {
                selectDone(cityEntry);
            }
        }
    };
    /**
     * A negative position from positionOpenService means the product does not serve that city: a
     * toast appears and the screen stays open. Otherwise the city and selectFrom are posted on
     * RxBus and the screen closes with the slide-out animation. The entry must be non-null, since
     * its short code and the bean both use it.
     */
    public void selectDone(CityEntry cityEntry) {
        if (hasJudgeOpenService && mYCProduct != null) {
            int position = YCProductFactory.positionOpenService(mYCProduct, cityEntry.getCity_short());
            if (position < 0) {
                Toast toast = Toast.makeText(SelectCityZCActivity.this, "您所选择的城市暂未开通此业务，敬请期待.", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                return;
            }
        }
        RxBus.getInstance().send(new SelectCityBean(cityEntry, selectFrom));
        finish();
        overridePendingTransition(R.anim.anim_push_right_out,
                R.anim.anim_push_right_in);
    }

    /**
     * Filled in initData with the first phonetic letters of domestic cities; TreeSet keeps them
     * unique and in order for the side bar.
     */
    Set<String> mSet = new TreeSet<>();
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text hides the list area and the domestic/foreign switch and shows the clear
            // button; empty text reverses all three.
            if (s.length() > 0) {
                mTVClear.setVisibility(View.VISIBLE);
                contentLy.setVisibility(View.GONE);
                lay_international_switchingbar.setVisibility(View.GONE);
            } else {
                mTVClear.setVisibility(View.GONE);
                contentLy.setVisibility(View.VISIBLE);
                lay_international_switchingbar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Closes with the same animation as selectDone, but posts no city.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_push_right_out,
                R.anim.anim_push_right_in);
    }
}
