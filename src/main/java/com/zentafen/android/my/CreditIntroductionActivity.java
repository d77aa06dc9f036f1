/*
 * Shows the credit-card information screen, where two phrases in a tips text become colored,
 * clickable links. Each link opens WebViewActivity with a "title" and a "url" extra, and the back
 * arrow finishes the screen.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.AppConfig;

public class CreditIntroductionActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_introduction);
        initTitle();
        initAgreementLinks();
    }

    protected void initTitle() {
        titleView.setText("信用卡相关信息");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
    }

    /**
     * Each phrase is found with indexOf in the resource string, and a ClickableSpan and a
     * ForegroundColorSpan are laid over the same range. Both phrases must occur in
     * credit_add_tips_four, because a missing phrase gives -1 and setSpan rejects a negative
     * start.
     */
    protected void initAgreementLinks() {
        TextView tipFourText = (TextView) findViewById(R.id.tv_tips_four);
        String tipContent = this.getResources().getString(R.string.credit_add_tips_four);
        SpannableString spannableText = new SpannableString(tipContent);

        // The span ends at start plus the phrase length. SPAN_EXCLUSIVE_EXCLUSIVE means text
        // inserted at either edge is not covered by the link.
        int agreementStartIndex = tipContent.indexOf("易到用车网用车服务协议");
        spannableText.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                Intent intent = new Intent(CreditIntroductionActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", AppConfig.SERVICE_AGREEMENT_URL);
                startActivity(intent);
            }
        }, agreementStartIndex, agreementStartIndex + ("易到用车网用车服务协议").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(0xff1e82e6);
        spannableText.setSpan(span1, agreementStartIndex, agreementStartIndex + ("易到用车网用车服务协议").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int authStartIndex = tipContent.indexOf("支付授权书");
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(CreditIntroductionActivity.this, WebViewActivity.class);
                intent.putExtra("title","协议书");
                intent.putExtra("url",AppConfig.PAYMENT_AUTHORIZATION_URL);
                 startActivity(intent);

            }
        }, authStartIndex, authStartIndex + ("支付授权书").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same color is used for both links.
        ForegroundColorSpan span2 = new ForegroundColorSpan(0xff1e82e6);
        spannableText.setSpan(span2, authStartIndex, authStartIndex + ("支付授权书").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipFourText.setText(spannableText);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tipFourText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled.
        switch (v.getId()) {
            case R.id.image_left:
                finish();
                break;
        }
    }
}
