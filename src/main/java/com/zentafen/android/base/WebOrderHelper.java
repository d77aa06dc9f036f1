/*
 * Turns a web page's order parameters into a BusinessCommitOrderEntity and opens the main page
 * with it under the extra h5_to_main_key. The type parameter picks product_type_id and the asap
 * flag, and the coordinates, city and addresses are copied over. CLEAR_TOP with SINGLE_TOP brings
 * an existing main page to the front instead of stacking a new one.
 */
package com.zentafen.android.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zentafen.android.business.model.BusinessCommitOrderEntity;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 网页发起的下单（command neworder / hotline）：把网页参数填入下单信息，交给首页的下单界面。
 * type：hourly 预约、asap 随叫随到、fromAirport/toAirport 接送机、fromStation/toStation 接送站、
 * halfDay 半日租、fullDay 日租、hotline 热门路线（fixed_product_id），其他为预约用车。
 */
public class WebOrderHelper {

    /**
     * The main page is started by its class name as a string, so this text must match that
     * activity's full name.
     */
    static final String MAIN_PAGE = "com.zentafen.android.Biz.FunctionBiz.MainPage.View.YCMainPageActivity";

    public void startOrder(Map<String, String> params, Activity activity) {
        String type = params.get("type");
        BusinessCommitOrderEntity order = new BusinessCommitOrderEntity();
        // Product type 1 stays for asap and for any unknown or missing type; for example,
        // type=hourly keeps 1 and leaves is_asap unset.
        order.product_type_id = "1";
        if ("asap".equals(type)) {
            order.is_asap = "1";
        } else if ("fromAirport".equals(type) || "fromStation".equals(type)) {
            order.product_type_id = "7";
        } else if ("toAirport".equals(type) || "toStation".equals(type)) {
            order.product_type_id = "8";
        } else if ("halfDay".equals(type)) {
            order.product_type_id = "11";
        } else if ("fullDay".equals(type)) {
            order.product_type_id = "12";
        } else if ("hotline".equals(type)) {
            order.product_type_id = "13";
            order.fixed_product_id = params.get("fixed_product_id");
        }
        // True only for the two station types; airport and station requests share product ids 7
        // and 8, and this flag tells them apart.
        order.is_station = "fromStation".equals(type) || "toStation".equals(type);
        order.city = text(params.get("city"));
        order.start_lat = text(params.get("start_lat"));
        order.start_lng = text(params.get("start_lng"));
        // start_address and from_pos get the same decoded text. A missing value gives an empty
        // string, and text that fails to decode is kept as sent.
        order.start_address = order.from_pos = decode(params.get("start_address"));
        order.end_lat = text(params.get("end_lat"));
        order.end_lng = text(params.get("end_lng"));
        order.end_address = order.to_pos = decode(params.get("end_address"));
        try {
            // An empty or missing car_type_id gives 0; a non-number is caught and leaves the
            // entity's own value.
            order.car_type_id = TextUtils.isEmpty(params.get("car_type_id")) ? 0 : Integer.parseInt(params.get("car_type_id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent().setClassName(activity, MAIN_PAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("h5_to_main_key", order);
        activity.startActivity(intent);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String decode(String value) {
        try {
            return value == null ? "" : URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
