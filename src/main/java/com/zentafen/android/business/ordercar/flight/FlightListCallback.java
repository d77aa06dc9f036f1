/*
 * Handles the reply carrying the user's past flight numbers. It closes the progress dialog,
 * replaces the activity's history list with the parsed numbers and shows one number-only entry per
 * number in the result adapter. The static numbers() parser accepts both reply shapes, and
 * FlightQueryResultCallback reuses it with a different key.
 */
package com.zentafen.android.business.ordercar.flight;

import com.zentafen.android.business.model.FlightInfoData;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past flight numbers: kept as the history and listed.
 */
public class FlightListCallback implements ApiRequestTask.TaskListener {

    private final QueryFlightListActivity activity;

    public FlightListCallback(QueryFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // Dismissed before the finishing check, so the dialog closes even when the screen is
        // closing.
        ProgressDialogUtils.dismiss();
        // Once the screen is closing, neither the list nor the adapter is touched.
        if (activity.isFinishing()) {
            return;
        }
        // Cleared before refilling, so each reply replaces the history and an unreadable reply
        // leaves it empty.
        activity.historyList.clear();
        activity.historyList.addAll(numbers(result, "ret_list"));
        // Entries carry only the number, so the list adapter shows them without a route.
        List<FlightInfoData> flights = new ArrayList<FlightInfoData>();
        for (String number : activity.historyList) {
            FlightInfoData flight = new FlightInfoData();
            flight.setFlight_number(number);
            flights.add(flight);
        }
        activity.resultAdapter.setData(flights);
    }

    /** The flight numbers of an answer: its result list, or the list under key in its result. */
    static List<String> numbers(String answer, String key) {
        List<String> numbers = new ArrayList<String>();
        try {
            JSONObject json = new JSONObject(answer);
            Object result = json.opt("result");
            // result may be a plain array, or an object holding the array under key. Any other
            // shape gives no numbers.
            JSONArray array = result instanceof JSONArray ? (JSONArray) result
                    : result instanceof JSONObject ? ((JSONObject) result).optJSONArray(key) : null;
            for (int i = 0; array != null && i < array.length(); i++) {
                Object item = array.opt(i);
                // An object item gives its flight_number, which is an empty string when absent. A
                // plain item is added as its text.
                numbers.add(item instanceof JSONObject ? ((JSONObject) item).optString("flight_number") : String.valueOf(item));
            }
        } catch (Exception e) {
            // no numbers
        }
        // Never null: a reply that cannot be read gives the numbers collected up to the failure,
        // usually none.
        return numbers;
    }
}
