/*
 * Edits the name and phone of the contact for an order, prefilled from the "name" and "tel"
 * extras. A frequent-contact list can be loaded through CommService into a YcListView, and a
 * contact can be picked from ContactInfoListActivity. A two-state toggle switches smsCode between
 * "passenger" and "user". The toggle state is loaded once from the OrderComfirmInfoEntry singleton
 * and written back to it on completion. Tapping the next button checks both fields and the phone
 * format, then returns name, tel and sms with RESULT_OK.
 */
package com.zentafen.android.ui.selectcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.model.OftenContactModel;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.net.service.CommService.CommCallback;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.view.YcListView;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ContactInfoActivity extends BaseActivity implements OnClickListener, CommCallback{
	
	private static final String TAG = ContactInfoActivity.class.getSimpleName();
	/**
	 * Request code matched in onActivityResult to recognise the result from
	 * ContactInfoListActivity.
	 */
	private static final int request = 111111;
	private EditText etName;
	private EditText etPhone;
	private Button slipButton;
	private String name;
	private String phone;
	private List<OftenContactModel> oftenContact;
	private YcListView listviewOftenContact;
	private Button btnConcactList;
	private LinearLayout linLayoutOftenContact;
	/**
	 * Index of the frequent contact tapped last, or -1 if none; getContactInfo puts the tick on
	 * it.
	 */
	private int tempPosition = -1;
	/**
	 * true exactly when smsCode is "passenger", with the left toggle image shown.
	 */
	private boolean isHave =true;
	private String smsCode;
	/**
	 * Only the first list build may mark a row because it matches the prefilled fields; after that
	 * only tempPosition gets marked.
	 */
	private boolean isfirst = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.contact_info_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
		Intent it = getIntent();
		name = it.getStringExtra("name");
		phone = it.getStringExtra("tel");
		init();
	}
	@Override
	protected void onResume() {
		// smsCode is null only before the first resume, so the singleton value is read once. Later
		// resumes keep the user's toggle. A null or empty stored value becomes "passenger", and
		// any value other than "passenger" is set to "user".
		if (smsCode == null) {
		String tempSmsCode = OrderComfirmInfoEntry.getinstance().getSms();
		if(tempSmsCode != null && !tempSmsCode.equals("")){
			smsCode = tempSmsCode;
		}else{
			smsCode = "passenger";
		}
		if ("passenger".equals(smsCode)) {
			isHave = true;
			slipButton.setBackgroundResource(R.drawable.split_left_1);
		}else{
			isHave = false;
			smsCode = "user";
			slipButton.setBackgroundResource(R.drawable.split_right_1);
		}
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// handlerResult handles the result of the contact picker.
		case request:
			handlerResult(resultCode, data);
			break;

		default:
			break;
		}
	}
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mTvTitle.setText("联系信息");
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText(" 完成 ");
		mBtnNext.setOnClickListener(this);
	}

	private void init() {
		slipButton = (Button)findViewById(R.id.splitbutton);
		slipButton.setOnClickListener(this);
		etName = (EditText)findViewById(R.id.et_name);
		etPhone = (EditText)findViewById(R.id.et_tel);
		btnConcactList = (Button)findViewById(R.id.btn_contact_list);
		btnConcactList.setOnClickListener(this);
		etName.setText(name);
		etPhone.setText(phone);
		linLayoutOftenContact = (LinearLayout)findViewById(R.id.linear_often_contact);
		CommService comservice = new CommService(this, this);
		// The response arrives in onCommSuccess, where the list view is bound and filled.
		comservice.setRequestParams("http://open.ridehail.example/user/contact",null);
		comservice.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_contact_list:
			Intent intent = new Intent(ContactInfoActivity.this, ContactInfoListActivity.class);
			startActivityForResult(intent,request);
			overridePendingTransition(R.anim.push_up_in,R.anim.push_down_out);
			return;
		case R.id.splitbutton:
			// Flips the toggle, keeping isHave, smsCode and the button image in step.
			if (isHave) {
				isHave = false;
				smsCode = "user";
				slipButton.setBackgroundResource(R.drawable.split_right_1);
			}else{
				isHave = true;
				smsCode = "passenger";
				slipButton.setBackgroundResource(R.drawable.split_left_1);
			}
			break;
		case R.id.nav_back: // 最上面导航条
			// Hides the keyboard for both fields before closing without a result.
			InputMethodManager imm1 = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm1.isActive()) {
				imm1.hideSoftInputFromWindow(etName.getApplicationWindowToken(), 0);
			}
			InputMethodManager imm2 = (InputMethodManager) etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm2.isActive()) {
				imm2.hideSoftInputFromWindow(etPhone.getApplicationWindowToken(), 0);
			}
			finish();
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		case R.id.nav_next: // 最上面导航条
			Intent it = new Intent();
			String name = etName.getText().toString().trim();
			String tel = etPhone.getText().toString().trim();
			// Matches an optional leading 0, then 1, a digit from 3 to 9 and nine more digits. For
			// example, "13812345678" passes and "12812345678" fails. The anchors make find() test
			// the whole string.
			String regExp = "^0?(1[3-9][0-9])[0-9]{8}$";
			// The checks use trimmed text, but the extras below take the field text untrimmed.
			if ("".equals(name)) {	
				this.showDialog("姓名不能为空");
				break;
			}
			if ("".equals(tel)) {
				this.showDialog("电话不能为空");
				break;
			}
			
			Pattern p = Pattern.compile(regExp);
			Matcher m = p.matcher(tel);
			
			InputMethodManager imm3 = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm3.isActive()) {
				imm3.hideSoftInputFromWindow(etName.getApplicationWindowToken(), 0);
			}
			InputMethodManager imm4 = (InputMethodManager) etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm4.isActive()) {
				imm4.hideSoftInputFromWindow(etPhone.getApplicationWindowToken(), 0);
			}
			if (m.find()) {
				it.putExtra("name", etName.getText().toString());
				it.putExtra("tel", etPhone.getText().toString());
				it.putExtra("sms", smsCode);
				// Storing the choice makes the next opening of this screen start from the same
				// toggle state.
				OrderComfirmInfoEntry.getinstance().setSms(smsCode);
				setResult(RESULT_OK, it);
				finish();
				overridePendingTransition(0, R.anim.push_up_out);
			}else{
				this.showDialog("请输入正确的手机号码");
			}
			
			break;
		default:
			// List rows are built with "id" set to their index, and a row click is found by
			// matching the clicked view's id against each index. The list is rebuilt so the tick
			// moves to the tapped row.
			for (int i = 0; i < oftenContact.size(); i++) {
				if (v.getId()==i) {
					tempPosition = i;
					listviewOftenContact.setData(getContactInfo(oftenContact,isfirst), false);
					etName.setText(oftenContact.get(i).getName());
					etPhone.setText(oftenContact.get(i).getCellphone());
					break;
				}
			}
			break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCommSuccess(JSONObject obj) {
		oftenContact = OftenContactModel.parserObject(obj);
		// The list view is bound only here, so row clicks can occur only after a successful
		// response.
		listviewOftenContact = (YcListView)findViewById(R.id.listview_recharge);
		listviewOftenContact.setClickListener(this);
		if (oftenContact !=null && !oftenContact.isEmpty()) {
			linLayoutOftenContact.setVisibility(View.VISIBLE);
			listviewOftenContact.setData(getContactInfo(oftenContact,isfirst), false);
			// Cleared only when the list is non-empty, so the prefilled-match marking applies to
			// the first real build.
			isfirst = false;
		}
	}
	@Override
	public void onCommFail(String message) {
	}
	/**
	 * Builds one map per contact with "key" for the name and "value" for the phone. The "icon"
	 * tick is set when the index equals tempPosition, or, when flag is set, when the trimmed
	 * fields equal that contact's name and phone. Other rows get an empty "remark". For example,
	 * with tempPosition 2 and flag false, only row 2 gets the tick.
	 */
	private List<Map<String, Object>> getContactInfo(List<OftenContactModel> oftenContact,boolean flag) {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		int len = oftenContact.size();
		for (int i = 0; i < len; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			String name = oftenContact.get(i).getName();
			String tel = oftenContact.get(i).getCellphone();
			item.put("key", name);
			item.put("value",tel);
			if (tempPosition==i) {
				item.put("icon", R.drawable.ic_yes);
			}else if(flag){
				if (etName.getText().toString().trim().equals(name)&&etPhone.getText().toString().trim().equals(tel)) {
					item.put("icon", R.drawable.ic_yes);
				}else {
					item.put("remark", "");
				}
			}else{
				item.put("remark", "");
			}
			item.put("id", i);
			item.put("textSize", true);
			item.put("color", true);
			data.add(item);
		}
		return data;
	}
	/**
	 * A result code of 1 closes this screen as well. RESULT_OK reads "name" and "phone" and strips
	 * spaces and "+86", so "+86 138 1234 5678" becomes "13812345678".
	 */
	private void handlerResult(int resultCode, Intent data) {
		switch (resultCode) {
		case 1:
			finish();
			break;
		case RESULT_OK:
			String name = data.getStringExtra("name");
			String phone = data.getStringExtra("phone").replace(" ", "").replace("+86", "");
			etName.setText(name);
			etPhone.setText(phone);
			Logger.d(TAG, etName.getText().toString() + "," +etPhone.getText().toString());
			break;
		default:
			break;
		}
	}
}
