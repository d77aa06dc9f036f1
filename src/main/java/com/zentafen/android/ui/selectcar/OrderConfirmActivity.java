/*
 * Builds and submits a ride order from one screen with two panels. refreshView fills the shared
 * OrderComfirmInfoEntry and the rows for the ONCALL, RENT, PICKUP or SEND type, using Intent
 * extras, the application's order entry and a chosen PriceEntry. Child activities and dialogs then
 * update both the order and the rows through onActivityResult and dialog listeners. Next validates
 * the input and switches to the confirm panel through mHandler, after a corporate balance check
 * when a corporate account is chosen. The confirm button sends the order once, guarded by
 * isClickable, and the reply code picks the next screen. Account and coupon data arrive through
 * two chained requests that share onCommonSuccess.
 */
package com.zentafen.android.ui.selectcar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.javadocmd.simplelatlng.LatLng;
import com.javadocmd.simplelatlng.LatLngChinaTool;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.CorporatesEntity;
import com.zentafen.android.model.CouponEntry;
import com.zentafen.android.model.DataEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.AgainCommonService;
import com.zentafen.android.net.service.AirPortPriceService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.CreatOrderPostService;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.order.OrderPaymentActivity;
import com.zentafen.android.ui.view.PopWindowViewUtils;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.DialogPickerUtils;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.StringUtil;
import com.zentafen.android.widgets.DateSlider.DateSlider;
import com.zentafen.android.widgets.DateSlider.DateTimeSlider;
import com.zentafen.android.widgets.DateSlider.labeler.TimeLabeler;
import com.zentafen.util.location.LocationAPI;
import com.zentafen.util.location.ZentafenLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four service callbacks. The account request and the coupon request both use
 * CommonService, so both land in onCommonSuccess and are told apart by isShow. The corporate
 * balance recheck uses AgainCommonService so that its reply goes to a separate callback.
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener, CommonService.CommonCallback, AgainCommonService.AgainCommonCallback,
		CreatOrderPostService.CreatOrderPostCallback, AirPortPriceService.AirPortPriceCallback{
	private TextView tvAirportNo;
	private TextView tvAirportAddress, tvAirportTime, tvUseTime, tvToAirport, tvToAddress;
	private TextView tvVehicleType, tvPassengerName, tvPassengerTel, tvOrderType;
	private TextView tvDec;
	private ImageView imageIco;
	private TextView tvSelectedAccout,tvSelectedCoupon;
	private EditText etMark, etSubAddress;
	private Button btnConfirm;
	private Button  btn_cellphone ;
	private LinearLayout layout_info;
	private RelativeLayout relaLayoutPassengerName,relaLayoutVehicleType,relaLayoutStartUseTime,relaLayoutUseTimeLength,relaLayoutAirportInfo,
	relaLayoutToAirport,relaLayoutToAddress,relaLayoutAirportNo,relaLayoutAirportArriveTime,relaLayoutPreArriveTime,relaLayout_coupon;
	/**
	 * Airports of the city at cityIndex. getAirportName rebuilds these lists each time the airport
	 * dialog opens. They are static, so every instance of this activity shares them.
	 */
	private static List<Airport> airportList;
	private static List<String> airportName;
	private static String []airports;
	/**
	 * Position in CommonUtil.getListCity(), taken from the Intent. The airport dialog uses it, and
	 * so does confirm when it looks up airport coordinates for SEND and PICKUP.
	 */
	private int cityIndex;
	private PopWindowViewUtils popWindow;
	private ProductType productType;
	private RelativeLayout layout_confirm;
	private Button btn_ok_again;
	/**
	 * True while the info panel is shown and false on the confirm panel. nav_back uses it to
	 * choose between leaving the screen and returning to the info panel.
	 */
	private boolean current_view = true;
	/**
	 * Shared singleton order. Every picker and result handler writes into it, and creatOrder
	 * builds its request from OrderComfirmInfoEntry.orderInformation().
	 */
	private OrderComfirmInfoEntry orderInfoEntry;
	/**
	 * Car type id for ONCALL, read from the car_type_id extra. A missing or 0 value becomes 1
	 * before the price list is searched for it.
	 */
	private long carIdType;
	/**
	 * Selected price entry. Its rank and fee fields drive the price description, rent_rate_id and
	 * the corporate balance check. It is replaced by a car type result and, for a PICKUP in
	 * another city, by the entry with the same rank from that city's list.
	 */
	private PriceEntry carInfoPrice;
	/**
	 * sms value for the order. It starts as "user" and is overwritten by the sms extra that the
	 * passenger picker returns.
	 */
	private String cityName, smsCode="user";
	/**
	 * Order id from the create-order reply, where a missing value is 0. It is passed on to the
	 * finished screen.
	 */
	private long order_id;
	/**
	 * Flight number for PICKUP. An empty string means no flight was given, so the airport is
	 * picked from the dialog and confirm takes the date and start coordinates from the visible
	 * rows instead.
	 */
	private String pickup_airport_no , pickup_time , pickup_address;
	private List<PriceEntry> carRankList;
	private PassengerInfoEntity passengerInfoEntity;
	private PassengerInfoEntity mPassengerInfoEntity;
	/**
	 * accoutList holds the display strings for the account dialog. couponNames holds the coupon
	 * dialog entries, with the no-coupon entry first.
	 */
	private ArrayList<String> accoutList,couponNames;
	private List<CouponEntry> couponList;
	/**
	 * Id of the coupon picked last, initially the first coupon returned. Switching back to the
	 * personal account restores it into the order.
	 */
	private long conpon_id;
	/**
	 * Fallback drop-off coordinates passed to the end-address picker when the order has none. They
	 * are either a city centre from the city list or, for PICKUP in the located city, the last
	 * known position converted to Mars coordinates.
	 */
	private double endLat,endLng;
	/**
	 * Guard against sending the order twice. It is cleared when creatOrder starts, and set again
	 * on a failed request, on codes other than 200 and personal 510, and when a corporate balance
	 * is too low.
	 */
	private boolean isClickable = true;
	private static final String TAG = "OrderConfirmActivity";
	/**
	 * Request codes for startActivityForResult; onActivityResult dispatches on them to the four
	 * handle*Result methods.
	 */
	private static final int REQUEST_PASSENGER = 666666;
	private static final int REQUEST_CAR_TYPE = 777777;
	private static final int REQUEST_START_ADDRESS = 888888;
	private static final int REQUEST_END_ADDRESS = 999999;
	private long easygo_route_time;
	/**
	 * easygo_cityName is the city cut from the ONCALL start position. other_short_city and
	 * other_city name the city found in a PICKUP address when it differs from cityName, and
	 * other_short_city also triggers Shanghai pricing.
	 */
	private String easygo_getup_address,easygo_cityName,other_short_city,other_city;
	/**
	 * Becomes "rent" when an ONCALL order is not as-soon-as-possible and continues as RENT. The
	 * RENT branch of refreshView then reads the start address and time offset the ONCALL way.
	 */
	private String from_easygo_to_rent = "easygo",passenger_name,passenger_tel;

	/**
	 * Shanghai airport figures from onAirPortPriceSuccess: fee in units of 1/100, hours and
	 * kilometres. The price text and the corporate balance check use them when the city is "sh".
	 * They stay 0 until a reply arrives.
	 */
	private long sh_from_airport_price, sh_from_airport_hour, sh_from_airport_kilo,
	sh_to_airport_price, sh_to_airport_hour, sh_to_airport_kilo;
	/**
	 * Switches panels on the thread that created the Handler. what 1 hides the info panel and the
	 * next button and shows the confirm panel; what 2 reverses this and restores the next label.
	 * Other values are ignored.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				current_view = false;
				layout_info.setVisibility(View.GONE);
				layout_confirm.setVisibility(View.VISIBLE);
				mBtnNext.setVisibility(View.GONE);
				mBtnBack.setVisibility(View.VISIBLE);
				mTvTitle.setText("订单确认");
				break;
			case 2:
				current_view = true;
				layout_info.setVisibility(View.VISIBLE);
				layout_confirm.setVisibility(View.GONE);
				mBtnNext.setVisibility(View.VISIBLE);
				mBtnBack.setVisibility(View.VISIBLE);
				mTvTitle.setText("订单信息");
				mBtnNext.setText("下一步");
				break;

			default:
				break;
			}
		}
	};
	/* dataTimeSelectorDialog的页面 */
	private static final int DATETIMESELECTOR_ID = 1;
	/**
	 * True until the account reply has been parsed. After that, onCommonSuccess treats the next
	 * reply as the coupon list.
	 */
	private boolean isShow = true;

	/**
	 * Binds the views and click listeners and then calls refreshView, which needs every one of
	 * those fields to be set.
	 */
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView. setFeatureInt installs
		// the title layout only after the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_confirm_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();

		layout_info = (LinearLayout) findViewById(R.id.main);
		layout_confirm = (RelativeLayout) findViewById(R.id.main_again);

		btn_ok_again = (Button) findViewById(R.id.btn_ok_again);
		btn_ok_again.setOnClickListener(this);
		btn_cellphone = (Button) findViewById(R.id.btn_ok_again_cellphone);
		btn_cellphone.setOnClickListener(this);

		tvAirportNo = (TextView) findViewById(R.id.tv_airport_no);
		tvAirportAddress = (TextView) findViewById(R.id.tv_airport_address);
		tvAirportTime = (TextView) findViewById(R.id.tv_airport_time);
		tvUseTime = (TextView) findViewById(R.id.tv_use_time);
		tvToAirport = (TextView) findViewById(R.id.tv_to_airport);
		tvToAddress = (TextView) findViewById(R.id.tv_to_address);

		tvVehicleType = (TextView) findViewById(R.id.tv_vehicle_type);
		tvPassengerName = (TextView) findViewById(R.id.tv_passenger_name);
		tvPassengerTel = (TextView) findViewById(R.id.tv_passenger_tel);
		tvOrderType = (TextView) findViewById(R.id.tv_order_type);
		tvDec = (TextView) findViewById(R.id.tv_dec);
		imageIco = (ImageView) findViewById(R.id.air_icon);
		etMark = (EditText) findViewById(R.id.tv_mark);
		etSubAddress = (EditText) findViewById(R.id.et_sub_address);

		btnConfirm = (Button) findViewById(R.id.btn_ok);
		btnConfirm.setOnClickListener(this);
		
		relaLayout_coupon = (RelativeLayout)findViewById(R.id.rela_coupon);

		relaLayoutPassengerName = (RelativeLayout) findViewById(R.id.relaLayout_passenger_name);
		relaLayoutPassengerName.setOnClickListener(this);
		relaLayoutVehicleType = (RelativeLayout) findViewById(R.id.relaLayout_vehicle_type);
		relaLayoutVehicleType.setOnClickListener(this);
		relaLayoutStartUseTime = (RelativeLayout) findViewById(R.id.relaLayout_start_use_time);
		relaLayoutStartUseTime.setOnClickListener(this);
		relaLayoutUseTimeLength = (RelativeLayout) findViewById(R.id.relaLayout_use_time_length);
		relaLayoutUseTimeLength.setOnClickListener(this);
		relaLayoutAirportInfo = (RelativeLayout) findViewById(R.id.relaLayout_airport_info);
		relaLayoutAirportInfo.setOnClickListener(this);
		relaLayoutToAirport = (RelativeLayout) findViewById(R.id.relaLayout_to_airport);
		relaLayoutToAirport.setOnClickListener(this);
		relaLayoutToAddress = (RelativeLayout) findViewById(R.id.relaLayout_to_address);
		relaLayoutToAddress.setOnClickListener(this);

		refreshView();

	}

	/**
	 * Fills the order and the rows from the launch data. It first resolves the city and the price
	 * entry, which can turn an ONCALL order into RENT. Then exactly one of the four product-type
	 * blocks below runs, because productType holds one value.
	 */
	private void refreshView() {
		// 获取详细数据
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Both cityIndex and cityName come from the extras. cityName is later matched against
		// city-list names and passed to getClickableSpan.
		cityIndex = intent.getExtras().getInt("cityIndex");
		cityName = bundle.getString("cityName");

		passenger_name = bundle.getString("name");
		passenger_tel = bundle.getString("tel");
		/* 获得产品类型 */
		productType = ZentafenApplication.getApplication().getOrderEntry()
				.getProductType();
		orderInfoEntry = OrderComfirmInfoEntry.getinstance();
		// The sms flag and the user id are reset on every refresh. A passenger picker result
		// replaces the sms value later.
		orderInfoEntry.setSms("user");
		orderInfoEntry.setUser_id(ZentafenApplication.getApplication().getUserId_2());
		orderInfoEntry.setType(productType.getProductType());
		etSubAddress.setText(orderInfoEntry.getStart_address());
		// Starts the account request. Its success reply sets isShow to false and chains getCoupon.
		getCorporate();


		// The car and card flows each store their own selected city short name. When neither
		// yields one, the located city name is converted to short pinyin instead.
		String order_type = DataEntry.getInstance().getOrder_type();
		String cityShortName = null;
		//获得所选城市的简称
		if("car".equals(order_type)){
			cityShortName = DataEntry.getInstance().getCar_selected_city();
		}else if("card".equals(order_type)){
			cityShortName = DataEntry.getInstance().getCard_selected_city();
		}
		if(cityShortName != null && !"".equals(cityShortName)){
			orderInfoEntry.setCity(cityShortName);
		}else{
			String city_short = CommonUtil.hanzi_convert_short_pinyin(ZentafenApplication.getApplication().getLat_city());
			orderInfoEntry.setCity(city_short);
		}
		if (productType == ProductType.ONCALL) {
			carIdType = intent.getLongExtra("car_type_id", 1l);
			if (carIdType == 0) {
				carIdType = 1;
			}
			String city_shortName = null;
			easygo_getup_address = ZentafenApplication.getApplication().getOrderEntry().getStartPosition();
			
			// The start position begins with a five-character label, which the RENT branch strips
			// with substring(5). Characters 5 to 7 are taken as the two-character city name.
			if(easygo_getup_address.length() >= 2){
				easygo_cityName = easygo_getup_address.substring(5, 7);
				city_shortName = CommonUtil.hanzi_convert_short_pinyin(easygo_cityName);
				other_short_city = city_shortName;
			}else if(ZentafenApplication.getApplication().getLat_city() != null && !"".equals(ZentafenApplication.getApplication().getLat_city())){
				String city_short = CommonUtil.hanzi_convert_short_pinyin(ZentafenApplication.getApplication().getLat_city());
				orderInfoEntry.setCity(city_short);
			}
			// If a city came from the address, that city's price list is searched for carIdType
			// and the order city becomes that city. Otherwise the application's car rank list is
			// searched. If no id matches, carInfoPrice keeps its previous value.
			if(city_shortName != null){
				carRankList = CommonUtil.getPriceListByCity(city_shortName);
				if (carRankList != null) {
					for (int i = 0, k = carRankList.size(); i < k; i++) {
						if (carIdType == carRankList.get(i).getId()) {
							carInfoPrice = carRankList.get(i);
							orderInfoEntry.setCity(city_shortName);
							break;
						}
					}
				}
			}else{
				carRankList = ZentafenApplication.getApplication().getCarRankList();
				if (carRankList != null) {
					for (int i = 0, k = carRankList.size(); i < k; i++) {
						if (carIdType == carRankList.get(i).getId()) {
							carInfoPrice = carRankList.get(i);
							break;
						}
					}
				}
			}
			// An ONCALL order with is_asap 0 continues as RENT from here, with cityName taken from
			// the address. carInfoPrice has to be non-null at this point because getRank is called
			// on it.
			if(orderInfoEntry.getIs_asap() == 0){
				productType = ProductType.RENT;
				from_easygo_to_rent = "rent";
				this.cityName = easygo_cityName;
				orderInfoEntry.setRent_rate_id(carInfoPrice.getRank());	
			}
		} else {
			// Non-ONCALL orders are always booked ahead. The price entry is the one at the stored
			// car type index in the selected city's price list.
			orderInfoEntry.setIs_asap(0);
			
			if("car".equals(order_type)){
				String shortName = DataEntry.getInstance().getCar_selected_city();
				int index = DataEntry.getInstance().getCar_type_index();
				carRankList = CommonUtil.getPriceListByCity(shortName);
				carInfoPrice = carRankList.get(index);
				
			}else if("card".equals(order_type)){
				String shortName = DataEntry.getInstance().getCard_selected_city();
				int index = DataEntry.getInstance().getCard_car_type_index();
				carRankList = CommonUtil.getPriceListByCity(shortName);
				carInfoPrice = carRankList.get(index);
			}
		}
			if (productType == ProductType.ONCALL) {
				tvOrderType.setText(productType.toString());
				relaLayoutPreArriveTime = (RelativeLayout) findViewById(R.id.relaLayout_pre_arrive_time);
				relaLayoutPreArriveTime.setVisibility(View.VISIBLE);
				relaLayoutStartUseTime.setVisibility(View.GONE);
				relaLayoutUseTimeLength.setVisibility(View.VISIBLE);
				// Use length starts at one hour, in the row and in the order. Confirm later parses
				// the number in front of 小时 back out of tvUseTime.
				tvUseTime.setText("1小时");
				orderInfoEntry.setTime_length(1l);

				//设置终点的经纬度
				if (orderInfoEntry.getEnd_lat() == 0 && orderInfoEntry.getEnd_lng() == 0) {
					List<CityModel> cityList = CommonUtil.getListCity();
					for (CityModel cityes : cityList) {
						if (easygo_cityName.equals(cityes.getName())) {
							endLat = cityes.getPosition().getLat();
							endLng = cityes.getPosition().getLng();

							orderInfoEntry.setEnd_lat(endLat);
							orderInfoEntry.setEnd_lng(endLng);
							break;
						}
					}
				}

				imageIco.setImageResource(R.drawable.icon_order_on_call_big);
				easygo_route_time = bundle.getLong("route_time");
				easygo_getup_address = ZentafenApplication.getApplication().getOrderEntry().getStartPosition();
				// Keeps the part after ':' as the address. Its first two characters become
				// easygo_cityName only when it is longer than two.
				easygo_getup_address = easygo_getup_address.split(":")[1];
				// 截取城市信息
				if (easygo_getup_address.length() > 2) {
					easygo_cityName = easygo_getup_address.substring(0, 2);
				}

				tvAirportAddress.setText(easygo_getup_address);
				orderInfoEntry.setFrom_pos(easygo_getup_address);
				
				if (carInfoPrice != null) {
					// Rank "4" uses the description with three values and ends in a link. Rank
					// "12" shows the taxi text with no link. Any other rank uses the luxury text
					// with a link. The fee per kilometre is divided by 100 and the amount by 2
					// before formatting.
					if ("4".equals(carInfoPrice.getRank())) {
						// 计费方式说明
						tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc,carInfoPrice.getFeePerKilometer() / 100,
												carInfoPrice.getAmount() / 2 , carInfoPrice.getLowestPrice())));
						// LinkMovementMethod is what delivers touches to the ClickableSpan.
						// Without it, the link built by getClickableSpan would not react.
						tvDec.setMovementMethod(LinkMovementMethod.getInstance());
					} else {
						if (carInfoPrice.getRank().equals("12")) {
							// 计费方式说明
							tvDec.setText(getResources().getString(R.string.taxi_award,carInfoPrice.getLowestPrice()));
						} else {
							// 计费方式说明
							tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_luxury,
									carInfoPrice.getFeePerKilometer() / 100,carInfoPrice.getAmount() / 2)));
							tvDec.setMovementMethod(LinkMovementMethod.getInstance());
						}
						
					}

				}

				// When the Intent carries no passenger name, the last passenger saved in
				// preferences is shown, with an empty default. Otherwise the given passenger is
				// saved for next time. The phone is always wrapped in parentheses because the
				// passenger row click strips the first and last characters.
				if(passenger_name == null || "".equals(passenger_name)){
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					String name = preferences.getString("passenger_name", "");
					String tel = preferences.getString("passenger_tel", "");
					tvPassengerName.setText(name);
					tvPassengerTel.setText("(" + tel + ")");

					orderInfoEntry.setPassenger_name(name);
					orderInfoEntry.setPassenger_phone(tel);

				}else{
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("passenger_name", passenger_name);
					edit.putString("passenger_tel", passenger_tel);
					edit.commit();
					tvPassengerName.setText(passenger_name);
					tvPassengerTel.setText("(" + passenger_tel + ")");

					orderInfoEntry.setPassenger_name(passenger_name);
					orderInfoEntry.setPassenger_phone(passenger_tel);
				}

				// The order's rent rate id is the rank string of the chosen price entry. This is
				// also reached for an ONCALL order that switched to RENT, after the RENT block
				// below.
				orderInfoEntry.setRent_rate_id(carInfoPrice.getRank());	
				tvVehicleType.setText(carInfoPrice.getRankName());
			}

			// RENT block. It shows the use length row and the end address, and fills start, time
			// and length from either the ONCALL data or the application's order entry.
			if (productType == ProductType.RENT) {
				imageIco.setImageResource(R.drawable.icon_order_rent_time);
				tvOrderType.setText(ProductType.RENT.toString());
				tvToAddress.setText(orderInfoEntry.getEnd_address());
				relaLayoutUseTimeLength.setVisibility(View.VISIBLE);

				// 设置终点的经纬度
				if (orderInfoEntry.getEnd_lat() == 0 && orderInfoEntry.getEnd_lng() == 0) {
					List<CityModel> cityList = CommonUtil.getListCity();
					for (CityModel cityes : cityList) {
						if (cityName.equals(cityes.getName())|| cityes.getName().contains(cityName)) {
							endLat = cityes.getPosition().getLat();
							endLng = cityes.getPosition().getLng();
							orderInfoEntry.setEnd_lat(endLat);
							orderInfoEntry.setEnd_lng(endLng);
							break;
						}
					}
				}
				long use_time;
				String getupAddress ,useTime,timeLength;
				
				if("rent".equals(from_easygo_to_rent)){
					//获取地址和时间
					getupAddress = ZentafenApplication.getApplication().getOrderEntry().getStartPosition();
					// Strips the five-character label that the start position carries when it
					// contains 上车地点.
					if(getupAddress.contains("上车地点")){
						int len = getupAddress.length();
						getupAddress = getupAddress.substring(5, len);
					}
					orderInfoEntry.setFrom_pos(getupAddress);

					// Here the_date holds an offset in seconds. It is added to the current time
					// and stored back as an absolute time in seconds. Example: an offset of 1800
					// at T milliseconds shows T + 1,800,000 ms and stores (T + 1,800,000) / 1000.
					long eagoTime = orderInfoEntry.getThe_date();
					useTime = DateUtil.secondToStringDT(System.currentTimeMillis() + (eagoTime * 1000));
					orderInfoEntry.setThe_date((System.currentTimeMillis() + (eagoTime * 1000)) / 1000);
					timeLength = "1小时";

				}else{
				getupAddress  = orderInfoEntry.getFrom_pos();
				long the_time = ZentafenApplication.getApplication().getOrderEntry().getStartTime();
				useTime = DateUtil.secondToStringDT(the_time);
				use_time = ZentafenApplication.getApplication().getOrderEntry().getUseLength();
				// Use length is stored in seconds and shown in whole hours through integer
				// division. Example: 10800 becomes "3小时", and 5400 becomes "1小时".
				timeLength = new StringBuilder(String.valueOf(use_time /3600)).append("小时").toString();
				}

				tvAirportAddress.setText(getupAddress);
				tvUseTime.setText(timeLength);
				tvAirportTime.setText(useTime);
				
				// Same rank rule as ONCALL, except that no rank gets the taxi text here.
				if ("4".equals(carInfoPrice.getRank())) {
					tvDec.setText(getClickableSpan(getResources()
							.getString(R.string.text_order_confirm_price_desc,
									carInfoPrice.getFeePerKilometer() / 100,
									carInfoPrice.getAmount() / 2,
									carInfoPrice.getLowestPrice())));
					tvDec.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					tvDec.setText(getClickableSpan(getResources()
							.getString(R.string.text_order_confirm_price_desc_luxury,
									carInfoPrice.getFeePerKilometer() / 100 ,
									carInfoPrice.getAmount() / 2)));
					tvDec.setMovementMethod(LinkMovementMethod.getInstance());
				}
				
				if(passenger_name == null || "".equals(passenger_name)){
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					String name = preferences.getString("passenger_name", "");
					String tel = preferences.getString("passenger_tel", "");
					tvPassengerName.setText(name);
					tvPassengerTel.setText("(" + tel + ")");

					orderInfoEntry.setPassenger_name(name);
					orderInfoEntry.setPassenger_phone(tel);

				}else{
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("passenger_name", passenger_name);
					edit.putString("passenger_tel", passenger_tel);
					edit.commit();
				
					tvPassengerName.setText(passenger_name);
					tvPassengerTel.setText("(" + passenger_tel + ")");

					orderInfoEntry.setPassenger_name(passenger_name);
					orderInfoEntry.setPassenger_phone(passenger_tel);
				}

				tvVehicleType.setText(carInfoPrice.getRankName());
			}

			// PICKUP block. A flight number makes the airport fixed and shows flight and arrival
			// rows. Without one, the airport is picked from the dialog and the usual time row
			// stays.
			if (productType == ProductType.PICKUP) {
				imageIco.setImageResource(R.drawable.airport_receive);
				tvOrderType.setText(ProductType.PICKUP.toString());
				tvUseTime.setVisibility(View.GONE);
				pickup_airport_no = orderInfoEntry.getFlight_number();
				pickup_address = orderInfoEntry.getFrom_pos();
				long the_time = ZentafenApplication.getApplication().getOrderEntry().getStartTime();
				// Only the exact empty string counts as "no flight". In the flight case the
				// airport row stops taking clicks, and tapping the flight row closes this screen.
				if (!"".equals(pickup_airport_no)) {
					relaLayoutAirportInfo.setOnClickListener(null);
					relaLayoutAirportInfo.setBackgroundResource(R.drawable.ic_list_item_middle);
					ImageView airport_image_ico = (ImageView) findViewById(R.id.airport_image_ico);
					airport_image_ico.setVisibility(View.INVISIBLE);
					relaLayoutAirportNo = (RelativeLayout) findViewById(R.id.relaLayout_airport_no);
					relaLayoutAirportNo.setOnClickListener(this);
					relaLayoutAirportNo.setVisibility(View.VISIBLE);
					relaLayoutAirportArriveTime = (RelativeLayout) findViewById(R.id.relaLayout_airport_arrive_time);
					relaLayoutAirportArriveTime.setVisibility(View.VISIBLE);
					relaLayoutStartUseTime.setVisibility(View.GONE);
					pickup_time = DateUtil.secondToStringDT(the_time);

					tvAirportNo.setText(pickup_airport_no);
					tvAirportAddress.setText(pickup_address);
					TextView tv_airport_arrive_time = (TextView) findViewById(R.id.tv_airport_arrive_time);
					tv_airport_arrive_time.setText(pickup_time);
					// The city comes from the short_city extra, and the arrival text is parsed to
					// milliseconds and stored in seconds.
					orderInfoEntry.setCity(bundle.getString("short_city"));
					long the_date = DateUtil.getTTimeStemp(pickup_time);
					orderInfoEntry.setThe_date(the_date / 1000);
					// When the pickup address does not mention cityName, the first city-list name
					// it contains becomes other_city and the new cityName. carInfoPrice is then
					// swapped for the same-rank entry of that city. If no name matches, the price
					// and city stay as they were.
					if(!pickup_address.contains(cityName)){
						List<CityModel> cityList = CommonUtil.getListCity();
						if(cityList == null){
							// A null city list ends refreshView here, so the passenger and vehicle
							// rows below are not filled.
							return;
						}
						String cityName[] = new String[cityList.size()];
						String ShortName[] = new String[cityList.size()];
						for(int i = 0,k = cityList.size();i < k;i++){
							cityName[i] = cityList.get(i).getName();
							ShortName[i] = cityList.get(i).getsName();
						}
						for(int j = 0,l = cityName.length;j < l;j++){
							if(pickup_address.contains(cityName[j])){
								other_short_city = ShortName[j];
								other_city = cityName[j];

								this.cityName = other_city;
								carRankList = CommonUtil.getPriceListByCity(other_short_city);
								for(int k = 0,len = carRankList.size();k < len;k++){
									String car_rank = carRankList.get(k).getRank();
									if(carInfoPrice.getRank().equals(car_rank)){
										carInfoPrice = carRankList.get(k);
										break;
									}
								}
								break;
							}
						}
					}
					// Shanghai fees come from the server, so tvDec is set later by
					// onAirPortPriceSuccess. Other cities format the airport fee, the hours
					// (seconds / 3600) and the kilometres (metres / 1000) from the price entry.
					if("sh".equals(orderInfoEntry.getCity()) || "sh".equals(other_short_city)){
						getShangHaiPrice();
					}else{
						tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send,carInfoPrice.getLowestAirportFee(),
								carInfoPrice.getLowest_airport_time_length() / 3600, carInfoPrice.getLowest_airport_distance() / 1000)));
						tvDec.setMovementMethod(LinkMovementMethod.getInstance());
					}
				} else {
					// No flight, so the order's flight number is normalised to "" and confirm will
					// take the airport picked from the dialog as the start point.
					orderInfoEntry.setFlight_number("");

					pickup_time = DateUtil.secondToStringDT(the_time);
					tvAirportAddress.setText(pickup_address);
					tvAirportTime.setText(pickup_time);
					if("sh".equals(orderInfoEntry.getCity())){
						getShangHaiPrice();
					}else{
						tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send,carInfoPrice.getLowestAirportFee(),
								carInfoPrice.getLowest_airport_time_length() / 3600,carInfoPrice.getLowest_airport_distance() / 1000)));
						tvDec.setMovementMethod(LinkMovementMethod.getInstance());
					}
				}
				
				if(passenger_name == null || "".equals(passenger_name)){
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					String name = preferences.getString("passenger_name", "");
					String tel = preferences.getString("passenger_tel", "");
					tvPassengerName.setText(name);
					tvPassengerTel.setText("(" + tel + ")");

					orderInfoEntry.setPassenger_name(name);
					orderInfoEntry.setPassenger_phone(tel);

				}else{
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("passenger_name", passenger_name);
					edit.putString("passenger_tel", passenger_tel);
					edit.commit();
					tvPassengerName.setText(passenger_name);
					tvPassengerTel.setText("(" + passenger_tel + ")");

					orderInfoEntry.setPassenger_name(passenger_name);
					orderInfoEntry.setPassenger_phone(passenger_tel);

				}
				tvVehicleType.setText(carInfoPrice.getRankName());
				//设置终点地址
				ZentafenLocation location = LocationAPI.getLastKnownLocation();
				String localCity;
				if(ZentafenApplication.getApplication().getLat_city() == null){
					localCity = "北京";
				}else{
					localCity = ZentafenApplication.getApplication().getLat_city();
				}

				if(location != null && cityName.equals(localCity)){
					double lat_ready = location.getLatitude();
					double lng_ready = location.getLongitude();
					String type = location.getCoordinateSystem();
					LatLng latlng = new LatLng(lat_ready, lng_ready);
					// The location may be in Baidu or world (WGS-84) coordinates. Both are
					// converted to the Mars (GCJ-02) system, and any other type is used as is.
					if (type.equals("baidu")) {
						latlng = LatLngChinaTool.Baidu2Mars(latlng);
					} else if (type.equals("world")) {
						latlng = LatLngChinaTool.World2Mars(latlng);
					}
					endLat = latlng.getLatitude();
					endLng = latlng.getLongitude();
				}else{
					List<CityModel> cityList = CommonUtil.getListCity();
					for(CityModel cityes : cityList){
						if(cityName.equals(cityes.getName())){
							endLat = cityes.getPosition().getLat();
							endLng = cityes.getPosition().getLng();
							break;
						}
					}
				}
			}						

			// SEND block. The airport is the destination, so the address row is replaced by the
			// airport row and the to-airport fee is used.
			if (productType == ProductType.SEND) {
				imageIco.setImageResource(R.drawable.icon_order_airport_off);
				tvOrderType.setText(ProductType.SEND.toString());
				relaLayoutToAddress.setVisibility(View.GONE);
				relaLayoutToAirport.setVisibility(View.VISIBLE);
				tvToAirport.setText(orderInfoEntry.getTo_pos());

				long pickup_time = ZentafenApplication.getApplication().getOrderEntry().getStartTime();
				String pickup_time_2 = DateUtil.secondToStringDT(pickup_time);
				String pickup_address = orderInfoEntry.getFrom_pos();
				tvAirportAddress.setText(pickup_address);
				tvAirportTime.setText(pickup_time_2);

				tvVehicleType.setText(carInfoPrice.getRankName());

				// Shanghai prices are fetched from the server, and every other city formats the
				// price entry's to-airport figures directly.
				if ("sh".equals(orderInfoEntry.getCity())) {
					getShangHaiPrice();
				}else{
					tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send,carInfoPrice.getLowestToAirportFee(),
							carInfoPrice.getLowest_airport_time_length()/3600,
							carInfoPrice.getLowest_airport_distance()/1000)));
					tvDec.setMovementMethod(LinkMovementMethod.getInstance());
				}	

				if(passenger_name == null || "".equals(passenger_name)){
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					String name = preferences.getString("passenger_name", "");
					String tel = preferences.getString("passenger_tel", "");
					tvPassengerName.setText(name);
					tvPassengerTel.setText("(" + tel + ")");

					orderInfoEntry.setPassenger_name(name);
					orderInfoEntry.setPassenger_phone(tel);

				}else{
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("passenger_name", passenger_name);
					edit.putString("passenger_tel", passenger_tel);
					edit.commit();
					tvPassengerName.setText(passenger_name);
					tvPassengerTel.setText("(" + passenger_tel + ")");

					orderInfoEntry.setPassenger_name(passenger_name);
					orderInfoEntry.setPassenger_phone(passenger_tel);

				}
			}
		}

	/**
	 * Requests Shanghai airport prices for the current car type and city. The code is PVG when
	 * either end mentions 上海浦东 and SHA otherwise. The reply goes to onAirPortPriceSuccess, and
	 * tvDec keeps its previous text until it arrives.
	 */
	private void getShangHaiPrice (){
		AirPortPriceService airportService = new AirPortPriceService(this,this);
		Map<String, Object> paras = new HashMap<String, Object>();
		paras.put("car_type_id", orderInfoEntry.getRent_rate_id());
		paras.put("city", orderInfoEntry.getCity());
		String airport_code;
		if(orderInfoEntry.getFrom_pos().contains("上海浦东") || orderInfoEntry.getTo_pos().contains("上海浦东")){
			airport_code = "PVG";
		}else{
			airport_code = "SHA";
		}
		paras.put("airport_code", airport_code);
		airportService.setRequestParams("http://open.ride.example/price/airport",paras);
		airportService.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void getCoupon(){
		// couponNames is replaced before the request, so the coupon branch of onCommonSuccess
		// appends to a fresh list.
		couponNames = new ArrayList<String>();
		//联网获取代金券
		CommonService service = new CommonService(this,this);
		Map<String, Object> params = new HashMap<String, Object>();
		service.setRequestParams("http://open.ride.example/user/coupon", params);
		service.start();
	}

	/**
	 * Fetches the user's account with its corporate accounts. The reply goes to onCommonSuccess
	 * while isShow is still true.
	 */
	private void getCorporate(){
		CommonService service = new CommonService(this,this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
		service.setRequestParams("http://open.ride.example/user", params);
		service.start();
	}

	@Override
	protected void initView() {
		// 按键
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundDrawable(getResources()
				.getDrawable(R.drawable.xml_btn_back));
		mBtnBack.setOnClickListener(this);
		mTvTitle.setText("订单信息");
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 下一步 ");
		mBtnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Next and the info panel's ok button share this path. It writes the free-text fields,
		// validates, fills the date, length and airport coordinates, then either moves to the
		// confirm panel or first checks the corporate balance.
		case R.id.btn_ok:
		case R.id.nav_next:
			/*
			 * 再做一次状态检测，所选车型已经全部定出则提示重新选择
			 */
			if ( carInfoPrice.getStatus() == 2 ) {
				showDialog("抱歉，您选择的车型已经全部定出，请重新选择其他车型");
			} else {
				// Both free-text fields go through replaceSpecialCharacter2 before they reach the
				// order.
				orderInfoEntry.setStart_address(StringUtil.replaceSpecialCharacter2(etSubAddress.getText().toString())); //详细的地址
				orderInfoEntry.setMsg(StringUtil.replaceSpecialCharacter2(etMark.getText().toString()));
				
				if ("".equals(tvPassengerName.getText().toString())) {
					showDialog("乘车人信息不能为空");
					return;
				} 
				// Without a flight number the order date comes from the visible time text, parsed
				// to milliseconds and stored in seconds. With a flight, refreshView already stored
				// the arrival time. ONCALL orders keep their own date.
				if (productType != ProductType.ONCALL) {
					if(pickup_airport_no == null || "".equals(pickup_airport_no)){
						String date_time_ok = tvAirportTime.getText().toString().trim();
						long order_date_ok = DateUtil.getTTimeStemp(date_time_ok);
						orderInfoEntry.setThe_date(order_date_ok / 1000);

					}
				}


				if (productType == ProductType.RENT||productType == ProductType.ONCALL) {
					// tvUseTime holds "<n>小时"; the number times 3600 gives seconds, which are
					// stored back as hours. Example: "2小时" gives 7200 and then 2. Orders of 7200
					// seconds or less need a drop-off address.
					long useLength_ok = Integer.parseInt(tvUseTime.getText()
							.toString().trim().split("小时")[0]) * 3600;
					orderInfoEntry.setTime_length(useLength_ok / 3600);

					if (useLength_ok <= 7200 && "".equals(tvToAddress.getText().toString())) {
						showDialog("下车地点不能为空");

						return;
					}
				}

				// The destination airport name is copied from the row, and its coordinates come
				// from the airport with the same name in the city at cityIndex.
				if (productType == ProductType.SEND) {
					String airport = tvToAirport.getText().toString().trim();
					orderInfoEntry.setTo_pos(airport);

					List<CityModel> cityList = CommonUtil.getListCity();
					CityModel cityes = cityList.get(cityIndex);
					List<Airport> airportList = cityes.getListAirport();
					for (Airport air : airportList) {

						if (airport.equals(air.getName())) {
							orderInfoEntry.setEnd_lat(air.getPoint().getLat());
							orderInfoEntry.setEnd_lng(air.getPoint().getLng());
							break;
						}

					}
				}

				// Only a pickup without a flight sets the start point from the airport picked in
				// the dialog.
				if (productType == ProductType.PICKUP) {
					if("".equals(pickup_airport_no)){
						String airport = tvAirportAddress.getText().toString().trim();
						orderInfoEntry.setFrom_pos(airport);

						List<CityModel> cityList = CommonUtil.getListCity();
						CityModel cityes = cityList.get(cityIndex);
						List<Airport> airportList = cityes.getListAirport();
						for (Airport air : airportList) {

							if (airport.equals(air.getName())) {
								orderInfoEntry
								.setStart_lat(air.getPoint().getLat());
								orderInfoEntry
								.setStart_lng(air.getPoint().getLng());
								break;
							}

						}
					}
				}

				ZentafenApplication.getApplication().getOrderEntry().setComment(etMark.getText().toString());
				Logger.d(TAG, "^^^^^^" + orderInfoEntry.toString());
				// A corporate id above 0 means a corporate account is chosen. Balances are then
				// fetched again and onCommonSuccessAgain decides whether the confirm panel opens.
				if(orderInfoEntry.getCorporate_id() <= 0){
					Message ms = new Message();
					ms.what=1;
					mHandler.sendMessage(ms);
				}else{
					AgainCommonService service = new AgainCommonService(this,this);
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
					service.setRequestParams("http://open.ride.example/user", params);
					service.start();
				}
			}
			break;

		case R.id.relaLayout_airport_no:
			finish();
			break;

		// For PICKUP the start is an airport picked from the dialog. Other types open the address
		// picker with the current start coordinates and address.
		case R.id.relaLayout_airport_info:
			if (productType == ProductType.PICKUP) {
				showAirportDialog(OrderConfirmActivity.this,cityIndex,tvAirportAddress);
			} else {
				Intent intent = new Intent(this,AddressActivity.class);
				intent.putExtra("lat", orderInfoEntry.getStart_lat());
				intent.putExtra("lng", orderInfoEntry.getStart_lng());
				intent.putExtra("address", tvAirportAddress.getText().toString().trim());
				startActivityForResult(intent, REQUEST_START_ADDRESS);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);

			}
			break;
		case R.id.relaLayout_to_address:
			// PICKUP always passes the default drop-off point. RENT and ONCALL pass it only while
			// the order has no end latitude. Every other case passes the order's own end point.
			Intent intent = new Intent(this, GetUpAddressActivity.class);
			if (productType == ProductType.PICKUP) {
				intent.putExtra("lat", endLat);
				intent.putExtra("lng", endLng);
			}else if ((productType == ProductType.RENT && orderInfoEntry.getEnd_lat() == 0) || 
					(productType == ProductType.ONCALL && orderInfoEntry.getEnd_lat() == 0)){
				intent.putExtra("lat", endLat);
				intent.putExtra("lng", endLng);
			}
			else {
				intent.putExtra("lat", orderInfoEntry.getEnd_lat());
				intent.putExtra("lng", orderInfoEntry.getEnd_lng());
			}
			intent.putExtra("title", "下车地点");

			startActivityForResult(intent, REQUEST_END_ADDRESS);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			break;

		case R.id.relaLayout_to_airport:
			showAirportDialog(OrderConfirmActivity.this, cityIndex,
					tvToAirport);
			break;

		case R.id.relaLayout_passenger_name:
			// The phone is cut from the displayed "(tel)" form by dropping the first and last
			// characters, so the row text must keep the parentheses.
			Intent intent1 = new Intent(this, ContactInfoActivity.class);
			intent1.putExtra("name", tvPassengerName.getText().toString());
			intent1.putExtra("tel",
					tvPassengerTel.getText().toString().substring(1,
							tvPassengerTel.getText().toString().length() - 1));
			startActivityForResult(intent1, REQUEST_PASSENGER);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);

			break;
		case R.id.relaLayout_vehicle_type:
			Intent intent2 = new Intent(this, SelectCarTypeActivity.class);
			// The car type picker receives the order's city short name under the key cityName.
			intent2.putExtra("cityName", orderInfoEntry.getCity());
			startActivityForResult(intent2, REQUEST_CAR_TYPE);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			break;
		case R.id.relaLayout_start_use_time:
			// showDialog(int) builds the dialog once through onCreateDialog and reuses it
			// afterwards.
			showDialog(DATETIMESELECTOR_ID);
			break;
		case R.id.relaLayout_use_time_length:
			DialogPickerUtils.showTimeLenthDialog(this, tvUseTime);
			break;

		case R.id.rela_accout:
		case R.id.et_selection_accout:
			// Both the row and its text open the account chooser; the coupon row and its text open
			// the coupon chooser.
			showDialog(OrderConfirmActivity.this,tvSelectedAccout,accoutList,passengerInfoEntity,couponList,true);
			break;
		case R.id.rela_coupon:
		case R.id.btn_selection_coupon:
			showDialog(OrderConfirmActivity.this,tvSelectedCoupon,couponNames,passengerInfoEntity,couponList,false);
			break;

		case R.id.btn_ok_again_cellphone:
			CommonUtil.call(this, "400-000-0000");
			break;

		case R.id.btn_ok_again:
			//创建订单
			if(isClickable){
				isClickable = false;
				Logger.d(TAG, "KKKKKKKKKKKKKKK : " +orderInfoEntry.getCorporate_id());
				creatOrder();
			}							
			break;
		case R.id.nav_back:
			// Leaving from the info panel clears the drop-off fields of the shared order. For a
			// flight pickup it also resets the city to cityName's short pinyin, replacing the
			// short_city value set in refreshView. From the confirm panel it returns to the info
			// panel.
			if (current_view) {
				if(productType == ProductType.PICKUP && !"".equals(orderInfoEntry.getFlight_number())){
					orderInfoEntry.setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
				}
				orderInfoEntry.setEnd_address("");
				orderInfoEntry.setEnd_lat(0);
				orderInfoEntry.setEnd_lng(0);
				finish();

			} else {
				Message ms = new Message();
				ms.what=2;
				mHandler.sendMessage(ms);
			}
			break;
		}
	}


	/**
	 * Turns the last seven characters of str into a blue link to the fare page in
	 * CommonProblemActivity. The anchor is a city short pinyin plus _a for RENT and ONCALL, or _b
	 * otherwise. RENT and the others use cityName as it was when the span was built, while ONCALL
	 * converts easygo_cityName at click time.
	 */
	private SpannableString getClickableSpan(String str){  
		View.OnClickListener l=new View.OnClickListener(){
			String city_shortName = CommonUtil.hanzi_convert_short_pinyin(cityName);
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				if(productType == ProductType.RENT){
					bundle.putString("url", "http://www.ride.example/cms/page/2012/07/13105959.html?#" + city_shortName + "_a");
				}else if(productType == ProductType.ONCALL){
					String easygo_city_shortName = CommonUtil.hanzi_convert_short_pinyin(easygo_cityName);
					bundle.putString("url", "http://www.ride.example/cms/page/2012/07/13105959.html?#" + easygo_city_shortName + "_a");
					Logger.d(TAG, "easygo_cityName" + easygo_cityName);
				}else{
					bundle.putString("url", "http://www.ride.example/cms/page/2012/07/13105959.html?#" + city_shortName + "_b");
				}
				bundle.putString("title", "详细计价说明");	
				startActivity(CommonProblemActivity.class, bundle);
			}  
		};  
		SpannableString spanableInfo = new SpannableString(str);  
		// str needs at least seven characters for a valid start. Example: a 20-character string
		// links positions 13 to 20.
		int start=str.length()-7;  
		int end=str.length();  
		spanableInfo.setSpan(new Clickable(l), start, end,   
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;    
	}    
	/**
	 * Adapts a View.OnClickListener to ClickableSpan by forwarding onClick. Clicks only arrive
	 * when the TextView uses LinkMovementMethod.
	 */
	class Clickable extends ClickableSpan implements View.OnClickListener {    
		private final View.OnClickListener mListener;    
		public Clickable(View.OnClickListener l) {   
			mListener = l;   
		}    
		public void onClick(View v) {    
			mListener.onClick(v);  
		}  
	}  

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code has its own handler. Every handler treats result code 1 as a request
		// to close this screen too.
		switch (requestCode) {
		case REQUEST_PASSENGER:
			handlePassengerResult(resultCode, data);
			break;
		case REQUEST_CAR_TYPE:
			handleCarTypeResult(resultCode, data);
			break;
		case REQUEST_START_ADDRESS:
			handleStartAddressResult(resultCode, data);
			break;
		case REQUEST_END_ADDRESS:
			handleEndAddressResult(resultCode, data);
			break;
		default:
			break;
		}
	};

	private void handlePassengerResult(int resultCode, Intent data){
		switch (resultCode) {
		// RESULT_OK is -1, so the value 1 below is a separate code. The sms value returned by the
		// picker replaces the default "user".
		case RESULT_OK:
			String name = data.getStringExtra("name");
			String tel = data.getStringExtra("tel");
			smsCode = data.getStringExtra("sms");
			orderInfoEntry.setSms(smsCode);
			tvPassengerName.setText(name);
			tvPassengerTel.setText("(" + tel + ")");

			orderInfoEntry.setPassenger_name(name);
			orderInfoEntry.setPassenger_phone(tel);

			break;
		case 1:
			finish();
			break;
		default:
			break;
		}
	};

	private void handleCarTypeResult(int resultCode, Intent data){
		switch (resultCode) {
		case RESULT_OK:
			// The picker returns a serialized PriceEntry. Its rank becomes the rent rate id, and
			// the price text is rebuilt with the same rules refreshView applies.
			carInfoPrice = (PriceEntry) data.getSerializableExtra("priceEntry");
			orderInfoEntry.setRent_rate_id(carInfoPrice.getRank());		
			tvVehicleType.setText(carInfoPrice.getRankName());
			if (productType == ProductType.SEND) {
				// SEND formats the to-airport fee and PICKUP formats the from-airport fee, unless
				// Shanghai prices are fetched instead.
				if ("sh".equals(orderInfoEntry.getCity())) {
					getShangHaiPrice();
				}else{
					tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send,carInfoPrice.getLowestToAirportFee(),
							carInfoPrice.getLowest_airport_time_length() / 3600,carInfoPrice.getLowest_airport_distance() / 1000)));
					tvDec.setMovementMethod(LinkMovementMethod.getInstance());
				}
			}else if (productType == ProductType.PICKUP) {

				if ("sh".equals(orderInfoEntry.getCity()) || "sh".equals(other_short_city)) {
					getShangHaiPrice();
				}else{
					tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send,carInfoPrice.getLowestAirportFee(),
							carInfoPrice.getLowest_airport_time_length() / 3600,carInfoPrice.getLowest_airport_distance() / 1000)));
					tvDec.setMovementMethod(LinkMovementMethod.getInstance());
				}	
			}
			// The ONCALL and RENT rank rule: "4" has three values with a link, "12" shows taxi
			// text without a link, and all other ranks use the luxury text with a link.
			if (productType == ProductType.ONCALL ||
					productType == ProductType.RENT) {
				if ("4".equals(carInfoPrice.getRank())) {
					// 计费方式说明
					tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc,carInfoPrice.getFeePerKilometer() / 100 ,
							carInfoPrice.getAmount() / 2,carInfoPrice.getLowestPrice())));
					tvDec.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					if (carInfoPrice.getRank().equals("12")) {
						// 计费方式说明
						tvDec.setText(getResources().getString(R.string.taxi_award,carInfoPrice.getLowestPrice()));
					} else {
						// 计费方式说明
						tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_luxury,carInfoPrice.getFeePerKilometer() / 100 ,
								carInfoPrice.getAmount() / 2)));
						tvDec.setMovementMethod(LinkMovementMethod.getInstance());
					}
				}
			}

			ZentafenApplication.getApplication().getOrderEntry()
			.setCarBrand(carInfoPrice.getRankName());

			break;
		case 1:
			finish();
			break;
		default:
			break;
		}
	};

	private void handleStartAddressResult(int resultCode, Intent data){
		switch (resultCode) {
		case RESULT_OK:
			// Missing coordinates default to 0. Both branches update the same two fields, and the
			// order always receives coordinates, address and sub-address.
			double lat = data.getDoubleExtra("lat", 0);
			double lng = data.getDoubleExtra("lng", 0);
			String address = data.getStringExtra("address");
			String sub_address = data.getStringExtra("sub_address");
			if (productType == ProductType.PICKUP) {
				tvAirportAddress.setText(address);
				etSubAddress.setText(sub_address);
			} else {
				tvAirportAddress.setText(address);
				etSubAddress.setText(sub_address);
			}

			orderInfoEntry.setStart_lat(lat);
			orderInfoEntry.setStart_lng(lng);
			orderInfoEntry.setFrom_pos(address);
			orderInfoEntry.setStart_address(sub_address);
			break;
		case 1:
			finish();
			break;
		default:
			break;
		}
	};

	private void handleEndAddressResult(int resultCode, Intent data){
		switch (resultCode) {
		case RESULT_OK:
			// The chosen address is stored as both end_address and to_pos.
			double end_lat = data.getDoubleExtra("lat", 0);
			double end_lng = data.getDoubleExtra("lng", 0);
			String end_address = data.getStringExtra("address");
			tvToAddress.setText(end_address);

			orderInfoEntry.setEnd_lat(end_lat);
			orderInfoEntry.setEnd_lng(end_lng);
			orderInfoEntry.setEnd_address(end_address);
			orderInfoEntry.setTo_pos(end_address);
			break;
		case 1:
			finish();
			break;
		default:
			break;
		}
	};
	/**
	 * 先获得用户账户信息，再获得代金券
	 */
	@Override
	public void onCommonSuccess(JSONObject obj) {
		
		// The first reply is the account. Its entries carry a six-character prefix (four
		// characters plus two spaces) that showDialog strips later. isShow turns false only after
		// the parse succeeds, so a failed parse never starts the coupon request.
		if(isShow){
			accoutList = new ArrayList<String>();
			try {			
				passengerInfoEntity = PassengerInfoEntity.parsePassengerInfo(obj);
				
				accoutList.add("个人帐户  " + passengerInfoEntity.getName());
				
				ArrayList<CorporatesEntity> corporates = passengerInfoEntity.getCorporates();

				tvSelectedAccout = (TextView) findViewById(R.id.et_selection_accout);
				tvSelectedAccout.setOnClickListener(this);

				// The account row appears only when corporate accounts exist. The personal account
				// name is preselected in either case.
				if (corporates != null && !corporates.isEmpty()) {
					RelativeLayout rela_accout = (RelativeLayout) findViewById(R.id.rela_accout);
					rela_accout.setVisibility(View.VISIBLE);
					rela_accout.setOnClickListener(this);
					for (CorporatesEntity corporate : corporates) {
						accoutList.add("企业帐户  " + corporate.getC_Name());
					}
				}
				ZentafenApplication.getApplication()
						.setCorporates(accoutList);
				String accout = passengerInfoEntity.getName();
				tvSelectedAccout.setText(accout);
				isShow = false;
				getCoupon();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			// The second reply is the coupon list. A non-empty list gets the no-coupon entry
			// first, so couponNames index 0 is that entry while couponList index 0 is the first
			// real coupon.
			try {
				couponList = CouponEntry.pareserJsonObject(obj);
				if(couponList.size() > 0){
					couponNames.add("不使用优惠券");
				}
				for(int i = 0,k = couponList.size();i < k;i++){
					couponNames.add(couponList.get(i).getName());
				}
				// When there are no coupons, couponNames stays empty and the coupon row is left
				// untouched.
				if (couponNames != null && !couponNames.isEmpty()) {
					ZentafenApplication.getApplication()
					.setCouponNames(couponNames);			
					relaLayout_coupon.setVisibility(View.VISIBLE);
					relaLayout_coupon.setOnClickListener(this);
					tvSelectedCoupon = (TextView) findViewById(R.id.btn_selection_coupon);
					// The first real coupon is preselected in the order and remembered in
					// conpon_id.
					conpon_id = couponList.get(0).getId();
					orderInfoEntry.setCoupon_id(couponList.get(0).getId());
					String coupon_name = couponList.get(0).getName();
					tvSelectedCoupon.setText(coupon_name);
					tvSelectedCoupon.setOnClickListener(this);
				}
				Logger.d(TAG, " ++ : " + obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCommonFail(String message) {
		// A failed account or coupon request is ignored, and no row changes.
		;
	}

	/**
	 * 发送订单
	 */
	private void creatOrder(){
		Map<String, Object> paraValue = new HashMap<String, Object>();
		paraValue = OrderComfirmInfoEntry.orderInformation();
		try {
			// The source parameter is the UMENG_CHANNEL manifest meta-data without its first
			// character, so "_store" becomes "store". Any failure here is only logged, and the
			// order is sent without source.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo( 
					getPackageName(), PackageManager.GET_META_DATA); 
			String msg=appInfo.metaData.getString("UMENG_CHANNEL"); 
			paraValue.put("source",  msg.substring(1,msg.length()));
			Logger.d(TAG, "UMENG_CHANNEL"+msg);
		} catch (Exception e) {
			Logger.d(TAG, e.toString());            
		} 
		CreatOrderPostService service = new CreatOrderPostService(this,this);		
		service.setRequestParams("http://open.ride.example/v1/order", paraValue);
		service.start();

	}

	/**
	 * Reads code and result from the reply. Example: a reply without a code field keeps code 0 and
	 * shows the failure toast. min_amount arrives as a string and is parsed to float.
	 */
	@Override
	public void onCreatOrderPostSuccess(JSONObject obj) {
		JSONObject tempJson = null;
		int code = 0 ;
		Logger.d(TAG, "   ========== onCreatOrderPostSuccess ============   "+ obj.toString());
		try {
			if (!obj.isNull("code")) {
				code = obj.getInt("code");
			}

			if (!obj.isNull("result")) {
				tempJson = obj.getJSONObject("result");
			}	
			if(tempJson != null){	
				order_id = tempJson.isNull("order_id") ? 0:tempJson.getLong("order_id");	
				ZentafenApplication.getApplication().getOrderEntry().setMinAmount(tempJson.isNull("min_amount") ? 0:Float.parseFloat(tempJson.getString("min_amount")));

			}	
			// 200 opens the finished screen with the order id and clears the shared order.
			// isClickable stays false, so this screen cannot send the same order again.
			if (code == 200) {	
				Bundle mBundle = new Bundle();
				mBundle.putLong("order_id", order_id);		
				startActivity(OrderFinished_Confirm_Activity.class, mBundle);

				orderInfoEntry.clear();
			} else if(code == 510 ){
				if(orderInfoEntry.getCorporate_id() <= 0){
					// Records in the static PayResultReceiver.STATE_FROM that the payment starts
					// from order confirmation, before the payment screen opens.
					PayResultReceiver.STATE_FROM = PayResultReceiver.FROM_ORDER_COMFIRM;
					super.startActivity(OrderPaymentActivity.class, null);
				}else{
					showDialog("账户余额不足，请更换账户");
					isClickable = true;
				}

			} else if (code != 499) {
				Toast.makeText(this, "sorry,订单创建失败", Toast.LENGTH_LONG).show();
				isClickable = true;
			} else {
				isClickable = true;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreatOrderPostFail(String message) {
		Toast.makeText(this, "sorry,订单创建失败", Toast.LENGTH_LONG).show();
		isClickable = true;
		Logger.d(TAG, "   ========== onCreatOrderPostFail ============   " + message);
	}

	/**
	 * 机场价格
	 */
	@Override
	public void onAirPortPriceSuccess(JSONObject obj) {
		// Both airport directions are read and converted to display units. Example: min_fee 15000
		// gives 150, time_length 5400 gives 1 hour through integer division, and distance 30000
		// gives 30 km.
		try {

			JSONObject from_airport = obj.getJSONObject("from_airport");
			sh_from_airport_price = from_airport.getLong("min_fee") / 100;
			sh_from_airport_hour = from_airport.getLong("time_length") / 3600;
			sh_from_airport_kilo = from_airport.getLong("distance") / 1000;
			
			JSONObject to_airport = obj.getJSONObject("to_airport");
			sh_to_airport_price = to_airport.getLong("min_fee") / 100;
			sh_to_airport_hour = to_airport.getLong("time_length") / 3600;
			sh_to_airport_kilo = to_airport.getLong("distance") / 1000;
			
			// Only SEND and PICKUP show these figures. SEND uses to_airport and PICKUP uses
			// from_airport, the same choice the balance check makes.
			if (productType == ProductType.SEND) {
				tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send,sh_to_airport_price,
						sh_to_airport_hour,sh_to_airport_kilo)));
				tvDec.setMovementMethod(LinkMovementMethod.getInstance());
			} else if (productType == ProductType.PICKUP) {
				tvDec.setText(getClickableSpan(getResources().getString(R.string.text_order_confirm_price_desc_send, sh_from_airport_price,
						sh_from_airport_hour,sh_from_airport_kilo)));
				tvDec.setMovementMethod(LinkMovementMethod.getInstance());
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed Shanghai price request leaves the sh_* fields and tvDec as they were.
	 */
	@Override
	public void onAirPortPriceFail(String message) {

	}		

	/**
	 * Finds the corporate account whose c_id matches the order and compares its balance with the
	 * minimum fee: the Shanghai or price-entry airport fee for PICKUP and SEND, and the lowest
	 * price otherwise. Example: a balance of 120 against 150 shows the dialog, while 150 or more
	 * opens the confirm panel. If no id matches, nothing happens.
	 */
	@Override
	public void onCommonSuccessAgain(JSONObject obj) {
		if( obj != null ) {
			Logger.d(TAG, "TAG" + obj.toString());
			mPassengerInfoEntity = PassengerInfoEntity.parsePassengerInfo(obj);
			for (int i = 0; i < mPassengerInfoEntity.getCorporates().size();i++ ){
				if (orderInfoEntry.getCorporate_id() == mPassengerInfoEntity.getCorporates().get(i).getC_id()) {
					Logger.d(TAG," 最低付款金额 " + carInfoPrice.getLowestPrice());
					Logger.d(TAG," 企业余额" + mPassengerInfoEntity.getCorporates().get(i).getC_amount());
					Logger.d(TAG," 企业id " + orderInfoEntry.getCorporate_id());
					if (productType == ProductType.PICKUP) {
						if("sh".equals(orderInfoEntry.getCity()) || "sh".equals(other_short_city)){
							if (mPassengerInfoEntity.getCorporates().get(i).getC_amount() < sh_from_airport_price) {
								showDialog("账户余额不足，请更换账户");
								isClickable = true;
							} else {
								Message ms = new Message();
								ms.what=1;
								mHandler.sendMessage(ms);
							}
						}else{
							if (mPassengerInfoEntity.getCorporates().get(i).getC_amount() < carInfoPrice.getLowestAirportFee()) {
								showDialog("账户余额不足，请更换账户");
								isClickable = true;
							} else {
								Message ms = new Message();
								ms.what=1;
								mHandler.sendMessage(ms);
							}
						}
					} else if (productType == ProductType.SEND) {
						if("sh".equals(orderInfoEntry.getCity()) || "sh".equals(other_short_city)){
							if (mPassengerInfoEntity.getCorporates().get(i).getC_amount() < sh_to_airport_price) {
								showDialog("账户余额不足，请更换账户");
								isClickable = true;
							} else {
								Message ms = new Message();
								ms.what=1;
								mHandler.sendMessage(ms);
							}
						}else{
							if (mPassengerInfoEntity.getCorporates().get(i).getC_amount() < carInfoPrice.getLowestToAirportFee()) {
								showDialog("账户余额不足，请更换账户");
								isClickable = true;
							} else {
								Message ms = new Message();
								ms.what=1;
								mHandler.sendMessage(ms);
							}
						}
					} else {
						if (mPassengerInfoEntity.getCorporates().get(i).getC_amount() < carInfoPrice.getLowestPrice()) {
							showDialog("账户余额不足，请更换账户");
							isClickable = true;
						} else {
							Message ms = new Message();
							ms.what=1;
							mHandler.sendMessage(ms);
						}									
					}
					break;
				}
			}
		}
	}

	/**
	 * A failed balance recheck is ignored, so the screen stays on the info panel.
	 */
	@Override
	public void onCommonFailAgain(String message) {

	}


	@Override
	protected Dialog onCreateDialog(int id) {
		// Both calendar arguments are now plus 1 hour 15 minutes. The managed dialog is built only
		// once, so this time is computed at its first show.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, 1);
		c.add(Calendar.MINUTE, 15);
		Dialog d = null;
		switch (id) {
		case DATETIMESELECTOR_ID:			
			d = new DateTimeSlider(this, mDateTimeSetListener, c, c, null);
			break;
		}
		return d;
	}


	private DateSlider.OnDateSetListener mDateTimeSetListener = new DateSlider.OnDateSetListener() {
		public void onDateSet(DateSlider v, Calendar date) {
			// Rounds the minutes down to a multiple of TimeLabeler.MINUTEINTERVAL; with an
			// interval of 15, 37 becomes 30. Confirm parses this text with DateUtil.getTTimeStemp,
			// so the format must stay compatible with it.
			final int minutes = (date.get(Calendar.MINUTE) / TimeLabeler.MINUTEINTERVAL)
			* TimeLabeler.MINUTEINTERVAL;

			tvAirportTime.setText(String.format("%tY-%tm-%td %tH:%02d", date,
					date, date, date, minutes));

		}
	};

	/**
	 * One chooser serves two lists. isAcount selects the account list, and otherwise the coupon
	 * list. The choice is written into the order and shown in text.
	 */
	public void showDialog(Context context, final TextView text,final ArrayList<String> data,final PassengerInfoEntity passengerInfoEntity, 
			final List<CouponEntry> couponList,final boolean isAcount) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(context, R.style.AlertDialogCustom));

		final String[] items = data.toArray(new String[data.size()]);

		if(isAcount){
			builder.setTitle("选择账户");
		}else{
			builder.setTitle("选择优惠券");
		}
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				
				if (isAcount) {

					// Drops the six-character account prefix, so "企业帐户  <name>" yields "<name>".
					String item = items[which].substring(6, items[which].length());
					// A corporate choice hides coupons and sets the corporate id, user id "0" and
					// coupon 0. Choosing the personal account restores the user id and the last
					// coupon, and shows the coupon row only when coupons exist.
					if (!item.equals(passengerInfoEntity.getName())) {
					
						relaLayout_coupon.setVisibility(View.GONE);
						ArrayList<CorporatesEntity> corporates = passengerInfoEntity.getCorporates();
						for (CorporatesEntity corporate : corporates) {
							if (item.equals(corporate.getC_Name())) {
								long index = corporate.getC_id();
								orderInfoEntry.setCorporate_id(index);	
								orderInfoEntry.setUser_id("0");
								orderInfoEntry.setCoupon_id(0);
								break;
							}
						}
					} else {
						if(couponList.size() > 0 ){
							relaLayout_coupon.setVisibility(View.VISIBLE);
						}				
						orderInfoEntry.setUser_id(ZentafenApplication.getApplication().getUserId_2());
						orderInfoEntry.setCoupon_id(conpon_id);
						orderInfoEntry.setCorporate_id(0);				
					}
					text.setText(item);

				}else{					
					// data.get(0) is the no-coupon entry, which sets coupon 0. Any other entry is
					// matched by name to its coupon id.
					if (!items[which].equals(data.get(0))) {
						for (CouponEntry couponEntry : couponList) {
							if (items[which].equals(couponEntry.getName())) {
								conpon_id = couponEntry.getId();			
								orderInfoEntry.setCoupon_id(couponEntry.getId());
								break;
							}
						} 
					} else {
						orderInfoEntry.setCoupon_id(0);
					}
					text.setText(items[which]);
				}
				
				dialog.dismiss();		
			}
		});
		builder.show();
	}

	/***
	 * 选择机场对话框
	 * 
	 * @param context
	 * @param cityIndex
	 * @param text
	 *            显示所选机场的控件
	 */
	public void showAirportDialog(Context context, int cityIndex,
			final TextView text) {
		// Rebuilds the static airport lists for cityIndex before the dialog reads airports.
		getAirportName(cityIndex);

		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(context, R.style.AlertDialogCustom));
		builder.setTitle("选择机场");
		builder.setItems(airports, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// The chosen airport goes into to_pos, or into from_pos for a pickup. For a pickup,
				// the start point is taken from the text view again on confirm.
				if (productType == ProductType.PICKUP) {
					orderInfoEntry.setFrom_pos(airports[which]);
				} else {
					orderInfoEntry.setTo_pos(airports[which]);
				}
				// For Shanghai the price depends on the airport, so a new airport triggers a new
				// price request.
				if("sh".equals(orderInfoEntry.getCity())){
					getShangHaiPrice();
				}
				text.setText(airports[which]);
				dialog.dismiss();
			}
		});
		builder.show();
	}



	/**
	 * Fills airportList, airportName and airports in the same order, so a dialog index maps
	 * straight to a name.
	 */
	private void getAirportName(int cityIndex) {
		List<CityModel> cityList = CommonUtil.getListCity();
		CityModel cityes = cityList.get(cityIndex);
		airportList = cityes.getListAirport();
		airportName = new ArrayList<String>();
		for (Airport air : airportList) {
			airportName.add(air.getName());
		}
		airports = airportName.toArray(new String[airportName.size()]);

	}
}
