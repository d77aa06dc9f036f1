/*
 * Presents a start-a-trip screen with four tappable product rows, a first-run overlay and a call
 * popup, and sends each row into its booking flow. onCreate builds the rows in init(), sizing each
 * from the display height, and then issues a location request. Three rows set a product type on
 * the application's shared OrderEntry, reset the shared OrderComfirmInfoEntry and open
 * CityAndBrandActivity. The on-call row first checks for a stored order_id. If one exists,
 * getOrderState asks the server about it and either resumes in UserDecideActivity or clears it;
 * otherwise intentEasyGoActivity loads prices if needed and opens EasyGoMainActivity.
 */
package com.zentafen.android.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.PriceService;
import com.zentafen.android.ui.order.CityAndBrandActivity;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.util.location.LocationAPI;
import com.zentafen.util.location.YcLocationListener;
import com.zentafen.util.location.ZentafenLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable view it wires up, including the popup buttons, so
 * all navigation goes through onClick.
 */
public class BeginNewJourneyActivity extends BaseActivity implements View.OnClickListener {

	private final static String TAG = BeginNewJourneyActivity.class.getSimpleName();	
	
	/**
	 * Custom ids given to the row views through setIdMasterView so onClick can tell the rows
	 * apart; they must stay distinct from the R.id values handled in the same switch.
	 */
	private final int VIEW_ID_LAYOUT_JIEJI = 1000;
	private final int VIEW_ID_LAYOUT_SONGJI = 1001;
	private final int VIEW_ID_LAYOUT_SHIZU = 1002;
	private final int VIEW_ID_LAYOUT_SUIJIAOSUIDAO = 1003;
	
	
	private DataLayoutOrderDetails dataLayout_suijiaosuidao;
	private DataLayoutOrderDetails dataLayout_jieji;
	private DataLayoutOrderDetails dataLayout_songji;
	private DataLayoutOrderDetails dataLayout_shizu;
	private Button btnCall;
	private LinearLayout layout_mask;
	/**
	 * Order id read from preferences in onClick; intentNextActivity forwards this field, so it has
	 * to be set before getOrderState's callback runs, which onClick does.
	 */
	private long order_id;
	/**
	 * Last order parsed from the server reply in getOrderState.
	 */
	OrderEntry entry;
	LocationAPI locationManager;
	AnimationDrawable animationDrawable;
	/**
	 * Created on the main thread when the activity is constructed, so runnables posted to it run
	 * on the UI thread.
	 */
	Handler mHandler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		initParentTitle();
		setContentView(R.layout.order_new_journey);
		init();
		// The worker thread immediately hands its work back to the UI thread, so the location
		// request runs on the main thread; an exception thrown inside the posted runnable is not
		// caught by this try block.
		new Thread() {
			public void run() {
				try {
					BeginNewJourneyActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							locationManager = ZentafenApplication.getApplication().getLocationManager();
							// Requests a location fix with the argument 3; every callback here is
							// empty, and this screen reads position only through
							// LocationAPI.getLastKnownLocation in intentEasyGoActivity.
							locationManager.getCurrentLocation(3, new YcLocationListener() {
								
								@Override
								public void onStatusChanged(String provider, int status, Bundle extras) {}
								
								@Override
								public void onProviderEnabled(String provider) {}
								
								@Override
								public void onProviderDisabled(String provider) {}
								
								@Override
								public void onLocationFail(String status) {}
								
								@Override
								public void onLocationChanged(ZentafenLocation location) {}
							});
							
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
	}

	private void init() {
		
		
		Display display = getWindowManager().getDefaultDisplay();
		
		// Raw display height in pixels; all four row heights below derive from it by setting aside
		// 200 pixels and splitting the rest.
		int height = display.getHeight();
		Logger.d(TAG, "height:" + height);
		// 方案1
		int viewHeight_800 = ((height - 200)/4) -35;
		int viewHeight_1280 = ((height - 200)/4) - 60;
		int viewHeight_1920 = ((height-200)/5);
		int viewHeight = ((height-200)/4);
				
		btnCall = (Button) findViewById(R.id.call_phone);
		btnCall.setOnClickListener(this);
		
		layout_mask = (LinearLayout)findViewById(R.id.begin_new_journey_mask);
		layout_mask.setOnClickListener(this);
		// Returning true consumes every touch on the overlay, so the first touch of any kind hides
		// it and stores is_first_load_journey_car as false; the mask case in onClick does the same
		// work.
		layout_mask.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_journey_car", false).commit();
				return true;
			}
		});
		
		
		dataLayout_suijiaosuidao = (DataLayoutOrderDetails)findViewById(R.id.begin_new_journey_suijiaosuidao);
		
