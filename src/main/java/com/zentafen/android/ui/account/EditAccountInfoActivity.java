/*
 * Lets the user change their name and phone number and submit them. onCreate sets the custom title
 * layout and finds the two fields. The title's next button calls editAccount, which checks both
 * fields and then sends them as "name" and "phone" in a request to the user endpoint. Results come
 * back through the CommonCallback methods: a failure shows its message, a null success shows a
 * failure notice, and any other success is only logged.
 */
package com.zentafen.android.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 编辑用户名和手机号码
 */
public class EditAccountInfoActivity extends BaseActivity implements View.OnClickListener, CommonService.CommonCallback {
	private static final String TAG = EditAccountInfoActivity.class.getSimpleName();
	private EditText mEtUserName;
	private EditText mEtPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.account_edit_info);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		initTitle();

		mEtUserName = (EditText) findViewById(R.id.username);
		mEtPhone = (EditText) findViewById(R.id.phone);
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setText(" 取消 ");
		mBtnBack.setOnClickListener(this);

		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 完成 ");
		mBtnNext.setOnClickListener(this);

		mTvTitle.setText("修改帐户资料");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			this.finish();
			break;
		case R.id.nav_next:
			editAccount();
			break;
		default:
			break;
		}
	}

	/**
	 * 发起编辑请求，保存用户信息
	 */
	private void editAccount() {
		String userName = mEtUserName.getText().toString();
		String phone = mEtPhone.getText().toString();

		// Only text that is exactly empty is rejected, so a lone space passes. The name is checked
		// first, so when both fields are empty only the name message appears.
		if ("".equals(userName)) {
			displayMsg("姓名不能为空");
		} else if ("".equals(phone)) {
			displayMsg("电话号码不能为空");
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("name", userName);
			params.put("phone", phone);

			CommonService service = new CommonService(this, this);
			String url = "https://api.service.example/user";
			service.setRequestMethod();
			service.setRequestParams(url, params);
			service.setShowMessage(R.string.hello);
			service.start();
		}
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		// The screen stays open after the request in every case, and a non-null response changes
		// nothing on screen.
		if (obj == null) {
			displayMsg("请求失败");
		} else {
			Logger.d(TAG, obj);

		}
	}

	@Override
	public void onCommonFail(String message) {
		displayMsg(message);
	}
}
