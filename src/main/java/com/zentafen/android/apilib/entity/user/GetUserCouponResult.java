/*
 * Response model for a user's coupons: the ResultBean holds a CountEntity summary and the list of
 * UserCouponEntity. Count and amount are kept as strings, and getIntCoupon_cnt is the one place
 * that turns the count into an int, falling back to zero.
 */
package com.zentafen.android.apilib.entity.user;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.user.entity.UserCouponEntity;

import java.io.Serializable;
import java.util.List;

public class GetUserCouponResult extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Summary totals; this and list are separate fields, so either can be null while the other
         * is set, and each needs its own check.
         */
        private CountEntity coupon;
        private List<UserCouponEntity> list;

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
            /**
             * coupon_cnt : 7
             * coupon_amount : 1362
             */

            private String coupon_cnt;
            private String coupon_amount;

            public String getCoupon_cnt() {
                return coupon_cnt;
            }

            public int getIntCoupon_cnt(){
                // Starts at 0 and returns 0 for null or empty text through TextUtils.isEmpty, and
                // also whenever parseInt rejects the text: "7" gives 7, "7a" or " 7" gives 0, and
                // "3000000000" gives 0 because it exceeds the int range.
                int cnt = 0;
                if(!TextUtils.isEmpty(coupon_cnt)){
                    try{
                        // When the exception is swallowed, cnt keeps its starting 0.
                        cnt = Integer.parseInt(coupon_cnt);
                    }catch (NumberFormatException e){}
                }
                return cnt;
            }

            public void setCoupon_cnt(String coupon_cnt) {
                this.coupon_cnt = coupon_cnt;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            /**
             * Returned as raw text with no parsing; the amount has no int helper like the count.
             */
            public String getCoupon_amount() {
                return coupon_amount;
            }
        }

    }

}
