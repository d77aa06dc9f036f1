/*
 * Prepares a for-result launch of a coupon selection screen. It passes an id, a start type, order
 * info and, when present, a coupon list as extras, with the request code chosen by the caller.
 */
package com.zentafen.android.messagebus.configs.my.coupon;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

import java.io.Serializable;
import java.util.List;

public class CouponSelectActivityConfig extends LeIntentConfig {
    /**
     * create stores its long orderId argument under this key, so the receiver reads it as a long.
     */
    public static final String KEY_SELECT_ORDER_ID = "selectCouponId";
    public static final String KEY_START_TYPE = "startType";
    public static final String KEY_ORDER_DETAIL = "orderDetail";
    
    public static final String KEY_COUPON_LIST = "couponList";
    

    public CouponSelectActivityConfig(Context context) {
        super(context);
    }

    /**
     * A caller passing an empty coupon list gets an intent with no couponList extra, while the
     * other three extras are always written.
     */
    public CouponSelectActivityConfig create(long orderId,int requestCode, String startType, List<MileageComboCoupon> couponList, OrderInfo orderInfo) {
        Intent intent = getIntent();
        intent.putExtra(KEY_SELECT_ORDER_ID, orderId);
        intent.putExtra(KEY_START_TYPE, startType);
        intent.putExtra(KEY_ORDER_DETAIL, orderInfo);
        // When isListEmpty reports the list empty, no extra is set. Otherwise the list is cast to
        // Serializable, which throws ClassCastException at runtime if the concrete List type is
        // not serializable.
        if (!BaseTypeUtils.isListEmpty(couponList)) {
        	intent.putExtra(KEY_COUPON_LIST,(Serializable) couponList);
        }
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
