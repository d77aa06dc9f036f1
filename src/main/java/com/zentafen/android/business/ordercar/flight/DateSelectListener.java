package com.zentafen.android.business.ordercar.flight;

import com.zentafen.android.business.home.OrderCarTimeHelper;
import com.zentafen.android.utils.DateUtils;
import com.zentafen.android.view.wheelview.popup.DatePopupWindow;

import java.util.Date;

/**
 * The departure day picked on the flight screen: kept for the query and shown in the date row.
 */
public class DateSelectListener implements DatePopupWindow.OnDateSelectListener {

    private final QueryFlightInfoActivity activity;

    public DateSelectListener(QueryFlightInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.selectedDate = new OrderCarTimeHelper(date);
        activity.dateView.setText(DateUtils.format(date.getTime()));
    }
}
