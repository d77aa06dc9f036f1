/*
 * Collects order-product settings through chained buildX calls, each of which stores one value and
 * returns this builder, before create() turns them into a YCProduct. The calls can come in any
 * order, and a repeated call overwrites the earlier value. Fields that are never set keep Java
 * defaults of 0 or null. The YCProduct constructor reads these fields directly and reshapes some
 * on the way: system_decision becomes an inverted custom-decision flag, and is_bargain and
 * is_taximeter become booleans. Subclasses supply the start and end address builders and create().
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.EstimateModle;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;

public abstract class YCProductBuilder {

    protected int mProductID;
    public YCProductInModle inModle;
    protected CorporateEntity mCorporateModle;
    protected CarModle mCarModle;
    protected Object mStartAddress;
    protected Object mEndAddress;
    protected long start_time;
    protected int time_control;
    /**
     * Becomes both is_asap and defaultIsAsap in the product.
     */
    protected int isAsap;

    /**
     * Package-private, like the other fields here without a modifier, and read by the YCProduct
     * constructor, which turns exactly 1 into show_bargaining true.
     */
    int is_bargain;
    int is_taximeter;
    String hot_desc_url;
    String hot_btn_text;

    protected int order_max_days;
    public EstimateModle mEstimateModle;
    /**
     * A single int that the product uses as both car_type_id and default_car_type_id.
     */
    protected int car_type_ids;

    /**
     * Passed to the product as is_always_show_default_car_type.
     */
    protected int is_use_cartypeid;


    /**
     * 0：不需要报单 1: 需要报单
     */
    protected int is_need_manual_dispatch;

    protected int full_menu_switch;

    //系统决策方式  0 表示自定义 1医系统
    protected int system_decision;
    protected String in_coord_type;

    int fixed_product_id;
    //锁定起点
    int is_lock_start;
    //锁定终点 0为不锁，1是锁定
    int is_lock_end;
    /**
     * Kept apart from mStartAddress and mEndAddress and copied unchanged into the product's
     * default address fields, so later address changes do not affect them.
     */
    public Object defaultStartAddress;
    public Object defaultEndAddress;

    public String destination_city;

    public YCProductBuilder buildIsBargain(int is_bargain) {
        this.is_bargain = is_bargain;
        return this;
    }

    /**
     * Only the value 1 makes the product's show_table_to_connect true; the product's own
     * is_taximeter field is not set from this.
     */
    public YCProductBuilder buildIsTaximeter(int is_taximeter) {
        this.is_taximeter = is_taximeter;
        return this;
    }


    public YCProductBuilder buildProductIn(YCProductInModle inModle) {
        this.inModle = inModle;
        return this;
    }

    /**
     * product id 添加
     * @param mProductID
     * @return
     */
    public YCProductBuilder buildProductID(int mProductID) {
        this.mProductID = mProductID;
        return this;
    }

    /**
     * is asap
     * @param isAsap
     * @return
     */
    public YCProductBuilder buildIsAsap(int isAsap) {
        this.isAsap = isAsap;
        return this;
    }


    public YCProductBuilder buildHotDescUrl(String hot_desc_url) {
        this.hot_desc_url = hot_desc_url;
        return this;
    }


    public YCProductBuilder buildHotBtnText(String hot_btn_text) {
        this.hot_btn_text = hot_btn_text;
        return this;
    }

    /**
     * time control
     * @param time_control
     * @return
     */
    public YCProductBuilder buildTimeControl(int time_control) {
        this.time_control = time_control;
        return this;
    }

    /**
     * car model
     * @param mCarModle
     * @return
     */
    public YCProductBuilder buildCarModle(CarModle mCarModle) {
        this.mCarModle = mCarModle;
        return this;
    }

    /**
     * set corporate
     *
     * @return
     */
    public YCProductBuilder buildCorporate(CorporateEntity corporateModle) {
        this.mCorporateModle = corporateModle;
        return this;
    }

    /**
     * Fills fixed_product_id, which is separate from the mProductID set by buildProductID.
     */
    public YCProductBuilder buildFixProductId(int product_id) {
        this.fixed_product_id = product_id;
        return this;
    }

    /**
     * end address
     *
     * @param endAddress
     * @return
     */
    public abstract YCProductBuilder buildEndAddress(Object endAddress);

    /**
     * start address
     *
     * @param startAddress
     * @return
     */
    public abstract YCProductBuilder buildStartAddress(Object startAddress);

    public YCProductBuilder buildStartTime(long start_time) {
        this.start_time = start_time;
        return this;
    }

    public YCProductBuilder buildInCoordType(String in_coord_type) {
        this.in_coord_type = in_coord_type;
        return this;
    }

    public YCProductBuilder buildIsNeedManualDispatch(int is_need_manual_dispatch) {
        this.is_need_manual_dispatch = is_need_manual_dispatch;
        return this;
    }

    public YCProductBuilder buildCarTypeIds(int car_type_ids) {
        this.car_type_ids = car_type_ids;
        return this;
    }

    public YCProductBuilder buildIsUseCarTypeId(int is_use_cartypeid) {
        this.is_use_cartypeid = is_use_cartypeid;
        return this;
    }

    public YCProductBuilder buildFullMenuSwitch(int full_menu_switch) {
        this.full_menu_switch = full_menu_switch;
        return this;
    }

    public YCProductBuilder buildSystemDecision(int system_decision) {
        this.system_decision = system_decision;
        return this;
    }

    public YCProductBuilder buildOrderMaxDays(int order_max_days) {
        this.order_max_days = order_max_days;
        return this;
    }
    public YCProductBuilder buildLockStart(int is_lock_start) {
        this.is_lock_start = is_lock_start;
        return this;
    }

    public YCProductBuilder buildLockEnd(int is_lock_end) {
        this.is_lock_end = is_lock_end;
        return this;
    }


    public YCProductBuilder buildDestinationCity(String destination_city) {
        this.destination_city = destination_city;
        return this;
    }

    public YCProductBuilder buildDefaultEndAddress(Object defaultEndAddress) {
        this.defaultEndAddress = defaultEndAddress;
        return this;
    }

    public YCProductBuilder buildDefaultStartAddress(Object defaultStartAddress) {
        this.defaultStartAddress = defaultStartAddress;
        return this;
    }
    /**
     * 建造产品
     *
     * @return
     */
    public abstract YCProduct create();
}
