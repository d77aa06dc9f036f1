/*
 * A red-envelope screen. It shows a title and description from the launching intent and claims the
 * envelope when the receive button is tapped. initData reads either a JSON "params" extra or
 * separate "title" and "content" extras. receiveEnvelope asks the media service to claim the
 * envelope. It then swaps to the success panel with the amount, or toasts and closes when the
 * envelope is gone or already claimed. A further button opens the task-center web page and closes
 * this screen.
 */
package com.zentafen.android.YDBiz.Media;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.media.ReceiveRedEnvelopeBean;
import com.zentafen.android.apilib.service.media.MediaServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.View.CommonWebViewActivity;

import org.json.JSONObject;

public class RedEnvelopesActivity extends YDTitleActivity {

    private View close;
    private RelativeLayout rl_envelop;
    private RelativeLayout rl_envelop_success;
    private RelativeLayout rl_envelop_wait;
    private TextView tv_desc;
    private TextView tv_desc_small;
    private TextView tv_envelop;
    private TextView tv_receive;
    private TextView tv_receive_coin;
    private TextView tv_success_desc;
    private TextView tv_coin_desc;
    private TextView tv_receive_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_red_envelope);

        // initView runs before initData, since initData writes into the text views that initView
        // looks up.
        initView();
        initData();
    }


    @Override
    protected void initView() {
        close = findViewById(R.id.close);
        rl_envelop = (RelativeLayout) findViewById(R.id.rl_envelop);
        rl_envelop_success = (RelativeLayout) findViewById(R.id.rl_envelop_success);
        rl_envelop_wait = (RelativeLayout) findViewById(R.id.rl_envelop_wait);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc_small = (TextView) findViewById(R.id.tv_desc_small);
        tv_envelop = (TextView) findViewById(R.id.tv_envelop);
        tv_receive = (TextView) findViewById(R.id.tv_receive);
        tv_receive_coin = (TextView) findViewById(R.id.tv_receive_coin);
        tv_success_desc = (TextView) findViewById(R.id.tv_success_desc);
        tv_coin_desc = (TextView) findViewById(R.id.tv_coin_desc);
        tv_receive_more = (TextView) findViewById(R.id.tv_receive_more);

        tv_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                receiveEnvelope();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closing simply finishes the activity; any claim request still in flight is not
                // cancelled here.
                finish();
            }
        });

        // Opens the task-center web page through the shared web view activity with the "url"
        // extra, then finishes so that going back does not return to the envelope.
        tv_receive_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CommonWebViewActivity.class);
                intent.putExtra("url", YDConfig.H5_URL_TASK_CENTER);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * 初始化界面
     */
    @Override
    protected void initData() {
        String params = getIntent().getStringExtra("params");
        // A non-empty "params" extra takes priority; only when it is null or empty are the plain
        // "title" and "content" extras used.
        if(TextUtils.isEmpty(params)){
            String title = getIntent().getStringExtra("title");
            String desc = getIntent().getStringExtra("content");
            tv_envelop.setText(title);
            tv_desc_small.setText(desc);
        }else {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // optString yields an empty string for a missing key, so absent fields blank out
                // the text rather than throwing.
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("content");
                tv_envelop.setText(title);
                tv_desc_small.setText(desc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 领取红包
     */
    private void receiveEnvelope(){
        // Each tap starts a new request; nothing here disables the button while one is pending.
        MediaServiceImpl.getInstance().getEnvelope(new RequestCallBack<ReceiveRedEnvelopeBean>("TAG_receiveEnvelope") {
            @Override
            public void onNext(BaseResult<ReceiveRedEnvelopeBean> result) {
                super.onNext(result);
               // Only a non-null result with retCode 200 is acted on. Any other code leaves the
               // screen unchanged and gives no feedback.
               if(result != null && result.getRetCode() == 200){
                   ReceiveRedEnvelopeBean resultBean = result.getResult();
                   // Status "1" means claimed, "2" means none left and "3" means already claimed.
                   // Any other status does nothing.
                   String status = resultBean.getStatus();
                   if("1".equals(status)){
                       rl_envelop_wait.setVisibility(View.GONE);
                       rl_envelop_success.setVisibility(View.VISIBLE);
                       String luckNum = resultBean.getLuckNum();
                       // The amount string is shown with the 元 suffix, so a luckNum of "5"
                       // displays as "5元".
                       tv_receive_coin.setText(luckNum + "元");
                   }else if("2".equals(status)){
                       Toast toast = Toast.makeText(getApplicationContext(),"抱歉，红包被已抢光", Toast.LENGTH_SHORT);
                       VdsAgent.showToast(toast);
                       finish();
                   }else if("3".equals(status)){
                       Toast toast = Toast.makeText(getApplicationContext(),"您已领取过该红包", Toast.LENGTH_SHORT);
                       VdsAgent.showToast(toast);
                       finish();
                   }
               }
            }
        });
    }

    /**
     * Left empty on purpose, so the base class's finish hook does nothing for this screen.
     */
    @Override
    protected void onFinish() {

    }
}
