/*
 * Collects the pick-up time, pick-up address with an optional supplement, and destination airport
 * for an order, storing them in the shared OrderComfirmInfoEntry singleton. onCreate sets a start
 * position from the last known device location when the chosen city matches the located city,
 * otherwise from that city's centre, and this position seeds the address picker. onClick routes
 * each row to a time slider dialog, an address picker started for a result, a supplement editor or
 * an airport picker. Results return through onActivityResult, the slider listener and onResume.
 * The next button checks time, address and airport in that order, fills in the airport's
 * coordinates, then opens login when no token is stored, or loads passenger details and opens the
 * order data screen.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.javadocmd.simplelatlng.LatLng;
import com.javadocmd.simplelatlng.LatLngChinaTool;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.ui.selectcar.GetUpAddressActivity;
import com.zentafen.android.ui.view.DataLayout;
import com.zentafen.android.ui.view.TitleLayout;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.DialogPickerUtils;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.widgets.DateSlider.DateSlider;
import com.zentafen.android.widgets.DateSlider.DateTimeSlider;
import com.zentafen.android.widgets.DateSlider.labeler.TimeLabeler;
import com.zentafen.util.location.LocationAPI;
import com.zentafen.util.location.ZentafenLocation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UseTimeOtherActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleLayout titleLayout_time;
	private DataLayout dataLayout_time;
	
	private TitleLayout titleLayout_address;
	private DataLayout dataLayout_address_start;
	private DataLayout dataLayout_address_replenish;
	private DataLayout dataLayout_address_end;

	/**
	 * View ids given to the clickable rows in init and matched again in onClick; they must stay
	 * different from each other and from the navigation button ids.
	 */
	private final int VIEW_ID_LAYOUT_TIME = 1000;
	
	private final int VIEW_ID_LAYOUT_ADDRESS_START = 1002;
	private final int VIEW_ID_LAYOUT_ADDRESS_REPLENISH = 1003;
	private final int VIEW_ID_LAYOUT_ADDRESS_END = 1004;
	
	private String pickAddress;
	
	/**
	 * Request code used only for the pick-up address picker; onActivityResult ignores results for
	 * any other code.
	 */
	private static final int request = 888888;
	
	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog to build the date-time slider.
	 */
	private static final int DATETIMESELECTOR_ID = 1;
	
	/**
	 * Start position for the order. onCreate fills it from location or the city centre, a picker
	 * result replaces it, and a value of 0 in either field counts as unset.
	 */
	private double lat, lng;
	private String cityName;
	private int cityIndex;
	private static final String TAG = "UseTimeOtherActivity";
	
	/**
	 * Car type id from the launching intent, defaulting to -1. It is passed on unchanged to the
	 * login and order data screens.
	 */
	private long carTypeId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// is set afterwards; the base class's title views are then available to initView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_journey);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		initTitle();
		
		init();
		Intent intent = getIntent();
		//decide the lat,lng within the positioning city;else within the current
		cityIndex = intent.getExtras().getInt("cityIndex");
		cityName = intent.getExtras().getString("cityName");
		carTypeId = intent.getExtras().getLong("car_type_id", -1);
		
		
		Logger.d(TAG, "UseTimeOtherActivity : 城市名：" + cityName
				+ "carTypeId : " + carTypeId);
		
		// When the application has no located city yet, a fixed default city name is compared
		// against instead.
		String localCity = ZentafenApplication.getApplication().getLat_city() == null ?
				"北京" : ZentafenApplication.getApplication().getLat_city();
		
		// Only the located city uses the device position; for any other city lat and lng keep
		// their default 0, so the city centre is used below.
		if(cityName.equals(localCity)){
			try {
				ZentafenLocation location = LocationAPI.getLastKnownLocation();
				double lat_ready = location.getLatitude();
				double lng_ready = location.getLongitude();
				String type = location.getCoordinateSystem();
				LatLng latlng = new LatLng(lat_ready, lng_ready);
				// The location is converted from its reported coordinate system so that every
				// start position shares one system. A type other than the two checked here is
				// stored as reported.
				if(type.equals("baidu")){
					latlng = LatLngChinaTool.Baidu2Mars(latlng);
				} else if(type.equals("world")){
					latlng = LatLngChinaTool.World2Mars(latlng);
				}
				lat = latlng.getLatitude();
				lng = latlng.getLongitude();
				OrderComfirmInfoEntry.getinstance().setStart_lat(lat);
				OrderComfirmInfoEntry.getinstance().setStart_lng(lng);
			} catch (Exception e) {
				lat = 0;
				lng = 0;
			} 
		}
		
		// Falls back to the city centre whenever either coordinate is still exactly 0.
		if(lat == 0 || lng == 0){
			getCityCenter();
		}
	}

	/**
	 * Uses the center of the selected city as the start position.
	 */
	private void getCityCenter(){
		// Linear search by exact name, stopping at the first match. If no city matches, lat and
		// lng stay as they were and the shared entry is not written.
		List<CityModel> cityList = CommonUtil.getListCity();
		for (CityModel cityes : cityList) {
			if (!cityName.equals(cityes.getName())){
				continue;
			}
			lat = cityes.getPosition().getLat();
			lng = cityes.getPosition().getLng();
			OrderComfirmInfoEntry.getinstance().setStart_lat(lat);
			OrderComfirmInfoEntry.getinstance().setStart_lng(lng);
			break;
		}
	}
	
	private void init() {

		titleLayout_time = (TitleLayout) findViewById(R.id.userTime_main_title_time_send);
    	titleLayout_time.setTitleInfo("时间信息");
    	
		dataLayout_time = (DataLayout) findViewById(R.id.userTime_main_data_time_send);
		// Each row is made clickable with this activity as listener and given its fixed id, so
		// onClick can tell the rows apart through v.getId.
		dataLayout_time.setOnClickListenerMasterView(this, true);
		dataLayout_time.setIdMasterView(VIEW_ID_LAYOUT_TIME);
		dataLayout_time.setLeftDataInfo("用车时间");
		dataLayout_time.setBackgroundLeft(0);
		dataLayout_time.setRightDataInfo("请选择用车时间", 0, R.color.gray, false);
		
		
		titleLayout_address = (TitleLayout) findViewById(R.id.userTime_main_title_address_send);
		titleLayout_address.setTitleInfo("地点信息");
		
		dataLayout_address_start = (DataLayout) findViewById(R.id.userTime_main_data_address_start_send);
		dataLayout_address_start.setOnClickListenerMasterView(this, true);
		dataLayout_address_start.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_START);
		dataLayout_address_start.setLeftDataInfo("上车地点");
		dataLayout_address_start.setBackgroundLeft(0);
		dataLayout_address_start.setRightDataInfo("请选择上车地点", 0, R.color.gray, false);
		
		
		dataLayout_address_replenish = (DataLayout) findViewById(R.id.userTime_main_data_address_replenish_send);
		dataLayout_address_replenish.setOnClickListenerMasterView(this, true);
		dataLayout_address_replenish.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_REPLENISH);
		dataLayout_address_replenish.setLeftDataInfo("地点补充");
		dataLayout_address_replenish.setBackgroundLeft(0);
		dataLayout_address_replenish.setRightDataInfo("让司机更容易找到您", 0, R.color.gray, false);
		
		
		dataLayout_address_end = (DataLayout) findViewById(R.id.userTime_main_data_address_end_send);
		dataLayout_address_end.setOnClickListenerMasterView(this, true);
		dataLayout_address_end.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_END);
		dataLayout_address_end.setLeftDataInfo("送往机场");
		dataLayout_address_end.setBackgroundLeft(0);
		dataLayout_address_end.setRightDataInfo("请选择送往机场", 0, R.color.gray, false);
	}
	
	@Override 
	protected void onResume(){
		// Runs on every return to this screen. The supplement editor is started without a result,
		// so this reads the supplement back from the shared entry. An empty or blank value
		// restores the grey hint.
		if(dataLayout_address_replenish!=null){
			if(OrderComfirmInfoEntry.getinstance().getStart_address().trim().equals("")){
				dataLayout_address_replenish.setRightDataInfo("让司机更容易找到您", 0, R.color.gray, false);
			}
			else{
				dataLayout_address_replenish.setRightDataInfo(OrderComfirmInfoEntry.getinstance().getStart_address(), 0, R.color.black, true);
			}
		}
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
		// Both navigation buttons share this listener; onClick handles them through their layout
		// ids nav_back and nav_next.
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnBack.setText(" 取消 ");
		mBtnBack.setOnClickListener(this);
		
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText("下一步");
		mBtnNext.setOnClickListener(this);
		mTvTitle.setText("用车信息");
	}
	
	@Override
	public void onClick(View v) {
		// Built on each click but filled and used only in the nav_next case.
		Bundle mbundle = new Bundle();
		switch (v.getId()) {
		case VIEW_ID_LAYOUT_TIME:
			showDialog(DATETIMESELECTOR_ID);
			break;
		case VIEW_ID_LAYOUT_ADDRESS_START:
			//上车地点
			Intent it_start = new Intent(UseTimeOtherActivity.this, GetUpAddressActivity.class);
			it_start.putExtra("lat", lat);
			it_start.putExtra("lng", lng);
			it_start.putExtra("cityName", cityName);
			it_start.putExtra("title", "上车地点");
			// The picker answers through onActivityResult with this request code and is given the
			// current start position and city to begin from.
			startActivityForResult(it_start, request);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			break;
		case VIEW_ID_LAYOUT_ADDRESS_REPLENISH:
			Intent it_data = new Intent();
			 it_data.putExtra("title", "地点补充");
			 it_data.putExtra("info", OrderComfirmInfoEntry.getinstance().getStart_address());
			 it_data.setClass(UseTimeOtherActivity.this, ModifyDataActivity.class);
			 startActivity(it_data);
			break;
		case VIEW_ID_LAYOUT_ADDRESS_END:
			
			// The airport picker is given the city index, so its choices come from that city's
			// airport list. The returned name is written into the row at once.
			String airportNameStr = DialogPickerUtils.showAirportDialog(UseTimeOtherActivity.this, cityIndex, dataLayout_address_end.tv_other,true,null);
			dataLayout_address_end.setRightDataInfo(airportNameStr, 0, R.color.black, false);
			dataLayout_address_end.tv_other.setPadding(70, 0, 0, 0);
			
			break;
		case R.id.nav_back :
			// Cancelling clears the supplement, the airport and its coordinates in the shared
			// entry. The start position, pick-up address and time are kept.
			OrderComfirmInfoEntry.getinstance().setStart_address("");
			OrderComfirmInfoEntry.getinstance().setTo_pos("");
			OrderComfirmInfoEntry.getinstance().setEnd_lat(0.0);
			OrderComfirmInfoEntry.getinstance().setEnd_lng(0.0);
			finish();
			break;
		case R.id.nav_next:
			
			mbundle.putInt("cityIndex", cityIndex);
			mbundle.putString("cityName", cityName);
			
			// A time of 0 or less means no time has been chosen yet. The slider listener stores a
			// positive value.
			long time = OrderComfirmInfoEntry.getinstance().getThe_date();
			String start_address;
			String to_pos;
			//时间未选择
			if ("".equals(time) || time <= 0) {
				showDialog("请选择用车时间");
			} else {
				start_address = (OrderComfirmInfoEntry.getinstance().getFrom_pos()==null) ? "" : OrderComfirmInfoEntry.getinstance().getFrom_pos().toString().trim();
				
				if ("".equals(start_address)) {
					showDialog("请选择上车地点");
				} else {
					to_pos = OrderComfirmInfoEntry.getinstance().getTo_pos().toString().trim();
					if("".equals(to_pos)){
						showDialog("机场不能为空");
					}else{
						//获取选中机场的经纬度
						List<CityModel> cityList = CommonUtil.getListCity();
						// Airport coordinates are looked up by exact name in the current city's
						// list. If no name matches, the end coordinates keep their previous
						// values.
						List<Airport> airportList = (cityList.get(cityIndex)).getListAirport();
						for (Airport airport : airportList) {
							if (to_pos.equals(airport.getName())) {
								OrderComfirmInfoEntry.getinstance().setEnd_lat(airport.getPoint().getLat());
								OrderComfirmInfoEntry.getinstance().setEnd_lng(airport.getPoint().getLng());
								Logger.d(TAG, "lat:" + airport.getPoint().getLat() + "lng:" + airport.getPoint().getLng());
								break;
							}
						}
						// Without both token parts the user is sent to login. The bundle carries
						// city, car type and the value 1000 under key_iscreatorder.
						if ("".equals(ZentafenApplication.getApplication().getToken()) || "".equals(ZentafenApplication.getApplication().getTokenSecret())) {
							mbundle.putLong("car_type_id", carTypeId);
							mbundle.putInt("key_iscreatorder", 1000);
							startActivity(LoginActivity.class, mbundle);
							
						} else {
							// The progress dialog opened here is closed by getUserInfo on every
							// branch, success, failure or missing user id.
							OtherZentafenProgress.showProgress(UseTimeOtherActivity.this, "数据加载中...");
							getUserInfo();
					    }
					}
				}
				
			}
			
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case request:
			handlerResult( resultCode,  data);
			break;
		}
		
	}
	private void handlerResult(int resultCode, Intent data){
		switch(resultCode){
		case Activity.RESULT_OK:
			// The picker returns the address, an optional supplement and coordinates; a missing
			// coordinate is read as 0.
			String address = data.getStringExtra("address");
			String sub_address = data.getStringExtra("sub_address");
			lat = data.getDoubleExtra("lat", 0);
			lng = data.getDoubleExtra("lng", 0);
			Logger.i(TAG, "地址是："+address+"补充"+sub_address+"经纬度"+lat+","+lng);
			dataLayout_address_start.setRightDataInfo(address, 0, R.color.black, true);
			if (sub_address != null) {
				
				// Long supplements are cut for display: 35 characters become the first 28 plus "……".
				if (sub_address.length() > 30) {
					dataLayout_address_replenish.setRightDataInfo(sub_address.substring(0, 28) + "……", 0, R.color.black, true);
				} else {
					dataLayout_address_replenish.setRightDataInfo(sub_address, 0, R.color.black, true);
				}
			}
			OrderComfirmInfoEntry.getinstance().setStart_lat(lat);
			OrderComfirmInfoEntry.getinstance().setStart_lng(lng);
			OrderComfirmInfoEntry.getinstance().setFrom_pos(address);
			// The stored supplement is the whole text, and empty when none came back.
			OrderComfirmInfoEntry.getinstance().setStart_address(sub_address == null ? "" : sub_address);
			break;
		// A result code of 1 from the picker closes this screen as well.
		case 1:
			finish();
		}
		
		
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		
		// Get the current date to use as the default date.
        final Calendar c = Calendar.getInstance();
        // The default time is one hour and fifteen minutes from now; at 10:00 the slider opens at
        // 11:15. The same Calendar is passed as two of the slider's arguments.
        c.add(Calendar.HOUR_OF_DAY,1);
        c.add(Calendar.MINUTE,15);

        DateTimeSlider slider;
        switch (id) {

            case DATETIMESELECTOR_ID:
                slider = new DateTimeSlider(this, mDateTimeSetListener, c , c,  null);
                return slider;

            default:
                break;
        }
        // Any other dialog id gets no dialog.
        return null;
		 
	}
	
	/**
	* a callback received when the user "sets" the time in the slider dialog
	*/
	private DateSlider.OnDateSetListener mDateTimeSetListener = new DateSlider.OnDateSetListener() {
	   public void onDateSet(DateSlider view, Calendar selectedDate) {


		  int minute = selectedDate.get(Calendar.MINUTE);
		  // Integer division rounds the minute down to the slider's interval. With an interval of
		  // 15, minute 37 becomes 37 / 15 * 15 = 30.
		  minute = minute / TimeLabeler.MINUTEINTERVAL * TimeLabeler.MINUTEINTERVAL;
	     dataLayout_time.setRightDataInfo(String.format("%tY-%tm-%td %tH:%02d", selectedDate,
	     		selectedDate, selectedDate, selectedDate, minute), 0, R.color.black, false);
	     
	     String time = String.format("%tY-%tm-%td %tH:%02d", selectedDate,
		     		selectedDate, selectedDate, selectedDate, minute);
	     
	  	// The same formatted text is parsed twice. The application's order entry gets the value as
	  	// parsed, while the shared order entry gets it divided by 1000, so the two stores hold
	  	// different units.
	  	long the_date = DateUtil.getTTimeStemp(time);
	  	
	  	ZentafenApplication.getApplication().getOrderEntry().setStartTime(the_date);
	  	
	  	long order_date = DateUtil.getTTimeStemp(time);
	  	
	  	OrderComfirmInfoEntry.getinstance().setThe_date(order_date / 1000);

	   }
	};

	private void getUserInfo() {
		// Only a non-empty user id leads to the request; otherwise the progress dialog is closed
		// and login opens with no extras.
		if(!"".equalsIgnoreCase(ZentafenApplication.getApplication().getUserId_2())){
			CommonService service = new CommonService(this, new CommonService.CommonCallback() {

				@Override
				public void onCommonSuccess(JSONObject obj) {
					OtherZentafenProgress.closeProgress();
					// The parsed passenger is stored in a static field of UseTimeActivity and its
					// name and phone are saved to preferences before the order data screen opens.
					UseTimeActivity.passengerInfoEntity = PassengerInfoEntity
							.parsePassengerInfo(obj);
					SharedPreferences preferences = ZentafenApplication.getApplication()
							.getPrefereces();
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("passenger_name", UseTimeActivity.passengerInfoEntity.getName());
					edit.putString("passenger_tel", UseTimeActivity.passengerInfoEntity.getCellphone());
					edit.commit();
					Bundle bundle = new Bundle();
					bundle.putInt("cityIndex", cityIndex);
					bundle.putString("cityName", cityName);
					bundle.putLong("car_type_id", carTypeId);
					startActivity(OrderDataActivity.class, bundle);
				}
	
				@Override
				public void onCommonFail(String message) {
					OtherZentafenProgress.closeProgress();
					// On failure the server message is shown and the user stays on this screen.
					showDialog(message);
				}
			});
	
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
			// The request starts only after its parameters are set; the callbacks above then run
			// on success or failure.
			service.setRequestParams("https://open.ride.example/user", params);
			service.start();
		}else{
			OtherZentafenProgress.closeProgress();
			startActivity(LoginActivity.class, null);
		}
		
	}

}
