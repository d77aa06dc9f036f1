package com.zentafen.android.config;

import com.zentafen.android.utils.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the city config the classic home page keeps.
 */
public class CityCodeUtil {

    /**
     * The banks of "bankOrder", in that order, named from "bankIndex"; empty while no config is
     * kept.
     */
    public static List<CreditCard> getCreditCards() {
        List<CreditCard> cards = new ArrayList<CreditCard>();
        try {
            JSONArray order = new JSONArray(CommonUtil.readConfig("bankOrder"));
            JSONObject names = new JSONObject(CommonUtil.readConfig("bankIndex"));
            for (int i = 0; i < order.length(); i++) {
                cards.add(new CreditCard(order.getString(i), names.optString(order.getString(i))));
            }
        } catch (JSONException e) {
            // no config kept yet
        }
        return cards;
    }
}
