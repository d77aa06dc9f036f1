/*
 * Stores one pricing record for a city and car type as a Realm model that is also Serializable:
 * fee rates, minimums, time and distance values, decision and bargaining flags, and an optional
 * AlertBean dialog. Public getters and setters forward to the realmGet$ and realmSet$ accessors,
 * which on a plain instance read and write the fields directly. Many fields, such as the fee rates
 * and night_service_fee, have no named getter or setter and can be reached only through those
 * accessors. isShowDialogTips is the one method that derives anything: it decides from the nested
 * AlertBean whether a prompt exists.
 */
package com.zentafen.android.BaseData.Model.PriceAllModel;

import android.text.TextUtils;

import io.realm.CarPriceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CarPrice extends RealmObject implements Serializable, CarPriceRealmProxyInterface {

    /**
     * getDecision_type returns the raw stored int, so callers compare it with this value
     * themselves; the class maps no other codes.
     */
    public static final int SYSTEM_DECISION = 1;//系统决策

    /**
     * This field, the next three and free_distance are public, so code can assign them directly
     * and bypass realmSet$; on a plain instance both paths end in the same field.
     */
    public String city;
    public int car_type_id;
    public int product_type_id;
    public int fixed_product_id;//0正常车型,1 皮卡车型
    /**
     * The constructor sets this to 0, and setIs_asap accepts any int, so nothing limits it to the
     * two codes named beside it.
     */
    private int is_asap;//0 分钟单 1 智能单
    private double fee_per_minute;
    private double fee_per_kilometer;
    private double min_fee;
    private int granularity;
    private double starting_fee;
    /**
     * The constructor sets for_personal to 1 and for_corporate to 0, but neither has a named
     * accessor beyond realmGet$ and realmSet$.
     */
    private int for_personal;
    private int for_corporate;
    private int cancel_time;
    /**
     * time_length and min_response_time have named getters but no named setters, so their values
     * arrive only through realmSet$. min_time_length, an int unlike these longs, has neither.
     */
    private long time_length;
    /**
     * A double with a public getter and setter, unlike free_distance, which is a public float
     * field.
     */
    private double distance;
    private int min_time_length;
    private double night_service_fee;
    /**
     * Has a getter but no named setter, so its value comes in through realmSet$decision_type;
     * SYSTEM_DECISION is the one code the class names.
     */
    private int decision_type;
    /**
     * 用户选择系统决策可改
     * 是否允许改单
     * 1，系统决策，允许改单
     * 0，非变长订单用户决策，不允许改单
     */
    private int decision_type_changeable;
    /**
     * 当订单类型是系统决策时显示内容，否则隐藏：
     * 例如在首页有订单发单按钮下方显示。
     * 智能：系统决策，如用户选择则发送智能单
     * 分钟：系统决策，如用户选择则发送分钟单
     */
    private String decision_type_desc;

    /**
     * 是否议价，1是，0否。
     * 叫智能的时候，判断返回字段is_bargain是0，不要弹出议价输入框，弹出无议价框
     * 叫智能的时候，判断返回字段is_bargain是1，弹出议价输入框
     *
     */
    private int is_bargain;
    /**
     * As a public field it can be written without realmSet$free_distance; it is a float, while
     * distance is a double.
     */
    public float free_distance;//单位公里
    /**
     * Nested dialog texts. It may be null, which isShowDialogTips treats as no prompt.
     */
    private AlertBean alert;
    private long min_response_time;

    private String estimate_prompt;
    /**
     * An int, unlike the double fee fields above; it has no named accessor, only
     * realmGet$fee_per_hour and realmSet$fee_per_hour.
     */
    private int fee_per_hour;

    /**
     * Injects the proxy context, then writes defaults via realmSet$: is_asap 0, fixed_product_id
     * 0, for_corporate 0 and for_personal 1. Going through the accessors rather than the fields
     * means an overriding subclass also receives the defaults. Every other number starts at 0 and
     * every reference at null.
     */
    public CarPrice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$is_asap(0);
        realmSet$fixed_product_id(0);
        realmSet$for_corporate(0);
        realmSet$for_personal(1);
    }


    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public int getCar_type_id() {
        return realmGet$car_type_id();
    }

    public void setCar_type_id(int car_type_id) {
        realmSet$car_type_id(car_type_id);
    }

    public int getProduct_type_id() {
        return realmGet$product_type_id();
    }

    public void setProduct_type_id(int product_type_id) {
        realmSet$product_type_id(product_type_id);
    }

    public int getIs_asap() {
        return realmGet$is_asap();
    }

    public void setIs_asap(int is_asap) {
        realmSet$is_asap(is_asap);
    }

    public int getFixed_product_id() {
        return realmGet$fixed_product_id();
    }

    public void setFixed_product_id(int fixed_product_id) {
        realmSet$fixed_product_id(fixed_product_id);
    }

    public double getDistance() {
        return realmGet$distance();
    }

    public void setDistance(double distance) {
        realmSet$distance(distance);
    }

    public long getTime_length() {
        return realmGet$time_length();
    }

    public long getMin_response_time() {
        return realmGet$min_response_time();
    }

    public AlertBean getAlert() {
        return realmGet$alert();
    }

    /**
     * Stores the given AlertBean reference as is; passing null makes isShowDialogTips return
     * false.
     */
    public void setAlert(AlertBean alert) {
        realmSet$alert(alert);
    }

    public int getDecision_type() {
        return realmGet$decision_type();
    }

    public int getIs_bargain() {
        return realmGet$is_bargain();
    }

    public String getEstimate_prompt() {
        return realmGet$estimate_prompt();
    }

    /**
     * True only when an alert exists and its prompt is neither null nor empty, since
     * TextUtils.isEmpty treats both as empty. For example, an alert whose prompt is "" gives
     * false, and a missing alert short-circuits to false before getPrompt is called.
     */
    public boolean isShowDialogTips() {
        return getAlert() != null && !TextUtils.isEmpty(getAlert().getPrompt());
    }

    @Override
    public AlertBean realmGet$alert() {
        return alert;
    }

    @Override
    public int realmGet$cancel_time() {
        return cancel_time;
    }

    @Override
    public int realmGet$car_type_id() {
        return car_type_id;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public int realmGet$decision_type() {
        return decision_type;
    }

    @Override
    public int realmGet$decision_type_changeable() {
        return decision_type_changeable;
    }

    @Override
    public String realmGet$decision_type_desc() {
        return decision_type_desc;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$estimate_prompt() {
        return estimate_prompt;
    }

    @Override
    public int realmGet$fee_per_hour() {
        return fee_per_hour;
    }

    @Override
    public double realmGet$fee_per_kilometer() {
        return fee_per_kilometer;
    }

    @Override
    public double realmGet$fee_per_minute() {
        return fee_per_minute;
    }

    @Override
    public int realmGet$fixed_product_id() {
        return fixed_product_id;
    }

    @Override
    public int realmGet$for_corporate() {
        return for_corporate;
    }

    @Override
    public int realmGet$for_personal() {
        return for_personal;
    }

    @Override
    public float realmGet$free_distance() {
        return free_distance;
    }

    @Override
    public int realmGet$granularity() {
        return granularity;
    }

    @Override
    public int realmGet$is_asap() {
        return is_asap;
    }

    @Override
    public int realmGet$is_bargain() {
        return is_bargain;
    }

    @Override
    public double realmGet$min_fee() {
        return min_fee;
    }

    @Override
    public long realmGet$min_response_time() {
        return min_response_time;
    }

    @Override
    public int realmGet$min_time_length() {
        return min_time_length;
    }

    @Override
    public double realmGet$night_service_fee() {
        return night_service_fee;
    }

    @Override
    public int realmGet$product_type_id() {
        return product_type_id;
    }

    @Override
    public double realmGet$starting_fee() {
        return starting_fee;
    }

    @Override
    public long realmGet$time_length() {
        return time_length;
    }

    @Override
    public void realmSet$alert(AlertBean alert) {
        this.alert = alert;
    }

    @Override
    public void realmSet$cancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    @Override
    public void realmSet$car_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$decision_type(int decision_type) {
        this.decision_type = decision_type;
    }

    @Override
    public void realmSet$decision_type_changeable(int decision_type_changeable) {
        this.decision_type_changeable = decision_type_changeable;
    }

    @Override
    public void realmSet$decision_type_desc(String decision_type_desc) {
        this.decision_type_desc = decision_type_desc;
    }

    @Override
    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$estimate_prompt(String estimate_prompt) {
        this.estimate_prompt = estimate_prompt;
    }

    @Override
    public void realmSet$fee_per_hour(int fee_per_hour) {
        this.fee_per_hour = fee_per_hour;
    }

    @Override
    public void realmSet$fee_per_kilometer(double fee_per_kilometer) {
        this.fee_per_kilometer = fee_per_kilometer;
    }

    @Override
    public void realmSet$fee_per_minute(double fee_per_minute) {
        this.fee_per_minute = fee_per_minute;
    }

    @Override
    public void realmSet$fixed_product_id(int fixed_product_id) {
        this.fixed_product_id = fixed_product_id;
    }

    @Override
    public void realmSet$for_corporate(int for_corporate) {
        this.for_corporate = for_corporate;
    }

    @Override
    public void realmSet$for_personal(int for_personal) {
        this.for_personal = for_personal;
    }

    @Override
    public void realmSet$free_distance(float free_distance) {
        this.free_distance = free_distance;
    }

    @Override
    public void realmSet$granularity(int granularity) {
        this.granularity = granularity;
    }

    @Override
    public void realmSet$is_asap(int is_asap) {
        this.is_asap = is_asap;
    }

    @Override
    public void realmSet$is_bargain(int is_bargain) {
        this.is_bargain = is_bargain;
    }

    @Override
    public void realmSet$min_fee(double min_fee) {
        this.min_fee = min_fee;
    }

    @Override
    public void realmSet$min_response_time(long min_response_time) {
        this.min_response_time = min_response_time;
    }

    @Override
    public void realmSet$min_time_length(int min_time_length) {
        this.min_time_length = min_time_length;
    }

    @Override
    public void realmSet$night_service_fee(double night_service_fee) {
        this.night_service_fee = night_service_fee;
    }

    @Override
    public void realmSet$product_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }

    @Override
    public void realmSet$starting_fee(double starting_fee) {
        this.starting_fee = starting_fee;
    }

    /**
     * Accepts any long, including negatives; neither this method nor any other realmSet$ here
     * checks the range.
     */
    @Override
    public void realmSet$time_length(long time_length) {
        this.time_length = time_length;
    }
}
