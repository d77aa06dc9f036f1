/*
 * Collects the details of a car-hire order on one screen and submits it, either as a new order or
 * as a change to an existing order passed in the launching intent. onCreate fills the shared
 * OrderComfirmInfoEntry singleton from the intent. It then builds the views in init, either at
 * once or after an airport price request when the city short code is "sh". Row taps go through
 * onClick to pickers, dialogs and other activities, whose results come back through
 * onActivityResult and update both the rows and the singleton. The next button checks time and
 * places and fetches deadhead fence fees; judge_Whether_Need then opens the confirm screen or
 * posts the order, with the index counter blocking a second submission.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.CorporatesEntity;
import com.zentafen.android.model.CouponEntry;
import com.zentafen.android.model.DataEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.AirPortPriceService;
import com.zentafen.android.net.service.CommonPutService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.CreatOrderPostService;
import com.zentafen.android.ui.account.InvoiceActivity;
import com.zentafen.android.ui.selectcar.ContactInfoActivity;
import com.zentafen.android.ui.selectcar.GetUpAddressActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.ui.selectcar.ReceiveAirportActivity;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写订单信息的activity，当点击预约或者用车的时候进入到这个界面，主要包括
 * 用车信息,时间信息,地点信息,乘车人,其他信息
 *
 */
public class OrderDataActivity extends Activity implements View.OnClickListener,DialogPickerUtils.Dialogcallback{	
	
	// TODO　用车信息Layout
	private TitleLayout titleLayout_car;                                          // 用车信息标题
	/**
	 * Holds the car summary card, a dotted divider and an included detail view. It is cleared and
	 * rebuilt by init and again by handleCarTypeResult, and is itself clickable to pick another
	 * car type.
	 */
	private LinearLayout orderData_shizu_data_car_layout; 						  // 用车信息层布局
	// TODO 时间信息Layout
	private TitleLayout titleLayout_time;                                         // 时间信息标题
	private DataLayout dataLayout_time_date;                                      // 用车日期空间
	/**
	 * Hidden by init whenever the shared time length is 0 or less, which on-call, send and pickup
	 * orders force.
	 */
	private DataLayout dataLayout_time_timeLength;								  // 用车时长空间
	// TODO 地点信息Layout
	private TitleLayout titleLayout_address;									  // 地点信息标题
	private DataLayout dataLayout_address_start;								  // 上车地点
	private DataLayout dataLayout_address_replenish;							  // 上车地点补充
	private DataLayout dataLayout_address_end;									  // 下车地点
	// TODO 乘车人Layout
	private TitleLayout titleLayout_user;										  // 乘车人标题
	private LinearLayout orderData_shizu_user_layout;							  // 乘车人整体布局
	// TODO 其他Layout
	private TitleLayout titleLayout_other;										  // 其他信息标题
	private DataLayout dataLayout_other_account;								  // 结算账户
	private DataLayout dataLayout_other_coupon;									  // 优惠券
	private DataLayout dataLayout_address_bill;		                              //添加额外的发票信息		
	
	// TODO 标准控件
	private Button mBtnBack, mBtnNext,mBtnAddress_book;									  // 返回按钮，下一步按钮，通讯录按钮
	private TextView mTvTitle;												      // 标题栏文字
	private TextView tv_passenger_name, tv_passenger_phone;                       // 乘车人名字，手机号
	// TODO 页面初始化数据
	private String cityName,FlightNo; 											  // 当前城市，航班号
	/**
	 * Set only when view_source is 1003. Code on that path reads the service order id from it and
	 * passes it on to ReceiveAirportActivity, so it must be non-null there.
	 */
	private OrderEntry entry;                                                     //存储订单历史记录
	private List<PriceEntry> carRankList;
	/**
	 * Price entry whose id equals carTypeId, looked up in getCarInfo_shizu, getCarInfo_other or
	 * the airport price callback. If no list entry matches, it keeps its earlier value, which is
	 * null before any match, and the card builders read it right after the lookup.
	 */
	private PriceEntry carInfoPrice;
	private ProductType productType;
	/**
	 * carTypeId uses -1 for "not given" in onCreate. conpon_id remembers the coupon picked for the
	 * personal account, so chooseAccount can restore it after a corporate choice set the order's
	 * coupon to 0.
	 */
	private long carTypeId,conpon_id;                                                    // 车型ID，优惠券ID
	private ArrayList<CouponEntry> couponList;
	// TODO 用车信息
	private double start_distance,end_distance,total_distance,start_fee,end_fee,total_fee; //上车距离，下车距离，总距离，上车距离费用，下车距离费用，总费用
	private double lat, lng;												      // 上车地点的经纬度
	private double endLat, endLng;												  // 下车地点的经纬度
	/**
	 * Replaced by the contact picker's "sms" extra and copied into the shared entry.
	 */
	private String smsCode = "user";											  // 短信代码
	/**
	 * Position of the city in CommonUtil.getListCity(), handed to the airport dialogs and to
	 * ReceiveAirportActivity. It is -1 when a new-order intent does not supply it.
	 */
	private int cityIndex;                                                        //城市数组中的index
	
	/**
	 * Same object as OrderComfirmInfoEntry.getinstance(), so writes through either name are the
	 * same writes. It is cleared only after an order response with code 200.
	 */
	private OrderComfirmInfoEntry orderInfoEntry;								  // 以后订单的总数据中心
	// TODO Dialog
	private static final int DATETIMESELECTOR_ID = 1;
	/**
	 * Labels for the coupon picker. Whenever the list is non-empty, its first entry is the "no
	 * coupon" label. chooseConpon shortens long labels in place, so the list keeps the shortened
	 * form.
	 */
	private ArrayList<String>couponNames;
	/**
	 * Account labels built in init: the personal account first, then one per corporate account.
	 * Each label begins with a five-character prefix that chooseAccount strips.
	 */
	private ArrayList<String>accoutList;
	
	/**
	 * Filled only when chooseAccount picks a non-personal item. That is also the only place
	 * accountType becomes false, so intentConfirmActivity finds it set whenever it checks
	 * corporates.
	 */
	ArrayList<CorporatesEntity> corporates;										  //企业账户
	/**
	 * Counts create or modify requests that have started but not called back. Each request raises
	 * it after start(), every callback sets it back to 0, and judge_Whether_Need refuses to submit
	 * while it is non-zero.
	 */
	private int index = 0;														  //判断提交订单的请求是否正在进行
	/**
	 * true for the personal account and false once a corporate account is chosen. It decides
	 * whether intentConfirmActivity checks the corporate balance before opening the confirm
	 * screen.
	 */
	private boolean accountType = true;											  //判断采用的结算方式
	
	/**
	 * Request codes told apart in onActivityResult. Each result handler also finishes this screen
	 * when the child returns result code 1.
	 */
	private static final int REQUEST_START_ADDRESS = 888899;                      //上车地点返回界面
	private static final int REQUEST_END_ADDRESS = 888890;                        //下车地点返回界面
	private static final int REQUEST_PASSENGER = 888892;                          //通讯录返回界面
	private static final int REQUEST_CAR_TYPE = 888893;                           //用户车型回来界面
	/**
	 * -1 means create; any other value makes judge_Whether_Need modify that order. It is set from
	 * the loaded entry when view_source is 1003 and overwritten with the order id from create and
	 * modify responses, so a later submission from this screen takes the modify path.
	 */
	long order_id = -1;                                                     //用车订单的id
	/**
	 * Extra keys under which intentConfirmActivity hands the fence fees and the night-service flag
	 * to OrderDataConfirmActivity.
	 */
	public static final String  TAG_TOTAL_FEE="total_fee";
	public static final String  TAG_START_FEE="start_fee";
	public static final String  TAG_END_FEE="end_fee";
	public static final String  TAG_NIGHT_FEE="night_fee";
	/**
	 * Read from the "key_iscreatorder" extra with default 0. The value 1003 selects the path that
	 * rebuilds an existing order; any other value builds a new order from separate extras.
	 */
	private int view_source = 0;
	private String passenger_name;
	private String passenger_tel;
	/**
	 * Service order id of the loaded entry, forwarded to ReceiveAirportActivity when the time row
	 * is tapped.
	 */
	private long orderid ;
	private static final String TAG="OrderDataActivity";
	/**
	 * Ids given to the DataLayout rows through setIdMasterView so onClick can switch on them.
	 * VIEW_ID_LAYOUT_TIME also serves as the only message code mHandler handles.
	 */
	private final int VIEW_ID_LAYOUT_TIME = 1000;
	private final int VIEW_ID_LAYOUT_TIME_LENGTH = 1001;
	private final int VIEW_ID_LAYOUT_ADDRESS_START = 1002;
	private final int VIEW_ID_LAYOUT_ADDRESS_REPLENISH = 1003;
	private final int VIEW_ID_LAYOUT_ADDRESS_END = 1004;
	private final int VIEW_ID_LAYOUT_ACCOUNT = 1005;
	private final int VIEW_ID_LAYOUT_COUPON = 1006;
	private final int VIEW_ID_LAYOUT_ADDRESS_BILL = 1007;
	
