/*
 * Collects the inputs of a price estimate and writes them out as request parameters in three
 * forms. toMap(List) and toRequestParams(List) send the given car type list as car_type_id; they
 * differ only in that toRequestParams also adds is_asap. toMap() sends the single car_type_id
 * field and writes no phone, company or fixed product keys. packBCommitOrder2CarfareRequest fills
 * a new instance from an order commit entity, but only after canCarfareRequest accepts that
 * entity. clone copies the request fields into a fresh instance, whose coordinate types are read
 * again from the application.
 */
package com.zentafen.android.business.ordercar.price;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request for the price estimate. Both coordinate types are read from ZentafenApplication.instance
 * when the object is built, so the application must be initialized first. Numbers are sent as
 * text: unset doubles go out as "0.0", and unset ints and longs as "0".
 */
public class CarfareRequestEntity implements Serializable {

    private static final long serialVersionUID = 515429829389639883L;

    private static final String TAG = CarfareRequestEntity.class.getSimpleName();

    // 请求字段
    /** 出发地纬度 */
    private double start_lat;

    /** 出发地经度 */
    private double start_lng;

    /** 目的地纬度 */
    private double end_lat;

    /** 目的地经度 */
    private double end_lng;

    /** 入参坐标系 */
    private String in_coord_type = ZentafenApplication.instance.getCoordinateType().getValue();
    
    /** 出参坐标系 */
    private String out_coord_type = ZentafenApplication.instance.getCoordinateType().getValue();

    /** 车辆型号id */
    private String car_type_id;
    
    /** 车辆型号 */
    private String carName;

    /** 服务类型 */
    private int service_type;

    /** 约车时间 */
    private long start_time;

    /** 包车时长 */
    private int time_length;

    /** 城市id */
    private String city;

    /** 出发地地址 */
    private String from_pos;
    
    /** 目的地地址 */
    private String to_pos;
    
    /** 机场代码 */
    private String airport_code;

    /** 乘车人电话 */
    private String passenger_phone;

    /** 乘车人所属企业部门id */
    private String corporate_dept_id;

    /** 乘车人所用企业id */
    private String corp_id;
    
    /** 固定线路产品id*/
    private String fixed_product_id;

    /**
     * Sent only by toRequestParams; "0" stays unless setIs_asap or packBCommitOrder2CarfareRequest
     * replaces it.
     */
    private String is_asap = "0";

    /**
     * Lists the route and timing fields only; the phone, company and department ids, fixed product
     * id, is_asap and coordinate types are left out.
     */
    @Override
    public String toString() {
    	return CarfareRequestEntity.class.getSimpleName()
    			+ "[car_type_id=" + car_type_id 
    			+ ", service_type=" + service_type
    			+ ", start_time=" + start_time
    			+ ", time_length=" + time_length
    			+ ", city=" + city
    			+ ", (" + start_lat + ", " + start_lng + ", " + end_lat + ", "
    			+ end_lng + ")"
    			+ ", from_pos=" + from_pos 
    			+ ", to_pos=" + to_pos
    			+ ", airport_code=" + getAirport_code() + "]";
    }
    
    /**
     * city and passenger_phone are put even when null, which a HashMap accepts. The six optional
     * text fields get a key only when set, so an unset from_pos leaves no from_pos key at all.
     */
    public Map<String, String> toMap(List<String> carTypeList) {
    	Map<String, String> map = new HashMap<String, String>();
        map.put("start_latitude", "" + start_lat);
        map.put("start_longitude", "" + start_lng);
        map.put("end_latitude", "" + end_lat);
        map.put("end_longitude", "" + end_lng);
        map.put("in_coord_type", in_coord_type);
        map.put("out_coord_type", out_coord_type);
        map.put("city", city);
        // The car_type_id field is not used here; the argument list decides which car types are
        // priced.
        map.put("car_type_id", CommonUtils.listToString(carTypeList));
        map.put("product_type_id", "" + service_type);
        map.put("start_time", "" + start_time);
        map.put("time_length", "" + time_length);
        map.put("passenger_phone", passenger_phone);
        if (from_pos != null) {
        	map.put("from_pos", from_pos);
        }
        if (to_pos != null) {
            map.put("to_pos", to_pos);
        }
        if (airport_code != null) {
            map.put("airport_code", airport_code);
        }
        if (corp_id != null) {
        	map.put("corp_id", corp_id);
        }
        if (corporate_dept_id != null) {
            map.put("corporate_dept_id", corporate_dept_id);
        }
        if (fixed_product_id != null) {
        	map.put("fixed_product_id", fixed_product_id);
        }
    	return map;
    }
    
    
    /**
     * Same keys and rules as toMap(List), plus is_asap, built into the network layer's
     * RequestParams instead of a Map.
     */
    public com.zentafen.android.network.request.RequestParams toRequestParams(List<String> carTypeList) {
    	com.zentafen.android.network.request.RequestParams requestParams = new com.zentafen.android.network.request.RequestParams();
        requestParams.put("start_latitude", "" + start_lat);
        requestParams.put("start_longitude", "" + start_lng);
        requestParams.put("end_latitude", "" + end_lat);
        requestParams.put("end_longitude", "" + end_lng);
        requestParams.put("in_coord_type", in_coord_type);
        requestParams.put("out_coord_type", out_coord_type);
        requestParams.put("city", city);
        requestParams.put("car_type_id", CommonUtils.listToString(carTypeList));
        requestParams.put("product_type_id", "" + service_type);
        requestParams.put("start_time", "" + start_time);
        requestParams.put("time_length", "" + time_length);
        requestParams.put("passenger_phone", passenger_phone);
        requestParams.put("is_asap", is_asap);
        if (from_pos != null) {
        	requestParams.put("from_pos", from_pos);
        }
        if (to_pos != null) {
        	requestParams.put("to_pos", to_pos);
        }
        if (airport_code != null) {
        	requestParams.put("airport_code", airport_code);
        }
        if (corp_id != null) {
        	requestParams.put("corp_id", corp_id);
        }
        if (corporate_dept_id != null) {
        	requestParams.put("corporate_dept_id", corporate_dept_id);
        }
        if (fixed_product_id != null) {
        	requestParams.put("fixed_product_id", fixed_product_id);
        }
    	return requestParams;
    }
    
