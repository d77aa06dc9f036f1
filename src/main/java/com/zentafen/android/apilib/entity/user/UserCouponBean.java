/*
 * Wraps a coupon list with a CountEntity summary holding amount and count as strings;
 * getIntCoupon_cnt turns the count into an int without throwing on bad text.
 */
package com.zentafen.android.apilib.entity.user;

import android.text.TextUtils;

import com.zentafen.android.apilib.entity.user.entity.UserCouponEntity;

import java.io.Serializable;
import java.util.List;

public class UserCouponBean implements Serializable {

    private List<UserCouponEntity> list;
    private CountEntity coupon;

    public List<UserCouponEntity> getList() {
        return list;
    }

    public void setList(List<UserCouponEntity> list) {
        this.list = list;
    }

    public CountEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CountEntity coupon) {
        this.coupon = coupon;
    }

    public static class CountEntity implements Serializable {
        private String coupon_amount;
        private String coupon_cnt;

        /**
         * Returns 0 for null, empty or non-numeric text; for example "12" gives 12, while "12a" or
         * " 12" lands in the catch and gives 0.
         */
        public int getIntCoupon_cnt() {
            if (!TextUtils.isEmpty(coupon_cnt)) {
                try {
                    return Integer.parseInt(coupon_cnt);
                } catch (NumberFormatException e) {
                }
            }
            return 0;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }
    }

}
