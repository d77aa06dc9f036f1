/*
 * Accessor contract for one stored price rule, tied to a city and to product and car type ids. It
 * holds fee rates, distance and time limits, decision-type settings, an estimate prompt and one
 * linked AlertBean. Each realmGet$ returns exactly the type its realmSet$ takes, so callers
 * convert units themselves.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean;

public interface CarPriceRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public int realmGet$decision_type();
    public void realmSet$decision_type(int value);
    public String realmGet$decision_type_desc();
    public void realmSet$decision_type_desc(String value);
    /**
     * decision_type_changeable and the other flag-named fields here, such as for_personal,
     * for_corporate, is_asap and is_bargain, are ints and not booleans.
     */
    public int realmGet$decision_type_changeable();
    public void realmSet$decision_type_changeable(int value);
    public int realmGet$product_type_id();
    public void realmSet$product_type_id(int value);
    /**
     * distance and most fee rates are double, but free_distance is float and fee_per_hour is int,
     * so a sum that mixes them widens to double.
     */
    public double realmGet$distance();
    public void realmSet$distance(double value);
    /**
     * time_length is a long while min_time_length is an int, so a comparison between them widens
     * the int to long.
     */
    public long realmGet$time_length();
    public void realmSet$time_length(long value);
    public double realmGet$starting_fee();
    public void realmSet$starting_fee(double value);
    public double realmGet$min_fee();
    public void realmSet$min_fee(double value);
    public double realmGet$fee_per_kilometer();
    public void realmSet$fee_per_kilometer(double value);
    public double realmGet$fee_per_minute();
    public void realmSet$fee_per_minute(double value);
    public double realmGet$night_service_fee();
    public void realmSet$night_service_fee(double value);
    public int realmGet$car_type_id();
    public void realmSet$car_type_id(int value);
    public int realmGet$fixed_product_id();
    public void realmSet$fixed_product_id(int value);
    public int realmGet$min_time_length();
    public void realmSet$min_time_length(int value);
    public int realmGet$for_personal();
    public void realmSet$for_personal(int value);
    public int realmGet$for_corporate();
    public void realmSet$for_corporate(int value);
    public float realmGet$free_distance();
    public void realmSet$free_distance(float value);
    public String realmGet$estimate_prompt();
    public void realmSet$estimate_prompt(String value);
    public int realmGet$cancel_time();
    public void realmSet$cancel_time(int value);
    /**
     * A single link to an AlertBean with prompt and button texts; it can be null, unlike the
     * primitive fields.
     */
    public AlertBean realmGet$alert();
    public void realmSet$alert(AlertBean value);
    public int realmGet$is_asap();
    public void realmSet$is_asap(int value);
    public long realmGet$min_response_time();
    public void realmSet$min_response_time(long value);
    public int realmGet$granularity();
    public void realmSet$granularity(int value);
    public int realmGet$is_bargain();
    public void realmSet$is_bargain(int value);
    /**
     * fee_per_hour holds whole numbers only, so a value such as 12.5 cannot be stored unless the
     * caller rounds it.
     */
    public int realmGet$fee_per_hour();
    public void realmSet$fee_per_hour(int value);
}
