/*
 * Collects a feedback text of up to 500 characters and posts it to the feedback API. In onCreate,
 * initViews must find the views first, because addTextWatcher attaches the counter to the editor
 * and initData styles the online-service link, and both use those views. The watcher keeps the
 * "n/500" counter in step with the text and turns it red, with a toast, once the limit is passed.
 * Submitting checks the network, emptiness and length, then disables the editor, shows a loading
 * dialog and runs an HttpRequestTask2 whose result goes to FeedbackResponseCallback.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈意见页
 */
public class UserFeedBackActivity extends BaseActivity implements View.OnClickListener {

	EditText feedbackEdit;
	TextView countText;
	/**
	 * The limit is checked by the text watcher and again at submit time; the "0/500" counter text
	 * set in initViews must match it.
	 */
	private final int maxLength = 500;
	private String userId;  //用户资料
	private String phoneModel;
	private int versionCode;
	private String sdkVersion;
	private TextView onlineServiceText;
	private final String onlineServiceHint = "如需回复请 使用在线客服";
	private ForegroundColorSpan linkColorSpan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_feedbacklayout);
		initViews();
		addTextWatcher();
		initData();
	}

	@Override
	protected void initData() {
		userId = BusinessMyEntity.getUserInfo().user_id;
		phoneModel = android.os.Build.MODEL;
		sdkVersion = android.os.Build.VERSION.SDK;
		PackageManager packageManager = getPackageManager();
		try {
			// If the package lookup fails, versionCode keeps its default of 0.
			versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		linkColorSpan = new ForegroundColorSpan(Color.parseColor("#1e82e6"));
		SpannableString onlineServiceSp = new SpannableString(onlineServiceHint);
		// 末尾“使用在线客服”六个字可点击并高亮
		onlineServiceSp.setSpan(new OnlineServiceClickSpan(this), onlineServiceHint.length() - 6,
				onlineServiceSp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The hint has 12 characters, so both spans cover indexes 6 to 12; the offsets stay right
		// only while the linked wording at the end is six characters long.
		onlineServiceSp.setSpan(linkColorSpan, onlineServiceHint.length() - 6, onlineServiceHint.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// A fully transparent highlight stops the tapped link from showing a coloured background.
		onlineServiceText.setHighlightColor(0x00000000);
		onlineServiceText.setText(onlineServiceSp);
		// LinkMovementMethod routes taps on the TextView to the click span; without it the span
		// would not react.
		onlineServiceText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void initViews() {
		titleText.setText("用户反馈");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("提交");
		rightButton.setTextColor(Color.parseColor("#888888"));
		feedbackEdit = (EditText) findViewById(R.id.et_feedback_content);
		countText = (TextView) findViewById(R.id.tv_number_count);
		countText.setText("0/500");
		onlineServiceText = (TextView) findViewById(R.id.tv_userfeedback_onlineservice);
	}

	protected void addTextWatcher() {
		feedbackEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter is updated here only up to the limit; past it afterTextChanged
				// writes it instead, for example "501/500" in red.
				if (s.toString().length() <= maxLength) {
					countText.setText(s.toString().length() + "/" + String.valueOf(maxLength));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The toast repeats on every edit while the text stays over 500 characters, and
				// going back to 500 or fewer restores black.
				if (s.toString().length() > maxLength) {
					countText.setText(s.toString().length() + "/" + String.valueOf(maxLength));
					countText.setTextColor(Color.RED);
					Toast.makeText(UserFeedBackActivity.this, "输入内容超过" + maxLength + "字了!!", Toast.LENGTH_SHORT).show();
				} else {
					countText.setTextColor(Color.BLACK);
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.image_left:
			hideKeyboard();
			finish();
			break;

		case R.id.button_right:
			submitFeedback();
			break;

		default:
			break;
		}
	}

	/**
	 * 提交意见反馈
	 */
	private void submitFeedback() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(UserFeedBackActivity.this, getString(R.string.net_error), Toast.LENGTH_LONG).show();
			return;
		}
		// Emptiness is judged on the trimmed text, so spaces alone count as empty, while the
		// length check and the posted value use the untrimmed text.
		if (feedbackEdit.getText().toString().trim() == null || TextUtils.isEmpty(feedbackEdit.getText().toString().trim())) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
		} else if (feedbackEdit.getText().toString().length() > maxLength) {
			Toast.makeText(this, "输入内容超过" + maxLength + "字了!!", Toast.LENGTH_SHORT).show();
		} else {
			// Disabling the editor keeps the text from changing while the request is in flight.
			feedbackEdit.setEnabled(false);
			LoadingDialogUtil.show(this,"");
			Map<String,String> params = new HashMap<String, String>();
			params.put("feedback_content", feedbackEdit.getText().toString());
			HttpRequestTask2 requestTask = new HttpRequestTask2(new FeedbackResponseCallback(this));
			requestTask.setRequest(ApiUrls.FEEDBACK_URL, params);
			String[] methods = {"post"};
			// When the task is an AsyncTask it is started through the NetworkBench instrumentation
			// helper; otherwise it is executed directly.
			if (!(requestTask instanceof AsyncTask)) {
				requestTask.execute(methods);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) requestTask, methods);
			}
		}
	}

	/**
	 * 隐藏输入法键盘
	 */
	public void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Called from the back image handler right before finish().
		imm.hideSoftInputFromWindow(feedbackEdit.getWindowToken(), 0);
	}

}
