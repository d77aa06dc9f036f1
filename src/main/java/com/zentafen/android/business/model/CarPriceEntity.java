/*
 * Turns per-car-type pricing data into a flat list of CarPriceEntity objects, one for each car
 * type that has a usable price for the requested service. parseJsonObject walks the car types in
 * map order and hands each one to getCarPriceEntity. That method copies the descriptive fields,
 * may drop the type on a flag bit, then picks one PriceInfo through findFeeByDecision or
 * findFeeByDecisionAndKey depending on the service id, and copies it in with copyFieldsToEntity.
 * The results are plain Serializable holders with setters, which clone copies field by field. Two
 * further static helpers read integer ids out of raw JSONObject key sets.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.business.pricing.data.CarTypeInfo;
import com.zentafen.android.business.pricing.data.DecisionInfo;
import com.zentafen.android.business.pricing.data.PriceInfo;
import com.zentafen.android.business.pricing.data.ServicePriceInfo;
import com.zentafen.android.model.CarTypeEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarPriceEntity implements Serializable {

    private static final long serialVersionUID = -424303868786696391L;
    private static final String TAG = CarPriceEntity.class.getSimpleName();

    private int serviceType;
    private int carTypeId;
    private String name;
    private int person_number;
    private int order_id;
    private String desc;
    private double min_fee;
    private int fee_per_hour;
    private double fee_per_minute;
    private double fee_per_kilometer;
    private double night_service_fee;
    private int min_response_time;
    private int min_time_length;
    private int time_length;
    private int cancel_time;
    private int granularity;
    private boolean doPromotion;
    private boolean checked;
    private int airportId;
    private double fee;
    private double distance;
    private double starting_fee;

    /**
     * Bit set copied from CarTypeInfo; getCarPriceEntity tests its bit 0x100 to leave the car type
     * out when touch mode is requested.
     */
    private int flag;

    /**
     * Set from CarTypeInfo after its car_type_id has been overwritten with this entity's car type
     * key; clone gives the copy its own clone of it.
     */
    private CarTypeEntry carTypeEntry;
    private int show_red_dot;

    /**
     * The defaults of 2 here, 1 for decision_type_changeable and 0 for version hold only until
     * getCarPriceEntity overwrites them from CarTypeInfo.
     */
    private int decision_type = 2;
    private String decision_type_desc;
    private long version = 0;

    public int getOrder_max_days() {
        return order_max_days;
    }

    public void setOrder_max_days(int order_max_days) {
        this.order_max_days = order_max_days;
    }

    private int order_max_days; //预约单最多可提前预约的时间（天）

    public int getDecision_type_changeable() {
        return decision_type_changeable;
    }

    public int getDecision_type() {
        return decision_type;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setDecision_type_desc(String decision_type_desc) {
        this.decision_type_desc = decision_type_desc;
    }

    public void setDecision_type_changeable(int decision_type_changeable) {
        this.decision_type_changeable = decision_type_changeable;
    }

    public void setDecision_type(int decision_type) {
        this.decision_type = decision_type;
    }


    private int decision_type_changeable = 1;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPerson_number() {
        return person_number;
    }

    public void setPerson_number(int person_number) {
        this.person_number = person_number;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getMin_fee() {
        return min_fee;
    }

    public void setMin_fee(double min_fee) {
        this.min_fee = min_fee;
    }

    public int getFee_per_hour() {
        return fee_per_hour;
    }

    public void setFee_per_hour(int fee_per_hour) {
        this.fee_per_hour = fee_per_hour;
    }

    public double getFee_per_minute() {
        return fee_per_minute;
    }

    public void setFee_per_minute(double fee_per_minute) {
        this.fee_per_minute = fee_per_minute;
    }

    public double getFee_per_kilometer() {
        return fee_per_kilometer;
    }

    public void setFee_per_kilometer(double fee_per_kilometer) {
        this.fee_per_kilometer = fee_per_kilometer;
    }

    public double getNight_service_fee() {
        return night_service_fee;
    }

    public void setNight_service_fee(double night_service_fee) {
        this.night_service_fee = night_service_fee;
    }

    public int getMin_response_time() {
        return min_response_time;
    }

    public void setMin_response_time(int min_response_time) {
        this.min_response_time = min_response_time;
    }

    public int getMin_time_length() {
        return min_time_length;
    }

    public void setMin_time_length(int min_time_length) {
        this.min_time_length = min_time_length;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public boolean isDoPromotion() {
        return doPromotion;
    }

    public void setDoPromotion(boolean doPromotion) {
        this.doPromotion = doPromotion;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getAirportId() {
        return airportId;
    }

    public void setAirportId(int airportId) {
        this.airportId = airportId;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    private String carIcon;


    public int getGranularity() {
        return granularity;
    }

    public void setGranularity(int granularity) {
        this.granularity = granularity;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public double getStarting_fee() {
        return starting_fee;
    }

    public void setStarting_fee(double starting_fee) {
        this.starting_fee = starting_fee;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public CarTypeEntry getCarTypeEntry() {
        return carTypeEntry;
    }

    public void setCarTypeEntry(CarTypeEntry carTypeEntry) {
        this.carTypeEntry = carTypeEntry;
    }

    public int getShow_red_dot() {
        return show_red_dot;
    }

    public void setShow_red_dot(int show_red_dot) {
        this.show_red_dot = show_red_dot;
    }

    public String getDecision_type_desc() {
        return decision_type_desc;
    }

    public long getVersion() {
        return version;
    }


    /**
     * Prints only part of the state: flag, starting_fee, time_length, order_max_days,
     * show_red_dot, the decision fields, version and carTypeEntry are left out, so two entities
     * can print the same yet differ.
     */
    @Override
    public String toString() {
        return CarPriceEntity.class.getSimpleName() + "["
                + "serviceType=" + getServiceType()
                + ", carTypeId=" + getCarTypeId()
                + ", name=" + getName()
                + ", person_number=" + getPerson_number()
                + ", order_id=" + getOrder_id()
                + ", desc=" + getDesc()
                + ", min_fee=" + getMin_fee()
                + ", fee_per_hour=" + getFee_per_hour()
                + ", fee_per_minute=" + getFee_per_minute()
                + ", fee_per_kilometer=" + getFee_per_kilometer()
                + ", night_service_fee=" + getNight_service_fee()
                + ", min_response_time=" + getMin_response_time()
                + ", min_time_length=" + getMin_time_length()
                + ", cancel_time=" + getCancel_time()
                + ", granularity=" + getGranularity()
                + ", doPromotion=" + isDoPromotion()
                + ", airportId=" + getAirportId()
                + ", fee=" + getFee()
                + ", distance=" + getDistance()
                + ", isChecked=" + isChecked()
                + ", carIcon =" + getCarIcon()
                + "]";
    }


    /**
     * super.clone is not used; a new instance is filled through setters, so a field added to the
     * class keeps its default in the copy unless it is also copied here.
     */
    @Override
    public CarPriceEntity clone() throws CloneNotSupportedException
    {
        // Copies the fields one by one. carTypeEntry is the only field cloned
        // rather than shared.
        CarPriceEntity entity = new CarPriceEntity();
        entity.setServiceType(this.getServiceType());
        entity.setCarTypeId(this.getCarTypeId());
        entity.setName(this.getName());
        entity.setPerson_number(this.getPerson_number());
        entity.setOrder_id(this.getOrder_id());
        entity.setDesc(this.getDesc());
        entity.setMin_fee(this.getMin_fee());
        entity.setFee_per_hour(this.getFee_per_hour());
        entity.setFee_per_minute(this.getFee_per_minute());
        entity.setFee_per_kilometer(this.getFee_per_kilometer());
        entity.setNight_service_fee(this.getNight_service_fee());
        entity.setMin_response_time(this.getMin_response_time());
        entity.setMin_time_length(this.getMin_time_length());
        entity.setCancel_time(this.getCancel_time());
        entity.setGranularity(this.getGranularity());
        entity.setDoPromotion(this.isDoPromotion());
        entity.setAirportId(this.getAirportId());
        entity.setFee(this.getFee());
        entity.setDistance(this.getDistance());
        entity.setChecked(this.isChecked());
        entity.setOrder_max_days(this.getOrder_max_days());
        entity.setStarting_fee(this.getStarting_fee());
        entity.setTime_length(this.getTime_length());
        entity.setFlag(this.getFlag());
        entity.setCarIcon(this.getCarIcon());
        entity.setShow_red_dot(this.getShow_red_dot());
        entity.setDecision_type(this.getDecision_type());
        entity.setDecision_type_desc(this.getDecision_type_desc());
        entity.setDecision_type_changeable(this.getDecision_type_changeable());
        entity.setVersion(this.getVersion());
        if (this.carTypeEntry != null) {
            entity.carTypeEntry = (CarTypeEntry) this.carTypeEntry.clone();
        }
        return entity;
    }


    /**
     * Returns null when carTypePricesInfo or serviceId is null, otherwise a list that may be
     * empty. Entries follow the map's insertion order, and a car type is left out when
     * getCarPriceEntity returns null or throws JSONException, so the list can be shorter than the
     * map. The remaining arguments are passed unchanged to every call.
     */
    public static List<CarPriceEntity> parseJsonObject(
            LinkedHashMap<String, CarTypeInfo> carTypePricesInfo,
            LinkedHashMap<String, DecisionInfo> carTypeDecisionsInfo,
            String serviceId,
            String currrentCarTypeId,
            boolean isNeedTouchMode,
            String fixedCarType
    ) {
        if (carTypePricesInfo == null) {
            return null;
        }
        if (serviceId == null) {
            return null;
        }

        List<CarPriceEntity> carPrices = new ArrayList<CarPriceEntity>();
        for (String carTypeId : carTypePricesInfo.keySet()) {
            carTypeId = carTypeId.toString();

            CarPriceEntity carPrice = null;
            try {
                carPrice = getCarPriceEntity(serviceId, carTypeId, currrentCarTypeId, carTypePricesInfo.get(carTypeId), carTypeDecisionsInfo, isNeedTouchMode, fixedCarType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (carPrice != null) {
                carPrices.add(carPrice);
            }
        }

        return carPrices;
    }


    /**
     * Returns null when serviceId, carTypeId or carTypesInfo is null, when the flag bit excludes
     * the type, or when no PriceInfo is found for serviceId. Descriptive fields are filled before
     * the price lookup, but car is returned only on the priced path, so a half-built entity never
     * escapes.
     */
    private static CarPriceEntity getCarPriceEntity(
            String serviceId,
            String carTypeId,
            String currrentCarTypeId,
            CarTypeInfo carTypesInfo,
            LinkedHashMap<String, DecisionInfo> decisionsInfo,
            boolean isNeedTouchMode,
            String fixedCarType
    ) throws JSONException {
        if (
                serviceId == null ||
                        carTypeId == null ||
                        carTypesInfo == null
        )
            return null;

        CarPriceEntity car = new CarPriceEntity();

        car.setFlag(carTypesInfo.getFlag());
        // (flag & 0x100) is either 0 or 256, so the >= 256 test is true exactly when bit 0x100 is
        // set. For example, flag 0x101 gives 256 and the type is skipped, while flag 0x0FF gives 0
        // and it is kept. Without isNeedTouchMode the bit is ignored.
        if (isNeedTouchMode && ((car.getFlag() & 0x100) >= 256))
            return null;

        car.setDecision_type_desc(carTypesInfo.getDecisionTypeDesc());
        car.setDecision_type(carTypesInfo.getDecisionType());
        car.setVersion(carTypesInfo.getVersion());
        car.setDecision_type_changeable(carTypesInfo.getDecisionTypeChangeable());

        // Removes every occurrence of the literal 车型 from the name, not only a trailing one.
        car.setName(carTypesInfo.getName().replace("车型", ""));
        car.setPerson_number(carTypesInfo.getPersonNumber());
        car.setOrder_id(carTypesInfo.getOrderId());
        car.setDesc(carTypesInfo.getDesc());
        car.setShow_red_dot(carTypesInfo.getShowRedDot());

        // A non-numeric id is only logged; the matching int field stays 0 and the entity is still
        // built. An empty string skips parsing and also leaves 0. Both parses share one try, so if
        // serviceId fails, carTypeId is not parsed at all.
        try {
            if (!TextUtils.isEmpty(serviceId))
                car.setServiceType(Integer.parseInt(serviceId));
            if (!TextUtils.isEmpty(carTypeId))
                car.setCarTypeId(Integer.parseInt(carTypeId));
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

        // The entry is the object held by carTypesInfo, so setting car_type_id here changes it
        // there as well.
        if (carTypesInfo.getCarTypeEntry() != null) {
            CarTypeEntry carTypeEntry = carTypesInfo.getCarTypeEntry();
            if (carTypeEntry != null) {
                carTypeEntry.setCar_type_id(carTypeId);
                car.setCarTypeEntry(carTypeEntry);
            }
        }

        // Prices are keyed by the service id string; a missing map or missing key leads to null
        // and drops this car type from the list.
        LinkedHashMap<String, ServicePriceInfo> pricesInfosMap = carTypesInfo.getPrices();
        ServicePriceInfo pricesInfos = null;
        if (pricesInfosMap != null)
            pricesInfos = pricesInfosMap.get(serviceId);

        if (pricesInfos != null) {
            PriceInfo priceInfo;
            // Services "7" and "8" match decisions against currrentCarTypeId. Service "13" also
            // restricts the search to the price key equal to fixedCarType. Every other service
            // passes an empty decision id, which makes findFeeByDecision take the first decision
            // price that has a DecisionInfo.
            if (serviceId.equals("7") || serviceId.equals("8")) {
                priceInfo = findFeeByDecision(pricesInfos, decisionsInfo, currrentCarTypeId);
            } else if (serviceId.equals("13")) {
                priceInfo = findFeeByDecisionAndKey(pricesInfos, decisionsInfo, currrentCarTypeId, fixedCarType);
            } else {
                priceInfo = findFeeByDecision(pricesInfos, decisionsInfo, "");
            }

            if (priceInfo != null) {
                copyFieldsToEntity(car, priceInfo);
                return car;
            }
        }

        return null;
    }


    /**
     * Returns the default price whenever one exists, without looking at decisions. Otherwise it
     * scans the decision price keys in insertion order and skips keys with no DecisionInfo. It
     * returns the first price whose DecisionInfo id is empty, or whose id equals decisionId, or
     * simply the first one found when decisionId is empty. Returns null when decisionsInfo is null
     * or nothing matches, which includes a null decisionId with no empty DecisionInfo id.
     */
    private static PriceInfo findFeeByDecision(
            ServicePriceInfo pricesInfos,
            LinkedHashMap<String, DecisionInfo> decisionsInfo,
            String decisionId
    )
    {
        PriceInfo priceInfo;

        if (pricesInfos.getDefaultPrice() != null) {
            priceInfo = pricesInfos.getDefaultPrice();
        } else {
            priceInfo = null;
            if (pricesInfos.getDecisionPrices() != null) {
                LinkedHashMap<String, PriceInfo> priceInfosList = pricesInfos.getDecisionPrices();
                for (String key : priceInfosList.keySet()) {
                    String key0 = key.toString();

                    if (decisionsInfo != null) {
                        DecisionInfo decisionInfo = decisionsInfo.get(key0);

                        if (decisionInfo == null) {
                            continue;
                        }

                        String decision = decisionInfo.getDecisionId();
                        // Example: keys a and b with decision ids "1" and "2" and decisionId "2":
                        // a is passed over and b's price is returned; with decisionId "" a is
                        // returned at once.
                        if ("".equals(decision) || "".equals(decisionId))    // 默认显示车型
                        {
                            priceInfo = pricesInfos.getDecisionPrices().get(key0);
                            break;
                        } else {
                            if (!TextUtils.isEmpty(decisionId) && decisionId.equals(decision)) {
                                priceInfo = pricesInfos.getDecisionPrices().get(key0);
                                break;
                            }
                        }
                    }
                }
            }

        }

        return priceInfo;
    }

    // 只匹配 key 与 carTypeKey 相同的价格
    private static PriceInfo findFeeByDecisionAndKey(
            ServicePriceInfo pricesInfos,
            LinkedHashMap<String, DecisionInfo> decisionsInfo,
            String decisionId,
            String carTypeKey
    )
    {
        // Map keys are unique, so at most one key equals carTypeKey and only that entry is
        // examined. Its price is returned when its DecisionInfo exists and either id is empty or
        // the two ids are equal; otherwise the result is null. A null carTypeKey never matches,
        // and a default price still wins over everything.
        PriceInfo priceInfo;

        if (pricesInfos.getDefaultPrice() != null) {
            priceInfo = pricesInfos.getDefaultPrice();
        } else {
            priceInfo = null;
            if (pricesInfos.getDecisionPrices() != null) {
                LinkedHashMap<String, PriceInfo> priceInfosList = pricesInfos.getDecisionPrices();
                for (String key : priceInfosList.keySet()) {
                    String key0 = key.toString();

                    if (decisionsInfo != null && key0.equals(carTypeKey)) {
                        DecisionInfo decisionInfo = decisionsInfo.get(key0);

                        if (decisionInfo == null) {
                            continue;
                        }

                        String decision = decisionInfo.getDecisionId();
                        if ("".equals(decision) || "".equals(decisionId))    // 默认显示车型
                        {
                            priceInfo = pricesInfos.getDecisionPrices().get(key0);
                            break;
                        } else {
                            if (!TextUtils.isEmpty(decisionId) && decisionId.equals(decision)) {
                                priceInfo = pricesInfos.getDecisionPrices().get(key0);
                                break;
                            }
                        }
                    }
                }
            }

        }

        return priceInfo;
    }

    /**
     * Copies only pricing fields, leaving the descriptive fields set earlier by getCarPriceEntity
     * untouched; does nothing if either argument is null.
     */
    private static void copyFieldsToEntity(
            CarPriceEntity entity,
            PriceInfo priceInfo
    )
            throws JSONException
    {
        if (entity != null && priceInfo != null) {
            entity.setMin_fee(priceInfo.getMinFee());
            entity.setFee_per_hour(priceInfo.getFeePerHour());
            entity.setFee_per_minute(priceInfo.getFeePerMinute());
            entity.setFee_per_kilometer(priceInfo.getFeePerKilometer());
            entity.setNight_service_fee(priceInfo.getNightServiceFee());
            entity.setMin_response_time(priceInfo.getMinResponseTime());
            entity.setOrder_max_days(priceInfo.getOrderMaxDays());        //预约单能预约的最大天数
            entity.setMin_time_length(priceInfo.getMinTimeLength());
            entity.setCancel_time(priceInfo.getCancelTime());
            entity.setGranularity(priceInfo.getGranularity());
            entity.setDoPromotion(priceInfo.isDoPromotion());
            entity.setFee(priceInfo.getFee());
            entity.setStarting_fee(priceInfo.getStartingFee());
            entity.setDistance(priceInfo.getDistance());
            entity.setTime_length(priceInfo.getTimeLength());
        }
    }


    /**
     * Returns the first key the iterator yields, parsed as an int, or 0 for a null or empty
     * object; later keys are ignored. A key that is not a decimal integer makes Integer.parseInt
     * throw NumberFormatException, which is not caught here.
     */
    public static int getId4Extreme(JSONObject ja) {
        int id = 0;
        if (ja != null) {
            if (ja.length() > 0) {
                Iterator iterator = ja.keys();
                if (iterator.hasNext()) {
                    id = Integer.parseInt(iterator.next().toString());
                }
            }
        }

        return id;
    }

    /**
     * Collects, as ints, every key whose value is a JSON object with a "code" string equal to
     * code, and returns an empty list when either argument is null. A value that is not an object
     * or lacks "code" raises JSONException, which is logged and that key skipped. A matching key
     * that is not numeric throws NumberFormatException out of the method.
     */
    public static List<Integer> getAirportIdByCode(JSONObject jsonObject, String code) {
        // The instanceof test is false for null, so a null argument logs the text null instead of
        // going through the instrumented toString.
        Log.d(TAG, jsonObject instanceof JSONObject? NBSJSONObjectInstrumentation.toString(jsonObject): String.valueOf(jsonObject));
        List<Integer> ids = new ArrayList<Integer>();
        if (jsonObject != null && code != null) {
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                JSONObject obj = null;
                try {
                    obj = jsonObject.getJSONObject(key);
                    if (obj != null && code.equals(obj.getString("code"))) {
                        ids.add(Integer.parseInt(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

}
