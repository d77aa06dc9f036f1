/*
 * Holds shared key strings for preference entries. YDSharePreference implements this interface to
 * reach them and appends a city id to APP_SKIN.
 */
package com.zentafen.android.BaseData.YDSharePreference;

public interface ISPKeyContants {

    /**
     * 皮肤标记
     */
    public static final String APP_SKIN = "app_skin";
    /**
     * 行程中心我管理的journey
     */
    public static final String MSG_CENTER_JOURNEY = "msg_center_journey";

    public static final String MSG_SEND_CAR_CARCOORD_BY_ORDER = "send_car_carcoord_by_order";

    public static final String NEW_DEVICE = "new_device";

}
