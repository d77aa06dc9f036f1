/*
 * Screen for creating or editing a one-key car shortcut: a name, an icon, a passenger, start and
 * end addresses and a car type, saved to the server and optionally placed on the home screen. Two
 * models are kept in step: quickCar is what gets saved, and commitOrder is an order-shaped copy
 * that drives the car list and fare estimate. onCreate fixes the call order: loadIntentData
 * decides editMode, initViews finds the widgets, initData fills them and loads cars and prices,
 * and bindListeners wires the clicks. Address pickers report back through onActivityResult, which
 * updates both models and refreshes prices. Submitting validates the input, writes an estimate
 * string, may broadcast launcher shortcuts, then POSTs a new entry or PUTs an edited one.
 */
package com.zentafen.android.my;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseTitleActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.CarfareAdapterBase;
import com.zentafen.android.adapter.CarfareGalleryAdapter;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.business.model.CorporateManager;
import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.business.ordercar.OrderCarNavigator;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.SelectEndAddressActivity;
import com.zentafen.android.business.ordercar.price.CarfarePriceHelper;
import com.zentafen.android.business.ordercar.price.CarfareResult;
import com.zentafen.android.business.ordercar.price.CarfareResultActiveDescEntity;
import com.zentafen.android.business.ordercar.price.CarfareResultEntity;
import com.zentafen.android.business.pay.SelectAccountLayout;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.image.CircleBitmapDisplayer;
import com.zentafen.android.model.CarTypeEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.network.request.RequestManager;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.widget.FilterTextWatcher;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOrModifyOneKeyOrderCarActivity extends BaseTitleActivity implements View.OnClickListener {

	protected TextView carfare1PriceText;
	protected RelativeLayout carfare1Layout, carfare2Layout, cheziyuguLayout, cheziyuguTipLayout;
	private RelativeLayout startAddressLayout, endAddressLayout;
	protected Gallery carfareGallery;
	CarfareAdapterBase carfareAdapter;
	/**
	 * True only when the activity was started with an "extra_data" entry; it switches the title,
	 * the submit label, old-shortcut removal, the icon-change check and POST versus PUT.
	 */
	boolean editMode;
	private ImageView checkImage;
	/**
	 * Snapshot compared with quickCar to skip unchanged saves, read by iconChanged, and used to
	 * name the shortcut that removeOldShortcut takes off the launcher.
	 */
	private QuickCarEntity originalQuickCar;//用户编辑快捷下单前的原始内容
	/**
	 * The entry being built and saved; loadIntentData sets it on both paths, so later code reads
	 * quickCar.content without a null check.
	 */
	QuickCarEntity quickCar;
	/**
	 * Order-shaped mirror of the entry, fixed to product type "1", used to build fare requests and
	 * to pick the default car type.
	 */
	protected BusinessCommitOrderEntity commitOrder;
	/**
	 * Null for a personal ride; when set, its car types restrict the gallery in refreshCarList and
	 * its id and dept preselect the passenger picker.
	 */
	CorporateEntity corporate;
	private SelectAccountLayout accountLayout;
	private LinearLayout checkLayout, passengerLayout, oneKeyCarLayout;
	private EditText nameEdit;
	private ViewStub accountStub;
	private TextView passengerText, startAddressText, endAddressText, endCityText;
	CarfarePriceHelper priceHelper;
	String currentCity, fallbackIcon;
	private String cityPoiConfig, cityAreaConfig;
	/**
	 * Starts as an empty result, so openCarfareDetail and fillEstimateInfo can read it before any
	 * fare response.
	 */
	CarfareResult carfareResult = new CarfareResult();
	CarfareResultEntity carfareEntity;
	/**
	 * Written by refreshCarList; while true, validateInput refuses to submit.
	 */
	private boolean noCarAvailable;
	Button submitButton;
	private String pickupCity = ZentafenApplication.currentLocation.getPoi().getEnShort();
	long lastClickTime = 0L;
	/**
	 * Index into carfareAdapter's items; refreshCarList recomputes it from a car type id each time
	 * the list is reloaded.
	 */
	int selectedCarIndex = 0;
	/**
	 * Fallback shortcut icon when no cropped icon is available; recycled in onDestroy.
	 */
	Bitmap iconBitmap;
	private SelectAccountLayout.OnSelectAccountCallBack accountCallback = new AccountSelectCallback(this);
	/**
	 * Passed unchanged to the fare detail view together with the adapter's items.
	 */
	HashMap<String, CarTypeEntry> carTypeMap = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Later steps depend on this order: initTitleBar reads editMode set in loadIntentData, and
		// initData fills views found in initViews.
		setContentLayout(R.layout.activity_addormodify_one_key_order_car, false);
		loadIntentData();
		initViews();
		initData();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRecycled check keeps recycle from running on a bitmap that was already freed.
		if (iconBitmap != null && !iconBitmap.isRecycled()) {
			iconBitmap.recycle();
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	private void loadIntentData() {
		commitOrder = new BusinessCommitOrderEntity();
		commitOrder.product_type_id = "1";
		commitOrder.fixed_product_id = "0";

		// 从快捷用车入口进入时为编辑模式
		if (getIntent().hasExtra("extra_data")) {
			// Edit mode: the location fields are copied into commitOrder so the first fare request
			// uses the saved route.
			quickCar = (QuickCarEntity) getIntent().getParcelableExtra("extra_data");
			try {
				// If clone throws, the trace is printed and originalQuickCar stays null.
				originalQuickCar = (QuickCarEntity) quickCar.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			commitOrder.city = quickCar.content.city;
			commitOrder.start_lat = quickCar.content.start_lat;
			commitOrder.start_lng = quickCar.content.start_lng;
			commitOrder.end_lat = quickCar.content.end_lat;
			commitOrder.end_lng = quickCar.content.end_lng;
			commitOrder.from_pos = quickCar.content.from_pos;
			commitOrder.to_pos = quickCar.content.to_pos;
			
            iconPath =  quickCar.content.icon_image;
            
            editMode = true;
			// Only a positive id counts as a corporate ride; for example "0" leaves corporate null
			// and the ride personal.
			if (!TextUtils.isEmpty(quickCar.content.corporate_id) && Long.parseLong(quickCar.content.corporate_id) > 0) {
				corporate = new CorporateEntity();
				corporate.id = Long.parseLong(quickCar.content.corporate_id);
				// corporate.id has to be set first, because findCorporateCarTypes matches the
				// user's corporates against it.
				corporate.setCarTypes(findCorporateCarTypes());
				if (!TextUtils.isEmpty(quickCar.content.corporate_dept_id)) {
					corporate.deptId = Long.parseLong(quickCar.content.corporate_dept_id);
				}
			}
		} else {
		    // New entry: product type "1" and the city of the device's current location.
		    quickCar = new QuickCarEntity();
		    quickCar.content = new QuickCarEntity.QuickCarContent();
		    quickCar.content.product_type_id = "1";
		    quickCar.content.city = ZentafenApplication.currentLocation.getPoi().getEnShort();
		}
	}

	@Override
	protected void initViews() {
		initTitleBar();

		checkImage = (ImageView) findViewById(R.id.cb_one_key_order_check);
		// The home-screen checkbox starts selected; fillEditedOrder may clear it for a saved
		// entry.
		checkImage.setSelected(true);
		oneKeyCarLayout = (LinearLayout) findViewById(R.id.lay_one_key_order_car);
		iconImage = (ImageView) findViewById(R.id.img_one_key_order_car);
		submitButton = (Button) findViewById(R.id.btn_one_key_order_submit);
		checkLayout = (LinearLayout) findViewById(R.id.lay_one_key_order_check);
		// App config decides whether the home-screen row is shown; addShortcutIfNeeded and
		// validateInput act on that choice only while the row is visible.
		checkLayout.setVisibility(ZentafenApplication.getInstance().getAppConfig().isShowAddOneKeyOrderToMainScreen() ? View.VISIBLE : View.GONE);
		nameEdit = (EditText) findViewById(R.id.et_one_key_order_name);
		nameEdit.requestFocus();
		passengerLayout = (LinearLayout) findViewById(R.id.lay_one_key_order_car_passenger);
		passengerText = (TextView) findViewById(R.id.tv_passenger);
		accountStub = (ViewStub) findViewById(R.id.select_account_container);
		startAddressLayout = (RelativeLayout) findViewById(R.id.lay_ordercar_start_address);
		startAddressText = (TextView) findViewById(R.id.tv_one_key_order_car_start_address_text);
		endAddressLayout = (RelativeLayout) findViewById(R.id.lay_ordercar_end_address);
		cheziyuguLayout = (RelativeLayout) findViewById(R.id.relative_layout_cheziyugu);
		cheziyuguTipLayout = (RelativeLayout) findViewById(R.id.relative_layout_cheziyugu_tip);
		endAddressText = (TextView) findViewById(R.id.tv_one_key_order_car_end_address_text);
		endCityText = (TextView) findViewById(R.id.tv_ordercar_end_address_text_city);
		carfare1PriceText = (TextView) findViewById(R.id.tv_ordercar_carfare1);
		carfare1Layout = (RelativeLayout) findViewById(R.id.ll_ordercar_carfare1);
		carfare2Layout = (RelativeLayout) findViewById(R.id.ll_ordercar_carfare2);

		carfareGallery = (Gallery) findViewById(R.id.carfare_pager);
		carfareAdapter = new CarfareGalleryAdapter(this);
		carfareGallery.setAdapter(carfareAdapter);
		carfareGallery.setUnselectedAlpha(1.0f);
		carfareGallery.setCallbackDuringFling(false);
		// Index 0 is set before any items exist; refreshCarList replaces it once cars are loaded.
		carfareAdapter.setSelectedIndex(selectedCarIndex);
		// The helper works on the whole window's views, so price, loading and estimate areas are
		// shown and hidden through it.
		priceHelper = new CarfarePriceHelper(this, getWindow().getDecorView());
	}

	private void bindListeners() {
		leftImage.setOnClickListener(this);
		oneKeyCarLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		passengerLayout.setOnClickListener(this);
		startAddressLayout.setOnClickListener(this);
		endAddressLayout.setOnClickListener(this);
		checkImage.setOnClickListener(this);
		// 名称中不允许换行和制表符
		nameEdit.addTextChangedListener(new FilterTextWatcher(nameEdit, -1, "[\n\t]"));
		// Gallery selection and clicks, plus the two fare rows, go to small listener classes
		// holding a reference to this activity.
		carfareGallery.setOnItemSelectedListener(new CarfareItemSelectedListener(this));
		carfareGallery.setOnItemClickListener(new CarfareItemClickListener(this));
		carfare1Layout.setOnClickListener(new CarfareFirstClickListener(this));
		carfare2Layout.setOnClickListener(new CarfareSecondClickListener(this));
	}

	final void openCarfareDetail() {
		CarfareResult result = carfareResult;
		// When commitOrder cannot be turned into a fare request, a cached result for the product
		// type, the listed cars and the city is used instead.
		if (CommonUtils.toCarfareRequestParam(commitOrder) == null) {
			result = CommonUtils.findCachedCarfareResult(commitOrder.product_type_id, carfareAdapter.getItems(), currentCity);
		}
		if (result != null && result.getCarfareResultEntities().size() != 0) {
			if (carfareAdapter != null) {
				CarfareResultEntity entity = null;
				// Looks for the result whose car type id matches the selected car; if several
				// match, the last one wins.
				for (int i = 0; i < result.getCarfareResultEntities().size(); i++) {
					CarfareResultEntity item = (CarfareResultEntity) result.getCarfareResultEntities().get(i);
					if (String.valueOf(carfareAdapter.getCarAt(selectedCarIndex).getCarTypeId()).equals(item.getCar_type_id())) {
						entity = item;
					}
				}
				if (entity != null) {
					// 有活动说明时打开活动页面
					CarfareResultActiveDescEntity activeDesc = entity.getActiveDesc();
					// A fare entry with both description lines and a non-empty url opens that page
					// in a web view and returns, so the fare detail is not shown.
					if (activeDesc != null && activeDesc.line_up != null && activeDesc.line_bottom != null
							&& !TextUtils.isEmpty(activeDesc.url) && !TextUtils.isEmpty(activeDesc.url)) {
						Intent intent = new Intent(this, CommonWebViewActivity.class);
						intent.putExtra("url", activeDesc.url);
						intent.putExtra("title", "加载中");
						startActivity(intent);
						return;
					}
				}
				// Otherwise the fare detail opens for the selected car, using the whole car list
				// and the type map.
				CarfarePriceHelper.showCarfareDetail(this, commitOrder, result, selectedCarIndex,
						(ArrayList) carfareAdapter.getItems(), carTypeMap, currentCity);
			}
		} else {
			// Reached when no result exists or it has no entries.
			Toast.makeText(this, "网络不稳定，稍后再试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 标题栏只显示左侧返回箭头
	 */
	private void initTitleBar() {
		leftButton = (Button) findViewById(R.id.button_left);
		rightButton = (Button) findViewById(R.id.button_right);
		middleButton = (Button) findViewById(R.id.button_middle);
		leftImage = (ImageView) findViewById(R.id.image_left);
		rightImage = (ImageView) findViewById(R.id.image_right);

		leftImage.setVisibility(View.VISIBLE);
		leftImage.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
		rightImage.setVisibility(View.GONE);

		// editMode must already be set here, so loadIntentData has to run before initViews.
		middleButton.setText(editMode?R.string.txt_edit_one_key_order_car:R.string.txt_add_one_key_order_car);
	}

	@Override
	protected void initData() {
		// Saved values are put into the views before passengers and cars load, so the saved car
		// type can be selected later.
		if (editMode) {
			fillEditedOrder();
		}

		initPassenger();

		// currentCity starts as the device's city even in edit mode; it follows the entry's city
		// only after onCityChanged.
		currentCity = ZentafenApplication.currentLocation.getPoi().getEnShort();
		cityPoiConfig = ConfigData.getCityName(currentCity);
		cityAreaConfig = ConfigData.getCityArea(currentCity);
		loadCarfareConfig();
		refreshCarList();
	}

	private String[] findCorporateCarTypes() {
		// Returns the car types of the user's corporate whose id equals corporate.id, or null for
		// non-corporate users and for ids with no match.
		if ("1".equals(BusinessMyEntity.getUserInfo().has_corporate)) {
			ArrayList<CorporateEntity> corporates = CorporateManager.getInstance().getCorporates();
			if (corporates != null && corporates.size() > 0) {
				for (CorporateEntity c : corporates) {
					if (corporate.id == c.id) { return c.getCarTypes(); }
				}
			}
		}
		return null;
	}

	private void fillEditedOrder() {
		if (!TextUtils.isEmpty(quickCar.content.icon_image)) {
			loadIconImage();
		}
		if (!TextUtils.isEmpty(quickCar.name)) {
			nameEdit.setText(quickCar.name);
		}
		if (!TextUtils.isEmpty(quickCar.content.from_pos)) {
			startAddressText.setText(quickCar.content.from_pos);
		}
		if (!TextUtils.isEmpty(quickCar.content.to_pos)) {
			endAddressText.setText(quickCar.content.to_pos);
		}

		// Selected when the saved flag is "1" or was never set; any other value clears it.
		checkImage.setSelected("1".equals(quickCar.content.is_add_main_screen) || TextUtils.isEmpty(quickCar.content.is_add_main_screen));

		submitButton.setText(R.string.save);
	}

    public void loadIconImage()
    {
        // Loaded icons are drawn as circles and cached on disk and in memory; an empty or failing
        // uri shows the default drawable, and the outcome goes to IconLoadingListener.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_one_key_order_car_defult)
                .showImageForEmptyUri(R.drawable.icon_one_key_order_car_defult)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().displayImage(quickCar.content.icon_image, iconImage, options, new IconLoadingListener(this));
    }
    

	private List<CarPriceEntity> loadAvailableCars() {
		// Prices are queried for the entry's city and product type "1"; a null answer becomes an
		// empty list before filtering.
		List<CarPriceEntity> cars = CarPriceManager.getInstance().queryCarPrices(quickCar.content.city, "1", null, true, "0");
		if (cars == null) cars = new ArrayList<CarPriceEntity>();
		return CommonUtils.filterCarPrices(cars);
	}

	private void initPassenger() {
		boolean isCorporateUser = "1".equals(BusinessMyEntity.getUserInfo().has_corporate);
		// Edit mode restores the saved passenger; a new entry takes the navigator's selected
		// corporate or, without one, a personal entry with id 0, dept 0 and the user's name.
		if (editMode) {
			fillPassengerFromContent(quickCar.content);
		} else {
			CorporateEntity selected = OrderCarNavigator.getSelectedCorporate(commitOrder);
			if (selected != null) {
				corporate = selected;
				priceHelper.setCorporate(selected);
				OrderCarNavigator.applyCorporate(commitOrder, selected);
				fillPassengerFromCorporate(selected);
			} else {
				CorporateEntity me = new CorporateEntity();
				me.id = 0;
				me.deptId = 0;
				me.name = BusinessMyEntity.getUserInfo().name;
				fillPassengerFromCorporate(me);
			}
		}

		// The passenger row is shown only to users with a corporate account, whichever branch
		// filled it.
		if (isCorporateUser) {
			passengerLayout.setVisibility(View.VISIBLE);
		} else {
			passengerLayout.setVisibility(View.GONE);
		}
	}

	private void fillPassengerFromCorporate(CorporateEntity corporate) {
		if (corporate != null) {
			QuickCarEntity.QuickCarContent contentTemp = new QuickCarEntity.QuickCarContent();
			// String concatenation turns the ids into text; a personal entry gives "0", which is
			// non-empty and parses back to 0.
			contentTemp.corporate_id = "" + corporate.id;
			contentTemp.corporate_dept_id = "" + corporate.deptId;
			contentTemp.passenger_name = "" + corporate.name;
			contentTemp.passenger_phone = BusinessMyEntity.getUserInfo().phone;

			fillPassengerFromContent(contentTemp);
		}
	}

	private void fillPassengerFromContent(QuickCarEntity.QuickCarContent content) {
		if (content != null) {
			String passengerName = content.passenger_name;
			String passengerPhone = content.passenger_phone;
			if (commitOrder != null) {
				// An empty name or phone falls back to the logged-in user, in both commitOrder and
				// quickCar.
				commitOrder.passenger_name = TextUtils.isEmpty(passengerName) ? BusinessMyEntity.getUserInfo().name : passengerName;
				commitOrder.passenger_phone = TextUtils.isEmpty(passengerPhone) ? BusinessMyEntity.getUserInfo().phone : passengerPhone;
				commitOrder.passenger_sms = 1;
			}

			quickCar.content.passenger_name = TextUtils.isEmpty(passengerName) ? BusinessMyEntity.getUserInfo().name : passengerName;
			quickCar.content.passenger_phone = TextUtils.isEmpty(passengerPhone) ? BusinessMyEntity.getUserInfo().phone : passengerPhone;
			quickCar.content.corporate_id = content.corporate_id;
			quickCar.content.corporate_dept_id = content.corporate_dept_id;
			CorporateEntity tempCorporate = new CorporateEntity();
			// The corporate passed to the navigator uses the raw name from content, not the
			// fallback above.
			tempCorporate.name = content.passenger_name;
			if (!TextUtils.isEmpty(content.corporate_id)) tempCorporate.id = Long.parseLong(content.corporate_id);
			if (!TextUtils.isEmpty(content.corporate_dept_id)) tempCorporate.deptId = Long.parseLong(content.corporate_dept_id);
			OrderCarNavigator.applyCorporate(commitOrder, tempCorporate);

			try {
				// The id is parsed as an int here; text that is not a number or is out of int
				// range throws, and the catch only logs it, so the passenger text is left as it
				// was.
				OrderCarNavigator.showPassenger(this, passengerText, content.passenger_name, TextUtils.isEmpty(content.corporate_id) ? 0L : Integer
						.parseInt(content.corporate_id));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each click is reported to the tracing agent before it is handled.
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.lay_one_key_order_car://点击更换头像
			onIconClick();
			
			break;
		case R.id.lay_one_key_order_car_passenger:
			showPassengerPicker();
			break;
		case R.id.lay_ordercar_start_address:
			pickStartAddress();
			break;
		case R.id.lay_ordercar_end_address:
			pickEndAddress();
			break;
		case R.id.cb_one_key_order_check:
			toggleShortcutCheck();
			break;
		case R.id.btn_one_key_order_submit:
			submitOrder();
			break;
		case R.id.image_left:
			handleBack();
			break;
		default:
			break;
		}
	}

	private void handleBack() {
		// Back closes an open passenger picker first; only when none is showing does it finish the
		// screen.
		if (accountLayout != null && accountLayout.isShowing()) {
			accountLayout.hide();
		} else {
			finish();
		}
	}

	private void submitOrder() {
		// Nothing is written into the entry's estimate or sent unless validation passes.
		if (validateInput()) {
			fillEstimateInfo();// 注意这个清注释费用估算值存放在quickcar里面，有可能价格预估还没出
			submitRequest();
		}
	}

	/**
	 * 填费用估算的值
	 */
	private void fillEstimateInfo() {
		int estimatePrice = 0, estimateTimeLength = 0;
		if (carfareResult != null) {
			// Distance is rounded half-up and time is cast to int; for example a distance of 12.5
			// and a time of 30 give "D13,T30", and the empty starting result gives "D0,T0".
			estimatePrice = new BigDecimal(carfareResult.getDistance()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
			estimateTimeLength = (int) carfareResult.getTime_length();
		}
		quickCar.content.estimate_info = String.format("D%d,T%d", estimatePrice, estimateTimeLength);
	}

	private void addShortcutIfNeeded() {
		// Nothing happens while the home-screen row is hidden; in edit mode the old shortcut is
		// removed even if the checkbox is now cleared.
		if (checkLayout.getVisibility() == View.VISIBLE) {
			if (editMode) {
				removeOldShortcut();
			}
			if (checkImage.isSelected()) {
				addDesktopShortcut();
			}
		}
	}

	private void addDesktopShortcut() {
		try {
			// Asks the launcher through a broadcast to add a home-screen shortcut named after the
			// entry.
			Intent icon = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

			// 不能重复建快捷方式
			icon.putExtra("duplicate", false);
			icon.putExtra(Intent.EXTRA_SHORTCUT_NAME, quickCar.name);

			// Icon choice in order: the default drawable when the entry has no icon, then the
			// cropped icon, then iconBitmap; if none applies, no icon extra is sent.
			if (TextUtils.isEmpty(quickCar.content.icon_image)) {
				icon.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this,
						R.drawable.shortcut_ordercar_default_icon)); // 快捷方式的图标
			} else if (!TextUtils.isEmpty(iconPath) && croppedIcon != null && croppedIcon.getBitmap() != null && !croppedIcon.getBitmap().isRecycled()) {
				icon.putExtra(Intent.EXTRA_SHORTCUT_ICON, croppedIcon.getBitmap());
			} else if (iconBitmap != null && !iconBitmap.isRecycled()) {
				icon.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
			}
			Intent loadingIntent = new Intent(this, LoadingActivity.class);
			loadingIntent.setAction(Intent.ACTION_MAIN);
			loadingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The entry goes along as the "@#"-joined text from buildLoadingExtra, so
			// LoadingActivity can rebuild it when the shortcut is tapped.
			String data = buildLoadingExtra();
			loadingIntent.putExtra("extra_data", data);
			loadingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			icon.putExtra(Intent.EXTRA_SHORTCUT_INTENT, loadingIntent);
			sendBroadcast(icon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void removeOldShortcut() {
		Intent icon = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		// Uses the original name, since the user may have renamed the entry, and the launcher
		// matches the shortcut by name and intent.
		icon.putExtra(Intent.EXTRA_SHORTCUT_NAME, originalQuickCar.name);
		String className = getAppLabel();
		ComponentName component = new ComponentName(getPackageName(), className);
		// The later put on the same key replaces this value, so the broadcast carries the
		// LoadingActivity intent built below.
		icon.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent().setComponent(component).setAction(Intent.ACTION_MAIN));

		Intent loadingIntent = new Intent(this, LoadingActivity.class);
		loadingIntent.setAction(Intent.ACTION_MAIN);
		loadingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The original entry is attached as a parcelable here, while addDesktopShortcut attaches a
		// joined string.
		loadingIntent.putExtra("extra_data", originalQuickCar);
		icon.putExtra(Intent.EXTRA_SHORTCUT_INTENT, loadingIntent);

		sendBroadcast(icon);
	}

	public String getAppLabel() {
		ApplicationInfo applicationInfo = null;
		PackageManager packageManager = null;
		try {
			packageManager = getApplicationContext().getPackageManager();
			// Reads the app's label from the package manager; removeOldShortcut uses it as the
			// class name of a component.
			applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {}
		String stringId = (String) packageManager.getApplicationLabel(applicationInfo);
		return stringId;
	}

	private String buildLoadingExtra() {
		StringBuilder sb = new StringBuilder();
		// Eight fields joined by "@#"; an empty field becomes a single space so no slot is blank,
		// for example an empty name gives "@# @#" in its place, and the last field, content's
		// text, has no trailing separator.
		sb.append(TextUtils.isEmpty(quickCar.orderShortId) ? " " : quickCar.orderShortId).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.created) ? " " : quickCar.created).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.updated) ? " " : quickCar.updated).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.status) ? " " : quickCar.status).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.userId) ? " " : quickCar.userId).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.name) ? " " : quickCar.name).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.type) ? " " : quickCar.type).append("@#");
		sb.append(TextUtils.isEmpty(quickCar.content.toString()) ? " " : quickCar.content.toString());
		return sb.toString();
	}

	private void submitRequest() {
		// Without a network only a toast is shown; no shortcut is changed and nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			CommonUtils.showToast(context, R.string.net_error);
		} else {
			// Shortcuts are handled before the unchanged check, so saving an unchanged entry can
			// still update the home screen.
			addShortcutIfNeeded();
			if (editMode) {
				// 内容没有修改则直接关闭
				if (originalQuickCar.equals(quickCar)){
						finish();
					return;
				}
			}
			// The button stays unclickable from here so the same save cannot be sent twice while
			// the request runs.
			submitButton.setClickable(false);
			SubmitResponseCallback submitResponseCallback = new SubmitResponseCallback(this);
			LoadingDialogUtil.show(this, getString(R.string.tips_submiting_one_order));

			if (TextUtils.isEmpty(quickCar.name)) {
				quickCar.name = "快捷用车";
			}
			Map<String, String> param = QuickCarEntity.toMap(quickCar);

			if (editMode) {

				// In edit mode the short id tells the server which entry to replace.
				param.put("short_id", quickCar.orderShortId);
			}
			
			com.squareup.okhttp.x request = RequestManager.buildRequestBody(param );
			// && binds tighter than ||, so the icon file is attached when icon_image is an
			// existing local file, or whenever the icon changed during an edit.
			if (!TextUtils.isEmpty(quickCar.content.icon_image) && new File(quickCar.content.icon_image).exists() || iconChanged()) {
				RequestManager.addFile(request , new File(quickCar.content.icon_image) );
			}
			
			// Same endpoint for both: POST creates a new entry, PUT updates the edited one.
			if (!editMode) {
				RequestManager.getInstance().post(ApiUrls.ONE_KEY_ORDER, request, submitResponseCallback);
			} else {
				RequestManager.getInstance().put(ApiUrls.ONE_KEY_ORDER, request, submitResponseCallback);
			}
			
		}
	}

	private void showSubmitError(String message) {
		showTip(TextUtils.isEmpty(message) ? "用车快捷方式保存失败" : message);
	}

	private boolean iconChanged() {
		// False for new entries; in edit mode it compares the saved icon path with the current
		// one.
		return editMode && !TextUtils.equals(originalQuickCar.content.icon_image, quickCar.content.icon_image);
	}

	private void showPassengerPicker() {
		// The picker is inflated from its stub on first use only and then reused.
		if (accountLayout == null && accountStub != null) {
			accountLayout = (SelectAccountLayout) accountStub.inflate();
			accountLayout.setOnSelectAccountCallBack(accountCallback);
		}
		if (corporate != null) {
			// Preselects the current corporate and department; a personal ride opens with zeros.
			accountLayout.show((int) corporate.id, corporate.deptId, null, "1", "0");
		} else {
			accountLayout.show(0, 0L, null, "1", "0");
		}
	}

	private void pickStartAddress() {
		String city;
		// The pickup city comes from the entry, or from the device location when the entry has no
		// city.
		if (quickCar == null || TextUtils.isEmpty(quickCar.content.city)) {
			city = ZentafenApplication.currentLocation.getPoi().getEnShort();
		} else {
			city = quickCar.content.city;
		}
		pickupCity = city;

		String cityAreaConfig = ConfigData.getCityArea(city);
		String cityPoiConfig = ConfigData.getCityName(city);
		
		AddressFromWebEntity addressFromWebEntity = new AddressFromWebEntity();
		if (quickCar != null) {
			addressFromWebEntity.address = quickCar.content.from_pos;
			addressFromWebEntity.address_desc = quickCar.content.start_address;
			// Coordinates are turned into text so the picker opens on the current start point.
			addressFromWebEntity.lat = quickCar.content.start_lat + "" ;
			addressFromWebEntity.lng = quickCar.content.start_lng + "";
		}
		Intent intent = SelectAddressCommonActivity.buildIntent(this, true, "上车地点", city, cityAreaConfig, cityPoiConfig, true, true,
				1, addressFromWebEntity);

		// The row stays disabled until onActivityResult gets request code 1, so a second tap
		// cannot open another picker.
		startActivityForResult(intent, 1);
		startAddressLayout.setEnabled(false);
	}

	private void pickEndAddress() {
		AddressFromWebEntity addressFromWebEntity = new AddressFromWebEntity();
		if (quickCar != null) {
			addressFromWebEntity.address = quickCar.content.to_pos ;
			addressFromWebEntity.address_desc = quickCar.content.end_address;
			addressFromWebEntity.lat = quickCar.content.end_lat + "" ;
			addressFromWebEntity.lng = quickCar.content.end_lng + "";
		}
		
		// Unlike the start picker, this uses currentCity and its stored configs.
		Intent intent = SelectEndAddressActivity.buildIntentWithNoPoiButton(this, "下车地点", 
				currentCity, cityAreaConfig, cityPoiConfig, true, true, 1, 
					addressFromWebEntity, true);
		
		// Request code 2 routes the result to the end-address branch of onActivityResult.
		startActivityForResult(intent, 2);
		endAddressLayout.setEnabled(false);
	}

	private void toggleShortcutCheck() {
		checkImage.setSelected(!checkImage.isSelected());
		// Only turning the checkbox on is reported as an analytics event.
		if (checkImage.isSelected()) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "hp_creatshortcut_adddesk");
		}
	}

	private boolean validateInput() {
		// Checks run in order: name, start address, end address, car availability; the first
		// failure shows its tip and returns false.
		String name = nameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			nameEdit.requestFocus();
			showTipRes(R.string.error_one_order_name_empty);
		} else {
			// Name, icon, home-screen flag and user id are written into the entry as the checks
			// pass, even if a later check fails.
			quickCar.name = name;
			if (!TextUtils.isEmpty(iconPath)) {
				quickCar.content.icon_image = iconPath;
			}
			if (checkLayout.getVisibility() == View.VISIBLE) {
				// The flag is written only while the row is visible, so a hidden row keeps the
				// saved value.
				quickCar.content.is_add_main_screen = checkImage.isSelected() ? "1" : "0";
			}

			String startAddress = startAddressText.getText().toString().trim();
			if (TextUtils.isEmpty(startAddress)) {
				showTipRes(R.string.error_one_order_start_address_empty);
			} else {
				String endAddress = endAddressText.getText().toString().trim();
				if (TextUtils.isEmpty(endAddress)) {
					showTipRes(R.string.error_one_order_end_address_empty);
				} else {
					quickCar.userId = BusinessMyEntity.getUserInfo().user_id;
					if (noCarAvailable) {
						showTipRes(R.string.error_one_order_no_car);
					} else {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	protected void onIconClick() {
		super.onIconClick();
		com.umeng.analytics.MobclickAgent.onEvent(this, "on_key_order_car_click_icon");
	}

	@Override
	protected String getIconUri() {
		if(!TextUtils.isEmpty(iconPath)){
			if(!iconPath.startsWith("drawable")){
				return "file:///" + iconPath;
			}
			return iconPath;
		}
		// Used when no icon path is set.
		return "drawable://2130838186";
	}

	@Override
	protected int getDefaultIconRes() {
		return R.drawable.icon_one_key_order_car_defult;
	}
	

	@Override
	protected String getPageName() {
		return "OneKeyOrderCar";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// The row is re-enabled for every result, including a cancel.
			startAddressLayout.setEnabled(true);
			if (resultCode == RESULT_OK) {
				AddressFromWebEntity addressFromWeb = (AddressFromWebEntity) data.getSerializableExtra("address");
				// A start address is accepted only with a name and both coordinates.
				if (addressFromWeb != null && !CommonUtils.isEmpty(addressFromWeb.address) && !CommonUtils.isEmpty(addressFromWeb.lat) && !CommonUtils.isEmpty(addressFromWeb.lng)) {
					quickCar.content.start_lng = CommonUtils.isEmpty(addressFromWeb.lng) ? "" : addressFromWeb.lng;
					quickCar.content.start_lat = CommonUtils.isEmpty(addressFromWeb.lat) ? "" : addressFromWeb.lat;
					quickCar.content.start_address = addressFromWeb.address_desc;
					quickCar.content.from_pos = addressFromWeb.address;
					// The picked address's city replaces the entry city, in both models.
					quickCar.content.city = addressFromWeb.cityShort;
					commitOrder.setCity(addressFromWeb.cityShort);
					commitOrder.setStart_address(addressFromWeb.address_desc);
					commitOrder.setStart_lat(addressFromWeb.lat);
					commitOrder.setStart_lng(addressFromWeb.lng);
					commitOrder.setFrom_pos(addressFromWeb.address);
					startAddressText.setText(addressFromWeb.address);

					// For a pick in the current city the price is refreshed here; a pick in
					// another city leaves that to onCityChanged, which also reloads the car list.
					if (currentCity.equals(addressFromWeb.cityShort)) {
						refreshPriceDisplay();
					}
					onCityChanged();
				}
			}
		}
		if (requestCode == 2) {
			// The row is re-enabled for every result, including a cancel.
			endAddressLayout.setEnabled(true);
			if (resultCode == RESULT_OK) {
				AddressFromWebEntity addressFromWeb = (AddressFromWebEntity) data.getSerializableExtra("address");
				// 只有地址没有坐标时只更新地址显示
				if (addressFromWeb != null && !CommonUtils.isEmpty(addressFromWeb.address) && CommonUtils.isEmpty(addressFromWeb.lat)
						&& CommonUtils.isEmpty(addressFromWeb.lng)) {
					quickCar.content.end_lng = CommonUtils.isEmpty(addressFromWeb.lng) ? "" : addressFromWeb.lng;
					quickCar.content.end_lat = CommonUtils.isEmpty(addressFromWeb.lat) ? "" : addressFromWeb.lat;
					quickCar.content.end_address = addressFromWeb.address_desc;
					quickCar.content.to_pos = addressFromWeb.address;
					endAddressText.setText(addressFromWeb.address);
					endCityText.setText("");
				}
				
				// With coordinates the end is applied to both models; the city label is shown only
				// when it differs from currentCity.
				if (addressFromWeb != null && !CommonUtils.isEmpty(addressFromWeb.address) && !CommonUtils.isEmpty(addressFromWeb.lat)
						&& !CommonUtils.isEmpty(addressFromWeb.lng)) {
					
					if (addressFromWeb != null && !TextUtils.isEmpty(addressFromWeb.cityShort) && !addressFromWeb.cityShort.equals(currentCity)) {
						String cityName = ConfigData.getCityName(addressFromWeb.cityShort);
						cityName = shortenCityName(cityName);
						endCityText.setText(cityName);

					}else{
						endCityText.setText("");
					}
					quickCar.content.end_lng = CommonUtils.isEmpty(addressFromWeb.lng) ? "" : addressFromWeb.lng;
					quickCar.content.end_lat = CommonUtils.isEmpty(addressFromWeb.lat) ? "" : addressFromWeb.lat;
					quickCar.content.end_address = addressFromWeb.address_desc;
					quickCar.content.to_pos = addressFromWeb.address;
					quickCar.content.dest_city = addressFromWeb.cityShort;
					commitOrder.setEnd_address(addressFromWeb.address_desc);
					commitOrder.setEnd_lat(addressFromWeb.lat);
					commitOrder.setEnd_lng(addressFromWeb.lng);
					commitOrder.setDest_city(addressFromWeb.cityShort);
					commitOrder.setDst_city_name(addressFromWeb.cityName);
					commitOrder.setTo_pos(addressFromWeb.address);
					endAddressText.setText(addressFromWeb.address);
					// A new destination always triggers a price refresh, whatever the city.
					refreshPriceDisplay();
				}
			}
		}
	}

	protected String shortenCityName(String cityName) {
		// Names longer than five characters keep their first four plus "..."; for example a
		// six-character name becomes four characters and "...", while a five-character name is
		// left whole.
		if (cityName != null && cityName.length() > 5) {
			cityName = cityName.substring(0, 4) + "...";
		}
		return cityName;
	}

	/**
	 * Acts only when the entry's start city differs from a non-empty currentCity. It then reloads the
	 * city configs, the car list and the price.
	 */
	private void onCityChanged() {
		String city = quickCar.content.city;
		if (!TextUtils.isEmpty(currentCity) && !TextUtils.isEmpty(city) && !currentCity.equals(city)) {
			currentCity = city;
			cityPoiConfig = ConfigData.getCityName(currentCity);
			cityAreaConfig = ConfigData.getCityArea(currentCity);
			// commitOrder must carry the new city before the car list and prices are reloaded.
			commitOrder.city = currentCity;
			refreshCarList();
			refreshPriceDisplay();
		}
	}

	@Override
	protected boolean isTitleEnabled() {
		return false;
	}

	protected void refreshPriceDisplay() {
		// Does nothing while no cars are listed, since the selected index would have no item to
		// read.
		if (carfareAdapter != null && carfareAdapter.getItems() != null && carfareAdapter.getItems().size() != 0) {
			// When no fare request is needed, the selected car's price is shown directly;
			// otherwise the estimate and loading views are shown and fares for all listed car
			// types are requested, with the reply going to CarfareLoadCallback.
			if (!CommonUtils.shouldRequestCarfare(commitOrder)) {
				priceHelper.showPrice(commitOrder.product_type_id, (CarPriceEntity) carfareAdapter.getItems().get(selectedCarIndex), currentCity);
			} else {
				priceHelper.setEstimateVisible(true);
				priceHelper.setLoadingVisible(true);
				CommonUtils.requestCarfare(this, CommonUtils.toCarfareRequestParam(commitOrder), new CarfareLoadCallback(this),
						CommonUtils.joinCarTypeIds(carfareAdapter.getItems()));
			}
		}
	}

	private void loadCarfareConfig() {
		// Car types for the product are loaded and delivered to CarfareConfigCallback.
		CommonUtils.loadCarTypes(commitOrder.product_type_id, new CarfareConfigCallback(this));
	}

	final void refreshCarList(){
		// Available cars are narrowed to the corporate's allowed types; corporate may be null for
		// a personal ride.
		ArrayList<CarPriceEntity> cars = CarfarePriceHelper.filterByCorporate(loadAvailableCars(), corporate);
		// The assignment stores the check's result in noCarAvailable; when no car is available,
		// the order's estimate price is reset to 0.
		if(noCarAvailable = priceHelper.checkNoCar(cars)){
			commitOrder.estimate_price = 0;
		}
		carfareAdapter.setItems(cars);
		// Edit mode with a saved car type reselects that type; otherwise the adapter picks the
		// default for the order.
		int matchedId = editMode && !TextUtils.isEmpty(quickCar.content.car_type_id) ? Integer.parseInt(quickCar.content.car_type_id) : carfareAdapter.getDefaultCarTypeId( commitOrder).intValue();
		// The gallery selection and selectedCarIndex are set together so the price below is shown
		// for the right car.
		carfareGallery.setSelection(selectedCarIndex = carfareAdapter.indexOfCarType(matchedId));
		refreshPriceDisplay(); //显示价格
	}
}
