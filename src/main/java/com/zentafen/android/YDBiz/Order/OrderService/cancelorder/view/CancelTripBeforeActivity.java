/*
 * Shows whether cancelling a trip costs a fee and lets the rider confirm or back out. The order
 * and a pre-quit result arrive as serialized intent extras in bindPresenter, which passes both to
 * a presenter. initView looks up the views that initData then fills from those two objects, so
 * initView must run before initData. Cancel and rule taps go to the presenter, while back and
 * keep-trip simply finish the activity.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.presenter.CancelOrderBeforePresenter;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.presenter.ICancelOrderBeforePresenter;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.presenter.ICancelOrderBeforeView;
import com.zentafen.android.apilib.entity.order.PreQuitEntity;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.UiUtils.StringUtils.SpannableUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonSingleDialog;

/**
 * 订单取消费判定结果页面
 */
public class CancelTripBeforeActivity extends ABaseActivity implements View.OnClickListener, ICancelOrderBeforeView {
    private static final String Tag = CancelTripBeforeActivity.class.getSimpleName();
    /**
     * Order passed under "borderentity_key". It may be null, and initData may write a default
     * prepayment message back into it.
     */
    private OrderInfo orderInfo;
    /**
     * Pre-quit result passed under "order_prequit_key". Its code picks which fee panel initData
     * shows; when it is null, both panels keep their layout state.
     */
    private PreQuitEntity orderPrequitEntityResult;
    private ImageView mImgLeft;
    private LinearLayout ll_cancel_free_fee;
    private TextView tv_cancel_trip_free_tip;
    private LinearLayout ll_cancel_pay_fee;
    private TextView tv_cancel_need_pay_tip;
    private TextView tv_cancel__need_pay;
    private TextView prepayTipTextView;
    private Button btn_not_cancel;
    private Button btn_cancel;
    private LinearLayout ll_cancel_trip_rule;
    private Button mBtnTitleMiddle;
    /**
     * Created in bindPresenter; onClick checks it for null before delegating.
     */
    ICancelOrderBeforePresenter cancelOrderBeforePresenter;

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        this.orderInfo = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        this.orderPrequitEntityResult = (PreQuitEntity) getIntent().getSerializableExtra("order_prequit_key");

