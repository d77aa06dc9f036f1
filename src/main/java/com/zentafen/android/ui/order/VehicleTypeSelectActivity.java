/*
 * Lists the vehicle classes and prices for one city and product type, and returns the class the
 * user picks to the calling screen. onCreate reads the product type from the application's order
 * entry, then initCurrentCity gets the city's short pinyin and stores city state in the DataEntry
 * singleton. initCurrentCity then loads that city's price list, turns it into rows with
 * initListView, and builds a map from rank to list index. onClick looks the clicked view id up in
 * that map and records the choice in DataEntry, the order entry and OrderComfirmInfoEntry. On a
 * selection it finishes with RESULT_OK and a car_type_id extra; showTips fills the hint text from
 * a JSON config in the city preferences.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.view.BrandListView;
import com.zentafen.android.ui.view.TitleLayout;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleTypeSelectActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = VehicleTypeSelectActivity.class
			.getSimpleName();
	private BrandListView listview;
	private TitleLayout vehicle_ser_list_title;
	private List<CityModel> cityList;
	private List<Map<String, Object>> data = null;
	private TextView desc, tv_tips;
	/**
	 * Keys are rank strings from carRankList and values are their indices in carRankList, not in
	 * the displayed rows; if two entries share a rank, the later index wins.
	 */
	private Map<String, Integer> map;
	private ProductType productType;
	private TextView tv_price_desc;
	private String shortName;// 城市名拼音缩写
	private String city_bundle_name;

	/**
	 * Holds the id of the last clicked view that matched a rank key; it stays 0 if no rank was
	 * matched before the result is returned.
	 */
	private long carTypeId;

	private List<PriceEntry> carRankList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title feature must be requested before setContentView, and its layout can
		// only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vehicle_select);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();

		tv_tips = (TextView) findViewById(R.id.tv_tips);
		desc = (TextView) findViewById(R.id.desc);
		tv_price_desc = (TextView) findViewById(R.id.tv_price_desc);
		tv_price_desc.setOnClickListener(this);
		// Read before initCurrentCity because initListView and showTips branch on it; the toString
		// log below fails if no product type was set.
		productType = ZentafenApplication.getApplication().getOrderEntry()
				.getProductType();
		vehicle_ser_list_title = (TitleLayout) findViewById(R.id.use_vehicle_city1);
		vehicle_ser_list_title.setTitleInfo("车型选择");
		listview = (BrandListView) findViewById(R.id.vehicle_list);
		listview.setClickListener(this);

		city_bundle_name = getIntent().getStringExtra("from_order_data");
		Logger.d(TAG, "city_bundle_name : " + city_bundle_name);
		Logger.d(TAG, "productType : " + productType.toString());
		initCurrentCity(city_bundle_name);
	}

	public void initCurrentCity(String city_bundle_name) {
		String cityName = city_bundle_name;
		Map<String, Integer> card_city_position_map;

		if (cityName != null && !"".equals(cityName)) {
			shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			card_city_position_map = new HashMap<String, Integer>();
			cityList = CommonUtil.getListCity();
			// The position map gets at most one entry, the first index whose short name matches;
			// if no city matches, the map stays empty.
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
			// With no city name supplied, Beijing is used at position 0 without searching the city
			// list.
			cityName = "北京";
			shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			desc.setVisibility(View.GONE);
			card_city_position_map = new HashMap<String, Integer>();
			card_city_position_map.put(shortName, 0);
			DataEntry.getInstance().setCard_selected_city(shortName);
			DataEntry.getInstance().setCard_city_name(cityName);
			DataEntry.getInstance().setCard_city_position_map(
					card_city_position_map);
		}
		carRankList = CommonUtil.getPriceListByCity(shortName);

		data = initListView(carRankList);

		// data is null when there is no price list, and empty when every entry was filtered out;
		// either way the screen closes, but the code below still runs because finish does not
		// return.
		if (data == null || data.isEmpty()) {
			tv_tips.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			desc.setVisibility(View.VISIBLE);
			Logger.d(TAG, "finish");
			finish();
		} else {
			tv_tips.setVisibility(View.VISIBLE);
			listview.setVisibility(View.VISIBLE);
			desc.setVisibility(View.GONE);
			listview.setData(data);
		}
		showTips();
		map = new HashMap<String, Integer>();
		// Without a price list the rank map stays empty, so no click can match a rank.
		if (carRankList == null){
			return ;
		}
		int len = carRankList.size();
		for (int i = 0; i < len; i++) {
			String key = carRankList.get(i).getRank();

			map.put(key, new Integer(i));
		}
	}

	private void showTips() {
		// Walks the config JSON along tips, then the city short name, then services; a missing key
		// throws JSONException, which is caught, and the tip text is left as it was.
		String tips = ZentafenApplication.getApplication().getCityPreferces()
				.getString("config", "");
		JSONObject tipsObj;
		try {
			tipsObj = new JSONObject(tips);
			tipsObj = tipsObj.getJSONObject("tips");
			JSONObject tipsByCars = tipsObj.getJSONObject(shortName)
					.getJSONObject("services");// 不同城市，不同服务的提示用语
			// Hourly and on-call orders share the hourly tip, while drop-off and pick-up use the
			// airport-specific tips.
			if (productType == ProductType.ONCALL
					|| productType == ProductType.RENT) {
				tips = tipsByCars.getString("hourly");
			} else if (productType == ProductType.SEND) {
				tips = tipsByCars.getString("to_airport");
			} else if (productType == ProductType.PICKUP) {
				tips = tipsByCars.getString("from_airport");
			}
			tv_tips.setText(tips);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {

		// Only the field is refilled with Beijing prices; the displayed rows and the rank map are
		// not rebuilt here.
		if (carRankList == null || carRankList.isEmpty()) {
			carRankList = CommonUtil.getPriceListByCity(CommonUtil
					.hanzi_convert_short_pinyin("北京"));
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Builds one row map per shown entry, with keys price1 to price3, rank, value, id and status,
	 * and also assigns the data field. It returns null only when the input list is null.
	 */
	private List<Map<String, Object>> initListView(List<PriceEntry> listPrice) {

		data = new ArrayList<Map<String, Object>>();
		if (listPrice != null) {

			for (PriceEntry entry : listPrice) {
				Logger.d(TAG, "描述" + entry.getDesc());
				Logger.d(TAG, "最低时租" + entry.getLowestPrice());
				Map<String, Object> map = new HashMap<String, Object>();
				if (productType == ProductType.SEND) {
					String price1 = "<font color='red'>"
							+ entry.getLowestToAirportFee() + "</font>";
					// The per-kilometre fee is scaled down by 100; for overtime, the hourly fee is
					// halved and then scaled, so 6000 shows as 30 per half hour.
					String price2 = "超里程：" + "<font color='red'>"
							+ entry.getFeePerKilometer() / 100 + "</font>" + "元/"
							+ "公里";
					String price3 = "超时：" + "<font color='red'>"
							+ entry.getFd_fee_per_hour() / 2 / 100 + "</font>"
							+ "元/" + "半小时";
					// Drop-off entries with a lowest to-airport fee of 0 are left out of the list.
					if (entry.getLowestToAirportFee() != 0) {
						map.put("price1", price1);
						map.put("price2", price2);
						map.put("price3", price3);
						map.put("rank", entry.getRankName());
						map.put("value", entry.getDesc());
						map.put("id", entry.getId());
						map.put("status", entry.getStatus());
						data.add(map);
					}

				} else if (productType == ProductType.PICKUP) {
					String price1 = "<font color='red'>"
							+ entry.getLowestAirportFee() + "</font>";
					String price2 = "超里程："
							+ "<font color='red'>"
							+ entry.getFeePerKilometer()
							/ 100
							+ "</font>"
							+ "元/" + "公里";
					String price3 = "超时：" + "<font color='red'>"
							+ entry.getFd_fee_per_hour() / 2 / 100 + "</font>"
							+ "元/" + "半小时";
					// Pick-up entries with a lowest airport fee of 0 are left out in the same way.
					if (entry.getLowestAirportFee() != 0) {
						map.put("price1", price1);
						map.put("price2", price2);
						map.put("price3", price3);
						map.put("rank", entry.getRankName());
						map.put("value", entry.getDesc());
						map.put("id", entry.getId());
						map.put("status", entry.getStatus());
						data.add(map);
					}

				} else if (productType == ProductType.RENT
						|| productType == ProductType.ONCALL) {
					// 车型等级 "12" 不在列表中显示
					if (!entry.getRank().equals("12")) {
						// Hourly rows show the per-kilometre fee and the hourly amount without the
						// overtime labels used by the airport rows.
						String price2 = "<font color='red'>"
								+ entry.getFeePerKilometer() / 100 + "</font>"
								+ "元/公里";
						String price3 = "<font color='red'>"
								+ entry.getAmount() + "</font>元/小时";
						map.put("price2", price2);
						map.put("price3", price3);

						String price1 = "<font color='red'>"
								+ entry.getLowestPrice() + "</font>";
						map.put("price1", price1);
						map.put("rank", entry.getRankName());
						map.put("value", entry.getDesc());
						map.put("id", entry.getId());
						map.put("status", entry.getStatus());
						data.add(map);
					}

				}

			}
			Logger.d(TAG, "testing" + data.toString());
			return data;
		}

		return null;
	}

	@Override
	protected void initView() {
		// Marks the order type as card before the title buttons are set up.
		DataEntry.getInstance().setOrder_type("card");
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnBack.setText(" 取消 ");

		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("选择车型");

	}

	@Override
	public void onClick(View v) {
		Logger.d(TAG, "v.getId()" + v.getId());

		// Each rank key is parsed as an int and compared with the clicked view's id, so ranks must
		// be numeric strings or parseInt throws.
		Set<Map.Entry<String, Integer>> set = map.entrySet();
		Iterator<Map.Entry<String, Integer>> iter = set.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Integer> entry = iter.next();
			String key = entry.getKey();
			Integer value = entry.getValue();
			if (v.getId() == Integer.parseInt(key)) {
				// 判断该可选项是否可用
				if (carRankList.get(value).getStatus() == 2) {
					// A status of 2 drops the click entirely: nothing is recorded, and the switch
					// below is skipped, so the screen stays open.
					return;
				}
				// The stored index points into carRankList, matching the value kept in the rank
				// map.
				DataEntry.getInstance().setCard_car_type_index(
						map.get(key).intValue());
				ZentafenApplication.getApplication().getOrderEntry()
						.setCarTypeId(v.getId());
				carTypeId = v.getId();
				OrderComfirmInfoEntry.getinstance().setRent_rate_id(key);// 设置选中车型的车型id
				break;
			}
		}

		// Back cancels and the price link opens a page. Any other id, including a matched rank
		// row, returns carTypeId, which is still 0 if nothing matched.
		switch (v.getId()) {

		case R.id.nav_back:
			finish();
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		case R.id.tv_price_desc:
			Bundle bundle = new Bundle();
			if (productType == ProductType.ONCALL
					|| productType == ProductType.RENT) {
				// The anchor suffix _a is used for hourly types and _b for airport types, after
				// the city short name.
				bundle.putString("url", "http://www.ridehail.example/cms/page/2012/07/13105959.html?#" +shortName+"_a");
			} else {
				bundle.putString("url", "http://www.ridehail.example/cms/page/2012/07/13105959.html?#" +shortName+"_b");
			}
			Logger.i(TAG, shortName);
			bundle.putString("title", "详细计价说明");
			startActivity(CommonProblemActivity.class, bundle);
			break;
		default:

			Logger.d(TAG, "carTypeId=========" + carTypeId);

			Bundle b = new Bundle();
			b.putLong("car_type_id", carTypeId);
			Intent mIntent = new Intent();
			mIntent.putExtras(b);
			 Logger.d("aaa", "RESULT_OK-1");
			// The caller receives the chosen id under car_type_id.
			setResult(Activity.RESULT_OK, mIntent);
			finish();
			break;
		}

	}

}
