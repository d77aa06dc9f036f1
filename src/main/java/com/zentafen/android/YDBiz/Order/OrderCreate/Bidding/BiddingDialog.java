/*
 * Shows a full-width dialog that cannot be cancelled, presenting a price-raise offer from a
 * BiddingEntity and reporting the user's choice through BiddingPopWindowCallBack. onCreate
 * inflates the layout, then init looks up views, attaches click handlers and fills the data, in
 * that order. initData picks the title and body, colours the price inside the tip line, and
 * colours and enlarges the rate inside the rate text. Either button dismisses the dialog first and
 * then calls onAgreeBidding with the id and rate, or onCancelBidding with the id.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.Bidding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.BiddingEntity;
import com.zentafen.android.commonutils.UiUtils.StringUtils.SpannableUtils;

public class BiddingDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private View contentView;

    private TextView titleBiddingTv;

    private TextView contentBiddingTv;

    private TextView biddingValueTv;

    private TextView biddingTipTv;

    private Button btn_allow_raise_price;

    private Button btn_cancel_car;

    private BiddingEntity mBiddingEntity;

    private BiddingPopWindowCallBack mBiddingPopWindowCallBack;

    /**
     * A value of 0 selects popup_txt for the body; any other value selects few_popup_txt.
     */
    private int show_few_car_tip;


    public BiddingDialog(Context context, int showFewCarTip, BiddingEntity biddingEntity, BiddingPopWindowCallBack biddingPopWindowCallBack) {
        super(context, R.style.BiddingDialog);
        this.mContext = context;
        this.mBiddingEntity = biddingEntity;
        this.show_few_car_tip = showFewCarTip;
        this.mBiddingPopWindowCallBack = biddingPopWindowCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_bidding_hasallow, null);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = d.getWidth();
        this.getWindow().setAttributes(p);
        this.setContentView(contentView);
        init();
        // With cancelling off, Back and outside touches do nothing, so only the two buttons end
        // the dialog and the caller always gets one callback when the entity is non-null.
        this.setCancelable(false);
    }

    private void init() {
        initView(contentView);
        setAction();
        initData();
    }

    private void initView(View contentView) {
        titleBiddingTv = (TextView) contentView.findViewById(R.id.titleBiddingTv);
        contentBiddingTv = (TextView) contentView.findViewById(R.id.contentBiddingTv);
        biddingValueTv = (TextView) contentView.findViewById(R.id.biddingValueTv);
        biddingTipTv = (TextView) contentView.findViewById(R.id.biddingTipTv);

        btn_allow_raise_price = (Button) contentView.findViewById(R.id.btn_allow_raise_price);
        btn_cancel_car = (Button) contentView.findViewById(R.id.btn_cancel_car);
    }

    private void setAction() {
        btn_allow_raise_price.setOnClickListener(this);
        btn_cancel_car.setOnClickListener(this);
    }

    private void initData() {
        if (mBiddingEntity != null) {
            // An empty popup_title falls back to the default title "加价提醒".
            titleBiddingTv.setText(mBiddingEntity.getPopup_title().equals("") ? "加价提醒" : mBiddingEntity.getPopup_title());
            contentBiddingTv.setText(show_few_car_tip == 0 ? mBiddingEntity.getPopup_txt() : mBiddingEntity.getFew_popup_txt());

            // The tip line is hidden when the price is exactly "0" or the tip text is empty.
            if (mBiddingEntity.getPrice().equals("0") || TextUtils.isEmpty(mBiddingEntity.getPrice_txt())) {
                biddingTipTv.setVisibility(View.GONE);
            } else {
                biddingTipTv.setVisibility(View.VISIBLE);
                String priceTxt = mBiddingEntity.getPrice_txt();
                // Only the first occurrence of the price is coloured. For example, price "20" in
                // "add 20 yuan" starts at index 4, so indexes 4 to 6 turn red.
                int priceToColorStart = priceTxt.indexOf(mBiddingEntity.getPrice());

                // If the price does not appear in the tip text, the text is shown uncoloured.
                if (priceToColorStart >= 0) {
                    CharSequence priceToColor = SpannableUtils.setTextForeground(priceTxt, priceToColorStart,
                            priceToColorStart + String.valueOf(mBiddingEntity.getPrice()).length(), Color.parseColor("#FF5252"));
                    biddingTipTv.setText(priceToColor);
                } else {
                    biddingTipTv.setText(priceTxt);
                }
            }

            String rateContent = mBiddingEntity.getRate_txt();
            SpannableString rate = new SpannableString(rateContent);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5252"));
            // As with the price, only the first occurrence of the rate inside rate_txt is styled;
            // if it is absent, the plain text is shown.
            int startRateIndex = rateContent.indexOf(mBiddingEntity.getRate());

            if (startRateIndex >= 0) {
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not
                // coloured.
                rate.setSpan(colorSpan, startRateIndex, startRateIndex + String.valueOf(mBiddingEntity.getRate()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Rates of up to 4 characters are drawn 3.6 times larger, and longer ones 2.6
                // times. For example, "12.50" has 5 characters and gets 2.6.
                float i = 3.6f;
                if(String.valueOf(mBiddingEntity.getRate()).length()>4){
                    i=2.6f;
                }
                RelativeSizeSpan rss = new RelativeSizeSpan(i);
                rate.setSpan(rss, startRateIndex, startRateIndex + String.valueOf(mBiddingEntity.getRate()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                biddingValueTv.setText(rate);
            } else {
                biddingValueTv.setText(rateContent);
            }
        }
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_allow_raise_price:
                // The dialog is dismissed before the callback runs. If the entity is null, no
                // callback is made.
                dismiss();
                if (mBiddingEntity != null)
                    mBiddingPopWindowCallBack.onAgreeBidding(mBiddingEntity.getBidding_id(), mBiddingEntity.getRate());
                break;
            case R.id.btn_cancel_car:
                // Same order as the agree path: dismiss first, then report the cancel with only
                // the bidding id.
                dismiss();
                if (mBiddingEntity != null)
                    mBiddingPopWindowCallBack.onCancelBidding(mBiddingEntity.getBidding_id());
                break;
        }
    }


    /**
     * 竞价操作回调
     */
    public interface BiddingPopWindowCallBack {
        /**
         * Receives the bidding id and rate strings from the entity.
         */
        void onAgreeBidding(String id, String rate);

        void onCancelBidding(String id);
    }
}
