/*
 * Shows a red-envelope screen whose title and content come from the launching intent, either from
 * a JSON "params" extra or from separate "title" and "content" extras. Tapping the receive view
 * asks MediaServiceImpl.getEnvelope for the envelope. The status in the result either brings up
 * the success panel with the amount or shows a toast and closes the screen. The close view
 * finishes the screen, and the receive-more view opens the task-center page in
 * CommonWebViewActivity before finishing.
 */
package com.zentafen.android.h5.View.Media;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.media.ReceiveRedEnvelopeBean;
import com.zentafen.android.apilib.service.media.MediaServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.R;
import com.zentafen.android.h5.View.CommonWebViewActivity;

import org.json.JSONObject;

public class RedEnvelopesActivity extends YDTitleActivity {

    private View close;
    private TextView tv_desc;
    private TextView tv_desc_small;
    private TextView tv_envelop;
    private TextView tv_receive;
    private TextView tv_receive_coin;
    private TextView tv_success_desc;
    private TextView tv_coin_desc;
    private TextView tv_receive_more;

    private RelativeLayout rl_envelop;
    private RelativeLayout rl_envelop_success;
    private RelativeLayout rl_envelop_wait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope);
        // initView must run first because initData writes into the text views that initView looks
        // up, and those fields would still be null otherwise.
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
                finish();
            }
        });
        tv_receive_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent linkIntent = new Intent();
                linkIntent.setClass(getApplicationContext(), CommonWebViewActivity.class);
                linkIntent.putExtra("url", YDConfig.H5_URL_TASK_CENTER);
                startActivity(linkIntent);
                // Finishing after starting the web page removes this screen from the back stack,
                // so going back from the task center does not return here.
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        String params = getIntent().getStringExtra("params");
        // A non-empty params extra takes priority over the separate extras. Missing JSON keys read
        // as empty strings through optString, so {"title":"Lucky"} sets the title to Lucky and
        // clears the content. A params string that is not valid JSON is only logged, and both
        // views keep their layout text.
        if (TextUtils.isEmpty(params)) {
            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            tv_envelop.setText(title);
            tv_desc_small.setText(content);
        } else {
            try {
                JSONObject obj = new JSONObject(params);
                String title = obj.optString("title");
                String content = obj.optString("content");
                tv_envelop.setText(title);
                tv_desc_small.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onFinish() {

    }

    private void receiveEnvelope() {
        MediaServiceImpl.getInstance().getEnvelope(new RequestCallBack<ReceiveRedEnvelopeBean>("TAG_receiveEnvelope") {
            @Override
            public void onNext(BaseResult<ReceiveRedEnvelopeBean> response) {
                super.onNext(response);
                // The result is used only when the response is present and has retCode 200. A null
                // response or any other code leaves the screen unchanged once the base callback
                // has run.
                if (response != null && response.getRetCode() == 200) {
                    ReceiveRedEnvelopeBean bean = response.getResult();
                    String status = bean.getStatus();
                    // Status "1" swaps the waiting panel for the success panel and shows the
                    // amount with 元 appended, so luckNum "8.88" becomes "8.88元". Status "2" (all
                    // taken) and "3" (already received) each toast a message and close the screen.
                    // Any other status changes nothing.
                    if ("1".equals(status)) {
                        rl_envelop_wait.setVisibility(View.GONE);
                        rl_envelop_success.setVisibility(View.VISIBLE);
                        String num = bean.getLuckNum();
                        tv_receive_coin.setText(num + "元");
                    } else if ("2".equals(status)) {
                        Toast toast =Toast.makeText(getApplicationContext(), "抱歉，红包被已抢光", Toast.LENGTH_SHORT) ;
                        if(toast instanceof Toast){
                            VdsAgent.showToast(toast);
                        }else {
                            toast.show();
                        }
                        finish();
                    } else if ("3".equals(status)) {
                        Toast toast =Toast.makeText(getApplicationContext(), "您已领取过该红包", Toast.LENGTH_SHORT) ;
                        if(toast instanceof Toast){
                            VdsAgent.showToast(toast);
                        }else {
                            toast.show();
                        }
                        finish();
                    }
                }
            }
        });
    }

}
