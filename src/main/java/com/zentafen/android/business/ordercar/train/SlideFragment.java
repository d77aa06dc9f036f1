/*
 * Reuses the flight page fragment and changes only how a place is picked. It marks the order as a
 * station order. It opens the station list with train type 7 for pick-up pages and 8 for the
 * others. It reads the returned Station back into the page. The four public back methods pass the
 * hosting activity's questions and actions on to the parent's pending-back and back-page state.
 */
package com.zentafen.android.business.ordercar.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.model.Station;

/**
 * One page of the station pick-up / drop-off form: the airport form with a railway station as its
 * place. Back first drops a pending order, then closes a sub page.
 */
public abstract class SlideFragment extends com.zentafen.android.business.ordercar.flight.SlideFragment {

    SlideFragment partner;
    boolean selectedOnLaunch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        order.is_station = true;
        return root;
    }

    @Override
    protected Intent placeIntent(String cityShort) {
        Intent intent = new Intent(getActivity(), SelectStationActivity.class);
        intent.putExtra("_train_type", isPickup() ? 7 : 8);
        intent.putExtra("city_name_short", cityShort);
        return intent;
    }

    @Override
    protected boolean applyPlace(Intent data) {
        Object station = data.getSerializableExtra(SelectStationActivity.class.getSimpleName());
        // instanceof also rejects a missing extra, since null is never an instance. Returning
        // false tells the caller that no place was applied.
        if (!(station instanceof Station)) {
            return false;
        }
        Station picked = (Station) station;
        setPlace(picked.getName(), picked.getPosition_lat(), picked.getPosition_lng(),
                picked.getKeyShort(), picked.getCity());
        return true;
    }

    public boolean canBack() {
        return hasPendingBack();
    }

    public void back() {
        consumePendingBack();
    }

    public boolean canPop() {
        return hasBackPage();
    }

    public void pop() {
        goBackPage();
    }
}
