/*
 * Builds the end-of-trip view for taxi orders: it inflates its layout, looks up its widgets, then
 * fills them from the order entity. The fill step picks the online or offline payment block by the
 * online-pay flag, and treats pay status 3 or 0 as paid. Paid orders also get the activity list,
 * and the comment view is bound to the order and shown. Unpaid orders show the amount due and,
 * where fee data exists, one row per fee.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.Comment.View.CommentForEndTripView;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.MathUtils;

public class TaxiEndTripView extends WithCommentEndView {
    private TextView tv_pay_status;
    private TextView tv_pay;
    private LinearLayout ll_pay_detail;
    private ImageView iv_already_pay;

    private LinearLayout ll_offline_pay;//面付
    private LinearLayout ll_online_pay;//网付

    private ActivityPositionListView activityPositionListView;

    /**
     * 构造方法.
     *
     * @param context     上下文环境
     * @param orderDetail 订单信息
     */
    public TaxiEndTripView(Context context, OrderInfo orderDetail) {
        super(context, orderDetail);
        createView();
    }

    @Override
    public void createView() {
        // initView must run before initData, because initData reads every widget that initView
        // looks up.
        mView = LayoutInflater.from(mContext).inflate(R.layout.taxi_end_trip_view, null);
        initView();
        initData();
    }

    private void initData() {
        // With online payment the online block and the fee rows are shown whatever the pay status.
        if (mBorBOrderEntity.is_online_pay == 1) {
            ll_offline_pay.setVisibility(View.GONE);
            ll_online_pay.setVisibility(View.VISIBLE);
            setBillDetail();

            if (mBorBOrderEntity.payStatus == 3 || mBorBOrderEntity.payStatus == 0) {
                tv_pay_status.setText("已支付");
                iv_already_pay.setVisibility(View.VISIBLE);
                // Paid orders show the float amount through digitConversion, while unpaid ones
                // below show the pay amount rounded down to two decimals.
                tv_pay.setText(MathUtils.digitConversion(mBorBOrderEntity.getFloatAmount()));
                activityPositionListView.setData(mBorBOrderEntity.getActivityPositionDatas());
                comment_ly.setVisibility(View.VISIBLE);
                comment_ly.bindPresenter(mBorBOrderEntity);
                // comment_ly is cast to Object for the type check; if it is a Dialog it is shown
                // through VdsAgent, otherwise through its own show.
                if (!((Object) comment_ly instanceof Dialog)) {
                    comment_ly.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) comment_ly);
                }
            } else {
                tv_pay_status.setText("待支付");
                iv_already_pay.setVisibility(View.GONE);
                tv_pay.setText(MathUtils.roundDown2PointStr(mBorBOrderEntity.getPayAmount()));
            }

        } else {
            // Paid offline orders hide the fee rows and the online block, leaving only the offline
            // block and the paid status.
            if (mBorBOrderEntity.payStatus == 3 || mBorBOrderEntity.payStatus == 0) {
                iv_already_pay.setVisibility(View.GONE);
                ll_offline_pay.setVisibility(View.VISIBLE);
                ll_online_pay.setVisibility(View.GONE);
                ll_pay_detail.setVisibility(View.GONE);
                tv_pay_status.setText("已支付");
                activityPositionListView.setData(mBorBOrderEntity.getActivityPositionDatas());
                comment_ly.setVisibility(View.VISIBLE);
                comment_ly.bindPresenter(mBorBOrderEntity);
                if (!((Object) comment_ly instanceof Dialog)) {
                    comment_ly.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) comment_ly);
                }
            } else {
                // Unpaid offline orders use the online block with the amount due and the fee rows.
                tv_pay_status.setText("待支付");
                iv_already_pay.setVisibility(View.GONE);
                ll_offline_pay.setVisibility(View.GONE);
                ll_online_pay.setVisibility(View.VISIBLE);
                tv_pay.setText(MathUtils.roundDown2PointStr(mBorBOrderEntity.getPayAmount()));
                setBillDetail();
            }
        }
    }


    /**
     * 描述：动态添加账目详情
     */
    private void setBillDetail() {
        // Null fee data hides the detail block, while an empty list still makes it visible with no
        // rows. Rows are appended without clearing, so a second call adds them again.
        if (mBorBOrderEntity.fee_data != null && mBorBOrderEntity.fee_data.taxi_fee_data != null) {
            RelativeLayout layout_temp;

            for (int i = 0; i < mBorBOrderEntity.fee_data.taxi_fee_data.size(); i++) {
                layout_temp = new RelativeLayout(mContext);
                LinearLayout.LayoutParams layoutParams_temp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row is a RelativeLayout with a 7 dp top gap: title plus optional subtitle
                // pinned left, fee plus unit pinned right. For example, title "A", empty subtitle,
                // fee "5" and unit "x" give "A" on the left and "5x" on the right.
                layoutParams_temp.setMargins(0, UIUtils.dip2px(mContext, 7), 0, 0);
                layout_temp.setLayoutParams(layoutParams_temp);

                OrderInfo.FeeDataInfo.FeeData feeData = mBorBOrderEntity.fee_data.taxi_fee_data.get(i);

                TextView tv_temp = new TextView(mContext);
                tv_temp.setText(feeData.getTitle() + (TextUtils.isEmpty(feeData.getSubTitle()) ? "" : feeData.getSubTitle()));
                tv_temp.setTextColor(Color.parseColor("#323232"));
                tv_temp.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                // The text is added first so that getLayoutParams returns
                // RelativeLayout.LayoutParams, which can take the alignment rule.
                layout_temp.addView(tv_temp);
                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)tv_temp.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tv_temp.setLayoutParams(layoutParams);

                tv_temp = new TextView(mContext);
                tv_temp.setText(feeData.getFee() + feeData.getUnit());
                tv_temp.setTextColor(Color.parseColor("#323232"));
                tv_temp.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                layout_temp.addView(tv_temp);
                layoutParams=(RelativeLayout.LayoutParams)tv_temp.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_temp.setLayoutParams(layoutParams);

                ll_pay_detail.addView(layout_temp);
            }

            ll_pay_detail.setVisibility(View.VISIBLE);
        } else {
            ll_pay_detail.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tv_pay_status = (TextView)mView.findViewById(R.id.tv_pay_status);
        tv_pay = (TextView)mView.findViewById(R.id.tv_pay);
        ll_pay_detail = (LinearLayout)mView.findViewById(R.id.ll_pay_detail);
        iv_already_pay = (ImageView)mView.findViewById(R.id.iv_already_pay);

        ll_offline_pay = (LinearLayout)mView.findViewById(R.id.ll_offline_pay);
        ll_online_pay = (LinearLayout)mView.findViewById(R.id.ll_online_pay);

        activityPositionListView = (ActivityPositionListView)mView.findViewById(R.id.activity_position_data_ly);

        // This assigns the inherited comment_ly, so the base class clearCommentView acts on this
        // widget; the cast requires mContext to be an Activity.
        comment_ly = (CommentForEndTripView) mView.findViewById(R.id.comment_ly);
        comment_ly.setActivity((Activity) mContext);
    }



    @Override
    public View getView() {
        return mView;
    }
}
