package com.baidu.map;

import com.baidu.location.BDLocationListener;

/**
 * A listener for the fixes of YCLocationManager.
 */
public interface YCLocationLiener extends BDLocationListener {
}
