/*
 * Compound view that inflates the trip's operation row, sends each tap to one listener method
 * chosen by view id, and sets which entries show from the order. setOrderDetailModle stores the
 * order before working out visibility, because setOrderStatus reads the stored order to decide on
 * the help entry. The coupon entry's look is set separately through refreshCouponSelectStatus.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;

/**
 * Operation bar under the driver card of the trip: cancel, coupon, share, emergency contact, help,
 * order detail, customer service and the more-functions pop. Each tap goes to the listener.
 */
public class TravelCommonOperation extends LinearLayout implements View.OnClickListener {

    /**
     * How the coupon entry looks: a coupon bound, coupons to choose, only unusable ones, none.
     */
    public enum CoupleStatus {
        /**
         * Only HASH_COUPON_SELECTED marks the entry selected and only NO_COUPON disables it; the
         * other two leave it enabled and unselected.
         */
        HASH_COUPON_SELECTED, HASH_COUPON_NO_SELECTED, HASH_COUPON_NO_USE, NO_COUPON
    }

    /**
     * onClick calls exactly one of these per tap, and none while no listener is set.
     */
    public interface OnTravelCommonOperatorListener {
        void orderDetail();

        void customService();

        void emergencyContact();

        void shareTrip();

        void onCancelJourneyClick();

        void onSelectCouponClick();

        void onSelectEmergencyHelpClick();

        void onCommonFunctionsClick();
    }

    private TextView tv_cancel_journey;
    private TextView tv_select_coupon;
    private TextView tv_emergency_help;
    /**
     * Read by setOrderStatus for the help entry; it stays null until setOrderDetailModle is
     * called.
     */
    private OrderInfo orderDetailModle;
    private OnTravelCommonOperatorListener onTravelCommonOperatorListener;

    public TravelCommonOperation(Context context) {
        this(context, null);
    }

    public TravelCommonOperation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's views go under this LinearLayout, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_travel_common_operation, this, true);
        tv_cancel_journey = (TextView) findViewById(R.id.tv_travel_cancel_journey);
        tv_select_coupon = (TextView) findViewById(R.id.tv_travel_select_coupon);
        tv_emergency_help = (TextView) findViewById(R.id.tv_travel_emergency_help);
        // Every clickable entry routes to this view's onClick; an id added to onClick must also be
        // added here.
        int[] ids = {R.id.tv_travel_cancel_journey, R.id.tv_travel_select_coupon, R.id.tv_travel_emergency_help,
                R.id.tv_travel_share_trip, R.id.tv_travel_emergency_contact, R.id.tv_travel_order_detail,
                R.id.tv_travel_custom_service, R.id.tv_travel_common_functions};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnTravelCommonOperatorListener(OnTravelCommonOperatorListener onTravelCommonOperatorListener) {
        this.onTravelCommonOperatorListener = onTravelCommonOperatorListener;
    }

    public void setOrderDetailModle(OrderInfo orderDetailModle) {
        this.orderDetailModle = orderDetailModle;
        // A null order is still stored, but visibility is left as it was.
        if (orderDetailModle != null) {
            setOrderStatus(orderDetailModle.getStatus());
        }
    }

    /**
     * The trip can be cancelled until the service starts (status 6); help shows only when the
     * order carries a help page.
     */
    public void setOrderStatus(int orderStatus) {
        tv_cancel_journey.setVisibility(orderStatus < 6 ? VISIBLE : GONE);
        // All of these must hold, so calling setOrderStatus before any order is set always hides
        // help.
        boolean hasHelp = orderDetailModle != null && orderDetailModle.is_show_help != null
                && orderDetailModle.is_show_help.getRedirect_url() != null
                && orderDetailModle.is_show_help.getRedirect_url().length() > 0;
        tv_emergency_help.setVisibility(hasHelp ? VISIBLE : GONE);
    }

    public void refreshCouponSelectStatus(String text, CoupleStatus status) {
        tv_select_coupon.setText(text);
        // A disabled entry no longer takes taps, so NO_COUPON also stops onSelectCouponClick.
        tv_select_coupon.setEnabled(status != CoupleStatus.NO_COUPON);
        tv_select_coupon.setSelected(status == CoupleStatus.HASH_COUPON_SELECTED);
    }

    @Override
    public void onClick(View v) {
        // The click goes to VdsAgent before the listener check, so it is reported even when no
        // listener is set.
        VdsAgent.onClick(this, v);
        if (onTravelCommonOperatorListener == null) {
            return;
        }
        // Ids not registered in the constructor never arrive here.
        int id = v.getId();
        if (id == R.id.tv_travel_cancel_journey) {
            onTravelCommonOperatorListener.onCancelJourneyClick();
        } else if (id == R.id.tv_travel_select_coupon) {
            onTravelCommonOperatorListener.onSelectCouponClick();
        } else if (id == R.id.tv_travel_emergency_help) {
            onTravelCommonOperatorListener.onSelectEmergencyHelpClick();
        } else if (id == R.id.tv_travel_share_trip) {
            onTravelCommonOperatorListener.shareTrip();
        } else if (id == R.id.tv_travel_emergency_contact) {
            onTravelCommonOperatorListener.emergencyContact();
        } else if (id == R.id.tv_travel_order_detail) {
            onTravelCommonOperatorListener.orderDetail();
        } else if (id == R.id.tv_travel_custom_service) {
            onTravelCommonOperatorListener.customService();
        } else if (id == R.id.tv_travel_common_functions) {
            onTravelCommonOperatorListener.onCommonFunctionsClick();
        }
    }
}
