/*
 * Runs the verification-code step of registration. It reads the phone number passed in and starts
 * a one-second countdown from 60. The user can then submit the typed code or ask for the code by
 * voice call. Timer tasks run on timer threads and pass UI work to handler, which is a
 * SecondActivityHandler built with this activity, as message codes 2 to 6. Each HTTP call goes
 * through HttpRequestTask2 with a callback class that also receives this activity. timeLeft,
 * retryCountdown, attemptCount and voiceCodeRequested are package-private, so that outside code
 * can change them, and requestVoiceCode chooses its branch from them. Leaving the screen returns
 * result 17 with the seconds left and the phone number.
 */
package com.zentafen.android.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.LoginModelEditText;
import com.zentafen.android.view.DialogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivitySecondBak extends BaseActivity implements View.OnClickListener {
  /**
   * Seconds left on the SMS wait. CodeWaitTask lowers it on the timer thread, and finishWithResult
   * reads it on the UI thread.
   */
  int timeLeft = 60;

  TextView codeTimeText;

  TextView noVerifyCodeText;

  LoginModelEditText verifyCodeEdit;

  String phoneNumber;

  Timer countdownTimer;

  Timer retryTimer;

  private TextView verifyCodeHint;

  /**
   * The meaning of each code is decided in SecondActivityHandler. Here CodeWaitTask sends MSG_TICK
   * and MSG_TIMEOUT, and requestVoiceCode sends MSG_RETRY_TICK.
   */
  private final int MSG_TICK = 2;
  private final int MSG_TIMEOUT = 3;
  private final int MSG_RETRY_ENABLE = 4;
  private final int MSG_RETRY_TICK = 5;
  private final int MSG_RETRY_DONE = 6;
  Handler handler = new SecondActivityHandler(this);
  boolean voiceCodeRequested = false;
  private boolean voiceDialogShown = false;
  /**
   * requestVoiceCode shows the too-many-tries alert only when this equals 10 exactly.
   */
  int attemptCount = 0;
  int maxAttempts = 10;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.register_second);
    // Must come before initViews, which puts phoneNumber into the hint text. With no extra, the
    // hint shows "null".
    readPhoneNumber();
    initViews();
  }

  private void readPhoneNumber() {
    Intent intent = getIntent();
    phoneNumber = intent.getStringExtra("phoneNumber");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews() {
    titleText.setText("注册");
    leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
    leftImage.setVisibility(View.VISIBLE);
    leftImage.setOnClickListener(this);
    rightButton.setText("下一步");
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setOnClickListener(this);

    verifyCodeEdit = (LoginModelEditText) findViewById(R.id.edittext_verify_code);
    verifyCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    verifyCodeHint = (TextView) findViewById(R.id.verify_code_hint);
    codeTimeText = (TextView) findViewById(R.id.verify_code_time);
    noVerifyCodeText = (TextView) findViewById(R.id.no_verify_code);
    noVerifyCodeText.setOnClickListener(this);

    verifyCodeHint.setHint("验证码已经发送到" + phoneNumber);
    codeTimeText.setText("接收短信大约需要" + timeLeft + "s");

    codeTimeText.setVisibility(View.VISIBLE);
    countdownTimer = new Timer();
    // The first run has no delay, so timeLeft becomes 59 right away.
    countdownTimer.schedule(new CodeWaitTask(), 0, 1000);
  }

  class CodeWaitTask extends TimerTask {
    @Override
    public void run() {
      // Runs on the Timer thread, so it changes no views and only posts messages.
      timeLeft--;
      // Starting from 60, the 60th run reaches 0 about 59 seconds in. That run cancels the timer
      // and sends MSG_TIMEOUT, then still sends MSG_TICK.
      if (timeLeft == 0) {
        if (null != countdownTimer) {
          countdownTimer.cancel();
          countdownTimer = null;
        }
        handler.sendEmptyMessage(MSG_TIMEOUT);
      }
      handler.sendEmptyMessage(MSG_TICK);
    }
  }

  int retryCountdown = 30;
  class RetryCooldownTask extends TimerTask {
    @Override
    public void run() {
      // Only counts down and stops its timer at zero. requestVoiceCode reads the value to decide
      // whether the cooldown has ended.
      retryCountdown--;
      if (retryCountdown == 0) {
        if (null != retryTimer) {
          retryTimer.cancel();
          retryTimer = null;
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When the next screen, started with request code 17, returns 18, the same 18 is passed up and
    // this screen closes too.
    if (requestCode == 17 && resultCode == 18) {
      setResult(18);
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    // The back key takes the same path as the back arrow, so the countdown state is always
    // returned.
    finishWithResult();
  }

  @Override
  public void onClick(View view) {
    NBSEventTrace.onClickEvent(view);
    switch (view.getId()) {
    case R.id.image_left:
      finishWithResult();
      break;
    case R.id.button_right:
      verifyCode();
      break;
    case R.id.no_verify_code:
      requestVoiceCode();
      break;
    }
  }

  private void finishWithResult() {
    // The null check covers a timer that already cancelled itself at zero.
    Timer timer = countdownTimer;
    if (null != timer) {
      timer.cancel();
      countdownTimer = null;
    }
    Intent i = new Intent();
    i.putExtra("timeNum", timeLeft);
    i.putExtra("phoneNum", phoneNumber);
    setResult(17, i);
    finish();
  }

  private void requestVoiceCode() {
    // The first tap only requests the attempt count and shows no dialog. Later taps check the
    // limit first, then voiceCodeRequested, then the cooldown.
    if (voiceDialogShown == false) {
      requestVoiceCodeCount();
      voiceDialogShown = true;
    } else {
      if (attemptCount == 10) {
        DialogUtils.showAlertDialog(this, "您获取的次数太多，请2个小时后再试", "确定");
      } else if (voiceCodeRequested) {
        // The old timer is cancelled before the new one starts, so that two tasks never lower
        // retryCountdown twice a second.
        showVoiceCodeDialog();
        Timer oldRetry = retryTimer;
        if (null != oldRetry) {
          oldRetry.cancel();
        }
        retryCountdown = 30;
        retryTimer = new Timer();
        retryTimer.schedule(new RetryCooldownTask(), 0, 1000);
      } else if (retryCountdown > 0) {
        // While the 30-second cooldown is still running, this branch only posts MSG_RETRY_TICK.
        handler.sendEmptyMessage(MSG_RETRY_TICK);
      } else {
        showVoiceCodeDialog();
        Timer oldRetry = retryTimer;
        if (null != oldRetry) {
          oldRetry.cancel();
        }
        retryCountdown = 30;
        retryTimer = new Timer();
        retryTimer.schedule(new RetryCooldownTask(), 0, 1000);
      }
    }
  }

  final void showVoiceCodeDialog() {
    // Both listeners receive this activity, so what confirm and cancel do is decided in those
    // classes.
    DialogUtils.showConfirmDialog(this, "验证码将以电话形式通知到您，来电号码以0427开头，请注意接听。",
        "放弃", "知道了", new VoiceDialogConfirmListener(this),
        new VoiceDialogCancelListener(this));
  }

  final void requestVoiceVerifyCode() {
    LoadingDialogUtil.showLoading(this, "正在获取语音校验码");

    HttpRequestTask2 requestVoiceCodeTask = new HttpRequestTask2(
        new VoiceCodeCallback(this));
    Map<String, String> map = new HashMap<String, String>();
    map.put("cellphone", phoneNumber);
    // Same URL and type as requestVoiceCodeCount; this call uses post, while that one uses get.
    map.put("type", "voice_reg");
    requestVoiceCodeTask.setParams(ApiUrls.URL_VOICE_CODE, map);
    String[] params = {"post"};
    // If HttpRequestTask2 is an AsyncTask, the call goes through the instrumentation wrapper;
    // otherwise the task's own execute is used.
    if (!(requestVoiceCodeTask instanceof AsyncTask)) {
      requestVoiceCodeTask.execute(params);
    } else {
      NBSAsyncTaskInstrumentation.execute((AsyncTask) requestVoiceCodeTask, params);
    }
  }

  // 提交验证码
  private void verifyCode() {
    String code = verifyCodeEdit.getText().toString().trim();
    // Empty input or input of spaces only is rejected before any loading dialog appears.
    if (code == null || "".equals(code)) {
      showMessage("验证码不能为空");
    } else {
      LoadingDialogUtil.showLoading(this, "检验验证码是否正确");
      HttpRequestTask2 verifyCodeTask = new HttpRequestTask2(
          new VerifyCodeCallback(this));
      Map<String, String> map = new HashMap<String, String>();
      map.put("cellphone", phoneNumber);
      map.put("type", "reg_vcode_verify");
      map.put("code", code);
      // The device ID is sent with the code.
      map.put("imei", getDeviceImei());
      verifyCodeTask.setParams(ApiUrls.URL_VERIFY_CODE, map);
      String[] params = {"post"};
      if (!(verifyCodeTask instanceof AsyncTask)) {
        verifyCodeTask.execute(params);
      } else {
        NBSAsyncTaskInstrumentation.execute((AsyncTask) verifyCodeTask, params);
      }
    }
  }

  private String getDeviceImei() {
    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    // getDeviceId needs the READ_PHONE_STATE permission.
    return tm.getDeviceId();
  }

  private void requestVoiceCodeCount() {
    LoadingDialogUtil.showLoading(this, "正在获取语音校验码次数");
    HttpRequestTask2 getVoiceCountTask = new HttpRequestTask2(
        new VoiceCountCallback(this));
    Map<String, String> map = new HashMap<String, String>();
    map.put("cellphone", phoneNumber);
    map.put("type", "voice_reg");
    getVoiceCountTask.setParams(ApiUrls.URL_VOICE_CODE, map);
    // Uses get here, while requestVoiceVerifyCode posts to the same URL.
    String[] params = {"get"};
    if (!(getVoiceCountTask instanceof AsyncTask)) {
      getVoiceCountTask.execute(params);
    } else {
      NBSAsyncTaskInstrumentation.execute((AsyncTask) getVoiceCountTask, params);
    }
  }
}
