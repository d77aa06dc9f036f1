/*
 * Shows how many coupons the user can pick and the most they can save, using format strings from
 * resources. Tapping the tips area opens the coupon screen. Children are bound in onFinishInflate,
 * so setData must follow inflation.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitySelectCouponEntity;
import com.zentafen.android.my.coupon.CouponActivity;

public class HomeBottomActivitySelectCouponView extends LinearLayout implements View.OnClickListener {

    private TextView tv_home_bottom_activity_select_coupon_count;
    private TextView tv_home_bottom_activity_select_coupon_max_save_amount;
    private LinearLayout lay_home_bottom_activity_select_coupon_tips;

    public HomeBottomActivitySelectCouponView(Context context) {
        super(context);
    }

    public HomeBottomActivitySelectCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBottomActivitySelectCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null entity leaves the previous texts in place.
     */
    public void setData(HomeBottomActivitySelectCouponEntity selectCouponEntity){

        if(selectCouponEntity == null){
            return;
        }

        // The count and the amount fill the placeholders of the two string resources.
        tv_home_bottom_activity_select_coupon_count.setText(String.format(getContext().getString(R.string.txt_home_bottom_activity_select_coupon_count), selectCouponEntity.getCoupon_cnt()));

        tv_home_bottom_activity_select_coupon_max_save_amount.setText(String.format(getContext().getString(R.string.txt_home_bottom_activity_select_coupon_max_save_amount), selectCouponEntity.getCoupon_amount()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
        initListeners();
    }

    private void initViews() {

        tv_home_bottom_activity_select_coupon_count = (TextView) findViewById(R.id.tv_home_bottom_activity_select_coupon_count);
        tv_home_bottom_activity_select_coupon_max_save_amount = (TextView) findViewById(R.id.tv_home_bottom_activity_select_coupon_max_save_amount);
        lay_home_bottom_activity_select_coupon_tips = (LinearLayout) findViewById(R.id.lay_home_bottom_activity_select_coupon_tips);
    }

    private void initListeners() {

        // The tips area is the only view routed to onClick.
        lay_home_bottom_activity_select_coupon_tips.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(v.getId() == R.id.lay_home_bottom_activity_select_coupon_tips){
            gotoCouponCenter();
        }
    }

    /**
     * Clears the "coupon" message marker, then starts CouponActivity with "from" set to
     * HomeBottomActivities. The transition call casts the context, so this view must live in an
     * Activity.
     */
    private void gotoCouponCenter() {
        NoticeMessage.deletedMessagesPoint(getContext(), "coupon");
        Intent mainToCoupon = new Intent(getContext(),
                CouponActivity.class);
        mainToCoupon.putExtra("from", "HomeBottomActivities");
        getContext().startActivity(mainToCoupon);
        ((Activity) getContext()).overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }
}
