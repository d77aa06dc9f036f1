/*
 * Shows a debug screen that offers a base-data version reset and a network URL switch, which are
 * hidden when the online environment is active. When the user is logged in, it also opens a screen
 * for sending coordinates, and it displays the push connection state. onCreate builds the views in
 * initView and then wires the click handlers in initData, and onResume hides the environment-only
 * rows whenever the online environment is active. The URL switch is started through the message
 * bus with a request code, and the chosen URL set is applied when the result returns to
 * onActivityResult.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.pellarel.activity.UrlListActivityLib;
import com.pellarel.bean.URLBeanLib;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.RealmBase;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.config.NetworkSwitcher;
import com.zentafen.android.mclib.Utils.McPushConnectUtil;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.testurl.TestURLActivityConfig;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.order.SelectOrderSendCCAcitity;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.component.groundhog.push.PushService;

/**
 * 类描述：我的页面调试
 */

public class DeBugPageActivity extends YDTitleActivity implements View.OnClickListener {
    View base_data_onClick;
    /**
     * rl_my_dev_options and base_data_onClick are the two rows that onResume hides in the online
     * environment.
     */
    View rl_my_dev_options;
    View updata_patch;
    View send_car_point_onClick;
    View mc_onClick;

    @Override
    protected void initView() {
        // The content is set first so the findViewById lookups below can find their views.
        setContentView(R.layout.activity_debug_page);

        mImgLeft.setImageResource(R.drawable.my_back);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new NoDoubleClickListener(this));
        vg_title.setBackgroundColor(getResources().getColor(R.color.cor_242f40));
        mBtnTitleMiddle.setVisibility(View.VISIBLE);
        titleSplitView.setVisibility(View.GONE);
        mBtnTitleRight.setOnClickListener(new NoDoubleClickListener(this));
        mBtnTitleMiddle.setText("调试页面");
        mBtnTitleMiddle.setTextColor(getResources().getColor(R.color.cor_ffffff));

        base_data_onClick = findViewById(R.id.base_data_onClick);
        rl_my_dev_options = findViewById(R.id.rl_my_dev_options);
        updata_patch = findViewById(R.id.updata_patch);
        updata_patch.setOnClickListener(this);
        // This replaces the NoDoubleClickListener set on the same button above, so the right title
        // button calls onClick directly.
        mBtnTitleRight.setOnClickListener(this);
        send_car_point_onClick = findViewById(R.id.send_car_point_onClick);
        mc_onClick = findViewById(R.id.mc_onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only hides rows; outside the online environment they keep the visibility the layout
        // gives them.
        if (EnvConfigHolder.isOnlineEnv()) {
            rl_my_dev_options.setVisibility(View.GONE);
            base_data_onClick.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void initData() {
        // The reset row gets its listener only outside the online environment, which matches the
        // row hidden in onResume.
        if (!EnvConfigHolder.isOnlineEnv()) base_data_onClick.setOnClickListener(this);
        // Login is checked each time initData runs, so a user who logs in later gets no listener
        // here until initData runs again.
        if (UserCenter.getInstance().isLogin())
            findViewById(R.id.send_car_point_onClick).setOnClickListener(this);

        // 长链接信息展示
        TextView mc_type_info = (TextView) findViewById(R.id.mc_type_info);
        // The push flag and mIsuserConnect are read here and set into the text once, so the label
        // reflects the state when initData ran.
        String mc_string = "MC 连接状态:" + PushService.isConnected() + "---isUserConnect=" + McPushConnectUtil.getInstance().mIsuserConnect;
        mc_type_info.setText(mc_string);
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before the view id is matched.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.base_data_onClick) {//基础数据
            // clearVersion reports through the callback, and each outcome shows its own toast
            // naming success or failure.
            AssetsDataManager.getInstance().clearVersion(new RealmBase.ReSetVersionCallBack() {
                @Override
                public void success() {
                    YDToastUtils.showToast(DeBugPageActivity.this, "重置基础数据版本号成功");
                }

                @Override
                public void faile() {
                    YDToastUtils.showToast(DeBugPageActivity.this, "重置基础数据版本号失败");
                }
            });
        } else if (id == R.id.send_car_point_onClick) {//发送坐标
            Intent intent = new Intent(this, SelectOrderSendCCAcitity.class);
            startActivity(intent);
            // The animation override must follow startActivity so that it applies to this
            // transition.
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);

        } else if (id == R.id.image_left) {
            finish();
            // Passing 0 gives no enter animation to the screen below, while this screen leaves
            // with anim_up_out.
            overridePendingTransition(0, R.anim.anim_up_out);
        } else if (id == R.id.updata_patch) {
            updataPatch();
        }
    }

    /**
     * Bound by the layout's android:onClick. Sends a go-to-activity message carrying a
     * TestURLActivityConfig; the URL set picked there comes back to onActivityResult.
     */
    public void openDevOptionsPage(View v) {
        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY);
        TestURLActivityConfig config = new TestURLActivityConfig(this);
        config.setIntentFlag(LeIntentConfig.IntentFlag.START_ACTIVITY_FOR_RESULT);
        config.setRequestCode(REQUEST_URL_SET);
        message.setData(config);
        LeMessageManager.getInstance().dispatchMessage(this, message);
    }

    /**
     * Any value works as long as onActivityResult compares against this same constant.
     */
    private static final int REQUEST_URL_SET = 34464;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 切换URL
        if (resultCode == RESULT_OK && requestCode == REQUEST_URL_SET && data != null) {
            // The extra is cast to URLBeanLib; if the reply lacks that key, getSerializableExtra
            // yields null and null is passed to NetworkSwitcher.apply.
            NetworkSwitcher.apply((URLBeanLib) data.getSerializableExtra(UrlListActivityLib.KEY_URL_ITEM));
            YDToastUtils.showToast(this, "你选择的网络已生效");
        }
        // super runs for every result, including the one handled above, so the base class still
        // sees it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updataPatch() {
    }

}
