/*
 * Builds the screen where a user places or changes an immediate ride order by choosing places,
 * passenger, car classes, settlement account and coupon, then submits it. Each choice is written
 * into the shared OrderComfirmInfoEntry singleton, and createOrder or modifyOrder turns that
 * singleton into request parameters. The server's status code then opens a confirmation screen or
 * a payment screen, or shows an error dialog. Logged-in user data is shared through the static
 * UseTimeActivity.passengerInfoEntity and through shared preferences, and a login-success
 * broadcast re-runs the account and coupon setup. onCreate must call initUI before
 * initCheckboxState, because loading an existing order can replace the city and the car types.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.CorporatesEntity;
import com.zentafen.android.model.CouponEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonPutService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.CreatOrderPostService;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.account.InvoiceActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.ui.order.BrandShowActivity;
import com.zentafen.android.ui.order.OrderPaymentActivity;
import com.zentafen.android.ui.order.UseTimeActivity;
import com.zentafen.android.ui.selectcar.ContactInfoActivity;
import com.zentafen.android.ui.selectcar.GetUpAddressActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.ui.view.DataLayout;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Activity that collects order choices, mirrors them into the OrderComfirmInfoEntry singleton, and
 * submits them; it handles clicks for its own buttons and for the DataLayout rows, whose master
 * views get the numeric ids below.
 */
public class ASAPTextOrderActivity extends Activity implements View.OnClickListener {

	private CheckBox comfortableCheckbox;
	private CheckBox bussinessCheckbox;
	private CheckBox economicCheckbox;
	private CheckBox luxuriousCheckbox;

	private DataLayout passenger_layout;
	private DataLayout start_address_layout;
	private DataLayout end_address_layout;

	private ScrollView scrollView;
	private LinearLayout linearLayoutScroll;

	private Button mBtnBack, mBtnNext;
	private TextView mTvTitle;
	private Button btn_fold;
	private Button btn_right_arrow;
	private LinearLayout coupon_linearLayout;
	private LinearLayout coupon_title_layout;
	private Button btn_order_confirm;
	private LinearLayout layout_mask;

	private String passenger_name;
	private String passenger_tel;
	private OrderComfirmInfoEntry orderInfoEntry;
	private String cityName;
	private int view_source;
	/**
	 * Id of the coupon last chosen for the personal account; chooseAccount writes it back into the
	 * order when the user switches from a corporate account back to personal.
	 */
	private long conpon_id;
	private OrderEntry entry;
	private String smsCode;
	private Handler mHandler;
	/**
	 * Filled from the create-order response and passed on to the confirmation screen; 0 when the
	 * response lacks the key.
	 */
	private long decision_response;
	private long preparation;

	private DataLayout dataLayout_other_account;
	private DataLayout dataLayout_other_coupon;
	private DataLayout dataLayout_address_bill;

	private TextView tv_economic_price;
	private TextView tv_comfortable_price;
	private TextView tv_business_price;
	private TextView tv_luxurious_price;

	private LinearLayout economic_price_layout;
	private LinearLayout comfortable_price_layout;
	private LinearLayout business_price_layout;
	private LinearLayout luxurious_price_layout;

	private ArrayList<String> couponNames;
	private ArrayList<CouponEntry> couponList;
	private ArrayList<String> accoutList;
	private List<PriceEntry> carRankList;

	private double lat, lng;
	private double endLat, endLng;

	/**
	 * -1 means no server order is known yet; the edit path only sends modifyOrder when this has
	 * been replaced by an existing order's id.
	 */
	private long order_id = -1;
	private final String TAG = "ASAPTEXTActivity";
	/**
	 * Comma-separated car type ids such as "1,3", or "0" meaning every car type the city offers;
	 * parsed by initCheckboxState.
	 */
	private String carTypeId = "0";
	private ProductType productType;// 用车类型
	/**
	 * Car type ids currently ticked; setParams joins them into rent_rate_id. The checkbox listener
	 * and isCheckStatusAvailable keep this list to one or more entries once the user starts
	 * unticking.
	 */
	private ArrayList<Integer> carTypes = new ArrayList<Integer>();
	/**
	 * Car type ids that have a price entry for the current city, filled without duplicates by
	 * getCarRankList; only these can be ticked.
	 */
	private ArrayList<Integer> avaliableCarTypes = new ArrayList<Integer>();
	/**
	 * Ids given to DataLayout master views through setIdMasterView so that onClick can tell the
	 * rows apart; they share one switch with R.id values.
	 */
	private final int VIEW_ID_LAYOUT_ACCOUNT = 1005;
	private final int VIEW_ID_LAYOUT_COUPON = 1006;
	private final int VIEW_ID_LAYOUT_ADDRESS_BILL = 1007;
	private final int VIEW_ID_LAYOUT_ADDRESS_START = 1001;
	private final int VIEW_ID_LAYOUT_ADDRESS_END = 1002;
	private final int VIEW_ID_LAYOUT_PASSENGER = 1003;
	/**
	 * Request codes passed to startActivityForResult and dispatched again in onActivityResult.
	 */
	private final int REQUEST_PASSENGER = 1;
	private final int REQUEST_START_ADDRESS = 2;
	private final int REQUEST_END_ADDRESS = 3;
	public static String ACTION_ASAP_TEXT_ORDER_LOGIN_SUCCESS = "action.asap.text.order.text.login.success";

