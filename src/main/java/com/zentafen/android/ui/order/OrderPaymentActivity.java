/*
 * Shows the payment-method screen for a placed order: four clickable rows (credit card, account
 * balance and two Alipay variants) and one price summary line per requested car type, built from
 * the launching intent's extras. onCreate builds the title bar and the rows, then initData reads
 * the extras and init renders the price lines; onNewIntent runs initData again so a reused
 * instance redraws for the new order. A card click opens card verification directly, while the
 * other rows first fetch the user's info through CommonService, and the callback then opens the
 * payment screen with the remaining amount. The pay_by field carries the chosen method from the
 * click to that asynchronous callback.
 */
package com.zentafen.android.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.account.UnionpayActivity;
import com.zentafen.android.ui.selectcar.CreditCardVerify;
import com.zentafen.android.ui.view.DataLayout;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderPaymentActivity extends BaseActivity implements View.OnClickListener {

	private final static String TAG = "OrderPaymentActivity";

	/**
	 * 信用卡支付
	 */
	private DataLayout dataLayout_order_credit_card;
	/**
	 * 账户余额支付
	 */
	private DataLayout dataLayout_order_add_funds;
	
	/**
	 * Alipay row shown with the aliwap icon; its clicks are routed by VIEW_ID_LAYOUT_WAP_ALIPAY
	 * and map to pay_by 18.
	 */
	private DataLayout mobile_wap_alipay;
	/**
	 * Alipay row shown with the aliapp icon; its clicks are routed by VIEW_ID_LAYOUT_APP_ALIPAY
	 * and map to pay_by 16.
	 */
	private DataLayout mobile_app_alipay;

	/**
	 * 品牌/车型/路程/时长
	 */
	private TextView order_car_type;
	/**
	 * 服务类型
	 */
	private TextView order_service;

	/**
	 * Two notice lines at the top of the screen, filled from string resources at the shared 12sp
	 * text size.
	 */
	private TextView alertShowText;
	private TextView alertShowText1;
	/**
	 * Container that receives one generated TextView per car type; init clears it before
	 * refilling.
	 */
	private LinearLayout order_car_type_layout;

	/**
	 * car_type_id may hold one rank id or several joined by commas, such as "3,5"; init renders
	 * one line per id and forwards the raw string unchanged to the next screen.
	 */
	private String car_type_id, city;
	private long order_id;
	private ProductType mProducttype;
	/**
	 * Starts as the PriceEntry extra, but init overwrites it with entries looked up in
	 * carRankList, and sets it to null between ids when several are listed.
	 */
	private PriceEntry carInfoPrice;
	private List<PriceEntry> carRankList;
	/**
	 * Amount due from the intent; the callback subtracts the account balance from it before
	 * passing it on.
	 */
	private float min_amount;
	/**
	 * Ids assigned to the four row views so onClick can tell them apart from the title bar's
	 * nav_next button; they must not clash with R.id.nav_next.
	 */
	private final int VIEW_ID_LAYOUT_CARD = 1000;
	private final int VIEW_ID_LAYOUT_ADD_FUNDS = 1001;
	private final int VIEW_ID_LAYOUT_APP_ALIPAY = 1002;
	private final int VIEW_ID_LAYOUT_WAP_ALIPAY = 1003;
	/**
	 * Text size in sp used for every text view on this screen.
	 */
	private final int textSize = 12;
	/**
	 * Payment method code set by onClick and read later by MyCommonCallBack: 19 is balance, 16 is
	 * the app Alipay row, 18 is the WAP Alipay row, and -1 means none.
	 */
	private int pay_by = -1;
	/**
	 * One callback instance is reused for every request, so it always reads this activity's
	 * current fields at the moment a response arrives.
	 */
	private MyCommonCallBack callBack = new MyCommonCallBack();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and setFeatureInt
		// after it, or the title layout will not attach.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_payment);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        Log.d(TAG, "---onCreate---");
        // initTitle comes before initUI and initData so that the title bar views set up in
        // initView exist before the rest of the screen is built.
        initTitle();
		initUI();
		initData(getIntent());
	}
	
	/**
	 * Every extra is read from getExtras() without a check, so the launching intent must carry a
	 * bundle with order_id, city, rent_rate_id, productType, PriceEntry and min_amount.
	 */
	private void initData(Intent intent) {
		order_id = intent.getExtras().getLong("order_id", 0);
		city = intent.getExtras().getString("city");
		car_type_id = intent.getExtras().getString("rent_rate_id");
		mProducttype = (ProductType) intent.getExtras().get("productType");
		carInfoPrice = (PriceEntry) intent.getExtras().get("PriceEntry");
		min_amount = intent.getExtras().getFloat("min_amount");
		// init depends on city, car_type_id and mProducttype, so it must run after they are read.
		init();
		Log.d(TAG, "---order_id===" + order_id);
	}
	
	@Override
	protected void onNewIntent (Intent intent) {
		super.onNewIntent(intent);
		Log.d(TAG, "---onNewIntent---");
		initData(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "---onDestroy---");
	}
	
	/**
	 * Rebuilds the rows, then renders the price lines. SEND and PICKUP show a minimum fare with
	 * the included hours and kilometres; every other product shows a per-kilometre rate plus the
	 * amount per hour.
	 */
	private void init() {
		alertShowText = (TextView) findViewById(R.id.pay_alert);
		alertShowText.setText(getResources().getString(R.string.pay_alert_text));
		alertShowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);

		alertShowText1 = (TextView) findViewById(R.id.pay_alert1);
		alertShowText1.setText(getResources().getString(R.string.pay_alert_text1));
		alertShowText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
		
		dataLayout_order_credit_card = (DataLayout) this.findViewById(R.id.payment_credit_card);
		dataLayout_order_credit_card.setOnClickListenerMasterView(this, true);
		dataLayout_order_credit_card.setLeftDataInfo(getResources().getString(R.string.credit_text_str, ""));
		dataLayout_order_credit_card.setIdMasterView(VIEW_ID_LAYOUT_CARD);
		dataLayout_order_credit_card.setRightDataInfo("", R.drawable.bg_visa_master, 0, false);
		dataLayout_order_credit_card.setBackgroundResourceMasterView(2);
		
		dataLayout_order_add_funds = (DataLayout) this.findViewById(R.id.mobile_payment_card);
		dataLayout_order_add_funds.setOnClickListenerMasterView(this, true);
		dataLayout_order_add_funds.setIdMasterView(VIEW_ID_LAYOUT_ADD_FUNDS);
		dataLayout_order_add_funds.setLeftDataInfo(getResources().getString(R.string.account_balance_pay_text, ""));
		dataLayout_order_add_funds.setRightDataInfo("", R.drawable.upay_icon, 0, false);
		dataLayout_order_add_funds.setBackgroundResourceMasterView(2);
				
		mobile_wap_alipay =  (DataLayout) this.findViewById(R.id.mobile_wap_alipay);
		mobile_wap_alipay.setOnClickListenerMasterView(this, true);
		mobile_wap_alipay.setIdMasterView(VIEW_ID_LAYOUT_WAP_ALIPAY);
		mobile_wap_alipay.setLeftDataInfo(getResources().getString(R.string.account_wap_alipay, ""));
		mobile_wap_alipay.setRightDataInfo("", R.drawable.aliwap, 0, false);
		mobile_wap_alipay.setBackgroundResourceMasterView(2);
		
		mobile_app_alipay=  (DataLayout) this.findViewById(R.id.mobile_app_alipay);
		mobile_app_alipay.setOnClickListenerMasterView(this, true);
		mobile_app_alipay.setIdMasterView(VIEW_ID_LAYOUT_APP_ALIPAY);
		mobile_app_alipay.setLeftDataInfo(getResources().getString(R.string.account_app_alipay, ""));
		mobile_app_alipay.setRightDataInfo("", R.drawable.aliapp, 0, false);
		mobile_app_alipay.setBackgroundResourceMasterView(2);

		order_service = (TextView) this.findViewById(R.id.service_type);
		order_service.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
		order_car_type_layout = (LinearLayout) this.findViewById(R.id.pre_order_type_layout);
		// Clearing first keeps a second run (from onNewIntent) from appending lines beneath the
		// previous order's lines.
		order_car_type_layout.removeAllViews();
		order_service.setText(mProducttype.toString());

		Logger.d(TAG, "city : " + city);
		carRankList = CommonUtil.getPriceListByCity(city);
		if ((mProducttype == ProductType.SEND) || (mProducttype == ProductType.PICKUP)) {
			// Several ids: each one is matched against getRank() in the city's list, and any id
			// with no match is skipped with no line shown.
			if (car_type_id.indexOf(',') != -1) {
				String[] temp_car_type_idString = car_type_id.split(",");
				for (int i = 0; i < temp_car_type_idString.length; i++) {
					// Reset per id so that an id with no match is not drawn with the previous id's
					// prices.
					carInfoPrice = null;
					for (int j = 0; j < carRankList.size(); j++) {
						if (temp_car_type_idString[i].equals(carRankList.get(j).getRank())) {
							carInfoPrice = carRankList.get(j);
							break;
						}
					}

					if (carInfoPrice != null) {
						String tempStr1 = "";
						if (mProducttype == ProductType.SEND) {
							// SEND shows the to-airport minimum fee, PICKUP shows the from-airport
							// one; both are wrapped in red bold HTML for Html.fromHtml.
							tempStr1 = "  <font color='red'><strong>" + carInfoPrice.getLowestToAirportFee()
									+ "</strong></font>";
						} else if (mProducttype == ProductType.PICKUP) {
							tempStr1 = "  <font color='red'><strong>" + carInfoPrice.getLowestAirportFee()
									+ "</strong></font>";
						}
						order_car_type = new TextView(this);
						order_car_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
						order_car_type.setText(Html.fromHtml(CommonUtil.getCarType(Long.parseLong(temp_car_type_idString[i]))
								+ "&nbsp;" + tempStr1 + "元起 (含<font color='red'><strong>"
								+ carInfoPrice.getLowest_to_airport_time_length() / 3600
								+ "</strong></font>小时<font color='red'><strong>"
								+ carInfoPrice.getLowest_to_airport_distance() / 1000 + "</strong></font>公里)"));
						order_car_type_layout.addView(order_car_type);
					}
				}
			} else {
				String tempStr1 = "";
				if (mProducttype == ProductType.SEND) {
					tempStr1 = "  <font color='red'><strong>" + carInfoPrice.getLowestToAirportFee()
							+ "</strong></font>";
				} else if (mProducttype == ProductType.PICKUP) {
					tempStr1 = "  <font color='red'><strong>" + carInfoPrice.getLowestAirportFee()
							+ "</strong></font>";
				}
				order_car_type = new TextView(this);
				order_car_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
				order_car_type.setText(Html.fromHtml(CommonUtil.getCarType(Long.parseLong(car_type_id))
						+ "&nbsp;" + tempStr1 + "元起 (含<font color='red'><strong>"
						+ carInfoPrice.getLowest_to_airport_time_length() / 3600
						+ "</strong></font>小时<font color='red'><strong>"
						+ carInfoPrice.getLowest_to_airport_distance() / 1000 + "</strong></font>公里)"));
				order_car_type_layout.addView(order_car_type);
			}
		} else {
			if (car_type_id.indexOf(',') == -1) {
                Logger.d(TAG, "car_type_id : " + car_type_id);
				// A single id for other products looks its entry up by rank; when nothing matches,
				// the PriceEntry from the intent stays in use.
				for (int j = 0; j < carRankList.size(); j++) {
					if (car_type_id.equals(carRankList.get(j).getRank())) {
						carInfoPrice = carRankList.get(j);
						break;
					}
				}
				order_car_type = new TextView(this);
				order_car_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
				// The per-kilometre fee is divided by 100 for display, so a stored 350 shows as 3
				// if the value is an integer and 3.5 otherwise; the amount is shown unscaled as
				// the hourly figure.
				String tempStr1 = "<font color='red'>" + carInfoPrice.getFeePerKilometer() / 100 + "</font>";
				String tempStr2 = "<font color='red'>" + carInfoPrice.getAmount() + "</font>";
				order_car_type
						.setText(Html.fromHtml(CommonUtil.getCarType(Long.parseLong(car_type_id))
								+ "&lt" + tempStr1 + "元/公里+" + tempStr2 + "元/小时>"));
				order_car_type_layout.addView(order_car_type);
			} else {
				String[] temp_car_type_idString = car_type_id.split(",");
				for (int i = 0; i < temp_car_type_idString.length; i++) {
					carInfoPrice = null;
					for (int j = 0; j < carRankList.size(); j++) {
						if (temp_car_type_idString[i].equals(carRankList.get(j).getRank())) {
							carInfoPrice = carRankList.get(j);
							break;
						}
					}
					if (carInfoPrice != null) {
						order_car_type = new TextView(this);
						order_car_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
						String tempStr1 = "<font color='red'>" + carInfoPrice.getFeePerKilometer() / 100 + "</font>";
						String tempStr2 = "<font color='red'>" + carInfoPrice.getAmount() + "</font>";
						order_car_type.setText(Html.fromHtml(CommonUtil.getCarType(Long
								.parseLong(temp_car_type_idString[i]))
								+ "&lt" + tempStr1+ "元/公里+" + tempStr2 + "元/小时>"));
						order_car_type_layout.addView(order_car_type);
					}
				}
			}
		}
	}
	
	/**
	 * Builds the four payment rows; init repeats the same setup, so calling either one gives the
	 * same row state.
	 */
	private void initUI() {
		alertShowText = (TextView) findViewById(R.id.pay_alert);
		alertShowText.setText(getResources().getString(R.string.pay_alert_text));
		alertShowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);

		alertShowText1 = (TextView) findViewById(R.id.pay_alert1);
		alertShowText1.setText(getResources().getString(R.string.pay_alert_text1));
		alertShowText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
		
		dataLayout_order_credit_card = (DataLayout) this.findViewById(R.id.payment_credit_card);
		dataLayout_order_credit_card.setOnClickListenerMasterView(this, true);
		dataLayout_order_credit_card.setLeftDataInfo(getResources().getString(R.string.credit_text_str, ""));
		dataLayout_order_credit_card.setIdMasterView(VIEW_ID_LAYOUT_CARD);
		dataLayout_order_credit_card.setRightDataInfo("", R.drawable.bg_visa_master, 0, false);
		dataLayout_order_credit_card.setBackgroundResourceMasterView(2);
		
		dataLayout_order_add_funds = (DataLayout) this.findViewById(R.id.mobile_payment_card);
		dataLayout_order_add_funds.setOnClickListenerMasterView(this, true);
		dataLayout_order_add_funds.setIdMasterView(VIEW_ID_LAYOUT_ADD_FUNDS);
		dataLayout_order_add_funds.setLeftDataInfo(getResources().getString(R.string.account_balance_pay_text, ""));
		dataLayout_order_add_funds.setRightDataInfo("", R.drawable.upay_icon, 0, false);
		dataLayout_order_add_funds.setBackgroundResourceMasterView(2);
				
		mobile_wap_alipay =  (DataLayout) this.findViewById(R.id.mobile_wap_alipay);
		mobile_wap_alipay.setOnClickListenerMasterView(this, true);
		mobile_wap_alipay.setIdMasterView(VIEW_ID_LAYOUT_WAP_ALIPAY);
		mobile_wap_alipay.setLeftDataInfo(getResources().getString(R.string.account_wap_alipay, ""));
		mobile_wap_alipay.setRightDataInfo("", R.drawable.aliwap, 0, false);
		mobile_wap_alipay.setBackgroundResourceMasterView(2);
		
		mobile_app_alipay=  (DataLayout) this.findViewById(R.id.mobile_app_alipay);
		mobile_app_alipay.setOnClickListenerMasterView(this, true);
		mobile_app_alipay.setIdMasterView(VIEW_ID_LAYOUT_APP_ALIPAY);
		mobile_app_alipay.setLeftDataInfo(getResources().getString(R.string.account_app_alipay, ""));
		mobile_app_alipay.setRightDataInfo("", R.drawable.aliapp, 0, false);
		mobile_app_alipay.setBackgroundResourceMasterView(2);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches the city's price list only if it is still null; init normally fills it during
		// onCreate.
		if (carRankList == null) {
			carRankList = CommonUtil.getPriceListByCity(city);
		}
	}
	
	@Override
	protected void initView() {
		// The back button is hidden and the next button becomes a "no pay" action; its clicks come
		// to onClick as R.id.nav_next.
		mBtnBack.setVisibility(View.GONE);
		mTvTitle.setText(getResources().getString(R.string.pay_method));
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(getResources().getString(R.string.no_pay_text));
		mBtnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Reset on every click so that a card click or an unknown id leaves no earlier method for
		// the callback to read.
		pay_by = -1;
		int id = v.getId();
		if (id == R.id.nav_next) {
			AlertDialog.Builder builder = new AlertDialog.Builder( new ContextThemeWrapper(this,R.style.orderPayDialogCustom));
			builder.setTitle(getResources().getString(R.string.dialog_messsage_title));
			builder.setMessage(R.string.dialog_message);
			builder.setPositiveButton(R.string.make_sure_btn, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming clears the shared order-confirm data before going home with
					// order_id, so a later order starts empty.
					OrderComfirmInfoEntry.getinstance().clear();
					Intent it = new Intent();
					it.setClass(OrderPaymentActivity.this, HomeActivity.class);
					Bundle bundle = new Bundle();
					bundle.putLong("order_id", order_id);
					it.putExtras(bundle);
					startActivity(it);
				}
			});
			builder.setNegativeButton(R.string.cancel_btn,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} else if (id == VIEW_ID_LAYOUT_CARD) {
			Intent intent = new Intent(OrderPaymentActivity.this, CreditCardVerify.class);
			// A static field shared with PayResultReceiver; it is set before the payment screen
			// starts so that results can be tied to this flow.
			PayResultReceiver.STATE_FROM = PayResultReceiver.FROM_ORDER_COMFIRM;
			intent.putExtra("checkout_key", "checkout_value_card");
            intent.putExtra("order_id", order_id);
            intent.putExtra("city", city);
            intent.putExtra("car_type_id", car_type_id);
            // productType is passed as its getValue() form, not as the enum itself.
            intent.putExtra("productType", mProducttype.getValue());
            startActivity(intent);
		} else {
			// The progress dialog opened here is closed by whichever callback method runs.
			OtherZentafenProgress.showProgress(this, "数据加载中");
			CommonService service = new CommonService(this, callBack);
			// An id with no matching case still sends the request, and pay_by stays -1.
			switch (id) {
			case VIEW_ID_LAYOUT_ADD_FUNDS:
				pay_by = 19;
				break;
			case VIEW_ID_LAYOUT_APP_ALIPAY:
				pay_by = 16;
				break;
			case VIEW_ID_LAYOUT_WAP_ALIPAY:
				pay_by = 18;
				break;
			default:
				break;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			// The request carries only the user id; its response is parsed for the account balance
			// used in onCommonSuccess.
			params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
			service.setRequestParams("http://open.api.example/user", params);
			service.start();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press is consumed so it cannot leave the payment screen; repeats and
		// other keys go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// 监控/拦截
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Runs after the user info request for the balance and Alipay rows and reads pay_by,
	 * min_amount and the order fields from the outer activity.
	 */
	private class MyCommonCallBack implements CommonService.CommonCallback {

		@Override
		public void onCommonSuccess(JSONObject obj) {
			OtherZentafenProgress.closedDialog();
			Intent intent = new Intent(OrderPaymentActivity.this, UnionpayActivity.class);
			PayResultReceiver.STATE_FROM = PayResultReceiver.FROM_ORDER_COMFIRM;
			intent.putExtra("checkout_key", "checkout_value_recharge");
			intent.putExtra("order_id", order_id);
            intent.putExtra("city", city);
            intent.putExtra("car_type_id", car_type_id);
            intent.putExtra("productType", mProducttype.getValue());
            
            PassengerInfoEntity passengerInfoEntity = PassengerInfoEntity.parsePassengerInfo(obj);
			// Remaining amount equals min_amount minus the account balance, so 300 due with a
			// balance of 120 passes 180; a balance above the due amount gives a negative value.
			float amount_temp = min_amount - (float)passengerInfoEntity.getAmount();
			intent.putExtra("min_amount", amount_temp);
			
			// Only 19, 16 or 18 add the tag extra; with -1 the payment screen starts without it.
			switch (pay_by) {
			case 19:
				intent.putExtra("card_and_account_pay_for_tag", 19);
				break;
			case 16:
				intent.putExtra("card_and_account_pay_for_tag", 16);
				break;
			case 18:
				intent.putExtra("card_and_account_pay_for_tag", 18);
				break;
			}
			
            OrderPaymentActivity.this.startActivity(intent);
		}

		@Override
		public void onCommonFail(String total_money) {
			OtherZentafenProgress.closedDialog();
		}
		
	}

}
