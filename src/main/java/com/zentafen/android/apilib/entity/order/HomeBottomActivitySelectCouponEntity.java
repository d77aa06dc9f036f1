/*
 * Mutable holder for the coupon count and amount split out for style_type 3, both kept as ints.
 */
package com.zentafen.android.apilib.entity.order;

public class HomeBottomActivitySelectCouponEntity {

    //优惠券数量
    private int coupon_cnt;
    //优惠券金额
    private int coupon_amount;


    public int getCoupon_cnt() {
        return coupon_cnt;
    }

    public void setCoupon_cnt(int coupon_cnt) {
        this.coupon_cnt = coupon_cnt;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    /**
     * No range check is made, so negative values are stored as given.
     */
    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

}
