/*
 * Shows a flight's departure time and city with a list of cities it passes or reaches, and turns a
 * tapped city into the start of a car order. A tap is checked against the "airportCode" config and
 * must arrive at least an hour ahead. dataBackSuccessHandle then finds the city's car price list,
 * confirms the selected car rank is offered there, and writes the airport position, coordinates,
 * flight and start time into the application's OrderEntry and the OrderComfirmInfoEntry singleton.
 * With a token and secret present, getUserInfo fetches passenger details and opens
 * OrderDataActivity; otherwise it opens LoginActivity.
 */
package com.zentafen.android.ui.selectcar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.City;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.ui.adapter.PassCityAdapter;
import com.zentafen.android.ui.order.OrderDataActivity;
import com.zentafen.android.ui.order.UseTimeActivity;
import com.zentafen.android.ui.view.TitleLayout;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are filled from the intent extras in onCreate and read later by the list click
 * handler, dataBackSuccessHandle and getUserInfo.
 */
public class PassAndArriveActivity extends BaseActivity implements
		View.OnClickListener {

	public static final String TAG = PassAndArriveActivity.class
			.getSimpleName();

	/**
	 * Read from "key_iscreatorder"; when it equals 1003 the handler also copies the position,
	 * coordinates, city, flight number and start time into entrty, so entrty must be non-null in
	 * that case.
	 */
	private int view_source = 0;

	private TitleLayout takeOffCityTitle;

	private TextView takeOffTime;

	private TextView takeOffCity;

	private ListView passArriveCityList;

	private PassCityAdapter passCityAdapter;

	private String fligtNumber;

	private String FlightDep;

	private String takeOffCityStr;

	private String takeOffTimeStr;

	/**
	 * Starts from the extras, is replaced in dataBackSuccessHandle with the name converted from
	 * the matched config city's short code, then is forwarded in every outgoing bundle.
	 */
	private String cityName;

	private List<CityModel> cityModelList;

	private long carTypeId;

	private long orderId;

	private int cityIndex;

	/**
	 * Order entity passed in under "key_order_entity"; it is only written when view_source is 1003
	 * and is passed back on when orderId is positive.
	 */
	private OrderEntry entrty;

	private ArrayList<City> cityList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the custom title feature to be requested before setContentView, and
		// setFeatureInt only after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.pass_stop_city);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
		// 获取上一个Activity传过来的值
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Without extras every field keeps its default and cityList stays null, so init attaches
		// no adapter.
		if (bundle != null) {
			// 航班号
			fligtNumber = bundle.getString("flightNo");
			FlightDep = bundle.getString("FlightDep");
			takeOffTimeStr = bundle.getString("FlightEtd");
			cityName = bundle.getString("cityName");
			view_source = bundle.getInt("key_iscreatorder");
			cityIndex = bundle.getInt("cityIndex");
			entrty = (OrderEntry) bundle.getSerializable("key_order_entity");
			carTypeId = bundle.getLong("car_type_id");
			orderId = bundle.getLong("order_id");

			cityList = bundle.getParcelableArrayList("cityList");
		}
		cityModelList = CommonUtil.getListCity();
		// The departure city shown is the "FlightDep" extra as passed.
		takeOffCityStr = FlightDep;
		init();
	}

	public void init() {
		// 初始化标题
		takeOffCityTitle = (TitleLayout) findViewById(R.id.takeoff_city_title);
		takeOffCityTitle.setTitleInfo("起飞城市");
		takeOffTime = (TextView) findViewById(R.id.takeoff_time);
		takeOffTime.setText(takeOffTimeStr);
		takeOffCity = (TextView) findViewById(R.id.takeoff_city);
		takeOffCity.setText(takeOffCityStr);
		passArriveCityList = (ListView) findViewById(R.id.pass_arrive_city_list);

		passArriveCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps at the index equal to the adapter count, or on an empty adapter, are
				// ignored.
				if (position != passCityAdapter.getCount()
						&& passCityAdapter != null
						&& passCityAdapter.getCount() > 0) {
					try {
						City city = (City) passCityAdapter.getItem(position);

						// 由到达机场code判断该机场是否提供服务
						String airportCode = CommonUtil
								.readConfig("airportCode");
						JSONObject jsonAirportCode = new JSONObject(airportCode);

						// isNull is true both when the arrival code is missing from the airport
						// config and when it maps to JSON null, so either case shows the
						// not-served dialog with the flight number.
						if (jsonAirportCode != null
								&& jsonAirportCode.isNull(city
										.getFlightArrcode())) {
							showDialog(getResources().getString(
									R.string.text_airport_not_service,
									fligtNumber));
						} else {
							// 当前时间
							long current_time = DateUtil
									.getTTimeStemp(DateUtil
											.secondToStringDT(System
													.currentTimeMillis()));
							// 抵达时间
							long the_date = city.getArriveTime();
							// 抵达时间
							String flight_arr_time = city
									.getFlightArrtimeReady();
							// 相差小时
							long time = (the_date - current_time) / 3600000;
							// 判断是否为一个小时后的航班
							if (time < 1) {
								// Hours are integer-divided, so an arrival 90 minutes away gives
								// 5400000 / 3600000 = 1 and passes, while 59 minutes or any past
								// arrival gives 0 or less and lands here.
								showDialog(getResources().getString(
										R.string.text_airport_time_late,
										fligtNumber, flight_arr_time));
							} else {
								// Only a served airport with an arrival at least one whole hour
								// away reaches order setup.
								dataBackSuccessHandle(city.getName(),
										city.getArriveTime(),
										city.getFlightArrcode(),
										city.getFlightTerminal());
							}
						}
					} catch (JSONException e) {
						// A malformed airport config or a JSON failure in the lookup ends here
						// with a dialog instead of crashing.
						Logger.e(TAG, e.getMessage());
						showDialog("没有该航班信息数据！");
						e.printStackTrace();
					}
				}
			}
		});
		// The adapter is created once and reused; with an empty or null cityList the list has no
		// adapter.
		if (cityList != null && cityList.size() > 0) {
			if (passCityAdapter == null) {
				passCityAdapter = new PassCityAdapter(this, this.cityList);
			}
			passArriveCityList.setAdapter(passCityAdapter);
			passCityAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void initView() {

		// Only the back button is shown; its clicks go to onClick, and the title shows the flight
		// number.
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setText("");
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText(fligtNumber);

	}

	// 数据处理成功
	public void dataBackSuccessHandle(String cityName_air, Long the_date,
			String flightArrcode, String flightTerminal) {

		// This bundle is only used when routing to login; the logged-in path builds its own bundle
		// in getUserInfo.
		Bundle bundle = new Bundle();

		try {
			// 由到达城市名在城市列表中找到对应城市及其车型价格
			String cityCode = CommonUtil.readConfig("city");
			JSONArray cities = new JSONArray(cityCode);
			List<PriceEntry> carRankList = null;
			for (int i = 0; i < cities.length(); i++) {
				JSONObject citiesContent = cities.getJSONObject(i);

				// The first config city whose name is contained in the tapped city name wins, e.g.
				// config name "Abc" matches "Abc East"; no match leaves carRankList null.
				if (cityName_air.indexOf(citiesContent.getString("name")) != -1) {

					cityName_air = citiesContent.getString("name");
					Logger.d(TAG, cityName_air);

					cityName = CommonUtil.short_pinyin_convert_hanzi(citiesContent
							.getString("short"));

					carRankList = CommonUtil
							.getPriceListByCity(citiesContent
									.getString("short"));
					break;
				}

			}

			// 有车型
			int hasRentRate = 0;
			// A null carRankList skips the loop, so hasRentRate stays 0; the break means it ends
			// as 0 or 1.
			for (int i = 0; carRankList != null && i < carRankList.size(); i++) {
				Logger.d(
						TAG,
						carRankList.get(i).getRank()
								+ "   --- OrderComfirmInfoEntrygetRent_rate_id():"
								+ OrderComfirmInfoEntry.getinstance()
										.getRent_rate_id());
				if (OrderComfirmInfoEntry.getinstance().getRent_rate_id()
						.equals(carRankList.get(i).getRank())) {
					hasRentRate++;
					break;
				}
			}

			// The selected rent rate rank is not offered in that city: progress is closed, a
			// dialog is shown and nothing else is written.
			if (hasRentRate == 0) {

				OtherZentafenProgress.closeProgress();
				new AlertDialog.Builder(this)
						.setMessage("抱歉，您选择的车型在航班到达城市暂不提供服务，请返回后重新选择用车城市和车型")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();

			} else {
				// 从机场编号map 取出详细的地址数据
				String airportCode = CommonUtil.readConfig("airportCode");
				JSONObject jsonAirportCode = new JSONObject(airportCode);
				// getJSONObject throws when the arrival code is absent, which is caught below and
				// shown as the no-flight-data dialog.
				JSONObject jsonAirportAddress = jsonAirportCode
						.getJSONObject(flightArrcode);
				// 获取到达城市
				String city = jsonAirportAddress.getString("city");

				// Every config city whose short code equals the airport's "city" field is
				// processed; there is no break, so a later duplicate entry overwrites earlier
				// writes.
				for (int i = 0; i < cities.length(); i++) {
					JSONObject citiesContent = cities.getJSONObject(i);

					String city_short = citiesContent.getString("short");

					// 判断取到的城市
					if (city_short.equals(city)) {
						// 保存城市简称
						bundle.putString("short_city", city_short);
						// 获取机场list
						JSONArray airport_array = citiesContent
								.getJSONArray("airport_list");
						// 遍历取的对应机场
						String name;
						double lat;
						double lng;
						boolean matched = false;
						// Every airport of the city writes the start position, so the last airport
						// visited wins unless a name containing the terminal breaks out first.
						// Airports whose name does not contain the airport config name are written
						// with coordinates 0, 0, but only while no matching airport has been written.
						for (int j = 0; j < airport_array.length(); j++) {

							name = airport_array.getJSONObject(j).getString(
									"name");
							// Reset per airport, which is why non-matching airports write 0, 0.
							lat = 0;
							lng = 0;

							if (name.contains(jsonAirportAddress
									.getString("name"))) {

								// 通过解析出来的机场地址来查找相应的机场经纬度

								lat = airport_array.getJSONObject(j).getDouble(
										"lat");
								lng = airport_array.getJSONObject(j).getDouble(
										"lng");

								// A terminal such as "T3" is cut to "3", so any airport name
								// containing "3" counts as the terminal match.
								if (flightTerminal.contains("T")) {
									flightTerminal = flightTerminal.substring(
											1, 2);
								}
								if (name.contains(flightTerminal)) {

									ZentafenApplication.getApplication()
											.getOrderEntry()
											.setStartPosition(name);
									// 设置从哪出发
									OrderComfirmInfoEntry.getinstance()
											.setFrom_pos(name);
									OrderComfirmInfoEntry.getinstance()
											.setStart_address("");
									OrderComfirmInfoEntry.getinstance()
											.setStart_lat(lat);
									OrderComfirmInfoEntry.getinstance()
											.setStart_lng(lng);
									if (view_source == 1003) {

										entrty.setFlightNumber("");
										entrty.setStartPosition(name);
										entrty.setExpectStarLatitude(lat);
										entrty.setExpectStarLongitude(lng);
									}
									// Stops only the airport loop; the surrounding city loop
									// continues.
									break;
								} else {
									// Set on a name match without the terminal, so later
									// non-matching airports no longer overwrite this position.
									matched = true;
									ZentafenApplication.getApplication()
											.getOrderEntry()
											.setStartPosition(name);
									// 设置从哪出发
									OrderComfirmInfoEntry.getinstance()
											.setFrom_pos(name);
									OrderComfirmInfoEntry.getinstance()
											.setStart_address("");
									OrderComfirmInfoEntry.getinstance()
											.setStart_lat(lat);
									OrderComfirmInfoEntry.getinstance()
											.setStart_lng(lng);
									if (view_source == 1003) {
										entrty.setFlightNumber("");
										entrty.setStartPosition(name);
										entrty.setExpectStarLatitude(lat);
										entrty.setExpectStarLongitude(lng);
									}
								}
							} else if (!matched) {

								// Non-matching airport written with zero coordinates while no
								// match has been seen.
								ZentafenApplication.getApplication()
										.getOrderEntry().setStartPosition(name);
								// 设置从哪出发
								OrderComfirmInfoEntry.getinstance().setFrom_pos(
										name);
								OrderComfirmInfoEntry.getinstance()
										.setStart_address("");
								OrderComfirmInfoEntry.getinstance().setStart_lat(
										lat);
								OrderComfirmInfoEntry.getinstance().setStart_lng(
										lng);

								if (view_source == 1003) {

									entrty.setFlightNumber("");
									entrty.setStartPosition(name);
									entrty.setExpectStarLatitude(lat);
									entrty.setExpectStarLongitude(lng);
								}
							}
						}
					}
				}
				// cityName is the converted name from the first config match, or the incoming
				// extra if none matched.
				bundle.putString("cityName", cityName);
				bundle.putInt("cityIndex", cityIndex);
				Logger.d(TAG, "aaaaa: cityName : " + cityName);
				OrderComfirmInfoEntry.getinstance().setFlight_number(
						fligtNumber);
				if (view_source == 1003) {
					OrderComfirmInfoEntry.getinstance().setCity(
							CommonUtil.hanzi_convert_short_pinyin(cityName));

					entrty.setFlightNumber(fligtNumber);
					entrty.setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
				}

				ZentafenApplication.getApplication().getOrderEntry()
						.setStartTime(the_date);
				// The order entry keeps milliseconds while the confirm entry gets seconds, e.g.
				// 90000 ms becomes 90.
				OrderComfirmInfoEntry.getinstance()
						.setThe_date(the_date / 1000);

				if (view_source == 1003) {
					entrty.setExpectStartTime(the_date);
				}
				// Both the token and the token secret must be non-empty to fetch user info;
				// otherwise login is opened with flight, car type and 1000.
				if (!"".equals(ZentafenApplication.getApplication().getToken())
						&& !""
								.equals(ZentafenApplication.getApplication()
										.getTokenSecret())) {

					// 显示进度条
					OtherZentafenProgress.showProgress(
							PassAndArriveActivity.this, "数据加载中...");
					getUserInfo(fligtNumber);

				} else {
					bundle.putString("flight_no", fligtNumber);
					bundle.putLong("car_type_id", carTypeId);
					bundle.putInt("key_iscreatorder", 1000);
					startActivity(LoginActivity.class, bundle);
				}
			}
		} catch (JSONException e) {
			Logger.e(TAG, e.getMessage());
			showDialog("没有该航班信息数据！");
			e.printStackTrace();
		}

	}

	/**
	 * 获取用户的相关信息
	 * 
	 * @param FlightNo 航班号
	 */
	private void getUserInfo(final String FlightNo) {

		// An empty user id skips the request and goes to login with the same extras as the
		// no-token path.
		if (!"".equalsIgnoreCase(ZentafenApplication.getApplication()
				.getUserId_2())) {

			CommonService service = new CommonService(this,
					new CommonService.CommonCallback() {

						@Override
						public void onCommonSuccess(JSONObject obj) {
							OtherZentafenProgress.closeProgress();
							// Parsed passenger info is stored in UseTimeActivity's static field,
							// and its name and cellphone are saved to preferences.
							UseTimeActivity.passengerInfoEntity = PassengerInfoEntity
									.parsePassengerInfo(obj);
							SharedPreferences preferences = ZentafenApplication
									.getApplication().getPrefereces();
							SharedPreferences.Editor edit = preferences.edit();
							edit.putString(
									"passenger_name",
									UseTimeActivity.passengerInfoEntity
											.getName());
							edit.putString(
									"passenger_tel",
									UseTimeActivity.passengerInfoEntity
											.getCellphone());
							// commit writes synchronously on the callback's thread before the next
							// screen starts.
							edit.commit();

							Bundle bundle = new Bundle();
							bundle.putString("cityName", cityName);
							Logger.d(TAG, "aaaaa :" + cityName);
							bundle.putInt("cityIndex", cityIndex);
							// A positive order id also forwards the id, the 1003 source value and
							// the edited entity, so OrderDataActivity receives the changes made in
							// dataBackSuccessHandle.
							if (orderId > 0) {
								bundle.putLong("order_id", orderId);
								bundle.putInt("key_iscreatorder", 1003);
								bundle.putSerializable("key_order_entity",
										entrty);
							}
							bundle.putString("flight_no", FlightNo);
							bundle.putLong("car_type_id", carTypeId);
							startActivity(OrderDataActivity.class, bundle);
							// Finishing removes this screen, so back from OrderDataActivity does
							// not return here.
							finish();
						}

						@Override
						public void onCommonFail(String message) {
							// On failure the user stays on this screen and can tap a city again to
							// retry.
							OtherZentafenProgress.closeProgress();
							Toast.makeText(PassAndArriveActivity.this,
									"加载失败,请重试！", Toast.LENGTH_SHORT).show();
						}
					});

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", ZentafenApplication.getApplication()
					.getUserId_2());
			service.setRequestParams("http://open.carservice.example/user",
					params);
			service.start();
		} else {
			OtherZentafenProgress.closeProgress();
			Bundle bundle = new Bundle();
			bundle.putString("flight_no", FlightNo);
			bundle.putLong("car_type_id", carTypeId);
			bundle.putInt("key_iscreatorder", 1000);
			startActivity(LoginActivity.class, bundle);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the nav_back id is handled; other clicks do nothing.
		switch (v.getId()) {
		case R.id.nav_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		// No extra work on resume; state is only set in onCreate and by taps.
		super.onResume();
	}
}
