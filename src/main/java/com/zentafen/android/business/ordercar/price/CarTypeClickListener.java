/*
 * On a click, hides the current car type's underline, shows this one's, stores its index as the
 * selection and redraws the total.
 */
package com.zentafen.android.business.ordercar.price;

import android.view.View;

/**
 * A car type was tapped: its underline shows and its estimate becomes the total.
 */
public class CarTypeClickListener implements View.OnClickListener {

    private final CarfareActivity activity;
    private final View underline;

    public CarTypeClickListener(CarfareActivity activity, View underline) {
        this.activity = activity;
        this.underline = underline;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) underline.getTag();
        // This runs before selectedIndex changes, while it still names the old selection.
        activity.carTypeViews.get(activity.selectedIndex).setVisibility(View.GONE);
        underline.setVisibility(View.VISIBLE);
        activity.selectedIndex = index;
        CarfareDisplay.show(activity);
    }
}
