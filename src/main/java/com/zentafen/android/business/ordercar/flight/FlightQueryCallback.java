/*
 * Handles the reply to a lookup for one flight number and day. The result is read as a list of
 * flights, with a single object counting as a list of one. Then the submit button is re-enabled
 * and the screen either shows a message or receives the flights. The stored flight number is used
 * only in the not-found message.
 */
package com.zentafen.android.business.ordercar.flight;

import com.google.gson.Gson;
import com.zentafen.android.business.model.FlightData;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The flights of the number on the chosen day are listed; none found lets the user query again.
 */
public class FlightQueryCallback implements ApiRequestTask.TaskListener {

    private final QueryFlightInfoActivity activity;
    private final String flight;

    public FlightQueryCallback(QueryFlightInfoActivity activity, String flight) {
        this.activity = activity;
        this.flight = flight;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        ProgressDialogUtils.dismiss();
        // Once the screen is closing, no button or message is touched.
        if (activity.isFinishing()) {
            return;
        }
        List<FlightData> flights = new ArrayList<FlightData>();
        try {
            JSONObject json = new JSONObject(result);
            Object answer = json.opt("result");
            JSONArray array = answer instanceof JSONArray ? (JSONArray) answer
                    : answer instanceof JSONObject ? new JSONArray().put(answer) : null;
            Gson gson = new Gson();
            for (int i = 0; array != null && i < array.length(); i++) {
                // Gson maps each object's fields onto FlightData by name.
                flights.add(gson.fromJson(array.getJSONObject(i).toString(), FlightData.class));
            }
        } catch (Exception e) {
            // the query failed
            activity.submitButton.setClickable(true);
            activity.showMessage("航班查询失败，请重试");
            return;
        }
        // The button is re-enabled on every path past the finishing check, so the user can send
        // another query.
        activity.submitButton.setClickable(true);
        // Reached by a valid but empty result, and by a result that is neither an array nor an
        // object.
        if (flights.isEmpty()) {
            activity.showMessage("未查询到航班" + flight);
            return;
        }
        activity.showFlights(flights);
    }
}
