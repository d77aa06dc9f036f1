/*
 * Shows a full-window bottom sheet of payment choices and reports the user's pick to a caller. The
 * constructor inflates the layout and calls initView, which wires the buttons and hides either pay
 * button according to the stored pay-type config. show then fills the texts, highlights a keyword
 * in the title, starts the enter animations and displays the popup centred on the activity's decor
 * view. Clicks go through onClick to the CallBack, and dismiss plays exit animations before the
 * window really closes.
 */
package com.zentafen.android.h5.View.CommonViews;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.h5.R;

public class RechargeH5Pop extends PopupWindow implements View.OnClickListener {

    /**
     * Activity used to inflate the layout, load animations and colours, and supply the decor view
     * that show anchors to.
     */
    private Activity mContext;
    private CallBack mCallBack;
    private Button mBtnWxpay;
    private Button mBtnAlipay;
    private View mViewBg;
    private View mVgContent;
    private TextView mTvAmountDesc;
    private LinearLayout mBalanceView;
    private TextView mTvAmountSubDesc;
    private TextView mTvBalanceDesc;

    public RechargeH5Pop(Activity cxt, CallBack callBack) {
        super();
        mContext = cxt;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_recharge_h5_pop, null);
        mCallBack = callBack;

        // The popup fills the window. Together with outside touch, focus and a non-null
        // background, this lets a touch outside the content or the back key close it through
        // dismiss.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        initView(view);

    }

    private void initView(View view) {
        mBtnWxpay = (Button) view.findViewById(R.id.btn_wxpay);
        mBtnWxpay.setOnClickListener(this);
        mBtnAlipay = (Button) view.findViewById(R.id.btn_alipay);
        mBtnAlipay.setOnClickListener(this);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        mViewBg = view.findViewById(R.id.view_bg);
        mVgContent = view.findViewById(R.id.vg_content);
        mTvAmountDesc = (TextView) view.findViewById(R.id.tv_amount_desc);
        mTvAmountSubDesc = (TextView) view.findViewById(R.id.tv_amount_subdesc);
        mBalanceView = (LinearLayout) view.findViewById(R.id.ll_balance);
        mTvBalanceDesc = (TextView) view.findViewById(R.id.tv_balance_desc);
        mBalanceView.setOnClickListener(this);
        // A pay-type flag of 1 shows its button and any other value hides it. When no config is
        // stored, both buttons keep the visibility set in the layout.
        ROPayType queryROPayType = AssetsDataManager.getInstance().queryROPayType();
        if (queryROPayType != null) {
            view.findViewById(R.id.btn_alipay).setVisibility(
                    queryROPayType.getPay_type_alipay() == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.btn_wxpay)
                    .setVisibility(
                            queryROPayType.getPay_type_wpay() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * strTitle, changeKeyword, subTitle and balanceDesc must be non-null, since indexOf, length
     * and equals are called on them. leftBtn labels the wxpay button and rightBtn the alipay
     * button. A showBalanceBar of 0 hides the balance row and any other value shows it, and an
     * empty balanceDesc or subTitle hides its text view.
     */
    public void show(String changeKeyword, String strTitle, String subTitle, String leftBtn, String rightBtn, int showBalanceBar, String balanceDesc) {
        mBtnAlipay.setText(rightBtn);
        mBtnWxpay.setText(leftBtn);
        mViewBg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_in));
        mVgContent.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_in));
        SpannableString ss = new SpannableString(strTitle);
        // Example: title "需支付10元" with keyword "10" gives start 3 and end 5, so characters 3 and 4
        // are coloured and sized. A keyword not in the title gives start -1, and no span is set.
        int start = strTitle.indexOf(changeKeyword);
        int end = changeKeyword.length() + start;
        if ((start != -1) && (end != -1)) {
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor_ec4949)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size of 19 is in dip, because the second argument is true.
            ss.setSpan(new AbsoluteSizeSpan(19, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(0==showBalanceBar){
            mBalanceView.setVisibility(View.GONE);
        } else {
            mBalanceView.setVisibility(View.VISIBLE);
        }

        if (balanceDesc.equals("")) {
            mTvBalanceDesc.setVisibility(View.GONE);
        } else {
            mTvBalanceDesc.setText(balanceDesc);
            mTvBalanceDesc.setVisibility(View.VISIBLE);
        }

        mTvAmountDesc.setText(ss);
        if (subTitle.equals("")) {
            mTvAmountSubDesc.setVisibility(View.GONE);
        } else {
            mTvAmountSubDesc.setText(subTitle);
            mTvAmountSubDesc.setVisibility(View.VISIBLE);
        }
        // The class extends PopupWindow, so the instanceof test holds and the popup is shown
        // through VdsAgent.showAtLocation.
        View rootView = mContext.getWindow().getDecorView();
        if (this instanceof PopupWindow){
            VdsAgent.showAtLocation((PopupWindow) this, rootView, Gravity.CENTER, 0, 0);
        } else {
            super.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        }

    }

    /**
     * Only the end of the fade-out calls super.dismiss, so the window closes after the animation.
     * Because this overrides dismiss, closes from an outside touch or the back key animate too.
     */
    @Override
    public void dismiss() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后消失pop窗体
                RechargeH5Pop.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        mViewBg.startAnimation(anim);
        // The slide-out has no listener, so the close is timed by the fade-out alone.
        mVgContent.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_out));
    }

    /**
     * Pay and balance clicks only notify the callback and leave the popup open. Only cancel closes
     * it.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        int id = v.getId();
        if (id == R.id.btn_wxpay) {
            mCallBack.WXPay();
        } else if (id == R.id.btn_alipay) {
            mCallBack.ALIpay();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.ll_balance) {
            mCallBack.balancePay();
        }
    }

    /**
     * Implemented by the caller, one method per choice. onClick calls these methods, so they run
     * on the UI thread.
     */
    public interface CallBack {

        void balancePay();

        void WXPay();

        void ALIpay();
    }
}
