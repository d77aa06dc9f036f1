/*
 * Collects the details of one order in a single shared, lazily created instance. Callers fill it
 * through setters, orderInformation() turns its values into a flat request parameter map, and
 * clear() wipes them. Both of those read the static instance field rather than this, so
 * getinstance() must have run at least once before either is called. Because every caller gets the
 * same object, values from an earlier order stay until clear() or a setter replaces them.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class OrderComfirmInfoEntry {
    /**
     * The one shared object: null until getinstance() first runs, then read directly by
     * orderInformation() and clear().
     */
    private static OrderComfirmInfoEntry instance;
    private double start_lat = 0;
    private double start_lng = 0;
    private String passenger_name = "";
    private String city = "";
    private String passenger_phone = "";
    private long the_date = 0;
    private long coupon_id = 0;
    private String coupon_name = "";
    private long corporate_id = 0;
    private String rent_rate_id = "";
    private double end_lat = 0;
    private double end_lng = 0;
    private String to_pos = "";
    private String sms = "";
    private String flight_number = "";
    private String msg = "";
    /**
     * Compared with 1 in orderInformation(); only the value 1, together with a voice
     * asap_order_type, adds media_id to the request.
     */
    private int is_asap = 0;
    private String from_pos = "";
    private String start_address = "";
    private String end_address = "";
    /**
     * Acts as a switch: 1 makes orderInformation() also send receipt_title, postcode,
     * receipt_content and address, and makes clear() reset those four; any other value sends only
     * invoice itself.
     */
    private int invoice = 0;
    private String receipt_title = "";
    private String postcode = "";
    private String receipt_content = "";
    private String address = "";
    /**
     * No initializer, so it starts at the Java default 0, like the fields given explicit zeros
     * above.
     */
    private long time_length;

	/**
	 * type and user_id have no initializer and stay null until set, so orderInformation() can put
	 * null values for them; clear() sets them to "" and "0".
	 */
	private String type;
    private String user_id;

    public static final int need = 1;
    public static final int no_need = 0;
    
    /**
     * Sent only in the voice case checked in orderInformation(); clear() does not reset it, so it
     * keeps its last value across orders.
     */
    private String media_id = "";
    /**
     * The default 0 matches neither constant below, so media_id is left out of the request until
     * this is set to ASAP_ORDER_TYEP_VOICE; clear() leaves it unchanged.
     */
    private int asap_order_type = 0;
    public static final int ASAP_ORDER_TYEP_VOICE = 1;//语音快速下单
    public static final int ASAP_ORDER_TYEP_TEXT = 2;//其它文本类快速下单
    
    public int getAsap_order_type() {
		return asap_order_type;
	}

	public void setAsap_order_type(int asap_order_type) {
		this.asap_order_type = asap_order_type;
	}

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}

	public int getInvoice() {
		return invoice;
	}

	public void setInvoice(int invoice) {
		this.invoice = invoice;
	}

	public String getReceipt_title() {
		return receipt_title;
	}

	public void setReceipt_title(String receipt_title) {
		this.receipt_title = receipt_title;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getReceipt_content() {
		return receipt_content;
	}

	public void setReceipt_content(String receipt_content) {
		this.receipt_content = receipt_content;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEnd_address() {
		return end_address;
	}

	public void setEnd_address(String end_address) {
		this.end_address = end_address;
	}

	public String getStart_address() {
		return start_address;
	}

	public void setStart_address(String start_address) {
		this.start_address = start_address;
	}

	public long getTime_length() {
		return time_length;
	}

	public void setTime_length(long time_length) {
		this.time_length = time_length;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}



	public int getIs_asap() {
        return is_asap;
    }

    public void setIs_asap(int is_asap) {
        this.is_asap = is_asap;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getFrom_pos() {
        return from_pos;
    }

    public void setFrom_pos(String from_pos) {
        this.from_pos = from_pos;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPassenger_phone() {
        return passenger_phone;
    }

    public void setPassenger_phone(String passenger_phone) {
        this.passenger_phone = passenger_phone;
    }

    public long getThe_date() {
        return the_date;
    }

    public void setThe_date(long the_date) {
        this.the_date = the_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public long getCorporate_id() {
        return corporate_id;
    }

    public void setCorporate_id(long corporate_id) {
        this.corporate_id = corporate_id;
    }

    public String getRent_rate_id() {
        return rent_rate_id;
    }

    public void setRent_rate_id(String rent_rate_id) {
        this.rent_rate_id = rent_rate_id;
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

    public String getTo_pos() {
        return to_pos;
    }

    public void setTo_pos(String to_pos) {
        this.to_pos = to_pos;
    }

    /**
     * Synchronized so that two threads calling this first at the same time still create only one
     * object; later calls return that same instance.
     */
    public synchronized static OrderComfirmInfoEntry getinstance() {
        if (instance == null) {
            instance = new OrderComfirmInfoEntry();
        }
        return instance;
    }

    /**
     * Builds a new HashMap on every call from the shared instance's current values, boxing numbers
     * as Double, Long or Integer; callers can change the returned map without touching the
     * instance.
     */
    public static Map<String, Object> orderInformation() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("passenger_phone", instance.getPassenger_phone());
        paramMap.put("city", instance.getCity());
        Logger.d("OrderComfirmInfoEntry", "*****************instance.getCity()*******************"+instance.getCity());
        paramMap.put("start_lat", instance.getStart_lat());
        paramMap.put("start_lng", instance.getStart_lng());
        paramMap.put("from_pos", instance.getFrom_pos());
        Logger.d("OrderComfirmInfoEntry", "*****************instance.from_pos()*******************"+instance.getFrom_pos());
        paramMap.put("rent_rate_id", instance.getRent_rate_id());
        paramMap.put("type", instance.getType());

        // Zero is the unset default, so no coupon_id key is sent at all: coupon_id 0 gives no key,
        // while 12 puts the Long 12.
        if (instance.getCoupon_id() > 0) {
            paramMap.put("coupon_id", instance.getCoupon_id());
        }
        // Unlike coupon_id, corporate_id is always sent, including 0.
        paramMap.put("corporate_id", instance.getCorporate_id());
        paramMap.put("passenger_name", instance.getPassenger_name());
        Logger.d("OrderComfirmInfoEntry", "************************************"+instance.getThe_date());
        paramMap.put("the_date", instance.getThe_date());
        paramMap.put("is_asap", instance.getIs_asap());
    	// Both tests must pass: is_asap 1 with asap_order_type 2 (text) sends no media_id, while
    	// is_asap 1 with type 1 (voice) does.
    	if (instance.getIs_asap() == 1  
    			&& instance.getAsap_order_type() == OrderComfirmInfoEntry.ASAP_ORDER_TYEP_VOICE) {
    		paramMap.put("media_id", instance.getMedia_id());
    	}
        // Always the string "1", independent of any field.
        paramMap.put("has_custom_decision", "1");
        paramMap.put("user_id", instance.getUser_id());
        paramMap.put("time_length", instance.getTime_length());
        paramMap.put("to_pos", instance.getTo_pos());
        paramMap.put("flight_number", instance.getFlight_number());
        paramMap.put("msg", instance.getMsg());
        paramMap.put("start_address", instance.getStart_address());
        paramMap.put("end_lat", instance.getEnd_lat());
        paramMap.put("end_lng", instance.getEnd_lng());
        paramMap.put("end_address", instance.getEnd_address());
        Logger.d("OrderComfirmInfoEntry", "******---------------------*****"+instance.getEnd_address());
        paramMap.put("sms", instance.getSms());
        
        // Each branch puts invoice, so the key is always present; only the value 1 adds the four
        // receipt keys, and a receipt_title set while invoice is 0 is not sent.
        if(instance.getInvoice() == 1){
        	paramMap.put("invoice", instance.getInvoice());
        	paramMap.put("receipt_title",  instance.getReceipt_title());
        	paramMap.put("postcode",  instance.getPostcode());
        	paramMap.put("receipt_content",  instance.getReceipt_content());
        	paramMap.put("address",  instance.getAddress());
        }else{
        	paramMap.put("invoice", instance.getInvoice());
        }
        
        // Replaces the msg entry put above with the same getter value, so the map still holds a
        // single msg key.
        paramMap.put("msg",  instance.getMsg());

        return paramMap;
    }

    @Override
    public String toString() {
        // Covers only the trip fields; coupon_name, invoice, the receipt fields, media_id and
        // asap_order_type are not printed.
        return "OrderComfirmInfoEntry [start_lat=" + start_lat + ", start_lng=" + start_lng
                + ", from_pos=" + from_pos + ", passenger_name=" + passenger_name + ", city="
                + city + ", passenger_phone=" + passenger_phone + ", the_date=" + the_date
                + ", type=" + type + ", coupon_id=" + coupon_id + ", corporate_id=" + corporate_id
                + ", rent_rate_id=" + rent_rate_id + ", end_lat=" + end_lat + ", end_lng="
                + end_lng + ", to_pos=" + to_pos + ", sms=" + sms + ", flight_number="
                + flight_number + ", msg=" + msg + ", is_asap=" + is_asap + ", user_id=" + user_id
                + ", time_length=" + time_length + ", start_address=" + start_address
                + ", end_address=" + end_address + "]";
    }

    /**
     * 重置共享实例的订单数值
     */
    public void clear() {
        // Resets the shared instance, not this, whatever object clear() is called on. coupon_name,
        // media_id and asap_order_type are not touched, and user_id becomes "0" rather than an
        // empty string.
        instance.setPassenger_phone("");
        instance.setCity("");
        instance.setStart_lat(0);
        instance.setStart_lng(0);
        instance.setFrom_pos("");
        instance.setRent_rate_id("");
        instance.setType("");
        instance.setCoupon_id(0);
        instance.setCorporate_id(0);
        instance.setPassenger_name("");
        instance.setThe_date(0);
        instance.setIs_asap(0);
        instance.setUser_id("0");
        instance.setTime_length(0);
        instance.setTo_pos("");
        instance.setFlight_number("");
        instance.setMsg("");
        instance.setStart_address("");
        instance.setEnd_lat(0);
        instance.setEnd_lng(0);
        instance.setEnd_address("");
        instance.setSms("");
        // Receipt fields are reset only when invoice is 1; with invoice already 0 they keep their
        // text, which orderInformation() then leaves out of the request anyway.
        if(instance.getInvoice() == 1){
        	instance.setInvoice(0);
        	instance.setReceipt_title("");
        	instance.setPostcode("");
        	instance.setReceipt_content("");
        	instance.setAddress("");
        }

    }
}
