/*
 * Shows a network-error screen whose title-bar left button closes it. retry(View) posts to a
 * NetErrorHandler: message 0 right away when NetworkUtils reports no network, or message 1 after
 * 3000 ms when a network is available. On destruction the screen clears the static
 * NetErrorState.isShowing flag, so that flag stays true for the whole life of the screen.
 */
package com.zentafen.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.R;
import com.zentafen.android.login.TitleBarActivity;
import com.zentafen.android.utils.NetworkUtils;

public class NetErrorShowActivity extends TitleBarActivity implements View.OnClickListener {

    private static final String TAG = NetErrorShowActivity.class
            .getSimpleName();

    private RelativeLayout retryLayout;

    private SharedPreferences prefs;

    /**
     * The handler is built with this activity. It decides what messages 0 and 1 from retry
     * actually do.
     */
    private Handler retryHandler = new NetErrorHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_error_main);
        setupViews();
    }

    protected void setupViews() {
        prefs = getSharedPreferences("first_install_pref",
                Context.MODE_PRIVATE);
        retryLayout = (RelativeLayout) findViewById(R.id.rl_retry);
        retryLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        titleText.setText("");
        rightButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Clicks are first recorded with the NBS tracing agent. Only the left title button has an
     * action here; every other id, the retry layout included, falls to the empty default branch.
     */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                finish();
                break;

            default:
                break;
        }

    }

    // 无网络时立即通知，有网络时延迟 3 秒再通知
    public void retry(View v) {

        if (!NetworkUtils.isNetworkAvailable(NetErrorShowActivity.this)) {
            // A delay of 0 still goes through the message queue, so the handler runs on a later
            // pass of the looper, not inside this call.
            retryHandler.sendEmptyMessageDelayed(0, 0);
        } else {
            retryHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is reset after super.onDestroy, so the flag only turns false once the screen is
        // being torn down.
        NetErrorState.isShowing = false;
    }

}
