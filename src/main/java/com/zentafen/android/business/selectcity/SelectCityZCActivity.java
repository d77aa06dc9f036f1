/*
 * Builds a city picker for an order: a list topped by up to two header grids, common cities from
 * the local CommonCityDao and then six fixed hot cities, followed by cities from
 * ConfigData.getCityMap split into domestic and foreign, with an alphabet SideBar for the domestic
 * ones. onCreate must run initViews before initData, because initData uses the inflater, list view
 * and hot header that initViews creates. A pick goes through selectCity, which can reject a city
 * the order's product does not support, then posts a CitySelectEvent on EventBus and finishes with
 * result code 110 and the city under "data". Back with City_from set to 1 returns a city instead
 * of just closing.
 */
package com.zentafen.android.business.selectcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SideBar;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.home.CityEntryComparator;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.db.CommonCityDao;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.CommonCity;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.view.InternationalSwitchingBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import elmevel.map.entity.YCRegion;

/**
 * 选择城市界面
 */
public class SelectCityZCActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText searchEditText;

	ListView cityListView;

	InternationalSwitchingBar internationalBar;

	private SideBar sideBar;

	private TextView dialogText;

	private TextView emptyResultText;

	private View hotHeaderView;

	private View commonHeaderView;

	/**
	 * Sorted with CityEntryComparator, and may hold a second copy of a city listed under its
	 * phonetic name.
	 */
	private List<CityEntry> domesticCities;

	/**
	 * Kept in map iteration order; unlike the domestic list it is never sorted.
	 */
	private List<CityEntry> foreignCities;

	/**
	 * Domestic cities first, then foreign ones, as handed to the adapter in initData.
	 */
	List<CityEntry> allCities;

	CityListAdapter cityAdapter;

	private LayoutInflater inflater;

	/**
	 * Opened in initCityData and closed in onDestroy.
	 */
	private CommonCityDao cityCache;

	/**
	 * When null, selectCity skips the product availability check.
	 */
	protected BusinessCommitOrderEntity commitOrderEntity;

	private boolean searchActive = false;

	/**
	 * Uses the same "commit_order_entity" key that onCreate reads; City_from is not set here, so
	 * fromType stays 0 and back simply closes.
	 */
	public static Intent createIntent(Activity activity,
			BusinessCommitOrderEntity commitOrderEntity) {
		Intent intent = new Intent(activity, SelectCityZCActivity.class);
		intent.putExtra("commit_order_entity", commitOrderEntity);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getSerializable("commit_order_entity") != null)
			commitOrderEntity = (BusinessCommitOrderEntity) getIntent()
					.getExtras().getSerializable("commit_order_entity");
		// Value 1 makes back return a city; any other value, including the default 0, just
		// finishes.
		fromType = getIntent().getIntExtra("City_from", 0);
		initViews();
		bindListeners();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (cityCache != null) {
			cityCache.close();
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.city_select_list_business);
		setupTitleBar();

		inflater = LayoutInflater.from(this);

		searchEditText = (EditText) this
				.findViewById(R.id.city_select_eidt_text);
		cityListView = (ListView) this.findViewById(R.id.city_select_list_view);
		sideBar = (SideBar) this.findViewById(R.id.sidebar);
		dialogText = (TextView) this.findViewById(R.id.dialog);
		emptyResultText = (TextView) this
				.findViewById(R.id.tv_city_search_result_null_title);
		internationalBar = (InternationalSwitchingBar) this
				.findViewById(R.id.lay_international_switchingbar);

		// Gives the sidebar the overlay text view it uses while a letter is touched.
		sideBar.setTextView(dialogText);

		// Headers are added here, before initData calls setAdapter; on older Android versions
		// ListView only accepts addHeaderView before an adapter is set.
		initCityData();
	}

	private void setupTitleBar() {
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
		leftButton.setOnClickListener(this);
		rightButton.setVisibility(View.GONE);
		titleText.setText("服务城市");
	}

	private void bindListeners() {
		sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));

		searchEditText.setOnClickListener(new SearchClickListener(this));

		internationalBar
				.setOnInternationalSwitchingBarListener(new InternationalSwitchListener(this));
	}

	/**
	 * True switches to the foreign list: hides the sidebar, puts the adapter in foreign mode,
	 * collapses the headers and shows foreignCities. False restores headers and sidebar and shows
	 * domesticCities. The empty-result text is hidden either way, and cityAdapter must already
	 * exist from initData.
	 */
	void setSearchMode(boolean active) {
		sideBar.setVisibility(active ? View.GONE : View.VISIBLE);
		emptyResultText.setVisibility(View.GONE);

		cityAdapter.setForeignMode(active);

		if (!active) {
			showDomesticList();
			cityAdapter.setCities(domesticCities);
		} else {
			hideHeaders();
			cityAdapter.setCities(foreignCities);
		}
	}

	/**
	 * 初始化城市数据
	 */
	private void initCityData() {
		cityCache = new CommonCityDao(this);

		addCommonCities();

		addHotCities();
	}

	/**
	 * 添加常用城市
	 */
	private void addCommonCities() {
		// commonCities and commonCityNames are filled in the same step, so grid position i in the
		// name adapter maps to commonCities.get(i) in the click listener. Entries with empty names
		// are skipped in both lists.
		List<CommonCity> citiesCache = cityCache.getCommonCities();
		if (citiesCache != null && citiesCache.size() > 0) {
			List<CityEntry> commonCities = new ArrayList<CityEntry>();
			List<String> commonCityNames = new ArrayList<String>();
			for (CommonCity city : citiesCache) {
				String cname = city.getCityName();
				if (!TextUtils.isEmpty(cname)) {
					// The English name is looked up from the short name, not from the full name.
					String shortStr = ConfigData.getShortName(cname);
					String en_name = ConfigData.getEnName(shortStr);
					commonCityNames.add(cname);
					CityEntry cityitem = new CityEntry();
					cityitem.setName(cname);
					cityitem.setShortName(shortStr);
					cityitem.setEnName(en_name);
					commonCities.add(cityitem);
				}
			}

			commonHeaderView = inflater.inflate(
					R.layout.layout_select_city_lable_business, null);
			((TextView) commonHeaderView
					.findViewById(R.id.city_select_alpha_text)).setText("常用城市");
			CityGridView commonCityGrid = (CityGridView) commonHeaderView
					.findViewById(R.id.gridview);

			ArrayAdapter<String> adpter = new ArrayAdapter<String>(this,
					R.layout.layout_select_city_lable_item, R.id.text,
					commonCityNames);
			commonCityGrid.setAdapter(adpter);
			commonCityGrid
					.setOnItemClickListener(new CommonCityClickListener(this, commonCities));

			// The sidebar mode records whether a common-cities header exists: Normal when it does,
			// Hot when the cache is empty.
			sideBar.changeMode(SideBar.Mode.Normal);
			cityListView.addHeaderView(commonHeaderView);
		} else {
			// 没有常用城市
			sideBar.changeMode(SideBar.Mode.Hot);
		}
	}

	/**
	 * Needs region.getLatlng() to be non-null; onBackPressed checks that before calling.
	 */
	public static CityEntry fromRegion(YCRegion region) {
		CityEntry entry = new CityEntry();
		entry.setName(region.cn);
		entry.setShortName(region.enShort);
		entry.setEnName(region.en);
		entry.setCountry(region.country);
		entry.setPosition_lng(region.getLatlng().getLongitude());
		entry.setPosition_lat(region.getLatlng().getLatitude());
		entry.setTimeZone(region.timezone);
		return entry;
	}

	/**
	 * Each of these city factories returns a fresh entry with fixed coordinates and the
	 * Asia/Shanghai time zone, so callers may change it freely.
	 */
	public static CityEntry getBeijing() {
		CityEntry city = new CityEntry();
		city.setName("北京");
		city.setShortName("bj");
		city.setEnName("beijing");
		city.setCountry("CN");
		city.setPosition_lng(116.397945);
		city.setPosition_lat(39.908170);
		city.setTimeZone("Asia/Shanghai");
		return city;
	}

	public static CityEntry getShanghai() {
		CityEntry city = new CityEntry();
		city.setName("上海");
		city.setShortName("sh");
		city.setEnName("shanghai");
		city.setCountry("CN");
		city.setPosition_lng(121.475914);
		city.setPosition_lat(31.224353);
		city.setTimeZone("Asia/Shanghai");
		return city;
	}

	public static CityEntry getGuangzhou() {
		CityEntry city = new CityEntry();
		city.setName("广州");
		city.setShortName("gz");
		city.setEnName("guangzhou");
		city.setCountry("CN");
		city.setPosition_lng(113.322323);
		city.setPosition_lat(23.134104);
		city.setTimeZone("Asia/Shanghai");
		return city;
	}

	public static CityEntry getShenzhen() {
		CityEntry city = new CityEntry();
		city.setName("深圳");
		city.setShortName("sz");
		city.setEnName("shenzhen");
		city.setCountry("CN");
		city.setPosition_lng(114.055573);
		city.setPosition_lat(22.542149);
		city.setTimeZone("Asia/Shanghai");
		return city;
	}

	public static CityEntry getHangzhou() {
		CityEntry city = new CityEntry();
		city.setName("杭州");
		city.setShortName("hz");
		city.setEnName("hangzhou");
		city.setCountry("CN");
		city.setPosition_lng(120.172973);
		city.setPosition_lat(30.235453);
		city.setTimeZone("Asia/Shanghai");
		return city;
	}

	public static CityEntry getChengdu() {
		CityEntry city = new CityEntry();
		city.setName("成都");
		city.setShortName("cd");
		city.setEnName("chengdu");
		city.setCountry("CN");
		city.setPosition_lng(104.065828);
		city.setPosition_lat(30.658120);
		city.setTimeZone("Asia/Shanghai");
		return city;
	}

	/**
	 * 添加热门城市
	 */
	private void addHotCities() {
		// Insertion order here is the grid order, and hotCities and hotCityNames share indices for
		// the click listener.
		List<CityEntry> hotCities = new ArrayList<CityEntry>();
		hotCities.add(getBeijing());
		hotCities.add(getShanghai());
		hotCities.add(getGuangzhou());
		hotCities.add(getShenzhen());
		hotCities.add(getHangzhou());
		hotCities.add(getChengdu());
		List<String> hotCityNames = new ArrayList<String>();
		for (CityEntry hotCity : hotCities) {
			hotCityNames.add(hotCity.getName());
		}

		hotHeaderView = inflater.inflate(R.layout.layout_select_city_lable_business,
				null);
		((TextView) hotHeaderView.findViewById(R.id.city_select_alpha_text))
				.setText("热门城市");
		CityGridView hotCityGrid = (CityGridView) hotHeaderView
				.findViewById(R.id.gridview);
		ArrayAdapter<String> adpter = new ArrayAdapter<String>(this,
				R.layout.layout_select_city_lable_item, R.id.text, hotCityNames);
		hotCityGrid.setAdapter(adpter);
		hotCityGrid
				.setOnItemClickListener(new HotCityClickListener(this, hotCities));
		// Added after the common header, so the common grid sits above the hot grid.
		cityListView.addHeaderView(hotHeaderView);
	}

	/**
	 * A TreeSet keeps the letters unique and sorted: beijing, baoding and chengdu yield [b, c].
	 */
	Set<String> initialLetters = new TreeSet<String>();

	CityListAdapter.CitySelectListener cityCallback = new CitySelectHandler(this);

	@Override
	protected void initData() {
		// A null or empty map ends the screen with a toast instead of showing an empty list.
		Map<String, CityEntry> cachedApiCityEntries = ConfigData.getCityMap();
		if (cachedApiCityEntries != null
				&& cachedApiCityEntries.size() > 0) {

			foreignCities = new ArrayList<CityEntry>();

			domesticCities = new ArrayList<CityEntry>();
			for (String key : cachedApiCityEntries.keySet()) {
				CityEntry entry = cachedApiCityEntries.get(key);
				if (entry.isForeign()) {
					foreignCities.add(entry);
				} else {
					domesticCities.add(entry);

					// A domestic city whose cn_phonetic is non-empty and differs from its enName
					// gets a field-by-field copy with enName replaced by the phonetic. For
					// example, enName hongkong with cn_phonetic xianggang yields rows under both h
					// and x.
					if (CommonUtils.isEmpty(entry.getCn_phonetic())
							|| entry.getEnName()
									.equals(entry.getCn_phonetic())) {

					} else {
						CityEntry entryByPhonetic = new CityEntry();
						entryByPhonetic
								.setEnName(entry.getCn_phonetic());
						entryByPhonetic.setName(entry
								.getName());
						entryByPhonetic.setShortName(entry
								.getShortName());
						entryByPhonetic.setCn_phonetic(entry
								.getCn_phonetic());
						entryByPhonetic
								.setCountry(entry.getCountry());
						entryByPhonetic.setActive(entry
								.getActive());
						entryByPhonetic.setAirport_map(entry
								.getAirport_map());
						entryByPhonetic.setCode(entry.getCode());
						entryByPhonetic.setPosition_lat(entry
								.getPosition_lat());
						entryByPhonetic.setPosition_lng(entry
								.getPosition_lng());
						entryByPhonetic.setRegion_code(entry
								.getRegion_code());
						entryByPhonetic.setTimeZone(entry
								.getTimeZone());
						domesticCities.add(entryByPhonetic);
					}
				}
			}

			// Sorting after the copies are added places each copy at its phonetic position.
			Collections.sort(domesticCities, new CityEntryComparator());
			allCities = new ArrayList<CityEntry>();
			allCities.addAll(domesticCities);
			allCities.addAll(foreignCities);
			cityAdapter = new CityListAdapter(inflater, cityCallback);
			// The adapter starts with all cities; setSearchMode later swaps in only one of the two
			// lists.
			cityAdapter.setData(allCities);
			cityAdapter.setEmptyView(emptyResultText);
			cityListView.setAdapter(cityAdapter);

			for (CityEntry city : domesticCities) {
				// Takes the first character of the stored English name as-is, including its case.
				initialLetters.add(city.getEnName().substring(0, 1));
			}
			sideBar.setSlidString(new ArrayList<String>(initialLetters));
			// View.post queues the runnable on the UI thread, so it runs after this method and the
			// pending layout work.
			hotHeaderView.post(new HeaderReadyRunnable(this));

		} else {
			showToast("获取城市列表失败");
			finish();
		}
	}

	private void showDomesticList() {
		// Clears the negative top padding that hideHeaders may have applied.
		hotHeaderView.setPadding(0, 0, 0, 0);
		hotHeaderView.setVisibility(View.VISIBLE);

		if (commonHeaderView != null) {
			commonHeaderView.setPadding(0, 0, 0, 0);
			commonHeaderView.setVisibility(View.VISIBLE);
		}

		sideBar.setVisibility(View.VISIBLE);
	}

	void hideHeaders() {
		// Acts only in search or foreign mode; otherwise nothing changes.
		if (searchActive || internationalBar.isForeign()) {
			if (hotHeaderView != null) {
				hotHeaderView.setVisibility(View.GONE);
				// A negative top padding equal to the header's height pulls it out of view, e.g. a
				// 300px header gets -300. It is skipped while the height is still 0, before
				// layout.
				if (hotHeaderView.getHeight() > 0)
					hotHeaderView.setPadding(0,
							hotHeaderView.getHeight() * -1, 0, 0);
			}

			if (commonHeaderView != null) {
				commonHeaderView.setVisibility(View.GONE);
				if (commonHeaderView.getHeight() > 0)
					commonHeaderView.setPadding(0,
							commonHeaderView.getHeight() * -1, 0, 0);
			}

			sideBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button_left:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	void selectCity(CityEntry city) {
		if (commitOrderEntity != null) {
			// A result below 0 means the order's product is unavailable for this city; the toast
			// is shown and the screen stays open.
			if (CommonUtils.checkCityProduct(city.getShortName(),
					commitOrderEntity.product_type_id,
					commitOrderEntity.is_asap, commitOrderEntity.is_station,
					commitOrderEntity.fixed_product_id) < 0) {
				Toast.makeText(this, "您所选择的城市暂未开通此业务，敬请期待.",
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// 发送通知
		EventBus.getDefault().post(new CitySelectEvent(city, fromType));

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", city);
		intent.putExtras(bundle);
		setResult(110, intent);
		finish();
	}

	/**
	 * Same result as selectCity, but without the product check.
	 */
	private void returnCity(CityEntry cityEntry) {
		// 发送通知
		EventBus.getDefault().post(new CitySelectEvent(cityEntry, fromType));
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", cityEntry);
		intent.putExtras(bundle);
		setResult(110, intent);
		finish();
	}

	private int fromType;

	@Override
	public void onBackPressed() {
		// With a located region that has coordinates, the region goes through selectCity, which
		// may reject it and keep the screen open; otherwise Beijing is returned through returnCity
		// with no check. Any other fromType finishes without a result.
		if (getIntent() != null && fromType == 1) {
			if (ZentafenApplication.locationInfo.getPoi().getRegion() != null
					&& ZentafenApplication.locationInfo.getPoi().getRegion().getLatlng() != null) {
				selectCity(fromRegion(ZentafenApplication.locationInfo.getPoi()
						.getRegion()));
			} else {
				returnCity(getBeijing());
			}
		} else {
			finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 0 with result 2 is handled; the city from the "address" extra goes through
		// the same checks as a tap.
		if (requestCode == 0 && resultCode == 2) {
			CityEntry cityEntry = (CityEntry) data.getSerializableExtra("address");
			selectCity(cityEntry);
		}
	}
}