		// The second setBackgroundResource replaces the first, so getBackground returns the
		// animation resource; the cast to AnimationDrawable depends on that resource being an
		// animation list.
		dataLayout_suijiaosuidao.image_left.setBackgroundResource(R.drawable.bg_begin_new_suijiaosuidao3);
		dataLayout_suijiaosuidao.image_left.setBackgroundResource(R.anim.begin_new_easygo_anim);
		 animationDrawable = (AnimationDrawable) dataLayout_suijiaosuidao.image_left.getBackground();
		
		// When CommonUtil.getAndroidOSVersion() returns 10 or less, the background is set again
		// and the animation is started 300 ms later through mHandler, only if it is not already
		// running; otherwise it starts at once.
		if(CommonUtil.getAndroidOSVersion()<=10){
			dataLayout_suijiaosuidao.image_left.setBackgroundResource(R.anim.begin_new_easygo_anim);
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(animationDrawable!=null&&!animationDrawable.isRunning())
						animationDrawable.run();
				}
			}, 300);
	
		}else{
			animationDrawable.start();
		}
		// This row gets no setBackgroundLeft call because its left image is the animation set
		// above; the other three rows use static left drawables.
		dataLayout_suijiaosuidao.setOnClickListenerMasterView(this, true);
		dataLayout_suijiaosuidao.setIdMasterView(VIEW_ID_LAYOUT_SUIJIAOSUIDAO);
		dataLayout_suijiaosuidao.setTitleDataInfo("  随叫随到");
		dataLayout_suijiaosuidao.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,getResources().getInteger(R.integer.text_size_beginnew));
		dataLayout_suijiaosuidao.setBackgroundResourceMasterView(1);
		dataLayout_suijiaosuidao.imageView_right_arrow.setBackgroundResource(R.drawable.bg_begin_new_right_arrow);
				// Height bands: 800 to 1023 uses viewHeight_800, 1024 to 1499 uses
				// viewHeight_1280, 1500 and up uses viewHeight_1920, and anything below 800 uses
				// viewHeight. The same chain repeats for each row.
				if(height>=800&&height<1024){
					dataLayout_suijiaosuidao.setMasterViewHeight(viewHeight_800);
				}else if(height>=1024&&height<1500){
					dataLayout_suijiaosuidao.setMasterViewHeight(viewHeight_1280);
				}else if(height>=1500){
					dataLayout_suijiaosuidao.setMasterViewHeight(viewHeight_1920);
				}else
					dataLayout_suijiaosuidao.setMasterViewHeight(viewHeight);
		
		dataLayout_shizu = (DataLayoutOrderDetails)findViewById(R.id.begin_new_journey_shizu);
		
		dataLayout_shizu.setOnClickListenerMasterView(this, true);
		dataLayout_shizu.setIdMasterView(VIEW_ID_LAYOUT_SHIZU);
		dataLayout_shizu.setTitleDataInfo("  时租");
		dataLayout_shizu.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,getResources().getInteger(R.integer.text_size_beginnew));
		dataLayout_shizu.setBackgroundResourceMasterView(1);
		dataLayout_shizu.setBackgroundLeft(R.drawable.bg_begin_new_shizu);
		dataLayout_shizu.imageView_right_arrow.setBackgroundResource(R.drawable.bg_begin_new_right_arrow);
				
				if(height>=800&&height<1024){	
					dataLayout_shizu.setMasterViewHeight(viewHeight_800);
				}else if(height>=1024&&height<1500){
					dataLayout_shizu.setMasterViewHeight(viewHeight_1280);
				}else if(height>=1500){
					dataLayout_shizu.setMasterViewHeight(viewHeight_1920);
				}else
					dataLayout_shizu.setMasterViewHeight(viewHeight);

				
		dataLayout_jieji = (DataLayoutOrderDetails)findViewById(R.id.begin_new_journey_jieji);
		
		
		dataLayout_jieji.setOnClickListenerMasterView(this, true);
		dataLayout_jieji.setIdMasterView(VIEW_ID_LAYOUT_JIEJI);
		dataLayout_jieji.setTitleDataInfo("  接机");
		dataLayout_jieji.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,getResources().getInteger(R.integer.text_size_beginnew));
		dataLayout_jieji.setBackgroundResourceMasterView(1); 
		dataLayout_jieji.setBackgroundLeft(R.drawable.bg_begin_new_jieji);
		dataLayout_jieji.imageView_right_arrow.setBackgroundResource(R.drawable.bg_begin_new_right_arrow);
			if(height>=800&&height<1024){
				dataLayout_jieji.setMasterViewHeight(viewHeight_800);
			}else if(height>=1024&&height<1500){
				dataLayout_jieji.setMasterViewHeight(viewHeight_1280);
			}else if(height>=1500){
				dataLayout_jieji.setMasterViewHeight(viewHeight_1920);
			}else
				dataLayout_jieji.setMasterViewHeight(viewHeight);
			
		dataLayout_songji = (DataLayoutOrderDetails)findViewById(R.id.begin_new_journey_songji);
		dataLayout_songji.setOnClickListenerMasterView(this, true);
		dataLayout_songji.setIdMasterView(VIEW_ID_LAYOUT_SONGJI);
		dataLayout_songji.setTitleDataInfo("  送机");
		dataLayout_songji.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,getResources().getInteger(R.integer.text_size_beginnew));
		// This fixed height is replaced by the band chain below, which calls setMasterViewHeight
		// in every branch.
		dataLayout_songji.setMasterViewHeight(100);
		dataLayout_songji.setBackgroundResourceMasterView(1);
		dataLayout_songji.setBackgroundLeft(R.drawable.bg_begin_new_songji);
		dataLayout_songji.imageView_right_arrow.setBackgroundResource(R.drawable.bg_begin_new_right_arrow);
		if(height>=800&&height<1024){
			dataLayout_songji.setMasterViewHeight(viewHeight_800);
		}else if(height>=1024&&height<1500){
			dataLayout_songji.setMasterViewHeight(viewHeight_1280);
		}else if(height>=1500){
			dataLayout_songji.setMasterViewHeight(viewHeight_1920);
		}else
			dataLayout_songji.setMasterViewHeight(viewHeight);
		
	}

	@Override
	public void onClick(View v) {
		// Row clicks arrive with the VIEW_ID constants; the remaining cases come from the overlay,
		// the call button and the popup's buttons, all wired to this listener.
		switch (v.getId()) {
		// The three product cases differ only in the ProductType written into the shared
		// OrderEntry before CityAndBrandActivity opens; passing true also resets is_asap to 0.
		case VIEW_ID_LAYOUT_JIEJI:
			ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.PICKUP);
			setOrderComfirmInfoEntry(true);
			startActivity(CityAndBrandActivity.class, null);
			
			break;
		case VIEW_ID_LAYOUT_SONGJI:
			ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.SEND);
			setOrderComfirmInfoEntry(true);
			startActivity(CityAndBrandActivity.class, null);
			
			break;
		case VIEW_ID_LAYOUT_SHIZU:
			ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.RENT);
			setOrderComfirmInfoEntry(true);
			startActivity(CityAndBrandActivity.class, null);
			break;
			
		case VIEW_ID_LAYOUT_SUIJIAOSUIDAO:
			// 判断本地是否有订单号
			order_id = ZentafenApplication.getApplication().getPrefereces().getLong("order_id", 0);
			// Zero means no stored order. Both branches show the progress dialog here; in each
			// path it is later closed by getOrderState's callbacks or by intentEasyGoActivity.
			if(order_id != 0){
				OtherZentafenProgress.showDialog(this);
				// 本地有订单号，请求服务器上的订单状态
				getOrderState(order_id);
			} else {		
				OtherZentafenProgress.showDialog(this);
				intentEasyGoActivity();
			}
			
			break;
		// Both dismiss cases check mPopWindow first because it stays null until
		// createTelAndCancelPopupWindow has run.
		case R.id.pop_cancel:
			if (null != mPopWindow && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			break;
		case R.id.cancel:
			if (null != mPopWindow && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			break;
		case R.id.call_phone:
			createTelAndCancelPopupWindow();
			break;
		case R.id.begin_new_journey_mask:{
			ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_journey_car", false).commit();
			layout_mask.setVisibility(View.GONE);
			break;
		}
		// ACTION_CALL places the call directly instead of opening the dialer, which requires the
		// CALL_PHONE permission. This case has no break and continues into default, which does
		// nothing.
		case R.id.call:{
			Intent intentTel=new Intent("android.intent.action.CALL", Uri.parse("tel:400-0000-000"));  
			startActivity(intentTel);
		}
		default:
			break;
		}
	}
	
	/**
	 * Clears the trip fields of the shared OrderComfirmInfoEntry singleton and the invoice
	 * checkbox flags before a new booking. It is static so it can be called without an instance of
	 * this screen.
	 */
	public static void setOrderComfirmInfoEntry(boolean isasap) {
		OrderComfirmInfoEntry.getinstance().setThe_date(0);//行程时间
		
		OrderComfirmInfoEntry.getinstance().setFrom_pos("");//起点
		OrderComfirmInfoEntry.getinstance().setTo_pos("");//终点
		// With false, is_asap keeps its previous value; the on-call path passes false and the
		// other three products pass true.
		if (isasap)
			OrderComfirmInfoEntry.getinstance().setIs_asap(0);// 是否即时用车
		OrderComfirmInfoEntry.getinstance().setInvoice(0);// 是否需要发票
		OrderComfirmInfoEntry.getinstance().setMsg("");
		
		OrderComfirmInfoEntry.getinstance().setCoupon_id(0);
		OrderComfirmInfoEntry.getinstance().setCorporate_id(0);
		OrderComfirmInfoEntry.getinstance().setStart_address("");
		OrderComfirmInfoEntry.getinstance().setEnd_address("");
		OrderComfirmInfoEntry.getinstance().setSms("passenger");
		// Most fields go to empty or zero, but sms is set to passenger and the time length to 1.
		OrderComfirmInfoEntry.getinstance().setTime_length(1);
		
		CommonFields.KEY_VALUES = 0;// 发票的checkbox
		CommonFields.KEY_VALUES_TTEMP = 0;// 发票的checkbox
	}

	/**
	 * Configures the shared title bar for this screen: back and next buttons are hidden and only
	 * the title text shows.
	 */
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.GONE);
		mTvTitle.setText("开始行程");
		mBtnNext.setVisibility(View.GONE);
	}

	private PopupWindow mPopWindow = null;

	/**
	 * Inflates a new popup from popupview_call on each call-button tap and shows it at the bottom
	 * of the R.id.main view; its cancel and call buttons report to onClick, which dismisses it or
	 * places the call.
	 */
	private void createTelAndCancelPopupWindow() {
		// 整个的布局文件
		View option_cancel_view = getLayoutInflater().inflate(
				R.layout.popupview_call, null);
		// 取消的按钮
		Button btn_cancel = (Button) option_cancel_view
				.findViewById(R.id.cancel);
		btn_cancel.setOnClickListener(this);
		Button btn_call = (Button) option_cancel_view.findViewById(R.id.call);
		btn_call.setOnClickListener(this);

		mPopWindow = new PopupWindow(option_cancel_view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		mPopWindow.setFocusable(true);
		// 必须设置PopupWindow的背景，才会有动画效果
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopWindow.setAnimationStyle(R.style.PopupAnimation);
		mPopWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		mPopWindow.update();
	}
	
	/**
	 * 获取意图单状态
	 * @param order_id 订单的ID
	 */
	private void getOrderState(long order_id){		
		// Sends order_id to the order endpoint through CommonService; the callback decides whether
		// to resume the pending order or start over.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		CommonService service = new CommonService(this, new CommonService.CommonCallback() {
			@Override
			public void onCommonSuccess(JSONObject obj) {
				entry = OrderEntry.parseJSONObject(obj);
				// A pending order is one waiting for a car or already given one. If its time limit
				// is 0 or less, the stored id is cleared and a new on-call booking starts;
				// otherwise the user resumes in UserDecideActivity with the stored id.
				if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR) || entry.getStatus().equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
					// 有正在等待响应的意图单：等待时间已用完则清除单号重新下单，否则跳到司机选择页面
					OtherZentafenProgress.closeProgress();					
					if(entry.getTimeLimit() <= 0){
						SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
						SharedPreferences.Editor edit = preferences.edit();
						edit.putLong("order_id", 0);
						edit.commit();
						
						intentEasyGoActivity();
					} else {						
						intentNextActivity();
					}
				} else {					
					// 其他状态，清除本地的意图单号，去下单
					SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
					// Any other status also resets the stored id to 0, so the next tap skips the
					// server check; intentEasyGoActivity closes the progress dialog.
					SharedPreferences.Editor edit = preferences.edit();
					edit.putLong("order_id", 0);
					edit.commit();
					
					// 请求价格，去下单
					intentEasyGoActivity();
				}
			}
			// A failed request falls back to a fresh on-call booking without clearing the stored
			// id, so the next tap asks the server again.
			@Override
			public void onCommonFail(String message) {
				//网络的问题，走请求订单参数
				OtherZentafenProgress.closeProgress();
				intentEasyGoActivity();				
			}
		});
		service.setRequestParams("http://open.ride-service.example/v1/order", params);
		service.start();
	}
	
	/**
	 * 请求参数，启动即时用车选择车型界面
	 */
	private void intentEasyGoActivity() {

		// Uses the price list cached on the application when present; a null or empty list
		// triggers a PriceService fetch first, and both branches then run the same launch steps.
		List<PriceEntry> listPrice = ZentafenApplication.getApplication().getListPrice();

		if (null != listPrice && !listPrice.isEmpty()) {
			OtherZentafenProgress.closeProgress();					
			setOrderComfirmInfoEntry(false);
			ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.ONCALL);
			Location mLocation = LocationAPI.getLastKnownLocation();
			// Coordinates are passed only when both are nonzero; a fix with latitude 0.0 opens
			// EasyGoMainActivity with no extras.
			if (mLocation != null && mLocation.getLatitude() != 0d && mLocation.getLongitude() != 0d) {
				Bundle mBundle = new Bundle();
				mBundle.putDouble("lat", mLocation.getLatitude());
				mBundle.putDouble("lng", mLocation.getLongitude());
				startActivity(EasyGoMainActivity.class, mBundle);
			} else {
				startActivity(EasyGoMainActivity.class, null);
			}

		} else {
			PriceService pService = new PriceService(this,
					new PriceService.IPriceCallBack() {
						@Override
						public void onPriceSuccess(JSONObject obj) {
							// Stores the parsed prices on the application and the raw JSON in the
							// city preferences, so later taps take the cached branch above.
							ZentafenApplication.getApplication().setListPrice(PriceEntry.parserJSONObject(obj));
							
							// 存价格
							ZentafenApplication app=ZentafenApplication.getApplication();
							app.getCityPreferces().edit().putString("PRICE_ENTRY_SAVE_PREFERCES", obj.toString()).commit();
							
							
							OtherZentafenProgress.closeProgress();					
							setOrderComfirmInfoEntry(false);
							// 提交订单参数，并且启动下一页面
							ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.ONCALL);

							Location mLocation = LocationAPI
									.getLastKnownLocation();
							if (mLocation != null
									&& mLocation.getLatitude() != 0d
									&& mLocation.getLongitude() != 0d) {

								Bundle mBundle = new Bundle();
								mBundle.putDouble("lat", mLocation.getLatitude());
								mBundle.putDouble("lng",
										mLocation.getLongitude());

								startActivity(EasyGoMainActivity.class,
										mBundle);
							} else {
								startActivity(EasyGoMainActivity.class, null);
							}
						}
						@Override
						public void onPriceFail(String message) {
							OtherZentafenProgress.closeProgress();					
						}
					});
			pService.start();
		}
	}
	
	/**
	 * 启动“司机选择”界面
	 */
	private void intentNextActivity(){
		// Hands UserDecideActivity the stored order_id, with preparation and decision_response set
		// to 0 and an empty driver list.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		
		intent.setClass(BeginNewJourneyActivity.this, UserDecideActivity.class);
		bundle.putLong("order_id", order_id);
		bundle.putLong("preparation", 0);
		bundle.putLong("decision_response", 0);
		bundle.putString("key_driver_list", "");
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
