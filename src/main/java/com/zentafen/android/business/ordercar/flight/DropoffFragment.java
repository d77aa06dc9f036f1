/*
 * Drop-off page of the transfer form. It opens the airport picker for the order's city and writes
 * the picked airport in as the ride's end: isPickup returns false, so setPlace fills the end
 * fields.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Intent;

import com.zentafen.android.model.Airport;

/**
 * Drop-off at the airport: the ride ends at the picked airport.
 */
public class DropoffFragment extends SlideFragment {

    public static DropoffFragment create() {
        return new DropoffFragment();
    }

    @Override
    protected boolean isPickup() {
        return false;
    }

    @Override
    protected Intent placeIntent(String cityShort) {
        Intent intent = new Intent(getActivity(), SelectAirportActivity.class);
        // 8 matches the drop-off product type that the base page sets on the order.
        intent.putExtra("_plane_type", 8);
        intent.putExtra("city_name_short", cityShort);
        return intent;
    }

    @Override
    protected boolean applyPlace(Intent data) {
        // Read under the key AirportSelectListener writes. The instanceof check also turns away a
        // missing extra.
        Object airport = data.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
        if (!(airport instanceof Airport)) {
            return false;
        }
        Airport picked = (Airport) airport;
        // Besides the end point, this sets the order's area code and, when the airport's city is
        // non-empty, the order's city.
        setPlace(picked.getName(), picked.getPosition_lat(), picked.getPosition_lng(),
                picked.getKeyShort(), picked.getCity());
        return true;
    }
}
