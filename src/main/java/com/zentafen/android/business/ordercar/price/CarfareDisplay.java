/*
 * Looks up the selected car type's fare by type id in the activity's fare result and writes it to
 * the total view, or "--" when that type has no estimate.
 */
package com.zentafen.android.business.ordercar.price;

import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.CarPriceEntity;

/**
 * Shows the estimate of the selected car type in the fare screen's total.
 */
class CarfareDisplay {

    static void show(CarfareActivity activity) {
        // No result, no prices, or an index past the list leaves the total untouched; for example,
        // index 3 with 3 prices returns here.
        if (activity.carfareResult == null || activity.selectedCarPrices == null
                || activity.selectedIndex >= activity.selectedCarPrices.size()) {
            return;
        }
        CarPriceEntity car = activity.selectedCarPrices.get(activity.selectedIndex);
        CarfareResultEntity fare = activity.carfareResult.getCurrCarfareResultByCarTypeId(car.getCarTypeId());
        TextView total = (TextView) activity.findViewById(R.id.car_fare_total_txt);
        total.setText(fare == null || fare.getEstimated_price() == null ? "--" : fare.getEstimated_price() + "元");
        total.setVisibility(View.VISIBLE);
    }
}
