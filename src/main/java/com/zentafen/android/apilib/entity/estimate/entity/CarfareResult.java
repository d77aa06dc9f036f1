/*
 * Fare estimate with a distance, a time length, a fee description and a list of per-car-type fares
 * read from the price key. getCurrCarfareResultByCarTypeId picks the entry for one car type from
 * that list.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.commonutils.Utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/*****************************************************************
 * @fileName: CarfareResult.java
 * @desciption: 车费实体
 *****************************************************************/
public class CarfareResult implements Serializable {

    private double distance;//公里数
    private double time_length;//时间

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTime_length() {
        return time_length;
    }

    private String fee_desc;

    public String getFee_desc() {
        return fee_desc;
    }


    @SerializedName("price")
    private List<CarfareResultEntity> carfareResultEntities;

    //根据当前选择的车型，获取当前显示的车费
    public CarfareResultEntity getCurrCarfareResultByCarTypeId(int carTypeId) {
        // Each entry's string car_type_id is parsed and compared with the int. Empty or
        // non-numeric ids are skipped, so for ids "3", "abc", "5" and carTypeId 5 the third entry
        // is returned.
        if (carfareResultEntities != null && carfareResultEntities.size() > 0) {
            for (int i = 0; i < carfareResultEntities.size(); i++) {
                String carType = carfareResultEntities.get(i).getCar_type_id();
                try {
                    if (!StringUtils.isEmpty(carType)&&Integer.parseInt(carType) == carTypeId) {
                        return carfareResultEntities.get(i);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        // Null when the list is null, empty or has no matching id.
        return null;
    }



}
