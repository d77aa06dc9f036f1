/*
 * Drives a passenger-editing panel that lets the user enter or change a rider's name and phone,
 * either for an existing order or for a new one. fillPassenger clears the shared state (order,
 * smsSelected, historyPassengers), fills the fields from the order or the given values, requests
 * past passengers from the server and fades the panel in. hide reverses this with a fade-out.
 * submit validates the fields, then either sends a passenger update for the order or hands the
 * values to the callback and hides. Picking a history row, or a contact returned for request 3222,
 * fills the fields.
 */
package com.zentafen.android.business.journey;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiConstants;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.model.OrderPayInfoSet;
import com.zentafen.android.model.PayInfo;
import com.zentafen.android.my.manager.UserConfigManager;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ToastUtils;
import com.zentafen.android.view.SwipeXListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangePassengerLayout extends LinearLayout implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Gets show, hide and submit notifications; it may be null, and each call site checks for
	 * that.
	 */
	OnChangePassengerCallBack callBack;
	Context context;
	private Fragment fragment;
	private String pendingKey;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Disk and memory caching are both off, so each loadPayImage call fetches the image again;
	 * PayImageDisplayer is given this layout.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(false).cacheInMemory(false)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new PayImageDisplayer(this)).build();
	/**
	 * Filled from the "you_order_i_pay" entry of the user's order pay info in loadOrderPayInfo.
	 */
	String payId;
	String payName;
	private String payImageUrl;
	String payAmount;
	ImageView payImageView;
	private LinearLayout headLayout;
	// 背景布局
	LinearLayout bgLayout;

	EditText nameEditText;
	EditText phoneEditText;
	private LinearLayout phoneBookLayout;
	private LinearLayout smsLayout;
	private View smsIconView;

	TextView emptyHistoryText;
	SwipeXListView historyList;
	private View historyHeaderView;

	PassengerAdapter adapter;
	PassengerAdapter.LoadListener loadListener = new AdapterLoadListener(this);

	private AnimatorSet showAnimatorSet;
	private ArrayList<Animator> showAnimators;

	private AnimatorSet historyAnimatorSet;
	private ArrayList<Animator> historyAnimators;

	private AnimatorSet hideAnimatorSet;
	private ArrayList<Animator> hideAnimators;

	boolean enabled;

	public ChangePassengerLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ChangePassengerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ChangePassengerLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Inflating with attachToRoot true makes the header a child of this layout, which the
	 * findViewById calls in bindViews rely on, so this must run first.
	 */
	private void initView() {
		LayoutInflater.from(context)
				.inflate(R.layout.change_passenger_header_new, this, true);
		bindViews();
		loadOrderPayInfo(pendingKey);

	}

	/**
	 * The pay image is hidden when there is no pay info set, no "you_order_i_pay" entry, or no
	 * name on it; otherwise its image is loaded.
	 */
	private void loadOrderPayInfo(String orderNo) {
		OrderPayInfoSet orderPayInfoSet = UserConfigManager.getInstance().getOrderPayInfoSet();
		if (orderPayInfoSet != null
				&& orderPayInfoSet.getPayInfo("you_order_i_pay") != null) {
			PayInfo payInfo = orderPayInfoSet.getPayInfo("you_order_i_pay");
			payName = payInfo.getName();
			payId = payInfo.getId();
			payImageUrl = payInfo.getImageUrl();
			payAmount = payInfo.getAmount();
			if (payName != null) {
				loadPayImage();
			} else {
				payImageView.setVisibility(View.GONE);
			}
		} else {
			payImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * The panel starts GONE, so isShowing is false until fillPassenger runs.
	 */
	private void bindViews() {
		setVisibility(View.GONE);
		payImageView = (ImageView) findViewById(R.id.img_u_order_i_pay);
		payImageView.setOnClickListener(new PayImageClickListener(this));

		bgLayout = (LinearLayout) findViewById(R.id.change_passenger_bg_ly);
		headLayout = (LinearLayout) findViewById(R.id.change_passenger_head_ly);
		nameEditText = (EditText) findViewById(R.id.ct_passenger_name);
		phoneEditText = (EditText) findViewById(R.id.ct_passenger_phone);
		phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		phoneBookLayout = (LinearLayout) findViewById(R.id.rl_phone_book);
		smsLayout = (LinearLayout) findViewById(R.id.ll_passenger_sms);
		smsIconView = findViewById(R.id.v_passenger_sms_icon);
		emptyHistoryText = (TextView) findViewById(R.id.tv_no_history);

		historyList = (SwipeXListView) findViewById(R.id.lv_history);

		// notify linearlayout to handle onClick event
		smsLayout.setOnClickListener(this);
		smsIconView.setOnClickListener(this);
		// notify linearlayout to handle onItemClick event
		historyList.setOnItemClickListener(this);
		phoneBookLayout.setOnClickListener(this);

		historyList.setVisibility(View.GONE);
		historyHeaderView = LayoutInflater.from(context).inflate(
				R.layout.change_passenger_listview_header, null);
		// The list header is added as not selectable, and it shifts list positions, which
		// onItemClick has to offset.
		historyList.addHeaderView(historyHeaderView, null, false);
		historyList.setPullRefreshEnable(false);
		historyList.setPullLoadEnable(false);
		historyList.setFooterAndHeaderCanSwipe(false, false);
		// The whole layout listens for clicks so taps on its background are taken here; they match
		// no case in onClick and do nothing.
		setOnClickListener(this);
	}

	/**
	 * Sends the passenger's id as user_passenger_id with the "delete" method;
	 * DeletePassengerCallback handles the reply.
	 */
	void deletePassenger(PassengerEntity entity) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_passenger_id", entity.getId());
		HttpRequestTask task = new HttpRequestTask(context,
				new DeletePassengerCallback(this));
		task.setRequest(ApiConstants.DELETE_PASSENGER, params);
		String[] methods = {"delete"};
		// If the task is an AsyncTask it runs through the instrumentation wrapper; otherwise it
		// runs directly.
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}
	}

	/**
	 * reset replaces this list with a new one instead of clearing it, and getHistoryPassengers
	 * hands the callback whatever instance is current when the request starts.
	 */
	ArrayList<PassengerEntity> historyPassengers = new ArrayList<PassengerEntity>();

	BOrderEntity order;
	String passengerName;
	String passengerPhone;
	/**
	 * 短信选项 0关闭短信 1打开短信
	 */
	int smsSelected = 1;

	// 改派单弹出
	public void fillPassenger(BOrderEntity order, String userName,
			String phoneNumber, int isno_sms) {
		// A call while the panel is already visible is ignored, so the fields are not filled
		// again.
		if (isActivityFinishing() || isShowing()) {
			return;
		}
		// reset sets order to null before it is assigned below, and it sets smsSelected back to 1.
		// So when an order is given, isno_sms is ignored and SMS stays on.
		reset();
		loadPayImage();
		this.order = order;
		if (this.order != null) {
			// 转派单
			this.nameEditText.setText(this.order.passengerName);
			this.phoneEditText.setText(this.order.passengerPhone);
		} else {
			this.nameEditText.setText(userName);
			this.phoneEditText.setText(phoneNumber);
			smsSelected = isno_sms;
			if (smsSelected == 1) {
				smsIconView.setBackgroundResource(R.drawable.duigou_white);
			} else {
				smsIconView.setBackgroundResource(R.drawable.duigou_white_2);
			}
		}
		getHistoryPassengers();
		if (callBack != null)
			callBack.onShown();
		showWithAnimation();
	}

	public void hide() {
		if (isActivityFinishing() || !isShowing()) {
			return;
		}
		if (context instanceof Activity) {
			CommonUtils.hideSoftInput((Activity) context);
		}
		reset();
		if (callBack != null)
			callBack.onHidden();
		hideWithAnimation();
	}

	void loadPayImage() {
		imageLoader.displayImage(payImageUrl, payImageView, displayOptions,
				new PayImageLoadingListener(this));
	}

	/**
	 * All three animator sets are ended first, so a hide still in progress cannot finish after
	 * this show starts. The panel is made visible before its alpha goes from 0 to 1, and the
	 * header slides down from 400 pixels above its place.
	 */
	private void showWithAnimation() {
		cancelShowAnimation();
		cancelHistoryAnimation();
		cancelHideAnimation();
		this.setVisibility(View.VISIBLE);
		showAnimatorSet = new AnimatorSet();
		showAnimators = new ArrayList<Animator>();
		ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha",
				0.0f, 1.0f);
		fadeInAnimator.setDuration(300);
		fadeInAnimator.addListener(new ShowAnimatorListener(this));
		showAnimators.add(fadeInAnimator);
		ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(headLayout,
				"translationY", -400f, 0f);
		moveUpAnimator.setDuration(300);
		showAnimators.add(moveUpAnimator);
		ObjectAnimator alphAnimator = ObjectAnimator.ofFloat(headLayout,
				"alpha", 0f, 1f);
		alphAnimator.setDuration(300);
		showAnimators.add(alphAnimator);
		showAnimatorSet.playTogether(showAnimators);
		showAnimatorSet.start();
	}

	private void cancelShowAnimation() {
		if (showAnimatorSet != null) {
			// end() rather than cancel() jumps the animators to their final values and runs their
			// end listeners.
			showAnimatorSet.end();
			showAnimatorSet = null;
		}
		if (showAnimators != null) {
			showAnimators.clear();
		}
	}

	private void cancelHideAnimation() {
		if (hideAnimatorSet != null) {
			hideAnimatorSet.end();
			hideAnimatorSet = null;
		}
		if (hideAnimators != null) {
			hideAnimators.clear();
		}
	}

	/**
	 * Ends any running sets first, then fades out the panel and the header while the header slides
	 * up 400 pixels.
	 */
	private void hideWithAnimation() {
		cancelHideAnimation();
		cancelHistoryAnimation();
		cancelShowAnimation();
		hideAnimatorSet = new AnimatorSet();
		hideAnimators = new ArrayList<Animator>();

		Animator fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f,
				0.0f);
		fadeOutAnimator.addListener(new HideAnimatorListener(this));
		fadeOutAnimator.setDuration(300);
		hideAnimators.add(fadeOutAnimator);

		ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(headLayout,
				"translationY", 0f, -400f);
		moveUpAnimator.setDuration(300);
		hideAnimators.add(moveUpAnimator);

		Animator alphAnimator = ObjectAnimator.ofFloat(headLayout, "alpha",
				1.0f, 0.0f);
		alphAnimator.setDuration(300);
		hideAnimators.add(alphAnimator);

		// The history list is animated only when it is visible; it fades while sliding 100 pixels
		// down.
		if (historyList.getVisibility() == View.VISIBLE) {
			ObjectAnimator headFadeOutAnimator = ObjectAnimator.ofFloat(
					historyList, "alpha", 1.0f, 0.0f);
			ObjectAnimator headMoveUpAnimator = ObjectAnimator.ofFloat(
					historyList, "translationY", 0f, 100f);
			hideAnimators.add(headFadeOutAnimator);
			hideAnimators.add(headMoveUpAnimator);
		}
		hideAnimatorSet.playTogether(hideAnimators);
		hideAnimatorSet.start();
	}

	private void cancelHistoryAnimation() {
		if (historyAnimatorSet != null) {
			historyAnimatorSet.end();
			historyAnimatorSet = null;
		}
		if (historyAnimators != null) {
			historyAnimators.clear();
		}
	}

	/**
	 * The list is made visible before its alpha animation so the fade from 0 shows; it rises from
	 * 100 pixels below.
	 */
	final void showHistoryList() {
		historyList.setVisibility(View.VISIBLE);
		cancelHistoryAnimation();
		historyAnimatorSet = new AnimatorSet();
		historyAnimators = new ArrayList<Animator>();
		ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(historyList,
				"alpha", 0.0f, 1.0f);
		ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(historyList,
				"translationY", 100f, 0f);
		historyAnimators.add(fadeInAnimator);
		historyAnimators.add(moveUpAnimator);
		historyAnimatorSet.playTogether(historyAnimators);
		historyAnimatorSet.start();
		historyAnimatorSet.setDuration(300);
		historyAnimatorSet.start();
	}

	/**
	 * With an order, the new passenger goes to the server and the panel is not hidden here.
	 * Without one, the values and the null order go to the callback and the panel hides.
	 */
	public void submit() {
		if (isActivityFinishing())
			return;
		if (validateInput()) {
			if (order != null) {
				MobclickAgent.onEvent(context, "trip_send_Name");
				updatePassengerOrder(order.serviceOrderId + "");
			} else {
				if (callBack != null) {
					callBack.onSubmit(passengerName, passengerPhone,
							smsSelected, order);
				}
				hide();
			}
		}
	}

	/**
	 * The SMS row and its icon share one toggle, and the icon drawable follows the new value. The
	 * phone-book row opens the picker with request code 3222, through the fragment when one is set
	 * so the result reaches the fragment.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.ll_passenger_sms:
		case R.id.v_passenger_sms_icon:
			smsSelected = smsSelected == 0 ? 1 : 0;
			if (smsSelected == 1) {
				smsIconView.setBackgroundResource(R.drawable.duigou_white);
			} else {
				smsIconView.setBackgroundResource(R.drawable.duigou_white_2);
			}
			break;
		case R.id.rl_phone_book:
			if (fragment != null) {
				Intent intent = new Intent();
				intent.setClass(fragment.getActivity(),
						ChangePassengerActivitySecond.class);
				fragment.startActivityForResult(intent, 3222);
			} else if (context instanceof Activity) {
				Intent intent = new Intent();
				intent.setClass((Activity) context,
						ChangePassengerActivitySecond.class);
				((Activity) context).startActivityForResult(intent, 3222);
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Copies both fields into passengerName and passengerPhone, which updatePassengerOrder and the
	 * callback read later. The name is checked first, so at most one toast shows.
	 */
	private boolean validateInput() {
		passengerName = nameEditText.getText().toString();
		passengerPhone = phoneEditText.getText().toString();
		if (TextUtils.isEmpty(passengerName)) {
			ToastUtils.show(R.string.passenger_tip2);
			return false;
		} else if (!CommonUtils.isPhoneNumber(passengerPhone)) {
			ToastUtils.show(R.string.passenger_tip3);
			return false;
		}
		return true;
	}

	/**
	 * A "put" request with user_name, passenger_phone, and order_id; the id is the order's
	 * serviceOrderId turned into a string.
	 */
	private void updatePassengerOrder(String orderId) {

		HttpRequestTask task = new HttpRequestTask(context,
				new UpdatePassengerCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_name", passengerName);
		params.put("passenger_phone", passengerPhone);
		params.put("order_id", orderId);
		task.setRequest(ApiConstants.UPDATE_ORDER_PASSENGER, params);
		String[] methods = {"put"};
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}
	}

	/**
	 * A "get" with no parameters; HistoryPassengersCallback fills the list it was given.
	 */
	void getHistoryPassengers() {
		ArrayList<PassengerEntity> entities = historyPassengers;
		HttpRequestTask task = new HttpRequestTask(context,
				new HistoryPassengersCallback(this, entities));
		task.setRequest(ApiConstants.HISTORY_PASSENGERS, (Map<String, String>) null);
		String[] methods = {"get"};
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}
	}


	/**
	 * Positions are offset by 2 to account for the headers: for example, tapping position 3 picks
	 * historyPassengers entry 1. The chosen name and number are written to the fields and
	 * submitted right away.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// -2 为了header占用了索引1的
		if (historyPassengers.size() > position - 2) {
			PassengerEntity h = historyPassengers.get(position - 2);
			if (h != null) {
				nameEditText.setText(h.name);
				phoneEditText.setText(h.number);
				submit();
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	/**
	 * The host must forward its onActivityResult here. Only request 3222 with result code 17 and
	 * non-null data is taken. The picked contact fills the fields without submitting, and true
	 * means the result was used.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode,
										Intent data) {
		if (isActivityFinishing())
			return false;
		if (requestCode == 3222 && resultCode == 17 && data != null) {
			PassengerEntity entity = (PassengerEntity) data
					.getSerializableExtra("passenger");
			nameEditText.setText(entity.name);
			phoneEditText.setText(entity.number);
			return true;
		}
		return false;
	}

	/**
	 * onShown runs just before the show animation and onHidden just before the hide animation.
	 * onSubmit runs only when no order is being edited.
	 */
	public static interface OnChangePassengerCallBack {
		public void onShown();

		public void onSubmit(String passengerName, String passengerPhone,
							 int smsSelected, BOrderEntity order);

		public void onHidden();

		public void onCancel();
	}

	public OnChangePassengerCallBack getOnChangePassengerCallBack() {
		return callBack;
	}

	public void setOnChangePassengerCallBack(OnChangePassengerCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * The adapter, if set, is told the data changed after the list reference is swapped.
	 */
	private void reset() {
		historyPassengers = new ArrayList<PassengerEntity>();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		passengerName = null;
		passengerPhone = null;
		smsSelected = 1;
		order = null;
	}

	/**
	 * Returns false when the context is not an Activity, so the guards that call this let the
	 * action through.
	 */
	final boolean isActivityFinishing() {
		if (context instanceof Activity) {
			return ((Activity) context).isFinishing();
		}
		return false;
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}

}
