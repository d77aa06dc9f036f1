package com.zentafen.android;

import java.util.Collections;
import java.util.List;

/**
 * City short names the home page treats specially for airport pick-up and drop-off.
 */
public class AppConstants {

    /**
     * Cities whose airport lies in another city: while one of them is shown, the home page does not
     * switch to the located city on its own.
     */
    public static final List<String> SWITCH_CITY_FILTERS = Collections.emptyList();

    /**
     * Cities holding the airport of a city in SWITCH_CITY_FILTERS: a point there keeps the shown
     * city.
     */
    public static final List<String> AIRPORT_IN_ANOTHER_PLACE_CITY_FILTERS = Collections.emptyList();
}
