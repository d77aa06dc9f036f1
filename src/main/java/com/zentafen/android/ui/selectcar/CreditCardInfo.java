/*
 * onCreate reads bankCode and order_id and fills the CreditListView with four rows whose ids are
 * the ROW constants, so clicks and text lookups find rows by those ids. The validity row opens a
 * date picker that writes month/year. submit reads the four texts, checks them in order and shows
 * the first problem in a dialog; if all pass, it sends them with the order id through
 * CommonService. A code 200 answer opens CreditCardVerified with the bank code and the card
 * number's first four digits and closes this form.
 */
package com.zentafen.android.ui.selectcar;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.view.CreditListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Credit card details for the bank picked in CreditCardVerify ("bankCode", "comming", "order_id"
 * extras): card number, holder's name, validity and CVV2. They go to the server for verification;
 * a verified card leads to CreditCardVerified.
 */
public class CreditCardInfo extends BaseActivity implements View.OnClickListener, CommonService.CommonCallback {

	/**
	 * Each value is both the row's id in the list data and the view id that onClick switches on
	 * and text looks up.
	 */
	private static final int ROW_CARD_NO = 1001;
	private static final int ROW_NAME = 1002;
	private static final int ROW_VALIDITY = 1003;
	private static final int ROW_CVV2 = 1004;

	private String bankCode;
	private long orderId;
	private CreditListView listView;
	/**
	 * Kept from submit because onCommonSuccess needs the card number's first four digits after the
	 * answer.
	 */
	private String cardNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.credit_card_info);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
		bankCode = getIntent().getStringExtra("bankCode");
		// A missing order_id gives 0, which is still sent with the request.
		orderId = getIntent().getLongExtra("order_id", 0);

		listView = (CreditListView) findViewById(R.id.credit_list);
		listView.setClickListener(this);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row(ROW_CARD_NO, "卡号", "input", "请输入信用卡卡号"));
		rows.add(row(ROW_NAME, "姓名", "name_input", "持卡人姓名"));
		rows.add(row(ROW_VALIDITY, "有效期", "validity", "月/年"));
		Map<String, Object> cvv2 = row(ROW_CVV2, "CVV2", "input", "卡背面末三位");
		// Only the CVV2 row gets the have_background flag.
		cvv2.put("have_background", true);
		rows.add(cvv2);
		listView.setData(rows);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	/**
	 * The key is stored with the hint as its value, so rows differ by which key they carry, e.g.
	 * "validity" for the date row.
	 */
	private Map<String, Object> row(int id, String name, String key, String hint) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("display_name", name);
		row.put(key, hint);
		return row;
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("信用卡信息");
	}

	private String text(int rowId, int viewId) {
		// Finds the row by its ROW id inside the list, then the text view inside that row, and
		// trims it; e.g. " 1234 " becomes "1234".
		return ((TextView) listView.findViewById(rowId).findViewById(viewId)).getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		case ROW_VALIDITY:
			// v is the clicked row, so the validity view found in it is the field the chosen date
			// is written to.
			final TextView validity = (TextView) v.findViewById(R.id.validity);
			Calendar now = Calendar.getInstance();
			new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					// DatePicker months count from 0, so month + 1, and the year keeps its last
					// two digits: month index 11 and a year ending in 05 give "12/05".
					validity.setText(String.format("%02d/%02d", month + 1, year % 100));
				}
			}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1).show();
			break;
		case R.id.btn_submit:
			submit();
			break;
		default:
			break;
		}
	}

	private void submit() {
		cardNo = text(ROW_CARD_NO, R.id.input);
		String name = text(ROW_NAME, R.id.name_input);
		String validity = text(ROW_VALIDITY, R.id.validity);
		String cvv2 = text(ROW_CVV2, R.id.input);
		// Checks stop at the first failure: a card number of at least 13 characters, then a name,
		// then a chosen validity, then a CVV2 of exactly 3 characters. Lengths count characters
		// after trimming, so a 12-digit number fails the first check.
		if (cardNo.length() < 13) {
			showDialog("请输入正确的信用卡卡号");
		} else if ("".equals(name)) {
			showDialog("请输入持卡人姓名");
		} else if ("".equals(validity)) {
			showDialog("请选择有效期");
		} else if (cvv2.length() != 3) {
			showDialog("请输入卡背面的三位安全验证码");
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("bank_code", bankCode);
			params.put("card_no", cardNo);
			params.put("name", name);
			params.put("validity", validity);
			params.put("cvv2", cvv2);
			// orderId goes into the map as a Long, not a string.
			params.put("order_id", orderId);
			CommonService service = new CommonService(this, this);
			service.setRequestMethod();
			service.setRequestParams("http://open.api.example/user/card", params);
			service.start();
		}
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		// Success needs the server's own code of 200; any other code shows its msg or the fixed
		// failure text.
		if (obj.optInt("code") == 200) {
			Bundle bundle = new Bundle();
			bundle.putString("bankCode", bankCode);
			// cardNo has at least 13 characters here, since submit sends only then, so
			// substring(0, 4) has room.
			bundle.putString("bank_no", cardNo.substring(0, 4));
			startActivity(CreditCardVerified.class, bundle);
			// finish closes this form, so going back from CreditCardVerified does not return to
			// it.
			finish();
		} else {
			showDialog(obj.optString("msg", "信用卡验证失败"));
		}
	}

	@Override
	public void onCommonFail(String message) {
		showDialog(message);
	}
}
