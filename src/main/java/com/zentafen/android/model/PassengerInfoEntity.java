/*
 * Holds a passenger's account data, such as balance, credit, coupon totals and corporate accounts,
 * and builds it from a server JSON object in parsePassengerInfo(). Parsing fills the fields one by
 * one and stops at the first exception, returning whatever had been set by then.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassengerInfoEntity {

    private double amount;

    private String cellphone;

    private String name;

    private double credit;
    
    private int coupon_count;  //优惠券数量  0 表示无  >0 表示有
    
    private String screen_name;
    
    private String weibo_id;
    
    /**优惠券 金额**/
    private int coupon_amount;

    public int getCoupon_amount() {
		return coupon_amount;
	}

	public void setCoupon_amount(int coupon_amount) {
		this.coupon_amount = coupon_amount;
	}

	public int getCoupon_count() {
		return coupon_count;
	}

	public void setCoupon_count(int coupon_count) {
		this.coupon_count = coupon_count;
	}

	public String getWeibo_id() {
		return weibo_id;
	}

	public void setWeibo_id(String weibo_id) {
		this.weibo_id = weibo_id;
	}

	public ArrayList<CorporatesEntity> getCorporates() {
		return corporates;
	}

	public void setCorporates(ArrayList<CorporatesEntity> corporates) {
		this.corporates = corporates;
	}

	/**
	 * Null when the JSON has no corporates key or its value is JSON null, otherwise one
	 * CorporatesEntity per array element; callers must check for null before iterating.
	 */
	private ArrayList<CorporatesEntity> corporates;// 企业帐户

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public static final String TAG = PassengerInfoEntity.class
            .getSimpleName();

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    @Override
    public String toString() {
        return "PassengerInfoEntity   [amount=" + amount
                + ", cellphone=" + cellphone
                + ", name=" + name + ", credit=" + credit
                + ",coupon_count=" + coupon_count
                + ", corporates=" + corporates + ",screen_name "
                + screen_name + ",weibo_id " + weibo_id + "]";
    }

    /**
     * Logs the whole input, then fills a new entity, so obj must not be null. Any exception, for
     * instance a non-numeric amount, is printed and the partly filled passenger is still returned,
     * with later fields keeping their Java defaults (null or 0).
     */
    public static PassengerInfoEntity parsePassengerInfo(JSONObject obj) {
        Logger.d(TAG, obj.toString());
        PassengerInfoEntity passenger = new PassengerInfoEntity();
        try {

        	passenger.setCoupon_count( obj.isNull("coupon_count") ? 0 : obj.getInt("coupon_count") );
        	
            // amount is read as text and parsed, so both 12.5 and "12.5" in the JSON give 12.5; a
            // missing or null key gives 0.
            passenger.setAmount(obj.isNull("amount") ? 0 : Double.parseDouble(obj.getString("amount")));
            passenger.setCellphone(obj.isNull("cellphone") ? "" : obj.getString("cellphone"));
            // A blank name, such as "  ", falls back to the cellphone set on the line above, so
            // cellphone must be parsed first. A null name gives "", and a non-blank name keeps its
            // untrimmed text.
            passenger.setName(obj.isNull("name") ? "" : (obj.getString("name").trim().equals("") ? passenger.getCellphone() : obj.getString("name")));      
            passenger.setCredit(obj.isNull("credit") ? 0 : obj.getDouble("credit"));
            passenger.setScreen_name(obj.isNull("screen_name")?"":obj.getString("screen_name"));
            passenger.setWeibo_id(obj.isNull("weibo_id")?"":obj.getString("weibo_id"));
            // The coupon amount comes from the key coupon_value, not coupon_amount.
            passenger.setCoupon_amount(obj.isNull("coupon_value") ? 0 : obj.getInt("coupon_value") );//优惠券 金额

            if (!obj.isNull("corporates")) {
                ArrayList<CorporatesEntity> corporates = new ArrayList<CorporatesEntity>();
                // Re-parses the array from its string form; a corporates value that is not an
                // array throws and ends parsing with corporates still null.
                JSONArray jsonArray = new JSONArray(obj.getString("corporates"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objs = jsonArray.getJSONObject(i);

                    CorporatesEntity corporatesEntity = new CorporatesEntity();
                    // org.json's getString turns a JSON null into the text "null", which is
                    // checked here to give 0; a missing amount key throws instead.
                    corporatesEntity.setC_amount(objs.getString("amount").equals(
                                    "null") ? 0 : Double.parseDouble(objs
                                    .getString("amount")));
                    corporatesEntity.setC_credit(objs.getString("credit").equals(
                                    "null") ? "" : objs.getString("credit"));
                    // An empty id maps to -1; any other text must parse as a long, or the whole
                    // parse stops.
                    corporatesEntity
                            .setC_id(objs.getString("id").equals("") ? -1
                                            : Long.parseLong(objs.getString("id")));
                    corporatesEntity
                            .setC_Name(objs.getString("name") == null ? ""
                                            : objs.getString("name"));
                    // can_order is optional per element and defaults to 0 when missing or null.
                    corporatesEntity.setCan_order(objs.isNull("can_order") ? 0 
                    		: objs.getInt("can_order"));
                    corporates.add(corporatesEntity);
                }
                passenger.setCorporates(corporates);
            } else {
                passenger.setCorporates(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return passenger;
    }

}
