/*
 * Callback delivering integer x and y coordinates paired with the YCLatLng they correspond to.
 */
package com.zentafen.android.lbs.YcMapController.Map.listener;

import com.zentafen.android.lbs.Entity.YCLatLng;

public interface OnFromLatlngToPointListener {
    void onFromLatlngToPoint(int x, int y, YCLatLng location);
}
