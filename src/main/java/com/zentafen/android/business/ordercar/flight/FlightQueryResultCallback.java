/*
 * Handles the search reply for the typed text. The numbers under ret, or in a plain result array,
 * replace the suggestion list and are shown as number-only entries. The heading says whether
 * anything was found.
 */
package com.zentafen.android.business.ordercar.flight;

import com.zentafen.android.business.model.FlightInfoData;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The flight numbers matching what the user typed are listed as the search result.
 */
public class FlightQueryResultCallback implements ApiRequestTask.TaskListener {

    private final QueryFlightListActivity activity;

    public FlightQueryResultCallback(QueryFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        ProgressDialogUtils.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        activity.suggestionList.clear();
        // Parsed by the shared helper, with the key ret here instead of ret_list.
        activity.suggestionList.addAll(FlightListCallback.numbers(result, "ret"));
        List<FlightInfoData> flights = new ArrayList<FlightInfoData>();
        for (String number : activity.suggestionList) {
            FlightInfoData flight = new FlightInfoData();
            flight.setFlight_number(number);
            flights.add(flight);
        }
        // An empty list with code 200 counts as a search with no match. An empty list with any
        // other code is shown as a failure.
        activity.tipView.setText(flights.isEmpty() ? (code == 200 ? "没有找到该航班" : "航班查询失败，请重试") : "搜索结果");
        activity.resultAdapter.setData(flights);
    }
}
