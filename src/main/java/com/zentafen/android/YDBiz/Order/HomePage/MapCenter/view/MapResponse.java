/*
 * Public data holder for the map-centre result: message and code, map mode, car availability,
 * sequence, the centred location, a guessed location and how the point was moved.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;

public class MapResponse {

    /**
     * Values for car_status.
     */
    public static final int NORMAL_CARS = 0x0010;
    public static final int TOO_FEW_CARS = 0x0011;
    public static final int NO_CALRS = 0x0012;
    public static final int NO_SERVICE = 0x0013;

    public String msg;
    public int code;
    public MapContract.MAP_MODEL model = MapContract.MAP_MODEL.NORMAL;
    /**
     * Defaults to NORMAL_CARS and model to NORMAL until they are set.
     */
    public int car_status = NORMAL_CARS;

    public String sequence;
    public YCMapLocationInfo poi;
    public YCMapLocationInfo guessWhere;

    public MovePoiFromTypes mMovePoiFromTypes;
}
