/*
 * Lists car ranks with their prices for the current product type and returns the rank the user
 * taps to the calling activity. onCreate picks a price list: the "cityName" intent extra first,
 * then the city stored for the order type, then the application-wide list. It indexes that list by
 * rank in map and turns it into row maps through initListView before handing them to the
 * BrandListView. The list view reports row taps to onClick, which matches the tapped view id
 * against the numeric rank keys and finishes with the chosen PriceEntry. onClick also opens the
 * price-description page and handles the back button.
 */
package com.zentafen.android.ui.selectcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.DataEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.view.BrandListView;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SelectCarTypeActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = SelectCarTypeActivity.class.getSimpleName();

	private TextView tv_city;
	private TextView tv_price_desc;
	private Button city;

	/**
	 * Rows built by initListView, each keyed price1 to price3, rank, value, id and status; a price
	 * key is present only where the matching branch sets it.
	 */
	private List<Map<String, Object>> data = null;
	private BrandListView listview;

	private List<PriceEntry> carRankList;
	/**
	 * Maps a rank string to its position in carRankList, so onClick can turn a view id into an
	 * entry.
	 */
	private Map<String, Integer> map;

	private ProductType productType;

	private String other_city;

	/**
	 * Stays null when the order type is neither "car" nor "card"; it is also appended to the page
	 * address opened from tv_price_desc.
	 */
	private String cityShortName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_select_city_brand);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		initTitle();
		other_city = this.getIntent().getStringExtra("cityName");
		productType = ZentafenApplication.getApplication().getOrderEntry()
				.getProductType();
		tv_price_desc = (TextView) this.findViewById(R.id.tv_price_desc);
		tv_price_desc.setOnClickListener(this);
		city = (Button) this.findViewById(R.id.city);
		city.setVisibility(View.GONE);
		tv_city = (TextView) this.findViewById(R.id.tv_city);
		tv_city.setVisibility(View.GONE);
		listview = (BrandListView) this.findViewById(R.id.list);
		// Row taps in the brand list arrive in this activity's onClick.
		listview.setClickListener(this);
		
		String order_type = DataEntry.getInstance().getOrder_type();
		if ("car".equals(order_type)) {
			cityShortName = DataEntry.getInstance().getCar_selected_city();
		} else if ("card".equals(order_type)) {
			cityShortName = DataEntry.getInstance().getCard_selected_city();
		}
		
		// The intent's city takes precedence over the stored order city, and both take precedence
		// over the application-wide list.
		if (other_city != null && !"".equals(other_city)) {
			carRankList = CommonUtil.getPriceListByCity(other_city);
		} else if (!"".equals(cityShortName) && cityShortName != null) {
			carRankList = CommonUtil.getPriceListByCity(cityShortName);
		} else {
			carRankList = ZentafenApplication.getApplication().getCarRankList();
		}

		// Built over the full list, including entries initListView later drops; if two entries
		// share a rank, the later index wins.
		map = new HashMap<String, Integer>();
		int len = carRankList.size();
		for (int i = 0; i < len; i++) {
			String key = carRankList.get(i).getRank();
			map.put(key, i);
		}
		// The return value is ignored; the call fills the data field read two lines below.
		initListView(carRankList);
		Logger.d(TAG, "data : " + data);
		listview.setData(data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	};

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	};

	private List<Map<String, Object>> initListView(
			List<PriceEntry> listPrice) {
		if (listPrice != null) {
			data = new ArrayList<Map<String, Object>>();
			Iterator<PriceEntry> iter = listPrice.iterator();
			while (iter.hasNext()) {
				Map<String, Object> item = new HashMap<String, Object>();
				PriceEntry id = iter.next();
				// Entries with rank "12" skip the SEND, PICKUP and RENT branches, so only ONCALL
				// lists them.
				if (!id.getRank().equals("12")) {
					//空港   
					if (productType == ProductType.SEND) {
						String price1 = id.getLowestToAirportFee() + "元起";
						String price2 = "超公里："
								+ id.getFeePerKilometer() / 100 + "元/公里";
						// The hourly fee is halved and then divided by 100 to give a half-hour
						// price, for example 5000 becomes 2500 and then 25.
						String price3 = "超小时"
								+ id.getFd_fee_per_hour() / 2L / 100L
								+ "元/半小时";
						// Entries whose lowest fee is zero are left out of the list entirely,
						// although they stay in map.
						if (id.getLowestToAirportFee() != 0) {
							item.put("price1", price1);
							item.put("price2", price2);
							item.put("price3", price3);
							item.put("rank", id.getRankName());
							Logger.d(TAG, "SEND" + id.getRankName());
							item.put("value", id.getDesc());
							item.put("id", id.getId());
							item.put("status", id.getStatus());
							data.add(item);
						}

					}
					if (productType == ProductType.PICKUP) {
						String price1 = id.getLowestAirportFee() + "元起";
						String price2 = "超公里："
								+ id.getFeePerKilometer() / 100 + "元/公里";
						String price3 = "超小时："
								+ id.getFd_fee_per_hour() / 2L / 100L + "元/半小时";
						if (id.getLowestAirportFee() != 0) {
							item.put("price1", price1);
							item.put("price2", price2);
							item.put("price3", price3);
							item.put("rank", id.getRankName());
							Logger.d(TAG, "PICKUP" + id.getRankName());
							item.put("value", id.getDesc());
							item.put("id", id.getId());
							item.put("status", id.getStatus());
							data.add(item);
						}

					}
					// 租车
					if (productType == ProductType.RENT) {
						String price1 = "公里单价："
								+ id.getFeePerKilometer() / 100 + "元";
						String price2 = "半小时单价："
								+ (id.getAmount() / 2) + "元";
						item.put("price1", price1);
						item.put("price2", price2);

						// Only the rank name equal to this literal gets a third price line.
						if ("豪华版".equals(id.getRankName())) {
							String price3 = id.getLowestPrice() + "元起租";
							item.put("price3", price3);

						}
						item.put("rank", id.getRankName());
						Logger.d(TAG, "RENT" + id.getRankName());
						item.put("value", id.getDesc());
						item.put("id", id.getId());
						item.put("status", id.getStatus());
						data.add(item);
					}
				}
				/**
				 * 即时叫车
				 * */
				if (productType == ProductType.ONCALL) {
					if (id.getRank().equals("12")) {
						// The rank "12" row shows only this single price1 line, with no
						// per-kilometre or half-hour price.
						String price1 = "+" + id.getLowestPrice() + "元";
						item.put("price1", price1);
					} else {
						String price1 = "公里单价："
								+ id.getFeePerKilometer() / 100 + "元";
						String price2 = "半小时单价："
								+ (id.getAmount() / 2) + "元";
						item.put("price1", price1);
						item.put("price2", price2);
					}

					if ("豪华版".equals(id.getRankName())) {
						String price3 = id.getLowestPrice() + "元起租";
						item.put("price3", price3);
					}
					item.put("rank", id.getRankName());
					Logger.d(TAG, "ONCALL" + id.getRankName());
					item.put("value", id.getDesc());
					item.put("id", id.getId());
					item.put("status", id.getStatus());
					data.add(item);

				}

			}
			return data;
		}
		return null;
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnBack.setText(" 取消 ");
		mBtnBack.setOnClickListener(this);
		
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("选择车型");

	}

	@Override
	public void onClick(View v) {
		// A linear scan over every rank, since the view id must be compared with each key.
		Set<Entry<String, Integer>> set = map.entrySet();
		Iterator<Entry<String, Integer>> iter = set.iterator();
		while (iter.hasNext()) {
			Entry<String, Integer> entry = iter.next();
			String key = entry.getKey();
			Integer value = entry.getValue();
			// Every rank key must parse as an integer or parseInt throws NumberFormatException; a
			// row's view id is expected to equal its rank.
			if (v.getId() == Integer.parseInt(key)) {
				// Tapping an entry whose status is 2 does nothing; the activity stays open and
				// sets no result.
				if (carRankList.get(value.intValue()).getStatus() == 2) {
					return;
				}
				Intent it = new Intent();
				int index = map.get(key);
				PriceEntry priceEntry = carRankList.get(index);
				it.putExtra("priceEntry", priceEntry);
				// The chosen PriceEntry travels back in the "priceEntry" extra.
				this.setResult(RESULT_OK, it);
				this.finish();
				this.overridePendingTransition(0, R.anim.push_up_out);
				break;
			}

		}
		// The switch also runs after a row match and finish, because break only leaves the loop.
		switch (v.getId()) {
		case R.id.tv_price_desc:{
			    Bundle bundle = new Bundle();
                bundle.putString("url",
                        "http://www.carservice.example/cms/page/2012/07/13105959.html?#"+cityShortName);
                bundle.putString("title", "详细计价说明");
                // Opens CommonProblemActivity with the page address and title passed through the
                // bundle.
                startActivity(CommonProblemActivity.class, bundle);
			
		}
			break;
		case R.id.nav_back:
			// Finishing without setResult leaves the result at RESULT_CANCELED, so the caller
			// receives no PriceEntry.
			this.finish();
			this.overridePendingTransition(0, R.anim.push_up_out);
			break;

			
		default:
			break;
		}
	}
}
