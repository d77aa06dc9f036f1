/*
 * Shows the car types and prices offered in one city for the on-call product, with a tip line and
 * a link to detailed pricing. onCreate picks the city from the intent or falls back to a default,
 * converts it to a short pinyin key, records the choice in the DataEntry singleton and fills the
 * list from CommonUtil's price list for that key. Tapping the city first fills the parallel name
 * arrays and then opens SelectCityActivity; when the screen resumes and SelectedData reports a
 * change, refereshCityDataes uses the chosen index into those arrays to reload prices, tips and
 * shared selection state.
 */
package com.zentafen.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.DataEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.SelectCityActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.view.CarTypeListView;
import com.zentafen.android.ui.view.TitleLayout;
import com.zentafen.android.ui.view.cityselect.SelectedData;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型说明页面，按城市显示车型及价格
 * 
 */
public class BrandShowActivity extends BaseActivity implements View.OnClickListener {
	private CarTypeListView listview;
	private RelativeLayout btn_city_layout;
	private TextView btn_city;
	/**
	 * Rows built by initListView for CarTypeListView; after any initListView call it is non-null,
	 * and empty when there is no price list or no row qualified.
	 */
	private List<Map<String, Object>> data = null;
	private TitleLayout vehicle_ser_list_title;
	private long carTypeId;
	private TitleLayout city_title;
	private TextView desc;
	private List<PriceEntry> carRankList;
	private static final String TAG = BrandShowActivity.class.getSimpleName();
	/**
	 * Maps each car rank to its position in carRankList; with a repeated rank the later position
	 * wins.
	 */
	private Map<String, Integer> map;
	/**
	 * Fixed to ONCALL in onCreate, so the SEND and PICKUP branches in initListView and showTips
	 * are only reached if this field is changed.
	 */
	private ProductType productType;
	private TextView tv_tips;
	private TextView tv_price_desc;
	/**
	 * Short pinyin key of the current city; it selects the price list, the tips entry and the
	 * pricing page anchor.
	 */
	private String shortName;
	private List<CityModel> cityList;
	/**
	 * Parallel arrays of display names and short keys from CommonUtil.getListCity(), filled by
	 * adapterCityContent and indexed by the selection index in refereshCityDataes.
	 */
	private String[] cityName;
	private String[] cityShortName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.brand_show);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		initTitle();

		tv_tips = (TextView) findViewById(R.id.tv_tips);

		desc = (TextView) findViewById(R.id.desc);

		tv_price_desc = (TextView) findViewById(R.id.tv_price_desc);
		tv_price_desc.setOnClickListener(this);

		productType = ProductType.ONCALL;
		city_title = (TitleLayout) findViewById(R.id.vehicle_city_titile);
		city_title.setTitleInfo("用车城市");
		btn_city_layout = (RelativeLayout) findViewById(R.id.city_layout);
		btn_city_layout.setOnClickListener(this);

		vehicle_ser_list_title = (TitleLayout) findViewById(R.id.use_vehicle_city1);
		vehicle_ser_list_title.setTitleInfo("全部车型");
		btn_city = (TextView) findViewById(R.id.city);
		btn_city.setOnClickListener(this);
		listview = (CarTypeListView) this.findViewById(R.id.vehicle_list);

		// 设置listiview点击监听
		listview.setClickListener(this);
		// 接收传入的城市名
		String cityName = getIntent().getStringExtra("cityName");
		// A missing or empty extra falls back to the default city.
		if (!"".equals(cityName) && cityName != null) {
			btn_city.setText(cityName);
			shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			cityList = CommonUtil.getListCity();
			
			// Looks up the city's position in the city list by short key; if none matches, the
			// position map is stored empty.
			int len = cityList.size();
			for (int i = 0; i < len; i++) {
				if (shortName.equals(cityList.get(i).getsName())) {
					card_city_position_map.put(shortName, i);
					break;
				}
			}
			DataEntry.getInstance().setCard_selected_city(shortName);
			DataEntry.getInstance().setCard_city_name(cityName);
			DataEntry.getInstance().setCard_city_position_map(
					card_city_position_map);
		} else {
			 cityName = "北京";
			btn_city.setText(cityName);
			shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			desc.setVisibility(View.GONE);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			// The fallback city is taken to be at position 0 of the city list, without a lookup.
			card_city_position_map.put(shortName, 0);
			DataEntry.getInstance().setCard_selected_city(shortName);
			DataEntry.getInstance().setCard_city_name(cityName);
			DataEntry.getInstance().setCard_city_position_map(
					card_city_position_map);
		}
		carRankList = CommonUtil.getPriceListByCity(shortName);

		initListView(carRankList);
		// initListView has just reassigned data, so this check sees the current city's rows; an
		// empty result hides the tips, the list and its title and shows the description instead.
		if (data.isEmpty()) {
			tv_tips.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			 vehicle_ser_list_title.setVisibility(View.GONE);
			desc.setVisibility(View.VISIBLE);
		} else {
			tv_tips.setVisibility(View.VISIBLE);
			listview.setVisibility(View.VISIBLE);
			desc.setVisibility(View.GONE);
			listview.setData(data);

		}
		// Must run after shortName is set, because the tips entry is looked up by that key.
		showTips();
		map = new HashMap<String, Integer>();

		if (carRankList != null) {
			int len = carRankList.size();
			for (int i = 0; i < len; i++) {
				String key = carRankList.get(i).getRank();
				map.put(key, i);

			}
		}

	}

	/**
	 * 初始化城市
	 * 
	 */
	public void initCurrentCity(String city_bundle_name) {
		// Repeats onCreate's city setup, taking the city from the application's located city
		// rather than the intent, with the same fallback when it is empty.
		String cityName = ZentafenApplication.getApplication().getLat_city();
		if (cityName != null && !"".equals(cityName)) {
			btn_city.setText(cityName);
			shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			cityList = CommonUtil.getListCity();
			int len = cityList.size();
			for (int i = 0; i < len; i++) {
				if (shortName.equals(cityList.get(i).getsName())) {
					card_city_position_map.put(shortName, i);
					break;
				}
			}
			DataEntry.getInstance().setCard_selected_city(shortName);
			DataEntry.getInstance().setCard_city_name(cityName);
			DataEntry.getInstance().setCard_city_position_map(
					card_city_position_map);
		} else {
			 cityName = "北京";
			btn_city.setText(cityName);
			shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			desc.setVisibility(View.GONE);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			card_city_position_map.put(shortName, 0);
			DataEntry.getInstance().setCard_selected_city(shortName);
			DataEntry.getInstance().setCard_city_name(cityName);
			DataEntry.getInstance().setCard_city_position_map(
					card_city_position_map);
		}
		carRankList = CommonUtil.getPriceListByCity(shortName);
		initListView(carRankList);
		if (data.isEmpty()) {
			tv_tips.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			desc.setVisibility(View.VISIBLE);
		} else {
			tv_tips.setVisibility(View.VISIBLE);
			listview.setVisibility(View.VISIBLE);
			desc.setVisibility(View.GONE);
			listview.setData(data);
			finish();
		}
		showTips();
		map = new HashMap<String, Integer>();

		if (carRankList != null) {
			int len = carRankList.size();
			for (int i = 0; i < len; i++) {
				String key = carRankList.get(i).getRank();
				map.put(key, i);

			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	/*
	 * 读取城市配置中的tips并显示提示文字
	 */
	private void showTips() {

		// The city config is a JSON string; the text is read from tips, then the current city's
		// key, then services, under the key that matches the product type.
		String tips = ZentafenApplication.getApplication().getCityPreferces()
				.getString("config", "");
		Log.d("tips", "---" + tips);
		try {
			JSONObject obj = new JSONObject(tips);
			JSONObject tipsObj = obj.getJSONObject("tips");
			JSONObject tipsByCars = tipsObj.getJSONObject(shortName)
					.getJSONObject("services");
			String text = "";
			if (productType == ProductType.ONCALL
					|| productType == ProductType.RENT) {
				text = tipsByCars.getString("hourly");
			} else if (productType == ProductType.SEND) {
				text = tipsByCars.getString("to_airport");
			} else if (productType == ProductType.PICKUP) {
				text = tipsByCars.getString("from_airport");
			}
			// An empty tip from the config falls back to the app's default tip string.
			if ("".equals(text)) {
				text = getString(R.string.asap_tips);
			}
			tv_tips.setText(text);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		// With no prices for the city there is nothing to show, so the screen closes; the check
		// runs on every resume, including the return from the city picker.
		if (carRankList == null || carRankList.isEmpty()) {
			finish();
		}
		// A pending city choice from SelectedData is applied once, then the flag is cleared so
		// later resumes skip it.
		if (SelectedData.isChange()) {
			Log.d(TAG, "---selectCityNameIndex=" + SelectedData.getIndex());
			refereshCityDataes(SelectedData.getIndex());
			SelectedData.setNoChange();
		}
		super.onResume();
		MobclickAgent.onResume(BrandShowActivity.this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(BrandShowActivity.this);
	}

	/*
	 * 这里把价格列表解析成listItem，为ListView做Adapter做数据准备
	 */
	private List<Map<String, Object>> initListView(List<PriceEntry> listPrice) {
		// A fresh list is assigned even when listPrice is null, so data is never null afterwards
		// although null is returned.
		data = new ArrayList<Map<String, Object>>();
		if (listPrice != null) {
			for (PriceEntry entry : listPrice) {
				Logger.d(TAG, "描述" + entry.getDesc());
				Logger.d(TAG, "最低时租" + entry.getLowestPrice());
				Map<String, Object> item = new HashMap<String, Object>();

				String price1;
				String price2;
				String price3;
				// Exactly one of the three branches runs for a given productType; each builds HTML
				// price snippets with the amount wrapped in red.
				if (productType == ProductType.SEND) {
					price1 = "<font color='red'>"
							+ entry.getLowestToAirportFee() + "</font>";
					// Fee amounts are divided by 100 before display, and the hourly overtime fee
					// also by 2 to give a half-hour rate, e.g. 6000 becomes 30.
					price2 = "超里程：<font color='red'>"
							+ entry.getFeePerKilometer() / 100 + "</font>元/公里";
					price3 = "超时：<font color='red'>" + entry.getFd_fee_per_hour()
							/ 2 / 100 + "</font>元/半小时";
					// Car types with a zero airport fee are left out of the list.
					if (entry.getLowestToAirportFee() != 0) {
						item.put("price1", price1);
						item.put("price2", price2);
						item.put("price3", price3);
						item.put("rank", entry.getRankName());
						item.put("value", entry.getDesc());
						item.put("id", entry.getId());
						item.put("status", entry.getStatus());
						data.add(item);
					}
				}
				if (productType == ProductType.PICKUP) {
					price1 = "<font color='red'>"
							+ entry.getLowestAirportFee() + "</font>";
					price2 = "超里程：<font color='red'>"
							+ entry.getFeePerKilometer() / 100 + "</font>元/公里";
					price3 = "超时：<font color='red'>" + entry.getFd_fee_per_hour()
							/ 2 / 100 + "</font>元/半小时";
					if (entry.getLowestAirportFee() != 0) {
						item.put("price1", price1);
						item.put("price2", price2);
						item.put("price3", price3);
						item.put("rank", entry.getRankName());
						item.put("value", entry.getDesc());
						item.put("id", entry.getId());
						item.put("status", entry.getStatus());
						data.add(item);
					}
				}
				if (productType == ProductType.RENT
						|| productType == ProductType.ONCALL) {
					// Ranks "12" and "4" are never listed for hourly products; every other rank
					// gets a row with per-kilometre fee, hourly amount and lowest price.
					if (entry.getRank().equals("12") || entry.getRank().equals("4")) {
						// rank为12和4的车型不加入列表
					} else {
						price2 = "<font color='red'>"
								+ entry.getFeePerKilometer() / 100
								+ "</font>元/公里";
						price3 = "<font color='red'>" + entry.getAmount()
								+ "</font>元/小时";

						item.put("price2", price2);
						item.put("price3", price3);

						price1 = "<font color='red'>"
								+ entry.getLowestPrice() + "</font>";
						item.put("price1", price1);
						item.put("rank", entry.getRankName());
						item.put("value", entry.getDesc());
						item.put("id", entry.getId());
						item.put("status", entry.getStatus());
						data.add(item);
					}
				}
			}
			Logger.d(TAG, "testing" + data.toString());
			return data;
		} else {
			return null;
		}
	}

	@Override
	protected void initView() {
		// Records the shared order type as card and shows only the back button.
		DataEntry.getInstance().setOrder_type("card");
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setText("");
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("车型说明");
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_price_desc:
			Bundle bundle = new Bundle();
			if (productType == ProductType.ONCALL
					|| productType == ProductType.RENT) {
				// The pricing page anchor is the city key plus _a for hourly products or _b
				// otherwise.
				bundle.putString(
						"url",
						"http://www.carservice.example/cms/page/2012/07/13105959.html?#" + shortName + "_a");
			} else {
				bundle.putString(
						"url",
						"http://www.carservice.example/cms/page/2012/07/13105959.html?#" + shortName + "_b");
			}

			Logger.i(TAG, shortName);
			bundle.putString("title", "详细计价说明");
			startActivity(CommonProblemActivity.class, bundle);
			break;
		case R.id.city:
		case R.id.city_layout:
			showCityDialog();
			break;
		case R.id.nav_back:
			finish();
			// Leaves with a slide-up exit animation instead of the default transition.
			overridePendingTransition(0, R.anim.push_up_out);
			break;

		}
	}

	/*
	 * 打开城市选择页面
	 */
	private void showCityDialog() {
		// The arrays must be filled before the picker opens, because refereshCityDataes reads them
		// by index on return.
		adapterCityContent();
		Intent intent = new Intent();
		intent.putExtra("markActivity", "CityAndBrandActivity");
		intent.setClass(BrandShowActivity.this, SelectCityActivity.class);
		startActivity(intent);

	}

	/*
	 * 城市数据准备，包括城市名和城市简称数组
	 */
	private void adapterCityContent() {
		cityList = CommonUtil.getListCity();
		// If the city list is null the arrays keep their previous contents.
		if (cityList != null) {
			int len = cityList.size();
			cityName = new String[len];
			cityShortName = new String[len];
			for (int i = 0; i < len; i++) {
				cityName[i] = cityList.get(i).getName();
				cityShortName[i] = cityList.get(i).getsName();
			}
		}

	}

	/*
	 * 更新城市的时候刷新price数据
	 */
	private void refereshCityDataes(int index) {

		// Expects adapterCityContent to have filled the arrays and index to be within them.
		btn_city.setText(cityName[index]);
		Log.d(TAG, "---" + cityName[index]);
		carRankList = CommonUtil
				.getPriceListByCity(cityShortName[index]);
		shortName = cityShortName[index];
		DataEntry.getInstance().setCard_city_name(cityName[index]);
		// The new city is also written to the order confirmation singleton, even when no price
		// list exists for it.
		OrderComfirmInfoEntry.getinstance().setCity(cityShortName[index]);
		map = new HashMap<String, Integer>();

		// When the city has no price list, the selected-city key, position map, list and tips keep
		// the previous city's values although the button text and shortName have already changed.
		if (carRankList != null) {
			int len = carRankList.size();
			for (int i = 0; i < len; i++) {
				String key = carRankList.get(i).getRank();
				map.put(key, i);
			}
			DataEntry.getInstance().setCard_selected_city(cityShortName[index]);

			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			// Unlike onCreate, the position comes straight from the picker index.
			card_city_position_map.put(cityShortName[index], index);
			DataEntry.getInstance().setCard_city_position_map(
					card_city_position_map);

			if (carRankList == null) {
				return;
			}

			initListView(carRankList);
			if (data.isEmpty()) {
				listview.setVisibility(View.GONE);
				tv_tips.setVisibility(View.GONE);
				desc.setVisibility(View.VISIBLE);
			} else {
				tv_tips.setVisibility(View.VISIBLE);
				listview.setVisibility(View.VISIBLE);
				desc.setVisibility(View.GONE);
				listview.setData(data);
				Logger.d(TAG, data.toString());
			}

			showTips();
		}
	}
}
