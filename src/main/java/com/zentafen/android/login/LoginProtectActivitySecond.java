/*
 * Runs the code-entry step of login protection. onCreate starts a one-second java.util.Timer that
 * counts secondsLeft down from 60 and posts tick and timeout messages to the handler. Submit posts
 * the trimmed code with cellphone and type "login_vcode_verify". The "no code" link first fetches
 * the voice-code count, and later clicks open a voice-call dialog, rate-limited by a 30-second
 * resendCountdown driven by resendTimer. Each request goes through HttpRequestTask2, launched
 * through NBS instrumentation when it is an AsyncTask, with a callback built with this activity.
 */
package com.zentafen.android.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.LoginModelEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginProtectActivitySecond extends BaseActivity implements View.OnClickListener {

	private LoginModelEditText codeInput;
	private TextView codeHint;
	private String phoneNumber;
	Timer smsTimer;
	TextView timeHint;
	View divider;
	TextView noCodeText;
	/**
	 * Decremented once per second on the timer thread; the first run fires at once, so the first
	 * tick already shows 59.
	 */
	int secondsLeft = 60;

	private final int msgTick = 0X002;

	private final int msgTimeout = 0x003;

	private final int msgReady = 0x004;

	private final int msgResend = 0X005;

	private final int msgError = 0X006;
	Handler handler;

	public LoginProtectActivitySecond() {
		handler = new LoginProtectSecondHandler(this);
	}

	/**
	 * Together with resendTimer being null, this opens the voice dialog in onClick without
	 * consulting resendCountdown.
	 */
	boolean voiceCodeSent = false;
	private boolean voiceClicked = false;
	int voiceAttempts = 0;
	int maxVoiceAttempts = 10;
	/**
	 * Starts at 30, so a later click that reaches the countdown check before any ResendTask has
	 * run gets the resend message instead of the dialog.
	 */
	int resendCountdown = 30;

	class ResendTask extends TimerTask {
		@Override
		public void run() {
			// Locks the activity, the same monitor as the synchronized onClick, so the countdown
			// and the timer reset never interleave with a click reading them.
			synchronized (LoginProtectActivitySecond.this) {
				resendCountdown--;
				// With delay 0 and period 1000 the thirtieth run hits 0, about 29 s after
				// scheduling; nulling the timer lets the next click start a new one.
				if (resendCountdown == 0 && resendTimer != null) {
					resendTimer.cancel();
					resendTimer = null;
				}
			}
		}
	}

	Timer resendTimer;

	/** 请求voicestate */
	final void fetchVoiceState() {
		HttpRequestTask2 task = new HttpRequestTask2(new VoiceStateCallback(this));
		HashMap map = new HashMap();
		task.setRequest(ApiUrls.URL_VOICE_STATE, map);
		String[] params = new String[] { "get" };
		// hand the task to the NBS agent when it is an AsyncTask
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}

	class SmsWaitTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the Timer's own thread without locking. When the count reaches 0 the timer
			// is stopped and the timeout message is sent before the final tick.
			secondsLeft--;
			if (secondsLeft == 0) {
				if (smsTimer != null) {
					smsTimer.cancel();
					smsTimer = null;
				}
				handler.sendEmptyMessage(msgTimeout);
			}
			handler.sendEmptyMessage(msgTick);

		}

	}

	public void goToMainPage() {
		ActivityStack stack = ActivityStack.getInstance();
		// With no recorded target class the user goes to MainActivity. Otherwise the launching
		// intent is redirected to that class and given the stored fragment index and extras.
		Class lastActivity = stack.getTargetClass();
		Intent intent = null;
		if (lastActivity == null) {
			intent = new Intent(LoginProtectActivitySecond.this, MainActivity.class);
		} else {
			intent = getIntent();
			if (intent == null) {
				intent = new Intent(LoginProtectActivitySecond.this, lastActivity);
			} else {
				intent.setClass(LoginProtectActivitySecond.this, lastActivity);
			}
			LogUtils.log("menu", "要跳转的class");
			// An index of -1 means none is stored; only 0 or above is forwarded.
			if (stack.getFragmentIndex() > -1) {
				intent.putExtra("_current_frag_key", stack.getFragmentIndex());
			}
			if (stack.getExtras() != null) {
				intent.putExtras(stack.getExtras());
			}
		}
		// CLEAR_TOP removes any activities above the target if it is already in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// The result has to be set before finish() to reach the caller.
		LoginProtectActivitySecond.this.setResult(18);
		LoginProtectActivitySecond.this.finish();
		// The stack is cleared only after the intent has been built from it.
		stack.clear();
	}

	final void showVoiceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("语音验证码");
		builder.setMessage("验证码将通过400电话通知到您，请注意接听。");
		// Back cannot dismiss the dialog, so the user must choose one of its two buttons.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogPositiveListener(this));
		builder.setNegativeButton("取消", new DialogNegativeListener(this));
		builder.create().setCanceledOnTouchOutside(false);
		builder.create().show();
	}

	final void requestVoiceCode() {
		LoadingDialogUtil.show(LoginProtectActivitySecond.this, "正在获取语音校验码");
		HttpRequestTask2 task = new HttpRequestTask2(new VoiceCodeCallback2(this));
		Map map = new HashMap();
		map.put("cellphone", phoneNumber);
		map.put("type", "voice_login");
		task.setRequest(ApiUrls.URL_VOICE_CODE, map);
		String[] params = new String[] { "post" };
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_second);
		codeInput = (LoginModelEditText) findViewById(R.id.edittext_verify_code);
		// Restricts the keyboard to digits.
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeHint = (TextView) findViewById(R.id.verify_code_hint);
		timeHint = (TextView) findViewById(R.id.verify_code_time);
		noCodeText = (TextView) findViewById(R.id.no_verify_code);
		divider = findViewById(R.id.line);
		noCodeText.setOnClickListener(this);
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		titleText.setText("填写验证码");
		backButton.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		submitButton.setText("提交");
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);

		codeHint.setHint("验证码已经发送到" + phoneNumber);

		timeHint.setHint("接收短信大约需要" + secondsLeft + "s");

		timeHint.setVisibility(View.VISIBLE);

		smsTimer = new Timer();
		// Delay 0 means the first decrement happens immediately, then once every 1000 ms.
		smsTimer.schedule(new SmsWaitTask(), 0, 1000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The local copy is needed because SmsWaitTask can null smsTimer on the timer thread
		// between the check and the cancel.
		Timer timer = smsTimer;
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {

	}

	@Override
	public synchronized void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.button_right:
			hideKeyboard();
			verifyCode();
			break;

		case R.id.image_left:
			clearLoginInfo();
			hideKeyboard();
			finish();
			break;

		case R.id.no_verify_code:
			// The first click only fetches the count. Later clicks show an alert and stop at 10
			// attempts. A sent code with no running timer opens the dialog and starts the
			// countdown; a countdown still above 0 sends the resend message. Otherwise the dialog
			// opens and the countdown restarts. Example: a second click made before any code is
			// sent finds resendCountdown at 30 and sends msgResend.
			if (!voiceClicked) {
				fetchVoiceCount();
				voiceClicked = true;
			} else {
				if (voiceAttempts == 10) {
					DialogUtils.showAlert(LoginProtectActivitySecond.this, "您获取的次数太多，请2个小时后再试",
							"确定");

					break;
				}
				if (voiceCodeSent && resendTimer == null) {
					showVoiceDialog();
					// The value is reset before scheduling because ResendTask decrements on its
					// first, immediate run.
					resendCountdown = 30;
					resendTimer = new Timer();
					resendTimer.schedule(new ResendTask(), 0, 1000);

					break;
				}

				if (resendCountdown > 0) {
					handler.sendEmptyMessage(msgResend);
					break;

				}
				showVoiceDialog();
				resendCountdown = 30;
				resendTimer = new Timer();
				resendTimer.schedule(new ResendTask(), 0, 1000);

			}
			break;
		}

	}

	private void clearLoginInfo() {
		ZentafenApplication.getInstance().getUserInfo().setAccessToken("");
		ZentafenApplication.getInstance().getUserInfo().setUserId("");
	}

	@Override
	public void onBackPressed() {
		finish();
		clearLoginInfo();
	}

	private void verifyCode() {
		String code = codeInput.getText().toString().trim();

		// Trimming first means input made only of spaces is rejected as empty, and no request is
		// sent.
		if (code == null || "".equals(code)) {
			showMessage("验证码不能为空");
			return;
		}
		LoadingDialogUtil.show(LoginProtectActivitySecond.this, "检验验证码是否正确");

		HttpRequestTask2 task = new HttpRequestTask2(new VerifyCodeCallback2(
				LoginProtectActivitySecond.this));
		Map map = new HashMap();
		map.put("cellphone", phoneNumber);
		map.put("type", "login_vcode_verify");
		map.put("code", code);
		task.setRequest(ApiUrls.URL_VERIFY_CODE, map);
		String[] params = new String[] { "post" };
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}

	/**
	 * Uses the same URL, cellphone and type as requestVoiceCode, but sends "get" instead of
	 * "post".
	 */
	private void fetchVoiceCount() {
		LoadingDialogUtil.show(LoginProtectActivitySecond.this, "正在获取语音校验码次数");

		HttpRequestTask2 task2 = new HttpRequestTask2(new VoiceCountCallback2(
				LoginProtectActivitySecond.this));
		Map map = new HashMap();
		map.put("cellphone", phoneNumber);
		map.put("type", "voice_login");
		task2.setRequest(ApiUrls.URL_VOICE_CODE, map);
		String[] params = new String[] { "get" };
		if (!(task2 instanceof AsyncTask)) {
			task2.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task2, params);
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Uses the decor view's window token, so the keyboard is hidden whichever view holds
		// focus.
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}
}
