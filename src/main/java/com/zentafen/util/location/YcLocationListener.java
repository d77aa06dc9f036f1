/*
 * Callback for LocationAPI requests; in one-shot mode a request ends with either onLocationChanged
 * or onLocationFail.
 */
package com.zentafen.util.location;

import android.os.Bundle;

public interface YcLocationListener {
	/*
	 * 定位成功后的回调接口
	 */
	void onLocationChanged(ZentafenLocation location);

	void onStatusChanged(String provider, int status, Bundle extras);

	void onProviderEnabled(String provider);

	void onProviderDisabled(String provider);

	/**
	 * When a LocationAPI timeout fires, desc is "fail".
	 */
	void onLocationFail(String desc);
}
