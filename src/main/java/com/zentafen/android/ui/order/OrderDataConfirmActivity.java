/*
 * Shows a summary of a pending ride order and submits it to the server. The order itself lives in
 * the shared OrderComfirmInfoEntry singleton, and the pricing comes from the PriceEntry extra.
 * onCreate reads the intent extras into fields, then init binds the views and fills the price,
 * time, address and fee text by product type. A confirm tap writes the city into the shared entry
 * and shows a progress indicator. It then posts a new order when order_id is -1, or puts a change
 * to an existing order otherwise. Both reply handlers route by the returned code to the finished
 * screen, the payment screen or a dialog.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonPutService;
import com.zentafen.android.net.service.CreatOrderPostService;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener for both the back and the confirm buttons, telling them apart by
 * view id in onClick.
 */
public class OrderDataConfirmActivity extends Activity implements
		View.OnClickListener {
	private Button mBtnBack;
	private Button mBtnNext;
	private TextView mTvTitle;
	private Button mBtnConfirm;

	private TextView tv_orderConfirm_car_type;
	private TextView tv_orderConfirm_low_expense;
	private TextView tv_orderConfirm_unit_price;
	private TextView tv_orderConfirm_expenses_explain;
	private LinearLayout tv_orderConfirm_night_explain_layout;
	private TextView tv_orderConfirm_night_explain;
	private LinearLayout tv_orderConfirm_startAddress_explain_layout;
	private LinearLayout tv_orderConfirm_endAddress_explain_layout;
	private TextView tv_orderConfirm_userCar_date;
	private TextView tv_orderConfirm_userCar_timeLenght;
	private TextView tv_orderConfirm_startAddress;
	private TextView tv_orderConfirm_replenishAddress;
	private LinearLayout layout_orderConfirm_replenishAddress;
	private TextView tv_orderConfirm_startAddress_explain;
	private TextView tv_orderConfirm_endAddress;
	private TextView tv_orderConfirm_endAddress_explain;
	private LinearLayout layout_night;
	private TextView txt_night;
	private LinearLayout layout_fee;
	private TextView txt_fee_prefix;
	private TextView txt_fee;
	private LinearLayout layout_total;
	private TextView txt_total;

	/**
	 * Car type from the car_type_id extra, -1 when absent. creatOrder copies it to rent_rate_id
	 * only when it is neither 0 nor -1, and the value 4 sets the manual dispatch flag.
	 */
	private long carTypeId;
	private String cityName;
	/**
	 * -1 means there is no existing order, so confirm creates one; any other value makes confirm
	 * modify that order. Both success handlers overwrite it with the server's result order_id, or
	 * 0 when the result lacks one.
	 */
	long order_id;

	private ProductType productType;

	/**
	 * Source of every price shown. Per-kilometre and per-hour fees are divided by 100 before
	 * display, while lowest prices and the night fee are shown as stored.
	 */
	private PriceEntry carInfoPrice;

	/**
	 * Fees from the intent. init shows total_fee as the empty-driving fee, and start_fee or
	 * end_fee above zero add an out-of-city warning. All three are cast to int for display, so
	 * 35.8 shows as 35.
	 */
	private double total_fee;
	private double start_fee;
	private double end_fee;

	/**
	 * From the night_fee extra. When true, init shows the night fee rows and adds the night fee to
	 * the displayed total.
	 */
	private boolean isNightService;

	private static final String TAG = "OrderDataConfirmActivity";
	/**
	 * Counts submissions started since the last onResume. A nonzero value makes confirm show a
	 * wait toast instead of sending again.
	 */
	private int index = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_data_confirm);
		getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		// getExtras() is dereferenced on every read below, so this screen must be started with
		// extras. cityName may still be null, which onClick checks before use.
		Intent intent = getIntent();
		cityName = intent.getExtras().getString("cityName");

		Logger.e(TAG, "this is order data confirm activity  get intent  cityName =" + cityName);

		// Both ids default to -1 when missing, and -1 for order_id selects creation over
		// modification.
		carTypeId = intent.getExtras().getLong("car_type_id", -1);
		order_id = intent.getExtras().getLong("order_id", -1);

		// init dereferences carInfoPrice and compares productType without checks, so callers must
		// pass both.
		carInfoPrice = (PriceEntry) intent.getExtras().get("PriceEntry");
		productType = (ProductType) intent.getExtras().get("productType");

		Logger.d(TAG, "城市名：   " + cityName + "    carIdType : " + carTypeId
				+ "  order_id : " + order_id);
		Logger.d(TAG,
				"城市名：   " + OrderComfirmInfoEntry.getinstance().getCity());

		// getDouble and getBoolean yield 0.0 and false for missing keys, which keeps the related
		// rows hidden in init.
		total_fee = intent.getExtras().getDouble("total_fee");
		end_fee = intent.getExtras().getDouble("end_fee");
		start_fee = intent.getExtras().getDouble("start_fee");

		isNightService = intent.getExtras().getBoolean("night_fee");

		// Must come after the extras are read, since init builds all text from these fields.
		init();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		case R.id.orderConfirm_btn_confirm:
			// Runs on every confirm tap, including taps that the duplicate check below rejects.
			CommonUtil.MobclickAgentEvent(OrderDataConfirmActivity.this,
					"commit");

			// 如果已经提交过订单就不允许重复提交
			if (index != 0) {
				Toast.makeText(OrderDataConfirmActivity.this, "您的订单正在提交请稍等", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Both branches set the city first, so it is in the shared entry before creatOrder or
			// modifyOrder gathers parameters. A null or empty cityName leaves the previously
			// stored city as it was.
			if (order_id == -1) {
				// 下单前设置订单城市
				if(cityName!=null&&!cityName.equals("")){
					OrderComfirmInfoEntry.getinstance().setCity(
							CommonUtil.hanzi_convert_short_pinyin(cityName));
				}
				// The indicator stays up until a service callback closes it.
				OtherZentafenProgress.showProgress(this, "");
				creatOrder();
			} else {
				// 下单前设置订单城市
				if(cityName!=null&&!cityName.equals("")){
					OrderComfirmInfoEntry.getinstance().setCity(
							CommonUtil.hanzi_convert_short_pinyin(cityName));
				}

				OtherZentafenProgress.showProgress(this, "");
				modifyOrder(order_id);

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Binds every view, fills the custom title bar and writes all order details. It reads the
	 * fields from onCreate and the shared order entry, and branches on productType.
	 */
	private void init() {
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mTvTitle.setText("订单确认");

		tv_orderConfirm_car_type = (TextView) findViewById(R.id.orderConfirm_car_type);
		tv_orderConfirm_low_expense = (TextView) findViewById(R.id.orderConfirm_low_expense);
		tv_orderConfirm_unit_price = (TextView) findViewById(R.id.orderConfirm_unit_price);
		tv_orderConfirm_expenses_explain = (TextView) findViewById(R.id.orderConfirm_expenses_explain);

		layout_night = (LinearLayout) findViewById(R.id.layout_night);
		txt_night = (TextView) findViewById(R.id.txt_night);
		layout_fee = (LinearLayout) findViewById(R.id.layout_fee);
		txt_fee_prefix = (TextView) findViewById(R.id.txt_fee_prefix);
		txt_fee = (TextView) findViewById(R.id.txt_fee);
		layout_total = (LinearLayout) findViewById(R.id.layout_total);
		txt_total = (TextView) findViewById(R.id.txt_total);

		// Airport products build the explanation from the lowest fee in that direction, the
		// per-kilometre fee over 100 and half the per-hour fee over 100. For example, a per-hour
		// value of 6000 shows 6000 / 2 / 100 = 30.
		if (productType == ProductType.SEND
				|| productType == ProductType.PICKUP) {// 接送机
			String temp = "";// 接机or送机的最低收费
			if (productType == ProductType.SEND)
				// 送機
				temp = carInfoPrice.getLowestToAirportFee() + "";
			else if (productType == ProductType.PICKUP)
				// 接機
				temp = carInfoPrice.getLowestAirportFee() + "";
			tv_orderConfirm_expenses_explain.setText(getClickableSpan(
					getResources().getString(
							R.string.jieji_order_confirm_price_desc, temp,
							carInfoPrice.getFeePerKilometer() / 100,
							carInfoPrice.getFd_fee_per_hour() / 2 / 100)));

		} else {
			// Other products use the lowest price, the per-kilometre fee over 100 and half of
			// amount, which is not divided by 100 here.
			tv_orderConfirm_expenses_explain
					.setText(getClickableSpan(getResources().getString(
							R.string.shizu_text_order_confirm_price_desc,
							carInfoPrice.getLowestPrice(),
							carInfoPrice.getFeePerKilometer() / 100,
							carInfoPrice.getAmount() / 2)));

		}

		// Without a LinkMovementMethod the Clickable span added by getClickableSpan would not
		// receive taps.
		tv_orderConfirm_expenses_explain.setMovementMethod(LinkMovementMethod
				.getInstance());

		tv_orderConfirm_userCar_date = (TextView) findViewById(R.id.orderConfirm_userCar_date);
		tv_orderConfirm_userCar_timeLenght = (TextView) findViewById(R.id.orderConfirm_userCar_timeLenght);
		tv_orderConfirm_night_explain = (TextView) findViewById(R.id.orderConfirm_night_explain);
		tv_orderConfirm_night_explain_layout = (LinearLayout) findViewById(R.id.orderConfirm_night_explain_layout);
		tv_orderConfirm_startAddress_explain_layout = (LinearLayout) findViewById(R.id.orderConfirm_startAddress_explain_layout);
		tv_orderConfirm_endAddress_explain_layout = (LinearLayout) findViewById(R.id.orderConfirm_endAddress_explain_layout);
		tv_orderConfirm_startAddress = (TextView) findViewById(R.id.orderConfirm_startAddress);
		tv_orderConfirm_replenishAddress = (TextView) findViewById(R.id.orderConfirm_replenishAddress);
		layout_orderConfirm_replenishAddress = (LinearLayout) findViewById(R.id.orderConfirm_replenishAddress_layout);
		tv_orderConfirm_startAddress_explain = (TextView) findViewById(R.id.orderConfirm_startAddress_explain);
		tv_orderConfirm_endAddress = (TextView) findViewById(R.id.orderConfirm_endAddress);
		tv_orderConfirm_endAddress_explain = (TextView) findViewById(R.id.orderConfirm_endAddress_explain);

		mBtnConfirm = (Button) findViewById(R.id.orderConfirm_btn_confirm);
		mBtnConfirm.setOnClickListener(this);

		tv_orderConfirm_car_type.setText(CommonUtil.getCarType(carTypeId));

		tv_orderConfirm_startAddress
				.setText(OrderComfirmInfoEntry.getinstance().getFrom_pos());

		// The supplementary start address is shown only for RENT and SEND, and only when it is
		// non-empty.
		if(productType==ProductType.RENT||productType==ProductType.SEND){
			String s = OrderComfirmInfoEntry.getinstance().getStart_address();
			if(s != null && !"".equals(s)){
				layout_orderConfirm_replenishAddress.setVisibility(View.VISIBLE);
				tv_orderConfirm_replenishAddress.setText(s);
			}else{
				layout_orderConfirm_replenishAddress.setVisibility(View.GONE);
			}
		}else{
			layout_orderConfirm_replenishAddress.setVisibility(View.GONE);
		}
		// SEND shows to_pos as the destination; every other product shows end_address.
		if(productType == ProductType.SEND){
			tv_orderConfirm_endAddress
			.setText(OrderComfirmInfoEntry.getinstance().getTo_pos());
		}else{
			tv_orderConfirm_endAddress
			.setText(OrderComfirmInfoEntry.getinstance().getEnd_address());
		}

		// Airport products show the lowest fee plus the included time and distance, divided by
		// 3600 and by 1000, so 7200 and 30000 appear as 2 hours and 30 km. Other products show the
		// lowest price with the per-kilometre fee over 100 and the hourly amount.
		if (productType == ProductType.SEND) {

			// 概览价格
			tv_orderConfirm_low_expense.setText(carInfoPrice
					.getLowestToAirportFee() + "");

			// 细节价格
			tv_orderConfirm_unit_price.setText(Html.fromHtml("(含"
					+ "<font color =#CD0000>"
					+ carInfoPrice.getLowest_to_airport_time_length()
					/ (60 * 60)
					+ "</font>"
					+ "小时"
					+ "<font color =#CD0000>"
					+ carInfoPrice.getLowest_to_airport_distance() / 1000
					+ "</font>" + "公里)"));

		} else if (productType == ProductType.PICKUP) {

			// 概览价格
			tv_orderConfirm_low_expense.setText(carInfoPrice
					.getLowestAirportFee() + "");

			// 细节价格
			tv_orderConfirm_unit_price.setText(Html.fromHtml("(含"
					+ "<font color =#CD0000>"
					+ carInfoPrice.getLowest_airport_time_length() / (60 * 60)
					+ "</font>"
					+ "小时"
					+ "<font color =#CD0000>"
					+ carInfoPrice.getLowest_airport_distance() / 1000
					+ "</font>" + "公里)"));
		} else {
			// 概览 价格

			tv_orderConfirm_low_expense.setText(carInfoPrice.getLowestPrice()
					+ "");

			// 细节价格
			tv_orderConfirm_unit_price.setText(Html.fromHtml("("
					+ "<font color =#CD0000>"
					+ carInfoPrice.getFeePerKilometer() / 100 + "</font>"
					+ "元/公里" + "+" + "<font color =#CD0000>"
					+ carInfoPrice.getAmount() + "</font>" + "元/小时" + ")"));
		}

		// An is_asap value of 1 or the ONCALL product shows the use-now text. Otherwise the_date
		// is multiplied by 1000L, and the long literal keeps the product in long range even for an
		// int getter.
		if (OrderComfirmInfoEntry.getinstance().getIs_asap() == 1
				|| productType == ProductType.ONCALL) {
			tv_orderConfirm_userCar_date.setText("马上用车");
		} else {
			tv_orderConfirm_userCar_date.setText(DateUtil
					.secondToShortDate(OrderComfirmInfoEntry.getinstance()
							.getThe_date() * 1000L));
		}

		// One view serves two purposes: RENT shows the booked hours, and PICKUP shows the flight
		// number in parentheses, hidden when the number is empty.
		if (productType == ProductType.RENT) {//包车
			tv_orderConfirm_userCar_timeLenght.setVisibility(View.VISIBLE);
			tv_orderConfirm_userCar_timeLenght.setText("("
					+ OrderComfirmInfoEntry.getinstance().getTime_length()
					+ "小时)");
		} else if (productType == ProductType.PICKUP) {//接机
			String flight_number = OrderComfirmInfoEntry.getinstance().getFlight_number();
			if (flight_number.equals("")) {
				tv_orderConfirm_userCar_timeLenght.setVisibility(View.GONE);
			} else {
				tv_orderConfirm_userCar_timeLenght.setVisibility(View.VISIBLE);
				tv_orderConfirm_userCar_timeLenght.setText("("
						+ flight_number + ")");
			}
		} else {
			tv_orderConfirm_userCar_timeLenght.setVisibility(View.GONE);
		}

		// With a positive fee, the fee row gets a plus prefix under night service and the total
		// shows the int of fee plus night fee. For example, 80.6 and 50 show 130. Without night
		// service the total row is hidden, and a fee of zero or less hides the fee row.
		if (isNightService && total_fee > 0) {
			layout_total.setVisibility(View.VISIBLE);
		}
		if (total_fee > 0) {
			if (isNightService) {
				txt_fee_prefix.setText("+长途空驶费");
				txt_fee.setText("" + (int) total_fee);
				layout_total.setVisibility(View.VISIBLE);
				txt_total
						.setText((int) (total_fee + carInfoPrice
								.getNight_Service_Fee()) + "");
			} else {
				txt_fee_prefix.setText("长途空驶费");
				txt_fee.setText("" + (int) total_fee);
				layout_total.setVisibility(View.GONE);
			}
		} else {
			layout_fee.setVisibility(View.GONE);
		}

		// Night service reveals the fee row and a bold explanation, and tapping the explanation
		// opens CommonProblemActivity with a help page and title.
		if (isNightService) {
			layout_night.setVisibility(View.VISIBLE);
			tv_orderConfirm_night_explain_layout.setVisibility(View.VISIBLE);
			txt_night.setText("" + carInfoPrice.getNight_Service_Fee());
			tv_orderConfirm_night_explain.setText(Html.fromHtml(getResources()
					.getString(R.string.order_confirm_night_desc)
					+ "<strong>"
					+ carInfoPrice.getNight_Service_Fee()
					+ "</strong>元"));

			tv_orderConfirm_night_explain.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent it = new Intent(
									OrderDataConfirmActivity.this,
									CommonProblemActivity.class);
							it.putExtra("url","http://www.ridehail.example/cms/page/2012/12/20091145.html");
							it.putExtra("title", "夜间服务费");
							startActivity(it);
						}
					});
		} else {
			layout_night.setVisibility(View.GONE);
			tv_orderConfirm_night_explain_layout.setVisibility(View.GONE);
		}

		// Only a positive start_fee reveals this warning, and the whole layout opens the
		// empty-driving help page when tapped.
		if (start_fee > 0) {
			tv_orderConfirm_startAddress_explain_layout
					.setVisibility(View.VISIBLE);
			tv_orderConfirm_startAddress_explain
					.setText(Html
							.fromHtml("重要提示：上车地点在市外，将会产生大概<strong>"
									+ (int) start_fee + "</strong>元空驶费"));
			tv_orderConfirm_startAddress_explain_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent it = new Intent(
									OrderDataConfirmActivity.this,
									CommonProblemActivity.class);
							it.putExtra("url",
									"http://www.ridehail.example/cms/page/2012/12/20091916.html");
							it.putExtra("title", "空驶费");
							startActivity(it);
						}
					});
		}
		// Mirrors the start-address warning for a positive end_fee.
		if (end_fee > 0) {
			tv_orderConfirm_endAddress_explain_layout.setVisibility(View.VISIBLE);
			tv_orderConfirm_endAddress_explain
					.setText(Html
							.fromHtml("重要提示：下车地点在市外，将会产生大概<strong >"
									+ (int) end_fee + "</strong>元空驶费"));
			tv_orderConfirm_endAddress_explain_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent it = new Intent(
									OrderDataConfirmActivity.this,
									CommonProblemActivity.class);
							it.putExtra("url",
									"http://www.ridehail.example/cms/page/2012/12/20091916.html");
							it.putExtra("title", "空驶费");
							startActivity(it);
						}
					});
		}
	}

	/**
	 * Builds parameters from the shared entry, adds the dispatch flag and source, posts them, and
	 * routes the reply by its code.
	 */
	private void creatOrder() {
		new HashMap<String, String>();

		// The values 0 and -1 both mean no car type, and in that case rent_rate_id keeps whatever
		// the shared entry already held.
		if (carTypeId != 0 && carTypeId != -1) {

			OrderComfirmInfoEntry.getinstance().setRent_rate_id(
					carTypeId + "");
		}

		Map<String, Object> params = OrderComfirmInfoEntry
				.orderInformation();

		// Only product types whose value is not 1 send is_need_manual_dispatch: 1 for car type 4,
		// 0 for any other.
		if(productType.getValue()!=1){
			if (carTypeId == 4) {
				params.put("is_need_manual_dispatch", 1);
			}else{
				params.put("is_need_manual_dispatch", 0);
			}
		}

		// source is the channel meta-data string minus its first character, so "_abc" becomes
		// "abc". Any exception here is logged, and the order is still sent without source.
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);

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
						Logger.d(TAG, "   ========== onCreatOrderPostSuccess ============   "
								+ obj.toString());

						// A missing code stays 0, which falls through to the generic order-error
						// dialog.
						int code = 0;
						String msg = "";
						JSONObject tempJson = null;
						try {
							// Closed first so the indicator is gone before any navigation or
							// dialog.
							OtherZentafenProgress.closeProgress();
							code = obj.isNull("code") ? 0 : obj.getInt("code");
							msg = obj.isNull("msg") ? "" : obj.getString("msg");
							tempJson = obj.isNull("result") ? null : obj
									.getJSONObject("result");
							// min_amount arrives as a string, is parsed into the application's
							// order entry, and is read back when code 510 routes to payment.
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
							// Mode 0 is private. The coupon id is stored for every code, before
							// the 505 branch clears it, so the saved value is the coupon that was
							// sent.
							SharedPreferences sharedPreferences = ZentafenApplication
									.getApplication().getSharedPreferences(
											"SAVE_COUNPON_ID", 0);
							sharedPreferences
									.edit()
									.putLong(
											"SAVE_COUNPON_ID",
											OrderComfirmInfoEntry
													.getinstance()
													.getCoupon_id()).commit();
							// Success opens the finished screen and empties the shared entry,
							// while this activity stays on the back stack.
							if (code == 200) {
								Intent it = new Intent(
										OrderDataConfirmActivity.this,
										OrderFinished_Confirm_Activity.class);
								it.putExtra("order_id", order_id);
								startActivity(it);
								OrderComfirmInfoEntry.getinstance().clear();
							} else if (code == 510) {
								if (OrderComfirmInfoEntry.getinstance()
										.getCorporate_id() <= 0) {
									Intent it = new Intent(
											OrderDataConfirmActivity.this,
											OrderPaymentActivity.class);
									it.putExtra("order_id", order_id);
									it.putExtra("city", OrderComfirmInfoEntry
											.getinstance().getCity());
									it.putExtra("rent_rate_id",
											OrderComfirmInfoEntry.getinstance()
													.getRent_rate_id());
									it.putExtra(
											"productType",
											ZentafenApplication
													.getApplication()
													.getOrderEntry()
													.getProductType());
									it.putExtra("PriceEntry", carInfoPrice);
									it.putExtra("min_amount", ZentafenApplication
											.getApplication().getOrderEntry()
											.getMinAmount());
									startActivity(it);
								} else {
									showDialog("您的账户余额不足，请更换账户", true);
								}
							} else if (code == 504) {
								showDialog(getResources().getString(
										R.string.account_tip), false);
							} else if (code == 500) {
								showDialog("您选择的优惠券已经使用或过期", true);
							} else if (code == 505) {
								OrderComfirmInfoEntry.getinstance().setCoupon_id(0L);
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

					// index is left as is, so confirm taps stay blocked until onResume, and the
					// dialog finishes the page once acknowledged.
					@Override
					public void onCreatOrderPostFail(String message) {
						OtherZentafenProgress.closeProgress();
						showDialog(message, true);
						Logger.d(TAG, "   ========== onCreatOrderPostFail ============   "
								+ message);
					}
				});
		service.setRequestParams("https://open.ridehail.example/v1/order", params);
		service.start();
		// Counted once the request has started; resets happen in onResume and in the modify
		// failure handler.
		index++;
	}

	/**
	 * Resetting here lets the user submit again after returning from payment, help or dialog
	 * screens. It also runs on first display.
	 */
	@Override
	protected void onResume() {
		index = 0;
		super.onResume();
	}

	/**
	 * Parallels creatOrder but sends order_id through a put request, without rent_rate_id or the
	 * dispatch flag.
	 */
	private void modifyOrder(long id) {
		new HashMap<String, String>();
		Map<String, Object> params = OrderComfirmInfoEntry
				.orderInformation();

		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);

			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			params.put("source", msg.substring(1, msg.length()));
			params.put("order_id", id);

		} catch (Exception e) {
			Logger.d(TAG, e.toString());
		}

		CommonPutService putSeivice = new CommonPutService(this,
				new CommonPutService.CommonPutCallback() {

					@Override
					public void onCommonPutSuccess(JSONObject obj) {
						Logger.d(TAG,
								"   ========== modify  ====success========   "
										+ obj.toString());

						int code = 0;
						String msg = "";
						JSONObject tempJson = null;
						try {
							OtherZentafenProgress.closeProgress();
							code = obj.isNull("code") ? 0 : obj.getInt("code");
							msg = obj.isNull("msg") ? "" : obj.getString("msg");
							tempJson = obj.isNull("result") ? null : obj
									.getJSONObject("result");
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
							SharedPreferences sharedPreferences = ZentafenApplication
									.getApplication().getSharedPreferences(
											"SAVE_COUNPON_ID", 0);
							sharedPreferences
									.edit()
									.putLong(
											"SAVE_COUNPON_ID",
											OrderComfirmInfoEntry
													.getinstance()
													.getCoupon_id()).commit();
							// Unlike creation, success here also forwards the PriceEntry to the
							// finished screen.
							if (code == 200) {
								Intent it = new Intent(
										OrderDataConfirmActivity.this,
										OrderFinished_Confirm_Activity.class);
								it.putExtra("order_id", order_id);
								it.putExtra("PriceEntry", carInfoPrice);
								Log.d(TAG,"---carInfoPrice="+String.valueOf(carInfoPrice));
								startActivity(it);
								OrderComfirmInfoEntry.getinstance().clear();
							} else if (code == 510) {
								if (OrderComfirmInfoEntry.getinstance()
										.getCorporate_id() <= 0) {
									Intent it = new Intent(
											OrderDataConfirmActivity.this,
											OrderPaymentActivity.class);
									it.putExtra("order_id", order_id);
									it.putExtra("city", OrderComfirmInfoEntry
											.getinstance().getCity());
									it.putExtra("rent_rate_id",
											OrderComfirmInfoEntry.getinstance()
													.getRent_rate_id());
									it.putExtra(
											"productType",
											ZentafenApplication
													.getApplication()
													.getOrderEntry()
													.getProductType());
									it.putExtra("PriceEntry", carInfoPrice);
									it.putExtra("min_amount", ZentafenApplication
											.getApplication().getOrderEntry()
											.getMinAmount());
									startActivity(it);
								} else {
									showDialog("您的账户余额不足，请更换账户", true);
								}
							} else if (code == 504) {

								// Here the account tip closes the page on confirm.
								showDialog(getResources().getString(
										R.string.account_tip), true);
							} else if (code == 500) {
								showDialog("您选择的优惠券已经使用或过期", true);
							} else if (code == 505) {

								OrderComfirmInfoEntry.getinstance().setCoupon_id(0L);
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
						// Clearing the counter lets confirm send again if the page is still shown.
						index = 0;
						Logger.d(TAG,
								"   ========== modify  ====Fail=============   "
										+ message);
					}
				});

		putSeivice.setRequestParams("https://open.ridehail.example/v1/order", params);
		putSeivice.start();
		index++;

	}

	/**
	 *  根据返回的  code 码  显示不同的 dialog 提示
	 * @param msg 显示的内容
	 * @param flag 为 true 时点击确定后关闭当前页面
	 */
	private void showDialog(String msg,final boolean flag) {
		// The builder keeps the default cancelable setting, so pressing back dismisses the dialog
		// without finishing the page.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(msg);
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				//如果 flag 为 true  退出订单提交的 页面
				if(flag){
					finish();
				}

			}
		}).show();

	}
	/**
	 * 把点击转发给指定监听器的可点击文字
	 */
	class Clickable extends ClickableSpan implements View.OnClickListener {
		private final View.OnClickListener mListener;

		public Clickable(View.OnClickListener onClickListener) {
			mListener = onClickListener;
		}

		/**
		 * This single method satisfies both ClickableSpan and View.OnClickListener, passing the
		 * tapped TextView to the wrapped listener.
		 */
		@Override
		public void onClick(View v) {
			mListener.onClick(v);
		}
	}

	/**
	 * 设置末尾文字的点击响应事件
	 * @param sspanableInfo 需要显示的信息
	 * @return 设置好点击事件的文字
	 */
	private SpannableString getClickableSpan(String sspanableInfo) {
		View.OnClickListener listener = new View.OnClickListener() {
			// Computed once, when the listener is created, and used as the help page anchor: the
			// suffix _a for RENT and ONCALL, _b for everything else.
			String city_shortName = CommonUtil
					.hanzi_convert_short_pinyin(cityName);

			@Override
			public void onClick(View v) {

				Intent it = new Intent(OrderDataConfirmActivity.this,
						CommonProblemActivity.class);

				if (productType == ProductType.RENT) {
					it.putExtra("url",
							"http://www.ridehail.example/cms/page/2012/07/13105959.html?#"
									+ city_shortName + "_a");
				} else if (productType == ProductType.ONCALL) {
					it.putExtra("url",
							"http://www.ridehail.example/cms/page/2012/07/13105959.html?#"
									+ city_shortName + "_a");
				} else {
					it.putExtra("url",
							"http://www.ridehail.example/cms/page/2012/07/13105959.html?#"
									+ city_shortName + "_b");
				}

				it.putExtra("title", "详细计价说明");
				startActivity(it);
			}
		};

		SpannableString spanableInfo = new SpannableString(sspanableInfo);
		// Only the last 8 characters become the link, for example characters 12 to 19 of a
		// 20-character string. A string shorter than 8 gives a negative start, which setSpan
		// rejects.
		int start = sspanableInfo.length() - 8;
		int end = sspanableInfo.length();
		spanableInfo
				.setSpan(new Clickable(listener), start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置连接
		// 0xff0000ff is opaque blue in ARGB and covers the same range as the click span.
		spanableInfo.setSpan(new ForegroundColorSpan(0xff0000ff), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置颜色

		return spanableInfo;
	}

}