    /**
     * Single-type form: car_type_id comes from the field through string concatenation, so an unset
     * id is sent as the text "null". No passenger_phone, corp_id, corporate_dept_id,
     * fixed_product_id or is_asap key is ever written.
     */
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start_latitude", "" + start_lat);
        params.put("start_longitude", "" + start_lng);
        params.put("end_latitude", "" + end_lat);
        params.put("end_longitude", "" + end_lng);
        params.put("in_coord_type", in_coord_type);
        params.put("out_coord_type", out_coord_type);
        params.put("city", city);
        params.put("car_type_id", "" + car_type_id);
        params.put("product_type_id", "" + service_type);
        params.put("start_time", "" + start_time);
        params.put("time_length", "" + time_length);
        if (from_pos != null) params.put("from_pos", from_pos);
        if (to_pos != null) params.put("to_pos", to_pos);
        if (airport_code != null) params.put("airport_code", airport_code);
        return params;
    }

    @Override
    public CarfareRequestEntity clone() {
        CarfareRequestEntity entity = new CarfareRequestEntity();
        entity.setCity(city);
        entity.setStart_lat(start_lat);
        entity.setStart_lng(start_lng);
        entity.setEnd_lat(end_lat);
        entity.setEnd_lng(end_lng);
        // Blank positions are dropped: a from_pos of "  " leaves the copy's from_pos null, so
        // toMap then writes no from_pos key.
        if (from_pos != null && !"".equals(from_pos.trim())) {
            entity.setFrom_pos(new String(from_pos));
        }
        if (to_pos != null && !"".equals(to_pos.trim())) {
            entity.setTo_pos(new String(to_pos));
        }
        entity.setCar_type_id(car_type_id);
        entity.setService_type(service_type);
        entity.setStart_time(start_time);
        entity.setTime_length(time_length);
        entity.setAirport_code(airport_code);
        entity.setPassenger_phone(passenger_phone);
        entity.setCorp_id(corp_id);
        entity.setCorporate_dept_id(corporate_dept_id);
        entity.setFixed_product_id(fixed_product_id);
        entity.setIs_asap(is_asap);
        return entity;
    }

    /**
     * 将下单接口的数据转到计算接货价接口
     */
    public static CarfareRequestEntity packBCommitOrder2CarfareRequest(BusinessCommitOrderEntity req) {
        // Returns null when canCarfareRequest rejects the order; fields that are empty in the
        // order keep their defaults, such as 0.0 for a coordinate.
        CarfareRequestEntity entity = null;
        if (canCarfareRequest(req)) {
            entity = new CarfareRequestEntity();
            entity.setCity(req.city);
            // Coordinates must be numeric text when present. Double.parseDouble throws
            // NumberFormatException for other text, and, unlike the product type parse below, this
            // call is not wrapped in a catch.
            if (!CommonUtils.isEmpty(req.start_lat)) {
                entity.setStart_lat(Double.parseDouble(req.start_lat));
            }
            if (!CommonUtils.isEmpty(req.start_lng)) {
                entity.setStart_lng(Double.parseDouble(req.start_lng));
            }
            if (!CommonUtils.isEmpty(req.end_lat)) {
                entity.setEnd_lat(Double.parseDouble(req.end_lat));
            }
            if (!CommonUtils.isEmpty(req.end_lng)) {
                entity.setEnd_lng(Double.parseDouble(req.end_lng));
            }
            if (!CommonUtils.isEmpty(req.product_type_id)) {
                try {
                    // A non-numeric product_type_id prints a stack trace and is skipped, leaving
                    // service_type at 0.
                    entity.setService_type(Integer.parseInt(req.product_type_id));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Both -1 and 0 mean no time was chosen and are replaced by the current time in epoch
            // seconds; e.g. 12345678 ms becomes 12345.
            if (req.start_time == -1 || req.start_time == 0) {
                entity.setStart_time(System.currentTimeMillis() / 1000);
            } else {
                entity.setStart_time(req.start_time);
            }
            if (!CommonUtils.isEmpty(req.passenger_phone)) {
                entity.setPassenger_phone(req.passenger_phone);
            }
            if (!CommonUtils.isEmpty(req.corporate_id)) {
                entity.setCorp_id(req.corporate_id + "");
            }
            if (!CommonUtils.isEmpty(req.corporate_dept_id)) {
                entity.setCorporate_dept_id(req.corporate_dept_id + "");
            }
            // Converts seconds to whole hours and drops the remainder: 5400 becomes 1 and 3599
            // becomes 0.
            entity.setTime_length((int)(req.time_length / 3600));
            if (!CommonUtils.isEmpty(req.area_code)) {
                // The order's area_code is sent as airport_code in the price request.
                entity.setAirport_code(req.area_code);
            }
            if (!CommonUtils.isEmpty(req.fixed_product_id)) {
            	entity.setFixed_product_id(req.fixed_product_id + "");
            }
            // Copied without an empty check, so it always replaces the default "0".
            entity.setIs_asap(req.is_asap);
        }
        return entity;
    }

    /**
     * 验证是否可以进行接货价计算
     */
    public static boolean canCarfareRequest(BusinessCommitOrderEntity req) {
        // City and product type are checked together by a single CommonUtils.isEmpty call over
        // both values.
        boolean okCityAndType = !CommonUtils.isEmpty(req.city, req.product_type_id);
        // An endpoint fails only when its latitude and its longitude are each empty or exactly
        // "0". Example: lat "0" with lng "121.5" passes, and "0.0" with "0.0" also passes, because
        // only the string "0" is matched.
        boolean okStartLocation = !((CommonUtils.isEmpty(req.start_lat) || "0".equals(req.start_lat))
                && (CommonUtils.isEmpty(req.start_lng) || "0".equals(req.start_lng)));
        boolean okEndLocation = !((CommonUtils.isEmpty(req.end_lat) || "0".equals(req.end_lat))
                && (CommonUtils.isEmpty(req.end_lng) || "0".equals(req.end_lng)));
        return okCityAndType && okStartLocation && okEndLocation;
    }

    public double getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(double start_lat) {
        this.start_lat = start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public void setStart_lng(double start_lng) {
        this.start_lng = start_lng;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(double end_lat) {
        this.end_lat = end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public void setEnd_lng(double end_lng) {
        this.end_lng = end_lng;
    }

    public String getIn_coord_type() {
        return in_coord_type;
    }

    public void setIn_coord_type(String in_coord_type) {
        this.in_coord_type = in_coord_type;
    }

    public String getOut_coord_type() {
        return out_coord_type;
    }

    public void setOut_coord_type(String out_coord_type) {
        this.out_coord_type = out_coord_type;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * packBCommitOrder2CarfareRequest puts epoch seconds here when the order has no time set.
     */
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getTime_length() {
        return time_length;
    }

    /**
     * Whole hours when filled by packBCommitOrder2CarfareRequest.
     */
    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFrom_pos() {
        return from_pos;
    }

    public void setFrom_pos(String from_pos) {
        this.from_pos = from_pos;
    }

    public String getTo_pos() {
        return to_pos;
    }

    public void setTo_pos(String to_pos) {
        this.to_pos = to_pos;
    }

    public String getAirport_code() {
        return airport_code;
    }

    public void setAirport_code(String airport_code) {
        this.airport_code = airport_code;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getPassenger_phone() {
        return passenger_phone;
    }

    public void setPassenger_phone(String passenger_phone) {
        this.passenger_phone = passenger_phone;
    }

    public String getCorporate_dept_id() {
        return corporate_dept_id;
    }

    public void setCorporate_dept_id(String corporate_dept_id) {
        this.corporate_dept_id = corporate_dept_id;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getFixed_product_id() {
		return fixed_product_id;
	}

	public void setFixed_product_id(String fixed_product_id) {
		this.fixed_product_id = fixed_product_id;
	}

	public String getIs_asap() {
        return is_asap;
    }

    public void setIs_asap(String is_asap) {
        this.is_asap = is_asap;
    }
	
}
