/*
 * Describes a new-user coupon dialog as read from JSON: a picture address, a background colour
 * string and a list of CouponListBean, each with a name, an effective text and a list of face
 * value strings. couponList is read from the key coupon_list, the other fields take their own
 * names as keys, and there are only getters.
 */
package com.zentafen.android.apilib.entity.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The coupons a new user gets, with the dialog's picture and background colour.
 */
public class NewPeopleCouponEntity implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    private String backgroundcolor;

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    @SerializedName("coupon_list")
    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean implements Serializable {
        private String coupon_name;

        public String getCoupon_name() {
            return coupon_name;
        }

        private String effective;

        public String getEffective() {
            return effective;
        }

        private List<String> facevalue;

        public List<String> getFacevalue() {
            return facevalue;
        }
    }
}
