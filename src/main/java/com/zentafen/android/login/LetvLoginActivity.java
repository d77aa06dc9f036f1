/*
 * Login screen with two routes: an OAuth login through AccountOauthManager whose result goes to a
 * listener kept in a field, or a hand-off to VerificationLoginActivity flagged as the alternate
 * login. Each time the screen resumes, any stored session token is cleared, so showing this screen
 * leaves the user signed out. Both the back key and the title's back button ask AppManager to exit
 * the whole app.
 */
package com.zentafen.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.letv.accountoauth.AccountOauthManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.UserSessionManager;
import com.zentafen.android.common.AppManager;

public class LetvLoginActivity extends BaseActivity implements
    View.OnClickListener {
  private static final String TAG = LetvLoginActivity.class.getSimpleName();

  private Button leButton;

  private Button yidaoButton;

  private AccountObserver observer;

  /**
   * Built once with this activity and reused for every login attempt.
   */
  private AccountOauthManager.LoginListener loginListener = new LetvLoginListener(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_letv_login);
    initViews();
    registerObserver();
  }

  @Override
  public void initViews() {
    titleTextView.setText("登录");
    backButton.setImageResource(R.drawable.xml_btn_back_arrow_bg);
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(this);
    rightView.setOnClickListener(this);
    leButton = (Button) findViewById(R.id.letv_login_btn_le);
    leButton.setOnClickListener(this);
    yidaoButton = (Button) findViewById(R.id.letv_login_btn_yidao);
    yidaoButton.setOnClickListener(this);
  }

  @Override
  protected void registerObserver() {
    // Because onCreate calls this, the Handler is tied to the main thread's looper; the observer
    // is only stored here.
    this.observer = new AccountObserver(this, new Handler());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Calling equals directly on the result relies on getToken never returning null.
    if (!UserSessionManager.getInstance().getToken().equals("")) {
      // token不为空时将其重置为空
      UserSessionManager.getInstance().setToken("");
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 按下返回键时退出整个应用
      AppManager.getInstance().exitApp();
    }
    // The event still goes to super, so the default back handling runs after the exit request.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onClick(View v) {
    // The click is reported to the tracing agent before the switch.
    NBSEventTrace.onClickEvent(v);
    switch (v.getId()) {
    case R.id.image_left:
      exitActivity();
      break;
    case R.id.letv_login_btn_le:
      loginWithLe();
      break;
    case R.id.letv_login_btn_yidao:
      startYidaoLogin();
      break;

    default:
      break;
    }
  }

  private void loginWithLe() {
    // The login result arrives asynchronously in loginListener, not as a return value.
    AccountOauthManager.getInstance().login(this, "YOUR_APP_ID", "YOUR_APP_SECRET", "user_higher_show", loginListener, true);
  }

  private void startYidaoLogin() {
    // This reuses the launching intent, so its extras pass on with the added flag, and finishing
    // removes this screen from the back stack.
    Intent intent = getIntent();
    intent.setClass(context, VerificationLoginActivity.class);
    intent.putExtra("key_yidao_login", true);
    startActivity(intent);
    finish();
  }

  private void exitActivity() {
    AppManager.getInstance().exitApp();
    finish();
  }

}