        // The activity is passed in both trailing positions and implements ICancelOrderBeforeView.
        cancelOrderBeforePresenter = new CancelOrderBeforePresenter
                (this.orderInfo, this.orderPrequitEntityResult, this, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cancel_trip_before);
    }

    @Override
    public void initView() {
        mImgLeft = (ImageView) findViewById(R.id.image_left);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mBtnTitleMiddle = (Button) findViewById(R.id.button_middle);
        mBtnTitleMiddle.setText("取消行程");


        ll_cancel_free_fee = (LinearLayout) this.findViewById(R.id.ll_cancel_free_fee);
        tv_cancel_trip_free_tip = (TextView) this.findViewById(R.id.tv_cancel_trip_free_tip);

        ll_cancel_pay_fee = (LinearLayout) this.findViewById(R.id.ll_cancel_pay_fee);
        tv_cancel_need_pay_tip = (TextView) this.findViewById(R.id.tv_cancel_need_pay_tip);
        tv_cancel__need_pay = (TextView) this.findViewById(R.id.tv_cancel__need_pay);

        this.btn_not_cancel = (Button) this.findViewById(R.id.btn_not_cancel);
        this.btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
        this.ll_cancel_trip_rule = (LinearLayout) this.findViewById(R.id.ll_cancel_trip_rule);

        prepayTipTextView = (TextView) this.findViewById(R.id.prepay_tip);


    }

    @Override
    public void initData() {
        // Only a prepaid order with no server-supplied prepayment text gets a locally built
        // message, stored back on orderInfo. For example, a prepayment_amount of 20 yields a line
        // saying the unused 20 yuan is refunded to the original payment method.
        if (orderInfo != null && orderInfo.isPrePayed() && TextUtils.isEmpty(orderInfo.pre_payment_copywriting)) {
            String prepayTip = "未使用的预付金" + orderInfo.prepayment_amount + "元将为您原路退回";
            orderInfo.pre_payment_copywriting = prepayTip;
        }
        // The tip line is hidden unless there is text, and its text is reset to empty so nothing
        // stale shows.
        boolean haveData = orderInfo != null && !TextUtils.isEmpty(orderInfo.pre_payment_copywriting);
        prepayTipTextView.setVisibility(haveData ? View.VISIBLE : View.GONE);
        prepayTipTextView.setText(haveData ? orderInfo.pre_payment_copywriting : "");

        // Without a pre-quit result the fee panels are left untouched.
        if (this.orderPrequitEntityResult == null) {
            return;
        }
        switch (orderPrequitEntityResult.getCode()) {
            // Code 1003 shows the message as plain text in the fee-free panel.
            case 1003: // 只显示提示文字
                ll_cancel_pay_fee.setVisibility(View.GONE);
                ll_cancel_free_fee.setVisibility(View.VISIBLE);
                tv_cancel_trip_free_tip.setText(orderPrequitEntityResult.getMsg());
                break;
            // Code 1004 colours the first occurrence of msg_color inside msg. For example, msg
            // "Fee 5 yuan applies" with msg_color "5 yuan" gives begin 4 and end 10, so only "5
            // yuan" turns red.
            case 1004: // 提示文字中 msg_color 部分标红
                ll_cancel_pay_fee.setVisibility(View.GONE);
                ll_cancel_free_fee.setVisibility(View.VISIBLE);
                String redMessage = orderPrequitEntityResult.getMsg_color();
                String orignMessage = orderPrequitEntityResult.getMsg();
                int begin = orignMessage.indexOf(redMessage);
                int end = begin + redMessage.length();
                SpannableString styleResult = SpannableUtils.setTextForeground(orignMessage, begin, end, Color.parseColor("#ff5252"));
                tv_cancel_trip_free_tip.setText(styleResult);
                break;
            // Code 1005 shows the paid panel and shrinks the text that follows the amount. For
            // example, msg_color "12.00 yuan" with money "12.00" gives index 0, start 5 and end
            // 10, so " yuan" gets the smaller size.
            case 1005: // 需要付取消费, 金额之后的文字设置字号

                ll_cancel_pay_fee.setVisibility(View.VISIBLE);
                ll_cancel_free_fee.setVisibility(View.GONE);
                tv_cancel_need_pay_tip.setText(orderPrequitEntityResult.getMsg());

                String moneyMessage = orderPrequitEntityResult.getMsg_color();
                String money = orderPrequitEntityResult.getMoney();
                int index = moneyMessage.indexOf(money);
                int startPosition = index + money.length();
                int endPosition = moneyMessage.length();
                // 15sp is converted to pixels for the current display before it is passed as the
                // span size.
                int moneyTextDefaultSize = (int) UIUtils.sp2px(this, 15);
                SpannableString moneyStyle = SpannableUtils.setTextSize(moneyMessage, startPosition, endPosition, moneyTextDefaultSize);
                tv_cancel__need_pay.setText(moneyStyle);

                break;
            // Any other code leaves both panels in their layout state.
            default:
                break;

        }
    }

    @Override
    public void setAction() {
        mImgLeft.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_not_cancel.setOnClickListener(this);
        ll_cancel_trip_rule.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.btn_not_cancel:
                finish();
                break;
            case R.id.btn_cancel:
                if (cancelOrderBeforePresenter != null) {
                    cancelOrderBeforePresenter.cancelTrip();
                }
                break;
            case R.id.ll_cancel_trip_rule: // 跳转到取消规则界面
                if (cancelOrderBeforePresenter != null) {
                    cancelOrderBeforePresenter.jumpToCancelTripRule();
                }
                break;
        }
    }


    @Override
    public void showCancelTipsDialog() {
        // Skips the dialog once the activity is finishing, so it is never attached to a window
        // that is going away.
        if (!isFinishing()) {
            new YCCommonSingleDialog(true).show(this, getString(R.string.txt_cancel_tips_title),
                    getString(R.string.txt_cancel_tips_desc), getString(R.string.txt_btn_dialog_ikonw),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Records the acknowledgement keyed by the current app version code.
                            // It then replays the cancel button click, so onClick calls cancelTrip
                            // again with the flag already stored.
                            int versionCode = YDCommonUtils.getCurrentVersionCode(CancelTripBeforeActivity.this);
                            YDSharePreference.getInstance().setShowCancelTripNoticeDialogSP(versionCode, true);
                            btn_cancel.performClick();
                        }
                    });

        }
    }
}
