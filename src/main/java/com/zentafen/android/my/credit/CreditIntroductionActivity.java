/*
 * Shows a static credit card information screen whose fourth tip text carries two tappable,
 * blue-coloured phrases. onCreate inflates the layout, then initView sets up the title bar and
 * back button, then initData builds the spanned text. A tap on either span dispatches a
 * go-activity message carrying a web-page config titled with the tapped phrase. The back image is
 * the only view wired to this activity's onClick, which closes the screen.
 */
package com.zentafen.android.my.credit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;

public class CreditIntroductionActivity  extends YDTitleActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_introduction);
        initView();
        initData();
    }

    protected void initView() {
        mBtnTitleMiddle.setText("信用卡相关信息");
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        TextView textView = (TextView)findViewById(R.id.tv_tips_four);
        // Both phrases must occur in this string resource: indexOf returns -1 when a phrase is
        // absent, and setSpan rejects a negative start.
        String tips_four = getResources().getString(R.string.credit_add_tips_four);
        SpannableString spannableString = new SpannableString(tips_four);
        //获取“易到服务协议”的位置
        int startPosition = tips_four.indexOf("易到服务协议");
        // The end index is exclusive: for the six-character phrase found at index 10, end is 16
        // and the span covers indexes 10 to 15.
        int endPosition = startPosition + "易到服务协议".length();
        // Each ClickableSpan builds its own web-page config whose title equals the tapped phrase
        // and hands it to the message manager as a go-activity message; the activity starts
        // nothing itself.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                EnvConfigHolder.isTencentCloudEnv();
                LeMessageManager.getInstance().dispatchMessage(CreditIntroductionActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(CreditIntroductionActivity.this).create("易到服务协议", "http://www.company.example/cms/page/2013/11/18173549.html")));
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; the second span
        // colours the same range blue (RGB 30, 130, 230).
        spannableString.setSpan(clickableSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(30, 130, 230)),startPosition,endPosition,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //获取“支付授权书”的位置
        int startPosition_second = tips_four.indexOf("支付授权书");
        // Same index arithmetic for the five-character authorization phrase, e.g. found at 20 it
        // ends at 25.
        int endPosition_second = startPosition_second + "支付授权书".length();
        ClickableSpan clickableSpan_second = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                EnvConfigHolder.isTencentCloudEnv();
                LeMessageManager.getInstance().dispatchMessage(CreditIntroductionActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(CreditIntroductionActivity.this).create("支付授权书", "http://www.company.example/cms/page/2013/11/18174612.html")));
            }
        };
        spannableString.setSpan(clickableSpan_second, startPosition_second, endPosition_second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(30, 130, 230)),startPosition_second,endPosition_second,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Taps on the spans only reach their onClick once LinkMovementMethod is installed on this
        // TextView, which happens right after the text is set.
        textView.setText(spannableString);
        //设置TextView可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Nothing to release when the screen finishes.
     */
    @Override
    protected void onFinish() {

    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the back image is registered with this listener, so any other id falls through with
        // no action.
        if (view.getId() == R.id.image_left) {
            finish();
        }
    }
}
