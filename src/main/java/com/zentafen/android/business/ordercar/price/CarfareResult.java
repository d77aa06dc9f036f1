/*
 * Holds one price estimate response: trip measures read as doubles that default to 0, a fee
 * description, and one CarfareResultEntity for each requested car type that has an object in the
 * response. Parsing walks the requested id list, not the JSON keys. getMinCarfareEntity sorts the
 * stored list by free time length in place and returns the first entry whose type appears in a
 * given price list. getCurrCarfareResultByCarTypeId finds an entry by numeric id.
 */
package com.zentafen.android.business.ordercar.price;

import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计算接货价返回的结果信息的封装
 */
public class CarfareResult implements Serializable {

    /**
     * 版本标识
     */
    private static final long serialVersionUID = 2149639619748334876L;
    
    private double night_time_length;
    
    private double duration;
    
    private double distance;
    
    private double distance_meter;
    
    private double time_length;
    
    private double deadhead_over_distance;
    
    /**费用描述*/
    private String fee_desc;
    
    /**
     * Starts empty so the lookups below also work on an instance not built by the parser.
     */
    private ArrayList<CarfareResultEntity> carfareResultEntities = new ArrayList<CarfareResultEntity>();
    
    /**
     * 解析json串
     */
    public static CarfareResult parseCarfareResultEntity(JSONObject jsonobj, List<String> carTypeList) throws JSONException {
        // Returns null for a null object; otherwise carTypeList must not be null.
        CarfareResult entity = null;
        if (jsonobj != null) {
            entity = new CarfareResult();
            entity.setNight_time_length(jsonobj.optDouble("night_time_length", 0));
            entity.setDuration(jsonobj.optDouble("duration", 0));
            entity.setDistance(jsonobj.optDouble("distance", 0));
            entity.setDistance_meter(jsonobj.optDouble("distance_meter", 0));
            entity.setDeadhead_over_distance(jsonobj.optDouble("deadhead_over_distance", 0));
            entity.setTime_length(jsonobj.optDouble("time_length", 0));
            entity.setFee_desc(jsonobj.optString("fee_desc"));
            ArrayList<CarfareResultEntity> carfareResultEntities = new ArrayList<CarfareResultEntity>();
            // Entries follow the order of carTypeList. Empty ids and ids with no object under that
            // key are skipped, and a repeated id adds a second entry. Example: ["3", "", "7"]
            // against a response with only a "3" object gives one entry.
            for (String carTypeId : carTypeList) {
            	if (CommonUtils.isEmpty(carTypeId)) {
            		continue;
            	}
            	JSONObject price = jsonobj.optJSONObject(carTypeId);
            	if (price != null) {
            		carfareResultEntities.add(CarfareResultEntity.parseCarfareResultEntity(price));
            	}
            }
            entity.setCarfareResultEntities(carfareResultEntities);
        }
        return entity;
    }

    public String getFee_desc() {
        return fee_desc;
    }

    public void setFee_desc(String fee_desc) {
        this.fee_desc = fee_desc;
    }

    public ArrayList<CarfareResultEntity> getCarfareResultEntities() {
        return carfareResultEntities;
    }

    public void setCarfareResultEntities(ArrayList<CarfareResultEntity> carfareResultEntities) {
        this.carfareResultEntities = carfareResultEntities;
    }

    public double getNight_time_length() {
        return night_time_length;
    }

    public void setNight_time_length(double night_time_length) {
        this.night_time_length = night_time_length;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance_meter() {
        return distance_meter;
    }

    public void setDistance_meter(double distance_meter) {
        this.distance_meter = distance_meter;
    }

    public double getTime_length() {
        return time_length;
    }

    public void setTime_length(double time_length) {
        this.time_length = time_length;
    }

    public double getDeadhead_over_distance() {
        return deadhead_over_distance;
    }

    public void setDeadhead_over_distance(double deadhead_over_distance) {
        this.deadhead_over_distance = deadhead_over_distance;
    }

    /**
     * 获取其中免费时长最短的一个车的结果信息
     * 
     * **/
    public CarfareResultEntity getMinCarfareEntity(List<CarPriceEntity> currCarPriceList) {
        if (carfareResultEntities == null || carfareResultEntities.size() == 0) {
            return null;
        }
        // Sorting reorders the stored list itself, so getCarfareResultEntities returns it in free
        // time order afterwards; Collections.sort is stable, so entries with equal free time keep
        // their earlier order.
        Collections.sort(carfareResultEntities, new FreeTimeComparator());
        for (int i = 0; i < carfareResultEntities.size(); i++) {// 仅仅处理在当前carpriceList里面相同的车型
            CarfareResultEntity currCarfareResultEntity = carfareResultEntities.get(i);
            int currCarTypeId;
            try {
                // An entry whose id is not a number can never match a price list type, so it is
                // skipped.
                currCarTypeId = Integer.parseInt(currCarfareResultEntity.getCar_type_id());
            } catch (NumberFormatException e) {
                continue;
            }
            // currCarPriceList must be non-null here; the result is the first sorted entry found
            // in it, or null when no entry matches.
            for (int j = 0; j < currCarPriceList.size(); j++) {
                if (currCarTypeId == currCarPriceList.get(j).getCarTypeId()) {
                    return carfareResultEntities.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 按车型id获取结果
     * 
     */
    public CarfareResultEntity getCurrCarfareResultByCarTypeId(int carTypeId) {
        // Returns the first match in the list's current order, which getMinCarfareEntity may have
        // changed; empty or non-numeric ids are passed over.
        if (carfareResultEntities == null || carfareResultEntities.size() <= 0) {
            return null;
        } else {
            for (int i = 0; i < carfareResultEntities.size(); i++) {
                String current_id = carfareResultEntities.get(i).getCar_type_id();
                try {
                    if (CommonUtils.isEmpty(current_id)) continue;
                    if (Integer.parseInt(current_id) == carTypeId) {
                        return carfareResultEntities.get(i);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return null;
    }

    @SuppressWarnings("rawtypes")
    public class FreeTimeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            CarfareResultEntity r1 = (CarfareResultEntity)lhs;
            CarfareResultEntity r2 = (CarfareResultEntity)rhs;
            double result = r1.getFree_time_length() - r2.getFree_time_length();
            if (result == 0.0) {
                return 0;
            } else if (result > 0.0) {
                return 1;
            } else {
                return -1;
            }
        }
    }

}
