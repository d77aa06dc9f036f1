/*
 * Collects a foreign credit card's number, CVV and expiry date, and posts them to bind the card.
 * On start, initData reads the order id and source from the launching intent. initView then wires
 * the views, and loadBankConfig shows or hides each input row according to the first abroad bank
 * config. Tapping the right button runs validateInputs, which checks only the visible rows and
 * then calls submitBinding. The binding request, the status poll (CreditStatusPollTask) and the
 * handler share the task fields and pollCount, and cancelTasks tears them all down.
 * CardNumberFormatter regroups the card number into blocks of four digits as the user types.
 */
package com.zentafen.android.my.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.model.BankConfig;
import com.zentafen.android.model.BankField;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.CreditHelpDialog;
import com.zentafen.android.view.wheelview.dialog.ExpireDatePickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 海外信用卡
 * 
 */
public class AbroadCreditValidaActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = AbroadCreditValidaActivity.class.getSimpleName();
	EditText cardNoEdit;
	String expireDate;
	TextView expireDateView;
	private EditText cvvEdit;
	// the CVV's digit count: 3 unless the bank's form sets its own
	private int cvvLength = 3;
	private ViewGroup cardNoLayout, expireLayout, cvvLayout;

	private ExpireDatePickerDialog datePicker;
	Intent intent;

	private CreditHelpDialog ccvHelpDialog;
	private CreditHelpDialog expireHelpDialog;

	/**
	 * Stays empty unless the intent carries an order under "data"; only when it is non-empty does
	 * submitBinding send it as order_id.
	 */
	String orderId = "";

	String source = "none";

	Timer timer = null;
	CreditStatusPollTask pollTask = null;

	/**
	 * Counts poll runs. cancelTasks and onResume reset it to 0, so each binding gets a fresh limit
	 * of three runs.
	 */
	private int pollCount = 0;

	private String bankCode = "";
	/**
	 * Field groups of the chosen bank; only the first group is read, to decide which input rows
	 * appear.
	 */
	private List<List<BankField>> bankFields = null;

	HttpRequestTask2 bindTask = null;

	int spareCount = 0;

	Handler handler = new CreditValidaHandler(this);

	private HttpRequestTask2 orderTask = null;
	HttpRequestTask2 statusTask = null;

	/**
	 * 填写封装的信用卡界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.abroad_credit_validation);

		initData();
		initView();
	}

	@Override
	protected void initData() {
		intent = getIntent();

		// A missing "data" extra leaves orderId empty; otherwise serviceOrderId is turned into
		// text by string concatenation.
		BOrderEntity order = (BOrderEntity) intent.getSerializableExtra("data");

		if (order != null) {
			orderId = order.serviceOrderId + "";
		}

		if (intent.hasExtra("_source")) {
			source = intent.getStringExtra("_source");
		}

	}

	@Override
	protected void initView() {
		titleView.setText("国外信用卡信息");

		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);

		rightButton.setText("验证");
		rightButton.setTextColor(0xffec4949);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);

		// 初始化控件
		cardNoEdit = (EditText) findViewById(R.id.et_my_abroad_credit_no_validation_num);
		expireDateView = (TextView) findViewById(R.id.tv_my_abroad_credit_no_validation_time);
		cvvEdit = (EditText) findViewById(R.id.et_my_abroad_credit_no_validation_cvv);

		cardNoLayout = (ViewGroup) findViewById(R.id.ll_abroad_credit_bank_num);
		expireLayout = (ViewGroup) findViewById(R.id.ll_abroad_credit_time);
		cvvLayout = (ViewGroup) findViewById(R.id.ll_abroad_credit_cvv);
		expireDateView.setOnClickListener(this);

		cardNoEdit.setOnClickListener(this);

		findViewById(R.id.iv_ask_ccv2).setOnClickListener(this);
		findViewById(R.id.iv_ask_valid_date).setOnClickListener(this);

		cardNoEdit.addTextChangedListener(new CardNumberFormatter());

		// 获取银行类别
		loadBankConfig();
	}

	private void loadBankConfig() {
		List<BankConfig> bankList = ConfigData.getAbroadBankConfigs();
		// With no config list the rows keep their current visibility and cvvLength stays 3.
		if (bankList == null) {
			return;
		}
		// Only the first bank in the list is used, and its code is sent as bank_code with every
		// binding request.
		bankCode = bankList.get(0).getBankCode();
		bankFields = bankList.get(0).getFieldGroups();
		// 展示银行信息的设置
		List<BankField> info = bankFields.get(0);
		for (int i = 0; i < info.size(); i++) {
			BankField detail = info.get(i);
			if (detail.getKey().equals("card_no")) {
				if (detail.getVisible() == 1) {
					cardNoLayout.setVisibility(View.VISIBLE);
					// The limit also counts the spaces that CardNumberFormatter inserts. A
					// configured length of 16 allows 23 characters, of which "1234 5678 9012 3456"
					// uses 19.
					cardNoEdit
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									detail.getLength() + 7) });
				} else {
					cardNoLayout.setVisibility(View.GONE);
				}
			}
			if (detail.getKey().equals("pin")) {
				if (detail.getVisible() == 1) {
					cvvLayout.setVisibility(View.VISIBLE);
					// cvvLength also drives the exact-length check in validateInputs, so a bank
					// with a length of 4 needs exactly 4 characters.
					cvvLength = detail.getLength();
					cvvEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							detail.getLength()) });
				} else {
					cvvLayout.setVisibility(View.GONE);
				}
			}
			if (detail.getKey().equals("expire_date")) {
				if (detail.getVisible() == 1) {
					expireLayout.setVisibility(View.VISIBLE);
				} else {
					expireLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	// 进入日期选择窗口
	private void showDatePicker() {
		datePicker = new ExpireDatePickerDialog(this,
				new ExpireDateCallback(this));
		datePicker.show();
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.tv_my_abroad_credit_no_validation_time:
			showDatePicker();
			break;
		case R.id.iv_ask_valid_date:
			if (expireHelpDialog == null) {
				expireHelpDialog = new CreditHelpDialog(this, false);
			}
			hideKeyboard(cardNoEdit, this);
			expireHelpDialog.showDialog();
			break;
		case R.id.iv_ask_ccv2:
			if (ccvHelpDialog == null) {
				ccvHelpDialog = new CreditHelpDialog(this, true);
			}
			hideKeyboard(cardNoEdit, this);
			ccvHelpDialog.showDialog();
			break;
		case R.id.button_right:
			validateInputs(cardNoEdit.getText().toString());
			break;
		case R.id.image_left:
			finish();
			break;
		default:
			break;
		}
	}

	private void validateInputs(String cardNoString) {
		// Checks run in order and stop at the first failure: card digits 13–19 with spaces
		// removed, CVV exactly 3 characters, expiry text containing "/", then network. Only after
		// all of them pass is a request sent. A row the bank config hides is not checked.
		if (cardNoLayout.getVisibility() == View.VISIBLE && cardNoEdit.getText().toString().trim().equals("")) {
			showToast("请输入信用卡卡号");
		} else {
			// Spaces are stripped before the digits are counted, so "4111 1111 1111 1111" counts
			// as 16 and passes the 13–19 range.
			char[] temp = cardNoEdit.getText().toString().trim().toCharArray();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < temp.length; i++) {
				if (temp[i] != ' ') {
					sb.append(temp[i]);
				}
			}
			if (cardNoLayout.getVisibility() == View.VISIBLE && (sb.toString().trim().length() < 13
					|| sb.toString().trim().length() > 19)) {
				showToast("您的信用卡输入有误,请重新输入");
			} else {
				if (cvvLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(cvvEdit.getText().toString().trim())) {
					showToast("请输入CVV2号");
				} else if (cvvLayout.getVisibility() == View.VISIBLE && cvvEdit.getText().toString().trim().length() != cvvLength) {
					showToast("CVV2号输入错误，请重新输入");
				} else if (expireLayout.getVisibility() == View.VISIBLE && !expireDateView.getText().toString().contains("/")) {
					showToast("请输入有效期");
				} else if (!NetworkUtils.isNetworkAvailable(this)) {
					showToast("网络有问题，请检查后重试");
				} else {
					submitBinding();
				}
			}
		}
	}

	/** 绑定信用卡 */
	private void submitBinding() {

		Log.v("LM", "checkMyCredit");
		LoadingDialogUtil.showLoading(this, "绑定中，请稍后...");

		// Any earlier binding request that is still running is cancelled, so only the newest one
		// reaches BindCreditCallback.
		if (bindTask != null && !bindTask.isCancelled()) {
			bindTask.cancel(true);
		}
		bindTask = new HttpRequestTask2(
				new BindCreditCallback(this));

		Map<String, String> params = new HashMap<String, String>();
		params.put("bank_code", bankCode);
		// Parameters mirror the visible rows, so a field the bank hides is never sent; card_no
		// goes out with its spaces removed.
		if (cardNoLayout.getVisibility() == View.VISIBLE) {
			params.put("card_no", cardNoEdit.getText().toString()
					.replaceAll(" ", ""));
		}
		if (expireLayout.getVisibility() == View.VISIBLE) {
			params.put("expire_date", expireDate);
		}
		if (cvvLayout.getVisibility() == View.VISIBLE) {
			params.put("pin", cvvEdit.getText().toString());
		}
		if (!TextUtils.isEmpty(orderId)) {
			params.put("order_id", orderId);
		}

		bindTask.setRequest(ApiUrls.BIND_ABROAD_CREDIT, params);
		NBSAsyncTaskInstrumentation.execute(bindTask, "post");
	}

	/**
	 * Fetches order details with a GET, cancelling any previous order query first so that
	 * OrderQueryCallback sees only the latest one.
	 */
	private void queryOrder(String orderId) {
		if (orderTask != null && !orderTask.isCancelled()) {
			orderTask.cancel(true);
		}
		orderTask = new HttpRequestTask2(
				new OrderQueryCallback(this));

		HashMap<String, String> data = new HashMap<String, String>();
		data.put("order_id", orderId);
		orderTask.setRequest(ApiUrls.ORDER_DETAIL, data);
		NBSAsyncTaskInstrumentation.execute(orderTask, "get");

	}

	@Override
	public void onBackPressed() {
		finish();
		// Cancels the running requests and timer at once on back, and drops any queued message
		// 1001.
		cancelTasks();
		handler.removeMessages(1001);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		cancelTasks();
		handler.removeMessages(1001);

	}

	/**
	 * Shared teardown for back, destroy and the third poll run: it cancels the bind and status
	 * requests and the timer, and resets pollCount.
	 */
	public void cancelTasks() {
		if (bindTask != null && !bindTask.isCancelled()) {
			bindTask.cancel(true);
		}

		if (statusTask != null && !statusTask.isCancelled()) {
			statusTask.cancel(true);
		}

		if (timer != null) {
			timer.cancel();
		}
		pollCount = 0;
	}

	@Override
	public void onResume() {
		super.onResume();
		pollCount = 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Any touch that lands outside both input fields, moves included, hides the keyboard and
		// takes focus off the field.
		if (isTouchOutside(event, cardNoEdit, cvvEdit)) {
			hideKeyboard(cardNoEdit, this);
			clearFocus(this.getCurrentFocus());
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * A touch counts as outside only when it misses every given view. The loop stops at the first
	 * view that contains it, which leaves touchNum below v.length. Edges are exclusive: for a view
	 * at left 0 with width 300, x = 300 is outside.
	 */
	private boolean isTouchOutside(MotionEvent event, View... v) {
		int touchNum = 0;
		int actionIndx = event.getActionIndex();

		for (int i = 0; i < v.length; i++) {
			int location[] = { 0, 0 };
			v[i].getLocationOnScreen(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + v[i].getHeight();
			int right = left + v[i].getWidth();

			if (event.getX(actionIndx) > left && event.getX(actionIndx) < right
					&& event.getY(actionIndx) > top
					&& event.getY(actionIndx) < bottom) {
				break;
			} else {
				touchNum++;
			}
		}
		if (touchNum == v.length) {
			return true;
		} else {
			return false;
		}
	}

	public static void hideKeyboard(EditText editText, Context context) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(
				editText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Moves focus to the focused view's parent by making the parent focusable and requesting
	 * focus, which takes the cursor out of the field. A view without a ViewGroup parent is left as
	 * is.
	 */
	public void clearFocus(View view) {
		if (view == null || !(view.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup viewGroup = (ViewGroup) view.getParent();
		viewGroup.setFocusable(true);
		viewGroup.setFocusableInTouchMode(true);
		viewGroup.requestFocus();

	}

	/*
	 * 以下为轮寻查询定时器
	 */

	class CreditStatusPollTask extends TimerTask {

		@Override
		public void run() {
			pollCount++;

			if (pollCount == 3) {
				LoadingDialogUtil.dismissLoading();
				handler.sendEmptyMessage(1004);
				cancelTasks();
				return;
			}

			// A request still running from the previous run is cancelled before the next one
			// starts.
			if (statusTask != null && !statusTask.isCancelled()) {
				statusTask.cancel(true);
			}
			statusTask = new HttpRequestTask2(
					new CreditStatusCallback(this));
			statusTask.setRequest(ApiUrls.CREDIT_BIND_STATUS, null);
			NBSAsyncTaskInstrumentation.execute(statusTask, "get");
		}
	}

	/**
	 * Keeps the card number grouped as four digits and a space. beforeTextChanged records the old
	 * length and space count, onTextChanged copies the new text into digits and decides whether to
	 * reformat, and afterTextChanged rewrites the field.
	 */
	class CardNumberFormatter implements TextWatcher {

		private char[] chars;

		int lastLength = 0, unusedCount = 0, newLength = 0;
		boolean formatting = false;
		int cursorPos = 0;
		private StringBuffer digits = new StringBuffer();
		int spaceCount = 0;

		@Override
		public void afterTextChanged(Editable digitEdit) {

			// The formatting flag stops the rewrite from recursing. setText below fires the
			// watcher again; the nested onTextChanged sees formatting set and clears it, so the
			// nested afterTextChanged does nothing.
			if (formatting) {

				cursorPos = cardNoEdit.getSelectionEnd();
				// 去除空格
				for (int i = 0; i < digits.length();) {
					if (digits.charAt(i) == ' ') {
						digits.deleteCharAt(i);
					} else {
						i++;
					}
				}
				// add white space
				int counter = 0;
				// Insertion positions 4, 9, 14 and 19 already count the spaces added before them,
				// so the digits end up in blocks of four; for example, "12345" becomes "1234 5".
				for (int i = 0; i < digits.length(); i++) {
					if (i == 4 || i == 9 || i == 14 || i == 19) {
						digits.insert(i, ' ');
						counter++;
					}
				}
				// The cursor shifts right by the number of new spaces. Typing a fifth digit gives
				// counter 1 against spaceCount 0, so a cursor at 5 moves to 6. Deleting from "1234
				// 5" to "1234 " gives counter 0, so the cursor at 5 is clamped to the new length
				// 4.
				if (counter > spaceCount) {
					cursorPos = cursorPos + (counter - spaceCount);
				}
				chars = new char[digits.length()];
				digits.getChars(0, digits.length(), chars, 0);
				String result = digits.toString();
				if (cursorPos > result.length()) {
					cursorPos = result.length();
				} else if (cursorPos < 0) {
					cursorPos = 0;
				}

				cardNoEdit.setText(result);
				Selection.setSelection(cardNoEdit.getText(), cursorPos);
				formatting = false;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			lastLength = s.length();
			if (digits.length() > 0)
				digits.delete(0, digits.length());
			spaceCount = 0;
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) == ' ') {
					spaceCount++;
				}
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			newLength = s.length();
			digits.append(s.toString());

			// A reformat is requested only when the length changed and is above 3, because no
			// space is needed before a fifth character.
			if (newLength != lastLength && newLength > 3 && !formatting) {
				formatting = true;
			} else {
				formatting = false;

			}
		}
	}
}
