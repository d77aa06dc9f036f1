package com.zentafen.android.business.selectcity;

import com.zentafen.android.model.CityEntry;

/**
 * Posted on the event bus when a city was chosen; fromType is the "City_from" the screen was
 * opened with.
 */
public class CitySelectEvent {

    public final CityEntry city;
    public final int fromType;

    public CitySelectEvent(CityEntry city, int fromType) {
        this.city = city;
        this.fromType = fromType;
    }
}
