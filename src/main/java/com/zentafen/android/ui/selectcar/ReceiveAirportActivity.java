/*
 * Collects where and when an airport pickup starts, either from a flight number and date checked
 * against a flight lookup service, or from an airport and time picked in the current city. Both
 * modes write their results into the shared OrderComfirmInfoEntry singleton, the application's
 * OrderEntry and, for source 1003, the passed-in order entity. A flight lookup answers through
 * onCommonOtherSuccess, which sends flights with several legs to PassAndArriveActivity and single
 * legs through dataBackSuccessHandle. dataBackSuccessHandle checks the airport, the arrival time
 * and the car type before moving on. Any path that passes its checks ends in getUserInfo when a
 * token pair exists, or in LoginActivity when it does not.
 */
package com.zentafen.android.ui.selectcar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.AirportNoAdapter;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.AirportNoEntry;
import com.zentafen.android.model.City;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.OtherCommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.ui.order.OrderDataActivity;
import com.zentafen.android.ui.order.UseTimeActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.DialogPickerUtils;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.widgets.DateSlider.AlternativeDateSlider;
import com.zentafen.android.widgets.DateSlider.DateSlider;
import com.zentafen.android.widgets.DateSlider.DateTimeSlider;
import com.zentafen.android.widgets.DateSlider.labeler.TimeLabeler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every button and field, and as the callback for the flight
 * lookup started from the next button.
 */
