/*
 * Lets the user pick a service city and a car type for the current order, then opens the next
 * booking screen for the order's product type. onCreate takes the located city, or 北京 when there
 * is none, and records it in the DataEntry singleton. It then loads that city's price list, turns
 * it into display rows through initListView and fills the tips text from stored JSON config.
 * Changing the city goes through showCityDialog, which fills the city arrays before opening
 * SelectCityActivity; onResume then reads the chosen index from SelectedData and calls
 * refereshCityDataes. The rank-to-position map built from carRankList is what onClick uses to
 * recognise car-type buttons.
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
import com.zentafen.android.ui.BeginNewJourneyActivity;
import com.zentafen.android.ui.SelectCityActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.selectcar.ReceiveAirportActivity;
import com.zentafen.android.ui.view.BrandListView;
import com.zentafen.android.ui.view.TitleLayout;
import com.zentafen.android.ui.view.cityselect.SelectedData;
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

public class CityAndBrandActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = CityAndBrandActivity.class.getSimpleName();
	private TextView tv_price_desc;
	private ProductType productType;
	private TitleLayout city_title;
	private TextView tv_tips;
	private RelativeLayout btn_city_layout;
	private TextView btn_city;
	private TitleLayout vehicle_ser_list_title;
	private BrandListView listview;

	/**
	 * Set by the switch in onClick: only view ids the switch does not list leave it true, so only
	 * those clicks go on to the next booking screen.
	 */
	private boolean isok = true;

	/**
	 * Price entries for the current city; onResume closes the screen when this is null or empty.
	 */
	private List<PriceEntry> carRankList;

    /**
     * Car type from the last matching car-type click, sent on as car_type_id; it starts at 0 and
     * keeps its last value across clicks that match no rank.
     */
    private long carTypeId;

	/**
	 * Short code of the current city; it keys the tips JSON and the price lookup and ends the
	 * price-page anchor.
	 */
	private String shortName;

	private List<CityModel> cityList;

	/**
	 * Display rows built by initListView, one per kept price entry, with the keys price1, price2,
	 * price3, rank, value, id and status.
	 */
	private List<Map<String, Object>> data = null;

	/**
	 * Maps each entry's rank to its position in carRankList, not in data, which may skip entries;
	 * it is rebuilt whenever carRankList changes.
	 */
	private Map<String, Integer> map ;
	private TextView desc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.city_and_vehicle_select);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
		initTitle();
		tv_tips = (TextView) findViewById(R.id.tv_tips);
		desc=(TextView)findViewById(R.id.desc);
		tv_price_desc = (TextView) findViewById(R.id.tv_price_desc);
		tv_price_desc.setOnClickListener(this);
		productType = ZentafenApplication.getApplication().getOrderEntry().getProductType();

		city_title = (TitleLayout) findViewById(R.id.vehicle_city_titile);
		city_title.setTitleInfo("用车城市");
		btn_city_layout = (RelativeLayout) findViewById(R.id.city_layout);
		btn_city_layout.setOnClickListener(this);
		vehicle_ser_list_title = (TitleLayout) findViewById(R.id.use_vehicle_city1);
		vehicle_ser_list_title.setTitleInfo("车型选择");
		btn_city = (TextView) findViewById(R.id.city);
		btn_city.setOnClickListener(this);

		listview = (BrandListView) findViewById(R.id.vehicle_list);
		listview.setClickListener(this);
        // A null city also takes the default branch: "".equals(null) is false, so the null test
        // that follows decides it.
        String cityName = ZentafenApplication.getApplication().getLat_city();
        if (!"".equals(cityName) && cityName!= null) {
            btn_city.setText(cityName);
            shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
            // Gets the city's list index only when a match is found; an unmatched city leaves it
            // empty, and a later car-type click then opens the city picker instead of the next
            // screen.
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
            DataEntry.getInstance().setCard_city_position_map(card_city_position_map);
        } else {
            // With no located city, 北京 is used and its position is taken as index 0.
            cityName = "北京";
            btn_city.setText(cityName);
            shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
            desc.setVisibility(View.GONE);
            Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();

            card_city_position_map.put(shortName, 0);
            DataEntry.getInstance().setCard_selected_city(shortName);
            DataEntry.getInstance().setCard_city_name(cityName);
            DataEntry.getInstance().setCard_city_position_map(card_city_position_map);
        }

		// initListView always replaces data with a new list, even for a null price list, so the
		// isEmpty check below never sees a null or stale list.
		carRankList = CommonUtil.getPriceListByCity(shortName);
        initListView(carRankList);
		// There can be fewer rows than price entries, since initListView filters some out; an
		// empty result hides the list and shows desc instead.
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
		showTips();//显示提示

		// Ranks must be whole-number strings, because onClick compares each one with a view id
		// through Integer.parseInt; a repeated rank keeps the position of its last entry.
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
     * Repeats onCreate's city and list setup for the located city, but finishes the activity when
     * the rebuilt list has rows.
     */
    public void initCurrentCity(String city_bundle_name) {
        String cityName = ZentafenApplication.getApplication().getLat_city();
        if (!"".equals(cityName) && cityName!= null) {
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
            DataEntry.getInstance().setCard_city_position_map(card_city_position_map);
        } else {
            cityName = "北京";
            btn_city.setText(cityName);
            shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
            desc.setVisibility(View.GONE);
            Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();

            card_city_position_map.put(shortName, 0);
            DataEntry.getInstance().setCard_selected_city(shortName);
            DataEntry.getInstance().setCard_city_name(cityName);
            DataEntry.getInstance().setCard_city_position_map(card_city_position_map);
        }

        carRankList = CommonUtil.getPriceListByCity(shortName);
        initListView(carRankList);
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
            this.finish();
        }
        showTips();//显示提示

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

	/**
	 * Reads the config JSON at tips, then the city code, then services, and takes hourly for
	 * ONCALL or RENT, to_airport for SEND and from_airport for PICKUP. An empty config or a
	 * missing city or key raises JSONException, which is printed and leaves tv_tips unchanged.
	 */
	private void showTips() {
		String tips = ZentafenApplication.getApplication().getCityPreferces().getString("config", "");
		Log.d("tips", "---" + tips);
		try {
			JSONObject json1 = new JSONObject(tips);
			JSONObject buBrief = json1.getJSONObject("tips");
			JSONObject bu = buBrief.getJSONObject(shortName);
			JSONObject buObj = bu.getJSONObject("services");
			if (productType == ProductType.ONCALL||productType == ProductType.RENT) {
				tips = buObj.getString("hourly");
			} else if (productType == ProductType.SEND) {
				tips = buObj.getString("to_airport");
			} else if (productType == ProductType.PICKUP) {
				tips = buObj.getString("from_airport");
			}

            tv_tips.setText(tips);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		// finish does not return, so the rest of onResume still runs after this.
		if (carRankList == null || carRankList.isEmpty()) {
			finish();
		}

		// The city picker sets SelectedData; its index points into the cityName and cityShortName
		// arrays that showCityDialog filled before opening the picker. The flag is cleared after
		// the refresh so the same choice is not applied twice.
		if (SelectedData.isChange()) {
			Log.d(TAG, "---selectCityNameIndex=" + SelectedData.getIndex());
			refereshCityDataes(SelectedData.getIndex());

			SelectedData.setNoChange();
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
	 * SEND rows use the lowest to-airport fee and PICKUP rows the lowest airport fee, each dropped
	 * when that fee is 0; RENT and ONCALL rows drop rank "12", and other product types add no
	 * rows. For a null list it returns null but still leaves data as a new empty list.
	 */
	private List<Map<String, Object>> initListView(List<PriceEntry> listPrice) {

		data = new ArrayList<Map<String, Object>>();

		if (listPrice != null) {
			for (PriceEntry priceEntry : listPrice) {
				Logger.d(TAG, "描述" + priceEntry.getDesc());
				Logger.d(TAG, "最低时租" + priceEntry.getLowestPrice());
				Map<String, Object> item = new HashMap<String, Object>();

				if (productType == ProductType.SEND) {

					String price1 = "<font color='red'>" + priceEntry.getLowestToAirportFee() +"</font>";
					String price2 = "超里程：<font color='red'>" + priceEntry.getFeePerKilometer() / 100 + "</font>元/公里";
					// Fees are divided by 100 for the yuan text, and the hourly overtime fee also
					// by 2 for half an hour: a value of 6000 shows as 6000 / 2 / 100 = 30 per half
					// hour.
					String price3 = "超时：<font color='red'>" + priceEntry.getFd_fee_per_hour() / 2 / 100 + "</font>元/半小时";
					if(priceEntry.getLowestToAirportFee()!=0){//如果起始金额为0，那么就过滤掉
                        item.put("price1", price1);
                        item.put("price2", price2);
                        item.put("price3", price3);
                        item.put("rank", priceEntry.getRankName());
                        item.put("value", priceEntry.getDesc());
                        item.put("id", priceEntry.getId());
                        item.put("status", priceEntry.getStatus());
                        data.add(item);
                    }

				}
				if (productType == ProductType.PICKUP) {
					
					String price1 = "<font color='red'>"+priceEntry.getLowestAirportFee()+"</font>";
					String price2 = "超里程：<font color='red'>" + priceEntry.getFeePerKilometer() / 100 + "</font>元/公里";
					String price3 = "超时：<font color='red'>" + priceEntry.getFd_fee_per_hour() / 2 / 100 + "</font>元/半小时";
                    if(priceEntry.getLowestAirportFee()!=0){
                        item.put("price1", price1);
                        item.put("price2", price2);
                        item.put("price3", price3);
                        item.put("rank", priceEntry.getRankName());
                        item.put("value", priceEntry.getDesc());
                        item.put("id", priceEntry.getId());
                        item.put("status", priceEntry.getStatus());
                        data.add(item);
                    }

				}
                // Hourly rows divide only the per-kilometre fee by 100; the hourly amount and the
                // lowest price are shown as returned.
                if ((productType == ProductType.RENT|| productType == ProductType.ONCALL )&&!(priceEntry.getRank().equals("12"))) {

					String price2 = "<font color='red'>" + priceEntry.getFeePerKilometer()//每公里
							/ 100 + "</font>元/公里";
                    String price3 = "<font color='red'>" + priceEntry.getAmount()//每小时
							+ "</font>元/小时";
					item.put("price2", price2);
					item.put("price3", price3);
					String price1 = "<font color='red'>" + priceEntry.getLowestPrice() 
							+ "</font>";
					item.put("price1", price1);
					item.put("rank", priceEntry.getRankName());
                    item.put("value", priceEntry.getDesc());
					item.put("id", priceEntry.getId());
                    item.put("status", priceEntry.getStatus());
					data.add(item);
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
		// Marks the order type as card, then shows only the back button and sets the screen title.
		DataEntry.getInstance().setOrder_type("card");
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setText("");
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("城市与车型");
	}

	/**
	 * Car-type buttons are recognised first, by matching the view id against each rank in map. A
	 * match whose entry has status 2 ignores the click; any other match stores the choice on the
	 * order singletons. The switch then handles the city, back and price-description views.
	 */
	@Override
	public void onClick(View v) {
		Logger.d(TAG, "v.getId()" + v.getId());

		// 车型按钮的 id 即车型 rank
		Set<Map.Entry<String, Integer>> set = map.entrySet();
		Iterator<Map.Entry<String, Integer>> iter = set.iterator();
		while (iter.hasNext()) {

			Map.Entry<String, Integer> entry = iter.next();

			String key = entry.getKey();
			Integer value = entry.getValue();

			// Integer.parseInt throws NumberFormatException for a rank that is not a whole number.
			if (v.getId() == Integer.parseInt(key)) {
				if (carRankList.get(value).getStatus() == 2) {
					return ;
				}
				DataEntry.getInstance().setCard_car_type_index(map.get(key));
				ZentafenApplication.getApplication().getOrderEntry().setCarTypeId(v.getId());
				BeginNewJourneyActivity.setOrderComfirmInfoEntry(true);
                carTypeId = v.getId();
				OrderComfirmInfoEntry.getinstance().setRent_rate_id(key);
				break;
			}

		}
		switch (v.getId()) {
		case R.id.details_end_amount_weifu:
			isok = false;
			showCityDialog();
			break;
		case R.id.city:
		case R.id.city_layout:
			isok = false;
			showCityDialog();
			break;
		case R.id.nav_back:
			isok = false;
			finish();
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		case R.id.tv_price_desc:

			isok = false;
			Bundle bundle2 = new Bundle();
			if (productType == ProductType.ONCALL||productType == ProductType.RENT) {
				// Both groups open the same page, at an anchor made of the city code plus _a for
				// hourly types or _b for the others.
				bundle2.putString("url", "http://www.ridehire.example/cms/page/2012/07/13105959.html?#" + shortName
						+ "_a");
			} else {
				bundle2.putString("url", "http://www.ridehire.example/cms/page/2012/07/13105959.html?#" + shortName
						+ "_b");
			}
			Logger.i(TAG, shortName);
			bundle2.putString("title", "详细计价说明");
			startActivity(CommonProblemActivity.class, bundle2);
			break;
		default:
			isok = true;
			break;
		}

		if (isok) {
			ProductType type = ZentafenApplication.getApplication().getOrderEntry().getProductType();
			// A selected city missing from the position map, as when the located city was not in
			// the city list, sends the user to the city picker instead; ONCALL skips this check.
			if (type != ProductType.ONCALL && !DataEntry.getInstance().getCard_city_position_map()
					.containsKey(DataEntry.getInstance().getCard_selected_city())) {
				showCityDialog();
				return;
			}
			if (type.equals(ProductType.PICKUP)) {
				Bundle bunle = new Bundle();
				String key = DataEntry.getInstance().getCard_selected_city();
				// The check above ensures the key is present for these types, so unboxing the
				// Integer cannot meet a null.
				int cityIndex = DataEntry.getInstance().getCard_city_position_map().get(key);
				String cityName = DataEntry.getInstance().getCard_city_name();
				bunle.putInt("cityIndex", cityIndex);
				bunle.putString("cityName", cityName);
                bunle.putLong("car_type_id",carTypeId);
				startActivity(ReceiveAirportActivity.class, bunle);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			} else if (type.equals(ProductType.SEND)) {
				Bundle bunle = new Bundle();
				String key = DataEntry.getInstance().getCard_selected_city();
				int cityIndex = DataEntry.getInstance().getCard_city_position_map().get(key);
				String cityName = DataEntry.getInstance().getCard_city_name();
				bunle.putInt("cityIndex", cityIndex);
				bunle.putString("cityName", cityName);
                bunle.putLong("car_type_id",carTypeId);
				startActivity(UseTimeOtherActivity.class, bunle);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			} else if (type.equals(ProductType.RENT)) {
				Bundle bundle = new Bundle();
				String key = DataEntry.getInstance().getCard_selected_city();
				int cityIndex = DataEntry.getInstance().getCard_city_position_map().get(key);
				String cityName = DataEntry.getInstance().getCard_city_name();
				bundle.putInt("cityIndex", cityIndex);
				bundle.putString("cityName", cityName);
                bundle.putLong("car_type_id",carTypeId);
				startActivity(UseTimeActivity.class, bundle);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			} else if (type.equals(ProductType.ONCALL)) {
				// ONCALL opens no screen; it calls check with edaocome on parent.tools and changes
				// the title instead.
				parent.tools.check(R.id.edaocome);
                mTvTitle.setText("随叫随到！");
			}
		}

	}

	
	/**
	 * Fills the city arrays first, because onResume later maps the picker's index through them; it
	 * passes this class's name as markActivity.
	 */
	private void showCityDialog() {
		
		adapterCityContent();
		
        Intent intent = new Intent();
        intent.putExtra("markActivity", "CityAndBrandActivity");
        intent.setClass(this, SelectCityActivity.class);
        startActivity(intent);
    }


	/**
	 * Parallel arrays in CommonUtil.getListCity order, so one index names the same city in both.
	 */
	private String[] cityName;
	private String[] cityShortName;
	
	private void adapterCityContent() {
		cityList = CommonUtil.getListCity();

		// A null list leaves the arrays from the previous call, or null on the first call.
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

	/**
	 * Switches to the city at index in cityName and cityShortName. The label, stored name and
	 * order city change even when there is no price list. The selected city, position map and
	 * tips change only when the price list is non-null; without one the list is hidden.
	 */
	private void refereshCityDataes(int index) {
		btn_city.setText(cityName[index]);
		Log.d(TAG, "---" + cityName[index]);
		carRankList = CommonUtil.getPriceListByCity(cityShortName[index]);
		shortName = cityShortName[index];
		DataEntry.getInstance().setCard_city_name(cityName[index]);
		OrderComfirmInfoEntry.getinstance().setCity(cityShortName[index]);

		// The rank map is rebuilt from the new list before the rows are, so car-type clicks match
		// the new city's ranks.
		map = new HashMap<String, Integer>();
		if (carRankList != null) {
			int len = carRankList.size();
			for (int i = 0; i < len; i++) {
				String key = carRankList.get(i).getRank();
				map.put(key, i);
			}
			DataEntry.getInstance().setCard_selected_city(cityShortName[index]);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			// The picker's index becomes the city's position, which onClick later sends as
			// cityIndex.
			card_city_position_map.put(cityShortName[index], index);
			DataEntry.getInstance().setCard_city_position_map(card_city_position_map);
		} else {
			listview.setVisibility(View.GONE);
			tv_tips.setVisibility(View.GONE);
			vehicle_ser_list_title.setVisibility(View.GONE);
			desc.setVisibility(View.VISIBLE);
		}

		if (carRankList != null) {
			initListView(carRankList);
			// An empty but non-null list hides the rows here in the same way as a null list.
			if (data.isEmpty()) {
				listview.setVisibility(View.GONE);
				tv_tips.setVisibility(View.GONE);
				vehicle_ser_list_title.setVisibility(View.GONE);
				desc.setVisibility(View.VISIBLE);
			} else {
				tv_tips.setVisibility(View.VISIBLE);
				listview.setVisibility(View.VISIBLE);
				desc.setVisibility(View.GONE);
				listview.setData(data);
				Logger.d(TAG, data.toString());
			}
			showTips();//显示提示
		}
	}

}
