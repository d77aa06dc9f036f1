/*
 * Holds the fare breakdown of one order: totals, pricing rates, free allowances, distances,
 * durations and extra fees. parseJSONObject fills most fields from a JSON object keyed by Chinese
 * labels and takes the paid and unpaid amounts from a separate order object. parserJSONObject
 * instead copies any JSON object into a generic map. The class is Serializable with a fixed
 * version id, so changing a field's type makes copies serialized earlier unreadable.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAmountDetailsEntry implements Serializable {
    /**
     * The id is fixed at 1, so adding or removing fields does not by itself stop old serialized
     * copies from loading: Java serialization skips unknown fields and leaves missing ones at
     * their defaults.
     */
    private static final long serialVersionUID = 1L;
    private static final String TAG = OrderAmountDetailsEntry.class.getSimpleName();
    private double amount_order;// 订单金额
    private double amount_youhui;// 订单优惠金额
    private double amount_yinfu;// 应付金额
    /**
     * Not read from the JSON; parseJSONObject copies it from the order's deposit.
     */
    private double amount_yifu;// 已付金额
    /**
     * Not read from the JSON; parseJSONObject copies it from the order's pay amount.
     */
    private double amount_weifu;// 未付金额

    /**
     * Filled from the JSON key 最小消费金额.
     */
    private double amount_lowAmount; // 保底消费金额

    public double getTime_length_shiji() {
        return time_length_shiji;
    }

    public void setTime_length_shiji(double time_length_shiji) {
        this.time_length_shiji = time_length_shiji;
    }

    public double getAmount_shizufei() {
        return amount_shizufei;
    }

    public void setAmount_shizufei(double amount_shizufei) {
        this.amount_shizufei = amount_shizufei;
    }

    /**
     * Stored as a double, unlike the long time_length_system, so a fractional billed duration
     * survives parsing.
     */
    private double time_length_shiji; // 实际计费时长
    /**
     * Filled from the JSON key 时租费.
     */
    private double amount_shizufei;
    
    public double getAmount_lowAmount() {
        return amount_lowAmount;
    }

    public void setAmount_lowAmount(double amount_lowAmount) {
        this.amount_lowAmount = amount_lowAmount;
    }

    /**
     * 价格属性
     */
    private double amount_guding;               // 固定价格
    private double amount_distance_no_serivce;  // 空驶费
    private double amount_gonglidanjia;         // 公里单价
    private double amount_shichangdanjia;       // 时长单价
    /**
     * This field and the four long fields below it are read with getLong, so a fractional JSON
     * number such as 12.5 is cut to 12.
     */
    private long time_length_system;            // 系统记录行驶时长
    private long mianfeishichang;               // 免费时长
    private long mianfeigonglishu;              // 免费公里数
    private long distance_no_serivce;           // 空驶公里
    private long distance_shiji;                // 实际计费公里数

    /**
     * 计费项属性
     */
    private double amount_night;        // 夜间服务费
    private double amount_airport;      // 机场服务费
    private double amount_gaosu;        // 高速费
    private double amount_park;         // 停车费
    private double amount_tiaozheng;    // 调整费用

    public double getAmount_guding() {
        return amount_guding;
    }

    public void setAmount_guding(double amount_guding) {
        this.amount_guding = amount_guding;
    }

    public double getAmount_distance_no_serivce() {
        return amount_distance_no_serivce;
    }

    public void setAmount_distance_no_serivce(double amount_distance_no_serivce) {
        this.amount_distance_no_serivce = amount_distance_no_serivce;
    }

    public double getAmount_gonglidanjia() {
        return amount_gonglidanjia;
    }

    public void setAmount_gonglidanjia(double amount_gonglidanjia) {
        this.amount_gonglidanjia = amount_gonglidanjia;
    }

    public double getAmount_shichangdanjia() {
        return amount_shichangdanjia;
    }

    public void setAmount_shichangdanjia(double amount_shichangdanjia) {
        this.amount_shichangdanjia = amount_shichangdanjia;
    }

    public long getTime_length_system() {
        return time_length_system;
    }

    public void setTime_length_system(long time_length_system) {
        this.time_length_system = time_length_system;
    }

    public long getMianfeishichang() {
        return mianfeishichang;
    }

    public void setMianfeishichang(long mianfeishichang) {
        this.mianfeishichang = mianfeishichang;
    }

    public long getMianfeigonglishu() {
        return mianfeigonglishu;
    }

    public void setMianfeigonglishu(long mianfeigonglishu) {
        this.mianfeigonglishu = mianfeigonglishu;
    }

    public long getDistance_no_serivce() {
        return distance_no_serivce;
    }

    public void setDistance_no_serivce(long distance_no_serivce) {
        this.distance_no_serivce = distance_no_serivce;
    }

    public long getDistance_shiji() {
        return distance_shiji;
    }

    public void setDistance_shiji(long distance_shiji) {
        this.distance_shiji = distance_shiji;
    }


    public double getAmount_night() {
        return amount_night;
    }

    public void setAmount_night(double amount_night) {
        this.amount_night = amount_night;
    }

    public double getAmount_airport() {
        return amount_airport;
    }

    public void setAmount_airport(double amount_airport) {
        this.amount_airport = amount_airport;
    }

    public double getAmount_gaosu() {
        return amount_gaosu;
    }

    public void setAmount_gaosu(double amount_gaosu) {
        this.amount_gaosu = amount_gaosu;
    }

    public double getAmount_park() {
        return amount_park;
    }

    public void setAmount_park(double amount_park) {
        this.amount_park = amount_park;
    }

    public double getAmount_tiaozheng() {
        return amount_tiaozheng;
    }

    public void setAmount_tiaozheng(double amount_tiaozheng) {
        this.amount_tiaozheng = amount_tiaozheng;
    }

    public double getAmount_order() {
        return amount_order;
    }

    public void setAmount_order(double amount_order) {
        this.amount_order = amount_order;
    }

    public double getAmount_youhui() {
        return amount_youhui;
    }

    public void setAmount_youhui(double amount_youhui) {
        this.amount_youhui = amount_youhui;
    }

    public double getAmount_yinfu() {
        return amount_yinfu;
    }

    public void setAmount_yinfu(double amount_yinfu) {
        this.amount_yinfu = amount_yinfu;
    }

    public double getAmount_yifu() {
        return amount_yifu;
    }

    public void setAmount_yifu(double amount_yifu) {
        this.amount_yifu = amount_yifu;
    }

    public double getAmount_weifu() {
        return amount_weifu;
    }

    public void setAmount_weifu(double amount_weifu) {
        this.amount_weifu = amount_weifu;
    }

    /**
     * Returns null when json is null, otherwise a new entry. Each key is read only if it is
     * present and not JSON null, and defaults to 0 otherwise. orderEntry must be non-null whenever
     * json is non-null: its getters are called inside the try, but only JSONException is caught,
     * so a null orderEntry throws out of the method. A value that is a non-numeric string throws
     * JSONException. When that happens, the entry is returned with the fields set before the
     * failure filled in and the rest left at 0.
     */
    public static OrderAmountDetailsEntry parseJSONObject(JSONObject json, OrderEntry orderEntry) {
        OrderAmountDetailsEntry entity = null;
        if (json != null) {
            Logger.d(TAG, "***" + json);
            entity = new OrderAmountDetailsEntry();
            try {
                // Example: {"固定价格":30,"应付金额":null} gives amount_guding 30.0 and amount_yinfu 0.
                entity.setAmount_guding(json.isNull("固定价格") ? 0 : json.getDouble("固定价格"));
                entity.setAmount_order(json.isNull("订单原始金额") ? 0 : json.getDouble("订单原始金额"));
                entity.setAmount_youhui(json.isNull("订单优惠金额") ? 0 : json.getDouble("订单优惠金额"));
                entity.setAmount_yinfu(json.isNull("应付金额") ? 0 : json.getDouble("应付金额"));
                // These two reads ignore the JSON entirely and come from the order object passed
                // in, so they reflect that object's state at parse time.
                entity.setAmount_yifu(orderEntry.getDeposit());
                entity.setAmount_weifu(orderEntry.getPayAmount());
                entity.setMianfeishichang(json.isNull("免费时长") ? 0 : json.getLong("免费时长"));
                entity.setMianfeigonglishu(json.isNull("免费公里数") ? 0 : json.getLong("免费公里数"));
                entity.setDistance_shiji(json.isNull("实际计费公里数") ? 0 : json.getLong("实际计费公里数"));
                entity.setDistance_no_serivce(json.isNull("空驶公里") ? 0 : json.getLong("空驶公里"));

                entity.setAmount_night(json.isNull("夜间服务费") ? 0 : json.getDouble("夜间服务费"));
                entity.setAmount_airport(json.isNull("机场服务费") ? 0 : json.getDouble("机场服务费"));
                entity.setAmount_gaosu(json.isNull("高速费") ? 0 : json.getDouble("高速费"));
                entity.setAmount_park(json.isNull("停车费") ? 0 : json.getDouble("停车费"));
                entity.setAmount_tiaozheng(json.isNull("调整费用") ? 0 : json.getDouble("调整费用"));
                entity.setTime_length_shiji(json.isNull("实际计费时长") ? 0 : json.getDouble("实际计费时长"));
                entity.setAmount_shichangdanjia(json.isNull("时长单价") ? 0 : json.getDouble("时长单价"));
                entity.setTime_length_system(json.isNull("系统记录行驶时长") ? 0 : json.getLong("系统记录行驶时长"));
                entity.setAmount_gonglidanjia(json.isNull("公里单价") ? 0 : json.getDouble("公里单价"));
                entity.setAmount_distance_no_serivce(json.isNull("空驶费") ? 0 : json.getDouble("空驶费"));

                entity.setAmount_lowAmount(json.isNull("最小消费金额") ? 0 : json.getDouble("最小消费金额"));
                entity.setAmount_shizufei(json.isNull("时租费") ? 0 : json.getDouble("时租费"));
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(TAG, e.getMessage());
            }

        }
        return entity;
    }

    /**
     * Copies each top-level key of json into a new HashMap, using the value json.get returns.
     * Nested objects and arrays therefore stay as JSONObject and JSONArray, and a JSON null stays
     * as JSONObject.NULL rather than becoming Java null. A null json gives a null map, and the map
     * keeps no key order.
     */
    public static Map<String, Object> parserJSONObject(JSONObject json) {
        Map<String, Object> map = null;
        if (json != null) {
            map = new HashMap<String, Object>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                // The try sits inside the loop, so a failure on one key is logged and only that
                // key is skipped; the remaining keys are still copied.
                try {
                    String key = keys.next();
                    map.put(key, json.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, e.getMessage());
                }
            }
        }
        return map;
    }
}
