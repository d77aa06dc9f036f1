/*
 * Fare data for one car type: id, estimated and after-rebate prices, a cost breakdown list, a
 * car-type display entity, bargain bounds, prompt texts and a prepayment amount. CarfareResult
 * holds a list of these and selects one by matching car_type_id.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import com.zentafen.android.business.computecost.StandardCostEntity;

import com.zentafen.android.business.ordercar.price.CarTypeXhdpiEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/*****************************************************************
 * @fileName: CarfareResultEntity.java
 * @desciption: 车费实体
 *****************************************************************/
public class CarfareResultEntity implements Serializable {

    /**
     * Kept as a string; CarfareResult parses it to int when matching, so a non-numeric value makes
     * the entry unselectable.
     */
    private String car_type_id;
    private String estimated_price;
    private String after_rebate_price;

    public EstimateTextPrompt getEstimateTextPrompt() {
        return estimateTextPrompt;
    }

    /**
     * Gson maps the JSON key estimate_text_prompt onto this camel-case field.
     */
    @SerializedName("estimate_text_prompt")
    private EstimateTextPrompt estimateTextPrompt;


    public String getAfter_rebate_price() {
        return after_rebate_price;
    }

    public int getShow_few_car_tip() {
        return show_few_car_tip;
    }

    /**
     * Read as an int flag that stays 0 when nothing sets it.
     */
    private int show_few_car_tip = 0;
    private List<StandardCostEntity> estimated_cost;

    private CarTypeXhdpiEntity car_type_xhdpi;
    //砍价的最高价和最低价
    BargainInfoEntity bargain_info;

    /**
     * 新增字段：（去除小费的）标准版（常规）车费
     */
    String taxi_prompt;

    public String getTaxi_prompt() {
        return taxi_prompt;
    }

    public String getCombined_prompt() {
        return combined_prompt;
    }

    /**
     * 新增字段：（包含小费的）准时宝（计费费）车费
     */
    String combined_prompt;

    public BargainInfoEntity getBargain_info() {
        return bargain_info;
    }

    /**
     * 预支付金额
     */
    public String prepayment;

    public String getEstimated_price() {
        return estimated_price;
    }

    public List<StandardCostEntity> getEstimated_cost() {
        return estimated_cost;
    }

    public CarTypeXhdpiEntity getCar_type_xhdpi() {
        return car_type_xhdpi;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    /**
     * Leaves out estimateTextPrompt and prepayment, so log output does not show them.
     */
    @Override
    public String toString() {
        return "CarfareResultEntity{" +
                "car_type_id='" + car_type_id + '\'' +
                ", estimated_price='" + estimated_price + '\'' +
                ", after_rebate_price='" + after_rebate_price + '\'' +
                ", estimated_cost=" + estimated_cost +
                ", car_type_xhdpi=" + car_type_xhdpi +
                ", show_few_car_tip=" + show_few_car_tip +
                ", bargain_info=" + bargain_info +
                ", taxi_prompt='" + taxi_prompt + '\'' +
                ", combined_prompt='" + combined_prompt + '\'' +
                '}';
    }
}
