/*
 * Shows car types with prices for one service city and sends a tap on a type to the next booking
 * screen. onCreate picks the city: the located city from the application, or a fixed default when
 * none is known. It stores that city's name, short code and list index in the DataEntry singleton
 * and loads carRankList for the code, which initView binds to the list. SelectCityActivity changes
 * the city by flagging SelectedData; onResume then passes the flagged index to refereshCityDataes,
 * which rewrites the same shared fields and rebuilds the adapter. The left title button opens a
 * popup for phoning customer service.
 */
package com.zentafen.android.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.CarTypeAdapter;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.DataEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.ui.selectcar.SelectedCarActivity;
import com.zentafen.android.ui.view.cityselect.SelectedData;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择车型页面
 */
public class SelectCarMainActivity extends BaseActivity implements
		View.OnClickListener{

	private static final String TAG = "SelectCarMainActivity";
	/** 城市列表弹出窗口 **/
	private PopupWindow pop_city_list;
	/** 选项窗口 **/
	private PopupWindow pop_option_cancel;
	private ListView list_car_type;
	/** 城市名称数组 **/
	private String[] cityNames;
	/** 城市缩写名称数组 **/
	private String[] cityShortNames;
	/**
	 * Full city list from CommonUtil.getListCity; an index into it is the city position stored in
	 * DataEntry.
	 */
	private List<CityModel> cityList;
	/**
	 * Price rows for the current city; list positions in list_car_type index straight into this
	 * list.
	 */
	private List<PriceEntry> carRankList;
	/**
	 * One Bundle reused across item taps, so each tap overwrites the same keys before the next
	 * screen starts.
	 */
	private Bundle bundle;
	/**
	 * Display name of the current city, passed to the next screen as the "city" extra.
	 */
	private String city_Name;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_car_main_activity);
		// 标题栏初始化
		initParentTitle();
		Logger.d(TAG, "oncreate");
		// Without a network this starts HomeActivity with a marker extra, but setup below still
		// runs.
		if(!NetUtil.checkNet(SelectCarMainActivity.this))
		{
			Intent mIntent = new Intent(SelectCarMainActivity.this,HomeActivity.class);
			mIntent.putExtra("key", "no_net_car");
			startActivity(mIntent);
		}
		// 若已自动定位城市，取自动定位城市为当前城市，否则默认北京
		String cityName = ZentafenApplication.getApplication().getLat_city();
		city_Name = cityName;
		Logger.d(TAG,cityName);
		String selected_city;
		// A known located city is converted to its short pinyin code; its index is the first entry
		// of getListCity with the same short name, and the map stays empty if none matches.
		if (!"".equals(cityName)&& cityName != null) {
			mBtnNext.setText(cityName);
			selected_city = CommonUtil.hanzi_convert_short_pinyin(cityName);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();

			cityList = CommonUtil.getListCity();
			int len = cityList.size();
			for (int i = 0; i < len; i++) {
				if (selected_city.equals(cityList.get(i).getsName())) {
					card_city_position_map.put(selected_city, i);
					break;
				}
			}

			DataEntry.getInstance().setCar_city_name(cityName);
			Logger.d(TAG, "不空" + cityName);
			DataEntry.getInstance().setCar_selected_city(selected_city);
			DataEntry.getInstance().setCar_city_position_map(
					card_city_position_map);
		} else {
			// Fallback: the default city is recorded at index 0 of the position map.
			cityName = "北京";
			city_Name = "北京";
			mBtnNext.setText(cityName);
			selected_city = CommonUtil.hanzi_convert_short_pinyin(cityName);
			Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
			card_city_position_map.put(selected_city, 0);
			Logger.d("aaa", "cityName : " + cityName);
			DataEntry.getInstance().setCar_city_name(cityName);
			Logger.d(TAG, "空" + cityName + selected_city);
			DataEntry.getInstance().setCar_selected_city(selected_city);
			DataEntry.getInstance().setCar_city_position_map(
					card_city_position_map);
		}

		// Loaded by the short code, not the display name; this list feeds both the adapter and the
		// click handler.
		carRankList = CommonUtil.getPriceListByCity(selected_city);
		
		bundle = new Bundle();

		list_car_type = (ListView) findViewById(R.id.list_car_type);
		list_car_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				// Rank "12" opens a separate screen with only the rank; every other rank takes the
				// normal order flow below.
				if(carRankList.get(position).getRank().equals("12") )
				{
					Bundle bundle0 = new Bundle();
					bundle0.putString("current_car_type_id",
							carRankList.get(position).getRank());
					startActivity(EasyGoMainActivity.class, bundle0);
				}else{
					// Records the chosen type's rank and list position, and takes the order city
					// from the title button text, so the button must already show the current
					// city.
					BeginNewJourneyActivity.setOrderComfirmInfoEntry(true);
					OrderComfirmInfoEntry.getinstance().setCity(
							CommonUtil.hanzi_convert_short_pinyin(mBtnNext
									.getText().toString()));
					DataEntry.getInstance().setCar_type(
							carRankList.get(position).getRank());
					DataEntry.getInstance().setCar_type_index(position);
					OrderComfirmInfoEntry.getinstance().setRent_rate_id(
							carRankList.get(position).getRank());
					// The rank must be numeric text; Long.parseLong throws NumberFormatException
					// otherwise.
					bundle.putLong("car_type_id",
							Long.parseLong(carRankList.get(position).getRank()));
					bundle.putString("city", city_Name);
					Logger.d(TAG, "aaaaaaaaaaaaaa:" + city_Name);
					// Started through the parent container with request code 200001 rather than
					// directly.
					parent.startSubActivity(
							200001,
							SelectedCarActivity.class, bundle);
				}
				
			}
		});


	}

	/**
	 * 初始化标题栏和活动
	 */
	@Override
	protected void initView() {
		Logger.d(TAG, "initView");

		
		// Marks the shared order as a car-type order before any selection happens.
		DataEntry.getInstance().setOrder_type("car");// 设置订单类型为车型
		// 返回按钮
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_call);
		mBtnBack.setText("");
		// 标题
		mTvTitle.setText("车型价格");
		// 服务城市按钮显示
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		// Finds the city whose short name equals the one stored in DataEntry, shows its name and
		// stores its index again; if nothing matches, the button text is left unchanged.
		cityList = CommonUtil.getListCity();
		if (cityList != null) {
			for (CityModel city : cityList) {
				if (city.getsName().equals(
						DataEntry.getInstance().getCar_selected_city())) {
					mBtnNext.setText(city.getName());
					String selected_city = CommonUtil
							.hanzi_convert_short_pinyin(city.getName()
									.toString());
					Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();

					cityList = CommonUtil.getListCity();
					int len = cityList.size();
					for (int i = 0; i < len; i++) {
						if (selected_city.equals(cityList.get(i).getsName())) {
							card_city_position_map.put(selected_city, i);
							break;
						}
					}
					DataEntry.getInstance().setCard_city_position_map(
							card_city_position_map);
					break;
				}
			}
		}
		mBtnNext.setOnClickListener(this);

		// 车型列表
		CarTypeAdapter adapter = new CarTypeAdapter(this, carRankList);
		// A new adapter over the current carRankList; refereshCityDataes replaces it the same way
		// after a city change.
		list_car_type.setAdapter(adapter);

	}


	@Override
	protected void onNewIntent(Intent intent) {
		Logger.d(TAG, "onNewIntent");
		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		Logger.d(TAG, "onRestart");
		super.onRestart();
	}

	@Override
	protected void onStart() {
		Logger.d(TAG, "onStart");
		super.onStart();
	}

	@Override
	protected void onResume() {
		Logger.d(TAG, "onResume");
		// 如果城市已经改变，则更新城市和车型支持列表信息

		if (SelectedData.isChange()) {
			// The flag is cleared right after use, so one city choice is applied only once.
			refereshCityDataes(SelectedData.getIndex());
			SelectedData.setNoChange();
		} else if (HomeActivity.getChange_By() == HomeActivity.CHANGE.CHANGE_TAB) {
			// 如果切换至该页，刷新一次
			String cityName = ZentafenApplication.getApplication().getLat_city();
			// cityNames is filled only by adapterCityContent, which runs when the city screen
			// opens; until then this branch does nothing.
			if (cityName != null && cityNames != null && cityNames.length != 0) {// 检索城市点列表
				for (int i = 0; i < cityNames.length; i++) {
					if (cityName.equals(cityNames[i])) {
						refereshCityDataes(i);
					}
				}
			}
		}
		// Runs on every resume so the order's city matches whatever the title button shows now.
		BeginNewJourneyActivity.setOrderComfirmInfoEntry(true);
		OrderComfirmInfoEntry.getinstance().setCity(
				CommonUtil.hanzi_convert_short_pinyin(mBtnNext.getText()
						.toString()));
		super.onResume();
	}

	@Override
	protected void onPause() {
		Logger.d(TAG, "onPause");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Logger.d(TAG, "onStop");
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.pop_cancel:

			// 隐藏弹出的城市窗体
			if (pop_city_list != null && pop_city_list.isShowing()) {

				// Each popup is dismissed only when it exists and is showing, so a stray click
				// does nothing.
				pop_city_list.dismiss();

			}
			break;

		
		case R.id.cancel:

			// 隐藏拨打电话窗体
			if (pop_option_cancel != null && pop_option_cancel.isShowing()) {

				pop_option_cancel.dismiss();

			}
			break;
		
		case R.id.call:

			// Uses ACTION_CALL, which dials at once instead of opening the dialer.
			Intent intentTel = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:400-000-0000"));
			startActivity(intentTel);

			break;
		// The back button is restyled as a call button in initView, so here it opens the call
		// popup.
		case R.id.nav_back:
			// 拨打客服电话对话框
			createTelAndCancelPopupWindow();
			break;

		case R.id.nav_next:
			// 城市选择
			showCityDialog();

			break;

		default:
			break;
		}
	}



	/**
	 * 初始化城市列表
	 */
	private void adapterCityContent() {
		// Keeps cityNames and cityShortNames parallel: the same index gives a city's name and its
		// short code, in getListCity order.
		cityList = CommonUtil.getListCity();
		if (cityList != null) {
			int len = cityList.size();
			cityNames = new String[len];
			cityShortNames = new String[len];
			for (int i = 0; i < len; i++) {
				cityNames[i] = cityList.get(i).getName();
				cityShortNames[i] = cityList.get(i).getsName();
			}
		}
	}

	/**
	 * 拨打电话对话框
	 */
	private void createTelAndCancelPopupWindow() {
		// Each call inflates a new popup and replaces pop_option_cancel; both buttons report to
		// this activity's onClick.
		View option_cancel_view = getLayoutInflater().inflate(
				R.layout.popupview_call, null);

		Button btn_cancel = (Button) option_cancel_view
				.findViewById(R.id.cancel);
		btn_cancel.setOnClickListener(this);

		Button btn_call = (Button) option_cancel_view.findViewById(R.id.call);
		btn_call.setOnClickListener(this);

		pop_option_cancel = new PopupWindow(option_cancel_view,
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		pop_option_cancel.setFocusable(true);
		// PopupWindow needs a non-null background before an outside touch can dismiss it.
		pop_option_cancel
				.setBackgroundDrawable(new BitmapDrawable());
		pop_option_cancel.setAnimationStyle(R.style.PopupAnimation);
		// Anchored to the bottom of the main layout and centred horizontally.
		pop_option_cancel.showAtLocation(
				(View) findViewById(R.id.main),
				Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL, 0, 0);
		pop_option_cancel.update();
	}


	/**
	 * 显示城市选择页面
	 */
	private void showCityDialog() {
		// Fills the name arrays before leaving, so onResume can later resolve the index the city
		// screen returns.
		adapterCityContent();
		Intent intent = new Intent();
		intent.putExtra("markActivity", "SelectCarMainActivity");
		intent.setClass(this, SelectCityActivity.class);
		startActivity(intent);
	}

	/**
	 * 当选择成功后，更改当前Activity显示
	 * 
	 * @param which
	 */
	public void refereshCityDataes(int which) {
		// which must index cityNames and cityShortNames, which share getListCity order; e.g. which
		// = 2 shows cityNames[2], loads prices for cityShortNames[2] and stores the map
		// {cityShortNames[2] → 2}.
		mBtnNext.setText(cityNames[which]);
		String selected_city = cityNames[which];
		city_Name = cityNames[which];
		Logger.d(TAG,city_Name);
		DataEntry.getInstance().setCar_city_name(selected_city);

		OrderComfirmInfoEntry.getinstance().setCity(cityShortNames[which]);
		carRankList = CommonUtil.getPriceListByCity(cityShortNames[which]);
		DataEntry.getInstance().setCar_selected_city(cityShortNames[which]);
		Map<String, Integer> car_city_position_map = new HashMap<String, Integer>();
		car_city_position_map.put(cityShortNames[which], which);
		DataEntry.getInstance().setCar_city_position_map(car_city_position_map);
		// A new adapter is needed because carRankList now refers to a different list.
		CarTypeAdapter adapter = new CarTypeAdapter(this, carRankList);
		list_car_type.setAdapter(adapter);
		Logger.d(TAG, "---selected_city  = :" + selected_city
				+ ",cityShortNames=" + cityShortNames[which] + ",carRankList="
				+ carRankList);
	}
}
