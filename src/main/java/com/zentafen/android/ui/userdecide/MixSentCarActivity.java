/*
 * Lets the user pick one or more car ranks for a mixed dispatch order, shows each rank's fares for
 * the city, then creates the order and moves on to the driver-decision screen. onCreate runs
 * initData, initUI and initCheckBoxes in that order. initData reads the intent extras, copies the
 * passed OrderEntry into the shared OrderComfirmInfoEntry singleton and loads the city price list.
 * initUI needs the chosen rank's name for its title, and initCheckBoxes enables a checkbox for
 * each rank found in the price list. Submitting joins the checked ranks into a comma list, posts
 * the singleton's order parameters and branches on the response code. On success it asks for the
 * order's drivers, clears the singleton and hands the order id and wait times to
 * UserDecideMixSentActivity, finishing itself.
 */
package com.zentafen.android.ui.userdecide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.net.service.CreatOrderPostService;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.order.OrderPaymentActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the close and submit buttons and its own checked-change
 * listener for all four rank checkboxes, so onClick and onCheckedChanged dispatch on the view id.
 */
public class MixSentCarActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	private static final String TAG = MixSentCarActivity.class.getSimpleName();
	
	private Button btnSubmitSentCar;
	private Button btnCloseSentCar;
	
	/**
	 * Built by selectCarType at submit time as comma-separated rank ids, e.g. "1,3"; an empty
	 * string means no box is checked and no request is sent.
	 */
	private String carTypeIdStr = "";//已选车型
	/**
	 * First read from the intent extra, then replaced in initEntry by the order entry's car type
	 * id; initData maps it to carTypeNameStr and, when no PriceEntry was passed, uses it to find
	 * one in carRankList.
	 */
	private int carTypeId;
	private String cityName;
	/**
	 * Price entries for the city from CommonUtil; each entry's rank string decides which checkbox
	 * initCheckBoxes enables and fills.
	 */
	private List<PriceEntry> carRankList;
	/**
	 * Name shown in the title; stays 舒适 when carTypeId is outside 1 to 5.
	 */
	private String carTypeNameStr = "舒适"; //单车型类型
	/**
	 * Compared against SEND and PICKUP in initEntry, and its getValue() of 2, 3 or 4 picks which
	 * fares initCheckBoxes shows.
	 */
	private ProductType productType; //送 接 日租类型
	private String FlightNo;
	private String passenger_name;
	private String passenger_tel;
	/**
	 * Comes from the intent or, if absent there, from the rank lookup in initData; it is forwarded
	 * to OrderPaymentActivity on the 510 path.
	 */
	private PriceEntry carInfoPrice; //单车型
	private TextView textViewTitle;//title
	private TextView textView_title_down; //title_down

	private OrderEntry entry;
	protected Button mBtnNext;
	protected Button mBtnBack;
	protected TextView mTvTitle;
	private OrderComfirmInfoEntry orderInfoEntry;
	/**
	 * Service order id from the incoming entry; separate from order_id, which is filled from the
	 * create-order response.
	 */
	private long orderid;
	/**
	 * Driver-list JSON handed to the next screen; stays empty unless the driver request returns
	 * ret_code 200.
	 */
	private String strJson = "";

	/**
	 * Wait lengths from the driver response, set to zero when missing or non-positive, and passed
	 * on to the next screen.
	 */
	private long preparation;
	private long decision_response;

	private CheckBox checkboxShushi;
	private CheckBox checkboxShangwu;
	private CheckBox checkboxJingji;
	private CheckBox checkboxHaohua;
	
	private TextView checkboxShushi_price;
	private TextView checkboxShushi_price_km;
	private TextView checkboxShushi_price_time;
	
	private TextView checkboxShangwu_price;
	private TextView checkboxShangwu_price_km;
	private TextView checkboxShangwu_price_time;
	
	private TextView checkboxJingji_price;
	private TextView checkboxJingji_price_km;
	private TextView checkboxJingji_price_time;
	
	private TextView checkboxHaohua_price;
	private TextView checkboxHaohua_price_km;
	private TextView checkboxHaohua_price_time;

	/**
	 * Id of the order just created, set in the create callback and sent both to the driver request
	 * and to the next activity; it stays 0 if the response carries no result.
	 */
	long order_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init reads the data before building the UI, because initUI's title text needs
		// carTypeNameStr.
		init();
		// Records an analytics event each time this screen is created.
		CommonUtil.MobclickAgentEvent(this, "booking_hybrid_car");
	}

	public void init() {
		initData();
		initUI();
		initCheckBoxes();
	}

	public void initData() {
		Intent intent = getIntent();
		// getExtras() must be non-null here; the Integer cast of car_type_id unboxes, so a missing
		// extra throws a NullPointerException.
		cityName = intent.getExtras().getString("cityName");
		carInfoPrice = (PriceEntry)intent.getExtras().get("PriceEntry");
		productType = (ProductType)intent.getExtras().get("productType");
		carTypeId = (Integer)intent.getExtras().get("car_type_id");
		entry = (OrderEntry) intent.getExtras().getSerializable("key_order_entity");

		// initEntry runs before the name mapping below and overwrites carTypeId with the entry's
		// value, so the mapping and the price lookup use the entry's car type rather than the
		// intent extra.
		initEntry();
		
		Log.d(TAG, "---cityName="+cityName+",productType="+productType+",carTypeId="+carTypeId);
		// Maps rank 1 to 5 to a display name; for example an entry car type of 3 makes the title
		// read 豪华.
		if(carTypeId == 1) {
			carTypeNameStr = "经济";
		}else if(carTypeId == 2) {
			carTypeNameStr = "舒适";
		}else if (carTypeId == 3) {
			carTypeNameStr = "豪华";
		}else if (carTypeId == 4) {
			carTypeNameStr = "奢华";
		}else if (carTypeId == 5) {
			carTypeNameStr = "商务";
		}
		
		// With no city name, the price list stored under the "bj" key is used.
		if(cityName!=null){
			carRankList = CommonUtil.getPriceListByCity(cityName);
		} else{
			carRankList = CommonUtil.getPriceListByCity("bj");
		}
		// Searches only when no PriceEntry came in the intent; the first entry whose numeric rank
		// equals carTypeId wins, and a non-numeric rank makes Integer.parseInt throw
		// NumberFormatException.
		if(carRankList!=null && carInfoPrice==null){
			int len = carRankList.size();
			for(int i=0; i<len; i++) {
				Log.d(TAG, "---cityName=" + cityName + ",PriceEntry=" + i + ":" + (carRankList.get(i).toString()));
				if(carTypeId == Integer.parseInt(carRankList.get(i).getRank())) {
					carInfoPrice = carRankList.get(i);
					break;
				}
			}
		}
	}
	
	/**
	 * Copies the passed OrderEntry into the process-wide OrderComfirmInfoEntry singleton, which
	 * creatOrder later turns into request parameters; entry must be non-null. The passenger fields
	 * are read twice, and the second read at the end sets the fields that are used.
	 */
	public void initEntry(){
		orderInfoEntry = OrderComfirmInfoEntry.getinstance();
		orderid = entry.getServiceOrderId();	
		passenger_name = entry.getPassengerName();
		passenger_tel = entry.getPassengerPhone();
		carTypeId = entry.getCarTypeId();
		Log.d(TAG, "---entry.get()--productType="+productType);

		orderInfoEntry.setCorporate_id((long) entry.getCorporate_id());
		// Divides the expected start time by 1000, and the use length by 3,600,000, so a use
		// length of 7,200,000 becomes 2.
		orderInfoEntry.setThe_date(entry.getExpectStartTime() / 1000);
		orderInfoEntry.setTime_length(entry.getUseLength() / 3600 / 1000);
		orderInfoEntry.setFrom_pos(entry.getStartPosition());
		orderInfoEntry.setStart_address(entry.getStartAddress());
		orderInfoEntry.setStart_lat(entry.getExpectStarLatitude());
		orderInfoEntry.setStart_lng(entry.getExpectStarLongitude());
		orderInfoEntry.setEnd_lat(entry.getExpectArrive_latitude());
		orderInfoEntry.setMsg(entry.getMsg());
		orderInfoEntry.setEnd_lng(entry.getExpectArrive_longitude());
		passenger_name = entry.getPassengerName();
		passenger_tel = entry.getPassengerPhone();
		orderInfoEntry.setPassenger_name(passenger_name);
		orderInfoEntry.setPassenger_phone(passenger_tel);
		long coupon_id = entry.getCoupon_id();
		// Copies the coupon only when its id is positive; otherwise whatever the singleton already
		// holds is kept.
		if (coupon_id>0){
			orderInfoEntry.setCoupon_id(coupon_id);
			orderInfoEntry.setCoupon_name(entry.getCoupon_name());
		}
		orderInfoEntry.setCity(entry.getCity());

		// Copies the invoice fields only when invoice equals 1.
		if (entry.getInvoice() == 1){
			orderInfoEntry.setInvoice(1);
			orderInfoEntry.setReceipt_content(entry.getInvoice_content());
			orderInfoEntry.setReceipt_title(entry.getInvoice_title());
			orderInfoEntry.setPostcode(entry.getInvoice_code());
			orderInfoEntry.setAddress(entry.getInvoice_address());
		}

		// Every branch sets the destination; only PICKUP also sets the flight number, keeps it in
		// FlightNo, and sets from_pos and the_date again to the same values set above.
		if (productType == ProductType.SEND){
			orderInfoEntry.setTo_pos(entry.getEndPosition());
			orderInfoEntry.setEnd_address(entry.getEndAddress());
		}else if (productType == ProductType.PICKUP){
			orderInfoEntry.setTo_pos(entry.getEndPosition());
			orderInfoEntry.setEnd_address(entry.getEndAddress());
			orderInfoEntry.setFlight_number(entry.getFlightNumber());
			orderInfoEntry.setFrom_pos(entry.getStartPosition());

			orderInfoEntry.setThe_date(entry.getExpectStartTime()/ 1000);
			FlightNo = entry.getFlightNumber();
		}else {
			orderInfoEntry.setTo_pos(entry.getEndPosition());
			orderInfoEntry.setEnd_address(entry.getEndAddress());
		}

		// The request type comes from the entry's own product type, while the application-wide
		// order entry gets the productType from the intent.
		orderInfoEntry.setType(entry.getProductType().getProductType());
		ZentafenApplication.getApplication().getOrderEntry().setProductType(productType);
	}
	
	public void initUI() {
		// requestWindowFeature must be called before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mix_sent_car_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		
		btnCloseSentCar = (Button) findViewById(R.id.btn_mix_sentcar_close);
		btnSubmitSentCar = (Button) findViewById(R.id.btn_mix_sentcar_submit);
		btnCloseSentCar.setOnClickListener(this);
		btnSubmitSentCar.setOnClickListener(this);
		
		textViewTitle = (TextView)findViewById(R.id.mix_sentcar_textview_title);
		// Uses the carTypeNameStr set in initData, so initData must run first.
		textViewTitle.setText("此刻," + carTypeNameStr+"车型的师傅们正在忙碌");
	}
	
	/**
	 * Starts every rank checkbox unchecked, unclickable and with the disabled drawable, shows the
	 * placeholder 敬请期待 and hides the km and time labels. Then each price entry of rank 1, 2, 3 or
	 * 5 turns its box on and fills its labels. Rank 4 has no checkbox, so such an entry is
	 * skipped.
	 */
	public void initCheckBoxes() {
		checkboxShushi = (CheckBox)findViewById(R.id.mix_sentcar_checkbox_shushi);
		checkboxShangwu = (CheckBox)findViewById(R.id.mix_sentcar_checkbox_shangwu);
		checkboxJingji = (CheckBox)findViewById(R.id.mix_sentcar_checkbox_jingji);
		checkboxHaohua = (CheckBox)findViewById(R.id.mix_sentcar_checkbox_haohua);
		// Listeners are attached before the boxes are set. The setChecked(true) calls in the loop
		// below fire onCheckedChanged, but at that point at least one box is checked, so no dialog
		// appears.
		checkboxShushi.setOnCheckedChangeListener(this);
		checkboxShangwu.setOnCheckedChangeListener(this);
		checkboxJingji.setOnCheckedChangeListener(this);
		checkboxHaohua.setOnCheckedChangeListener(this);
		
		checkboxShushi.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_select_disable));
		checkboxShangwu.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_select_disable));
		checkboxJingji.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_select_disable));
		checkboxHaohua.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_select_disable));
		// Unclickable boxes ignore taps, so a rank with no price entry cannot be selected.
		checkboxJingji.setClickable(false);
		checkboxJingji.setChecked(false);
		checkboxShushi.setClickable(false);
		checkboxShushi.setChecked(false);
		checkboxHaohua.setClickable(false);
		checkboxHaohua.setChecked(false);
		checkboxShangwu.setClickable(false);
		checkboxShangwu.setChecked(false);
		
		checkboxShushi_price = (TextView)findViewById(R.id.mix_sentcar_checkbox_shushi_price);
		checkboxShushi_price_km = (TextView)findViewById(R.id.mix_sentcar_checkbox_shushi_price_km);
		checkboxShushi_price_time = (TextView)findViewById(R.id.mix_sentcar_checkbox_shushi_price_time);
		
		checkboxShangwu_price = (TextView)findViewById(R.id.mix_sentcar_checkbox_shangwu_price);
		checkboxShangwu_price_km = (TextView)findViewById(R.id.mix_sentcar_checkbox_shangwu_price_km);
		checkboxShangwu_price_time = (TextView)findViewById(R.id.mix_sentcar_checkbox_shangwu_price_time);
		
		checkboxJingji_price = (TextView)findViewById(R.id.mix_sentcar_checkbox_jingji_price);
		checkboxJingji_price_km = (TextView)findViewById(R.id.mix_sentcar_checkbox_jingji_price_km);
		checkboxJingji_price_time = (TextView)findViewById(R.id.mix_sentcar_checkbox_jingji_price_time);
		
		checkboxHaohua_price = (TextView)findViewById(R.id.mix_sentcar_checkbox_haohua_price);
		checkboxHaohua_price_km = (TextView)findViewById(R.id.mix_sentcar_checkbox_haohua_price_km);
		checkboxHaohua_price_time = (TextView)findViewById(R.id.mix_sentcar_checkbox_haohua_price_time);
		
		// Placeholder price text, replaced only for ranks present in the price list and only for
		// product values 2, 3 and 4.
		checkboxShushi_price.setText("敬请期待");
		checkboxShushi_price_km.setVisibility(View.INVISIBLE);
		checkboxShushi_price_time.setVisibility(View.INVISIBLE);

		checkboxShangwu_price.setText("敬请期待");
		checkboxShangwu_price_km.setVisibility(View.INVISIBLE);
		checkboxShangwu_price_time.setVisibility(View.INVISIBLE);

		checkboxJingji_price.setText("敬请期待");
		checkboxJingji_price_km.setVisibility(View.INVISIBLE);
		checkboxJingji_price_time.setVisibility(View.INVISIBLE);

		checkboxHaohua_price.setText("敬请期待");
		checkboxHaohua_price_km.setVisibility(View.INVISIBLE);
		checkboxHaohua_price_time.setVisibility(View.INVISIBLE);
		
		textView_title_down = (TextView)findViewById(R.id.mix_sentcar_textview_title_down);
		// With product value 4 the note line under the title is hidden; for 2 and 3 the loop fills
		// it.
		if(productType.getValue() == 4) {
			textView_title_down.setVisibility(View.INVISIBLE);
		}

		
		if(carRankList!=null){
			int len = carRankList.size();
			// Relative sizes passed to StringStyleUtil for the red number spans: 1.6 for the
			// price, 1 for the per-km and per-time parts.
			float textSizePrice = 1.6f;
			float textSizePriceKm = 1f;
			float textSizePriceTime = 1f;
			// One builder is reused for every label and cleared between labels, so each label gets
			// only its own pieces.
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			for(int i=0; i<len; i++) {
				PriceEntry entry = carRankList.get(i);
				String rank = entry.getRank();
				// Rank 1 drives the 经济 checkbox; ranks 2, 3 and 5 below repeat the same steps for
				// 舒适, 豪华 and 商务.
				if("1".equals(rank)) {
					checkboxJingji.setClickable(true);
					checkboxJingji.setChecked(true);
					checkboxJingji.setButtonDrawable(getResources().getDrawable(R.drawable.xml_checkbox_select));
					// The km and time labels are made visible for any product value, but their
					// text is set only for 2, 3 and 4.
					checkboxJingji_price_km.setVisibility(View.VISIBLE);
					checkboxJingji_price_time.setVisibility(View.VISIBLE);
					// Value 4 shows the lowest price, the per-km fee divided by 100 and the
					// per-granularity fee divided by 50, labelled per hour; for example a
					// feePerKilometer of 300 shows as 3 元/公里.
					if(productType.getValue() == 4) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestPrice()+"",textSizePrice,Color.RED));
						stringBuilder.append("元(最低消费)");
						checkboxJingji_price.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFeePerKilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxJingji_price_km.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append("+");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFee_per_granularity()/50+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/小时");
						checkboxJingji_price_time.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 2) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxJingji_price.setText(stringBuilder);
						stringBuilder.clear();

						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxJingji_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxJingji_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						// The note's hours are the time length divided by 3600 and its km are the
						// distance divided by 1000, so 7200 and 30000 give 2 小时 and 30 公里.
						stringBuilder.append(entry.getLowest_airport_time_length()/3600+"");
						stringBuilder.append("小时");
						stringBuilder.append(entry.getLowest_airport_distance()/1000+"");
						stringBuilder.append("公里");
						// textView_title_down is shared by all ranks, so the last matching entry
						// in carRankList decides the note.
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 3) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestToAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxJingji_price.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxJingji_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxJingji_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append(entry.getLowest_to_airport_time_length()/3600+"");
						stringBuilder.append("小时");
						stringBuilder.append(entry.getLowest_to_airport_distance()/1000+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}
				}else if("2".equals(rank)) {
					// Same steps as rank 1, applied to the 舒适 checkbox and its labels.
					checkboxShushi.setClickable(true);
					checkboxShushi.setChecked(true);
					checkboxShushi.setButtonDrawable(getResources().getDrawable(R.drawable.xml_checkbox_select));
					checkboxShushi_price_km.setVisibility(View.VISIBLE);
					checkboxShushi_price_time.setVisibility(View.VISIBLE);
					if(productType.getValue() == 4) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestPrice()+"",textSizePrice,Color.RED));
						stringBuilder.append("元(最低消费)");
						checkboxShushi_price.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFeePerKilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxShushi_price_km.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append("+");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFee_per_granularity()/50+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/小时");
						checkboxShushi_price_time.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 2) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxShushi_price.setText(stringBuilder);
						stringBuilder.clear();

						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxShushi_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxShushi_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append((entry.getLowest_airport_time_length()/3600)+"");
						stringBuilder.append("小时");
						stringBuilder.append((entry.getLowest_airport_distance()/1000)+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 3) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestToAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxShushi_price.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxShushi_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxShushi_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append((entry.getLowest_to_airport_time_length()/3600)+"");
						stringBuilder.append("小时");
						stringBuilder.append((entry.getLowest_to_airport_distance()/1000)+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}
				}else if("3".equals(rank)) {
					// Same steps as rank 1, applied to the 豪华 checkbox and its labels.
					checkboxHaohua.setClickable(true);
					checkboxHaohua.setChecked(true);
					checkboxHaohua.setButtonDrawable(getResources().getDrawable(R.drawable.xml_checkbox_select));
					checkboxHaohua_price_km.setVisibility(View.VISIBLE);
					checkboxHaohua_price_time.setVisibility(View.VISIBLE);
					if(productType.getValue() == 4) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestPrice()+"",textSizePrice,Color.RED));
						stringBuilder.append("元(最低消费)");
						checkboxHaohua_price.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFeePerKilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxHaohua_price_km.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append("+");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFee_per_granularity()/50+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/小时");
						checkboxHaohua_price_time.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 2) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxHaohua_price.setText(stringBuilder);
						stringBuilder.clear();

						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxHaohua_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxHaohua_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append((entry.getLowest_airport_time_length()/3600)+"");
						stringBuilder.append("小时");
						stringBuilder.append((entry.getLowest_airport_distance()/1000)+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 3) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestToAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxHaohua_price.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxHaohua_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxHaohua_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append((entry.getLowest_to_airport_time_length()/3600)+"");
						stringBuilder.append("小时");
						stringBuilder.append((entry.getLowest_to_airport_distance()/1000)+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}
				}else if("5".equals(rank)) {
					// Same steps as rank 1, applied to the 商务 checkbox and its labels.
					checkboxShangwu.setClickable(true);
					checkboxShangwu.setChecked(true);
					checkboxShangwu.setButtonDrawable(getResources().getDrawable(R.drawable.xml_checkbox_select));
					checkboxShangwu_price_km.setVisibility(View.VISIBLE);
					checkboxShangwu_price_time.setVisibility(View.VISIBLE);
					if(productType.getValue() == 4) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestPrice()+"",textSizePrice,Color.RED));
						stringBuilder.append("元(最低消费)");
						checkboxShangwu_price.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFeePerKilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxShangwu_price_km.setText(stringBuilder);
						stringBuilder.clear();
						stringBuilder.append("+");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFee_per_granularity()/50+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/小时");
						checkboxShangwu_price_time.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 2) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxShangwu_price.setText(stringBuilder);
						stringBuilder.clear();

						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxShangwu_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxShangwu_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append(entry.getLowest_airport_time_length()/3600+"");
						stringBuilder.append("小时");
						stringBuilder.append(entry.getLowest_airport_distance()/1000+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}else if(productType.getValue() == 3) {
						stringBuilder.clear();
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getLowestToAirportFee()+"",textSizePrice,Color.RED));
						stringBuilder.append("元");
						checkboxShangwu_price.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超公里:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_kilometer()/100+"",textSizePriceKm,Color.RED));
						stringBuilder.append("元/公里");
						checkboxShangwu_price_km.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("超时间:");
						stringBuilder.append(StringStyleUtil.getSpannableString(entry.getFd_fee_per_hour()/200+"",textSizePriceTime,Color.RED));
						stringBuilder.append("元/半小时");
						checkboxShangwu_price_time.setText(stringBuilder);
						stringBuilder.clear();
						
						stringBuilder.append("说明:以上车型包含");
						stringBuilder.append(entry.getLowest_to_airport_time_length()/3600+"");
						stringBuilder.append("小时");
						stringBuilder.append(entry.getLowest_to_airport_distance()/1000+"");
						stringBuilder.append("公里");
						textView_title_down.setText(stringBuilder);
						stringBuilder.clear();
					}
				}
			}
		}
		
		
	}

	@Override
	public void onClick(View v) {
		// Both buttons record an analytics event before acting.
		switch (v.getId()) {
		case R.id.btn_mix_sentcar_close:
			CommonUtil.MobclickAgentEvent(this, "booking_hybrid_car_close");
			closeMixSentCar();
			break;
		case R.id.btn_mix_sentcar_submit:
			CommonUtil.MobclickAgentEvent(this, "booking_hybrid_car_commit");
			submitMixSentCar();
			break;
		default:
			break;
		}
	}

	/**
	 * Asks for confirmation before leaving. The dialog is not cancelable, so the user must press
	 * 确定 or 取消, and 取消 only closes it.
	 */
	public void closeMixSentCar() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("消息提示");
        builder.setMessage("您确定退出继续选车？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent();
                // markWhereComeFrom picks the key extra for HomeActivity: 1 gives selectCar, 2
                // gives xingchengka, and any other value opens it with no extra; this activity
                // then finishes.
                if(ZentafenApplication.getApplication().getMarkWhereComeFrom() == 1){
                    it.setClass(MixSentCarActivity.this, HomeActivity.class);
                    it.putExtra("key", "selectCar");
                }else if(ZentafenApplication.getApplication().getMarkWhereComeFrom() == 2){
                    it.setClass(MixSentCarActivity.this, HomeActivity.class);
                    it.putExtra("key", "xingchengka");
                }else{
                	it.setClass(MixSentCarActivity.this, HomeActivity.class);
                }
                startActivity(it);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCancelable(false);
        builder.show();
	}
	
	/**
	 * Shows the progress dialog and disables submit before the request is built, so taps are
	 * ignored until showDialog or the empty-selection path enables it again.
	 */
	public void submitMixSentCar() {
		//提交订单
		OtherZentafenProgress.showProgress(this,"订单提交中...");
		btnSubmitSentCar.setEnabled(false);
		creatOrder();
	}

	/**
	 * Enables submit again so the user can retry, then shows msg with a button that only
	 * dismisses.
	 */
	private void showDialog(String msg, boolean flag) {
		btnSubmitSentCar.setEnabled(true);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("信息提示");
		dialog.setMessage(msg);
		dialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
	
	private void creatOrder() {
		// selectCarType returns an empty string when no box is checked; that case skips the
		// request, closes the progress and enables submit again.
		carTypeIdStr = selectCarType();
		Log.d(TAG, "---carTypeIdStr="+carTypeIdStr);
		if(!"".equals(carTypeIdStr)) {
			OrderComfirmInfoEntry.getinstance().setRent_rate_id(carTypeIdStr);
			Log.d(TAG, "---getCarTypes()="+OrderComfirmInfoEntry.getinstance().getRent_rate_id());
			// A positive coupon id saved in the SAVE_COUNPON_ID preferences overrides the one
			// copied in initEntry; 0, the default when absent, leaves the singleton's coupon as it
			// is.
			SharedPreferences cpreferences = ZentafenApplication.getApplication().getSharedPreferences("SAVE_COUNPON_ID", Context.MODE_PRIVATE);
		    long coupon_id = cpreferences.getLong("SAVE_COUNPON_ID", 0);
		    Logger.d(TAG, "---=aaaaa : " + coupon_id);
		    if (coupon_id>0) {
				Logger.d(TAG, "---=bbb : " + coupon_id);
				OrderComfirmInfoEntry.getinstance().setCoupon_id(coupon_id);
			}
		    Logger.d(TAG, "---=cccc : " + coupon_id);
			Map<String, Object> params = new HashMap<String, Object>();
			// The map from orderInformation replaces the fresh HashMap, and the manual-dispatch
			// flag is added on top of it.
			params = OrderComfirmInfoEntry.orderInformation();
			params.put("is_need_manual_dispatch", 1);
			Log.d(TAG, "---entry.getProduct()="+entry.getProductType()+"----getType()="+OrderComfirmInfoEntry.getinstance().getType());
			try{
				// The source parameter is the UMENG_CHANNEL meta-data value without its first
				// character, e.g. "xabc" gives "abc". Any failure, such as missing meta-data or a
				// null or empty value, is logged, and the order goes out without source.
				ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
				String msg=appInfo.metaData.getString("UMENG_CHANNEL");

				params.put("source",msg.substring(1, msg.length()));
			}catch(Exception e){
				Logger.d(TAG, e.toString());
			}
			CreatOrderPostService mPostService = new CreatOrderPostService(this,new CreatOrderPostService.CreatOrderPostCallback() {
				@Override
				public void onCreatOrderPostSuccess(JSONObject obj) {
					Logger.d(TAG, "   ========== onCreatOrderPostSuccess ============   " + obj.toString());
					try{
						OtherZentafenProgress.closeProgress();
						// A missing code reads as 0 and falls to the generic error dialog.
						// order_id and min_amount are stored before branching so the 510 path can
						// pass them on.
						int code = obj.isNull("code")?0:obj.getInt("code");
						String msg = obj.isNull("msg")?"":obj.getString("msg");
						JSONObject tempJson = obj.isNull("result") ? null : obj.getJSONObject("result");
						if(tempJson!=null){
							order_id  = tempJson.isNull("order_id") ? 0 : tempJson.getLong("order_id");
							// min_amount is read as a string and parsed; an unparsable value
							// throws into the catch below, which only prints the stack, leaving
							// the progress closed and submit disabled.
							ZentafenApplication.getApplication().getOrderEntry().setMinAmount(tempJson.isNull("min_amount") ? 0 : Float.parseFloat(tempJson.getString("min_amount")));
						}
						// On 200 and on the personal 510 path submit stays disabled, because
						// showDialog, which enables it, is not called.
						if(code == 200) {
							startActivityToUserDecide();
						}else if(code == 510){//余额不足
							// A corporate id of 0 or less sends the user to OrderPaymentActivity
							// with the new order's id, city, rate ids, product type, price entry
							// and min amount, and sets the recharge mark on the application;
							// corporate orders get a dialog instead.
							if(OrderComfirmInfoEntry.getinstance().getCorporate_id() <= 0){
								Log.d(TAG, "----510余额不足carInfoPrice="+carInfoPrice);
								Intent it = new Intent(MixSentCarActivity.this,OrderPaymentActivity.class);
								it.putExtra("order_id", order_id);
								it.putExtra("city", OrderComfirmInfoEntry.getinstance().getCity());
								it.putExtra("rent_rate_id", OrderComfirmInfoEntry.getinstance().getRent_rate_id());
								it.putExtra("productType", productType);
								it.putExtra("PriceEntry", carInfoPrice);
								it.putExtra("min_amount", ZentafenApplication.getApplication().getOrderEntry().getMinAmount());
								startActivity(it);
								ZentafenApplication.getApplication().setMarkIsHunpaiRecharge(true);
							}else{
								showDialog("企业账户余额不足，请重新选择车型后下单", true);
							}
							
						}else if(code == 504){//账户信息异常
							showDialog(getResources().getString(R.string.account_tip), false);
						}else if(code == 500){
							showDialog("您选择的优惠券已经使用或过期", true);
						}else if(code == 505){
							// Code 505 also removes the coupon from the singleton before showing
							// the server's msg, unless the preferences hold a positive coupon id,
							// which creatOrder applies again on retry.
							OrderComfirmInfoEntry.getinstance().setCoupon_id(0);
							showDialog(msg, true);
						}else if(code == 506){
							showDialog("您选择的城市和服务地点不一致", true);
						}else{
							showDialog("您的订单信息有异常，请仔细核对", true); 
						}
					}catch (Exception e)  {
						e.printStackTrace();
					}
				}
				@Override
				public void onCreatOrderPostFail(String message) {

					// On a failed request the progress is closed and showDialog enables submit
					// again.
					OtherZentafenProgress.closeProgress();
					showDialog("创建订单失败："+message, false);
					Logger.d(TAG, "   ========== onCreatOrderPostFail ============   " + message);
				}
			});
			// start sends the request, and the outcome arrives in one of the two callbacks above.
			mPostService.setRequestParams("https://open.carservice.example/v1/order", params);
			mPostService.start();
		}else {
			OtherZentafenProgress.closeProgress();
			btnSubmitSentCar.setEnabled(true);
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("消息提示");
			dialog.setMessage("请至少选择一种车型.");
			dialog.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}
	

    /**
     * Shows a dialog that cannot be cancelled. Its confirm button shows progress, starts the
     * driver request and then clears the singleton; the driver request reads only order_id, so
     * clearing does not affect it.
     */
    public void startActivityToUserDecide(){
		AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        builder.setTitle("消息提示");
		builder.setMessage("订单创建成功，马上为您派车");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
			public void onClick(DialogInterface dialog, int which) {
            	OtherZentafenProgress.showProgress(MixSentCarActivity.this,"数据加载");
            	getHunpaiAcceptOrderDriver();
				OrderComfirmInfoEntry.getinstance().clear();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}
	
	/**
	 * Collects the checked ranks in the fixed order 1, 2, 3, 5 and joins them with commas; with 经济
	 * and 豪华 checked the result is "1,3", and with none checked it is "".
	 */
	public String selectCarType() {
		ArrayList<String> carTypes = new ArrayList<String>();
		if(checkboxJingji.isChecked()) {
			carTypes.add("1");
		}
		if(checkboxShushi.isChecked()) {
			carTypes.add("2");
		}
		if(checkboxHaohua.isChecked()) {
			carTypes.add("3");
		}
		if(checkboxShangwu.isChecked()) {
			carTypes.add("5");
		}
		
		String carTypeStr = "";
		if(carTypes!=null && carTypes.size()>0) {
			for(int i=0; i<carTypes.size(); i++) {
				carTypeStr += carTypes.get(i);
				if(i!=(carTypes.size() - 1)) {
					carTypeStr += ",";
				}
			}
		} else {
			return carTypeStr;
		}
		Logger.e(TAG, "car type:" + carTypeStr);
		return carTypeStr;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and does nothing, so the screen is left only through the close dialog
        // or the order flow; other keys return false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


	/**
	 * 拼派获取司机列表
	 */
	private void getHunpaiAcceptOrderDriver(){
		// Asks for the drivers of the created order. Both success and failure close the progress
		// and open the next screen, except a JSON error while parsing, which stops here.
		Map<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("order_id", order_id);
		CommService mCommService = new CommService(this,
				new CommService.CommCallback() {
					@Override
					public void onCommSuccess(JSONObject obj) {
						Logger.d(TAG,"---obj_shizu=" + obj.toString());
						OtherZentafenProgress.closeProgress();
						try{
							// result holds a JSON string that is parsed a second time.
							JSONObject data = new JSONObject(obj.getString("result"));
							int ret_code = data.isNull("ret_code") ? 0 : data.getInt("ret_code");
							long wait_driver_time_length = data.isNull("wait_driver_time_length") ? 0 : data.getLong("wait_driver_time_length");
							long wait_user_time_length = data.isNull("wait_user_time_length") ? 0 : data.getLong("wait_user_time_length");

							Log.d("","----obj=" + data + "，ret_code=" + ret_code);

							// Only ret_code 200 updates the wait times and strJson; any other code
							// forwards what they already hold, which is initially 0 and "".
							if (ret_code != 449 && ret_code == 200){
								// Non-positive wait lengths become 0, for example -5 gives 0 and
								// 30 stays 30.
								if (wait_driver_time_length <= 0){ //等待司机的准备时间长
									preparation = 0;
								}else{
									preparation = wait_driver_time_length; //备单准备时间
								}
								if (wait_user_time_length <= 0){
									decision_response = 0;
								}else{
									decision_response = wait_user_time_length;
								}

								strJson = data.toString();
							}

							intentHunpaiNextActivity(strJson);

						}catch (JSONException e){
							e.printStackTrace();
						}
					}
					@Override
					public void onCommFail(String message) {
						OtherZentafenProgress.closeProgress();
						// On failure the next screen still opens, with an empty driver list.
						intentHunpaiNextActivity(""); //请求车队信息出错时进入下一个页面，补救措施
					}
				});
		mCommService.setRequestParams("https://open.carservice.example/order/driver", requestParams);
		mCommService.start();
	}

	/**
	 * 进入混拍下一个页面
	 */
	private void intentHunpaiNextActivity(String JsonStr){
		// Passes order_id, the two wait times and the driver JSON to UserDecideMixSentActivity,
		// then finishes this activity so it is removed from the back stack.
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		it.setClass(MixSentCarActivity.this, UserDecideMixSentActivity.class);
		bundle.putLong("order_id",order_id);
		bundle.putLong("preparation",preparation);
		bundle.putLong("decision_response", decision_response);
		bundle.putString("key_driver_list", JsonStr);
		it.putExtras(bundle);
		startActivity(it);

		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(MixSentCarActivity.this);
		dialog.setTitle("消息提示");
		dialog.setMessage("请至少选择一种车型.");
		dialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		switch(buttonView.getId()) {
			case R.id.mix_sentcar_checkbox_shushi:
				if(!isLastSelectedCheckBox()) {
					dialog.show();
					checkboxShushi.setChecked(true);
				}
				break;
			case R.id.mix_sentcar_checkbox_shangwu:
				if(!isLastSelectedCheckBox()) {
					dialog.show();
					checkboxShangwu.setChecked(true);
				}
				break;
			case R.id.mix_sentcar_checkbox_jingji:
				if(!isLastSelectedCheckBox()) {
					dialog.show();
					checkboxJingji.setChecked(true);
				}
				break;
			case R.id.mix_sentcar_checkbox_haohua:
				if(!isLastSelectedCheckBox()) {
					dialog.show();
					checkboxHaohua.setChecked(true);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Returns true when one or more of the four boxes are checked, and false only when none are.
	 */
	private boolean isLastSelectedCheckBox() {
        int mark = 0;
        if(checkboxShushi.isChecked()) {
            mark++;
        }
        if(checkboxShangwu.isChecked()) {
            mark++;
        }
        if(checkboxJingji.isChecked()) {
            mark++;
        }
        if(checkboxHaohua.isChecked()) {
            mark++;
        }
        return mark>0;
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking, paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
