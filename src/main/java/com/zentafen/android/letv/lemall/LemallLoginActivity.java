/*
 * Login screen that binds its layout's login button and token text view in onCreate. A click on
 * the view with id login_btn starts LetvHelper.login with a LemallLoginCallback holding this
 * activity. Back finishes the activity before the default back handling runs.
 */
package com.zentafen.android.letv.lemall;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.letv.LetvHelper;

public class LemallLoginActivity extends BaseActivity2 implements View.OnClickListener {

    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lemall_login_activity);
        loginButton = (Button) findViewById(R.id.login_btn);
        tokenText = (TextView) findViewById(R.id.token_t);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.login_btn:
                LetvHelper.login(this, new LemallLoginCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * This field is package-private, so classes in this package, such as LemallLoginCallback, can
     * reach it.
     */
    TextView tokenText;
}
