/*
 * Lets the user edit a company name and a job title and returns both to the caller. createIntent
 * packs the current values as "company" and "jobTitle" extras, initData prefills the two fields
 * from them, and confirming writes the edited values back into the same launch intent, which is
 * returned with RESULT_OK.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.utils.CommonUtils;

/**
 * 用户中心-职业编辑
 */
public class ProfessionEditActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText companyEdit;
	private EditText jobTitleEdit;

	private static final String TAG = ProfessionEditActivity.class
			.getSimpleName();

	public static final Intent createIntent(Context context, String company,
			String title) {
		Intent intent = new Intent(context, ProfessionEditActivity.class);
		intent.putExtra("company", company);
		intent.putExtra("jobTitle", title);

		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profession_edit);
		context = this;

		initTitleBar();
		initViews();
		initData();
	}

	/** 界面导航条 */
	public void initTitleBar() {
		titleText.setText("职业");
		backImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);

		rightText.setText("确定");
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(this);
		rightText.setTextColor(getResources().getColorStateList(R.color.red));
	}

	@Override
	protected void initViews() {
		companyEdit = (EditText) findViewById(R.id.et_myinfo_company);
		jobTitleEdit = (EditText) findViewById(R.id.et_myinfo_jobTitle);
	}

	@Override
	protected void initData() {
		// 获取intent的内容
		Intent intent = getIntent();
		companyEdit.setText(intent.getStringExtra("company"));
		jobTitleEdit.setText(intent.getStringExtra("jobTitle"));
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		// This case has no break, so tapping the back image runs the same save-and-return code as
		// the confirm button.
		case R.id.image_left: {
		}

		case R.id.button_right: {// 返回并回传填写的公司和职位

			String company = companyEdit.getText().toString();
			String title = jobTitleEdit.getText().toString();

			// The launching intent is reused as the result, so it keeps the original extras plus
			// the two edited values.
			Intent intent = getIntent();

			intent.putExtra("company", company);
			intent.putExtra("jobTitle", title);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		// The soft keyboard is hidden before super.onPause, while this activity still holds focus.
		CommonUtils.hideKeyboard(this);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
