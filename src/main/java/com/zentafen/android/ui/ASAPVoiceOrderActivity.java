/*
 * Builds and submits an as-soon-as-possible ride order that carries a recorded voice message,
 * showing the passenger contact, start address, voice clip, car classes with lowest prices, and
 * the payment account, coupon and invoice rows. onCreate reads the intent extras and registers a
 * login broadcast receiver, then runs initUI, initContent and initCheckboxState in that order,
 * because each later step reads views and fields the earlier ones set. Order data builds up in the
 * OrderComfirmInfoEntry singleton, which setParams completes just before createOrder or
 * modifyOrder sends it. Both submit paths route to a confirmation or payment screen by the
 * response code. When view_source is 1003 the screen edits an existing order from the intent,
 * plays its clip by media id (downloading it first when it is not cached) and updates that order
 * instead of creating one.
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
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CorporatesEntity;
import com.zentafen.android.model.CouponEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonPutService;
import com.zentafen.android.net.service.CommonPutService.CommonPutCallback;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.CommonService.CommonCallback;
import com.zentafen.android.net.service.CreatOrderPostService;
import com.zentafen.android.net.service.CreatOrderPostService.CreatOrderPostCallback;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.account.InvoiceActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.ui.order.BrandShowActivity;
import com.zentafen.android.ui.order.OrderPaymentActivity;
import com.zentafen.android.ui.order.UseTimeActivity;
import com.zentafen.android.ui.selectcar.ContactInfoActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.ui.view.DataLayout;
import com.zentafen.android.ui.voice.AudioRecorder;
import com.zentafen.android.ui.voice.upload.GetMediaService;
import com.zentafen.android.ui.voice.upload.GetMediaService.GetNewOrderMediaCallback;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.FileUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ASAPVoiceOrderActivity extends Activity implements OnClickListener, OnCompletionListener {

	/**
	 * Broadcast action this screen listens for; when it arrives, the receiver reloads the
	 * passenger header and rebuilds the account and coupon rows for the user who is now logged in.
	 */
	public static String ACTION_ASAP_VOICE_ORDER_LOGIN_SUCCESS = "action.asap.voice.order.text.login.success";

	private final String TAG = "ASAPVoiceOrderActivity";
	/**
	 * Request code passed to ContactInfoActivity; onActivityResult sends results with this code to
	 * handlerResultPassenger.
	 */
	private final int REQUEST_CODE_CONTACT_BOOK = 1;
	private LinearLayout contact_info_layout;
	private LinearLayout play_btn_layout;
	private LinearLayout record_again_layout;
	private LinearLayout coupon_linearLayout;
	private LinearLayout coupon_title_layout;
	private LinearLayout economic_price_layout;
	private LinearLayout comfortable_price_layout;
	private LinearLayout business_price_layout;
	private LinearLayout luxurious_price_layout;
	private LinearLayout layout_mask;
	private CheckBox comfortableCheckbox;
	private CheckBox bussinessCheckbox;
	private CheckBox economicCheckbox;
	private CheckBox luxuriousCheckbox;
	private Button btn_fold;
	private Button btn_right_arrow;
	private TextView mTvTitle;
	private TextView tv_passenger_name;
	private TextView tv_voice_duration;
	private TextView tv_passenger_telephone;
	private TextView tv_start_address;
	private TextView tv_economic_price;
	private TextView tv_comfortable_price;
	private TextView tv_business_price;
	private TextView tv_luxurious_price;
	private Button mBtnBack;
	private Button mBtnNext;
	private Button btn_order_confirm;
	private MediaPlayer mMediaPlayer;
	private AudioManager audioManager = null;
	/**
	 * Stays -1 until an order id is known, either from the edited order in initUI or from a create
	 * or modify response; the confirm dialog only calls modifyOrder when the value is not -1.
	 */
	private long order_id = -1;
	private long preparation;
	private long decision_response;
	/**
	 * Requested car classes, either one id or comma-separated ids such as "1,5"; "0" means every
	 * class available in the city, and onCreate turns a null or empty extra into "0".
	 */
	private String carTypeId = "0";
	private String cityName;
	private ArrayList<String> carPriceList = new ArrayList<String>();
	/**
	 * Price entries for the current city, fetched again from CommonUtil by getCarRankList and by
	 * getLowestPriceByCarTypeId.
	 */
	private List<PriceEntry> carRankList;
	/**
	 * Car class ids the user has selected; checkedChangeListener keeps it in step with the
	 * checkboxes, and setParams joins it into the rent rate id.
	 */
	private ArrayList<Integer> carTypes = new ArrayList<Integer>();
	/**
	 * Distinct car class ids found in the city price list; a class missing here gets a disabled
	 * checkbox and a hidden price row.
	 */
	private ArrayList<Integer> avaliableCarTypes = new ArrayList<Integer>();
	private OrderEntry entry;
	private ProductType productType;
	private OrderComfirmInfoEntry orderInfoEntry;
	/**
	 * Value of the intent extra key_iscreatorder; 1003 means an existing order taken from the
	 * key_order_entity extra is being edited, which changes where the passenger header comes from,
	 * the play button art and the submit path.
	 */
	private int view_source;
	/**
	 * Ids given to the three DataLayout rows in initUI so that onClick can tell them apart from
	 * ids defined in the layout.
	 */
	private final int VIEW_ID_LAYOUT_ACCOUNT = 0x3ED;
	private final int VIEW_ID_LAYOUT_COUPON = 0x3EE;
	private final int VIEW_ID_LAYOUT_ADDRESS_BILL = 0x3EF;
	private String passenger_name;
	private String passenger_tel;
	@SuppressWarnings("unused")
	private boolean accountType = true;
	@SuppressWarnings("unused")
	private long conpon_id;
	private DataLayout dataLayout_other_account;
	private DataLayout dataLayout_other_coupon;
	private DataLayout dataLayout_address_bill;
	/**
	 * Corporate accounts of the cached passenger, reloaded each time a non-personal account is
	 * picked in chooseAccount.
	 */
	ArrayList<CorporatesEntity> corporates;
	private boolean readyToPlay = false;
	/**
	 * SMS value returned by ContactInfoActivity and copied into the order entry.
	 */
	private String smsCode;
	/**
	 * Night service fee taken by getCarRankList from the last price entry whose id is not 4; it is
	 * formatted into the confirm dialog text when hasNightServiceFee returns true.
	 */
	private int night_service_fee = 0;
	private ScrollView scrollView;
	private LinearLayout linearLayoutScroll;
	/**
	 * Intent flag KEY_USER_DECIDE_AGAIN; when true, an edited order (view_source 1003) is
	 * submitted with createOrder as a new order instead of being modified.
	 */
	private boolean isDecideAgain = false;
	/**
	 * Main-thread handler used to delay the scroll after the options panel unfolds.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only receives while this
	 * activity exists.
	 */
	private BroadcastReceiver receiver;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.asap_voice_order_info_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		// The car type extra is read before initUI, which may replace it with the edited order's
		// classes.
		carTypeId = intent.getStringExtra("car_type_id");
		if (carTypeId == null || carTypeId.equals("")) {
			carTypeId = "0";
		}
		cityName = intent.getExtras().getString("cityName");
		// Default product type; initUI replaces it with the edited order's type when view_source
		// is 1003, and hasNightServiceFee only adds the one-hour span for this type.
		productType = ProductType.ONCALL;
		// Shared singleton that collects every order field; setParams, createOrder and modifyOrder
		// all read it later.
		orderInfoEntry = OrderComfirmInfoEntry.getinstance();
		orderInfoEntry.setType(productType.getProductType());
		// Read before initUI and initContent, because both branch on it.
		view_source = intent.getExtras().getInt("key_iscreatorder", 0);
		isDecideAgain = intent.getBooleanExtra("KEY_USER_DECIDE_AGAIN", false);
		// After a login broadcast the receiver repeats the account and coupon setup from initUI,
		// without a progress dialog, because the user id was empty when the screen first loaded.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(ACTION_ASAP_VOICE_ORDER_LOGIN_SUCCESS)) {
					initContent();
			
					// An empty user id means nobody is logged in, so the account and coupon rows
					// stay hidden.
					if (ZentafenApplication.getApplication().getUserId_2().equals("")) {
						dataLayout_other_account.setVisibility(View.GONE);
						dataLayout_other_coupon.setVisibility(View.GONE);
					} else {
						// Uses passenger info cached in UseTimeActivity's static field when
						// present; otherwise getUserInfo fetches it and does the same setup from
						// its callback.
						if (UseTimeActivity.passengerInfoEntity != null) {
							accoutList = new ArrayList<String>();
							// Each account entry starts with a five-character type label that
							// chooseAccount removes again before matching names.
							accoutList.add("个人帐户:" + UseTimeActivity.passengerInfoEntity.getName());
							ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
							if (corporates != null && corporates.size() > 0) {
								dataLayout_other_account.setVisibility(View.VISIBLE);
								dataLayout_other_account.setRightDataInfo(UseTimeActivity.passengerInfoEntity.getName(), 0, R.color.black, false);
								for (CorporatesEntity corporate : corporates) {
									accoutList.add("企业帐户:" + corporate.getC_Name());
								}
							} else {
								dataLayout_other_account.setVisibility(View.GONE);
							}
							ZentafenApplication.getApplication().setCorporates(accoutList);
							if (UseTimeActivity.passengerInfoEntity.getCoupon_count() <= 0) {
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
		// The receiver is registered before the views are set up, so a login that finishes while
		// the screen is open is always seen here.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_ASAP_VOICE_ORDER_LOGIN_SUCCESS);
		registerReceiver(receiver, filter);
		
		// The order matters: initUI binds the views and loads an edited order, initContent fills
		// the header from the resulting fields, and initCheckboxState needs the bound checkboxes
		// and the final carTypeId.
		initUI();
		initContent();
		initCheckboxState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any progress indicator still showing when the screen comes back to the
		// foreground.
		OtherZentafenProgress.closeProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player, puts the audio mode back to normal in case playback was stopped
		// partway, and stops the receiver.
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
		}
		uninitSoundBackToNormal();
		unregisterReceiver(receiver);
	}

	/**
	 * Binds every view and click listener, copies an edited order into the singleton when
	 * view_source is 1003, sets up the account, coupon and invoice rows, shows the clip length and
	 * decides whether the first-run mask appears.
	 */
	public void initUI() {
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mTvTitle.setText("订单信息");
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_back));
		mBtnBack.setOnClickListener(this);
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.GONE);
		tv_passenger_name = (TextView) findViewById(R.id.order_passenger_name);
		tv_passenger_telephone = (TextView) findViewById(R.id.order_passenger_telephone);
		tv_start_address = (TextView) findViewById(R.id.order_start_address);
		contact_info_layout = (LinearLayout) findViewById(R.id.contact_info_layout);
		tv_voice_duration = (TextView) findViewById(R.id.order_voice_duration);
		play_btn_layout = (LinearLayout) findViewById(R.id.play_btn_layout);
		record_again_layout = (LinearLayout) findViewById(R.id.record_again_layout);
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
		btn_right_arrow = (Button) findViewById(R.id.right_arrow);
		dataLayout_other_account = (DataLayout) findViewById(R.id.pay_account);
		dataLayout_other_coupon = (DataLayout) findViewById(R.id.coupon);
		dataLayout_address_bill = (DataLayout) findViewById(R.id.receipt);
		linearLayoutScroll = (LinearLayout) findViewById(R.id.linearLayoutScroll);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		btn_right_arrow.setOnClickListener(this);
		coupon_title_layout.setOnClickListener(this);
		btn_fold.setOnClickListener(this);
		record_again_layout.setOnClickListener(this);
		play_btn_layout.setOnClickListener(this);
		contact_info_layout.setOnClickListener(this);
		btn_order_confirm.setOnClickListener(this);
		// Edit mode: every order field comes from the serialized OrderEntry, so the singleton
		// matches the order before the user changes anything.
		if (view_source == 1003) {
			entry = (OrderEntry) getIntent().getExtras().getSerializable("key_order_entity");
			// The entry holds a short pinyin city code; converting it back gives the name form
			// that getCarRankList and setParams expect.
			cityName = CommonUtil.short_pinyin_convert_hanzi(entry.getCity());
			carTypeId = String.valueOf(entry.getCar_type_ids());
			if (carTypeId.equals("")) {
				carTypeId = "0";
			}
			// Giving order_id a value other than -1 lets the confirm dialog call modifyOrder.
			order_id = entry.getServiceOrderId();
			productType = entry.getProductType();
			orderInfoEntry.setType(productType.getProductType());
			// The order date is reset to now, in seconds, so hasNightServiceFee judges the current
			// time.
			orderInfoEntry.setThe_date(System.currentTimeMillis() / 1000);
			// The use length is in milliseconds and is turned into whole hours; for example
			// 7,200,000 becomes 2.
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
			orderInfoEntry.setCoupon_id(entry.getCoupon_id());
			orderInfoEntry.setCoupon_name(entry.getCoupon_name());
			orderInfoEntry.setTo_pos(entry.getEndPosition());
			orderInfoEntry.setEnd_address(entry.getEndAddress());
			orderInfoEntry.setMedia_id(entry.getMedia_id());
			// A recorded clip cannot be replaced while editing, so the record-again tile loses its
			// listener and switches to the order-card art.
			record_again_layout.setBackgroundResource(R.drawable.asap_record_again_order_card);
			record_again_layout.setOnClickListener(null);
			play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_play_order_card);
			// Invoice details are copied only when the edited order asked for one; otherwise the
			// invoice flag is reset to 0.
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
		// The options panel starts folded; the fold button and its title row toggle it.
		coupon_linearLayout.setVisibility(View.GONE);
		// The three DataLayout rows get the VIEW_ID constants as their ids so their clicks reach
		// onClick through this activity.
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
		dataLayout_address_bill.setOnClickListenerMasterView(this, true);
		dataLayout_address_bill.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_BILL);
		dataLayout_address_bill.setLeftDataInfo("发票信息");
		dataLayout_address_bill.setBackgroundLeft(0);
		dataLayout_address_bill.setRightDataInfo("", 0, R.color.gray, true);
		// When nobody is logged in, the account and coupon rows are hidden; the receiver shows
		// them again after a login.
		if (ZentafenApplication.getApplication().getUserId_2().equals("")) {
			dataLayout_other_account.setVisibility(View.GONE);
			dataLayout_other_coupon.setVisibility(View.GONE);
		} else {
			if (UseTimeActivity.passengerInfoEntity != null) {
				accoutList = new ArrayList<String>();
				accoutList.add("个人帐户:" + UseTimeActivity.passengerInfoEntity.getName());
				ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
				// The account row is only useful when corporate accounts exist; with only the
				// personal account it is hidden.
				if (corporates != null && corporates.size() > 0) {
					dataLayout_other_account.setRightDataInfo(UseTimeActivity.passengerInfoEntity.getName(), 0, R.color.black, false);
					for (CorporatesEntity corporate : corporates) {
						accoutList.add("企业帐户:" + corporate.getC_Name());
					}
				} else {
					dataLayout_other_account.setVisibility(View.GONE);
				}
				ZentafenApplication.getApplication().setCorporates(accoutList);
				if (UseTimeActivity.passengerInfoEntity.getCoupon_count() <= 0) {
					dataLayout_other_coupon.setVisibility(View.GONE);
				} else {
					dataLayout_other_coupon.setVisibility(View.VISIBLE);
					// The progress dialog shown here is closed by either getCoupon callback.
					OtherZentafenProgress.showProgress(this, "");
					getCoupon();
				}
			} else {
				getUserInfo();
			}
		}
		// The start address replaces the layout text only when it is not empty.
		String start_address = orderInfoEntry.getFrom_pos();
		if (!start_address.equals("")) {
			tv_start_address.setText(start_address);
		}
		// The length comes from the size of the local recording, not from the edited order's clip.
		tv_voice_duration.setText(getVoiceDuration() + "’’");
		// A single MediaPlayer is reused for every playback and released in onDestroy.
		mMediaPlayer = new MediaPlayer();
		layout_mask = (LinearLayout) findViewById(R.id.asap_voice_mask);
		layout_mask.setOnClickListener(this);
		// Any touch on the first-run mask hides it and stores false, so it will not appear again.
		layout_mask.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_order_info", false).commit();
				return true;
			}
		});
		// The mask appears only on displays wider than 320 pixels and only while the first-load
		// flag is still true.
		if (getWindowManager().getDefaultDisplay().getWidth() > 320) {
			if (ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_order_info", true)) {
				layout_mask.setVisibility(View.VISIBLE);
			} else {
				layout_mask.setVisibility(View.GONE);
			}
		} else {
			layout_mask.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the passenger name and phone header: placeholder text when logged out, the edited
	 * order's passenger in edit mode, otherwise the name and phone that getUserInfo stored in
	 * preferences.
	 */
	public void initContent() {
		if (ZentafenApplication.getApplication().getUserId_2().equals("")) {
			tv_passenger_name.setText("未登录");
			tv_passenger_telephone.setText("");
		} else {
			if (view_source == 1003) {
				// Names longer than three characters are cut to three plus an ellipsis; for
				// example "ABCDE" shows as "ABC...".
				if (passenger_name.length() > 3) {
					tv_passenger_name.setText(passenger_name.substring(0, 3) + "...");
				} else {
					tv_passenger_name.setText(passenger_name);
				}
				tv_passenger_telephone.setText(passenger_tel);
			} else {
				// Copying the stored values into the fields means onClick and setParams send what
				// the header shows.
				String name = ZentafenApplication.getApplication().getPrefereces().getString("passenger_name", "");
				String tel = ZentafenApplication.getApplication().getPrefereces().getString("passenger_tel", "");
				passenger_name = name;
				passenger_tel = tel;
				if (name.length() > 3) {
					tv_passenger_name.setText(name.substring(0, 3) + "...");
				} else {
					tv_passenger_name.setText(name);
				}
				tv_passenger_telephone.setText(tel);
			}
		}
	}

	/**
	 * Gives each car checkbox its art and size, attaches the shared listener, applies
	 * availability, and then checks the classes requested in carTypeId.
	 */
	public void initCheckboxState() {
		comfortableCheckbox.setButtonDrawable(getResources().getDrawable(R.drawable.xml_comfortable_car_checkbox));
		// Each checkbox is sized to its drawable's intrinsic size so the picture is shown at full
		// size.
		int width = getResources().getDrawable(R.drawable.xml_comfortable_car_checkbox).getIntrinsicWidth();
		int height = getResources().getDrawable(R.drawable.xml_comfortable_car_checkbox).getIntrinsicHeight();
		comfortableCheckbox.setWidth(width);
		comfortableCheckbox.setHeight(height);
		bussinessCheckbox.setButtonDrawable(getResources().getDrawable(R.drawable.xml_bussiness_car_checkbox));
		width = getResources().getDrawable(R.drawable.xml_bussiness_car_checkbox).getIntrinsicWidth();
		height = getResources().getDrawable(R.drawable.xml_bussiness_car_checkbox).getIntrinsicHeight();
		bussinessCheckbox.setWidth(width);
		bussinessCheckbox.setHeight(height);
		economicCheckbox.setButtonDrawable(getResources().getDrawable(R.drawable.xml_economic_car_checkbox));
		width = getResources().getDrawable(R.drawable.xml_economic_car_checkbox).getIntrinsicWidth();
		height = getResources().getDrawable(R.drawable.xml_economic_car_checkbox).getIntrinsicHeight();
		economicCheckbox.setWidth(width);
		economicCheckbox.setHeight(height);
		luxuriousCheckbox.setButtonDrawable(getResources().getDrawable(R.drawable.xml_luxurious_car_checkbox));
		width = getResources().getDrawable(R.drawable.xml_luxurious_car_checkbox).getIntrinsicWidth();
		height = getResources().getDrawable(R.drawable.xml_luxurious_car_checkbox).getIntrinsicHeight();
		luxuriousCheckbox.setWidth(width);
		luxuriousCheckbox.setHeight(height);
		// Listeners are attached before any box is checked, so each setChecked below also runs
		// checkedChangeListener; carTypes.add runs first, and the listener's contains check then
		// stops a duplicate.
		economicCheckbox.setOnCheckedChangeListener(checkedChangeListener);
		bussinessCheckbox.setOnCheckedChangeListener(checkedChangeListener);
		luxuriousCheckbox.setOnCheckedChangeListener(checkedChangeListener);
		comfortableCheckbox.setOnCheckedChangeListener(checkedChangeListener);
		// Availability must be set before the selection below, since only available types are
		// selected.
		initCheckBox();
		if (!carTypeId.equals("")) {
			// A list such as "1,3" selects only those ids that the city offers; a non-numeric part
			// makes Integer.parseInt throw NumberFormatException, and nothing here catches it.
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
				// Id 0 selects every available class, in the order they appear in the price list.
				if (type == 0) {
					for (int i = 0; i < avaliableCarTypes.size(); i++) {
						carTypes.add(avaliableCarTypes.get(i));
						setCarTypeCheckBox(avaliableCarTypes.get(i));
					}
				} else {
					if (avaliableCarTypes.contains(type)) {
						carTypes.add(type);
						setCarTypeCheckBox(type);
					}
				}
			}
		}
	}

	/**
	 * Loads the city's car classes and, for each of the four classes, either shows its lowest
	 * price or disables the box with greyed art and hides its price row.
	 */
	public void initCheckBox() {
		getCarRankList();
		// When no price list was loaded, for example because cityName is null, all four boxes are
		// disabled; the checks below then also hide every price row.
		if (avaliableCarTypes == null || avaliableCarTypes.size() == 0) {
			economicCheckbox.setEnabled(false);
			bussinessCheckbox.setEnabled(false);
			luxuriousCheckbox.setEnabled(false);
			comfortableCheckbox.setEnabled(false);
		}
		if (!avaliableCarTypes.contains(1)) {
			economicCheckbox.setEnabled(false);
			economicCheckbox.setButtonDrawable(R.drawable.economic_check_disable);
			economic_price_layout.setVisibility(View.GONE);
		} else {
			tv_economic_price.setText(getLowestPriceByCarTypeId(1));
		}
		if (!avaliableCarTypes.contains(5)) {
			bussinessCheckbox.setEnabled(false);
			bussinessCheckbox.setButtonDrawable(R.drawable.bussiness_check_disable);
			business_price_layout.setVisibility(View.GONE);
		} else {
			tv_business_price.setText(getLowestPriceByCarTypeId(5));
		}
		if (!avaliableCarTypes.contains(3)) {
			luxuriousCheckbox.setEnabled(false);
			luxuriousCheckbox.setButtonDrawable(R.drawable.luxurious_check_disable);
			luxurious_price_layout.setVisibility(View.GONE);
		} else {
			tv_luxurious_price.setText(getLowestPriceByCarTypeId(3));
		}
		if (!avaliableCarTypes.contains(2)) {
			comfortableCheckbox.setEnabled(false);
			comfortableCheckbox.setButtonDrawable(R.drawable.comfortable_check_disable);
			comfortable_price_layout.setVisibility(View.GONE);
		} else {
			tv_comfortable_price.setText(getLowestPriceByCarTypeId(2));
		}
	}

	/**
	 * Maps class id 1 to economic, 2 to comfortable, 3 to luxurious and 5 to business; any other
	 * id is ignored.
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
	 * Handles every click: the three option rows, the brand page, folding the panel, confirming
	 * the order, editing the contact, playing the clip, recording again, the mask and the back
	 * button.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case VIEW_ID_LAYOUT_ACCOUNT:
			// accoutList is filled by initUI, the receiver or getUserInfo; until one of them has
			// run it is null.
			chooseAccount(this, accoutList);
			break;
		case VIEW_ID_LAYOUT_COUPON:
			// couponNames is filled by getCoupon, with the "no coupon" entry first.
			chooseConpon(this, couponNames);
			break;
		case VIEW_ID_LAYOUT_ADDRESS_BILL:
			Intent it_bill = new Intent();
			// The passenger phone goes along with the request to the invoice screen.
			it_bill.putExtra("phone", passenger_tel);
			it_bill.putExtra("pre_view", "asap_voice");
			it_bill.setClass(this, InvoiceActivity.class);
			startActivity(it_bill);
			break;
		case R.id.right_arrow: {
			Intent newIntent = new Intent(this, BrandShowActivity.class);
			newIntent.putExtra("cityName", this.cityName);
			startActivity(newIntent);
		}
			break;
		case R.id.coupon_title_layout:
		case R.id.btn_fold: {
			CommonUtil.MobclickAgentEvent(this, "asap_spread_other");
			// Actions that change the order need a logged-in user, so a logged-out tap opens the
			// login screen instead.
			if (ZentafenApplication.getApplication().getUserId_2().equals("")) {
				login();
			} else {
				if (coupon_linearLayout.getVisibility() == View.GONE) {
					coupon_linearLayout.setVisibility(View.VISIBLE);
					btn_fold.setBackgroundResource(R.drawable.xml_btn_fold);
					// scroll to the bottom once the unfolded layout has been measured
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// The delay lets the unfolded panel be measured first; for example,
							// content 1800 high in a 1200 viewport scrolls by 600.
							int off = Math.abs(linearLayoutScroll.getMeasuredHeight() - scrollView.getHeight());
							scrollView.scrollBy(0, off);
						}
					}, 500);
				} else if (coupon_linearLayout.getVisibility() == View.VISIBLE) {
					coupon_linearLayout.setVisibility(View.GONE);
					btn_fold.setBackgroundResource(R.drawable.xml_btn_unfold);
				}
			}
		}
			break;
		case R.id.btn_order_confirm:
			if (ZentafenApplication.getApplication().getUserId_2().equals("")) {
				login();
			} else {
				String confirmMsg = getString(R.string.asap_confirm_tip);
				// Outside 06:00 to 23:00 the confirm text is replaced by the night-fee text with
				// the fee filled in.
				if (hasNightServiceFee()) {
					confirmMsg = getString(R.string.asap_night_service_fee_tip);
					confirmMsg = String.format(confirmMsg, night_service_fee);
				}
				CommonUtil.MobclickAgentEvent(this, "commit");
				new AlertDialog.Builder(this).setTitle("信息提示").setMessage(confirmMsg).setCancelable(false).setPositiveButton("确认提交", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// setParams must run first so the request carries the current passenger,
						// city and car classes.
						setParams();
						// An edited order is updated in place unless the user chose to decide
						// again, in which case a new order is created.
						if (view_source == 1003 && !isDecideAgain) {
							if (order_id != -1)
								modifyOrder(order_id);
						} else {
							createOrder();
						}
						dialog.dismiss();
					}

				}).setNegativeButton("取消", null).show();
			}
			break;
		case R.id.contact_info_layout: {
			if (ZentafenApplication.getApplication().getUserId_2().equals("")) {
				login();
			} else {
				Intent intent = new Intent(this, ContactInfoActivity.class);
				intent.putExtra("name", passenger_name);
				intent.putExtra("tel", passenger_tel);
				startActivityForResult(intent, REQUEST_CODE_CONTACT_BOOK);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
			}
		}
			break;
		// The same tile toggles play and pause; pausing also restores the normal audio mode, and
		// the pause and play art depends on edit mode.
		case R.id.play_btn_layout:
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
				uninitSoundBackToNormal();
				if (view_source == 1003) {
					play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_play_order_card);
				} else {
					play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_play);
				}
			} else {
				if (view_source == 1003) {
					play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_pause_order_card);
					// In edit mode the clip is played from the order's media id, not from the
					// local recording.
					playAMRByMediaId(orderInfoEntry.getMedia_id());
				} else {
					play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_pause);
					playAMR();
				}
			}
			break;
		// Recording again closes this screen and returns to the previous one.
		case R.id.record_again_layout:
			finish();
			break;
		case R.id.asap_voice_mask:
			layout_mask.setVisibility(View.GONE);
			ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_order_info", false).commit();
			break;
		// While the first-run mask is pending, back only dismisses it and stores the flag; after
		// that, back closes the screen.
		case R.id.nav_back: {
			if (ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_order_info", true)) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_order_info", false).commit();
			} else {
				finish();
			}
		}
			break;
		}
	}

	/**
	 * Estimates the clip length by dividing the recording file's size in bytes by 1600, with a
	 * minimum of 1 when the file exists and 0 when it does not; for example 8000 bytes gives 5 and
	 * 900 bytes gives 1.
	 */
	private long getVoiceDuration() {
		long length = 0;
		File file = new File(AudioRecorder.getAMRPath(this));
		if (file.exists()) {
			length = file.length() / 1600;
			if (length <= 0) {
				length = 1;
			}
		}
		return length;
	}

	/**
	 * Called when playback ends; it restores the normal audio mode and puts back the play art for
	 * the current mode.
	 */
	public void onCompletion(MediaPlayer mp) {
		uninitSoundBackToNormal();
		if (view_source == 1003) {
			play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_play_order_card);
		} else {
			play_btn_layout.setBackgroundResource(R.drawable.xml_btn_voice_play);
		}
	}

	/**
	 * Plays the local recording through the earpiece; any failure is caught and only printed, so
	 * the tile may stay in its pause state.
	 */
	public void playAMR() {
		try {
			if (initSoundFromEarPiece()) {
				// reset returns the player to the idle state, which setDataSource needs, even
				// after an earlier playback; prepare runs synchronously on the calling thread.
				mMediaPlayer.reset();
				Logger.e(TAG, AudioRecorder.getAMRPath(this));
				mMediaPlayer.setDataSource(AudioRecorder.getAMRPath(this));
				mMediaPlayer.prepare();
				mMediaPlayer.setVolume(1.0f, 1.0f);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays a clip cached as the media id plus ".amr" in a Voice folder on external storage, or in
	 * app storage when the card is unavailable; a clip not yet cached is downloaded first.
	 */
	public void playAMRByMediaId(String mediaId) {
		try {
			File path;
			File saveFile_temp;
			// The folder is chosen the same way as in getOrderMedia, so both methods resolve the
			// same file path.
			if (FileUtil.sdCardIsAvailable()) {
				path = FileUtil.createDir(Environment.getExternalStorageDirectory().getAbsolutePath(), "A_RideHail");
				saveFile_temp = FileUtil.createDir(path.getAbsolutePath(), "Voice");
			} else {
				path = FileUtil.createDir(getFilesDir().getAbsolutePath(), "A_RideHail");
				saveFile_temp = FileUtil.createDir(path.getAbsolutePath(), "Voice");
			}

			if (FileUtil.fileIsExists(saveFile_temp.getAbsolutePath(), mediaId + ".amr")) {
				if (initSoundFromEarPiece()) {
					mMediaPlayer.reset();
					mMediaPlayer.setDataSource(saveFile_temp.getAbsolutePath() + "/" + mediaId + ".amr");
					mMediaPlayer.prepare();
					mMediaPlayer.setVolume(1.0f, 1.0f);
					mMediaPlayer.setOnCompletionListener(this);
					mMediaPlayer.start();
				}
			} else {
				// This downloads orderInfoEntry's media id, which is the value onClick passes in;
				// the download callback then calls this method again to play the file.
				getOrderMedia(orderInfoEntry.getMedia_id());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prepares audio for earpiece playback and returns false only when the audio service is
	 * unavailable, in which case the play methods skip playback.
	 */
	public boolean initSoundFromEarPiece() {
		boolean result = false;
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		if (audioManager != null) {
			// route playback to the earpiece
			audioManager.setSpeakerphoneOn(false);
			// Volume keys then control the music stream, and in-call mode keeps the sound on the
			// earpiece.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			result = true;
		}
		return result;
	}

	/**
	 * Puts the audio mode back to normal; it does nothing when initSoundFromEarPiece never ran.
	 */
	public void uninitSoundBackToNormal() {
		if (audioManager != null) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
		}
	}

	/**
	 * Sends the collected order as a new order, shows progress while the request runs, and handles
	 * the result code in the callback.
	 */
	public void createOrder() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The parameters come from the singleton; the empty map created on the line before is
		// replaced.
		params = OrderComfirmInfoEntry.orderInformation();
		try {
			// source is the manifest meta-data UMENG_CHANNEL without its first character, for
			// example "xabc" becomes "abc"; if the meta-data is missing, the caught exception
			// leaves source out.
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			params.put("source", msg.substring(1, msg.length()));
			Logger.d(TAG, "UMENG_CHANNEL" + msg);
		} catch (Exception e) {
			Logger.d(TAG, e.toString());
		}
		CreatOrderPostService service = new CreatOrderPostService(this, new CreatOrderPostCallback() {

			public void onCreatOrderPostSuccess(JSONObject obj) {
				try {
					Logger.d(TAG, obj.toString());
					OtherZentafenProgress.closeProgress();
					int code = 0;
					String msg = "";
					JSONObject tempJson = null;
					// Any of code, msg or result may be absent or null; they then stay at 0, an
					// empty string and null.
					if (!obj.isNull("code")) {
						code = obj.getInt("code");
					}
					if (!obj.isNull("msg")) {
						msg = obj.getString("msg");
					}
					if (!obj.isNull("result")) {
						tempJson = obj.getJSONObject("result");
					}

					// The order id and minimum amount are read before checking the code, so the
					// payment path for code 510 also has them.
					if (tempJson != null) {
						order_id = tempJson.isNull("order_id") ? 0 : tempJson.getLong("order_id");
						preparation = tempJson.isNull("preparation") ? 0 : tempJson.getLong("preparation");
						decision_response = tempJson.isNull("decision_response") ? 0 : tempJson.getLong("decision_response");
						ZentafenApplication.getApplication().getOrderEntry().setMinAmount(tempJson.isNull("min_amount") ? 0 : Float.parseFloat(tempJson.getString("min_amount")));
					}
					// 200 means created: the order id is saved to preferences, the confirmation
					// screen opens, the singleton is cleared for the next order, and this screen
					// closes.
					if (code == 200) {
						SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
						preferences.edit().putLong("order_id", order_id).commit();
						Intent it = new Intent(ASAPVoiceOrderActivity.this, OrderFinished_Confirm_Activity.class);
						it.putExtra("order_id", order_id);
						Logger.e(TAG, "$$$:" + order_id);
						it.putExtra("key_iscreatorder", 1002);
						it.putExtra("preparation", preparation);
						it.putExtra("decision_response", decision_response);
						startActivity(it);
						OrderComfirmInfoEntry.getinstance().clear();
						finish();
					} else if (code == 510) {
						if (orderInfoEntry.getCorporate_id() <= 0) {
							PayResultReceiver.order_entry = entry;
							CommonFields.KEY_VALUES = 1002;
							SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
							preferences.edit().putLong("order_id", order_id).commit();
							Intent it = new Intent(ASAPVoiceOrderActivity.this, OrderPaymentActivity.class);
							it.putExtra("order_id", order_id);
							it.putExtra("city", orderInfoEntry.getCity());
							it.putExtra("rent_rate_id", orderInfoEntry.getRent_rate_id());
							it.putExtra("productType", productType);
							it.putExtra("min_amount", ZentafenApplication.getApplication().getOrderEntry().getMinAmount());
							startActivity(it);
							finish();
						} else {
							showDialog("您的账户余额不足，请更换账户", true);
						}
					} else if (code == 504) {
						showDialog(getResources().getString(R.string.account_tip), true);
					} else if (code == 500) {
						showDialog("您选择的优惠券已经使用或过期", true);
					} else if (code == 505) {
						// On 505 the coupon is dropped from the singleton so that the next submit
						// goes through without it.
						orderInfoEntry.setCoupon_id(0);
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

			// Network or service failure: the progress dialog closes and the message is shown as
			// given.
			public void onCreatOrderPostFail(String message) {
				OtherZentafenProgress.closeProgress();
				showDialog(message, true);
			}

		});
		String UrlPath = "https://open.ridehail.example/v1/order";
		service.setRequestParams(UrlPath, params);
		OtherZentafenProgress.showProgress(ASAPVoiceOrderActivity.this, "");
		service.start();
	}

	/**
	 * Shows a non-cancelable message whose single button only dismisses it.
	 */
	private void showDialog(String msg, final boolean flag) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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
	 * Copies the screen's passenger, user, ASAP flags, city code and selected car classes into the
	 * singleton just before submission.
	 */
	public void setParams() {
		orderInfoEntry.setPassenger_name(passenger_name);
		orderInfoEntry.setPassenger_phone(passenger_tel);
		orderInfoEntry.setUser_id(ZentafenApplication.getApplication().getUserId_2());
		orderInfoEntry.setIs_asap(1);
		orderInfoEntry.setAsap_order_type(1);
		// Without a city name the city code falls back to "bj".
		if (cityName == null) {
			orderInfoEntry.setCity("bj");
		} else {
			orderInfoEntry.setCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
		}
		// Selected classes are joined in selection order, for example [2, 5] becomes "2,5"; with
		// no selection the rent rate id keeps its earlier value.
		if (carTypes != null && carTypes.size() > 0) {
			String tmpStr = "";
			for (int i = 0; i < carTypes.size(); i++) {
				tmpStr += carTypes.get(i);
				if (i != carTypes.size() - 1) {
					tmpStr += ",";
				}
			}
			Logger.e(TAG, "car type:" + tmpStr);
			orderInfoEntry.setRent_rate_id(tmpStr);
		}
	}

	/**
	 * Loads the city price list and fills avaliableCarTypes and night_service_fee from it; it does
	 * nothing when cityName is null.
	 */
	public void getCarRankList() {
		if (cityName == null) {
			return;
		}
		carRankList = CommonUtil.getPriceListByCity(CommonUtil.hanzi_convert_short_pinyin(cityName));

		if (carRankList != null) {
			int len = carRankList.size();

			for (int i = 0; i < len; i++) {
				// The contains check keeps each class id in the list only once, even when several
				// price entries share it.
				if (!avaliableCarTypes.contains((int) carRankList.get(i).getId())) {
					avaliableCarTypes.add((int) carRankList.get(i).getId());
				}
				// Every entry whose id is not 4 overwrites the fee, so the value from the last
				// such entry is kept.
				if (carRankList.get(i).getId() != 4) {
					night_service_fee = carRankList.get(i).getNight_Service_Fee();
				}
			}
		}
	}

	/**
	 * Returns the lowest price, as text, of the first city price entry with the given class id, or
	 * an empty string when the class is unavailable, the city is null or no entry matches.
	 */
	public String getLowestPriceByCarTypeId(int carTypeId) {
		if (avaliableCarTypes.contains(carTypeId)) {
			carRankList = CommonUtil.getPriceListByCity(CommonUtil.hanzi_convert_short_pinyin(cityName));
			if (cityName == null) {
				return "";
			}
			carRankList = CommonUtil.getPriceListByCity(CommonUtil.hanzi_convert_short_pinyin(cityName));

			if (carRankList != null) {
				int len = carRankList.size();
				for (int i = 0; i < len; i++) {
					if (carTypeId == carRankList.get(i).getId()) {
						return String.valueOf(carRankList.get(i).getLowestPrice());
					}
				}
			}
		}
		return "";
	}

	/**
	 * Keeps carTypes in step with the four checkboxes; adding checks for duplicates, and
	 * unchecking is refused when it would leave no class selected.
	 */
	OnCheckedChangeListener checkedChangeListener = new OnCheckedChangeListener() {

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.comfortable_checkbox:
				if (isChecked) {
					if (!carTypes.contains(2)) {
						carTypes.add(2);
					}
				} else {
					if (isCheckStatusAvailable(buttonView)) {
						// The cast makes remove work on the value 2 instead of on the element at
						// index 2.
						carTypes.remove((Integer) 2);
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
						carTypes.remove((Integer) 5);
					}
				}
				break;
			case R.id.economic_checkbox:
				if (isChecked) {
					if (!carTypes.contains(1)) {
						carTypes.add(1);
					}
				} else {
					if (isCheckStatusAvailable(buttonView)) {
						carTypes.remove((Integer) 1);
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
						carTypes.remove((Integer) 3);
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Coupons parsed by getCoupon; chooseConpon looks up the chosen name here.
	 */
	private ArrayList<CouponEntry> couponList;
	/**
	 * Coupon names shown in the picker, with "no coupon" always first whenever any coupon exists.
	 */
	private ArrayList<String> couponNames;
	/**
	 * Labelled accounts for the picker: the personal account first, then each corporate account.
	 */
	private ArrayList<String> accoutList;

	/**
	 * Shows the account picker; choosing a corporate account switches billing to that corporate id
	 * with user id "0" and no coupon, and choosing the personal account restores the user id and
	 * the last picked coupon.
	 */
	private void chooseAccount(Context context, ArrayList<String> data) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
		final String[] items = data.toArray(new String[data.size()]);
		builder.setTitle("选择账户");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// strip the five-character account type prefix
				String item = items[which].substring(5, items[which].length());
				// The choice is judged by name alone, so a corporate account with the same name as
				// the passenger is treated as the personal account.
				if (!item.equals(UseTimeActivity.passengerInfoEntity.getName())) {
					dataLayout_other_coupon.setVisibility(View.GONE);
					corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
					// The first corporate account with the matching name provides the corporate
					// id.
					for (CorporatesEntity corporate : corporates) {
						if (item.equals(corporate.getC_Name())) {
							long index = corporate.getC_id();
							orderInfoEntry.setCorporate_id(index);
							orderInfoEntry.setUser_id("0");
							orderInfoEntry.setCoupon_id(0L);

							accountType = false;
							break;
						}
					}
					dataLayout_other_account.setRightDataInfo(item, 0, R.color.black, false);
					dialog.dismiss();
					return;
				} else {
					// The coupon row comes back only when coupons were loaded.
					if (couponList != null && couponList.size() > 0) {
						dataLayout_other_coupon.setVisibility(View.VISIBLE);
					}
					orderInfoEntry.setUser_id(ZentafenApplication.getApplication().getUserId_2());
					// conpon_id holds the last coupon picked or preselected, so switching back to
					// personal restores it.
					orderInfoEntry.setCoupon_id(conpon_id);
					orderInfoEntry.setCorporate_id(0L);
					accountType = true;
				}
				dataLayout_other_account.setRightDataInfo(item, 0, R.color.black, false);
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Shows the coupon picker; the first entry means no coupon and clears the coupon id, any other
	 * entry sets the id of the first coupon with that name.
	 */
	private void chooseConpon(Context context, final ArrayList<String> data) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
		final String[] items = data.toArray(new String[data.size()]);
		builder.setTitle("选择优惠券");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Comparing with the first item, which getCoupon always fills with the "no coupon"
				// label, marks the no-coupon choice.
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
				dataLayout_other_coupon.setRightDataInfo(items[which], 0, R.color.black, false);
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Fetches the user's coupons, rebuilds couponNames, preselects a coupon, and closes the
	 * progress dialog on success or failure.
	 */
	private void getCoupon() {
		// The list is rebuilt on every call, so a repeated load does not duplicate names.
		couponNames = new ArrayList<String>();
		CommonService service = new CommonService(this, new CommonCallback() {

			public void onCommonSuccess(JSONObject obj) {
				dataLayout_other_coupon.setVisibility(View.VISIBLE);
				try {
					couponList = CouponEntry.pareserJsonObject(obj);
					int len = couponList.size();
					// The earlier coupon id, such as one copied from an edited order, is kept
					// before it is reset to 0 below, so it can be matched again.
					long prevCouponId = orderInfoEntry.getCoupon_id();
					if (len > 0) {
						couponNames.add("不使用优惠券");
						orderInfoEntry.setCoupon_id(0);
						dataLayout_other_coupon.setVisibility(View.VISIBLE);
						dataLayout_other_coupon.setRightDataInfo("不使用优惠券", 0, R.color.black, false);
					} else {
						dataLayout_other_coupon.setVisibility(View.GONE);
					}
					// Names are added in the order the server returned the coupons, after the "no
					// coupon" entry.
					for (int i = 0; i < len; i++) {
						couponNames.add(couponList.get(i).getName());
					}

					// This block runs only when at least one coupon exists; with none the names
					// list stays empty and the row is hidden.
					if (couponNames != null && !couponNames.isEmpty()) {
						ZentafenApplication.getApplication().setCouponNames(couponNames);
						dataLayout_other_coupon.setVisibility(View.VISIBLE);
						int matchCount = 0;
						int id = 0;
						// The earlier id is compared with each coupon's getCoupon_id, while the id
						// stored is getId; break keeps matchCount at 0 or 1.
						for (int i = 0; i < couponList.size(); i++) {
							Logger.d(TAG, prevCouponId + " ---  " + couponList.get(i).getCoupon_id());
							if (prevCouponId == couponList.get(i).getCoupon_id()) {
								matchCount ++;
								id = i;
								break;
							}
						}
						if (matchCount > 0) {
							conpon_id = couponList.get(id).getId();
							orderInfoEntry.setCoupon_id(couponList.get(id).getId());
							String coupon_name = couponList.get(id).getName();
							dataLayout_other_coupon.setRightDataInfo(coupon_name, 0, R.color.black, false);
						}else {
							// Without a match the first coupon is preselected, so a coupon is
							// applied by default whenever any exist.
							conpon_id = couponList.get(0).getId();
							orderInfoEntry.setCoupon_id(couponList.get(0).getId());
							String coupon_name = couponList.get(0).getName();
							dataLayout_other_coupon.setRightDataInfo(coupon_name, 0, R.color.black, false);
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
		String UrlPath = "https://open.ridehail.example/user/coupon";
		Map<String, Object> params = new HashMap<String, Object>();
		service.setRequestParams(UrlPath, params);
		service.start();
	}

	/**
	 * Loads the logged-in user's profile when a user id exists, caches it in UseTimeActivity's
	 * static field, saves name and phone to preferences, and then builds the account and coupon
	 * rows the same way initUI does.
	 */
	private void getUserInfo() {
		if (!"".equalsIgnoreCase(ZentafenApplication.getApplication().getUserId_2())) {
			CommonService service = new CommonService(this, new CommonCallback() {

				@Override
				public void onCommonSuccess(JSONObject obj) {
					OtherZentafenProgress.closeProgress();
					// The parsed profile replaces the shared static entry that initUI, the
					// receiver and chooseAccount read.
					UseTimeActivity.passengerInfoEntity = PassengerInfoEntity.parsePassengerInfo(obj);
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					Editor edit = preferences.edit();
					// initContent reads these two preference keys for the passenger header.
					edit.putString("passenger_name", UseTimeActivity.passengerInfoEntity.getName());
					edit.putString("passenger_tel", UseTimeActivity.passengerInfoEntity.getCellphone());
					edit.commit();
					accoutList = new ArrayList<String>();
					accoutList.add("个人帐户:" + UseTimeActivity.passengerInfoEntity.getName());
					ArrayList<CorporatesEntity> corporates = UseTimeActivity.passengerInfoEntity.getCorporates();
					if (corporates != null && corporates.size() > 0) {
						dataLayout_other_account.setRightDataInfo(UseTimeActivity.passengerInfoEntity.getName(), 0, R.color.black, false);
						for (CorporatesEntity corporate : corporates) {
							accoutList.add("企业帐户:" + corporate.getC_Name());
						}
					} else {
						dataLayout_other_account.setVisibility(View.GONE);
					}
					ZentafenApplication.getApplication().setCorporates(accoutList);
					// Coupons are fetched only when the profile reports at least one; the progress
					// dialog shown here is closed by getCoupon.
					if (UseTimeActivity.passengerInfoEntity.getCoupon_count() <= 0) {
						dataLayout_other_coupon.setVisibility(View.GONE);
					} else {
						dataLayout_other_coupon.setVisibility(View.VISIBLE);
						OtherZentafenProgress.showProgress(ASAPVoiceOrderActivity.this, "");
						getCoupon();
					}
				}

				@Override
				public void onCommonFail(String message) {
					OtherZentafenProgress.closeProgress();
					Toast.makeText(ASAPVoiceOrderActivity.this, "加载失败,请重试！", Toast.LENGTH_SHORT).show();
				}
			});
			String UrlPath = "https://open.ridehail.example/user";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
			service.setRequestParams(UrlPath, params);
			service.start();
		}
	}

	/**
	 * Downloads the order's clip into the same Voice folder that playAMRByMediaId checks, and
	 * plays it once the download succeeds.
	 */
	private void getOrderMedia(final String media_id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", media_id);
		GetMediaService getMedia = new GetMediaService(new GetNewOrderMediaCallback() {

			@Override
			public void onGetNewOrderMediaSuccess() {
				Logger.d(TAG, "音频文件下载成功！");
				// Once the file exists, the second call finds it in the cache and plays it,
				// instead of downloading again.
				playAMRByMediaId(media_id);
			}

			@Override
			public void onGetNewOrderMediaFail(String e) {
				Logger.d(TAG, "音频文件下载失败！" + e.toString());
				Toast.makeText(ASAPVoiceOrderActivity.this, "音频文件加载失败...", Toast.LENGTH_SHORT).show();
			}
		});
		File path;
		File saveFile_temp;
		if (FileUtil.sdCardIsAvailable()) {
			path = FileUtil.createDir(Environment.getExternalStorageDirectory().getAbsolutePath(), "A_RideHail");
			saveFile_temp = FileUtil.createDir(path.getAbsolutePath(), "Voice");
		} else {
			path = FileUtil.createDir(getFilesDir().getAbsolutePath(), "A_RideHail");
			saveFile_temp = FileUtil.createDir(path.getAbsolutePath(), "Voice");
		}
		String UrlPath = "https://open.ridehail.example/file";
		// The target path is the Voice folder plus the media id and ".amr", matching the name
		// playAMRByMediaId looks for.
		getMedia.setRequestParams(UrlPath, saveFile_temp.getAbsolutePath() + "/" + media_id + ".amr", params);
		getMedia.execute(new String[] { "" });
	}

	/**
	 * Only results for the contact request are handled; other request codes are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_CONTACT_BOOK:
			handlerResultPassenger(resultCode, data);
			break;
		default:
			break;
		}
	}

	/**
	 * Applies the contact screen's result: RESULT_OK brings a new name, phone and SMS value, and
	 * result code 1 closes this screen too.
	 */
	private void handlerResultPassenger(int resultCode, Intent data) {
		switch (resultCode) {
		// The returned values update the fields, the header and the singleton together, so the
		// next submit uses them.
		case Activity.RESULT_OK: {
			String name = data.getStringExtra("name");
			String tel = data.getStringExtra("tel");
			smsCode = data.getStringExtra("sms");
			this.passenger_name = name;
			this.passenger_tel = tel;
			orderInfoEntry.setSms(smsCode);
			Logger.e(TAG, "name:" + name);
			// Same three-character truncation as initContent, for example "ABCDE" shows as
			// "ABC...".
			if (name.length() > 3) {
				tv_passenger_name.setText(name.substring(0, 3) + "...");
			} else {
				tv_passenger_name.setText(name);
			}
			tv_passenger_telephone.setText(tel);
			orderInfoEntry.setPassenger_name(name);
			orderInfoEntry.setPassenger_phone(tel);
		}
			break;
		// RESULT_OK is -1 on Android, so the code 1 case cannot clash with it.
		case 1:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the login screen with origin marker 1000 and the current city and requested car
	 * classes.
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
	 * Returns whether a box may be unchecked; when only one class is selected it checks the box
	 * again, which re-runs the listener harmlessly, and shows a dialog asking for at least one
	 * class.
	 */
	private boolean isCheckStatusAvailable(CompoundButton btn) {
		boolean available = false;
		if (carTypes.size() == 1) {
			btn.setChecked(true);
			new AlertDialog.Builder(this).setTitle("提示").setMessage("请至少选择一种车型").setCancelable(false).setPositiveButton("确定", null).show();
		} else {
			available = true;
		}
		return available;
	}

	/**
	 * Sends the collected order as an update to an existing order through a PUT service, with the
	 * order id added; responses are handled like createOrder's, except that no preparation values
	 * are read.
	 */
	public void modifyOrder(long id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params = OrderComfirmInfoEntry.orderInformation();
		// The order id goes with the singleton's fields, so the update targets the edited order.
		params.put("order_id", id);
		try {
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			params.put("source", msg.substring(1, msg.length()));
		} catch (Exception e) {
			Logger.d(TAG, e.toString());
		}
		CommonPutService putSeivice = new CommonPutService(this, new CommonPutCallback() {

			@Override
			public void onCommonPutSuccess(JSONObject obj) {
				Logger.d(TAG, "   ========== modify  ====success========   " + obj.toString());
				try {
					OtherZentafenProgress.closeProgress();
					int code = 0;
					String msg = "";
					JSONObject tempJson = null;
					if (!obj.isNull("code")) {
						code = obj.getInt("code");
					}
					if (!obj.isNull("msg")) {
						msg = obj.getString("msg");
					}
					if (!obj.isNull("result")) {
						tempJson = obj.getJSONObject("result");
					}

					// The order id and minimum amount are read before the code check, for the same
					// reason as in createOrder.
					if (tempJson != null) {
						order_id = tempJson.isNull("order_id") ? 0 : tempJson.getLong("order_id");
						ZentafenApplication.getApplication().getOrderEntry().setMinAmount(tempJson.isNull("min_amount") ? 0 : Float.parseFloat(tempJson.getString("min_amount")));
					}
					if (code == 200) {
						SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
						preferences.edit().putLong("order_id", order_id).commit();
						Intent it = new Intent(ASAPVoiceOrderActivity.this, OrderFinished_Confirm_Activity.class);
						it.putExtra("order_id", order_id);
						it.putExtra("key_iscreatorder", 1002);
						startActivity(it);
						OrderComfirmInfoEntry.getinstance().clear();
						finish();
					} else if (code == 510) {
						if (OrderComfirmInfoEntry.getinstance().getCorporate_id() <= 0) {
							CommonFields.KEY_VALUES = 1002;
							// Unlike createOrder, the payment path also sets KEY_VALUES_TTEMP to
							// 1003 to record that the order came from edit mode.
							CommonFields.KEY_VALUES_TTEMP = 1003;
							PayResultReceiver.order_entry = entry;
							SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
							preferences.edit().putLong("order_id", order_id).commit();
							Intent it = new Intent(ASAPVoiceOrderActivity.this, OrderPaymentActivity.class);
							it.putExtra("order_id", order_id);
							it.putExtra("city", OrderComfirmInfoEntry.getinstance().getCity());
							it.putExtra("rent_rate_id", OrderComfirmInfoEntry.getinstance().getRent_rate_id());
							it.putExtra("productType", productType);
							it.putExtra("min_amount", ZentafenApplication.getApplication().getOrderEntry().getMinAmount());
							startActivity(it);
							finish();
						} else {
							showDialog("您的账户余额不足，请更换账户", true);
						}
					} else if (code == 504) {
						showDialog(getResources().getString(R.string.account_tip), true);
					} else if (code == 500) {
						showDialog("您选择的优惠券已经使用或过期", true);
					} else if (code == 505) {
						OrderComfirmInfoEntry.getinstance().setCoupon_id(0);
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
				Logger.d(TAG, "   ========== modify  ====Fail=============   " + message);
			}
		});
		String UrlPath = "https://open.ridehail.example/v1/order";
		putSeivice.setRequestParams(UrlPath, params);
		OtherZentafenProgress.showProgress(ASAPVoiceOrderActivity.this, "");
		putSeivice.start();
	}

	/**
	 * Returns true when the order's start or its one-hour end falls at or before 06:00 or at or
	 * after 23:00 on the start day; for example a start at 22:30 ends at 23:30 and returns true,
	 * while a start at 10:00 returns false.
	 */
	public boolean hasNightServiceFee() {
		boolean result = false;
		// The stored date is in seconds and is turned into milliseconds here.
		long expect_start = OrderComfirmInfoEntry.getinstance().getThe_date() * 1000;
		long expect_end = 0;
		// The first eleven characters of the formatted date, trimmed, give the day part, to which
		// the fixed times below are appended.
		String currentDate = DateUtil.secondToStringDT(expect_start).substring(0, 11).trim();
		if (productType == ProductType.ONCALL) {
			// For product types other than ONCALL the end time stays 0, which is at or below any
			// non-negative start time and so counts as night.
			expect_end = expect_start + 60 * 60 * 1000;
		}

		long start = DateUtil.getTTimeStemp(currentDate + " " + "06:00");
		long end = DateUtil.getTTimeStemp(currentDate + " " + "23:00");

		if (expect_start <= start || expect_start >= end || expect_end <= start || expect_end >= end) {
			result = true;
		}

		return result;
	}

	/**
	 * While the first-run mask is pending, the first press of the hardware back key only hides it
	 * and stores the flag; all other keys, and back once the flag is false, use the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isfrist = ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_order_info", true);
		if (isfrist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_order_info", false).commit();
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