public class ReceiveAirportActivity extends BaseActivity implements
		View.OnClickListener, OtherCommonService.CommonOtherCallback {
	private static final String TAG = "ReceiveAirportActivity";
	private Button btnByFlightNo;
	private Button btnByArriveAirport;

	private static final int request = 0x111111;
	private LinearLayout linLayoutFlightNo;
	private LinearLayout linLayoutArriveAirport;
	private EditText etAirport;
	private ListView lvAll;
	/**
	 * Full airline suggestion list, built once in onCreate; entries are never removed.
	 */
	private List<AirportNoEntry> list = new ArrayList<AirportNoEntry>();
	/**
	 * Suggestions matching the current flight-number text; the list adapter and the item click
	 * handler both index into it.
	 */
	private List<AirportNoEntry> newlist = new ArrayList<AirportNoEntry>();
	/**
	 * 航班号
	 */
	private String airport_no;
	private String FlightNo;
	/**
	 * Arrival city resolved from the flight reply; getUserInfo reads it when it fills in the city
	 * on an existing order.
	 */
	private String cityName_air = "";
	private TextView tvDate;
	private TextView tvTime;
	private TextView tvAirportAddress;
	/**
	 * True while the flight-number panel is shown and false while the airport panel is shown; the
	 * next button picks its branch from it.
	 */
	private boolean flag = true;
	/**
	 * Airline logos matched by index to the R.array.airport_company strings, so that array must
	 * hold no more entries than this one.
	 */
	private int[] flags = new int[] { R.drawable.air_01_ca, R.drawable.air_02_mu,
			R.drawable.air_03_cz, R.drawable.air_04_hu, R.drawable.air_05_zh,
			R.drawable.air_06_fm, R.drawable.air_07_mf, R.drawable.air_08_3u,
			R.drawable.air_09_sc, R.drawable.air_10_bk, R.drawable.air_11_9c,
			R.drawable.air_12_kn, R.drawable.air_13_oq, R.drawable.air_14_ns,
			R.drawable.air_15_g5, R.drawable.air_16_jd, R.drawable.air_17_vd,
			R.drawable.air_18_ho, R.drawable.air_19_gs, R.drawable.air_20_pn,
			R.drawable.air_21_eu, R.drawable.air_22_cn, R.drawable.air_23_8l,
			R.drawable.air_24_ky, R.drawable.air_25_jr, R.drawable.air_26_tv };
	private int cityIndex;
	private String cityName;
	private long carTypeId;
	private long orderId;
	// 来源页面
	private int view_source = 0;
	/**
	 * Holds an order from another screen; it is null unless view_source is 1003, so every write to
	 * it is guarded by that check.
	 */
	private OrderEntry entrty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.recevive_airport_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();

		Intent intent = getIntent();
		// The extras must be present; cityIndex later indexes CommonUtil.getListCity() when an
		// airport is chosen by name.
		cityIndex = intent.getExtras().getInt("cityIndex");
		cityName = intent.getExtras().getString("cityName");
		carTypeId = intent.getExtras().getLong("car_type_id", -1);
		orderId = intent.getExtras().getLong("order_id", -1);
		view_source = intent.getExtras().getInt("key_iscreatorder", 0);

		if (view_source == 1003) {
			entrty = (OrderEntry) intent.getExtras().getSerializable("key_order_entity");
			// For source 1003 the city comes from the order's short pinyin code, and the passed
			// cityName is overwritten.
			cityName = CommonUtil.short_pinyin_convert_hanzi(entrty.getCity());
		}
		
		// Stored as text, so an absent car_type_id gives "-1"; dataBackSuccessHandle compares this
		// string with each price entry's rank.
		OrderComfirmInfoEntry.getinstance().setRent_rate_id(carTypeId+"");

		btnByFlightNo = (Button) findViewById(R.id.btn_airport_no);
		btnByArriveAirport = (Button) findViewById(R.id.btn_airport_receive);
		btnByFlightNo.setOnClickListener(this);
		btnByArriveAirport.setOnClickListener(this);

		linLayoutFlightNo = (LinearLayout) findViewById(R.id.linear_airport_no);
		linLayoutArriveAirport = (LinearLayout) findViewById(R.id.linear_airport_receive);

		String[] items = getResources().getStringArray(R.array.airport_company);
		int len = items.length;
		// Builds one entry per airline string, pairing it with the logo at the same index.
		for (int i = 0; i < len; i++) {
			AirportNoEntry airportNo = new AirportNoEntry();
			airportNo.setImage(flags[i]);
			airportNo.setValue(items[i]);
			list.add(airportNo);
		}

		etAirport = (EditText) findViewById(R.id.et_airport_no);
		lvAll = (ListView) findViewById(R.id.listview_all);
		lvAll.setDivider(null);

		etAirport.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// getNewData appends into this same list, so it has to be emptied first or matches
				// from earlier keystrokes would pile up.
				newlist.clear();
				airport_no = etAirport.getText().toString();
				// Blank or whitespace-only input removes the adapter, which hides the suggestion
				// list.
				if (airport_no != null && !"".equals(airport_no.trim())) {
					String input_info = etAirport.getText().toString().trim();
					newlist = getNewData(input_info);
					AirportNoAdapter adapter = new AirportNoAdapter(
							ReceiveAirportActivity.this, newlist);
					lvAll.setAdapter(adapter);
				} else {
					lvAll.setAdapter(null);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		lvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The entry is read before setText runs. setText fires onTextChanged right away,
				// which rebuilds newlist and sets a new adapter.
				etAirport.setText(newlist.get(position).getValue());
				Editable etextable = etAirport.getText();
				int len = etextable.length();
				// Moves the cursor to the end of the filled-in airline text.
				Selection.setSelection(etAirport.getText(), len);
				// Has to run after setText; otherwise the watcher's freshly rebuilt suggestions
				// would stay on screen.
				lvAll.setAdapter(null);
			}
		});

		tvDate = (TextView) findViewById(R.id.et_airport);
		tvDate.setOnClickListener(this);
		tvAirportAddress = (TextView) findViewById(R.id.et_airport_receive);
		tvAirportAddress.setOnClickListener(this);
		tvTime = (TextView) findViewById(R.id.et_airport_time);
		tvTime.setOnClickListener(this);
	}

	/**
	 * Keeps airlines whose text contains the upper-cased input, e.g. "mu" matches any entry
	 * containing "MU". It returns the newlist field itself, not a copy.
	 */
	private List<AirportNoEntry> getNewData(String input_info) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getValue().contains(input_info.toUpperCase())) {
				newlist.add(list.get(i));
			}
		}
		return newlist;
	}

	@Override
	protected void onResume() {
		// Clears any flight number left in the singleton each time the screen comes back to the
		// front.
		OrderComfirmInfoEntry.getinstance().setFlight_number("");
		
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);

		mTvTitle.setText("航班信息");

		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText("下一步");
		mBtnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Going back clears the start address, the destination text and the end coordinates
			// held in the singleton.
			case R.id.nav_back:
				OrderComfirmInfoEntry.getinstance().setStart_address("");
				OrderComfirmInfoEntry.getinstance().setTo_pos("");
				OrderComfirmInfoEntry.getinstance().setEnd_lat(0);
				OrderComfirmInfoEntry.getinstance().setEnd_lng(0);
				finish();
				break;
			case R.id.nav_next:
				String flightNo = etAirport.getText().toString();
				String flightDate = tvDate.getText().toString();
				String airportAddress = tvAirportAddress.getText().toString();
				String airportTime = tvTime.getText().toString();
				Bundle bundle = new Bundle();
				bundle.putString("cityName", cityName);
				bundle.putInt("cityIndex", cityIndex);

				// Both modes start by clearing the end address and coordinates.
				OrderComfirmInfoEntry.getinstance().setEnd_address("");
				OrderComfirmInfoEntry.getinstance().setEnd_lat(0);
				OrderComfirmInfoEntry.getinstance().setEnd_lng(0);

				if (flag) {
					// The date is only checked for emptiness here; the lookup service judges
					// whether it is valid.
					if ("".equals(flightNo) || "".equals(flightDate)) {
						showDialog("航班号或日期不能为空！");
					} else {
						// The anchors make find() require the whole input to be letters and
						// digits, so "MU5101" passes and "MU 5101" or "" fail.
						String regExp = "^[A-Za-z0-9]+$";
						Pattern p = Pattern.compile(regExp);
						Matcher m = p.matcher(flightNo);
						if (m.find()) {
							Map<String, Object> params = new HashMap<String, Object>();
							params.put("number", flightNo);
							params.put("date", flightDate);

							OtherCommonService service = new OtherCommonService(this, this);
							service.setRequestParams(
									"http://open.ride-service.example/v1/flight",
									params);
							// Sends the number and date to the flight lookup; the reply comes back
							// through onCommonOtherSuccess or onCommonOtherFail.
							service.start();
						} else {
							showDialog("航班号输入错误，请重新输入");
						}

					}

				} else {
					if ("".equals(airportAddress) || "".equals(airportTime)) {
						showDialog("机场或时间不能为空！");
					} else {

						// Finds the chosen airport by exact name among the current city's
						// airports. If no name matches, the start coordinates keep their earlier
						// values.
						List<Airport> airportList = CommonUtil.getListCity()
								.get(cityIndex).getListAirport();

						Logger.d(TAG, "cityIndex : " + cityIndex);

						for (Airport airport : airportList) {

							if (airportAddress.equals(airport.getName())) {
								OrderComfirmInfoEntry.getinstance().setStart_lat(
										airport.getPoint().getLat());
								OrderComfirmInfoEntry.getinstance().setStart_lng(
										airport.getPoint().getLng());
								break;
							}

						}

						String address = tvAirportAddress.getText().toString();
						// The address typed in by the user goes into the singleton and the
						// application order as the start.
						OrderComfirmInfoEntry.getinstance().setFrom_pos(address);
						ZentafenApplication.getApplication().getOrderEntry().setStartPosition(address);
						OrderComfirmInfoEntry.getinstance().setCity(
								CommonUtil.hanzi_convert_short_pinyin(cityName));

						Logger.d(TAG, " test cityName :" + cityName);
						// A token and a token secret, both non-empty, are treated as a logged-in
						// session. getUserInfo("") then continues with no flight number.
						if (!"".equals(ZentafenApplication.getApplication().getToken())
								&& !"".equals(ZentafenApplication.getApplication().getTokenSecret())) {
							OtherZentafenProgress.showProgress(ReceiveAirportActivity.this, "数据加载中...");
							if (view_source == 1003) {
								entrty.setFlightNumber("");
								entrty.setStartPosition(address);
							}
							cityName_air = cityName;
							getUserInfo("");

						} else {
							// Without a session, login gets this bundle with key_iscreatorder
							// forced to 1000 and an empty flight number.
							bundle.putLong("car_type_id", carTypeId);
							bundle.putInt("key_iscreatorder", 1000);
							bundle.putString("flight_no", "");
							if (view_source == 1003) {
								entrty.setFlightNumber("");
								entrty.setStartPosition(address);
							}
							startActivity(LoginActivity.class, bundle);
						}

					}
				}
				CommonUtil.hideInputMethod(this);
				Logger.i(TAG, CommonUtil.getListCity().toArray());

				break;
			// Switches to flight-number mode; only the panels, button backgrounds and flag change,
			// and the typed text stays.
			case R.id.btn_airport_no:
				flag = true;
				linLayoutArriveAirport.setVisibility(View.GONE);
				linLayoutFlightNo.setVisibility(View.VISIBLE);
				btnByFlightNo
						.setBackgroundResource(R.drawable.btn_near_address_pressed);
				btnByArriveAirport
						.setBackgroundResource(R.drawable.btn_history_address_normal);
				Logger.e(TAG, OrderComfirmInfoEntry.getinstance());
				break;

			case R.id.btn_airport_receive:
				// Switches to airport mode, hides the keyboard and drops any flight number from
				// the singleton, so the order carries none.
				flag = false;
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etAirport.getWindowToken(), 0);

				linLayoutFlightNo.setVisibility(View.GONE);
				linLayoutArriveAirport.setVisibility(View.VISIBLE);
				btnByFlightNo
						.setBackgroundResource(R.drawable.btn_near_address_normal);
				btnByArriveAirport
						.setBackgroundResource(R.drawable.btn_history_address_pressed);
				OrderComfirmInfoEntry.getinstance().setFlight_number("");
				Logger.e(TAG, OrderComfirmInfoEntry.getinstance());
				break;
			case R.id.et_airport:
				// Opens the date-only picker; the time picker below is a separate dialog id.
				showDialog(ALTERNATIVEDATESELECTOR_ID);
				break;
			case R.id.et_airport_receive:
				DialogPickerUtils.showAirportDialog(this, cityIndex,
						tvAirportAddress, false, null);
				break;
			case R.id.et_airport_time:
				showDialog(DATETIMESELECTOR_ID);
				break;
			default:
				break;
		}
	}

	/**
	 * Dialog ids for the managed dialogs built in onCreateDialog.
	 */
	private static final int DATETIMESELECTOR_ID = 1;
	private static final int ALTERNATIVEDATESELECTOR_ID = 2;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR_OF_DAY, 1);
		calendar.add(Calendar.MINUTE, 15);
		switch (id) {
			case DATETIMESELECTOR_ID:
				// The same Calendar instance is passed for both calendar parameters.
				dialog = new DateTimeSlider(this, mDateTimeSetListener, calendar,
						calendar, null);
				break;

			case ALTERNATIVEDATESELECTOR_ID:
				dialog = new AlternativeDateSlider(ReceiveAirportActivity.this,
						mDateSetListener, calendar, calendar, null);
				break;

			default:
				break;

		}
		return dialog;
	}

	private DateSlider.OnDateSetListener mDateTimeSetListener = new DateSlider.OnDateSetListener() {
		public void onDateSet(DateSlider view, Calendar selectedDate) {
			// Rounds the minute down to a multiple of TimeLabeler.MINUTEINTERVAL; with an interval
			// of 15, minute 37 becomes 30.
			int minutes = (selectedDate.get(Calendar.MINUTE) / TimeLabeler.MINUTEINTERVAL)
					* TimeLabeler.MINUTEINTERVAL;
			// Builds year-month-day hour:minute text; DateUtil.getTTimeStemp parses this same text
			// back into a timestamp.
			String time = String
					.format("%tY-%tm-%td %tH:%02d", selectedDate, selectedDate, selectedDate, selectedDate, minutes);
			tvTime.setText(time);

			long the_date = DateUtil.getTTimeStemp(time);
			// The application order gets the timestamp as parsed, while the singleton gets it
			// divided by 1000.
			ZentafenApplication.getApplication().getOrderEntry().setStartTime(the_date);
			Long order_date = DateUtil.getTTimeStemp(time);
			OrderComfirmInfoEntry.getinstance().setThe_date(order_date / 1000);

			if (view_source == 1003) {
				entrty.setExpectStartTime(order_date);
			}

		}
	};

	/**
	 * Date-only picker for flight mode; the date string is what the flight lookup receives.
	 */
	private DateSlider.OnDateSetListener mDateSetListener = new DateSlider.OnDateSetListener() {
		public void onDateSet(DateSlider view, Calendar selectedDate) {
			String time = String.format(("%tY-%tm-%td"), selectedDate, selectedDate, selectedDate);
			tvDate.setText(time);
			// Only for source 1003 does choosing a date also set the order start times, using the
			// same minute rounding as the time picker.
			if (view_source == 1003) {
				int minutes = (selectedDate.get(Calendar.MINUTE) / TimeLabeler.MINUTEINTERVAL)
						* TimeLabeler.MINUTEINTERVAL;
				String time_2 = String.format("%tY-%tm-%td %tH:%02d", selectedDate, selectedDate, selectedDate, selectedDate, minutes);

				long the_date = DateUtil.getTTimeStemp(time_2);
				ZentafenApplication.getApplication().getOrderEntry().setStartTime(the_date);
				Long order_date = DateUtil.getTTimeStemp(time_2);
				OrderComfirmInfoEntry.getinstance().setThe_date(order_date / 1000);
				entrty.setExpectStartTime(order_date);
			}

		}
	};

	@Override
	public void onCommonOtherSuccess(JSONObject obj) {
		Bundle bundle = new Bundle();
		Logger.d(TAG, "json:" + obj.toString());
		try {
			FlightNo = obj.getString("FlightNo");
			String FlightDep = obj.getString("FlightDep");
			// Times in the reply are in seconds and are scaled to milliseconds; a null FlightEtd
			// becomes 0.
			Long FlightEtd = obj.isNull("FlightEtd") ? 0l : obj
					.getLong("FlightEtd") * 1000l;

			JSONArray extName = obj.isNull("Ext") ? null : obj
					.getJSONArray("Ext");

			// A non-empty Ext array means the flight has several arrival stops. Each stop becomes
			// a City, and null fields become "" or 0.
			if (extName != null && extName.length() >= 1) {
				ArrayList<City> city_list = new ArrayList<City>();
				for (int i = 0; i < extName.length(); i++) {
					City city = new City();
					JSONObject ext_obj = extName.getJSONObject(i);
					Long FlightEta = ext_obj.isNull("FlightEta") ? 0l : ext_obj
							.getLong("FlightEta") * 1000l;
					String FlightArrtimeReady = ext_obj.isNull("FlightArrtimeReady") ? "" : ext_obj
							.getString("FlightArrtimeReady");
					String FlightTerminal = ext_obj.isNull("FlightTerminal") ? "" : ext_obj
							.getString("FlightTerminal");
					String FlightArrcode = ext_obj.isNull("FlightArrcode") ? "" : ext_obj
							.getString("FlightArrcode");
					String extArr = ext_obj.isNull("FlightArr") ? "" : ext_obj
							.getString("FlightArr");

					Logger.d(TAG, "  ---- extArr : " + extArr);

					city.setName(extArr);
					city.setArriveTime(FlightEta);
					city.setFlightArrtimeReady(FlightArrtimeReady);
					city.setFlightTerminal(FlightTerminal);
					city.setFlightArrcode(FlightArrcode);

					city_list.add(city);
				}
				bundle.putString("flightNo", FlightNo);
				bundle.putString("FlightDep", FlightDep);
				bundle.putString("FlightEtd", DateUtil.secondToDate2(FlightEtd));
				bundle.putString("cityName", cityName);
				bundle.putInt("key_iscreatorder", view_source);
				bundle.putInt("cityIndex", cityIndex);
				bundle.putSerializable("key_order_entity", entrty);
				bundle.putLong("car_type_id", carTypeId);
				bundle.putLong("order_id", orderId);
				bundle.putParcelableArrayList("cityList", city_list);
				// With several stops, the user picks the stop in PassAndArriveActivity; the order
				// is not changed here.
				startActivity(PassAndArriveActivity.class, bundle);
			} else {
				// With a single leg, FlightArrtimeReady, FlightArrcode and FlightTerminal must be
				// present. A null FlightArr falls back to the current city name.
				String flight_arr_time = obj.getString("FlightArrtimeReady");
				Long the_date = obj.isNull("FlightEta") ? 0l : obj
						.getLong("FlightEta") * 1000;
				String flightArrcode = obj.getString("FlightArrcode");
				String flightTerminal = obj.getString("FlightTerminal");
				cityName_air = obj.isNull("FlightArr") ? cityName : obj
						.getString("FlightArr").toString();
				Logger.d(TAG, "cityName_air : " + cityName_air);
				Logger.d(TAG, "cityName : " + cityName);

				dataBackSuccessHandle(bundle, cityName_air, the_date, flightArrcode,
						flightTerminal, flight_arr_time);
			}
		} catch (JSONException e) {
			Logger.e(TAG, e.getMessage());
			showDialog("没有该航班信息数据！");
			e.printStackTrace();
		}


	}

	/**
	 * Checks the arrival airport, the arrival time and the car type, then fills the order and
	 * moves on. Every check that fails shows a dialog and stops.
	 */
	public void dataBackSuccessHandle(Bundle bundle, String cityName_air, Long the_date, String flightArrcode, String flightTerminal, String flight_arr_time) {

		try {
			// The airportCode config is a JSON object keyed by arrival airport code; a code with
			// no key counts as an airport that is not served.
			String AirportCode = CommonUtil.readConfig("airportCode");
			JSONObject jsonAirportCode = new JSONObject(AirportCode);

			if (null != jsonAirportCode &&
					jsonAirportCode.isNull(flightArrcode)) {
				showDialog(getResources().getString(
						R.string.text_airport_not_service, FlightNo));
			} else {
				// The current time is formatted to text and parsed back, so both timestamps go
				// through the same DateUtil conversion.
				long current_time = DateUtil
						.getTTimeStemp(DateUtil
								.secondToStringDT(System.currentTimeMillis()));

				// Integer division turns the gap into whole hours. An arrival 90 minutes away
				// gives 1 and passes, 59 minutes gives 0 and fails. A past or null (0) arrival
				// gives 0 or less and also fails.
				if (((the_date - current_time) / 1000 / 3600) < 1) {
					showDialog(getResources().getString(
							R.string.text_airport_time_late, FlightNo,
							flight_arr_time));

				} else {
					String CityCode = CommonUtil.readConfig("city");
					JSONArray jsonCityArray = new JSONArray(CityCode);
					List<PriceEntry> list = null;
					// Picks the first configured city whose name appears in the arrival name, e.g.
					// arrival "X Airport" matches city "X". If none match, list stays null and the
					// method ends with no dialog.
					for (int i = 0; i < jsonCityArray.length(); i++) {
						JSONObject json = jsonCityArray.getJSONObject(i);
						if (cityName_air.indexOf(json.getString("name")) != -1) {
							cityName_air = json.getString("name");
							Logger.d(TAG, cityName_air);
							// Replaces the arrival text with the city's canonical name, converted
							// from the config's short code.
							cityName_air = CommonUtil
									.short_pinyin_convert_hanzi(json
											.getString("short"));

							list = CommonUtil.getPriceListByCity(json
									.getString("short"));
							break;
						}

					}
					int mark = 0;
					// 检测车型
					if (list != null) {
						for (int i = 0; i < list.size(); i++) {
							Logger.d(TAG, list.get(i).getRank() + "   --- OrderComfirmInfoEntrygetRent_rate_id():"
									+ OrderComfirmInfoEntry.getinstance().getRent_rate_id());

							// The car type counts as offered when any price rank of the arrival
							// city equals the stored rent rate id.
							if (OrderComfirmInfoEntry.getinstance().getRent_rate_id().equals(list.get(i).getRank())) {
								mark++;
								break;
							}

						}

						// No matching rank means the chosen car type is not offered in the arrival
						// city. The user gets a notice and the method returns before the order
						// changes.
						if (mark == 0) {
							OtherZentafenProgress.closeProgress();
							new AlertDialog.Builder(this).
									setMessage("抱歉，您选择的车型在航班到达城市暂不提供服务，请返回后重新选择用车城市和车型").
									setPositiveButton("确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
									.show();
							return;

						} else {
							// The airport config entry holds the served city's short code and a
							// name fragment used to find the airport in that city's airport_list.
							JSONObject json = jsonAirportCode
									.getJSONObject(flightArrcode);
							String city = json.getString("city");
							String city_short = null;
							// Only the city whose short code equals the airport's city is used;
							// its short code is also passed on as short_city.
							for (int i = 0; i < jsonCityArray.length(); i++) {
								JSONObject cityJson = jsonCityArray.getJSONObject(i);
								city_short = cityJson.getString("short");
								if (city_short.equals(city)) {
									bundle.putString("short_city", city_short);
									JSONArray jsonArray = cityJson
											.getJSONArray("airport_list");
									// Each airport entry overwrites the start position, so the
									// last one processed wins. The loop stops early only when the
									// name and terminal both match. An entry whose name does not
									// match writes coordinates of 0.
									for (int j = 0; j < jsonArray.length(); j++) {
										double airport_lat = 0;
										double airport_lng = 0;
										String airport_name = jsonArray
												.getJSONObject(j).getString("name");
										if (airport_name.contains(json
												.getString("name"))) {
											airport_lat = jsonArray
													.getJSONObject(j).getDouble(
															"lat");
											airport_lng = jsonArray
													.getJSONObject(j).getDouble(
															"lng");
											// A terminal such as "T2" is cut to "2" so it can be
											// matched inside the airport name. An empty terminal
											// matches any name, so the first name match ends the
											// loop.
											if (flightTerminal.contains("T")) {
												flightTerminal = flightTerminal
														.substring(1, 2);
											}
											if (airport_name
													.contains(flightTerminal)) {
												ZentafenApplication.getApplication()
														.getOrderEntry().setStartPosition(airport_name);
												OrderComfirmInfoEntry
														.getinstance()
														.setFrom_pos(airport_name);
												OrderComfirmInfoEntry
														.getinstance()
														.setStart_address("");
												OrderComfirmInfoEntry
														.getinstance()
														.setStart_lat(
																airport_lat);
												OrderComfirmInfoEntry
														.getinstance()
														.setStart_lng(
																airport_lng);

												if (view_source == 1003) {
													entrty.setFlightNumber("");
													entrty.setStartPosition(airport_name);
													entrty.setExpectStarLatitude(airport_lat);
													entrty.setExpectStarLongitude(airport_lng);
												}

												break;
											} else {
												ZentafenApplication.getApplication()
														.getOrderEntry().setStartPosition(airport_name);
												OrderComfirmInfoEntry
														.getinstance()
														.setFrom_pos(airport_name);
												OrderComfirmInfoEntry
														.getinstance()
														.setStart_address("");
												OrderComfirmInfoEntry
														.getinstance()
														.setStart_lat(
																airport_lat);
												OrderComfirmInfoEntry
														.getinstance()
														.setStart_lng(
																airport_lng);

												if (view_source == 1003) {
													entrty.setFlightNumber("");
													entrty.setStartPosition(airport_name);
													entrty.setExpectStarLatitude(airport_lat);
													entrty.setExpectStarLongitude(airport_lng);
												}

											}
										} else {
											ZentafenApplication.getApplication()
													.getOrderEntry().setStartPosition(airport_name);
											OrderComfirmInfoEntry
													.getinstance()
													.setFrom_pos(airport_name);
											OrderComfirmInfoEntry
													.getinstance()
													.setStart_address("");
											OrderComfirmInfoEntry.getinstance()
													.setStart_lat(airport_lat);
											OrderComfirmInfoEntry.getinstance()
													.setStart_lng(airport_lng);

											if (view_source == 1003) {
												entrty.setFlightNumber("");
												entrty.setStartPosition(airport_name);
												entrty.setExpectStarLatitude(airport_lat);
												entrty.setExpectStarLongitude(airport_lng);
											}
										}
									}
								}
							}

							// Keeps the resolved arrival city for getUserInfo, since the parameter
							// shadows the field.
							this.cityName_air = cityName_air;
							bundle.putString("cityName", cityName_air);
							bundle.putInt("cityIndex", cityIndex);
							OrderComfirmInfoEntry.getinstance()
									.setFlight_number(FlightNo);

							if (view_source == 1003) {
								OrderComfirmInfoEntry.getinstance().setCity(CommonUtil.hanzi_convert_short_pinyin(cityName_air));
								entrty.setFlightNumber(FlightNo);
								entrty.setCity(CommonUtil.hanzi_convert_short_pinyin(cityName_air));
							}

							// The arrival time becomes the start time: milliseconds for the
							// application order, seconds for the singleton.
							ZentafenApplication.getApplication()
									.getOrderEntry().setStartTime(the_date);
							OrderComfirmInfoEntry.getinstance().setThe_date(
									the_date / 1000);
							if (view_source == 1003) {
								entrty.setExpectStartTime(the_date);
							}

							// Same session check as in airport mode, but here the resolved flight
							// number is carried forward.
							if (!"".equals(ZentafenApplication.getApplication().getToken())
									&& !"".equals(ZentafenApplication.getApplication().getTokenSecret())) {
								OtherZentafenProgress.showProgress(ReceiveAirportActivity.this, "数据加载中...");
								getUserInfo(FlightNo);
							} else {
								bundle.putString("flight_no", FlightNo);
								bundle.putLong("car_type_id", carTypeId);
								bundle.putInt("key_iscreatorder", 1000);
								startActivity(LoginActivity.class, bundle);
							}

						}

					}

				}
			}

		} catch (JSONException e) {
			Logger.e(TAG, e.getMessage());
			showDialog("没有该航班信息数据！");
			e.printStackTrace();
		}
	}

	@Override
	public void onCommonOtherFail(String message) {
		showDialog(message);

	}

	/**
	 * Runs while a progress dialog is showing, so every outcome below closes it first.
	 */
	private void getUserInfo(final String FlightNo) {
		// Without a user id the progress closes and login opens.
		if (!"".equalsIgnoreCase(ZentafenApplication.getApplication().getUserId_2())) {
			// Fetches the user's profile by user id; only on success does the flow continue to the
			// order data screen.
			CommonService service = new CommonService(this,
					new CommonService.CommonCallback() {

						@Override
						public void onCommonSuccess(JSONObject obj) {
							OtherZentafenProgress.closeProgress();
							// Publishes the parsed passenger through a static field on
							// UseTimeActivity and saves the name and phone in preferences.
							UseTimeActivity.passengerInfoEntity = PassengerInfoEntity
									.parsePassengerInfo(obj);

							SharedPreferences preferences = ZentafenApplication
									.getApplication().getPrefereces();
							SharedPreferences.Editor edit = preferences.edit();
							edit.putString("passenger_name",
									UseTimeActivity.passengerInfoEntity.getName());
							edit.putString("passenger_tel",
									UseTimeActivity.passengerInfoEntity
											.getCellphone());
							edit.commit();

							Bundle bundle = new Bundle();
							// Passes the starting city name, not the resolved arrival city; the
							// arrival city reaches only the existing order's entity.
							bundle.putString("cityName", cityName);
							Logger.d(TAG, "aaaaa :" + cityName);
							bundle.putInt("cityIndex", cityIndex);
							// A positive order id marks an existing order, and the order entity
							// must then be set. That happens only when the source was 1003.
							if (orderId > 0) {
								bundle.putLong("order_id", orderId);
								bundle.putInt("key_iscreatorder", 1003);
								entrty.setCity(CommonUtil.hanzi_convert_short_pinyin(cityName_air));
								bundle.putSerializable("key_order_entity", entrty);
							}
							bundle.putString("flight_no", FlightNo);
							bundle.putLong("car_type_id", carTypeId);
							startActivity(OrderDataActivity.class, bundle);
						}

						@Override
						public void onCommonFail(String message) {
							// On failure the user stays on this screen, and only a short toast
							// reports the error.
							OtherZentafenProgress.closeProgress();
							Toast.makeText(ReceiveAirportActivity.this,
									"加载失败,请重试！", Toast.LENGTH_SHORT).show();
						}
					});
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
			service.setRequestParams("http://open.ride-service.example/user",
					params);
			service.start();
		} else {
			OtherZentafenProgress.closeProgress();
			// An empty user id sends the user to login with no extras, unlike the other login
			// paths, which pass a bundle.
			startActivity(LoginActivity.class, null);
		}

	}
}
