/*
 * Turns order-related arguments into form-field maps for the order service calls. Each method
 * creates a new HashMap, puts its arguments under the server's key names, and adds some only when
 * present. It then returns the map that Utils.checkedParams gives back. Fields put without a test
 * can hold null, since HashMap accepts null values. Optional fields are tested either with
 * TextUtils.isEmpty or with Utils.hasValue.
 */
package com.zentafen.android.apilib.service.order;

import android.text.TextUtils;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

/**
 * for make order service params
 *
 */
class OrderParamsMaker {

    /**
     * confirmed becomes text by prefixing an empty string, so 1 becomes "1"; the reason id is kept
     * as given.
     */
    public static HashMap<String, Object> getDeleteUserOrderParams(
            String orderId, int confirmed, String reasonId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("user_confirmed", "" + confirmed);
        params.put("reason_id", reasonId);
        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * Overload for several orders at once: the ids arrive already joined in one string and go out
     * as order_ids.
     */
    public static HashMap<String, Object> getDeleteUserOrderParams(
            String order_ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_ids", order_ids);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * other_reason is added only when it is non-empty, so a blank free-text reason is left out.
     * add_black_driver is always put as given.
     */
    public static HashMap<String, Object> getCancelOrderReasonParams(
            String orderId, String reasonId, String otherReason, String add_black_driver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("reason_id", reasonId);

        if (!TextUtils.isEmpty(otherReason))
            params.put("other_reason", otherReason);

        params.put("add_black_driver", add_black_driver);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * The reason id goes out under the key reason, not reason_id as in the cancel parameters.
     * other_reason is included only when Utils.hasValue accepts it.
     */
    public static HashMap<String, Object> getCommitOrderAbnormalParams(String orderId, String reasonId, String otherReason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("reason", reasonId);

        if (Utils.hasValue(otherReason)) {
            params.put("other_reason", otherReason);
        }

        params = Utils.checkedParams(params);
        return params;
    }

    public static HashMap<String, Object> getHasCommitOrderAbnormalParams(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * All three fields are put without a test, so type and corp_yc_reason may be null.
     */
    public static HashMap<String, Object> getGetOrderFeedbackParams(String orderId, String type, String corp_yc_reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type", type);
        params.put("corp_yc_reason", corp_yc_reason);

        params = Utils.checkedParams(params);
        return params;
    }

    public static HashMap<String, Object> getConfirmOrderParams(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * order_id and driver_ids are each optional, but count is always put. The driver ids arrive as
     * one pre-joined string.
     */
    public static HashMap<String, Object> getSelectDriverListParams(String orderId,
                                                                   String driverIds, String count) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(orderId)) {
            params.put("order_id", orderId);
        }
        if (Utils.hasValue(driverIds)) {
            params.put("driver_ids", driverIds);
        }

        params.put("count", count);
        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * limit and offset are passed as strings exactly as given, together with out_coord_type; none
     * is optional.
     */
    public static HashMap<String, Object> getGetOrderListParams(String limit,
                                                               String offset, String out_coord_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("out_coord_type", out_coord_type);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * bidding_id is added only when Utils.hasValue accepts it, while order_id is always put.
     */
    public static HashMap<String, Object> getGetOrderCurrentStatusParams(String orderId, String bidding_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        if (Utils.hasValue(bidding_id)) {
            params.put("bidding_id", bidding_id);
        }


        params = Utils.checkedParams(params);
        return params;
    }

    public static HashMap<String, Object> getGetOrderTrackParams(String orderId, String out_coord_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("out_coord_type", out_coord_type);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * recharge_transaction_id is included only for a non-empty transactionId, which is tested with
     * TextUtils.isEmpty.
     */
    public static HashMap<String, Object> getGetOrderInfoParams(String order_id, String out_coord_type,
                                                                String transactionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("out_coord_type", out_coord_type);

        if (!TextUtils.isEmpty(transactionId)) {
            params.put("recharge_transaction_id", transactionId);
        }

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * coupon_member_id is always put, so passing null places a null entry in the map given to
     * checkedParams.
     */
    public static HashMap<String, Object> getOrderPayConfirmParams(String orderId, String coupon_member_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("coupon_member_id", coupon_member_id);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * content is optional and tested with TextUtils.isEmpty. access_token and comment_tag_id
     * always go into the form body.
     */
    public static HashMap<String, Object> getOrderCommentParams(String orderId, String score,
                                                               String content, String access_token, String comment_tag_id) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("order_id", orderId);
        params.put("score", score);

        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        params.put("access_token", access_token);
        params.put("comment_tag_id", comment_tag_id);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * None of the three promotion fields is tested, so each is put as given.
     */
    public static HashMap<String, Object> getOrderChooseCouponParams(String promotion_type,
                                                                    String order_id, String promotion_id) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("promotion_type", promotion_type);
        params.put("order_id", order_id);
        params.put("promotion_id", promotion_id);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * The argument names differ from the keys: carDriverId becomes driver_id, phoneNumber becomes
     * passenger_phone, and redraw becomes has_withdraw_compensation. Every field is put even when
     * null.
     */
    public static HashMap<String, Object> getSelectDriverParams(String order_id,
                                                               String carDriverId, String passenger_sms, String coupon_member_id,
                                                               String passengerName, String phoneNumber, String redraw) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("order_id", order_id);
        params.put("driver_id", carDriverId);
        params.put("passenger_sms", passenger_sms);
        params.put("coupon_member_id", coupon_member_id);
        params.put("passenger_name", passengerName);
        params.put("passenger_phone", phoneNumber);
        params.put("has_withdraw_compensation", redraw);

        params = Utils.checkedParams(params);
        return params;
    }


    /**
     * The coordinates travel as strings alongside both coordinate-type fields; nothing here is
     * optional.
     */
    public static HashMap<String, Object> getDispatchCarParam(String city, String lng, String lat,
                                                              String order_id, String in_coord_type, String out_coord_type) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("city", city);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("in_coord_type", in_coord_type);
        params.put("order_id", order_id);
        params.put("out_coord_type", out_coord_type);

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * Both fields are optional, so the map reaches Utils.checkedParams empty when neither id has a
     * value.
     */
    public static HashMap<String, Object> getCoupon(String orderId, String corpId) {
        HashMap<String, Object> params = new HashMap<>();

        if (Utils.hasValue(orderId))
            params.put("order_id", orderId);

        if (Utils.hasValue(corpId)) {
            params.put("corp_id", corpId);
        }

        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * With no bidding id, the map is empty when it reaches checkedParams.
     */
    public static HashMap<String, Object> orderCancelBidding(String biddingId) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(biddingId))
            params.put("bidding_id", biddingId);
        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * order_id is optional, while action and share are always put.
     */
    public static HashMap<String, Object> shareRedPacketsParams(String orderId, String action, String share) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(orderId)) {
            params.put("order_id", orderId);
        }

        params.put("action", action);
        params.put("share", share);
        params = Utils.checkedParams(params);

        return params;
    }

    /**
     * Each of the three ids is added only when present, so callers can pass just the ones they
     * have.
     */
    public static HashMap<String, Object> tripPreQuit(String user_id, String order_id, String product_type_id) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(user_id)) {
            params.put("user_id", user_id);
        }
        if (Utils.hasValue(order_id)) {
            params.put("order_id", order_id);
        }
        if (Utils.hasValue(product_type_id)) {
            params.put("product_type_id", product_type_id);
        }
        params = Utils.checkedParams(params);

        return params;
    }

    /**
     * Same optional fields as tripPreQuit, plus code, which is also included only when present.
     */
    public static HashMap<String, Object> tripQuit(String user_id, String order_id, String product_type_id, String code) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(user_id)) {
            params.put("user_id", user_id);
        }
        if (Utils.hasValue(order_id)) {
            params.put("order_id", order_id);
        }
        if (Utils.hasValue(product_type_id)) {
            params.put("product_type_id", product_type_id);
        }
        if (Utils.hasValue(code)) {
            params.put("code", code);
        }

        params = Utils.checkedParams(params);

        return params;
    }

    /**
     * Without a stored version the key is left out entirely rather than sent blank.
     */
    public static HashMap<String, Object> getOrderCommentStarTags(String lastCommentTagVersion) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(lastCommentTagVersion)) {
            params.put("last_comment_tag_version", lastCommentTagVersion);
        }
        params = Utils.checkedParams(params);
        return params;
    }

    /**
     * 紧急情况信息传送
     */
    public static HashMap<String, Object> orderEmergencyMessageSend(String uName, String country_shortName, String country_code, String phone,
                                                                   String orderId, String pa_country_shortname, String pa_country_code, String pa_cellphone,
                                                                   String car_id_full, String share_travel_url) {

        // The first contact uses plain keys for name, country and phone, while the second country
        // and phone set uses the pa_ prefix. car_id_full and share_travel_url are passed through
        // as given, and no field is optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", uName);
        params.put("countryshort", country_shortName);
        params.put("countrycode", country_code);
        params.put("cellphone", phone);
        params.put("order_id", orderId);
        params.put("pa_countryshort", pa_country_shortname);
        params.put("pa_countrycode", pa_country_code);
        params.put("pa_cellphone", pa_cellphone);
        params.put("car_id_full", car_id_full);
        params.put("share_travel_url", share_travel_url);
        params = Utils.checkedParams(params);
        return params;
    }
}
