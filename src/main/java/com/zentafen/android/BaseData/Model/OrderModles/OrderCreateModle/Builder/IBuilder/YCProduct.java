/*
 * Holds the state of one order product, filled once from a YCProductBuilder and then changed
 * through setters while the order is edited. The constructor copies the builder's values and
 * stores a few twice: is_asap also goes into defaultIsAsap, and the car type also goes into
 * default_car_type_id, so the starting choice can still be read after edits. Subclasses decide how
 * start and end addresses are accepted and returned. The only-select-car flag is keyed by the
 * current car type, so its result depends on car_type_id at the moment of each call.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.EstimateModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class YCProduct implements Serializable {

    public PassengerModle mPassagerModle;

    public YCProductInModle inModle;

    public CorporateEntity mCorporateModle;

    public CarModle mCarModle;

    public int mProductID;

    public String web_url;

    public String in_coord_type;

    /**
     * Start and end addresses are untyped; their concrete kind and the rules for setting them are
     * left to the subclasses' abstract setters.
     */
    public Object mStartAddress;

    public Object mEndAddress;

    public long start_time;

    public int time_control;

    /**
     * 1表示是即时单；0表示是预约单
     */
    public int is_asap;
    /**
     * Taken from the builder together with is_asap, but setIs_asap changes only is_asap, so this
     * keeps the mode the product started with.
     */
    protected int defaultIsAsap;

    /**
     * Copied from the builder and has no setter here, so it keeps the built value.
     */
    public int  order_max_days;
    public EstimateModle mEstimateModle;


    /**
     * Current car type, and also the key into is_only_select_carMap, so changing it changes what
     * is_only_select_car returns.
     */
    public int car_type_id = 0;
    /**
     * Gets the same builder value as car_type_id but has no setter, so it keeps the initial car
     * type after setCar_type_id.
     */
    public int default_car_type_id = 0;


    public int pa_bargain_amount = 0;
    /**
     * The constructor does not set this from the builder's is_taximeter; that value feeds
     * show_table_to_connect instead, so this stays false until setIs_taximeter is called.
     */
    public boolean is_taximeter = false;

    public int is_always_show_default_car_type;
    /**
     * Package-private copy of the builder's fixed_product_id, read and changed through
     * getFixed_product_id and setFixed_product_id.
     */
    int fixed_product_id;

    //锁定起点
    public int is_lock_start;

    //锁定终点 0为不锁，1是锁定
    public int is_lock_end;

    public int full_menu_switch;

    public int has_custom_decision;

    public int is_support_system_decision;

    /**
     * Set only by the constructor and has no setter, so it keeps the builder's value, as does
     * hot_btn_text below.
     */
    String hot_desc_url;

    String hot_btn_text;

    public Object defaultStartAddress;
    public Object defaultEndAddress;

    public String destination_city;

    public String getDestination_city() {
        return destination_city;
    }

    /**
     * Looks the flag up under the string form of the current car_type_id. For example, after
     * setIs_only_select_car(true) with car type 3, switching car_type_id to 5 makes this return
     * false, because the map has no key "5".
     */
    public boolean is_only_select_car() {
        if(is_only_select_carMap.containsKey("" + car_type_id)){
            return is_only_select_carMap.get("" + car_type_id);
        }
        else{
            return false;
        }
    }

    /**
     * Because setIs_only_select_car clears the map before putting, the map holds a single entry
     * after that call.
     */
    public Map<String, Boolean> is_only_select_carMap = new HashMap<>();


    public void clearIs_only_select_carMap() {
        // Guards against the public, non-final field having been replaced with null.
        if (is_only_select_carMap != null) {
            this.is_only_select_carMap.clear();
        }
    }

    /**
     * Drops any flag stored for an earlier car type, then stores the value under the current
     * car_type_id, so the car type must be set before this call.
     */
    public void setIs_only_select_car(boolean is_only_select_car) {
        is_only_select_carMap.clear();
        this.is_only_select_carMap.put("" + car_type_id, is_only_select_car);
    }

    public boolean is_taximeter() {
        return is_taximeter;
    }

    public void setIs_taximeter(boolean is_taximeter) {
        this.is_taximeter = is_taximeter;
    }

    public int getPa_bargain_amount() {
        return pa_bargain_amount;
    }

    public void setPa_bargain_amount(int pa_bargain_amount) {
        this.pa_bargain_amount = pa_bargain_amount;
    }

    public int getDefault_car_type_id() {
        return default_car_type_id;
    }

    public YCProduct(YCProductBuilder builder) {
        this.mProductID = builder.mProductID;
        this.inModle = builder.inModle;
        this.in_coord_type = builder.in_coord_type;
        this.mStartAddress = builder.mStartAddress;
        this.mEndAddress = builder.mEndAddress;
        this.mCarModle = builder.mCarModle;
        this.mCorporateModle = builder.mCorporateModle;
        this.start_time = builder.start_time;
        this.time_control = builder.time_control;
        this.is_asap = builder.isAsap;
        defaultIsAsap = builder.isAsap;
        order_max_days = builder.order_max_days;
        this.mEstimateModle = builder.mEstimateModle;

        car_type_id = builder.car_type_ids;
        default_car_type_id = builder.car_type_ids;

        this.is_always_show_default_car_type = builder.is_use_cartypeid;

        this.fixed_product_id = builder.fixed_product_id;
        this.is_lock_start = builder.is_lock_start;
        this.is_lock_end = builder.is_lock_end;

        this.full_menu_switch = builder.full_menu_switch;

        // Inverts the builder's system_decision: 1 gives has_custom_decision 0, and any other
        // value, including the unset 0, gives 1.
        this.has_custom_decision = builder.system_decision == 1 ? 0 : 1;
        // Starts at 1 whatever the builder holds; only setIs_support_system_decision changes it.
        this.is_support_system_decision = 1;
        this.hot_desc_url = builder.hot_desc_url;
        this.hot_btn_text = builder.hot_btn_text;

        this.defaultStartAddress = builder.defaultStartAddress;
        this.defaultEndAddress = builder.defaultEndAddress;
        // Both flags become true only when the builder value is exactly 1; 0 or any other number
        // gives false.
        this.show_bargaining = builder.is_bargain == 1;
        this.show_table_to_connect = builder.is_taximeter == 1 ? true : false;
        this.destination_city = builder.destination_city;
    }

    public abstract void setStartAddress(Object location);

    public abstract Object getmStartAddress();

    public abstract void setEndAddress(Object location);

    public abstract Object getmEndAddress();

    /**
     * 无限制setLoaction
     *
     * @param location
     */
    public void setEndAddressWithoutCondition(Object location) {
        // Assigns the field directly instead of going through the subclass's setEndAddress
        // override.
        this.mEndAddress = location;
    }


    public int getmProductID() {
        return mProductID;
    }


    public String getIn_coord_type() {
        return in_coord_type;
    }


    public CarModle getmCarModle() {
        return mCarModle;
    }


    public int getHas_custom_decision() {
        return has_custom_decision;
    }

    public int getIs_support_system_decision() {
        return is_support_system_decision;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        // Leaves is_only_select_carMap untouched, so a flag stored for the old car type stays in
        // the map but is no longer returned.
        this.car_type_id = car_type_id;
    }

    public PassengerModle getmPassagerModle() {
        return mPassagerModle;
    }

    public CorporateEntity getmCorporateModle() {
        return mCorporateModle;
    }

    public void setmCorporateModle(CorporateEntity mCorporateModle) {
        this.mCorporateModle = mCorporateModle;
    }

    public YCProductInModle getInModle() {
        return inModle;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getTime_control() {
        return time_control;
    }

    public void setTime_control(int time_control) {
        this.time_control = time_control;
    }

    public int getIs_asap() {
        return is_asap;
    }

    public void setIs_asap(int is_asap) {
        this.is_asap = is_asap;
    }

    public int getOrder_max_days() {
        return order_max_days;
    }

    public EstimateModle getmEstimateModle() {
        return mEstimateModle;
    }

    public abstract void setCarModle(CarModle mCarModle);

    public void setmEstimateModle(EstimateModle mEstimateModle) {
        this.mEstimateModle = mEstimateModle;
    }

    public int getFull_menu_switch() {
        return full_menu_switch;
    }


    public void setmPassagerModle(PassengerModle mPassagerModle) {
        this.mPassagerModle = mPassagerModle;
    }



    public void setHas_custom_decision(int has_custom_decision) {
        this.has_custom_decision = has_custom_decision;
    }

    public void setIs_support_system_decision(int is_support_system_decision) {
        this.is_support_system_decision = is_support_system_decision;
    }

    public int getFixed_product_id() {
        return fixed_product_id;
    }

    public void setFixed_product_id(int fixed_product_id) {
        this.fixed_product_id = fixed_product_id;
    }

    public int getIs_lock_start() {
        return is_lock_start;
    }

    public int getIs_lock_end() {
        return is_lock_end;
    }

    public String getHot_desc_url() {
        return hot_desc_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public Object getDefaultStartAddress() {
        return defaultStartAddress;
    }

    public Object getDefaultEndAddress() {
        return defaultEndAddress;
    }

    public int getDefaultIsAsap() {
        return defaultIsAsap;
    }

    public boolean isShow_bargaining() {
        return show_bargaining;
    }

    public boolean isShow_table_to_connect() {
        return show_table_to_connect;
    }

    public String getHot_btn_text() {
        return hot_btn_text;
    }

    /**
     * Both are filled once by the constructor from the builder's is_bargain and is_taximeter
     * integers and have no setters here.
     */
    public boolean show_bargaining;
    public boolean show_table_to_connect;


}
