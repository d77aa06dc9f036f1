/*
 * Callback receiving integer x and y coordinates together with their converted YCLatLng position.
 */
package com.zentafen.android.lbs.YcMapController.Map.listener;

import com.zentafen.android.lbs.Entity.YCLatLng;

public interface OnFromPointToLatlngListener {

    void onFromPointToLatlng(int x, int y, YCLatLng latLng);

}