	private boolean accountType = true; // 账户类型 true-个人 false-公司
	ArrayList<CorporatesEntity> corporates;
	/**
	 * Drop-off text; the confirm button refuses to submit while this is empty. Only the
	 * end-address result and the existing-order load set it.
	 */
	private String end_address = "";
	/**
	 * Filled by getCarRankList from the price list and put into the night-fee confirmation text.
	 */
	private int night_service_fee = 0; // 夜间服务费
	/**
	 * When true, submitting always creates a new order even if this screen was opened for an
	 * existing order.
	 */
	private boolean isDecideAgain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature must be requested before setContentView and filled in after it,
		// otherwise the nav_title and nav_back views used by initUI do not exist.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.asap_text_order_info_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		Intent intent = getIntent();
		orderInfoEntry = OrderComfirmInfoEntry.getinstance();
		// A missing or empty car type extra becomes "0", which initCheckboxState reads as
		// selecting every available car type.
		carTypeId = intent.getStringExtra("car_type_id");
		if (carTypeId == null || carTypeId.equals("")) {
			carTypeId = "0";
		}
		cityName = intent.getExtras().getString("cityName");
		productType = ProductType.ONCALL;
		orderInfoEntry = OrderComfirmInfoEntry.getinstance();
		orderInfoEntry.setType(productType.getProductType());// 设置用车类型
		// 1003 (VIEW_ID_LAYOUT_PASSENGER) here marks that initUI should load an existing order
		// from the "key_order_entity" extra; any other value starts from the singleton's current
		// contents.
		view_source = intent.getExtras().getInt("key_iscreatorder", 0);
		mHandler = new Handler();
		isDecideAgain = intent.getBooleanExtra(
				"KEY_USER_DECIDE_AGAIN", false);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_ASAP_TEXT_ORDER_LOGIN_SUCCESS);
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity instance.
		registerReceiver(receiver, filter);

		// initUI may overwrite cityName, carTypeId and productType from an existing order, so it
		// has to run before initCheckboxState, which reads them to build the car type list.
		initUI();
		initPassengerInfo();
		initCheckboxState();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * 接收登录后获取登录用户信息广播接收者
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// After login this rebuilds the passenger row, then follows the same account and
			// coupon setup as the end of initUI: an empty user id hides both rows, a cached
			// passenger entity builds the account list directly, and otherwise getUserInfo fetches
			// it first.
			String action = intent.getAction();

			if (action.equals(ACTION_ASAP_TEXT_ORDER_LOGIN_SUCCESS)) {
				initPassengerInfo();
				if ((ZentafenApplication.getApplication().getUserId_2())
						.equals("")) {
					dataLayout_other_account.setVisibility(View.GONE);
					dataLayout_other_coupon.setVisibility(View.GONE);
				} else {
					if (UseTimeActivity.passengerInfoEntity != null) {
						// Index 0 of the account list is always the personal account; corporate
						// entries follow in server order, and chooseAccount strips the label
						// prefix to match the names.
						accoutList = new ArrayList<String>();
						accoutList.add("个人帐户" + ":"
								+ UseTimeActivity.passengerInfoEntity.getName());
						ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity
								.getCorporates();
						Logger.e(TAG, "cor:" + (corporates == null));
						if (corporates == null || corporates.size() <= 0) {
							dataLayout_other_account.setVisibility(View.GONE);
						} else {
							dataLayout_other_account.setVisibility(View.VISIBLE);
							dataLayout_other_account
									.setRightDataInfo(UseTimeActivity.passengerInfoEntity
											.getName(),
											0,
											R.color.black, false);
							for (CorporatesEntity corporate : corporates) {
								accoutList.add("企业帐户" + ":"
										+ corporate.getC_Name());
							}
						}
						ZentafenApplication.getApplication().setCorporates(
								accoutList);

						if (UseTimeActivity.passengerInfoEntity
								.getCoupon_count() <= 0) {
							dataLayout_other_coupon.setVisibility(View.GONE);
						} else {
							dataLayout_other_coupon.setVisibility(View.VISIBLE);
							getCoupon();
						}
					} else {
						getUserInfo();
					}
				}
			}
		}
	};

	/**
	 * 初始化控件，绑定事件
	 */
	public void initUI() {
		/** 标题栏部分 */
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		// Finds the views, wires the listeners and sets up the first-use hint overlay. When the
		// screen was opened for an existing order it copies that order into the singleton, and it
		// ends by preparing the account and coupon rows for a logged-in user.
		mTvTitle.setText("订单信息");
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnBack.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xml_btn_back));
		mBtnBack.setOnClickListener(this);
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.GONE);
		comfortableCheckbox = (CheckBox) findViewById(R.id.comfortable_checkbox);
		bussinessCheckbox = (CheckBox) findViewById(R.id.bussiness_checkbox);
		economicCheckbox = (CheckBox) findViewById(R.id.economic_checkbox);
		luxuriousCheckbox = (CheckBox) findViewById(R.id.luxurious_checkbox);
		btn_fold = (Button) findViewById(R.id.btn_fold);
		coupon_linearLayout = (LinearLayout) findViewById(R.id.coupons_linearlayout);
		coupon_title_layout = (LinearLayout) findViewById(R.id.coupon_title_layout);
		btn_order_confirm = (Button) findViewById(R.id.btn_order_confirm);
		tv_economic_price = (TextView) findViewById(R.id.economic_price);
		tv_comfortable_price = (TextView) findViewById(R.id.comfortable_price);
		tv_business_price = (TextView) findViewById(R.id.business_price);
		tv_luxurious_price = (TextView) findViewById(R.id.luxurious_price);

		economic_price_layout = (LinearLayout) findViewById(R.id.economic_price_layout);
		comfortable_price_layout = (LinearLayout) findViewById(R.id.comfortable_price_layout);
		business_price_layout = (LinearLayout) findViewById(R.id.business_price_layout);
		luxurious_price_layout = (LinearLayout) findViewById(R.id.luxurious_price_layout);

		passenger_layout = (DataLayout) findViewById(R.id.passenger_info_layout);
		start_address_layout = (DataLayout) findViewById(R.id.start_position_info_layout);
		end_address_layout = (DataLayout) findViewById(R.id.end_position_info_layout);
		end_address_layout.setRightDataInfo("请选择下车地点", 0, R.color.gray, true);
		btn_right_arrow = (Button) findViewById(R.id.right_arrow);
		dataLayout_other_account = (DataLayout) findViewById(R.id.pay_account);
		dataLayout_other_coupon = (DataLayout) findViewById(R.id.coupon);
		dataLayout_address_bill = (DataLayout) findViewById(R.id.receipt);

		linearLayoutScroll = (LinearLayout) findViewById(R.id.linearLayoutScroll);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		passenger_layout
				.setMasterViewBackground(R.drawable.xml_mlayout_bg_up_new);
		start_address_layout
				.setMasterViewBackground(R.drawable.xml_mlayout_bg_middle_new);
		end_address_layout
				.setMasterViewBackground(R.drawable.xml_mlayout_bg_down_new);

		// Existing-order path: every field of the stored order is copied into the singleton so
		// that a later setParams and submit send the same data unless the user changes it.
		if (view_source == VIEW_ID_LAYOUT_PASSENGER) {
			Bundle bundle = getIntent().getExtras();
			entry = (OrderEntry) bundle.getSerializable("key_order_entity");

			// The order stores the city as short pinyin, while the rest of this screen works with
			// the Chinese city name, so it is converted back here.
			cityName = CommonUtil.short_pinyin_convert_hanzi(entry.getCity());
			carTypeId = entry.getCar_type_ids() + "";
			if (carTypeId.equals("")) {
				carTypeId = "0";
			}
			order_id = entry.getServiceOrderId();
			productType = entry.getProductType();
			orderInfoEntry.setType(productType.getProductType());// 用车方式
			// The start time is stored in seconds; hasNightServiceFee multiplies it by 1000 again.
			orderInfoEntry.setThe_date(System.currentTimeMillis() / 1000);
			// Converts the stored length from milliseconds to hours, e.g. 7,200,000 ms / 3600 /
			// 1000 gives 2.
			orderInfoEntry.setTime_length(entry.getUseLength() / 3600 / 1000);

			orderInfoEntry.setFrom_pos(entry.getStartPosition());
			Logger.e(TAG, "aaa:" + entry.getStartPosition());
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
			orderInfoEntry.setTo_pos(entry.getEndPosition());

			orderInfoEntry.setEnd_address(entry.getEndAddress());
			// Setting end_address here lets an existing order be submitted without choosing the
			// drop-off place again.
			end_address = orderInfoEntry.getEnd_address();
			end_address_layout.setRightDataInfo(
					orderInfoEntry.getEnd_address(), 0, R.color.black, true);
			// Invoice details are copied only when the order has invoice flag 1; otherwise the
			// flag is reset to 0 so that stale invoice data from the singleton is not sent.
			if (entry.getInvoice() == 1) {
				orderInfoEntry.setInvoice(1);
				orderInfoEntry.setReceipt_content(entry.getInvoice_content());
				orderInfoEntry.setReceipt_title(entry.getInvoice_title());
				orderInfoEntry.setPostcode(entry.getInvoice_code());
				orderInfoEntry.setAddress(entry.getInvoice_address());
			} else {
				orderInfoEntry.setInvoice(0);
			}
		}

		// The coupon and other-options section starts collapsed; the fold button and title toggle
		// it.
		coupon_linearLayout.setVisibility(View.GONE);

		btn_right_arrow.setOnClickListener(this);
		coupon_title_layout.setOnClickListener(this);
		btn_fold.setOnClickListener(this);
		btn_order_confirm.setOnClickListener(this);

		start_address_layout.setLeftDataInfo("上车地点");
		end_address_layout.setLeftDataInfo("下车地点");
		dataLayout_other_account.setOnClickListenerMasterView(this, true);
		dataLayout_other_account.setIdMasterView(VIEW_ID_LAYOUT_ACCOUNT);
		dataLayout_other_account.setLeftDataInfo("结算账户");
		dataLayout_other_account.setBackgroundLeft(0);
		dataLayout_other_account.setRightDataInfo("", 0, R.color.gray, false);
		dataLayout_other_coupon.setOnClickListenerMasterView(this, true);
		dataLayout_other_coupon.setIdMasterView(VIEW_ID_LAYOUT_COUPON);
		dataLayout_other_coupon.setLeftDataInfo("优惠券");
		dataLayout_other_coupon.setBackgroundLeft(0);
		dataLayout_other_coupon.setRightDataInfo("", 0, R.color.gray, false);
		dataLayout_address_bill
				.setOnClickListenerMasterView(this, true);

		dataLayout_address_bill
				.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_BILL);
		dataLayout_address_bill.setLeftDataInfo("发票与留言");
		dataLayout_address_bill.setBackgroundLeft(0);
		dataLayout_address_bill.setRightDataInfo("", 0, R.color.gray, true);

		layout_mask = (LinearLayout) findViewById(R.id.asap_text_mask);
		layout_mask.setOnClickListener(this);
		// Any touch on the hint overlay, not only a click, hides it and stores the
		// "is_first_load_order_info" flag as false so the hint never shows again.
		layout_mask.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces()
						.edit()
						.putBoolean("is_first_load_order_info", false)
						.commit();
				return true;
			}
		});
		int screen_width = getWindowManager().getDefaultDisplay()
				.getWidth();
		// The hint overlay appears only on screens wider than 320 pixels and only while the stored
		// first-load flag is still true.
		if (screen_width > 320) {
			boolean is_first = ZentafenApplication.getApplication().getPrefereces()
					.getBoolean("is_first_load_order_info", true);
			if (is_first) {
				layout_mask.setVisibility(View.VISIBLE);
			} else {
				layout_mask.setVisibility(View.GONE);
			}
		} else {
			layout_mask.setVisibility(View.GONE);
		}
		if ((ZentafenApplication.getApplication().getUserId_2()).equals("")) {
			dataLayout_other_account.setVisibility(View.GONE);
			dataLayout_other_coupon.setVisibility(View.GONE);
		} else {
			if (UseTimeActivity.passengerInfoEntity != null) {
				accoutList = new ArrayList<String>();
				accoutList.add("个人帐户" + ":"
						+ UseTimeActivity.passengerInfoEntity.getName());
				ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity
						.getCorporates();
				if (corporates == null || corporates.size() <= 0) {
					dataLayout_other_account.setVisibility(View.GONE);
				} else {
					dataLayout_other_account
							.setRightDataInfo(
									UseTimeActivity.passengerInfoEntity
											.getName(),
									0,
									R.color.black, false);
					for (CorporatesEntity corporate : corporates) {
						accoutList.add("企业帐户" + ":" + corporate.getC_Name());
					}
				}
				ZentafenApplication.getApplication().setCorporates(
						accoutList);

				if (UseTimeActivity.passengerInfoEntity.getCoupon_count() <= 0) {
					dataLayout_other_coupon.setVisibility(View.GONE);
				} else {
					dataLayout_other_coupon.setVisibility(View.VISIBLE);
					// A progress indicator is shown before the coupon request; getCoupon's
					// callbacks close it whether the request succeeds or fails.
					OtherZentafenProgress.showProgress(this, "");
					getCoupon();
				}
			}else {
					// No cached passenger data yet, so it is fetched; the success callback builds
					// the same account list and may start getCoupon.
					getUserInfo();
			}
		}
	}

	/*
	 * 初始化车型选择状态
	 */
	public void initCheckboxState() {
		// Each checkbox takes its state drawable and is sized to that drawable's intrinsic width
		// and height so the image is not scaled.
		comfortableCheckbox.setButtonDrawable(getResources().getDrawable(
				R.drawable.xml_comfortable_car_checkbox));
		int width = getResources().getDrawable(
				R.drawable.xml_comfortable_car_checkbox).getIntrinsicWidth();
		int height = getResources().getDrawable(
				R.drawable.xml_comfortable_car_checkbox).getIntrinsicHeight();
		comfortableCheckbox.setWidth(width);
		comfortableCheckbox.setHeight(height);

		bussinessCheckbox.setButtonDrawable(getResources().getDrawable(
				R.drawable.xml_bussiness_car_checkbox));
		width = getResources().getDrawable(
				R.drawable.xml_bussiness_car_checkbox).getIntrinsicWidth();
		height = getResources().getDrawable(
				R.drawable.xml_bussiness_car_checkbox).getIntrinsicHeight();
		bussinessCheckbox.setWidth(width);
		bussinessCheckbox.setHeight(height);

		economicCheckbox.setButtonDrawable(getResources().getDrawable(
				R.drawable.xml_economic_car_checkbox));
		width = getResources().getDrawable(R.drawable.xml_economic_car_checkbox)
				.getIntrinsicWidth();
		height = getResources().getDrawable(
				R.drawable.xml_economic_car_checkbox).getIntrinsicHeight();
		economicCheckbox.setWidth(width);
		economicCheckbox.setHeight(height);

		luxuriousCheckbox.setButtonDrawable(getResources().getDrawable(
				R.drawable.xml_luxurious_car_checkbox));
		width = getResources()
				.getDrawable(R.drawable.xml_luxurious_car_checkbox)
				.getIntrinsicWidth();
		height = getResources()
				.getDrawable(R.drawable.xml_luxurious_car_checkbox)
				.getIntrinsicHeight();
		luxuriousCheckbox.setWidth(width);
		luxuriousCheckbox.setHeight(height);

		// The listener is attached before any programmatic setChecked call below, so each
		// setChecked also reaches the listener; its contains check keeps the list from getting a
		// second copy of an id that was just added here.
		economicCheckbox
				.setOnCheckedChangeListener(checkedChangeListener);
		bussinessCheckbox
				.setOnCheckedChangeListener(checkedChangeListener);
		luxuriousCheckbox
				.setOnCheckedChangeListener(checkedChangeListener);
		comfortableCheckbox
				.setOnCheckedChangeListener(checkedChangeListener);
		// Fills avaliableCarTypes and disables unavailable boxes, which must happen before the
		// carTypeId parsing that filters against it.
		initCheckBox();
		if (!carTypeId.equals("")) {
			// Only ids the city offers are ticked. For example "1,4" with available [1, 2, 3]
			// ticks economy alone, and "0" ticks all of them. A non-numeric part makes
			// Integer.parseInt throw.
			if (carTypeId.contains(",")) {
				String[] arr = carTypeId.split(",");
				for (int i = 0; i < arr.length; i++) {
					int type = Integer.parseInt(arr[i]);
					if (avaliableCarTypes.contains(type)) {
						carTypes.add(type);
						setCarTypeCheckBox(type);
					}
				}
			} else {
				int type = Integer.parseInt(carTypeId);
				if (type == 0) {
					for (int i = 0; i < avaliableCarTypes.size(); i++) {
						carTypes.add(avaliableCarTypes.get(i));
						setCarTypeCheckBox(avaliableCarTypes.get(i));
					}
				} else if (avaliableCarTypes.contains(type)) {
					carTypes.add(type);
					setCarTypeCheckBox(type);
				}
			}
		}
	}

	/**
	 * 加载乘客信息
	 */
	public void initPassengerInfo() {

		// An empty user id means nobody is logged in: the row then shows a placeholder and a click
		// on it goes to login. Otherwise name and phone come from preferences, which getUserInfo
		// writes.
		if ((ZentafenApplication.getApplication().getUserId_2()).equals("")) {
			passenger_layout.setLeftDataInfo("未登录");
			passenger_layout.setRightDataInfo("", 0, 0, true);
			passenger_layout.setIdMasterView(VIEW_ID_LAYOUT_PASSENGER);
		} else {
			String name = ZentafenApplication.getApplication().getPrefereces()
					.getString("passenger_name", "");
			String tel = ZentafenApplication.getApplication().getPrefereces()
					.getString("passenger_tel", "");
			passenger_name = name;
			passenger_tel = tel;
			// Names longer than 11 characters are shown as the first 11 plus "...", e.g. a
			// 14-character name keeps characters 0 to 10.
			if (name.length() > 11) {
				passenger_layout.setLeftDataInfo(name.substring(0, 11) + "...");
			} else {
				passenger_layout.setLeftDataInfo(name);
			}
			passenger_layout.setIdMasterView(VIEW_ID_LAYOUT_PASSENGER);
			// 超长时末尾显示省略号
			passenger_layout.tv_title.setEllipsize(TextUtils.TruncateAt.END);
			passenger_layout.setRightDataInfo(tel, 0, R.color.black, true);
		}
		start_address_layout.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_START);
		end_address_layout.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_END);

		// The pickup row shows whatever from_pos the singleton holds, which may have been set by
		// an earlier screen or by the existing-order load.
		start_address_layout.setRightDataInfo(orderInfoEntry.getFrom_pos(), 0,
				R.color.black, true);

		start_address_layout.setOnClickListenerMasterView(this, true);
		end_address_layout.setOnClickListenerMasterView(this, true);
		passenger_layout.setOnClickListenerMasterView(this, true);
	}

	/**
	 * Populates avaliableCarTypes, then disables every checkbox whose id is missing, swaps in its
	 * disabled image and hides its price, and fills the lowest-price label for every id that is
	 * available. Ids: 1 economy, 5 business, 3 luxury, 2 comfort.
	 */
	public void initCheckBox() {
		getCarRankList();

		// With no price list for the city all four boxes are disabled, and the per-type checks
		// below also hide every price.
		if (avaliableCarTypes == null || avaliableCarTypes.size() == 0) {
			economicCheckbox.setEnabled(false);
			bussinessCheckbox.setEnabled(false);
			luxuriousCheckbox.setEnabled(false);
			comfortableCheckbox.setEnabled(false);
		}
		if (!avaliableCarTypes.contains(1)) {
			economicCheckbox.setEnabled(false);
			economicCheckbox
					.setButtonDrawable(R.drawable.economic_check_disable);
			economic_price_layout.setVisibility(View.GONE);
		} else {
			tv_economic_price.setText(getLowestPriceByCarTypeId(1));
		}
		if (!avaliableCarTypes.contains(5)) {
			bussinessCheckbox.setEnabled(false);
			bussinessCheckbox
					.setButtonDrawable(R.drawable.bussiness_check_disable);
			business_price_layout.setVisibility(View.GONE);
		} else {
			tv_business_price.setText(getLowestPriceByCarTypeId(5));
		}
		if (!avaliableCarTypes.contains(3)) {
			luxuriousCheckbox.setEnabled(false);
			luxuriousCheckbox
					.setButtonDrawable(R.drawable.luxurious_check_disable);
			luxurious_price_layout.setVisibility(View.GONE);
		} else {
			tv_luxurious_price.setText(getLowestPriceByCarTypeId(3));
		}
		if (!avaliableCarTypes.contains(2)) {
			comfortableCheckbox.setEnabled(false);
			comfortableCheckbox
					.setButtonDrawable(R.drawable.comfortable_check_disable);
			comfortable_price_layout.setVisibility(View.GONE);
		} else {
			tv_comfortable_price.setText(getLowestPriceByCarTypeId(2));
		}

	}

	/**
	 * Maps a car type id to its checkbox, using the same ids as initCheckBox and the
	 * checked-change listener; any other id, including 4, is ignored.
	 */
	public void setCarTypeCheckBox(int type) {
		switch (type) {
		case 1:
			economicCheckbox.setChecked(true);
			break;
		case 2:
			comfortableCheckbox.setChecked(true);
			break;
		case 3:
			luxuriousCheckbox.setChecked(true);
			break;
		case 5:
			bussinessCheckbox.setChecked(true);
			break;

		default:
			break;
		}
	}

	/**
	 * One handler for title buttons, DataLayout rows (matched by the ids set through
	 * setIdMasterView) and the overlay. The passenger, fold and confirm actions send the user to
	 * login first while the user id is empty.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case VIEW_ID_LAYOUT_ADDRESS_START:
			Intent intent_start_address = new Intent(this,
					GetUpAddressActivity.class);
			intent_start_address.putExtra("lat",
					OrderComfirmInfoEntry.getinstance().getStart_lat());
			intent_start_address.putExtra("lng",
					OrderComfirmInfoEntry.getinstance().getStart_lng());
			intent_start_address.putExtra("cityName", cityName);
			intent_start_address.putExtra("title", "上车地点");
			startActivityForResult(intent_start_address, REQUEST_START_ADDRESS);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);

			break;
		case VIEW_ID_LAYOUT_ADDRESS_END:
			Logger.d(TAG, "cityName:" + cityName);
			// The drop-off picker starts at the current city's centre taken from the city list. If
			// no city matches, or a coordinate is 0, it falls back to the pickup coordinates.
			List<CityModel> cityList = CommonUtil.getListCity();
			for (CityModel cityes : cityList) {
				Logger.d(TAG, "cityes:" + cityes.getName());
				if (cityName.equals(cityes.getName())) {

					endLat = cityes.getPosition().getLat();
					endLng = cityes.getPosition().getLng();
					break;
				}
			}
			if (endLat == 0 || endLng == 0) {
				endLat = OrderComfirmInfoEntry.getinstance().getStart_lat();
				endLng = OrderComfirmInfoEntry.getinstance().getStart_lng();
			}

			Intent it = new Intent(this, GetUpAddressActivity.class);
			it.putExtra("lat", endLat);
			it.putExtra("lng", endLng);
			it.putExtra("cityName", cityName);
			it.putExtra("title", "下车地点");

			startActivityForResult(it, REQUEST_END_ADDRESS);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);

			break;
		case VIEW_ID_LAYOUT_PASSENGER:
			if ((ZentafenApplication.getApplication().getUserId_2()).equals("")) {
				login();
			} else {
				Intent intent1 = new Intent(this, ContactInfoActivity.class);
				intent1.putExtra("name", passenger_name);
				intent1.putExtra("tel", passenger_tel);
				startActivityForResult(intent1, REQUEST_PASSENGER);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			}
			break;
		case VIEW_ID_LAYOUT_ACCOUNT:
			chooseAccount(this, accoutList);
			break;
		case VIEW_ID_LAYOUT_COUPON:
			chooseConpon(this, couponNames);
			break;
		case R.id.btn_fold:
		case R.id.coupon_title_layout:
			CommonUtil.MobclickAgentEvent(this, "asap_spread_other");
			if ((ZentafenApplication.getApplication().getUserId_2()).equals("")) {
				login();
			} else {
				if (coupon_linearLayout.getVisibility() == View.GONE) {
					coupon_linearLayout.setVisibility(View.VISIBLE);
					btn_fold.setBackgroundResource(R.drawable.xml_btn_fold);
					// The scroll waits 500 ms so the expanded section has been laid out and
					// measured. It then scrolls by content height minus viewport height, e.g. 1800
					// minus 1200 scrolls 600 pixels.
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							int off = Math.abs(linearLayoutScroll
									.getMeasuredHeight()
									- scrollView.getHeight());
							scrollView.scrollBy(0, off);
						}
					}, 500);
				} else if (coupon_linearLayout.getVisibility() == View.VISIBLE) {
					coupon_linearLayout.setVisibility(View.GONE);
					btn_fold.setBackgroundResource(R.drawable.xml_btn_unfold);
				}
			}
			break;
		case R.id.btn_order_confirm:
			if ((ZentafenApplication.getApplication().getUserId_2()).equals("")) {
				login();
			} else {
				if (end_address.equals("")) {
					new AlertDialog.Builder(this).setTitle("提示")
							.setMessage("请选择下车地点")
							.setPositiveButton("确定", null).show();
				} else {
					String confirmMsg = getString(R.string.asap_confirm_tip);
					// When the night-fee check is true, the plain confirmation text is replaced by
					// the night-fee text, with night_service_fee put into its format placeholder.
					if (hasNightServiceFee()) {
						confirmMsg = getString(R.string.asap_night_service_fee_tip);
						confirmMsg = String.format(confirmMsg,
								night_service_fee);
					}
					CommonUtil.MobclickAgentEvent(this, "commit");
					new AlertDialog.Builder(this)
							.setTitle("信息提示")
							.setMessage(confirmMsg)
							.setCancelable(false)
							.setPositiveButton("确认提交",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// setParams has to copy passenger, city and car types
											// into the singleton before the request parameters are
											// built from it.
											setParams();

											// A new order is created unless this screen was opened
											// for an existing order; isDecideAgain overrides that
											// and forces creation.
											if (view_source != VIEW_ID_LAYOUT_PASSENGER
													|| isDecideAgain) { // 新创建订单
												createOrder();
											} else { // 修改已有订单
												if (order_id != -1) {
													modifyOrder(order_id);
												}
											}
											dialog.dismiss();
										}
									}).setNegativeButton("取消", null).show();
				}
			}
			break;
		case R.id.asap_text_mask:
			layout_mask.setVisibility(View.GONE);
			ZentafenApplication.getApplication().getPrefereces()
					.edit()
					.putBoolean("is_first_load_order_info", false)
					.commit();
			break;
		case R.id.nav_back:
			// While the first-load hint is still pending, the first back tap only dismisses it and
			// clears the flag; a later tap closes the screen.
			boolean is_first = ZentafenApplication.getApplication()
					.getPrefereces()
					.getBoolean("is_first_load_order_info", true);
			if (is_first) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces()
						.edit()
						.putBoolean("is_first_load_order_info", false)
						.commit();
			} else {
				this.finish();
			}
			break;
		case R.id.right_arrow:
			Intent newIntent = new Intent(this,
					BrandShowActivity.class);
			newIntent.putExtra("cityName", cityName);
			startActivity(newIntent);
			break;
		case VIEW_ID_LAYOUT_ADDRESS_BILL:
			final Intent it_bill = new Intent();
			it_bill.putExtra("phone", passenger_tel);

			it_bill.putExtra("pre_view", "asap_text");
			it_bill.setClass(ASAPTextOrderActivity.this, InvoiceActivity.class);
			startActivity(it_bill);

			break;
		}
	}

	/**
	 * Sends the singleton's order parameters plus a source tag, shows progress and handles the
	 * response code. 200 opens the confirmation screen. 510 opens payment for a personal account,
	 * or asks a corporate user to change account. Other codes show a matching dialog.
	 */
	public void createOrder() {
		Map<String, Object> params = new HashMap<String, Object>();
		params = OrderComfirmInfoEntry.orderInformation();
		try {
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// The source is the app's channel meta-data value without its first character, e.g.
			// "_abc" becomes "abc". If reading it throws, the error is logged and the order is
			// sent without a source.
			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			params.put("source", msg.substring(1, msg.length()));
			Logger.d(TAG, "UMENG_CHANNEL" + msg);
		} catch (Exception e) {
			Logger.d(TAG, e.toString());
		}

		CreatOrderPostService service = new CreatOrderPostService(this,
				new CreatOrderPostService.CreatOrderPostCallback() {

					@Override
					public void onCreatOrderPostSuccess(JSONObject obj) {
						try {
							OtherZentafenProgress.closeProgress();
							// Missing "code" becomes 0, which falls through to the generic error
							// dialog; missing ids and amounts also default to 0.
							int code = obj.isNull("code") == true ? 0 : obj
									.getInt("code");
							String msg = obj.isNull("msg") ? "" : obj
									.getString("msg");
							JSONObject tempJson = obj.isNull("result") ? null
									: obj.getJSONObject("result");
							if (tempJson != null) {
								order_id = tempJson.isNull("order_id") ? 0
										: tempJson.getLong("order_id");
								preparation = tempJson.isNull("preparation") ? 0
										: tempJson.getLong("preparation");
								decision_response = tempJson
										.isNull("decision_response") ? 0
										: tempJson
												.getLong("decision_response");
								// min_amount arrives as a string and is parsed to float; the
								// payment screen later reads it back from the application's order
								// entry.
								ZentafenApplication
										.getApplication()
										.getOrderEntry()
										.setMinAmount(
												tempJson.isNull("min_amount") ? 0
														: Float.parseFloat(tempJson
																.getString("min_amount")));
							}
							if (code == 200) {
								SharedPreferences preferences = ZentafenApplication
										.getApplication().getPrefereces();
								// The new order id is kept in preferences before the next screen
								// opens, and the singleton is cleared only on success, so a failed
								// submit keeps all choices.
								preferences.edit()
										.putLong("order_id", order_id).commit();
								Intent it = new Intent(
										ASAPTextOrderActivity.this,
										OrderFinished_Confirm_Activity.class);
								it.putExtra("order_id", order_id);
								it.putExtra("key_iscreatorder", 1002);
								it.putExtra("preparation", preparation);
								it.putExtra("decision_response",
										decision_response);
								startActivity(it);

								OrderComfirmInfoEntry.getinstance().clear();
								finish();
							} else if (code == 510) {
								// A corporate_id of 0 or less means the personal account is
								// settling, so the user pays directly; the stored order entry is
								// handed to PayResultReceiver through its static field.
								if (OrderComfirmInfoEntry.getinstance()
										.getCorporate_id() <= 0) {
									PayResultReceiver.order_entry = entry;
									CommonFields.KEY_VALUES = 1002;
									SharedPreferences preferences = ZentafenApplication
											.getApplication().getPrefereces();
									preferences.edit()
											.putLong("order_id", order_id)
											.commit();
									Intent it = new Intent(
											ASAPTextOrderActivity.this,
											OrderPaymentActivity.class);
									it.putExtra("order_id", order_id);
									it.putExtra("city", OrderComfirmInfoEntry
											.getinstance().getCity());
									it.putExtra("rent_rate_id",
											OrderComfirmInfoEntry.getinstance()
													.getRent_rate_id());
									it.putExtra("productType", productType);
									it.putExtra(
											"min_amount",
											ZentafenApplication.getApplication()
													.getOrderEntry()
													.getMinAmount());
									startActivity(it);

									finish();
								} else {
									showDialog("您的账户余额不足，请更换账户", true);
								}
							} else if (code == 504) {// 账户异常
								Resources resources = ASAPTextOrderActivity.this
										.getResources();
								showDialog(
										resources
												.getString(R.string.account_tip),
										true);
							} else if (code == 500) {
								showDialog("您选择的优惠券已经使用或过期", true);
							} else if (code == 505) {
								// The coupon is dropped from the singleton so that a retry goes
								// out without it; the server's own message is shown.
								OrderComfirmInfoEntry.getinstance()
										.setCoupon_id(0);
								showDialog(msg, true);
							} else if (code == 506) {
								showDialog("您选择的城市和服务地点不一致", true);
							} else {
								showDialog("您的订单信息有异常，请仔细核对", true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onCreatOrderPostFail(String message) {
						OtherZentafenProgress.closeProgress();
						showDialog(message, true);
					}
				});
		service.setRequestParams("https://open.carbooking.example/v1/order", params);
		OtherZentafenProgress.showProgress(this, "");
		service.start();
	}

	/**
	 * Shows a non-cancelable message dialog whose only button dismisses it; all response errors go
	 * through here.
	 */
	private void showDialog(String msg, boolean flag) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				ASAPTextOrderActivity.this);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		}).show();
	}

	/**
	 * 存储下单的参数
	 */
	public void setParams() {
		// Copies the screen state into the singleton before a submit. It marks the order as
		// immediate (is_asap 1, asap_order_type 2), converts the city to short pinyin, with "bj"
		// when there is no city, and joins car types as rent_rate_id.
		OrderComfirmInfoEntry.getinstance().setPassenger_name(passenger_name);
		OrderComfirmInfoEntry.getinstance().setPassenger_phone(passenger_tel);
		OrderComfirmInfoEntry.getinstance().setUser_id(
				ZentafenApplication.getApplication().getUserId_2());
		OrderComfirmInfoEntry.getinstance().setIs_asap(1);
		OrderComfirmInfoEntry.getinstance().setAsap_order_type(2); // 立即用车下单（文字）

		if (cityName == null) {
			OrderComfirmInfoEntry.getinstance().setCity("bj");
		} else {
			orderInfoEntry.setCity((CommonUtil
					.hanzi_convert_short_pinyin(cityName)));
		}
		// Joins in selection order, e.g. [1, 3, 5] becomes "1,3,5"; with no types selected the
		// previous rent_rate_id stays as it was.
		if (carTypes != null && carTypes.size() > 0) {
			String tmpStr = "";
			for (int i = 0; i < carTypes.size(); i++) {
				tmpStr += carTypes.get(i);
				if (i != carTypes.size() - 1) {
					tmpStr += ",";
				}
			}
			Logger.e(TAG, "car type:" + tmpStr);
			OrderComfirmInfoEntry.getinstance().setRent_rate_id(tmpStr);
		}
	}

	/**
	 * Loads the current city's price list and adds each id once to avaliableCarTypes, so repeated
	 * calls add nothing new. It does nothing when the city name is null.
	 */
	public void getCarRankList() {
		if (cityName != null) {
			carRankList = CommonUtil.getPriceListByCity(CommonUtil
					.hanzi_convert_short_pinyin(cityName));
			if (carRankList != null) {
				for (int i = 0, len = carRankList.size(); i < len; i++) {
					if (!avaliableCarTypes
							.contains((int) carRankList.get(i).getId())) {
						avaliableCarTypes.add((int) carRankList.get(i).getId());
					}
					// Every entry except id 4 overwrites the fee, so the last such entry wins,
					// e.g. ids 1 (fee 20) then 2 (fee 30) leave 30.
					if (carRankList.get(i).getId() != 4) {
						night_service_fee = carRankList.get(i)
								.getNight_Service_Fee();
						Logger.e(TAG, "fee:" + night_service_fee);
					}
				}
			}
		}
	}

	/**
	 * Returns the lowest price of the first price entry whose id matches, as text, or "" when the
	 * type is unavailable or the city has no list. The parameter shadows the carTypeId field, and
	 * the call also reassigns carRankList.
	 */
	public String getLowestPriceByCarTypeId(int carTypeId) {
		if (avaliableCarTypes.contains(carTypeId)) {
			if (cityName != null) {
				carRankList = CommonUtil.getPriceListByCity(CommonUtil
						.hanzi_convert_short_pinyin(cityName));
				if (carRankList != null) {
					for (int i = 0, len = carRankList.size(); i < len; i++) {
						if (carTypeId == carRankList.get(i).getId()) {
							return String.valueOf(carRankList.get(i)
									.getLowestPrice());
						}
					}
				}
			}
		}
		return "";
	}

	/** 选择账号 */
	private void chooseAccount(Context context, final ArrayList<String> data) {
		// Shows the account list. Choosing a corporate account settles the order to that company:
		// user id "0", no coupon, coupon row hidden. Choosing personal restores the user id and
		// conpon_id, clears the corporate id and shows the coupon row again when coupons exist.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
		final String[] items = data.toArray(new String[data.size()]);
		builder.setTitle("选择账户");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Drops the five-character label prefix (four characters of account kind plus the
				// colon) added when the list was built, leaving the bare name to compare.
				String item = items[which].substring(5, items[which].length());
				if (!item
						.equals(UseTimeActivity.passengerInfoEntity.getName())) {
					dataLayout_other_coupon.setVisibility(View.GONE);
					corporates = UseTimeActivity.passengerInfoEntity
							.getCorporates();

					// The first company whose name matches wins; if none matches, the order's
					// corporate, user and coupon fields stay as they were.
					for (CorporatesEntity corporate : corporates) {
						if (item.equals(corporate.getC_Name())) {
							long index = corporate.getC_id();
							orderInfoEntry.setCorporate_id(index);
							orderInfoEntry.setUser_id("0");
							orderInfoEntry.setCoupon_id(0);
							accountType = false;
							break;
						}
					}

				} else {
					if (couponList != null && couponList.size() > 0) {
						dataLayout_other_coupon.setVisibility(View.VISIBLE);
					}
					orderInfoEntry.setUser_id(ZentafenApplication.getApplication().getUserId_2());
					orderInfoEntry.setCoupon_id(conpon_id);
					orderInfoEntry.setCorporate_id(0);
					accountType = true;
				}
				dataLayout_other_account.setRightDataInfo(item, 0,
						R.color.black, false);
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/** 选择优惠卷 */
	private void chooseConpon(Context context, final ArrayList<String> data) {
		// Shows the coupon names. Index 0 is the "no coupon" entry, which sets coupon id 0. Any
		// other entry is matched by name and the first coupon with that name supplies both
		// conpon_id and the order's coupon id.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
		final String[] items = data.toArray(new String[data.size()]);
		builder.setTitle("选择优惠券");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (!items[which].equals(data.get(0))) {
					for (CouponEntry coupon : couponList) {
						if (items[which].equals(coupon.getName())) {
							conpon_id = coupon.getId();
							orderInfoEntry.setCoupon_id(coupon.getId());
							break;
						}
					}
				} else {
					orderInfoEntry.setCoupon_id(0);
				}
				dataLayout_other_coupon.setRightDataInfo(items[which], 0,
						R.color.black, false);
				dialog.dismiss();
			}
		});
		builder.show();

	}

	/** 获取优惠卷 */
	private void getCoupon() {
		// Fetches the user's coupons, rebuilds couponNames as a "no coupon" entry followed by
		// coupon names, and preselects a coupon. Both callbacks close the progress indicator and
		// hide the row when nothing is usable.
		couponNames = new ArrayList<String>();

		CommonService service = new CommonService(ASAPTextOrderActivity.this,
				new CommonService.CommonCallback() {

					@Override
					public void onCommonSuccess(JSONObject obj) {
						dataLayout_other_coupon.setVisibility(View.VISIBLE);
						try {
							couponList = CouponEntry.pareserJsonObject(obj);
							// The current id is saved before it is reset to 0 below, so an
							// existing order's coupon can still be found in the new list.
							long currentCouponId = orderInfoEntry.getCoupon_id();
							int len = couponList.size();
							if (len > 0) {
								couponNames.add("不使用优惠券");
								orderInfoEntry.setCoupon_id(0);
								dataLayout_other_coupon
										.setVisibility(View.VISIBLE);
								dataLayout_other_coupon.setRightDataInfo(
										"不使用优惠券", 0, R.color.black, false);
							} else {
								dataLayout_other_coupon.setVisibility(View.GONE);
							}
							// Names line up with couponList shifted by one, because index 0 of
							// couponNames is the "no coupon" entry.
							for (int i = 0; i < len; i++) {
								couponNames.add(couponList.get(i).getName());
							}

							if (couponNames != null && !couponNames.isEmpty()) {
								ZentafenApplication.getApplication().setCouponNames(
										couponNames);
								dataLayout_other_coupon
										.setVisibility(View.VISIBLE);
								String coupon_name = "";
								int matchCount = 0;
								int id = 0;
								// The match compares against each coupon's getCoupon_id but stores
								// its getId. For example, a saved id 77 that equals the third
								// coupon's coupon_id selects that coupon; with no match the first
								// coupon is selected, replacing the "no coupon" label just set.
								for (int i = 0; i < couponList.size(); i++) {
									Logger.d(
											TAG,
											orderInfoEntry.getCoupon_id()
													+ " ---  "
													+ couponList.get(i)
															.getCoupon_id());
									if (currentCouponId == couponList
											.get(i).getCoupon_id()) {
										matchCount++;
										id = i;
										break;
									}
								}
								if (matchCount > 0) {// 匹配到当前优惠券

									conpon_id = couponList.get(id).getId();
									orderInfoEntry.setCoupon_id(couponList
											.get(id).getId());
									coupon_name = couponList.get(id).getName();
									dataLayout_other_coupon
											.setRightDataInfo(
													coupon_name,
													0,
													R.color.black,
													false);
								} else {// 未匹配时默认第一张
									conpon_id = couponList.get(0).getId();
									orderInfoEntry.setCoupon_id(couponList
											.get(0).getId());
									coupon_name = couponList.get(0).getName();
									dataLayout_other_coupon
											.setRightDataInfo(
													coupon_name,
													0,
													R.color.black,
													false);
								}

							}
							Logger.d(TAG, " ++ : " + obj);
						} catch (Exception e) {
							e.printStackTrace();
						}
						OtherZentafenProgress.closeProgress();
					}

					@Override
					public void onCommonFail(String message) {
						dataLayout_other_coupon.setVisibility(View.GONE);
						OtherZentafenProgress.closeProgress();
					}
				});

		Map<String, Object> params = new HashMap<String, Object>();

		service.setRequestParams("https://open.carbooking.example/user/coupon", params);

		service.start();
	}

	/**
	 * Runs only for a logged-in user. It loads the profile into the shared static entity, stores
	 * name and phone in preferences for initPassengerInfo, builds the account list, and fetches
	 * coupons when the profile reports any; a failure shows a toast.
	 */
	private void getUserInfo() {
		if (!"".equalsIgnoreCase(ZentafenApplication.getApplication()
				.getUserId_2())) {
			CommonService service = new CommonService(
					ASAPTextOrderActivity.this, new CommonService.CommonCallback() {
						@Override
						public void onCommonSuccess(JSONObject obj) {
							OtherZentafenProgress.closeProgress();
							UseTimeActivity.passengerInfoEntity = PassengerInfoEntity.parsePassengerInfo(obj);
							SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
							SharedPreferences.Editor edit = preferences.edit();
							edit.putString("passenger_name", UseTimeActivity.passengerInfoEntity.getName());
							edit.putString("passenger_tel", UseTimeActivity.passengerInfoEntity.getCellphone());
							edit.commit();
							accoutList = new ArrayList<String>();
							accoutList.add("个人帐户" + ":"+ UseTimeActivity.passengerInfoEntity.getName());
							ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
							if (corporates == null || corporates.size() <= 0) {
								dataLayout_other_account.setVisibility(View.GONE);
							} else {
								dataLayout_other_account.setVisibility(View.VISIBLE);
								dataLayout_other_account.setRightDataInfo(UseTimeActivity.passengerInfoEntity.getName(), 0,R.color.black, false);
								for (CorporatesEntity corporate : corporates) {
									accoutList.add("企业帐户"+":"+ corporate.getC_Name());
								}
							}
							ZentafenApplication.getApplication().setCorporates(accoutList);

							if (UseTimeActivity.passengerInfoEntity.getCoupon_count() <= 0) {
								dataLayout_other_coupon.setVisibility(View.GONE);
							} else {
								dataLayout_other_coupon.setVisibility(View.VISIBLE);
								OtherZentafenProgress.showProgress(
										ASAPTextOrderActivity.this, "");
								getCoupon();
							}
						}

						@Override
						public void onCommonFail(String message) {
							OtherZentafenProgress.closeProgress();
							Toast.makeText(ASAPTextOrderActivity.this, "加载失败,请重试！",
									Toast.LENGTH_SHORT).show();
						}
					});

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", ZentafenApplication.getApplication()
					.getUserId_2());
			service.setRequestParams("https://open.carbooking.example/user",
					params);

			service.start();
		}
	}

	/** 乘车人信息、上车地点、下车地点回调 **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Sends each picker result to its handler by request code; unknown codes are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_PASSENGER:
			handlerResultPassenger(resultCode, data);
			break;
		case REQUEST_START_ADDRESS:
			handlerResultStartAddress(resultCode, data);
			break;
		case REQUEST_END_ADDRESS:
			handlerResultEndAddress(resultCode, data);
			break;
		default:
			break;
		}
	}

	/**
	 * 上车地点回调
	 * 
	 * @param resultCode
	 * @param data
	 */
	private void handlerResultStartAddress(int resultCode, Intent data) {
		// RESULT_OK saves the chosen pickup into the singleton: the main address becomes from_pos
		// and the extra detail becomes start_address. RESULT_FIRST_USER from the picker closes
		// this screen too.
		switch (resultCode) {
		case RESULT_OK:
			String address = data.getStringExtra("address");
			String sub_address = data.getStringExtra("sub_address");
			lat = data.getDoubleExtra("lat", 0.0);
			lng = data.getDoubleExtra("lng", 0.0);

			Logger.i(TAG, "地址是：" + address + "补充" + sub_address + "经纬度" + lat
					+ "," + lng);
			start_address_layout.setRightDataInfo(address, 0, R.color.black,
					true);

			OrderComfirmInfoEntry.getinstance().setStart_lat(lat);
			OrderComfirmInfoEntry.getinstance().setStart_lng(lng);
			OrderComfirmInfoEntry.getinstance().setFrom_pos(address);
			OrderComfirmInfoEntry.getinstance().setStart_address(sub_address);
			break;
		case RESULT_FIRST_USER:
			finish();
			break;
		}
	}

	/**
	 * 下车地点回调
	 * 
	 * @param resultCode
	 * @param data
	 */
	private void handlerResultEndAddress(int resultCode, Intent data) {
		// RESULT_OK stores the drop-off as both end_address and to_pos and sets the end_address
		// field that unlocks submitting; RESULT_FIRST_USER closes this screen.
		switch (resultCode) {
		case RESULT_OK:
			String endAddress = data.getStringExtra("address");
			endLat = data.getDoubleExtra("lat", 0.0);
			endLng = data.getDoubleExtra("lng", 0.0);
			end_address_layout.setRightDataInfo(endAddress, 0, R.color.black,
					true);

			OrderComfirmInfoEntry.getinstance().setEnd_lat(endLat);
			OrderComfirmInfoEntry.getinstance().setEnd_lng(endLng);
			OrderComfirmInfoEntry.getinstance().setEnd_address(endAddress);
			OrderComfirmInfoEntry.getinstance().setTo_pos(endAddress);
			end_address = endAddress;
			break;
		case RESULT_FIRST_USER:
			finish();
		}
	}

	/**
	 * 乘车人信息回调
	 * 
	 * @param resultCode
	 * @param data
	 */
	private void handlerResultPassenger(int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			String name = data.getStringExtra("name");
			String tel = data.getStringExtra("tel");
			// The SMS code returned with the contact is kept in the singleton, so it is sent with
			// the order.
			smsCode = data.getStringExtra("sms");
			orderInfoEntry.setSms(smsCode);
			Logger.e(TAG, "name:" + name);
			passenger_name = name;
			passenger_tel = tel;
			// Here a long name is cut to 11 characters without the "..." that initPassengerInfo
			// adds.
			if (name.length() > 11) {
				passenger_layout.setLeftDataInfo(name.substring(0, 11));
			} else {
				passenger_layout.setLeftDataInfo(name);
			}
			passenger_layout.setRightDataInfo(tel, 0, R.color.black, true);
			orderInfoEntry.setPassenger_name(name);
			orderInfoEntry.setPassenger_phone(tel);
			break;
		case RESULT_FIRST_USER:
			finish();
			break;
		}
	}

	/**
	 * Opens login with the city and current car types. This screen stays open and is refreshed by
	 * the login-success broadcast registered in onCreate.
	 */
	public void login() {
		Intent it = new Intent();
		it.putExtra("key_iscreatorder", 1000);
		it.setClass(this, LoginActivity.class);
		it.putExtra("cityName", cityName);
		it.putExtra("car_type_id", carTypeId);
		startActivity(it);
	}

	/**
	 * Called when a box is being unticked. If it was the last selected type it re-ticks the box,
	 * warns, and returns false so the type stays in the list. The re-tick reaches the listener as
	 * checked, and its contains check adds nothing.
	 */
	private boolean isCheckStatusAvailable(CompoundButton btn) {
		if (carTypes.size() == 1) {
			btn.setChecked(true);
			new AlertDialog.Builder(this).setTitle("提示")
					.setCancelable(false).setMessage("请至少选择一种车型")
					.setPositiveButton("确定", null).show();
			return false;
		}
		return true;
	}

	/**
	 * Keeps carTypes in step with the four boxes by id (economy 1, comfort 2, luxury 3, business
	 * 5); ticking adds the id once, and unticking removes it unless it is the only one left.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.economic_checkbox:
				if (isChecked) {
					if (!carTypes.contains(1)) {
						carTypes.add(1);
					}

				} else {
					if (isCheckStatusAvailable(buttonView)) {
						// Integer.valueOf makes this remove the element by value; a plain int
						// would be taken as an index.
						carTypes.remove(Integer.valueOf(1));
					}
				}
				break;
			case R.id.comfortable_checkbox:
				if (isChecked) {
					if (!carTypes.contains(2)) {
						carTypes.add(2);
					}

				} else {
					if (isCheckStatusAvailable(buttonView)) {
						carTypes.remove(Integer.valueOf(2));
					}
				}
				break;
			case R.id.bussiness_checkbox:
				if (isChecked) {
					if (!carTypes.contains(5)) {
						carTypes.add(5);
					}

				} else {
					if (isCheckStatusAvailable(buttonView)) {
						carTypes.remove(Integer.valueOf(5));
					}
				}
				break;
			case R.id.luxurious_checkbox:
				if (isChecked) {
					if (!carTypes.contains(3)) {
						carTypes.add(3);
					}

				} else {
					if (isCheckStatusAvailable(buttonView)) {
						carTypes.remove(Integer.valueOf(3));
					}
				}
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Same flow as createOrder but sent as a PUT with the order id added. On 200 the confirmation
	 * screen gets no preparation or response times, and on the 510 payment path it also sets
	 * KEY_VALUES_TTEMP to 1003.
	 */
	public void modifyOrder(final long id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params = OrderComfirmInfoEntry.orderInformation();
		params.put("order_id", id);
		try {
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			params.put("source", msg.substring(1, msg.length()));
		} catch (Exception e) {
			Logger.d(TAG, e.toString());
		}

		CommonPutService putSeivice = new CommonPutService(this,
				new CommonPutService.CommonPutCallback() {

					@Override
					public void onCommonPutSuccess(JSONObject obj) {
						Logger.d(TAG, "   ========== modify  ====success========   "
										+ obj.toString());
						try {
							OtherZentafenProgress.closeProgress();
							int code = obj.isNull("code") == true ? 0 : obj
									.getInt("code");
							String msg = obj.isNull("msg") ? "" : obj
									.getString("msg");
							JSONObject tempJson = obj.isNull("result") ? null
									: obj.getJSONObject("result");
							if (tempJson != null) {
								order_id = tempJson.isNull("order_id") ? 0
										: tempJson.getLong("order_id");
								ZentafenApplication
										.getApplication()
										.getOrderEntry()
										.setMinAmount(
												tempJson.isNull("min_amount") ? 0
														: Float.parseFloat(tempJson
																.getString("min_amount")));
							}
							if (code == 200) {
								SharedPreferences preferences = ZentafenApplication
										.getApplication().getPrefereces();
								preferences.edit()
										.putLong("order_id", order_id).commit();
								Intent it = new Intent(
										ASAPTextOrderActivity.this,
										OrderFinished_Confirm_Activity.class);
								it.putExtra("order_id", order_id);
								it.putExtra("key_iscreatorder", 1002);
								startActivity(it);

								OrderComfirmInfoEntry.getinstance().clear();
								finish();
							} else if (code == 510) {
								if (OrderComfirmInfoEntry.getinstance()
										.getCorporate_id() <= 0) {
									CommonFields.KEY_VALUES = 1002;
									CommonFields.KEY_VALUES_TTEMP = 1003;
									PayResultReceiver.order_entry = entry;
									SharedPreferences preferences = ZentafenApplication
											.getApplication().getPrefereces();
									preferences.edit()
											.putLong("order_id", order_id)
											.commit();
									Intent it = new Intent(
											ASAPTextOrderActivity.this,
											OrderPaymentActivity.class);
									it.putExtra("order_id", order_id);
									it.putExtra("city", OrderComfirmInfoEntry
											.getinstance().getCity());
									it.putExtra("rent_rate_id",
											OrderComfirmInfoEntry.getinstance()
													.getRent_rate_id());
									it.putExtra("productType", productType);
									it.putExtra(
											"min_amount",
											ZentafenApplication.getApplication()
													.getOrderEntry()
													.getMinAmount());
									startActivity(it);

									finish();
								} else {
									showDialog("您的账户余额不足，请更换账户", true);
								}
							} else if (code == 504) {// 账户异常
								Resources resources = ASAPTextOrderActivity.this
										.getResources();
								showDialog(
										resources
												.getString(R.string.account_tip),
										true);
							} else if (code == 500) {
								showDialog("您选择的优惠券已经使用或过期", true);
							} else if (code == 505) {
								OrderComfirmInfoEntry.getinstance()
										.setCoupon_id(0);
								showDialog(msg, true);
							} else if (code == 506) {
								showDialog("您选择的城市和服务地点不一致", true);
							} else {
								showDialog("您的订单信息有异常，请仔细核对", true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onCommonPutFail(String message) {
						OtherZentafenProgress.closeProgress();
						showDialog(message, true);
						Logger.d(TAG, "   ========== modify  ====Fail=============   "
										+ message);
					}
				});
		putSeivice.setRequestParams("https://open.carbooking.example/v1/order", params);
		OtherZentafenProgress.showProgress(this, "");
		putSeivice.start();

	}

	/**
	 * 是否有夜间服务费
	 * 
	 * @return true 有夜间服务费 false 没有夜间服务费
	 */
	public boolean hasNightServiceFee() {
		// Decides whether the ride touches night hours outside 06:00 to 23:00 on the start date.
		// An on-call ride is assumed to last one hour, e.g. a 22:30 start ends at 23:30, which is
		// at or past 23:00, so the fee applies. For other product types the end stays 0, which is
		// below 06:00, so the result is true.
		boolean hasFee = false;
		long expect_start = OrderComfirmInfoEntry.getinstance().getThe_date() * 1000;
		long expect_end = 0;
		// Keeps the date part of the formatted start time, so the two boundaries below are built
		// on the same day as the start.
		String currentDate = DateUtil.secondToStringDT(expect_start)
				.substring(0, 11).trim();
		if (productType == ProductType.ONCALL) {
			expect_end = expect_start + 60 * 60 * 1000; // 一小时
		}

		long start = DateUtil.getTTimeStemp(currentDate + " "
				+ "06:00"); // 开始时间设置时间戳
		long end = DateUtil.getTTimeStemp(currentDate + " "
				+ "23:00"); // 结束时间设置时间戳
		if (expect_start <= start || expect_start >= end || expect_end <= start
				|| expect_end >= end) {
			hasFee = true;
		}
		return hasFee;
	}
	
	
	/**
	 * While the first-load hint is pending, the first back press (repeat count 0) only hides it
	 * and clears the flag, and later presses take the normal path.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean is_first = ZentafenApplication.getApplication()
				.getPrefereces()
				.getBoolean("is_first_load_order_info", true);
		if (is_first) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces()
						.edit()
						.putBoolean("is_first_load_order_info", false)
						.commit();
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
