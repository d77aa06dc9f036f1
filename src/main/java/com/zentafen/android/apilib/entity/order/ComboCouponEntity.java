/*
 * Turns a package-and-coupon list response into a TypeResult. parseTypeResult takes the
 * recommended item and the list from the entity and maps each one through parseComboCouponInfo
 * into a MileageComboCoupon. It then stores both on a new TypeResult. parseComboCouponInfo copies
 * the common top-level fields, then builds the promotion detail as either a SubMileageCombo or a
 * SubCoupon, chosen by preference_type.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubMileageCombo;
import com.zentafen.android.apilib.entity.user.entity.TypeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表解析实体
 */

public class ComboCouponEntity implements Serializable{

    /**
     * May be null; parseTypeResult treats null the same as an empty list.
     */
    private List<ComboCouponInfo> list;
    /**
     * Single recommended item. When it is null, parseTypeResult puts an empty MileageComboCoupon
     * in its place instead of null.
     */
    private ComboCouponInfo recommend;

    public List<ComboCouponInfo> getList() {
        return list;
    }

    public void setList(List<ComboCouponInfo> list) {
        this.list = list;
    }

    public ComboCouponInfo getRecommend() {
        return recommend;
    }

    /**
     * Accepts a null bean: the TypeResult then gets a fresh MileageComboCoupon as recommend and an
     * empty list, rather than nulls.
     */
    public static TypeResult parseTypeResult(ComboCouponEntity bean){
        TypeResult typeResult = new TypeResult();
        ComboCouponInfo recommend = null;
        List<ComboCouponInfo> list = null;

        if(bean != null){
            recommend = bean.getRecommend();
            list = bean.getList();
        }

        // Built every time, but used only when recommend is null.
        MileageComboCoupon mileageComboCoupon = new MileageComboCoupon();
        typeResult.setRecommend(null != recommend ? parseComboCouponInfo(recommend) : mileageComboCoupon);

        List<MileageComboCoupon> mileageComboCouponList = new ArrayList<>();
        // Keeps the list order and maps the entries one to one, so three infos give three coupons
        // in the same order.
        if(null != list && list.size() > 0){
            for (ComboCouponInfo info : list) {
                mileageComboCouponList.add(parseComboCouponInfo(info));
            }
        }
        typeResult.setMileageComboCouponList(mileageComboCouponList);

        return typeResult;
    }


    /**
     * info must be non-null; its promotion may be null.
     */
    private static MileageComboCoupon parseComboCouponInfo(ComboCouponInfo info){
        MileageComboCoupon coupon = new MileageComboCoupon();
        coupon.setCaption(info.getCaption());
        coupon.setEnd_time(info.getEnd_time());
        coupon.setId(info.getId());
        // is_available and flag come from the nested promotion, so they are left unset when
        // promotion is null.
        if(null != info.getPromotion()){
            coupon.setIs_available(info.getPromotion().getIs_available());
            coupon.setFlag(info.getPromotion().getFlag());
        }
        coupon.setIs_expire_soon(info.getIs_expire_soon());
        coupon.setIs_in_used(info.getIs_in_used());
        coupon.setPreference_type(info.getPreference_type());
        coupon.setPromotion_id(info.getPromotion_id());
        coupon.setReceive_time(info.getReceive_time());
        coupon.setStart_time(info.getStart_time());
        coupon.setUser_id(info.getUser_id());
        // The promotion is read once and reused by both branches below.
        ComboCouponInfo.ComboCoupon combo = info.getPromotion();
        // Only value 7 is read as a package, and it copies only the package fields. Any other
        // value, for example 3, takes the else branch and gets the coupon fields.
        if(info.getPreference_type() == 7){//套餐
            SubMileageCombo subMileageCombo = new SubMileageCombo();
            // With a null promotion the sub-object is still created and attached empty, so
            // setPromotion is called in both branches.
            if(null != combo){
                subMileageCombo.setReceive_time(combo.getReceive_time());
                subMileageCombo.setCar_type(combo.getCar_type());
                subMileageCombo.setCity_list(combo.getCity_list());
                subMileageCombo.setDescription(combo.getDescription());
                subMileageCombo.setDistance(combo.getDistance());
                subMileageCombo.setFlag(combo.getFlag());
                subMileageCombo.setLong_distance(combo.getLong_distance());
                subMileageCombo.setMileage_combo_desc(combo.getMileage_combo_desc());
                subMileageCombo.setMileage_combo_name(combo.getMileage_combo_name());
                subMileageCombo.setMileage_combo_type(combo.getMileage_combo_type());
                subMileageCombo.setNight_time_length(combo.getNight_time_length());
                subMileageCombo.setProduct_type_id_list(combo.getProduct_type_id_list());
                subMileageCombo.setTime_length(combo.getTime_length());
            }
            coupon.setPromotion(subMileageCombo);
        }else{
            // Non-package types keep only coupon fields such as face value, mode, name and limit
            // field. Package-only fields such as distance are dropped here.
            SubCoupon subCoupon = new SubCoupon();
            if(null != combo){
                subCoupon.setCar_type(combo.getCar_type());
                subCoupon.setDescription(combo.getDescription());
                subCoupon.setFlag(combo.getFlag());
                subCoupon.setBusiness_type(combo.getBusiness_type());
                subCoupon.setCoupon_name(combo.getCoupon_name());
                subCoupon.setCoupon_type(combo.getCoupon_type());
                subCoupon.setFacevalue(combo.getFacevalue());
                subCoupon.setLimit_field(combo.getLimit_field());
                subCoupon.setMode(combo.getMode());
            }
            coupon.setPromotion(subCoupon);
        }
        return  coupon;
    }
}
