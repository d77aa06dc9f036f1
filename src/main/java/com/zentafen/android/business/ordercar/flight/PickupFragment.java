/*
 * Pick-up page of the transfer form. It shows the flight row, which opens a flight lookup sub page
 * over the form. A chosen flight sets the order's flight number and data id, and also the ride's
 * start when the flight carries an airport. Picking the airport by hand works as on the drop-off
 * page but fills the start. hasSubPage and closeSubPage let the owning screen send back presses to
 * the sub page first.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.business.model.FlightInfoData;
import com.zentafen.android.model.Airport;

/**
 * Pick-up at the airport: the flight number (looked up on a sub page covering the form) gives
 * the arrival airport; the airport can also be picked by hand.
 */
public class PickupFragment extends SlideFragment implements QueryFlightFloatLayout.FloatCallback {

    /**
     * Null until the flight row is first tapped, and created anew on each tap.
     */
    private QueryFlightFloatLayout flightPage;

    public static PickupFragment create() {
        return new PickupFragment();
    }

    @Override
    protected boolean isPickup() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The base layout's flight row is made visible only on this page.
        flightView.setVisibility(View.VISIBLE);
        flightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flightPage = new QueryFlightFloatLayout(getActivity());
                flightPage.setFloatCallBack(PickupFragment.this);
                showSubPage(flightPage);
                // Shown after being attached to the sub page, starting from the order's current
                // flight number, which is null before any flight is chosen.
                flightPage.show(order.flight_number);
            }
        });
        return root;
    }

    @Override
    protected Intent placeIntent(String cityShort) {
        Intent intent = new Intent(getActivity(), SelectAirportActivity.class);
        // 7 matches the pick-up product type that the base page sets on the order.
        intent.putExtra("_plane_type", 7);
        intent.putExtra("city_name_short", cityShort);
        return intent;
    }

    @Override
    protected boolean applyPlace(Intent data) {
        Object airport = data.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
        if (!(airport instanceof Airport)) {
            return false;
        }
        Airport picked = (Airport) airport;
        setPlace(picked.getName(), picked.getPosition_lat(), picked.getPosition_lng(),
                picked.getKeyShort(), picked.getCity());
        return true;
    }

    public boolean hasSubPage() {
        return hasBackPage();
    }

    public void closeSubPage() {
        // The lookup is dismissed only if it is showing; the container is cleared either way.
        if (flightPage != null && flightPage.isShowing()) {
            flightPage.dismiss();
        }
        goBackPage();
    }

    @Override
    public void onFlightSelected(FlightInfoData flight) {
        // The number and the data id are stored together so the order refers to one flight.
        order.flight_number = flight.getFlight_number();
        order.flight_data_id = flight.getFlight_data_id();
        flightView.setText(flight.getFlight_number() + "  " + flight.getFlight_arr());
        Airport airport = flight.getAirport_info();
        // Without airport info only the flight row changes, and the place keeps its earlier value.
        if (airport != null) {
            setPlace(airport.getName(), airport.getPosition_lat(), airport.getPosition_lng(),
                    airport.getKeyShort(), airport.getCity());
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
        // Closing the lookup also hides and clears the sub page container.
        goBackPage();
    }

    @Override
    public void onNoFoundOk() {
    }
}