	/**
	 * Seeds the shared order entry, resolves city, car type and passenger, then builds the screen.
	 * getExtras() must be non-null. For the "sh" short code the views are built only after the
	 * airport price request returns, so the row fields stay null until then.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The custom title feature must be requested before setContentView and the title layout
		// set after it; otherwise the window rejects the request or ignores the title.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(R.layout.order_shizu_layout);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		Intent intent = getIntent();
		
		view_source = intent.getExtras().getInt("key_iscreatorder",0);
		
		// Every later write goes into this shared singleton, which the confirm, payment and
		// invoice steps read instead of extras.
		orderInfoEntry=OrderComfirmInfoEntry.getinstance();
		
		if(view_source == 1003){
			
			// Path for an existing order: the whole OrderEntry comes in as a serializable extra
			// and its fields are copied into the shared entry.
			entry = (OrderEntry) intent.getExtras().getSerializable("key_order_entity");
			
			cityName=CommonUtil.short_pinyin_convert_hanzi(entry.getCity());
			
			carTypeId =entry.getCarTypeId();
			
			orderid = entry.getServiceOrderId();
			
			passenger_name = entry.getPassengerName();
			
			passenger_tel = entry.getPassengerPhone();
			
			productType=entry.getProductType();
			
			productType=entry.getProductType();
			
			// OrderEntry times are in milliseconds while the shared entry keeps the date in
			// seconds, hence the division by 1000. Every later reader multiplies by 1000 again.
			orderInfoEntry.setThe_date(entry.getExpectStartTime()/1000);
			
			// Converts the use length from milliseconds to whole hours by integer division:
			// 7,200,000 becomes 2 and 5,400,000 becomes 1.
			orderInfoEntry.setTime_length(entry.getUseLength()/3600/1000);
			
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
			
			orderInfoEntry.setCoupon_id(entry.getCoupon_id());
			
			orderInfoEntry.setCoupon_name(entry.getCoupon_name());
			
			orderInfoEntry.setCity(entry.getCity());
			
			// Invoice title, content, post code and address are copied only when the order's
			// invoice flag is 1; otherwise the shared entry keeps what it had.
			if(entry.getInvoice() == 1){
				
				orderInfoEntry.setInvoice(1);
				
				orderInfoEntry.setReceipt_content(entry.getInvoice_content());
				
				orderInfoEntry.setReceipt_title(entry.getInvoice_title());
				
				orderInfoEntry.setPostcode(entry.getInvoice_code());
				
				orderInfoEntry.setAddress(entry.getInvoice_address());
			}
			
			
			// Each product type copies the destination. Pickup also restores the flight number
			// into FlightNo, which later locks the start place and sends time-row taps to the
			// flight screen.
			if(productType==ProductType.SEND){
				
				orderInfoEntry.setTo_pos(entry.getEndPosition());
				
				orderInfoEntry.setEnd_address(entry.getEndAddress());
			
			}else if(productType==ProductType.PICKUP){
				
				orderInfoEntry.setTo_pos(entry.getEndPosition());
				
				orderInfoEntry.setEnd_address(entry.getEndAddress());
				
				orderInfoEntry.setFlight_number(entry.getFlightNumber());
				
				orderInfoEntry.setFrom_pos(entry.getStartPosition());
				
				orderInfoEntry.setThe_date(entry.getExpectStartTime()/1000);
				
				FlightNo=entry.getFlightNumber();
			
			}else{
				
				orderInfoEntry.setTo_pos(entry.getEndPosition());
				
				orderInfoEntry.setEnd_address(entry.getEndAddress());
			}
			
			// An empty city falls back to a fixed city name with map position 0. Otherwise the
			// city list is scanned for the matching short code and its index is stored in
			// DataEntry.
			if(cityName==null||"".equals(cityName)){
				cityName = "北京";
				String shortName=CommonUtil.hanzi_convert_short_pinyin(cityName);
				Map<String,Integer> card_city_position_map=new HashMap<String,Integer>();
				card_city_position_map.put(shortName, 0);
				DataEntry.getInstance().setCar_city_name(cityName);
				Logger.d(TAG, "空"+cityName+shortName);
				DataEntry.getInstance().setCar_selected_city(shortName);
				DataEntry.getInstance().setCar_city_position_map(card_city_position_map);
				
			}else{
				
				String shortName=CommonUtil.hanzi_convert_short_pinyin(cityName);
				Map<String,Integer> card_city_position_map=new HashMap<String,Integer>();
				List<CityModel> cityList=CommonUtil.getListCity();
				int len=cityList.size();
				
				// If no city matches, the map stays empty and the get() below unboxes null. The
				// order's city must therefore appear in CommonUtil.getListCity().
				for(int i=0;i<len;i++){
					if(shortName.equals(cityList.get(i).getsName())){
						card_city_position_map.put(shortName, i);
						Logger.d(TAG, "---shortName-  ：" + shortName);
						Logger.d(TAG, "---shortName- i  ：" + i);
						break; 
					}
				}
				DataEntry.getInstance().setCar_city_name(cityName);
				Logger.d(TAG, "不空："+cityName );
				DataEntry.getInstance().setCar_selected_city(shortName);
				DataEntry.getInstance().setCar_city_position_map(card_city_position_map);
			}
			
			cityIndex=DataEntry.getInstance().getCar_city_position_map().get(CommonUtil.hanzi_convert_short_pinyin(cityName));
			// rent_rate_id holds the car type id as text and is what the order request sends as
			// the chosen rate.
			orderInfoEntry.setRent_rate_id(new StringBuilder().append(entry.getCarTypeId()).toString());  //上次选择的车型
			
			// The application-wide OrderEntry also gets the product type and the minimum amount.
			// The payment screen opened from an order response reads both from there.
			ZentafenApplication.getApplication().getOrderEntry().setProductType(productType);
			orderInfoEntry.setType(entry.getProductType().getProductType());
			ZentafenApplication.getApplication().getOrderEntry().setMinAmount(entry.getMinAmount());
			
			// Only on-call orders are marked as immediate; the other product types are booked in
			// advance.
			if(entry.getProductType()==ProductType.ONCALL){          //实时用车
				OrderComfirmInfoEntry.getinstance().setIs_asap(1);
			}else{ //其他三种都是预约用车
				OrderComfirmInfoEntry.getinstance().setIs_asap(0);
			}
			
		}else{
			
			// A new order takes its product type from the application OrderEntry, and city, car
			// type, passenger, flight and city index from separate extras.
			productType = ZentafenApplication.getApplication().getOrderEntry().getProductType(); //用户点击预约确定之后，onclick方法中存入OrderEntry中的
			OrderComfirmInfoEntry.getinstance().setType(productType.getProductType());
			cityName = intent.getExtras().getString("cityName");
			// -1 marks a missing car type so the fallback below can fill it.
			carTypeId = intent.getExtras().getLong("car_type_id", -1);
			
			passenger_name = intent.getExtras().getString("passenger_name");
			
			passenger_tel = intent.getExtras().getString("passenger_tel");
			
			FlightNo = intent.getExtras().getString("flight_no");
			cityIndex = intent.getExtras().getInt("cityIndex", -1);
			
		}
		Logger.d(TAG, "城市名："+cityName+"    carIdType : "+carTypeId +"       cityIndex :"+cityIndex);
		// Uses the car type chosen earlier and stored in the application OrderEntry.
		if(carTypeId == -1) {
			carTypeId = ZentafenApplication.getApplication().getOrderEntry().getCarTypeId(); //在清单界面选择的车型
		}
		
		// For the "sh" short code the airport price must be loaded first, and its callback calls
		// init(false). Every other city is built at once with init(true).
		if(CommonUtil.hanzi_convert_short_pinyin(cityName).equals("sh")) {
			getShangHaiPrice(false);
		}else{
			init(true);
		}
		
	}
	
  
	/**
	 * Created on the thread that builds the activity, so messages run getShangHaiPrice, and
	 * through it init, on that thread. The only code handled is VIEW_ID_LAYOUT_TIME, sent by
	 * dialogcallback_Success.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch (msg.what){
			  case VIEW_ID_LAYOUT_TIME: 
		    	getShangHaiPrice(false);
			     break;
			}
			super.handleMessage(msg);
		}
	};
	
	// ==============================定义监听==========================================
	@Override
	public void onClick(View v) {
		// DataLayout rows arrive with the ids set through setIdMasterView; plain buttons and the
		// car layout arrive with their resource ids.
		switch(v.getId()){
		 //上车日期  
		case VIEW_ID_LAYOUT_TIME:
			//判断当前选择的类型，然后判断航班号
			//===============用户点击选择时间============================///
			if(FlightNo!=null&&!FlightNo.equals("")){
				// With a flight number, the time comes from the flight screen. An existing order
				// opens ReceiveAirportActivity with everything needed to rebuild it; a new order
				// just finishes this screen. Both play the same slide transition.
				if(view_source == 1003){
				
					Intent it=new Intent(OrderDataActivity.this, ReceiveAirportActivity.class);
					String key=CommonUtil.hanzi_convert_short_pinyin(cityName);
					cityIndex=DataEntry.getInstance().getCar_city_position_map().get(key);
					it.putExtra("cityIndex", cityIndex);//表示当前选择的城市
					it.putExtra("cityName", cityName);
					it.putExtra("key_iscreatorder", view_source);
					it.putExtra("order_id",orderid);
					it.putExtra("key_order_entity", entry);
					it.putExtra("car_type_id", carTypeId);
					startActivity(it);
				}else{
					this.finish();
				}
				this.overridePendingTransition(R.anim.push_up_in,R.anim.push_down_out);
			}else{
				/**
				 * 没有航班号时弹出时间选择
				 */
				showDialog(DATETIMESELECTOR_ID); 
			}

			break;
		//时间长度
		case VIEW_ID_LAYOUT_TIME_LENGTH:
			// The length picker writes its text into the row's tv_other view.
			DialogPickerUtils.showTimeLenthDialog(OrderDataActivity.this, dataLayout_time_timeLength.tv_other);
			break;
			
		case VIEW_ID_LAYOUT_ADDRESS_START:              //TODO 上车地点
			
			// Pickup starts at an airport, so the start place is chosen from the airport dialog.
			// Its text goes into tv_other while tv_data is empty and into tv_data after that; this
			// activity receives dialogcallback_Success from the dialog.
			if(productType==ProductType.PICKUP){               //如果是接机
				
				//弹出AlertDialog
				if(dataLayout_address_start.tv_data.getText().toString().equals("")){
				 DialogPickerUtils.showAirportDialog(OrderDataActivity.this, cityIndex, dataLayout_address_start.tv_other,false,OrderDataActivity.this);
				}else{
				
					DialogPickerUtils.showAirportDialog(OrderDataActivity.this, cityIndex, dataLayout_address_start.tv_data,false,OrderDataActivity.this);
				}
				
			}else{
				// Other product types open the map picker centred on the current start
				// coordinates. The pick comes back through handleStartAddressResult.
				Intent intent_start_address = new Intent(this, GetUpAddressActivity.class);
        		intent_start_address.putExtra("lat", OrderComfirmInfoEntry.getinstance().getStart_lat());
        		intent_start_address.putExtra("lng", OrderComfirmInfoEntry.getinstance().getStart_lng());
        	    intent_start_address.putExtra("cityName", cityName);
        	    
        	    intent_start_address.putExtra("title", "上车地点");
        	    
        	    startActivityForResult(intent_start_address, REQUEST_START_ADDRESS);
        	    overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
				
			}
			break;
		//上车地点补充
		case VIEW_ID_LAYOUT_ADDRESS_REPLENISH:
			// Started without a result. onResume rereads the supplementary address from the shared
			// entry when this screen comes back.
			Intent it_data=new Intent();
			it_data.putExtra("title", "地点补充");
			it_data.putExtra("info", OrderComfirmInfoEntry.getinstance().getStart_address());
			it_data.setClass(this,ModifyDataActivity.class);
			startActivity(it_data);
			break;
		//下车地点
		case VIEW_ID_LAYOUT_ADDRESS_END:
			
			// Send orders end at an airport, picked from the same airport dialog with its text in
			// tv_other; nav_next later reads that text when tv_data is empty.
			if(productType== ProductType.SEND){
				
				DialogPickerUtils.showAirportDialog(OrderDataActivity.this, cityIndex, dataLayout_address_end.tv_other,true,OrderDataActivity.this);
				
			}else{
					// Centres the destination picker on the city whose full name equals cityName.
					// If none matches, the last endLat and endLng are kept.
					List<CityModel> cityList=CommonUtil.getListCity();
					for(CityModel cityes : cityList){
						String name=cityName;
						if(name.equals(cityes.getName())){
							endLat = cityes.getPosition().getLat();
							endLng = cityes.getPosition().getLng();//将下车地点的中心点设置为默认城市的中心点
							break;
						}
					};
					
					Intent it = new Intent(this,GetUpAddressActivity.class);
	        		it.putExtra("lat",endLat);
	        		it.putExtra("lng",endLng);
	        		it.putExtra("cityName", cityName);
	        		
	        		it.putExtra("title", "下车地点");
	        		startActivityForResult(it,REQUEST_END_ADDRESS);
	        	    overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			}
			break;
		//结算账户
		case VIEW_ID_LAYOUT_ACCOUNT:
			chooseAccount(this,accoutList);                
			break;
			
		case VIEW_ID_LAYOUT_ADDRESS_BILL:
		  //添加发票额外信息
			Intent it_bill = new Intent();
			// The invoice screen gets the passenger phone and a pre_view marker, "1003" when
			// editing an existing order and "order" otherwise.
			it_bill.putExtra("phone", passenger_tel);
			if(view_source == 1003) {
				it_bill.putExtra("pre_view", "1003");
			} else {
				it_bill.putExtra("pre_view", "order");
			}
			it_bill.setClass(this,InvoiceActivity.class);
			startActivity(it_bill);
			break;
		case R.id.orderData_shizu_data_car_layout:
			// Changing the car type needs a known city. The new type returns through
			// handleCarTypeResult, which rebuilds the car card.
			if(cityName!=null){
				Intent city_intent=new Intent();
				city_intent.putExtra("from_order_data", cityName);
				city_intent.setClass(this,VehicleTypeSelectActivity.class);
				startActivityForResult(city_intent, REQUEST_CAR_TYPE);
			}
			break;
			
		//优惠券
		case VIEW_ID_LAYOUT_COUPON:
			chooseConpon(this,couponNames);                
			break;
			
		//选择通讯录
		case R.id.address_book:
			// The contact picker starts with the name and phone now shown; its choice returns
			// through handlePassengerResult.
			Intent intent = new Intent(this,ContactInfoActivity.class);
			intent.putExtra("name", tv_passenger_name.getText().toString());
			intent.putExtra("tel", tv_passenger_phone.getText().toString().substring(0, tv_passenger_phone.getText().toString().length()));
			startActivityForResult(intent, REQUEST_PASSENGER);
			this.overridePendingTransition(R.anim.push_up_in,R.anim.push_down_out);
			break;	
			
		case R.id.nav_back:
			// Leaving drops any corporate choice from the shared entry, so the next visit starts
			// from the personal account.
			OrderComfirmInfoEntry.getinstance().setCorporate_id(0);  //每次点击返回的时候把结算账户恢复上一次的状态
			finish();
		break;
			
		// Checks run in order: time, use length, start place, destination. Each failure shows a
		// message and leaves the switch, so only a complete order reaches the fence request.
		case R.id.nav_next:
			
			/**
			 * 点击下一步按钮，
			 * 1、先判断用车的时间和时间长度
			 * 2、然后判断几种情况下是否有地点
			 * 3、如果上述信息输入齐全，则拉取围栏的数据
			 * 
			*/
			
			long time = OrderComfirmInfoEntry.getinstance().getThe_date();
			// the_date is in seconds and is multiplied by 1000 before comparing with now in
			// milliseconds. Booked orders need at least one hour of lead: at 10:00 a choice of
			// 10:50 fails because 11:00 is later, while 11:05 passes. On-call orders skip the
			// check and take the current time.
			if("".equals(time) || time <= 0) {
				showDialog("请选择用车时间");
				break;
			}else if(productType==ProductType.ONCALL){
				//如果是实时用车
				OrderComfirmInfoEntry.getinstance().setThe_date(DateUtil.getTTimeStemp(DateUtil.getCurData())/1000);
			}else if(DateUtil.getTTimeStemp(DateUtil.getCurData()) + 1*60*60*1000 > (time*1000)) {
				showDialog("由于您的预计用车时间超过车辆可到达的时间，请重新确认您的预计用车时间");
				break;
			}
			
			// Only hourly rent needs a length; the other types set it to 0 in init.
			long use_time = OrderComfirmInfoEntry.getinstance().getTime_length();
			if(productType == ProductType.RENT && ("".equals(use_time) || use_time <= 0)){		
				showDialog("请选择用车时长");
				break;
			}
			
			// from_pos is the start place shown on the row, filled by the map picker or copied
			// from the loaded order.
			String getupAddress= OrderComfirmInfoEntry.getinstance().getFrom_pos().toString().trim();
			if("".equals(getupAddress)){
				showDialog("请选择上车地点");
				break;
			}
			//如果下车地点的控件没有填入文字，就把tv_other中的文字作为end_address
			if(dataLayout_address_end.tv_data.getText().toString().trim().equals("")){
				// When tv_data is empty, the text in tv_other, where the send airport dialog
				// writes, becomes end_address; otherwise tv_data does.
				OrderComfirmInfoEntry.getinstance().setEnd_address(dataLayout_address_end.tv_other.getText().toString().trim());
				
			}else{
				OrderComfirmInfoEntry.getinstance().setEnd_address(dataLayout_address_end.tv_data.getText().toString().trim());
				
			}
			
			String endAddress = OrderComfirmInfoEntry.getinstance().getEnd_address().toString().trim();
			
			// Rent needs a destination only for a length of 1 or 2 hours (above 0 and below 3).
			// Send checks to_pos instead of end_address, pickup has no destination check, and any
			// other type needs end_address.
			if(productType==ProductType.RENT){
				if( !("".equals(use_time)) && use_time > 0 && use_time < 3){        //当用车时长存在且小于3小时的时候，才判断目的地
					if( endAddress.equals("")){
						showDialog("请选择下车地点");
						break;
					}
				}
			}else if(productType==ProductType.SEND){
				
				endAddress = OrderComfirmInfoEntry.getinstance().getTo_pos().toString().trim();
				
				if(endAddress.equals("")){
					showDialog("请选择下车地点");
					break;
				}
				
			}else if(productType==ProductType.PICKUP){
				
				endAddress = OrderComfirmInfoEntry.getinstance().getTo_pos().toString().trim();
				
			}else{
				
				if(endAddress.equals("")){
					showDialog("请选择下车地点");
					break;
				}
			}
				// Start place and length are copied into the application OrderEntry before the
				// fence request.
				ZentafenApplication.getApplication().getOrderEntry().setStartPosition(getupAddress);
			ZentafenApplication.getApplication().getOrderEntry().setUseLength(use_time);
			CommonUtil.MobclickAgentEvent(this, "commit");
			getLoactionFence();   //调拉取电子围栏的的接口
			break;			
		}
	}
	/**
	 * 提交订单前的数据确认
	 * */
	private void intentConfirmActivity(){
		
		// Hands price, fees and the night flag to the confirm screen. A personal account opens it
		// directly. A corporate account must match the chosen corporate id: can_order 0 refuses,
		// otherwise the lowest fee for the product type must be covered. If no corporate id
		// matches, nothing is opened.
		Intent it = new Intent(this, OrderDataConfirmActivity.class);
		it.putExtra("cityName", cityName);
		Logger.e(TAG, "this is order data activity  already turn to orderdatacomfirmActivity  cityName ="+cityName);
		it.putExtra("car_type_id", carTypeId);
		it.putExtra("PriceEntry", carInfoPrice);
		Log.d(TAG, "---carInfoPrice=="+carInfoPrice);
		it.putExtra("productType", productType);
		it.putExtra(TAG_TOTAL_FEE,total_fee);
		it.putExtra(TAG_START_FEE, start_fee);
		it.putExtra(TAG_END_FEE, end_fee);
		it.putExtra(TAG_NIGHT_FEE, isNightService());
		// Only an existing order passes its service order id, so the confirm step can tell an edit
		// from a new order.
		if(view_source == 1003) {  
			it.putExtra("order_id",entry.getServiceOrderId());
		}
		if(!accountType) {
			// accountType is false only after chooseAccount picked a corporate, which also filled
			// corporates and set corporate_id on the shared entry.
			for(int i=0;i<corporates.size();i++){
				if(orderInfoEntry.getCorporate_id()==corporates.get(i).getC_id()){
					if(corporates.get(i).getCan_order()==0){
						showDialog("您所选择的企业账户不可用，请选择其它的结算账户");
						return;
					}else{
						long amount = 0;
						//这里需要判断产品的类型，根据不同的产品类型查询最低的余额,设置为金额
						if(productType==ProductType.SEND) {
							amount = carInfoPrice.getLowestToAirportFee();
						}else if(productType == ProductType.PICKUP) {
							amount = carInfoPrice.getLowestAirportFee();
						}else {
							amount = carInfoPrice.getLowestPrice();
						}
						// Either the balance or the credit, parsed from text, may cover the
						// amount. With a balance of 100, credit "500" and a lowest fee of 300, the
						// order goes on through the credit. Credit text that is not a number
						// throws NumberFormatException.
						if(corporates.get(i).getC_amount() >= (amount) ||
								Double.parseDouble(corporates.get(i).getC_credit()) >= amount) {
							//用户确认
							startActivity(it);
						}else {
							new AlertDialog.Builder(this).setMessage("您所选择的企业账户余额不足，请选择其它的结算账户")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							}).show();
						}
					}
					return;
				}
			}
		}else{
			startActivity(it);
		}
		
	}
	
	
	/**
	 * 这个函数集中处理当前订单的状态，
	 * 1、如果有围栏费用或者夜间服务，先进入订单数据确认界面，否则直接调用服务器的接口
	 * 
	 * 
	 * */
	private void judge_Whether_Need() {
		// Any deadhead fee or a trip touching night hours goes through the confirm screen, which
		// closes the progress first. Otherwise the order is sent from here, and the progress
		// opened by getLoactionFence stays up until the request's callback closes it.
		if (total_fee > 0 || isNightService()) {
			OtherZentafenProgress.closeProgress();
			intentConfirmActivity();
		}else{ 
			if (view_source == 1003) {
				// An existing order is always modified, whatever order_id held before.
				order_id = entry.getServiceOrderId();
				Logger.e(TAG, " this is come from order card  ,order_id :"+order_id);
			}
			
			/**
			 * 对index进行判断  防止重复提交订单
			 * */
			if(index != 0) {
				// An earlier create or modify request has not called back yet, so this tap only
				// shows a notice.
				Toast.makeText(this, "您的订单正在提交请稍等", Toast.LENGTH_SHORT).show();
			}else{
				// Both branches store the city as its short code in the shared entry before the
				// request is built from it.
				if (order_id == -1){
					if(cityName != null&&!cityName.equals("")) {
						OrderComfirmInfoEntry.getinstance().setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
					}
					creatOrder();
				}else{
					if(cityName != null&&!cityName.equals("")) {
						OrderComfirmInfoEntry.getinstance().setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
					}
					OtherZentafenProgress.showProgress(this, "");
					modifyOrder(order_id);
				}
			}
		}
	}
	/**
	 * 如果从订单清单中过来就执行修改订单
	 */
	private void modifyOrder(long id) {
       // Sends every field of the shared entry plus the channel source and order_id through
       // CommonPutService. The response code then picks the next screen, in the same way as
       // creatOrder.
       Map<String , Object> params = new HashMap<String, Object>();
       params = OrderComfirmInfoEntry.orderInformation();
       //将渠道来源存入到参数中
       try {
    	   // The channel meta-data value loses its first character through substring(1). Both puts
    	   // share this try, so if the lookup throws, for example when the meta-data bundle is
    	   // missing, neither source nor order_id is sent.
    	   ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
   	       String msg = appInfo.metaData.getString("UMENG_CHANNEL");
   	       params.put("source", msg.substring(1,msg.length()));
   	       params.put("order_id", id);
       } catch (Exception e) {
   		   Logger.d(TAG, e.toString());
       }
		CommonPutService putSeivice = new CommonPutService(this, new CommonPutService.CommonPutCallback() {
			
			@Override
			public void onCommonPutSuccess(JSONObject obj) {
				// Reset first, so a new submission is possible whatever the response holds.
				index = 0;
				Logger.d(TAG, "   ========== modify  ====success========   " +obj.toString());
				try {
					OtherZentafenProgress.closeProgress();
					// A missing code reads as 0 and ends in the generic error message; a missing
					// result leaves order_id unchanged.
					int code = obj.isNull("code") ? 0 : obj.getInt("code");
					String msg = obj.isNull("msg") ? "" : obj.getString("msg");
					JSONObject tempJson = obj.isNull("result") ? null : obj.getJSONObject("result");
					if(tempJson != null) {
						// A result without order_id sets order_id to 0, so a later submission from
						// this screen modifies order 0.
						order_id = tempJson.isNull("order_id") ? 0 : tempJson.getLong("order_id");
						ZentafenApplication.getApplication().getOrderEntry().setMinAmount(tempJson.isNull("min_amount") ? 0 : Float.parseFloat(tempJson.getString("min_amount")));
					}
					
					// The chosen coupon id is saved to preferences before the code is checked, so
					// it is stored even for refused orders.
					SharedPreferences sharedPreferences = ZentafenApplication.getApplication()
							.getSharedPreferences("SAVE_COUNPON_ID", Context.MODE_PRIVATE);
					
					sharedPreferences.edit().putLong("SAVE_COUNPON_ID", OrderComfirmInfoEntry.getinstance().getCoupon_id()).commit();
					
					// 200 opens the finished screen and clears the shared entry. 510 shows a
					// message for a corporate account, or opens payment for the personal account
					// with id, city, rate, product type, price and minimum amount. 505 clears the
					// coupon id and shows the server's message; any unlisted code gets a generic
					// message.
					if(code == 200){
						Intent it = new Intent(OrderDataActivity.this,OrderFinished_Confirm_Activity.class);
						it.putExtra("order_id", order_id);
						startActivity(it);
						OrderComfirmInfoEntry.getinstance().clear();
					}else if (code == 510) { // 余额不足
						if(OrderComfirmInfoEntry.getinstance().getCorporate_id() > 0) { //企业账户，不能启动支付界面
							showDialog("您的账户余额不足，请更换账户");
						}else{
							Intent it = new Intent(OrderDataActivity.this,OrderPaymentActivity.class);
							it.putExtra("order_id", order_id);
							it.putExtra("city", OrderComfirmInfoEntry.getinstance().getCity());
							it.putExtra("rent_rate_id", OrderComfirmInfoEntry.getinstance().getRent_rate_id());
							//productType取自OrderEntry
							it.putExtra("productType", ZentafenApplication.getApplication().getOrderEntry().getProductType());
							
							it.putExtra("PriceEntry", carInfoPrice);
							//最低订单金额
							it.putExtra("min_amount", ZentafenApplication.getApplication().getOrderEntry().getMinAmount());
							startActivity(it);
						}
					}else if (code == 504) {
						 showDialog(getResources().getString(R.string.account_tip));
					}
					else if(code == 500) {
						showDialog("您选择的优惠券已经使用或过期");
					}else if(code == 505) {
						OrderComfirmInfoEntry.getinstance().setCoupon_id(0);                    //清空优惠券的id
						showDialog(msg);
					}else if(code == 506) {
						showDialog("您选择的城市和服务地点不一致");
					}else{
						showDialog("您的订单信息有异常，请仔细核对");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onCommonPutFail(String message) {
				// The failure path also resets the counter so the user can submit again.
				OtherZentafenProgress.closeProgress();
				showDialog(message);
				index = 0;
				Logger.d(TAG, "   ========== modify  ====Fail=============   "+message);
			}
		});
		putSeivice.setRequestParams("http://open.carhire.example/v1/order", params);
		putSeivice.start();
		// The counter is raised after start(), and each callback sets it back to 0.
		index ++;
	}
	/**
	 * 创建订单
	 */
	private void creatOrder() {
		// Sends the same request as modifyOrder without order_id. It first copies carTypeId into
		// rent_rate_id when it holds a real id, meaning neither 0 nor -1.
		Map<String , Object> params = new HashMap<String, Object>();
		
		if(carTypeId != 0 && carTypeId != -1) {
			OrderComfirmInfoEntry.getinstance().setRent_rate_id(new StringBuilder().append(carTypeId).toString());
		}
		params = OrderComfirmInfoEntry.orderInformation();
		
		// For product types whose value is not 1, is_need_manual_dispatch is 1 only for car type 4
		// and 0 for others. Value 1 sends no such key.
		if(productType.getValue()!=1){
			if(carTypeId==4){
				params.put("is_need_manual_dispatch", 1);
			}else{
				params.put("is_need_manual_dispatch", 0);
			}
		}
		
		 try {
       		// Same channel lookup as in modifyOrder; on failure the request goes out without
       		// source.
       		ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
       		String msg = appInfo.metaData.getString("UMENG_CHANNEL");
       		params.put("source", msg.substring(1,msg.length()));
       		Logger.d(TAG, "UMENG_CHANNEL"+msg);
       	} catch (Exception e) {
       		Logger.d(TAG, e.toString());
       	}
        
		CreatOrderPostService service = new CreatOrderPostService(this, new CreatOrderPostService.CreatOrderPostCallback() {

			@Override
			public void onCreatOrderPostSuccess(JSONObject obj) {
				    index = 0;
					Logger.d(TAG, "   ========== onCreatOrderPostSuccess ============ "+obj.toString());
					try {
						OtherZentafenProgress.closeProgress();
						// Response handling matches modifyOrder: counter reset, progress closed,
						// coupon id saved, then the same code dispatch.
						int code = obj.isNull("code") ? 0 : obj.getInt("code");
						String msg = obj.isNull("msg") ? "" : obj.getString("msg");
						JSONObject tempJson = obj.isNull("result") ? null : obj.getJSONObject("result");
						if(tempJson != null) {
							order_id = tempJson.isNull("order_id") ? 0 : tempJson.getLong("order_id");
							ZentafenApplication.getApplication().getOrderEntry().setMinAmount(tempJson.isNull("min_amount") ? 0 : Float.parseFloat(tempJson.getString("min_amount")));
						}
						
						SharedPreferences sharedPreferences = ZentafenApplication.getApplication()
								.getSharedPreferences("SAVE_COUNPON_ID", Context.MODE_PRIVATE);
						
						sharedPreferences.edit().putLong("SAVE_COUNPON_ID", OrderComfirmInfoEntry.getinstance().getCoupon_id()).commit();
						
						if(code == 200){
							Intent it = new Intent(OrderDataActivity.this,OrderFinished_Confirm_Activity.class);
							it.putExtra("order_id", order_id);
							startActivity(it);
							OrderComfirmInfoEntry.getinstance().clear();
						}else if (code == 510) { // 余额不足
							if(OrderComfirmInfoEntry.getinstance().getCorporate_id() > 0) { //企业账户，不能启动支付界面
								showDialog("您的账户余额不足，请更换账户");
							}else{
								Intent it = new Intent(OrderDataActivity.this,OrderPaymentActivity.class);
								it.putExtra("order_id", order_id);
								it.putExtra("city", OrderComfirmInfoEntry.getinstance().getCity());
								it.putExtra("rent_rate_id", OrderComfirmInfoEntry.getinstance().getRent_rate_id());
								//productType取自OrderEntry
								it.putExtra("productType", ZentafenApplication.getApplication().getOrderEntry().getProductType());
								
								it.putExtra("PriceEntry", carInfoPrice);
								//最低订单金额
								it.putExtra("min_amount", ZentafenApplication.getApplication().getOrderEntry().getMinAmount());
								startActivity(it);
							}
						}else if (code == 504) {
							 showDialog(getResources().getString(R.string.account_tip));
						}
						else if(code == 500) {
							showDialog("您选择的优惠券已经使用或过期");
						}else if(code == 505) {
							OrderComfirmInfoEntry.getinstance().setCoupon_id(0);                    //清空优惠券的id
							showDialog(msg);
						}else if(code == 506) {
							showDialog("您选择的城市和服务地点不一致");
						}else{
							showDialog("您的订单信息有异常，请仔细核对");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
		}
			@Override
			public void onCreatOrderPostFail(String message) {
				 // Failure closes the progress left open by getLoactionFence, resets the counter
				 // and shows the service's message.
				 OtherZentafenProgress.closeProgress();
				 index = 0;
				 showDialog(message);
				 Logger.d(TAG, "   ========== onCreatOrderPostFail ============   "+message);
			}
		});
		service.setRequestParams("http://open.carhire.example/v1/order", params);
		service.start();
		index ++;
	}
	/**
	 * 这个方法是提交订单前获取围栏的信息
	 */
	private void getLoactionFence() {
		// Shows progress and asks the deadhead endpoint for extra distance and fee at the start
		// and, when end_address is non-empty, at the end coordinates. A parsed response goes on to
		// judge_Whether_Need; a failure or parse exception closes the progress and shows a
		// message.
		OtherZentafenProgress.showProgress(OrderDataActivity.this, "数据加载中...");
		CommonService service = new CommonService(this, new CommonService.CommonCallback() {
			
			@Override
			public void onCommonSuccess(JSONObject obj) {
				try {
					int code = obj.isNull("code") ? 0 : obj.getInt("code");
					if(code == 200) {
						// Totals default to 0 when missing. The per-point breakdown is read only
						// when the total distance is above zero.
						total_distance = obj.isNull("deadhead_distance") ? 0 : obj.getDouble("deadhead_distance");
						total_fee = obj.isNull("deadhead_distance_fee") ? 0 : obj.getDouble("deadhead_distance_fee");
						if(total_distance > 0) {
							// detail is a JSON string holding start_point and end_point, each
							// again a JSON string that is parsed once more.
							JSONObject jsonMaster = new JSONObject(obj.getString("detail"));
							String start_point_str = jsonMaster.isNull("start_point") ? "" : jsonMaster.getString("start_point");
							String end_point_str = jsonMaster.isNull("end_point") ? "" : jsonMaster.getString("end_point");
							if(!start_point_str.equals("")) {
								JSONObject startJson = new JSONObject(jsonMaster.getString("start_point"));
								start_distance = startJson.isNull("deadhead_distance") ? 0 : startJson.getDouble("deadhead_distance");
								start_fee = startJson.isNull("deadhead_distance_fee") ? 0 : startJson.getDouble("deadhead_distance_fee");
							}
							
							if(!end_point_str.equals("")) {
								String endAddress = "";
								if(productType==ProductType.SEND){
									endAddress = OrderComfirmInfoEntry.getinstance().getTo_pos();
								}else{
									endAddress = OrderComfirmInfoEntry.getinstance().getEnd_address();
								}
								//时租没有下车地点时不计算下车地点的围栏
								if(productType!=ProductType.RENT || !endAddress.equals("")){
									// Rent without a destination skips the end-point fee; send
									// reads its destination from to_pos, the others from
									// end_address.
									JSONObject endJson = new JSONObject(jsonMaster.getString("end_point"));
									end_distance = endJson.isNull("deadhead_distance") ? 0 : endJson.getDouble("deadhead_distance");
									end_fee = endJson.isNull("deadhead_distance_fee") ? 0 : endJson.getDouble("deadhead_distance_fee");
								}
							}
						}
					}
					
					judge_Whether_Need(); //根据围栏费用和夜间服务决定确认还是直接提交
					
				} catch (Exception e) {
					e.printStackTrace();
					OtherZentafenProgress.closeProgress();
					showDialog("数据加载失败，请稍后重试");
				}
			}
			
			@Override
			public void onCommonFail(String message) {
				OtherZentafenProgress.closeProgress();
				showDialog(message);
			}
		});
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		// City goes as its short code and product type as its numeric value, the same forms the
		// order request uses.
		params.put("city", CommonUtil.hanzi_convert_short_pinyin(cityName));
		params.put("car_type_id", carTypeId);
		params.put("product_type_id", productType.getValue());
		params.put("start_longitude", OrderComfirmInfoEntry.getinstance().getStart_lng());
		params.put("start_latitude", OrderComfirmInfoEntry.getinstance().getStart_lat());
		
		// End coordinates are sent only with a destination; otherwise the endpoint prices the
		// start alone.
		if(!OrderComfirmInfoEntry.getinstance().getEnd_address().trim().equals("")){
			params.put("end_longitude", OrderComfirmInfoEntry.getinstance().getEnd_lng());
			params.put("end_latitude", OrderComfirmInfoEntry.getinstance().getEnd_lat());
		}
		
		service.setRequestParams("http://open.carhire.example/order/deadhead", params);
		service.start();
	}
	
	
	/**
	 * 监听下一个界面返回来的
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Sends each request code to its handler; unknown codes are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
		case REQUEST_START_ADDRESS:
			handleStartAddressResult(resultCode, data);
			break;
		case REQUEST_END_ADDRESS:
			handleEndAddressResult(resultCode, data);
			break;
		case REQUEST_PASSENGER:
			handlePassengerResult(resultCode, data);
			break;
		case REQUEST_CAR_TYPE:
		  handleCarTypeResult(resultCode, data);
		break;
		}
	}
	/**
	 * 增加夜班费标识
	 * @return
	 */
	private boolean isNightService() {
		// Returns true when the trip touches night hours on the start day. the_date is in seconds,
		// so it is turned into milliseconds first.
		long expect_start = OrderComfirmInfoEntry.getinstance().getThe_date() * 1000;
		// The first 11 characters of the formatted start time, trimmed, give the date part used to
		// build that day's 06:00 and 23:00 marks.
		String currentDate = DateUtil.secondToStringDT(expect_start).substring(0, 11).trim();
		long expect_end;
		// Airport and on-call trips count as one hour; rent trips use the chosen length in hours.
		if(productType == ProductType.PICKUP || productType == ProductType.SEND || productType ==ProductType.ONCALL) {
			expect_end = expect_start + 1 * 60 * 60 * 1000;
		}else {
			expect_end = expect_start + OrderComfirmInfoEntry.getinstance().getTime_length() * 3600 * 1000;
		}
		// Night when the start or the end is at or before 06:00, or at or after 23:00, of the
		// start day. A rent from 21:00 for 3 hours ends at 00:00, past 23:00, so it counts. An
		// on-call trip at 10:00 ending 11:00 does not. A start at exactly 06:00 counts, because
		// the comparison includes equality.
		long start = DateUtil.getTTimeStemp(currentDate + " " + "06:00");
		long end = DateUtil.getTTimeStemp(currentDate + " " + "23:00");
		return (expect_start <= start || expect_start >= end || 
				expect_end <= start || expect_end >= end);
	}
	/**
	 * 车型选择的时候返回的车型和类型
	 */
	private void handleCarTypeResult(int resultCode, Intent data) {
		// RESULT_OK rebuilds the car area as init does: the shizu card for on-call and rent, the
		// airport card for pickup and send, then the divider and include view. Result code 1
		// finishes this screen.
		switch (resultCode){
		case RESULT_OK:
			// A result without car_type_id gives -1, which then becomes rent_rate_id "-1".
			carTypeId = data.getLongExtra("car_type_id",-1);
			OrderComfirmInfoEntry.getinstance().setRent_rate_id(new StringBuilder().append(carTypeId).toString());
			orderData_shizu_data_car_layout.removeAllViews();
			if(productType == ProductType.ONCALL) {
			    orderData_shizu_data_car_layout.addView(getCarInfo_shizu());
			}else if(productType==ProductType.PICKUP){
				if(CommonUtil.hanzi_convert_short_pinyin(cityName).equals("sh")) {
					orderData_shizu_data_car_layout.addView(getCarInfo_other(true));
				}else{
					orderData_shizu_data_car_layout.addView(getCarInfo_other(true));
				}
			}else if(productType == ProductType.RENT){
				orderData_shizu_data_car_layout.addView(getCarInfo_shizu());
			}else if(productType ==ProductType.SEND){
				if(CommonUtil.hanzi_convert_short_pinyin(cityName).equals("sh")) {
					orderData_shizu_data_car_layout.addView(getCarInfo_other(true));
				}else{
					orderData_shizu_data_car_layout.addView(getCarInfo_other(true));
				}
			}
			//灰色分割线
			LinearLayout line_layout = new LinearLayout(this);
			line_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			line_layout.setBackgroundResource(R.drawable.line_dotted);
	        orderData_shizu_data_car_layout.addView(line_layout);
	        
			View includeView = LayoutInflater.from(this).inflate(R.layout.car_include_data, null); 
			orderData_shizu_data_car_layout.addView(includeView);
			break;
		case 1:
			this.finish();
			
			break;
		}	
	}
	/**
	 * 上车地点和补充返回的信息
	 */
	private void handleStartAddressResult(int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			// Copies the map pick into the start rows and the shared entry. Coordinates default to
			// 0 when absent, and a null sub_address leaves the supplementary row as it was while
			// the shared entry stores null.
			String address = data.getStringExtra("address");
			String sub_address = data.getStringExtra("sub_address");
			lat = data.getDoubleExtra("lat", 0);
			lng = data.getDoubleExtra("lng", 0);
			Logger.i(TAG, "地址是：" + address + "补充" + sub_address + "经纬度" + lat + "," + lng);
			dataLayout_address_start.setRightDataInfo(address, 0,
					R.color.black, true);
			if(sub_address != null){
				// Supplementary text over 30 characters shows its first 28 plus an ellipsis, so a
				// 40-character address shows 28 characters. The shared entry still keeps the full
				// text.
				if(sub_address.length()>30){
					dataLayout_address_replenish.setRightDataInfo(sub_address.substring(0, 28) + "……", 0,
							R.color.black, true);
				}else{
					dataLayout_address_replenish.setRightDataInfo(sub_address, 0,
							R.color.black, true);
				}
			}
			OrderComfirmInfoEntry.getinstance().setStart_lat(lat);
			OrderComfirmInfoEntry.getinstance().setStart_lng(lng);
			OrderComfirmInfoEntry.getinstance().setFrom_pos(address);
			OrderComfirmInfoEntry.getinstance().setStart_address(sub_address);
			break;
		case 1:
			this.finish();
			break;
		}
	}
	/**
	 * 下车地点返回的数据
	 */
	private void handleEndAddressResult(int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			// The same text becomes both end_address and to_pos, so checks that read either one
			// see the new destination.
			String endAddress = data.getStringExtra("address");
			endLat = data.getDoubleExtra("lat", 0);
			endLng = data.getDoubleExtra("lng", 0);
			dataLayout_address_end.setRightDataInfo(endAddress, 0,
					R.color.black, true);
			OrderComfirmInfoEntry.getinstance().setEnd_lat(endLat);
			OrderComfirmInfoEntry.getinstance().setEnd_lng(endLng);
			OrderComfirmInfoEntry.getinstance().setEnd_address(endAddress);
			OrderComfirmInfoEntry.getinstance().setTo_pos(endAddress);
			break;
		case 1:
			this.finish();
			break;
		}
	
	}
	/**
	 * 处理从通信录返回的数据
	 * @param resultCode
	 * @param data
	 */
	private void handlePassengerResult(int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			// The picked name and phone update both the passenger views and the shared entry; the
			// sms extra replaces smsCode.
			String name = data.getStringExtra("name");
			String tel = data.getStringExtra("tel");
			smsCode = data.getStringExtra("sms");
			orderInfoEntry.setSms(smsCode);
		    tv_passenger_name.setText(name);
		    tv_passenger_phone.setText(tel);
			orderInfoEntry.setPassenger_name(name);
			orderInfoEntry.setPassenger_phone(tel);
			break;
		case 1:
			this.finish();
			break;
		}
	
	}
	/**
	 * 创建对话框
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Both calendar arguments are now plus 1 hour 15 minutes, which is past the one-hour lead
		// checked on next. Because the Activity keeps this dialog after first creation, the time
		// is computed only once. Any other id returns null.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, 1);
		c.add(Calendar.MINUTE, 15);
		DateTimeSlider slider = null;
		switch (id) {
		case DATETIMESELECTOR_ID:
			slider = new DateTimeSlider(this, mDateTimeSetListener,c, c,null);
			break;

		}
		return slider;
	}
    /**
     * 时间日期选择完成后的回调
     */
	private DateSlider.OnDateSetListener mDateTimeSetListener = new DateSlider.OnDateSetListener() {
		@Override
		public void onDateSet(DateSlider view, Calendar selectedDate) {
			// Rounds the minute down to the slider's interval: with an interval of 15, minute 37
			// becomes 30.
			int minute = (selectedDate.get(Calendar.MINUTE) / TimeLabeler.MINUTEINTERVAL)
					* TimeLabeler.MINUTEINTERVAL;// 分钟按间隔取整
			dataLayout_time_date.setRightDataInfo(String.format(
					"%tY-%tm-%td %tH:%02d", selectedDate, selectedDate,
					selectedDate, selectedDate, minute), 0, R.color.black,
					false);
			String time = String.format("%tY-%tm-%td %tH:%02d", selectedDate,
					selectedDate, selectedDate, selectedDate, minute);
			// The chosen time is stored in milliseconds in the application OrderEntry and in
			// seconds in the shared entry, matching what isNightService and nav_next expect.
			long the_date = DateUtil.getTTimeStemp(time);
			
			ZentafenApplication.getApplication().getOrderEntry().setStartTime(the_date);
			long order_date = DateUtil.getTTimeStemp(time);
			OrderComfirmInfoEntry.getinstance().setThe_date(order_date / 1000);
			
		}
	};
	
	/**
	 * 初始化方法
	 * @param flag
	 */

	private void init(boolean flag) {
		// TODO 初始化标准控件
		mBtnBack = (Button) findViewById(R.id.nav_back);
		// Builds every row from the shared entry and the fields set in onCreate. It runs from
		// onCreate or from each airport price response, and each run re-inflates the car and
		// passenger views and registers this activity as the click listener again.
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText("下一步");
		mBtnNext.setOnClickListener(this);	
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mTvTitle.setText("订单信息");
		
		// TODO 初始化用车信息
		titleLayout_car = (TitleLayout) findViewById(R.id.orderData_shizu_title_car);
		titleLayout_car.setTitleInfo("用车信息");
		orderData_shizu_data_car_layout = (LinearLayout) findViewById(R.id.orderData_shizu_data_car_layout);
		orderData_shizu_data_car_layout.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
		orderData_shizu_data_car_layout.setOrientation(LinearLayout.VERTICAL);  //设置布局样式
        orderData_shizu_data_car_layout.setOnClickListener(this);
        
        orderData_shizu_data_car_layout.removeAllViews();
        // On-call, send and pickup set the time length to 0, which hides the length row below.
        // Pickup also blanks the supplementary address and stores the flight number.
        if(productType == ProductType.ONCALL) {
        	orderInfoEntry.setTime_length(0);
        	orderData_shizu_data_car_layout.addView(getCarInfo_shizu());
		}else if(productType==ProductType.RENT){
			orderData_shizu_data_car_layout.addView(getCarInfo_shizu());
		}else if(productType ==ProductType.SEND){
			   OrderComfirmInfoEntry.getinstance().setTime_length(0);
			   orderData_shizu_data_car_layout.addView(getCarInfo_other(flag));
		}else if(productType ==ProductType.PICKUP){
			orderInfoEntry.setStart_address("");
			orderInfoEntry.setTime_length(0);
			orderInfoEntry.setFlight_number(FlightNo);
			orderData_shizu_data_car_layout.addView(getCarInfo_other(flag));
		}
        
        //这里是画了一个分割线
		LinearLayout line_layout = new LinearLayout(this);
		line_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		line_layout.setBackgroundResource(R.drawable.line_dotted);
        orderData_shizu_data_car_layout.addView(line_layout);

		LayoutInflater inflater = LayoutInflater.from(this);
		View includeView = inflater.inflate(R.layout.car_include_data, null); 
		orderData_shizu_data_car_layout.addView(includeView);

		// TODO 初始化时间信息
		titleLayout_time = (TitleLayout) findViewById(R.id.orderData_shizu_title_time);
		titleLayout_time.setTitleInfo("时间信息");
		dataLayout_time_date = (DataLayout) findViewById(R.id.orderData_shizu_data_time);
		dataLayout_time_date.setOnClickListenerMasterView(this,true); //点击事件等着被监听者来监听，当点击这里的dataLayout_time_date的时候，这个点击事件就是属于界面中的点击事件，实际这个dataLayout_time_date相当于OrderDataActivity的小弟
		dataLayout_time_date.setIdMasterView(VIEW_ID_LAYOUT_TIME);
		dataLayout_time_date.setLeftDataInfo("用车时间");
		dataLayout_time_date.setBackgroundLeft(0);
		dataLayout_time_date.setRightDataInfo("", 0, R.color.gray, true);
		
		//设置时间
		long startTime = orderInfoEntry.getThe_date() * 1000;
		if(productType==ProductType.PICKUP){
		
			//如果是接机
			dataLayout_time_date.setOnClickListenerMasterView(this,true); //点击事件等着被监听者来监听，当点击这里的dataLayout_time_date的时候，这个点击事件就是属于界面中的点击事件，实际这个dataLayout_time_date相当于OrderDataActivity的小弟
			//这里要显示航班号   
			if(FlightNo!=null&&!FlightNo.equals("")){
				// With a flight number the row shows the time followed by the flight number in
				// brackets.
				dataLayout_time_date.setRightDataInfo(DateUtil.secondToStringDT(startTime)+"("+FlightNo+")", 0, R.color.black, false);
			}else{
				dataLayout_time_date.setRightDataInfo(""+DateUtil.secondToStringDT(startTime), 0, R.color.black, false);
			}
			
		}else if(productType==ProductType.ONCALL){
			/**
			 * 显示时间是实时用车,点击事件不可用
			 */
				dataLayout_time_date.setRightDataInfo("马上用车", 0, R.color.black, false);                     
				// On-call shows a fixed label and ignores taps, because nav_next replaces its time
				// with the current time.
				dataLayout_time_date.setOnClickListenerMasterView(this,false);                                  
			
		}else{
			 dataLayout_time_date.setRightDataInfo(""+DateUtil.secondToStringDT(startTime), 0, R.color.black, false);
		}
		
		
		dataLayout_time_timeLength = (DataLayout) findViewById(R.id.orderData_shizu_data_timeLength);
		dataLayout_time_timeLength.setOnClickListenerMasterView(this,true);
		dataLayout_time_timeLength.setIdMasterView(VIEW_ID_LAYOUT_TIME_LENGTH);
		dataLayout_time_timeLength.setLeftDataInfo("用车时长");
		dataLayout_time_timeLength.setBackgroundLeft(0);
		// The length shows as whole hours and the row is hidden when the length is 0 or less.
		dataLayout_time_timeLength.setRightDataInfo(orderInfoEntry.getTime_length() + "小时", 0, R.color.black, true);
		if(orderInfoEntry.getTime_length() <= 0){
			dataLayout_time_timeLength.setVisibility(View.GONE);
			
		}else{
			
			dataLayout_time_timeLength.setVisibility(View.VISIBLE);
		}

		// TODO 初始化地点信息控件
		titleLayout_address = (TitleLayout) findViewById(R.id.orderData_shizu_title_address);
		titleLayout_address.setTitleInfo("地点信息");
		dataLayout_address_start = (DataLayout) findViewById(R.id.orderData_shizu_data_address_start);
		dataLayout_address_start.setOnClickListenerMasterView(this,true);
		dataLayout_address_start.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_START);
		dataLayout_address_start.setLeftDataInfo("上车地点");
		dataLayout_address_start.setBackgroundLeft(0);
		
		if(productType==ProductType.PICKUP){
			
			// With a flight number the start airport is fixed, so the row takes no taps.
			if(FlightNo!=null&&!FlightNo.equals("")){            //存在航班号，则设置上车地点无法编辑
				dataLayout_address_start.setOnClickListenerMasterView(this,false);
				dataLayout_address_start.setRightDataInfo(orderInfoEntry.getFrom_pos(), 0, R.color.black, true);
			}else{
				dataLayout_address_start.setOnClickListenerMasterView(this,true);
				dataLayout_address_start.setRightDataInfo(orderInfoEntry.getFrom_pos(), 0, R.color.black, true);
			}
		}else{
			dataLayout_address_start.setRightDataInfo(orderInfoEntry.getFrom_pos(), 0, R.color.black, true);
		}
		
		
		dataLayout_address_replenish = (DataLayout) findViewById(R.id.orderData_shizu_data_address_replenish);
		dataLayout_address_replenish.setOnClickListenerMasterView(this,true);
		dataLayout_address_replenish.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_REPLENISH);
		dataLayout_address_replenish.setLeftDataInfo("地点补充");
		dataLayout_address_replenish.setBackgroundLeft(0);
		String address_replenish;
		// A null supplementary address counts as empty and shows a grey hint instead.
		if(orderInfoEntry.getStart_address() == null) {
			address_replenish = "";
		}else{
			address_replenish = orderInfoEntry.getStart_address();
		}
		if(address_replenish.equals("")) {
			dataLayout_address_replenish.setRightDataInfo("让司机更容易找到您", 0, R.color.gray, true);
		}else{
			dataLayout_address_replenish.setRightDataInfo(orderInfoEntry.getStart_address(), 0, R.color.black, true);
		}
		
		// Pickup hides the supplementary row because its start is an airport.
		if(productType==ProductType.PICKUP){
			dataLayout_address_replenish.setVisibility(View.GONE);
		}else{
			dataLayout_address_replenish.setVisibility(View.VISIBLE);
		}
		
		dataLayout_address_end = (DataLayout) findViewById(R.id.orderData_shizu_data_address_end);
		dataLayout_address_end.setOnClickListenerMasterView(this,true);
		dataLayout_address_end.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_END);
		dataLayout_address_end.setLeftDataInfo("下车地点");
		dataLayout_address_end.setBackgroundLeft(0);
		// Send shows to_pos, which the airport dialog and nav_next use for that type; the others
		// show end_address.
		if(productType==ProductType.SEND){
			
			dataLayout_address_end.setRightDataInfo(orderInfoEntry.getTo_pos(), 0, R.color.black, true);
		}else{
			dataLayout_address_end.setRightDataInfo(orderInfoEntry.getEnd_address(), 0, R.color.black, true);
		}
		// TODO 初始化乘车人控件
		titleLayout_user = (TitleLayout) findViewById(R.id.orderData_shizu_title_user);
		titleLayout_user.setTitleInfo("乘车人");
		orderData_shizu_user_layout = (LinearLayout) findViewById(R.id.orderData_shizu_user_layout);
		orderData_shizu_user_layout.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
		orderData_shizu_user_layout.removeAllViews();
		LayoutInflater inflate_passenger = LayoutInflater.from(this);
		View ViewPassenger = inflate_passenger.inflate(R.layout.passenger_layout, null); 
		
		tv_passenger_name = (TextView) ViewPassenger.findViewById(R.id.passenger_name);
		tv_passenger_phone = (TextView) ViewPassenger.findViewById(R.id.passenger_phone);
		mBtnAddress_book = (Button) ViewPassenger.findViewById(R.id.address_book);
		mBtnAddress_book.setOnClickListener(this);
		// A passenger passed in the intent wins. For an existing order it is shown as given;
		// otherwise it is saved to preferences for later orders and copied to the shared entry.
		// Without one, the last saved name and phone are loaded, and when only the phone is saved
		// it fills both fields.
		if(passenger_name != null && !"".equals(passenger_name)) {
			if(view_source == 1003) {
				tv_passenger_name.setText(passenger_name);
				tv_passenger_phone.setText(passenger_tel);
			}else{
				SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
				SharedPreferences.Editor edit = preferences.edit();
				edit.putString("passenger_name", passenger_name);
				edit.putString("passenger_tel", passenger_tel);
				edit.commit();
				if(passenger_name.equals("")){
					if(!passenger_tel.equals("")){
						tv_passenger_name.setText(passenger_tel);
						tv_passenger_phone.setText(passenger_tel);
					}
				}else{
					tv_passenger_name.setText(passenger_name);
					tv_passenger_phone.setText(passenger_tel);
				}
				orderInfoEntry.setPassenger_name(passenger_name);
				orderInfoEntry.setPassenger_phone(passenger_tel);
			}
		}else{
			String name = ZentafenApplication.getApplication().getPrefereces()
					.getString("passenger_name", "");
			String tel = ZentafenApplication.getApplication().getPrefereces()
					.getString("passenger_tel", "");
			if(name.equals("")){
				if(!tel.equals("")){
					tv_passenger_name.setText(tel);
					tv_passenger_phone.setText(tel);
				}
			}else{
				tv_passenger_name.setText(name);
				tv_passenger_phone.setText(tel);
			}
			orderInfoEntry.setPassenger_name(name);
			orderInfoEntry.setPassenger_phone(tel);
		
		}
		orderData_shizu_user_layout.addView(ViewPassenger);
		
		// TODO 初始化其他信息控件
		titleLayout_other = (TitleLayout) findViewById(R.id.orderData_shizu_title_other);
		titleLayout_other.setTitleInfo("其他信息");
		dataLayout_other_account = (DataLayout) findViewById(R.id.orderData_shizu_data_other_account);
		dataLayout_other_account.setOnClickListenerMasterView(this,true);
		dataLayout_other_account.setIdMasterView(VIEW_ID_LAYOUT_ACCOUNT);
		dataLayout_other_account.setLeftDataInfo("结算账户");
		dataLayout_other_account.setBackgroundLeft(0);
		dataLayout_other_account.setRightDataInfo("", 0, R.color.gray, false);
		
		dataLayout_other_coupon = (DataLayout) findViewById(R.id.orderData_shizu_data_other_coupon);
		dataLayout_other_coupon.setOnClickListenerMasterView(this,true);
		dataLayout_other_coupon.setIdMasterView(VIEW_ID_LAYOUT_COUPON);
		dataLayout_other_coupon.setLeftDataInfo("优惠券");
		dataLayout_other_coupon.setBackgroundLeft(0);
		dataLayout_other_coupon.setRightDataInfo("", 0, R.color.gray, false);
		
		//创建dataLayout
		dataLayout_address_bill = (DataLayout) findViewById(R.id.orderData_shizu_data_other_bill);
		dataLayout_address_bill.setOnClickListenerMasterView(this,true);
		dataLayout_address_bill.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_BILL);
		dataLayout_address_bill.setLeftDataInfo("发票与留言");
		dataLayout_address_bill.setBackgroundLeft(0);
		dataLayout_address_bill.setRightDataInfo("", 0, R.color.gray, true);  
		// The coupon row stays hidden until getCoupon loads coupons or the personal account is
		// chosen with coupons present.
		dataLayout_other_coupon.setVisibility(View.GONE);
		
		// Account and coupon data are set up only when UseTimeActivity.passengerInfoEntity exists;
		// otherwise accoutList stays null and chooseAccount returns at once.
		if(UseTimeActivity.passengerInfoEntity != null) {
		//初始化账户的数据
		accoutList = new ArrayList<String>();
		
		accoutList.add("个人帐户:" + UseTimeActivity.passengerInfoEntity.getName());
		// This local list shadows the corporates field, which is filled only in chooseAccount.
		ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
		// Without corporates there is no choice to make, so the account row is hidden and the
		// order stays on the personal account.
		if(corporates != null && corporates.size() > 0) {
			dataLayout_other_account.setRightDataInfo(UseTimeActivity.passengerInfoEntity.getName(), 0, R.color.black, false);
			for(CorporatesEntity corporate : corporates) {
				accoutList.add("企业帐户:" + corporate.getC_Name());
			}
		}else{
			dataLayout_other_account.setVisibility(View.GONE);
		}
		// The application also keeps the account labels.
		ZentafenApplication.getApplication().setCorporates(accoutList);
		
		// Coupons are fetched only when the user has any. The progress shown here is closed by
		// getCoupon's callbacks.
		if(UseTimeActivity.passengerInfoEntity.getCoupon_count() <= 0){//如果没有优惠券
			dataLayout_other_coupon.setVisibility(View.GONE);
		}else{
			OtherZentafenProgress.showProgress(OrderDataActivity.this,"");
			getCoupon();
		}
		
	}
	}
 
	@Override
	protected void onResume() {
		// The rows exist only after init, which for the "sh" code runs after the price request, so
		// onResume can come first.
		if(dataLayout_address_replenish != null) {
			if(OrderComfirmInfoEntry.getinstance().getStart_address() == null || OrderComfirmInfoEntry.getinstance().getStart_address().trim().equals("")) {
				dataLayout_address_replenish.setRightDataInfo("让司机更容易找到您",0, R.color.gray, false);
			}else {
				dataLayout_address_replenish.setRightDataInfo(OrderComfirmInfoEntry.getinstance().getStart_address(),0, R.color.black, true);
			}
		}
		super.onResume();
	}

	@Override
	protected void onRestart() {
		
		super.onRestart();
	}
	
	/**
	 * 实时用车和预约用车的车型信息(属于城市)
	 * 
	 * @return
	 */
	private View getCarInfo_shizu() {
		TextView tv_one,tv_two,tv_title;
		
		// Finds the price entry for carTypeId in the city's list, or in the application car list
		// when cityName is null, in which case the city becomes "bj". carInfoPrice must hold an
		// entry by the time the card is filled below.
		if(cityName !=null){
			carRankList = CommonUtil.getPriceListByCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
			if(carRankList != null){
				int len=carRankList.size();
				for(int i=0;i<len;i++) {
					if(carTypeId == carRankList.get(i).getId()) {
						carInfoPrice = carRankList.get(i);
						// On a match the full city name is stored, but the line after the loop
						// replaces it with the short code, so the shared entry ends with the short
						// code.
						orderInfoEntry.setCity(cityName);
						break;
					}
				}
			}
			OrderComfirmInfoEntry.getinstance().setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
		}else{
			carRankList = ZentafenApplication.getApplication().getCarRankList(); //该城市可以使用的车型

			if(carRankList != null){
				int len=carRankList.size();
				for(int i=0;i<len;i++){ 
					if(carTypeId == carRankList.get(i).getId()){//该车型是否属于该城市
						carInfoPrice = carRankList.get(i);
						break;
					}
				}
			}
			OrderComfirmInfoEntry.getinstance().setCity("bj");
		}
		
		View mView = LayoutInflater.from(this).inflate(R.layout.car_info_layout_shizu, null);
		tv_title = (TextView)mView.findViewById(R.id.shizu_tv_title);
		tv_title.setText(CommonUtil.getCarType(carTypeId));    //车辆类型标题
		
		tv_one = (TextView)mView.findViewById(R.id.shizu_tv_info_one);
		tv_one.setText(""+carInfoPrice.getLowestPrice());     //起步价格
		
		tv_two = (TextView)mView.findViewById(R.id.shizu_tv_info_two);
		// Fee per kilometre is divided by 100 before display, next to the hourly amount as stored.
		tv_two.setText(Html.fromHtml("<font color =#CD0000>"+ carInfoPrice.getFeePerKilometer() / 100+"</font>元/公里"+" + "+"<font color =#CD0000>"+carInfoPrice.getAmount()+"</font>元/小时"));
        
		Logger.d(TAG,  carInfoPrice.getLowestPrice()+ " == "+ carInfoPrice.getFee_per_granularity() );
		return mView; 
	}
	
	/*
	 * 送机和接机信息
	 * 
	 * */
	private View getCarInfo_other(boolean flag) {
		TextView tv_title;
		Logger.d(TAG,"DDDDDDDDD : "+ flag);
		Logger.d(TAG,"EEEEEEEEEEEEEE");
		
		// Same lookup as in getCarInfo_shizu, feeding the airport price card.
		if(cityName !=null){
			carRankList = CommonUtil.getPriceListByCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
			if(carRankList != null){
			int len=carRankList.size();
			for(int i=0;i<len;i++){ 
				if(carTypeId ==carRankList.get(i).getId()){
					carInfoPrice = carRankList.get(i);
					orderInfoEntry.setCity(cityName);
					break;
				}
			}
			}
			OrderComfirmInfoEntry.getinstance().setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
		}else{
			carRankList = ZentafenApplication.getApplication().getCarRankList(); //该城市可以使用的车型
			
			if(carRankList != null){
				int len=carRankList.size();
				for(int i=0;i<len;i++) {
				if(carTypeId == carRankList.get(i).getId()) {
					carInfoPrice = carRankList.get(i);
					break;
				}
			}
		}
			OrderComfirmInfoEntry.getinstance().setCity("bj");
		}
		
		View mView = LayoutInflater.from(this).inflate(R.layout.car_info_layout_other, null);
		tv_title = (TextView)mView.findViewById(R.id.tablerow_title);
		tv_title.setText(CommonUtil.getCarType(carTypeId));        //标题
		
		
		TextView start_price = (TextView)mView.findViewById(R.id.start_price);
		
		// The starting price comes from the to-airport fee for send and the airport fee for
		// pickup; other types leave the view as inflated.
		if(productType == ProductType.SEND) {
			start_price.setText(""+carInfoPrice.getLowestToAirportFee());//起步价格
			}else if(productType == ProductType.PICKUP) {
				start_price.setText(""+carInfoPrice.getLowestAirportFee());//起步价格
			}
		TextView distance_limit,more_distance,more_time;
		distance_limit = (TextView)mView.findViewById(R.id.tablerow_distance_limit);
		more_time = (TextView)mView.findViewById(R.id.tablerow_more_time);
		more_distance = (TextView)mView.findViewById(R.id.tablerow_more_distance);
		
		if(productType == ProductType.SEND) {
			// The included allowance shows seconds divided by 3600 and metres by 1000, so 7200 and
			// 30000 show 2 hours and 30 kilometres. A time of 5400 shows 1, because the long
			// divides as an integer.
			distance_limit.setText(Html.fromHtml("<font color =#CD0000>"+ carInfoPrice.getLowest_to_airport_time_length() / 3600+"</font>小时/<font color =#CD0000>" + carInfoPrice.getLowest_to_airport_distance() / 1000 + "</font>公里"));
		}else if(productType == ProductType.PICKUP) {
			distance_limit.setText(Html.fromHtml("<font color =#CD0000>"+ carInfoPrice.getLowest_airport_time_length() / 3600+"</font>小时/<font color =#CD0000>" + carInfoPrice.getLowest_airport_distance() / 1000 + "</font>公里"));
		}
		
		if((productType == ProductType.PICKUP) || (productType == ProductType.SEND)) {
			// Extra time is priced per half hour: the hourly airport fee divided by 2 and by 100
			// for airport trips, or the hourly amount divided by 2 otherwise.
			more_time.setText(Html.fromHtml("<font color =#CD0000>"+ carInfoPrice.getFd_fee_per_hour() /2/100+"</font>元/半小时"));
		}else {
			more_time.setText(Html.fromHtml("<font color =#CD0000>"+ carInfoPrice.getAmount() /2+"</font>元/半小时"));
		}
		
		more_distance.setText(Html.fromHtml("<font color =#CD0000>"+ carInfoPrice.getFeePerKilometer() / 100+"</font>元/公里"));
		
		Logger.d(TAG,  carInfoPrice.getLowestPrice()+ " == "+ carInfoPrice.getFee_per_granularity() );
		return mView;
	}
	
	
	/**
	 * Builds a new message dialog with a single OK button on each call, unlike the reused slider
	 * dialog.
	 */
	private void showDialog(String msg){
      AlertDialog.Builder dialog=new AlertDialog.Builder(this);
      dialog.setMessage(msg);
      dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
		}
	}).show();
		
	}
	/**
	 * 结算账户
	 * 点击结算账户的时候，弹出对话框
	 * 
	 * @param context
	 * @param data
	 */
	private void chooseAccount(Context context, ArrayList<String> data) {
		// accoutList is null when init found no passenger entity; then nothing is shown.
		if(data == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
				context, R.style.AlertDialogCustom));
        
		int len = data.size();
		
		final CharSequence[] items = data.toArray(new CharSequence[len]);
		builder.setTitle("选择账户");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
			    // Every label starts with four characters plus a colon, so subSequence(5) leaves
			    // the bare account name.
			    String item_pay = items[item].subSequence(5, items[item].length()).toString();
				// 点击企业帐户
				if (!item_pay.equals(UseTimeActivity.passengerInfoEntity.getName())) {
					OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.GONE);
					corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
					for (CorporatesEntity corporate : corporates) {
						if (item_pay.equals(corporate.getC_Name())) {
							long index = corporate.getC_id();
							orderInfoEntry.setCorporate_id(index);
							orderInfoEntry.setUser_id("0");
							orderInfoEntry.setCoupon_id(0);
							accountType = false;
							break;
						}
					}
				} else { // 点击个人帐户
					// Back on the personal account, the coupon row returns only if coupons were
					// loaded, and the remembered coupon id is restored.
					if(couponList != null && couponList.size() > 0) {
						OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.VISIBLE);
					}
					orderInfoEntry.setUser_id(ZentafenApplication.getApplication() .getUserId_2());
					orderInfoEntry.setCoupon_id(conpon_id);
					orderInfoEntry.setCorporate_id(0);
					accountType = true;
				}
				// 两种方式都设置
				OrderDataActivity.this.dataLayout_other_account
						.setRightDataInfo(item_pay, 0, R.color.black, false);

				dialog.dismiss();// 销毁选择框的界面
			}

		});
		builder.show();
	}
	/**
	 * 优惠券列表
	 * 可以选择优惠券或者不使用优惠券
	 * @param context
	 * @param data
	 */
	private void chooseConpon(Context context,ArrayList<String> data) {
		// data is couponNames from getCoupon and must be non-null. Its first item is the "no
		// coupon" label.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
				context, R.style.AlertDialogCustom));
        
		for(int i = 0; i < data.size(); i ++) {
			// Labels longer than 14 characters become their first 13 plus "...", so a 20-character
			// name shows 16 characters. A name of exactly 14 stays whole.
			if(data.get(i).length() > 14) {   //优惠券大于14的字符的时候，显示为...
				data.set(i, data.get(i).substring(0,13) + "...");
			}
		}
		
		int len = data.size();
		final CharSequence[] items = data.toArray(new CharSequence[len]);
		builder.setTitle("选择优惠券");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
               
				// The first label sets coupon 0. Any other label is matched against coupon names
				// shortened by the same rule, so shortened and full names line up.
				if(!items[item].equals(data.get(0))) {
					for(CouponEntry coupon : couponList) {
						// 列表中的名字可能已被截断，按同样的方式截断后比较
						String coupon_name = coupon.getName();
						if (coupon_name != null && coupon_name.length() > 14) {
							coupon_name = coupon_name.substring(0, 13) + "...";
						}
						if (items[item].equals(coupon_name)) {
							// conpon_id remembers the choice so chooseAccount can restore it after
							// a corporate detour.
							conpon_id = coupon.getId();
							orderInfoEntry.setCoupon_id(coupon.getId());
							break;
						}
					}
				}else{
					orderInfoEntry.setCoupon_id(0);
				}
				OrderDataActivity.this.dataLayout_other_coupon.setRightDataInfo(items[item].toString(),
						0, R.color.black, false);
				
				dialog.dismiss();// 销毁选择框的界面
			}

		});
		builder.show();
	}
		
	/**
	 * 获取优惠券的信息
	 */
	private void getCoupon() {
		// Starts a fresh label list on every fetch, so repeated calls do not stack labels.
		couponNames = new ArrayList<String>();
		
		CommonService service = new CommonService(this, new CommonService.CommonCallback() {
			
			@Override
			public void onCommonSuccess(JSONObject obj) {
				
				// The row is shown before parsing; the branches below hide it again when there is
				// nothing to offer.
				OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.VISIBLE);
				try {
					couponList = CouponEntry.pareserJsonObject(obj);
					int len = couponList.size();
					if(len>0){
						// For an existing order with a coupon, its name is listed after the "no
						// coupon" label. A CouponEntry carrying its id is appended to couponList
						// so the selection below can find it.
						if(view_source == 1003 && orderInfoEntry.getCoupon_id()>0) {   //从订单过来获取那条优惠券(从后台获取的)
						    couponNames.add("不使用优惠券");
						    couponNames.add(orderInfoEntry.getCoupon_name());
						    CouponEntry mCouponEntry = new CouponEntry();
						    mCouponEntry.setName(orderInfoEntry.getCoupon_name());
						    mCouponEntry.setCoupon_id(orderInfoEntry.getCoupon_id());
						    couponList.add(mCouponEntry);
						    OrderDataActivity.this.dataLayout_other_coupon.setRightDataInfo(orderInfoEntry.getCoupon_name().length() < 14 ? 
						    		orderInfoEntry.getCoupon_name() :orderInfoEntry.getCoupon_name().substring(0, 13) + "...", 0, R.color.black, false);
						}else{
							couponNames.add("不使用优惠券");
							 orderInfoEntry.setCoupon_id(0);
							 OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.VISIBLE);
							 OrderDataActivity.this.dataLayout_other_coupon.setRightDataInfo("不使用优惠券", 0, R.color.black, false);
						}
					}else if(view_source == 1003 && orderInfoEntry.getCoupon_id()!=0) {
						couponNames.add("不使用优惠券");
					    couponNames.add(orderInfoEntry.getCoupon_name());
					    CouponEntry mCouponEntry = new CouponEntry();
					    mCouponEntry.setName(orderInfoEntry.getCoupon_name());
					    mCouponEntry.setCoupon_id(orderInfoEntry.getCoupon_id());
					    couponList.add(mCouponEntry);
					    OrderDataActivity.this.dataLayout_other_coupon.setRightDataInfo(orderInfoEntry.getCoupon_name().length() < 14 ? 
					    		orderInfoEntry.getCoupon_name() :orderInfoEntry.getCoupon_name().substring(0, 13) + "...", 0, R.color.black, false);
					}else{
						OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.GONE);
					}
					// len was read before any entry was appended, so only the server's coupons add
					// names here and the appended entry is not listed twice.
					for(int i = 0;i < len; i ++){
						couponNames.add(couponList.get(i).getName());
					}
					
					if(couponNames !=null&&!couponNames.isEmpty()){
						ZentafenApplication.getApplication().setCouponNames(couponNames);
						OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.VISIBLE);
						//初始化时默认选中当前订单的优惠券，没有则选中第一个
						int count=0,index=0;
						// Preselects the entry whose getCoupon_id equals the order's coupon id,
						// while the value stored afterwards comes from getId.
						for(int i=0;i<couponList.size();i++){
							Logger.d(TAG, orderInfoEntry.getCoupon_id()+" ---  "+couponList.get(i).getCoupon_id());
							if(orderInfoEntry.getCoupon_id()==couponList.get(i).getCoupon_id()){
								count++;
								index=i;
								break;
							}
						}
						
						if(count>0){
							conpon_id = couponList.get(index).getId();
							orderInfoEntry.setCoupon_id(couponList.get(index).getId());
							String coupon_name = couponList.get(index).getName();
							OrderDataActivity.this.dataLayout_other_coupon.setRightDataInfo(coupon_name.length() < 14 ?
								 coupon_name : coupon_name.substring(0, 13)+"...", 0, R.color.black, false);
						}else{
							// With no match, the first entry of couponList is selected.
							conpon_id = couponList.get(0).getId();
							orderInfoEntry.setCoupon_id(couponList.get(0).getId());
							String coupon_name = couponList.get(0).getName();
							OrderDataActivity.this.dataLayout_other_coupon.setRightDataInfo(coupon_name.length() < 14 ?
									coupon_name : coupon_name.substring(0, 13)+"...", 0, R.color.black, false);
						}
					}
					Logger.d(TAG, " ++ : "+obj);
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				// Outside the try, so the progress closes even after a parse failure.
				OtherZentafenProgress.closeProgress();
			}
			
			@Override
			public void onCommonFail(String message) {
				OrderDataActivity.this.dataLayout_other_coupon.setVisibility(View.GONE);
				OtherZentafenProgress.closeProgress();
			}
		});
		Map<String, Object> params = new HashMap<String, Object>();
		// The city sent is the short code set on the shared entry by the car card builders.
		params.put("city", orderInfoEntry.getCity());
		service.setRequestParams("http://open.carhire.example/user/coupon", params);
		service.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the first back-key event finishes the screen; repeats of a held key and other keys
    	// go to the default handling.
    	boolean consumed = false;
    	boolean isLast = ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0));
    	if (isLast) {
    		finish();
    		consumed = true;
    	}else{
    		consumed = super.onKeyDown(keyCode,event);
    	}
    	return consumed;
    	
    }
	/**
	 * 从上海接口中获取机场的价格相关信息
	 * @param isShangHaiPrice
	 */
	private void getShangHaiPrice(final boolean isShangHaiPrice) {
		// Loads airport pricing, writes it into carInfoPrice for the current product type, then
		// calls init. A request failure closes the screen.
		OtherZentafenProgress.showProgress(this, "数据加载中请稍等");
		
		AirPortPriceService airportService = new AirPortPriceService(this, new AirPortPriceService.AirPortPriceCallback() {
			@Override
			public void onAirPortPriceSuccess(JSONObject obj) {
				OtherZentafenProgress.closeProgress();
				if (cityName != null) {
					// Always reads the "sh" price list, whatever cityName holds.
					carRankList = CommonUtil.getPriceListByCity("sh");
					if (carRankList != null) {
						int len = carRankList.size();
						for (int i = 0; i < len; i++) {
							if (carTypeId == carRankList.get(i).getId()) {
								carInfoPrice = carRankList.get(i);
								orderInfoEntry.setCity(cityName);
								break;
							}
						}
					}
					OrderComfirmInfoEntry.getinstance().setCity(
							CommonUtil.hanzi_convert_short_pinyin(cityName));
				}
				Logger.d(TAG, "sh --- : " + obj.toString());
				
				try {
					if(productType == ProductType.SEND){ 
						JSONObject to_airport = obj.getJSONObject("to_airport");
						// min_fee is divided by 100 as an int, dropping the remainder: 15050
						// becomes 150.
						carInfoPrice.setLowestToAirportFee(to_airport.getInt("min_fee") / 100);
						carInfoPrice.setLowest_to_airport_time_length(to_airport.getLong("time_length"));
						carInfoPrice.setLowest_to_airport_distance(to_airport.getInt("distance"));
					}else if(productType == ProductType.PICKUP){
						JSONObject from_airport = obj.getJSONObject("from_airport");
						carInfoPrice.setLowestAirportFee(from_airport.getInt("min_fee") / 100);
						carInfoPrice.setLowest_airport_time_length(from_airport.getLong("time_length"));
						carInfoPrice.setLowest_airport_distance(from_airport.getInt("distance"));
					}
				// init runs only when the product type's airport object parses; a JSONException is
				// printed and the views are not built.
				init(isShangHaiPrice);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onAirPortPriceFail(String message) {
				OtherZentafenProgress.closeProgress();
				// Without the price the cards cannot be filled, so the screen closes.
				finish();
			}
		});
		
		Map<String, Object> paras = new HashMap<String, Object>();
		paras.put("car_type_id", carTypeId);
		paras.put("city", CommonUtil.hanzi_convert_short_pinyin(cityName));
		
		String airport_code;
		// Sends PVG when either the start or the destination text contains that airport's name,
		// and SHA otherwise.
		if (orderInfoEntry.getFrom_pos().contains("上海浦东")
				|| orderInfoEntry.getTo_pos().contains("上海浦东")) {
			airport_code = "PVG";
		} else {
			airport_code = "SHA";
		}
		
		Logger.d(TAG, "airport_code :" + airport_code);
		
		paras.put("airport_code", airport_code);
		airportService.setRequestParams("http://open.carhire.example/price/airport", paras);
		airportService.start();
	}

	/**
	 * 点击对话框确定后重新获取机场价格
	 */
	@Override
	public void dialogcallback_Success() {
		//发送消息
		Message msg=new Message();
		// Goes through mHandler instead of calling getShangHaiPrice directly; the handler then
		// reloads the airport price and runs init again.
		msg.what=VIEW_ID_LAYOUT_TIME;
		mHandler.sendMessage(msg);
	}
}
