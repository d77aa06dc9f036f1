/*
 * Shows a list of user agreement rows and opens each agreement's web page in a shared web-view
 * screen when its row is tapped. onCreate builds the layout through initView, which wires the back
 * arrow and the five rows to the single onClick handler. onClick picks a title and URL for each
 * row and passes them to the private startActivity, which sends a go-to-activity message through
 * the message manager. The isJumpping flag is set on a launch and cleared in onResume, so only one
 * launch goes through until this screen is shown again.
 */
package com.zentafen.android.my.protocol;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;

public class MoreProtocolActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * True from a dispatched launch until the next onResume; while it is true, startActivity
     * ignores further taps, so a quick double tap opens one page, not two.
     */
    private boolean isJumpping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.image_left) {
            finish();
            // Applied right after finish so the closing screen uses the push-right animation pair
            // instead of the default transition.
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        } else if (v.getId() == R.id.ll_more_pro_first) {
            String url = "http://www.app-host.example/cms/page/2013/11/18173142.html";
            if(EnvConfigHolder.isTencentCloudEnv()){
                url = "http://www.app-host.example/cms/page/2013/11/18173142.html";
            }
            startActivity( "会员注册协议", url);
        } else if (v.getId() == R.id.ll_more_pro_second) {
            String url = "http://www.app-host.example/cms/page/2013/11/18173549.html";
            if(EnvConfigHolder.isTencentCloudEnv()){
                url = "http://www.app-host.example/cms/page/2013/11/18173549.html";
            }
            startActivity( "用车服务协议", url);
        } else if (v.getId() == R.id.ll_more_pro_third) {
            String url = "http://www.app-host.example/cms/page/2013/11/18174612.html";
            if(EnvConfigHolder.isTencentCloudEnv()){
                url = "http://www.app-host.example/cms/page/2013/11/18174612.html";
            }

            startActivity( "支付授权协议", url);
        }else if (v.getId() == R.id.vg_test_drive) {
            String url = "http://www.app-host.example/app/scsjyydlfwxy.html";
            if(EnvConfigHolder.isTencentCloudEnv()){
                url = "http://www.app-host.example/app/scsjyydlfwxy.html";
            }
            startActivity( "试驾业务服务协议", url);
        }else if (v.getId() == R.id.ll_more_geren_xinxi) {
            String url = "https://www.app-host.example/cms/page/privacy_policy.html";
            // Only the privacy row changes with the environment: in the Tencent Cloud environment
            // the scheme becomes http when isTencentCloudEnvNeedHttpProtocal is true and stays
            // https otherwise.
            if (EnvConfigHolder.isTencentCloudEnv()) {
                String protocal = "https";
                if(EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal()){
                    protocal = "http";
                }
                url = protocal + "://www.app-host.example/cms/page/privacy_policy.html";
            }
            startActivity( "个人信息保护及隐私政策", url);
        }

    }

    @Override
    protected void initView() {

        // findViewById below looks up the rows in this layout, so it must run first.
        setContentView(R.layout.activity_more_protocol);

        mBtnTitleMiddle.setText("用户协议");

        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        findViewById(R.id.ll_more_pro_first).setOnClickListener(this);
        findViewById(R.id.ll_more_pro_second).setOnClickListener(this);
        findViewById(R.id.ll_more_pro_third).setOnClickListener(this);
        findViewById(R.id.vg_test_drive).setOnClickListener(this);
        findViewById(R.id.ll_more_geren_xinxi).setOnClickListener(this);
    }

    private void startActivity(String title, String url) {
        // A launch that never brings this screen back to the foreground leaves the flag set, so
        // further taps stay ignored until onResume runs.
        if(isJumpping){ return;}
        isJumpping = true;

        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new CommonWebViewActivityConfig(this).create(title, url));
        LeMessageManager.getInstance().dispatchMessage(this, message);
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isJumpping = false;
    }
}
