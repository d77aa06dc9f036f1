/*
 * Shows one order's details: the order id comes from the launching intent, the order is fetched
 * from the server, and rows are filled according to its status. onCreate builds the layout and
 * initMyView wires the rows. Each onResume calls getOrderInfo; its callback parses the entry,
 * picks the matching price entry, calls goneView to set row visibility, and fills the rows. For
 * cancelled or finished orders it also calls getOrderAmountDetails. For an accepted order starting
 * within two hours it chains initCarLocation and initDistance to show an arrival estimate. The
 * fields entry, orderState, carInfoPrice, orderAmountDetailsEntry and the dialog message strings
 * are shared by onClick, the dialogs and the network callbacks, so the order must load before most
 * clicks can work.
 */
package com.zentafen.android.ui.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.map.MapRouteActivity;
import com.zentafen.android.model.OrderAmountDetailsEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.OrderComfirmService;
import com.zentafen.android.oauth.HttpUtil;
import com.zentafen.android.ui.ASAPTextOrderActivity;
import com.zentafen.android.ui.ASAPVoiceOrderActivity;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;
import com.zentafen.android.ui.view.PopWindowViewUtils;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the title buttons, the confirm button, the popup buttons and
 * every row given an id through setIdMasterView all reach the single onClick switch; also receives
 * the confirm request's callbacks from comfrimOrder.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener,
		OrderComfirmService.OrderComfirmCallback, CommonService.CommonCallback {

	
	private static final String TAG = OrderDetailsActivity.class
			.getSimpleName();
	/**
	 * Holds the most recently shown bottom popup, so the popup's own cancel and call buttons can
	 * dismiss it from onClick.
	 */
	private PopupWindow pop_option_cancel;
	private TextView tv_orderID;
	/**
	 * Rows grouped into the start section (pending or in-progress orders), the end section
	 * (finished orders), the cancel section (cancelled amounts) and two standalone rows; only rows
	 * given an id through setIdMasterView match a case in onClick.
	 */
	private DataLayoutOrderDetails dataLayout_details_orderState,
			dataLayout_details_arrive_time, dataLayout_details_car_info,
			dataLayout_details_time_length, dataLayout_details_user_date,
			dataLayout_details_carNum, dataLayout_details_driver,
			dataLayout_details_order_details,

			dataLayout_details_end_car_info,
			dataLayout_details_end_time_length,
			dataLayout_details_end_distance,
			dataLayout_details_end_amount_order,
			dataLayout_details_end_amount_youhui,
			dataLayout_details_end_amount_yingfu,
			dataLayout_details_end_amount_yifu,
			dataLayout_details_end_amount_weifu,

			dataLayout_details_cancle_amount_zuidixiaofei,
			dataLayout_details_cancle_amount_yifu,
			dataLayout_details_cancle_amount_weifu,

			dataLayout_details_driver_service;

	private Button mBtnConfirm_order;

	/**
	 * Set on each popup creation; true makes the popup's action button start the cancel flow,
	 * false makes it dial the driver. The onClick call case reads it.
	 */
	private boolean nextBtnState = true;
	/**
	 * The launching intent's extras; later reused and modified to carry the order id to the
	 * appraise screen and the entry to the pay screen.
	 */
	private Bundle mBundle;
	private LinearLayout layout_start, layout_end, layout_cancle;
	/**
	 * Created in onCreate; onCommonSuccess posts message 1 to it.
	 */
	private Handler mHandler;
	/**
	 * The loaded order, null until the first successful getOrderInfo reply and replaced on every
	 * reload; most click branches and all fill methods read it.
	 */
	private OrderEntry entry;
	/**
	 * Status copied from entry during getOrderInfo; the title bar's next button and the amount
	 * callback branch on it.
	 */
	private OrderStatus orderState;

	/**
	 * Amount breakdown from the calculate request, fetched only for cancelled and finished orders;
	 * it stays null otherwise, which is why the amount row click checks it.
	 */
	private OrderAmountDetailsEntry orderAmountDetailsEntry;
	/**
	 * Text for the order state row, chosen per status in getOrderInfo and written to the row at
	 * the end of that callback.
	 */
	private String tempOrderState;

	/**
	 * Price entries for the order's city, or the application-wide list when the city cannot be
	 * converted; carInfoPrice is the one whose id equals carTypeId.
	 */
	private List<PriceEntry> carRankList;
	private String cityName;
	private PriceEntry carInfoPrice;
	/**
	 * orderId comes from the "order_id" extra and defaults to 0; carTypeId is copied from each
	 * loaded entry for the price lookup.
	 */
	private long orderId, carTypeId;
	private int score = 0;

	/**
	 * Ids assigned to row views so onClick can tell rows apart; they share one switch with R.id
	 * values, so they must not equal any of the R.id constants used there.
	 */
	private final int VIEW_ID_LAYOUT_ORDER_STATE = 1000;
	private final int VIEW_ID_LAYOUT_CAR_INFO = 1001;
	private final int VIEW_ID_LAYOUT_USER_CAR_DATE = 1002;
	private final int VIEW_ID_LAYOUT_TIME_LENGTH = 1003;
	private final int VIEW_ID_LAYOUT_ORDER_DETAILS = 1004;
	private final int VIEW_ID_LAYOUT_CAR_NUM = 1005;
	private final int VIEW_ID_LAYOUT_DRIVER_INFO = 1006;

	private final int VIEW_ID_LAYOUT_END_TIME_LENGTH = 1009;
	private final int VIEW_ID_LAYOUT_END_DISTANCE = 1010;
	private final int VIEW_ID_LAYOUT_AMOUNT_ORDER = 1011;
	private final int VIEW_ID_LAYOUT_DRIVER_SERIVCE = 1012;

	/**
	 * Message used by isPay when the expected start is at least an hour after the server time.
	 */
	private static final String MESSAGE_EXCEED_ONE_HOUR = "当前距订单开始时间大于1小时,取消订单不会产生额外费用。您是否取消此张订单?";

	private static final String MESSAGE_CANCEL = "如需帮助请拨打电话400-000-0000";

	/**
	 * Managed dialog ids passed to showDialog and removeDialog; onCreateDialog builds each dialog
	 * by these ids.
	 */
	private static final int DIALOG_ORDER_CANCEL = 100001;
	private static final int DIALOG_LIST = 100002;
	private static final int DIALOG_ORDER_CANCEL_YES_NO = 100003;

	/**
	 * Adapter for the cancel reason list dialog; that dialog is never removed, so the adapter
	 * present at its first creation stays attached to it.
	 */
	private ListAdapter adapter = null;
	private List<Reason> reason = null;
	/**
	 * Reason id sent by cancel: fixed to "1" for unconfirmed orders, otherwise the key of the
	 * reason picked from the list.
	 */
	private String cancelReason = "";
	/**
	 * Title of the result dialog; cancel switches it to the failure text before showing that
	 * dialog.
	 */
	private String MESSAGE_CANCEL_TITLE = "操作成功!";
	/**
	 * Message of the yes/no cancel dialog, rewritten by the call case or by isPay right before
	 * each showing.
	 */
	private String MESSAGE_CANCEL_YES_NO = "是否要取消此订单";

	/**
	 * Resolves the two image names used in getDriverService's HTML to star bitmaps: "f.png" is the
	 * focused star and "n.png" the normal one.
	 */
	private Html.ImageGetter imgGetter = new Html.ImageGetter() {

	    public Drawable getDrawable(String source) {

	    Drawable drawable = null;

	    BitmapDrawable bd = null;
	    
	    Bitmap bmap = null;

	    // Any other source name leaves bmap null; only the two names above appear in the HTML
	    // built by this class.
	    if(source.equals("n.png")) {
	      bmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ratingbar_small_normal);
	    } else if(source.equals("f.png")) {
	      bmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ratingbar_small_focus);
	    }

	    drawable = new BitmapDrawable(bmap);
	    //因为这里返回的drawable值是不可见的,所以需要设置它的大小.首先获取Bitmap的大小
	    bd = new BitmapDrawable(bmap);
	    drawable.setBounds(0,0,bd.getBitmap().getWidth(),bd.getBitmap().getHeight());


	     return drawable;

	  }

	};  
	/**
	 * Duration text from the last successful directions reply, used in the arrival row message.
	 */
	String time = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without extras there is no order id to load, so the screen closes before any layout is
		// set; the returns keep initMyView from looking up views that were never inflated.
		if (getIntent() != null) {
			mBundle = getIntent().getExtras();
			if (mBundle != null) {
				orderId = mBundle.getLong("order_id", 0);
				Logger.d(TAG, "order id:" + orderId);
				// The custom title feature must be requested before setContentView and its layout
				// applied after it, so these three calls keep this order.
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				setContentView(R.layout.order_details);

				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.title);
			} else {
				finish();
				return;
			}
		} else {
			finish();
			return;
		}
		// initMyView must run before any request starts, because every callback writes into the
		// rows it looks up.
		initTitle();

		initMyView();

		// Messages posted by onCommonSuccess arrive here; the switch has no cases.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

				}
			}
		};
	}

	/**
	 * Looks up every row, gives it a background position, title and click wiring, and sets
	 * right-side hint texts on rows that open a detail screen.
	 */
	private void initMyView() {
		tv_orderID = (TextView) findViewById(R.id.orderid);

		layout_start = (LinearLayout) findViewById(R.id.details_order_start_layout);
		layout_end = (LinearLayout) findViewById(R.id.details_order_end_layout);
		layout_cancle = (LinearLayout) findViewById(R.id.details_order_cancle_layout);

		dataLayout_details_orderState = (DataLayoutOrderDetails) findViewById(R.id.details_order_state);
		// Clicking the state row opens the state history for the order's service id.
		dataLayout_details_orderState.setOnClickListenerMasterView(this, true);
		dataLayout_details_orderState.setIdMasterView(VIEW_ID_LAYOUT_ORDER_STATE);
		dataLayout_details_orderState.setBackgroundResourceMasterView(3);
		dataLayout_details_orderState
				.setTitleDataInfo("订单状态");

		// The arrival row gets no view id, so onClick ignores it; its refresh icon gets a listener
		// later in initDistance.
		dataLayout_details_arrive_time = (DataLayoutOrderDetails) findViewById(R.id.details_arrive_time);
		dataLayout_details_arrive_time.setOnClickListenerMasterView(this,
				false);
		dataLayout_details_arrive_time.setBackgroundResourceMasterView(3);
		dataLayout_details_arrive_time
				.setTitleDataInfo("到达时间");

		dataLayout_details_car_info = (DataLayoutOrderDetails) findViewById(R.id.details_car_info);
		dataLayout_details_car_info.setOnClickListenerMasterView(this, false);
		dataLayout_details_car_info.setIdMasterView(VIEW_ID_LAYOUT_CAR_INFO);
		dataLayout_details_car_info.setBackgroundResourceMasterView(0);
		dataLayout_details_car_info
				.setTitleDataInfo("预订车型");

		dataLayout_details_time_length = (DataLayoutOrderDetails) findViewById(R.id.details_time_length);
		dataLayout_details_time_length.setOnClickListenerMasterView(this,
				false);
		dataLayout_details_time_length
				.setIdMasterView(VIEW_ID_LAYOUT_TIME_LENGTH);
		dataLayout_details_time_length
				.setTitleDataInfo("用车时长");
		dataLayout_details_time_length.setBackgroundResourceMasterView(1);

		dataLayout_details_user_date = (DataLayoutOrderDetails) findViewById(R.id.details_user_car_date);
		dataLayout_details_user_date.setOnClickListenerMasterView(this, false);
		dataLayout_details_user_date
				.setIdMasterView(VIEW_ID_LAYOUT_USER_CAR_DATE);
		dataLayout_details_user_date
				.setTitleDataInfo("用车时间");
		dataLayout_details_user_date.setBackgroundResourceMasterView(2);

		dataLayout_details_carNum = (DataLayoutOrderDetails) findViewById(R.id.details_car_num);
		dataLayout_details_carNum.setOnClickListenerMasterView(this, false);
		dataLayout_details_carNum.setIdMasterView(VIEW_ID_LAYOUT_CAR_NUM);
		dataLayout_details_carNum
				.setTitleDataInfo("车牌号码");
		dataLayout_details_carNum.setBackgroundResourceMasterView(1);

		dataLayout_details_driver = (DataLayoutOrderDetails) findViewById(R.id.details_driver_info);
		dataLayout_details_driver.setOnClickListenerMasterView(this, true);
		dataLayout_details_driver
				.setIdMasterView(VIEW_ID_LAYOUT_DRIVER_INFO);
		dataLayout_details_driver
				.setTitleDataInfo("司机信息");
		dataLayout_details_driver.setBackgroundResourceMasterView(2);

		// end orders
		dataLayout_details_end_car_info = (DataLayoutOrderDetails) findViewById(R.id.details_end_car_info);
		dataLayout_details_end_car_info.setOnClickListenerMasterView(this, false);
		dataLayout_details_end_car_info.setBackgroundResourceMasterView(0);
		dataLayout_details_end_car_info
				.setTitleDataInfo("使用车型");

		dataLayout_details_end_time_length = (DataLayoutOrderDetails) findViewById(R.id.details_end_time_length);
		dataLayout_details_end_time_length.setOnClickListenerMasterView(this, true);
		dataLayout_details_end_time_length
				.setIdMasterView(VIEW_ID_LAYOUT_END_TIME_LENGTH);
		dataLayout_details_end_time_length.setBackgroundResourceMasterView(1);
		dataLayout_details_end_time_length
				.setTitleDataInfo("使用时长");
		// The grey right-side hints point to the time, route and fee screens opened by the
		// matching onClick cases.
		dataLayout_details_end_time_length.setDataInfo_right("查看时间信息", R.color.gray);

		dataLayout_details_end_distance = (DataLayoutOrderDetails) findViewById(R.id.details_end_distance);
		dataLayout_details_end_distance.setOnClickListenerMasterView(this, true);
		dataLayout_details_end_distance
				.setIdMasterView(VIEW_ID_LAYOUT_END_DISTANCE);
		dataLayout_details_end_distance.setBackgroundResourceMasterView(2);
		dataLayout_details_end_distance
				.setTitleDataInfo("行驶公里");
		dataLayout_details_end_distance.setDataInfo_right("查看行车轨迹", R.color.gray);

		dataLayout_details_end_amount_order = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_order);
		dataLayout_details_end_amount_order
				.setOnClickListenerMasterView(this, true);
		dataLayout_details_end_amount_order
				.setIdMasterView(VIEW_ID_LAYOUT_AMOUNT_ORDER);
		dataLayout_details_end_amount_order.setBackgroundResourceMasterView(0);
		dataLayout_details_end_amount_order
				.setTitleDataInfo("订单金额");
		dataLayout_details_end_amount_order.setDataInfo_right("查看详细费用", R.color.gray);

		dataLayout_details_end_amount_youhui = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_youhui);
		dataLayout_details_end_amount_youhui
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_end_amount_youhui
				.setBackgroundResourceMasterView(1);
		dataLayout_details_end_amount_youhui
				.setTitleDataInfo("优惠金额");

		dataLayout_details_end_amount_yingfu = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_yingfu);
		dataLayout_details_end_amount_yingfu
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_end_amount_yingfu
				.setBackgroundResourceMasterView(1);
		dataLayout_details_end_amount_yingfu
				.setTitleDataInfo("应付金额");

		dataLayout_details_end_amount_yifu = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_yifu);
		dataLayout_details_end_amount_yifu
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_end_amount_yifu.setBackgroundResourceMasterView(1);
		dataLayout_details_end_amount_yifu
				.setTitleDataInfo("已付金额");

		dataLayout_details_end_amount_weifu = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_weifu);
		dataLayout_details_end_amount_weifu
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_end_amount_weifu
				.setBackgroundResourceMasterView(2);
		dataLayout_details_end_amount_weifu
				.setTitleDataInfo("未付金额");

		// cancle orders
		dataLayout_details_cancle_amount_zuidixiaofei = (DataLayoutOrderDetails) findViewById(R.id.details_cancle_low_amount);
		dataLayout_details_cancle_amount_zuidixiaofei
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_cancle_amount_zuidixiaofei
				.setBackgroundResourceMasterView(0);
		dataLayout_details_cancle_amount_zuidixiaofei
				.setTitleDataInfo("应付最低消费金额");

		dataLayout_details_cancle_amount_yifu = (DataLayoutOrderDetails) findViewById(R.id.details_cancle_amount_yifu);
		dataLayout_details_cancle_amount_yifu
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_cancle_amount_yifu
				.setBackgroundResourceMasterView(1);
		dataLayout_details_cancle_amount_yifu
				.setTitleDataInfo("已付金额                ");

		dataLayout_details_cancle_amount_weifu = (DataLayoutOrderDetails) findViewById(R.id.details_cancle_amount_weifu);
		dataLayout_details_cancle_amount_weifu
				.setOnClickListenerMasterView(this, false);
		dataLayout_details_cancle_amount_weifu
				.setBackgroundResourceMasterView(2);
		dataLayout_details_cancle_amount_weifu
				.setTitleDataInfo("未付金额                ");

		// end confirm
		dataLayout_details_order_details = (DataLayoutOrderDetails) findViewById(R.id.details_order_details);
		dataLayout_details_order_details
				.setOnClickListenerMasterView(this, true);
		dataLayout_details_order_details
				.setIdMasterView(VIEW_ID_LAYOUT_ORDER_DETAILS);
		dataLayout_details_order_details
				.setBackgroundResourceMasterView(3);
		dataLayout_details_order_details
				.setTitleDataInfo("预订详情");
		dataLayout_details_order_details.setDataInfo_right("查看预订详情", R.color.gray);
		dataLayout_details_driver_service = (DataLayoutOrderDetails) findViewById(R.id.details_driver_service);
		dataLayout_details_driver_service.setOnClickListenerMasterView(this,
				true);
		dataLayout_details_driver_service
				.setIdMasterView(VIEW_ID_LAYOUT_DRIVER_SERIVCE);
		dataLayout_details_driver_service.setBackgroundResourceMasterView(3);
		dataLayout_details_driver_service
				.setTitleDataInfo("司机服务");
		// Starts empty; getDriverService writes star images into its text view once the finished
		// order has a score.
		dataLayout_details_driver_service.setDataInfo("", 0);

		// bottom view
		mBtnConfirm_order = (Button) findViewById(R.id.confirm_order);
		// The confirm button leads to getUserInfo, which opens the order editing screens.
		mBtnConfirm_order.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the order is fetched again each time the screen returns to the
		// front; the getOrderInfo callbacks close this progress.
		OtherZentafenProgress.showProgress(this, "信息获取中，请稍等");
		getOrderInfo(this);
		// The analytics agent's resume and pause calls are paired across onResume and onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Sets up the title bar; the next button starts hidden, and goneView shows it with a text that
	 * depends on the order status. Both buttons' clicks go to onClick.
	 */
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);

		mTvTitle.setText("订单详情");

		mBtnNext.setVisibility(View.GONE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText(" 评价 ");
		mBtnNext.setOnClickListener(this);

	}

	/**
	 * Shows the bottom popup whose action button is titled {@code title};
	 * {@code toNext} makes that button cancel the order instead of calling
	 * the driver.
	 */
	private void createTelAndCancelPopupWindow(String title, boolean toNext) {
		// Stored before showing, so the call case in onClick knows whether the action button
		// cancels or dials.
		nextBtnState = toNext;
		View option_cancel_view = getLayoutInflater().inflate(
				R.layout.popupview_call, null);

		Button btn_cancel = (Button) option_cancel_view
				.findViewById(R.id.cancel);
		btn_cancel.setOnClickListener(this);

		Button btn_call = (Button) option_cancel_view.findViewById(R.id.call);
		btn_call.setOnClickListener(this);
		btn_call.setText(title);

		// Full width and wrapped height; the final true makes the popup focusable.
		pop_option_cancel = new PopupWindow(option_cancel_view,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop_option_cancel.setFocusable(true);
		// A background drawable is set so the popup can be dismissed by touching outside it.
		pop_option_cancel.setBackgroundDrawable(new BitmapDrawable());
		pop_option_cancel
				.setAnimationStyle(R.style.PopupAnimation);
		// Anchored at the bottom centre of the window that holds the confirm button.
		pop_option_cancel.showAtLocation(mBtnConfirm_order,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		pop_option_cancel.update();
	}

	/**
	 * Dispatches clicks by view id. Cases that read entry rely on getOrderInfo having succeeded at
	 * least once.
	 */
	public void onClick(android.view.View view) {
		Intent it = null;
		switch (view.getId()) {
		case VIEW_ID_LAYOUT_ORDER_STATE:

			Intent orderState_intent = new Intent(OrderDetailsActivity.this,
					OrderStateActivity.class);
			orderState_intent.putExtra("order_id",
					entry.getServiceOrderId());
			startActivity(orderState_intent);
			break;
		// The driver row opens the popup in call mode, so its action button dials the driver.
		case VIEW_ID_LAYOUT_DRIVER_INFO:
			createTelAndCancelPopupWindow("联系司机", false);
			break;
		case VIEW_ID_LAYOUT_ORDER_DETAILS:
			Intent it_place = new Intent(this, OrderPlaceActivity.class);
			it_place.putExtra("OrderEntry", entry);
			// carInfoPrice stays null when no price entry matched the car type, and is passed as
			// it is.
			it_place.putExtra("PriceEntry", carInfoPrice);
			startActivity(it_place);
			break;
		case VIEW_ID_LAYOUT_END_TIME_LENGTH:
			it = new Intent(this, OrderUseOfTimeActivity.class);
			it.putExtra("OrderAmountDetailsEntry", orderAmountDetailsEntry);
			it.putExtra("OrderEntry", entry);
			startActivity(it);
			break;
		case VIEW_ID_LAYOUT_END_DISTANCE:
			// The route screen opens only for a loaded order with a nonzero service id.
			if (entry != null && entry.getServiceOrderId() != 0) {
				Intent route_intent = new Intent(this, MapRouteActivity.class);
				route_intent.putExtra("order_id", entry.getServiceOrderId());
				startActivity(route_intent);
			}
			break;
		case VIEW_ID_LAYOUT_AMOUNT_ORDER:
			// Amount details exist only for cancelled or finished orders, so for other statuses
			// the row does nothing.
			if (orderAmountDetailsEntry != null) {
				Intent it_2 = new Intent(this, OrderAmountActivity.class);
				it_2.putExtra("OrderAmountDetailsEntry",
						orderAmountDetailsEntry);
				it_2.putExtra("OrderEntry", entry);
				startActivity(it_2);
			}
			break;
		case VIEW_ID_LAYOUT_DRIVER_SERIVCE:
			Intent it_score = new Intent(this, OrderDriverScoreActivity.class);
			it_score.putExtra("OrderEntry", entry);
			startActivity(it_score);
			break;

		case R.id.confirm_order:
			// The progress shown here is closed by getUserInfo's callbacks.
			OtherZentafenProgress.showProgress(this, "数据加载中，请稍等");

			getUserInfo();

			break;

		case R.id.cancel:
			if (pop_option_cancel != null && pop_option_cancel.isShowing()) {
				pop_option_cancel.dismiss();
			}
			break;
		case R.id.call:

			// In cancel mode an unconfirmed order skips the reason list and the fee check and goes
			// straight to the yes/no dialog with reason "1".
			if (nextBtnState) {
				if (entry.getStatus().equals(OrderStatus.WAIT_COMFIRM)) {

					cancelReason = "1";
					MESSAGE_CANCEL_YES_NO = "该订单未确认，是否要取消?";
					// Removing the dialog first makes onCreateDialog rebuild it with the message
					// just set, since managed dialogs are otherwise reused.
					removeDialog(DIALOG_ORDER_CANCEL_YES_NO);
					showDialog(DIALOG_ORDER_CANCEL_YES_NO);
				} else {
					// Other statuses read the reason list from config; picking a reason in
					// DIALOG_LIST leads to isPay and then to the yes/no dialog.
					readCancelReasonList();
					// readCancelReasonList assigns a new list before parsing, so a parse failure
					// leaves the list empty rather than null.
					if (reason == null) {
						break;
					}

					// Each row shows Reason.toString, which returns the reason's value text.
					adapter = new ArrayAdapter<Reason>(this,
							R.layout.order_cancel_reason_item, reason);

					showDialog(DIALOG_LIST);

				}
			} else {
				try {
					// Call mode dials the phone number stored in the entry; any exception is only
					// printed.
					CommonUtil.call(OrderDetailsActivity.this, entry.getDriverPhone());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The popup closes after either action has been started.
			pop_option_cancel.dismiss();

			break;
		case R.id.nav_back:
			finish();
			break;
		case R.id.nav_next:
			// Pending, accepted and arrived orders get the popup in cancel mode, for example
			// DRIVER_ARRIVED shows the cancel button; a finished order opens the appraise screen;
			// other statuses do nothing.
			if (orderState.equals(OrderStatus.WAIT_COMFIRM)
					|| orderState.equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
					|| orderState.equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
				createTelAndCancelPopupWindow("取消该张订单", true);
			} else if (orderState.equals(OrderStatus.DRIVER_RECEIVE_ORDER)) {
				createTelAndCancelPopupWindow("取消该张订单", true);
			} else if (orderState.equals(OrderStatus.DRIVER_ARRIVED)) {
				createTelAndCancelPopupWindow("取消该张订单", true);
			} else if (orderState.equals(OrderStatus.END_SERVICE)) {
				// The service id is put into the reused extras bundle before it is handed to the
				// appraise screen.
				mBundle.putLong("order_id",
						entry.getServiceOrderId());
				this.startActivity(AppraiseActivity.class, mBundle);// 评价
			}

			break;
		case R.id.button:
			// next confirms an unconfirmed order or opens the pay screen for a finished one.
			next();
			break;

		}

	}

	/**
	 * One cancel reason read from config: the key is sent as reason_id and the value is shown in
	 * the list.
	 */
	class Reason {
		String key;
		String value;

		public Reason(String key, String value) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return value;
		}

	}

	/**
	 * Parses the "order" config entry shaped like {"reason":[{"2":"text"},{"3":"text"}]}; each key
	 * of each object becomes one Reason, so that example yields keys "2" and "3".
	 */
	private void readCancelReasonList() {
		String listReason = CommonUtil.readConfig("order");
		reason = new ArrayList<OrderDetailsActivity.Reason>();
		try {
			// A JSON error stops the loop, keeping the reasons parsed so far and only logging the
			// error.
			JSONObject object = new JSONObject(listReason);
			JSONArray array = object.getJSONArray("reason");
			for (int i = 0; i < array.length(); ++i) {
				JSONObject obj = array.getJSONObject(i);
				Iterator<String> iterator = obj.keys();

				// Keys come in the JSONObject's iteration order, so an object with several keys
				// yields several list rows.
				while (iterator.hasNext()) {
					String key = iterator.next();
					String value = obj.getString(key);
					reason.add(new Reason(key, value));
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
	}

	/**
	 * Sends the cancel request for the loaded order with the chosen reason id. Code 200 broadcasts
	 * "com.zentafen.android.order.cancel" and closes the screen. Any other code, or a missing code
	 * (treated as 0), shows the failure dialog. A null response only closes the progress.
	 */
	private void cancel(String reason) {
		// The request carries the entry's service id and the reason id chosen earlier.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id",
				this.entry.getServiceOrderId());
		params.put("reason_id", reason);

		CommonService service = new CommonService(this, new CommonService.CommonCallback() {

			@Override
			public void onCommonSuccess(JSONObject obj) {
				// Closes the progress that the yes/no dialog's positive button opened.
				OtherZentafenProgress.closeProgress();
				if (obj != null) {
					try {
						int code = (obj.isNull("code")) ? 0 : obj
								.getInt("code");
						if (code == 200) {
							Intent intent = new Intent(
									"com.zentafen.android.order.cancel");
							sendBroadcast(intent);
							finish();
						} else {
							// The failure dialog offers a help line and finishes the screen when
							// confirmed.
							MESSAGE_CANCEL_TITLE = "操作失败!";
							showDialog(DIALOG_ORDER_CANCEL);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						MESSAGE_CANCEL_TITLE = "操作失败!";
						showDialog(DIALOG_ORDER_CANCEL);
					}
				}
			}

			@Override
			public void onCommonFail(String message) {
				OtherZentafenProgress.closeProgress();
				displayMsg(message);
			}
		});
		service.setRequestMethod();
		service.setRequestParams("http://open.example/order/cancel", params);
		// The result arrives asynchronously in the callback above; the dialog that started it has
		// already closed.
		service.start();
	}

	/**
	 * The Activity builds each managed dialog once per id and reuses it on later showDialog calls,
	 * so MESSAGE_CANCEL_TITLE and MESSAGE_CANCEL_YES_NO are read when that id's dialog is first
	 * created; the yes/no dialog is removed before each showing, so it takes the current text.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {
		// Result dialog: the positive button finishes the screen, the negative one dials the help
		// line.
		case DIALOG_ORDER_CANCEL:
			dialog = new AlertDialog.Builder(this)

			.setTitle(MESSAGE_CANCEL_TITLE)
					.setMessage(MESSAGE_CANCEL)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							})
					.setNegativeButton("拨打电话",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									CommonUtil.call(OrderDetailsActivity.this,
											"400-000-0000");
								}
							}).create();

			break;
		// Reason list: the tapped index selects from the current reason field, stores its key and
		// runs isPay to choose the fee message.
		case DIALOG_LIST:
			dialog = new AlertDialog.Builder(this)

			.setTitle("请选择取消原因")
					.setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									cancelReason = reason.get(which).getKey();
									isPay();
								}
							}).create();
			break;
		// Confirmation: the positive button opens a progress and sends cancel with cancelReason;
		// the negative button does nothing beyond the dialog closing itself.
		case DIALOG_ORDER_CANCEL_YES_NO:
			dialog = new AlertDialog.Builder(this)

			.setTitle("提示").setMessage(MESSAGE_CANCEL_YES_NO)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									OtherZentafenProgress
											.showProgress(
													OrderDetailsActivity.this,
													"信息获取中，请稍等");
									cancel(cancelReason);

								}
							}).setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							}).create();
			break;
		}
		// Ids not handled above return null.
		return dialog;

	}

	/**
	 * Chooses the fee warning for the yes/no dialog by comparing the order's expected start with
	 * server time, then shows that dialog.
	 */
	private void isPay() {
		String serverTimeText = null;
		long serverTime;

		// The server time is fetched synchronously; a reply that does not parse as a number falls
		// back to the device clock.
		serverTimeText = HttpUtil.doGet(this,
				"http://open.example/time", null, "");
		try {
			serverTime = Long.parseLong(serverTimeText);
			// The server reply is in seconds and is scaled to milliseconds to match the expected
			// start, so a reply of 5000 becomes 5000000.
			serverTime = serverTime * 1000;
		} catch (Exception e) {
			e.printStackTrace();
			serverTime = System.currentTimeMillis();

		}

		// A start less than an hour away (3,600,000 ms), or already past, counts as late; for
		// example a start 30 minutes ahead gives 1,800,000, which takes this branch.
		if ((entry.getExpectStartTime() - serverTime) < (1000 * 60 * 60)) {

			// While the car is still being assigned, a late cancel is still shown as free.
			if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
					|| entry.getStatus().equals(
							OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
				MESSAGE_CANCEL_YES_NO = "取消订单不会产生额外的费用。您是否取消此张订单?";
			} else {
				// Formats the minimum charge with exactly two decimals.
				NumberFormat nbf = NumberFormat.getInstance();
				nbf.setMinimumFractionDigits(2);
				nbf.setMaximumFractionDigits(2);
				float min = entry.getMinAmount();
				// The shown charge is capped at 500: a minimum of 620.5 shows "500.00", while 38
				// shows "38.00".
				if (min > 500f) {
					min = 500f;
				}
				MESSAGE_CANCEL_YES_NO = String
						.format("当前距订单开始不足1小时,取消订单会收取最低消费额:%s元。您是否取消此张订单?",
								nbf.format(min));
			}

		} else {
			MESSAGE_CANCEL_YES_NO = MESSAGE_EXCEED_ONE_HOUR;
		}
		// Removing first forces the dialog to be rebuilt with the new message.
		removeDialog(DIALOG_ORDER_CANCEL_YES_NO);
		showDialog(DIALOG_ORDER_CANCEL_YES_NO);

	}

	/**
	 * An unconfirmed order sends the confirm request; a finished order opens the pay screen with
	 * the entry under "data"; other statuses do nothing.
	 */
	private void next() {

		if (entry.getStatus().equals(OrderStatus.WAIT_COMFIRM)) {
			comfrimOrder();
		} else if (entry.getStatus().equals(OrderStatus.END_SERVICE)) {
			mBundle.putSerializable("data", entry);
			this.startActivity(PayModeActivity.class, mBundle);// 支付方式
		}

	}

	/**
	 * The reply arrives through onComfirmSuccess or onComfirmFail on this activity.
	 */
	private void comfrimOrder() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id",
				this.entry.getServiceOrderId());

		OrderComfirmService service = new OrderComfirmService(this, this);
		service.setRequestParams("http://open.example/order/confirm",
				params);
		service.start();
	}

	@Override
	public void onComfirmSuccess() {

		// A fresh local bundle that shadows the field, so the extras bundle is left unchanged.
		Bundle mBundle = new Bundle();
		mBundle.putLong("order_id",
				entry.getServiceOrderId());
		this.startActivity(OrderFinished_Confirm_Activity.class, mBundle);
	}

	/**
	 * 
	 * 服务器返回确认订单不成功
	 */
	@Override
	public void onComfirmFail() {
		// Shows a popup built from the loaded entry through PopWindowViewUtils.
		PopWindowViewUtils popwindow = new PopWindowViewUtils(this, entry,
				1000);
		popwindow.showAlertDialog_popWindow();
	}

	/**
	 * Only parses the entry and posts message 1; it updates no views.
	 */
	@Override
	public void onCommonSuccess(JSONObject obj) {
		if (obj != null) {
			entry = OrderEntry.parseJSONObject(obj);
			mHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onCommonFail(String message) {

		// Closes the screen and shows the server's message.
		finish();
		displayMsg(message);
	}

	/**
	 * Looks up the assigned car's current position by car id; success feeds the coordinates into
	 * initDistance, failure puts a retry hint in the arrival row.
	 */
	private void initCarLocation() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cid", entry.getCarId());
		CommService service = new CommService(this,
				new CommService.CommCallback() {

					@Override
					public void onCommSuccess(JSONObject obj) {
						if (obj != null) {
							try {
								// A missing coordinate is read as 0.
								double lat = (obj.isNull("lat")) ? 0 : obj
										.getDouble("lat");
								double lng = (obj.isNull("lng")) ? 0 : obj
										.getDouble("lng");
								initDistance(lat, lng);
							} catch (JSONException e) {
								e.printStackTrace();
								Logger.e(TAG, e.getMessage());
							}
						}
					}

					@Override
					public void onCommFail(String message) {
						dataLayout_details_arrive_time
								.setDataInfo("获取失败，请重试", R.color.gray);

					}

				});

		service.setRequestParams("http://open.example/car", params);

		service.start();
	}

	/**
	 * Asks the directions web service for the travel time from the order's expected pickup point
	 * (origin) to the car's position (destination), in Chinese, and writes it into the arrival
	 * row.
	 */
	private void initDistance(double lat, double lng) {
		String url = "http://maps.google.com/maps/api/directions/json";
		// Coordinates are sent as "lat,lng" strings.
		String origin = entry.getExpectStarLatitude() + ","
				+ entry.getExpectStarLongitude();
		String destination = lat + "," + lng;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("origin", origin);
		params.put("destination", destination);

		params.put("language", "zh-CN");
		params.put("sensor", "false");
		
		Logger.d("aaa", "car  lat :"+lat);
		Logger.d("aaa", "car  lng :"+lng);

		CommService service = new CommService(this,
				new CommService.CommCallback() {

					@Override
					public void onCommSuccess(JSONObject obj) {

						try {
							Logger.d("aaa", "obj :"+obj.toString());
							// The status is compared in lower case; any status other than "ok"
							// leaves the row showing its waiting text.
							String status = (obj.isNull("status")) ? "" : obj
									.getString("status").toLowerCase();
							if ("ok".equals(status)) {
								// Takes the duration text of the first leg of the first route, so
								// a text of "12 min" shows as "预计12 min后到达".
								JSONObject item = obj.getJSONArray("routes")
										.getJSONObject(0).getJSONArray("legs")
										.getJSONObject(0)
										.getJSONObject("duration");
								time = (item.isNull("text")) ? "" : item
										.getString("text");
								dataLayout_details_arrive_time.setDataInfo(
										String.format("预计%s后到达", time),
										R.color.black);

								dataLayout_details_arrive_time.imageView_other
										.setBackgroundResource(R.drawable.xml_btn_card_refesh);

								// The refresh icon reloads the whole order; the listener passed in
								// is this inner listener, which getOrderInfo installs only on the
								// date row of pending on-call orders.
								dataLayout_details_arrive_time.imageView_other
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												OtherZentafenProgress
														.showProgress(
																OrderDetailsActivity.this,
																"数据加载中，请稍等");
												getOrderInfo(this);
											}
										});
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Logger.e(TAG, e.getMessage());
						}
					}

					@Override
					public void onCommFail(String message) {
					}
				});

		service.setRequestParams(url, params);

		service.start();
	}

	/**
	 * Fetches the amount breakdown for the id from the extras and fills either the cancelled or
	 * the finished section, depending on orderState.
	 */
	private void getOrderAmountDetails() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);

		CommonService service = new CommonService(this, new CommonService.CommonCallback() {

			@Override
			public void onCommonSuccess(JSONObject obj) {
				Logger.d("aaa", obj.toString());
				// The parse also receives the loaded entry; a null result leaves every row
				// unchanged.
				orderAmountDetailsEntry = OrderAmountDetailsEntry
						.parseJSONObject(obj, entry);
				// Closes the progress that getOrderInfo opened before calling this method.
				OtherZentafenProgress.closeProgress();
				if (orderAmountDetailsEntry != null) {

					if (orderState.equals(OrderStatus.CANCEL)) {
						// A cancelled order shows its amount section only when the payable amount
						// is above zero.
						if (orderAmountDetailsEntry.getAmount_yinfu() > 0) {

							layout_cancle.setVisibility(View.VISIBLE);

							// Each amount is shown with two decimals rounded half up, so 7.5 shows
							// "￥ 7.50" and 3.456 shows "￥ 3.46".
							dataLayout_details_cancle_amount_zuidixiaofei
									.setDataInfo(
											"￥ "
													+ (new BigDecimal(
															orderAmountDetailsEntry
																	.getAmount_lowAmount()))
															.setScale(
																	2,
																	BigDecimal.ROUND_HALF_UP),
											R.color.gray);
							dataLayout_details_cancle_amount_yifu
									.setDataInfo(
											"￥ "
													+ (new BigDecimal(
															orderAmountDetailsEntry
																	.getAmount_yifu()))
															.setScale(
																	2,
																	BigDecimal.ROUND_HALF_UP),
											R.color.gray);
							dataLayout_details_cancle_amount_weifu
									.setDataInfo(
											"￥ "
													+ (new BigDecimal(
															orderAmountDetailsEntry
																	.getAmount_weifu()))
															.setScale(
																	2,
																	BigDecimal.ROUND_HALF_UP),
											R.color.gray);
							// With money still unpaid, the row's right image becomes a pay button
							// that opens PayModeActivity with the entry under "data".
							if (orderAmountDetailsEntry.getAmount_weifu() > 0) {
								dataLayout_details_cancle_amount_weifu
										.setVisibility(View.VISIBLE);
								dataLayout_details_cancle_amount_weifu.imageView_other
										.setVisibility(View.VISIBLE);
								dataLayout_details_cancle_amount_weifu
										.setRightBackgroundResource(R.drawable.bg_btn_pay);
								dataLayout_details_cancle_amount_weifu.imageView_other
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent it = new Intent(
														OrderDetailsActivity.this,
														PayModeActivity.class);
												it.putExtra("data", entry);
												startActivity(it);

											}
										});
							} else {
								dataLayout_details_cancle_amount_weifu.imageView_other
										.setVisibility(View.GONE);
							}
						} else {
							layout_cancle.setVisibility(View.GONE);
						}

					} else if (orderState.equals(OrderStatus.END_SERVICE)) {
						StringBuffer sb = new StringBuffer();
						// Fills the end car info, time and distance rows before the five amount
						// rows.
						car_date_info_end(sb);

						dataLayout_details_end_amount_order.setDataInfo("￥ "
								+ (new BigDecimal(orderAmountDetailsEntry
										.getAmount_order())).setScale(2,
										BigDecimal.ROUND_HALF_UP),
								R.color.black);
						dataLayout_details_end_amount_youhui.setDataInfo("￥ "
								+ (new BigDecimal(orderAmountDetailsEntry
										.getAmount_youhui())).setScale(2,
										BigDecimal.ROUND_HALF_UP),
								R.color.black);

						dataLayout_details_end_amount_yingfu.setDataInfo("￥ "
								+ (new BigDecimal(orderAmountDetailsEntry
										.getAmount_yinfu())).setScale(2,
										BigDecimal.ROUND_HALF_UP),
								R.color.black);
						dataLayout_details_end_amount_yifu.setDataInfo("￥ "
								+ (new BigDecimal(orderAmountDetailsEntry
										.getAmount_yifu())).setScale(2,
										BigDecimal.ROUND_HALF_UP),
								R.color.black);
						dataLayout_details_end_amount_weifu.setDataInfo("￥ "
								+ (new BigDecimal(orderAmountDetailsEntry
										.getAmount_weifu())).setScale(2,
										BigDecimal.ROUND_HALF_UP),
								R.color.black);
						// Same pay button rule as for cancelled orders: only a positive unpaid
						// amount shows it.
						if (orderAmountDetailsEntry.getAmount_weifu() > 0) {
							dataLayout_details_end_amount_weifu
									.setVisibility(View.VISIBLE);

							dataLayout_details_end_amount_weifu
									.setRightBackgroundResource(R.drawable.bg_btn_pay);

							dataLayout_details_end_amount_weifu.imageView_other
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent it = new Intent(
													OrderDetailsActivity.this,
													PayModeActivity.class);
											it.putExtra("data", entry);
											startActivity(it);
										}
									});
						} else {
							dataLayout_details_end_amount_weifu.imageView_other
									.setVisibility(View.GONE);
						}
					}
				}
			}

			@Override
			public void onCommonFail(String message) {

				// A failed amount request closes the screen.
				Toast.makeText(OrderDetailsActivity.this, "抱歉，数据加载失败！",
						Toast.LENGTH_SHORT).show();
				OtherZentafenProgress.closeProgress();
				finish();
			}

		});

		service.setRequestParams("http://open.example/v1/order/calculate", params);
		service.start();
	}

	/**
	 * Loads the order and fills the whole screen; onclick is installed only on the date row of
	 * pending on-call orders.
	 */
	private void getOrderInfo(final View.OnClickListener onclick) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("new", 1);
		CommonService service = new CommonService(this, new CommonService.CommonCallback() {

			@Override
			public void onCommonSuccess(JSONObject obj) {
				if (obj != null) {
					OtherZentafenProgress.closeProgress();
					// Each reply replaces the entry, so every later click works on the latest
					// data.
					entry = OrderEntry.parseJSONObject(obj);
					carTypeId = entry.getCarTypeId();

					// The city code is converted to Chinese characters and back to short pinyin
					// before the price lookup; when the first conversion returns null, the
					// application-wide list is used instead.
					cityName = CommonUtil.short_pinyin_convert_hanzi(entry
							.getCity());
					if (cityName != null) {
						carRankList = CommonUtil
								.getPriceListByCity(CommonUtil
										.hanzi_convert_short_pinyin(cityName));

						if (carRankList != null) {
							int len = carRankList.size();
							// Takes the first entry whose id equals the order's car type; with no
							// match, carInfoPrice keeps whatever value it had before.
							for (int i = 0; i < len; i++) {
								if (carTypeId == carRankList.get(i).getId()) {
									carInfoPrice = carRankList.get(i);
									break;
								}
							}
						}
					} else {
						carRankList = ZentafenApplication
								.getApplication().getCarRankList();
						if (carRankList != null) {
							int len = carRankList.size();
							for (int i = 0; i < len; i++) {
								if (carTypeId == carRankList.get(i).getId()) {
									carInfoPrice = carRankList.get(i);
									break;
								}
							}
						}
					}

					// Header shows the product type followed by the service order id.
					tv_orderID.setText(entry.getProductType().toString() + " "
							+ entry.getServiceOrderId());
					String userCarTime = DateUtil.secondToStr(entry
							.getExpectStartTime());
					String flightNum = entry.getFlightNumber();
					StringBuffer sb = new StringBuffer();

					// ready order info
					orderState = entry.getStatus();
					// Sets visibility for the status before filling; goneView reads entry for
					// finished orders, so the entry must already be assigned.
					goneView(orderState);
					
					// Pending and cancelled orders show the booked car types and price terms
					// rather than an assigned car.
					if (orderState.equals(OrderStatus.WAIT_COMFIRM)
							|| orderState
									.equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
							|| orderState.equals(OrderStatus.CANCEL)
							|| orderState
									.equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {

						if (orderState.equals(OrderStatus.WAIT_COMFIRM)) {
							tempOrderState = "服务未确认";
						} else if (orderState.equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
								|| orderState
										.equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
							tempOrderState = "正在派发车辆";
						} else if (orderState.equals(OrderStatus.CANCEL)) {
							// A cancelled order also needs its amounts, fetched under a new
							// progress.
							OtherZentafenProgress
									.showProgress(OrderDetailsActivity.this,
											"信息获取中，请稍等");
							getOrderAmountDetails();
							tempOrderState = "订单已取消";
						}

						String carType = entry.getCar_type_ids();

						// A comma list of types shows only the type names joined by commas, for
						// example "3,5" gives the two names; a single type gets "\n(" and the
						// product branch below appends the price terms and the closing bracket.
						if (carType.indexOf(",") != -1) {
							String[] carTypes = carType.split(",");
							for (int i = 0; i < carTypes.length; ++i) {
								sb.append(CommonUtil.getCarType(Long
										.parseLong(carTypes[i])));

								if (i != carTypes.length - 1) {
									sb.append(",");
								}
							}
						} else {
							sb.append(CommonUtil.getCarType(entry
									.getCarTypeId())
									+ "\n(");
						}
						if (entry.getProductType() == ProductType.RENT) {

							// The booked length is divided by 3600 and then by 1000 using integer
							// division, so 7,200,000 shows 2 hours and 5,400,000 shows 1.
							if (entry.getUseLength() >= 0) {
								dataLayout_details_time_length
										.setVisibility(View.VISIBLE);
								dataLayout_details_time_length
										.setDataInfo(
												"预计使用"
														+ entry.getUseLength()
																/ 3600 / 1000
														+ "小时",
												R.color.black);
							}
							if (entry.getCar_type_ids().indexOf(",") == -1) {
								// The hourly amount is followed by the per-kilometre fee divided
								// by 100.
								sb.append(carInfoPrice.getAmount())
										.append("元/小时 + ")
										.append(carInfoPrice
												.getFeePerKilometer() / 100)
										.append("元/公里)");
							}
						} else if (entry.getProductType() == ProductType.PICKUP) {
							// For pickups the flight number, when present, is appended to the
							// start time.
							if (flightNum != null && !flightNum.equals("")) {
								userCarTime += " " + flightNum;
							}

							if (entry.getCar_type_ids().indexOf(",") == -1) {
								// The included distance is divided by 1000 before the 公里 label, so
								// 30000 shows 30.
								sb.append(carInfoPrice.getLowestAirportFee())
										.append("元/次,")
										.append("含1小时"
												+ carInfoPrice
														.getLowest_airport_distance()
												/ 1000).append("公里)");
							}
						} else if (entry.getProductType() == ProductType.SEND) {
							if (entry.getCar_type_ids().indexOf(",") == -1) {
								sb.append(carInfoPrice.getLowestToAirportFee())
										.append("元/次 ,")
										.append("含1小时"
												+ carInfoPrice
														.getLowest_to_airport_distance()
												/ 1000).append("公里)");
							}
						} else if (entry.getProductType() == ProductType.ONCALL) {
							// On-call orders show "马上用车" instead of a start time, and the date row
							// gets the listener passed in.
							userCarTime = "马上用车";
							if (entry.getCar_type_ids().indexOf(",") == -1) {
								sb.append(carInfoPrice.getAmount())
										.append("元/小时 + ")
										.append(carInfoPrice
												.getFeePerKilometer() / 100)
										.append("元/公里)");
							}

							dataLayout_details_user_date
									.setOnClickListenerMasterView(onclick,
											false);
						}
						dataLayout_details_car_info.setDataInfo(sb.toString(),
								R.color.black);
						dataLayout_details_user_date.setDataInfo(userCarTime,
								R.color.black);

					} else {

						// Orders with an assigned car show car, driver and, when it applies, an
						// arrival estimate.
						if (orderState.equals(OrderStatus.DRIVER_RECEIVE_ORDER)) {

							if (entry.getProductType() == ProductType.ONCALL) {
								tempOrderState = "车辆已出发";
								dataLayout_details_arrive_time
										.setVisibility(View.GONE);
							} else {
								// For scheduled orders, the arrival estimate is fetched only when
								// the start lies between now and two hours from now; for example a
								// start 90 minutes ahead triggers initCarLocation, while one 3
								// hours ahead hides the arrival row.
								if ((DateUtil.getTTimeStemp(DateUtil.getCurData()) + (1000 * 60 * 60 * 2)) > entry
										.getExpectStartTime()
										&& DateUtil.getTTimeStemp(DateUtil
												.getCurData()) < entry
												.getExpectStartTime()) {
									tempOrderState = "车辆已出发";
									dataLayout_details_arrive_time
											.setVisibility(View.VISIBLE);
									dataLayout_details_arrive_time
											.setDataInfo("获取中，请稍等..",
													R.color.gray);
									dataLayout_details_arrive_time.imageView_other
											.setBackgroundResource(R.drawable.xml_btn_card_refesh);
									dataLayout_details_arrive_time.imageView_other
											.setVisibility(View.VISIBLE);
									initCarLocation();

								} else {
									tempOrderState = "车辆配发成功";
									// Outside that window the state row shows the status's own
									// toString text.
									tempOrderState = entry.getStatus()
											.toString();
									dataLayout_details_arrive_time
											.setVisibility(View.GONE);
								}

							}
							dataLayout_details_car_info
									.setTitleDataInfo("分配车辆");
							car_date_info(sb);

						} else if (orderState
								.equals(OrderStatus.DRIVER_ARRIVED)) {
							tempOrderState = "车辆已到达";
							dataLayout_details_car_info
									.setTitleDataInfo("分配车辆");
							// The arrival time is scaled from seconds to milliseconds; the 1000L
							// keeps the product in long arithmetic.
							dataLayout_details_arrive_time
									.setDataInfo(
											DateUtil.secondToStr(entry.getArrival_time()*1000L),
											R.color.black);

							dataLayout_details_arrive_time.imageView_other
									.setVisibility(View.GONE);

							car_date_info(sb);
						} else if (orderState.equals(OrderStatus.SERVICE)) {
							tempOrderState = "服务开始";
							dataLayout_details_car_info
									.setTitleDataInfo("分配车辆");
							car_date_info(sb);
						} else if (orderState.equals(OrderStatus.END_SERVICE)) {
							tempOrderState = "服务结束";
							dataLayout_details_car_info
									.setTitleDataInfo("使用车型");

							// For a finished order the car info, duration, distance and amounts
							// are filled later by the amount callback through car_date_info_end.
							OtherZentafenProgress.showProgress(
									OrderDetailsActivity.this,
									"信息获取中，请稍等");
							getOrderAmountDetails();
						}

					}

					// Statuses not handled above leave tempOrderState at its previous value.
					dataLayout_details_orderState.setDataInfo(tempOrderState,
							R.color.black);

				}

			}

			@Override
			public void onCommonFail(String message) {

				Toast.makeText(OrderDetailsActivity.this, "抱歉，数据加载失败！",
						Toast.LENGTH_SHORT).show();
				OtherZentafenProgress.closeProgress();
				finish();

			}
		});
		service.setRequestParams("http://open.example/v1/order", params);
		service.start();

	}

	/**
	 * 
	 * <p>
	 * Title:goneView
	 * </p>
	 * <p>
	 * Description: 根据订单状态,隐藏相应的控件
	 * </p>
	 */
	private void goneView(OrderStatus orderStaus) {
		// Starts from the start section visible and the end section hidden, then hides rows per
		// status; no branch here sets a start-section row back to visible.
		layout_start.setVisibility(View.VISIBLE);
		layout_end.setVisibility(View.GONE);

		// Pending orders hide car and driver rows; only unconfirmed orders show the confirm
		// button, and all three show the "更多" button for the cancel popup.
		if (orderStaus.equals(OrderStatus.WAIT_COMFIRM)
				|| orderStaus.equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
				|| orderStaus.equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
			dataLayout_details_arrive_time.setVisibility(View.GONE);
			dataLayout_details_carNum.setVisibility(View.GONE);
			dataLayout_details_driver.setVisibility(View.GONE);
			if (orderStaus.equals(OrderStatus.WAIT_COMFIRM)) {

				mBtnConfirm_order.setVisibility(View.VISIBLE);
			} else if (orderStaus.equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
					|| orderStaus.equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
				mBtnConfirm_order.setVisibility(View.GONE);

			}
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnNext.setText(" 更多 ");

		} else if (orderStaus.equals(OrderStatus.DRIVER_RECEIVE_ORDER)) {
			dataLayout_details_arrive_time.setVisibility(View.GONE);
			dataLayout_details_time_length.setVisibility(View.GONE);
			dataLayout_details_user_date.setVisibility(View.GONE);
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnNext.setText(" 更多 ");

		} else if (orderStaus.equals(OrderStatus.DRIVER_ARRIVED)) {
			dataLayout_details_time_length.setVisibility(View.GONE);
			dataLayout_details_user_date.setVisibility(View.GONE);
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnNext.setText(" 更多 ");
		} else if (orderStaus.equals(OrderStatus.SERVICE)) {
			dataLayout_details_arrive_time.setVisibility(View.GONE);
			dataLayout_details_time_length.setVisibility(View.GONE);
			dataLayout_details_user_date.setVisibility(View.GONE);
			mBtnNext.setVisibility(View.GONE);
		} else if (orderStaus.equals(OrderStatus.END_SERVICE)) {
			layout_start.setVisibility(View.GONE);
			layout_end.setVisibility(View.VISIBLE);
			// A finished order with nothing more to pay and no score shows the "评论" button; with a
			// score it shows the star row; with an amount still to pay the star row is hidden.
			if (entry.getPayAmount() <= 0) {
				if (entry.getScore() <= 0) {
					dataLayout_details_driver_service
							.setVisibility(View.GONE);
					mBtnNext.setVisibility(View.VISIBLE);
					mBtnNext.setText("  评论  ");
				} else {
					score = entry.getScore();
					getDriverService(score);
					dataLayout_details_driver_service
							.setVisibility(View.VISIBLE);
				}
			} else {
				dataLayout_details_driver_service.setVisibility(View.GONE);

			}

		} else if (orderStaus.equals(OrderStatus.CANCEL)) {
			// A cancelled order shows the cancel section here; getOrderAmountDetails hides it
			// again when nothing is payable.
			layout_start.setVisibility(View.VISIBLE);
			layout_end.setVisibility(View.GONE);
			layout_cancle.setVisibility(View.VISIBLE);
			dataLayout_details_arrive_time.setVisibility(View.GONE);
			dataLayout_details_carNum.setVisibility(View.GONE);
			dataLayout_details_driver.setVisibility(View.GONE);

		}
	}

	/**
	 * 
	 * <p>
	 * Title:car_date_info
	 * </p>
	 * <p>
	 * Description:查询到车辆信息显示在dataLayout_details_car_info的方法
	 * </p>
	 * 
	 * @param sb
	 */
	private void car_date_info(StringBuffer sb) {
		// Builds "brand\n(" plus price terms from the matched price entry; each product branch
		// appends its own closing bracket.
		sb.append(entry.getCarBrand() + "\n(");
		if (entry.getProductType() == ProductType.RENT) {
			sb.append(carInfoPrice.getAmount()).append("元/小时 + ")
					.append(carInfoPrice.getFeePerKilometer() / 100)
					.append("元/公里)");
		} else if (entry.getProductType() == ProductType.PICKUP) {
			sb.append(carInfoPrice.getLowestAirportFee()).append("元/次,")
					.append("含1小时" + carInfoPrice.getLowest_airport_distance()
							/ 1000).append("公里)");
		} else if (entry.getProductType() == ProductType.SEND) {
			sb.append(carInfoPrice.getLowestToAirportFee()).append("元/次 ,")
					.append("含1小时" + carInfoPrice.getLowest_to_airport_distance()
							/ 1000).append("公里)");
		} else if (entry.getProductType() == ProductType.ONCALL) {
			sb.append(carInfoPrice.getAmount()).append("元/小时 + ")
					.append(carInfoPrice.getFeePerKilometer() / 100)
					.append("元/公里)");
		}
		// Pending orders hide the plate and driver rows; other statuses fill them.
		if (entry.getStatus().equals(OrderStatus.WAIT_COMFIRM)
				|| entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
				|| entry.getStatus().equals(
						OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
			dataLayout_details_carNum.setVisibility(View.GONE);
			dataLayout_details_driver.setVisibility(View.GONE);
		} else {
			dataLayout_details_carNum.setDataInfo(entry.getVehicleNumber(),
					R.color.black);
			// The driver row shows the first character of the driver's name followed by "师傅" and
			// the phone number in brackets.
			dataLayout_details_driver.setDataInfo(entry.getDriverName()
					.substring(0, 1)
					+ "师傅  ("
					+ entry.getDriverPhone()
					+ ")", R.color.black);
		}
		dataLayout_details_car_info.setDataInfo(sb.toString(), R.color.black);
	}

	/**
	 * 
	 * <p>
	 * Title:car_date_info_end
	 * </p>
	 * <p>
	 * Description:订单结束时显示的车辆信息
	 * </p>
	 * 
	 * @param sb
	 */
	private void car_date_info_end(StringBuffer sb) {
		// Same layout as car_date_info, but the prices come from the amount breakdown, each
		// formatted with 0 as its second argument.
		sb.append(entry.getCarBrand() + "\n(");
		if (entry.getProductType() == ProductType.RENT) {
			sb.append(CommonUtil.figureFormatting(
					orderAmountDetailsEntry.getAmount_shichangdanjia(), 0))
					.append("元/小时 + ")
					.append(CommonUtil.figureFormatting(
							orderAmountDetailsEntry.getAmount_gonglidanjia(), 0))
					.append("元/公里)");
		} else if (entry.getProductType() == ProductType.PICKUP
				|| entry.getProductType() == ProductType.SEND) {
			sb.append(CommonUtil.figureFormatting(
					orderAmountDetailsEntry.getAmount_lowAmount(), 0))
					.append("元/次 ,")
					.append("含"
							+ CommonUtil.figureFormatting(
									orderAmountDetailsEntry.getMianfeishichang(),
									0)
							+ "小时"
							+ CommonUtil.figureFormatting(
									orderAmountDetailsEntry.getMianfeigonglishu(),
									0)).append("公里)");
		} else if (entry.getProductType() == ProductType.ONCALL) {
			sb.append(CommonUtil.figureFormatting(
					orderAmountDetailsEntry.getAmount_shichangdanjia(), 0))
					.append("元/小时 + ")
					.append(CommonUtil.figureFormatting(
							orderAmountDetailsEntry.getAmount_gonglidanjia(), 0))
					.append("元/公里)");
		}
		dataLayout_details_end_car_info.setDataInfo(sb.toString(),
				R.color.black);
		// Elapsed time in seconds from the end and start times, for example a difference of
		// 5,400,000 gives 5400, which is formatted by DateUtil.
		long time_length = (entry.getEndTime() - entry.getStartTime()) / 1000;
		String time_length_str = DateUtil.misecodToString_three(time_length);
		dataLayout_details_end_time_length.setDataInfo(time_length_str,
				R.color.black);
		// Total distance divided by 1000 as a float, so 12345 shows "12.345 公里".
		dataLayout_details_end_distance.setDataInfo(entry.getTotalDistance()
				/ 1000f + " 公里", R.color.black);
	}

	private void getUserInfo() {

		// The passenger request is sent only when the stored user id is not empty.
		if (!"".equalsIgnoreCase(ZentafenApplication.getApplication()
				.getUserId_2())) {
			CommonService service = new CommonService(this, new CommonService.CommonCallback() {

				@Override
				public void onCommonSuccess(JSONObject obj) {
					OtherZentafenProgress.closeProgress();
					// Passenger details are stored in a static field of UseTimeActivity and also
					// saved to preferences as name and phone.
					UseTimeActivity.passengerInfoEntity = PassengerInfoEntity
							.parsePassengerInfo(obj);
					SharedPreferences preferences = ZentafenApplication
							.getApplication().getPrefereces();
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("passenger_name",
							UseTimeActivity.passengerInfoEntity.getName());
					edit.putString("passenger_tel",
							UseTimeActivity.passengerInfoEntity.getCellphone());
					edit.commit();
					Bundle bundle = new Bundle();
					// The next screen receives 1003 under "key_iscreatorder" plus the entry;
					// on-call orders also store 1003 in CommonFields.KEY_VALUES_TTEMP.
					bundle.putInt("key_iscreatorder", 1003);
					bundle.putSerializable("key_order_entity",
							entry);
					if (entry.getProductType() == ProductType.ONCALL) {
						CommonFields.KEY_VALUES_TTEMP = 1003;
						// On-call orders with no media id open the text order screen, otherwise
						// the voice one; other products open OrderDataActivity.
						if (entry.getMedia_id() == null || entry.getMedia_id().equals(""))
							startActivity(ASAPTextOrderActivity.class, bundle);
						else
							startActivity(ASAPVoiceOrderActivity.class, bundle);
					} else {
						startActivity(OrderDataActivity.class, bundle);
					}

				}

				@Override
				public void onCommonFail(String message) {
					OtherZentafenProgress.closeProgress();
					Toast.makeText(OrderDetailsActivity.this, "加载失败,请重试！",
							Toast.LENGTH_SHORT).show();
				}

			});

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id",
					ZentafenApplication.getApplication().getUserId_2());
			service.setRequestParams("http://open.example/user", params);
			service.start();
		}
	}
	
	
	/**
	 * Turns a score in steps of 20 into that many focused stars out of five plus a red label, so
	 * 60 gives three focused and two normal stars with "一般"; any other value, such as 50, leaves
	 * the row unchanged.
	 */
	private void getDriverService(int score){
		String msg = null;
    	switch (score) {
    	case 20:
    		msg = "<font color=red>  非常不好</font>";
    		// The images are resolved by imgGetter, which sizes each star to its bitmap.
    		dataLayout_details_driver_service.tv_data.setText(Html.fromHtml("<img src=\"f.png\">" +
    				"<img src=\"n.png\">" +
    				"<img src=\"n.png\">" +
    				"<img src=\"n.png\">" +
    				"<img src=\"n.png\">" + msg, imgGetter, null));
    		break;
    	case 40:
    		msg = "<font color=red>  不好</font>";
    		dataLayout_details_driver_service.tv_data.setText(Html.fromHtml("<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"n.png\">" +
    				"<img src=\"n.png\">" +
    				"<img src=\"n.png\">" + msg, imgGetter, null));
    		break;
    	case 60:
    		msg = "<font color=red>  一般</font>";
    		dataLayout_details_driver_service.tv_data.setText(Html.fromHtml("<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"n.png\">" +
    				"<img src=\"n.png\">" + msg, imgGetter, null));
    		break;
    	case 80:
    		msg = "<font color=red>  很好</font>";
    		dataLayout_details_driver_service.tv_data.setText(Html.fromHtml("<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"n.png\">" + msg, imgGetter, null));
    		break;
    	case 100:
    		msg = "<font color=red>  非常好</font>";
    		dataLayout_details_driver_service.tv_data.setText(Html.fromHtml("<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"f.png\">" +
    				"<img src=\"f.png\">" + msg, imgGetter, null));
    		break;
    	default:break;
    	}		
    }

}
