package elmevel.map.entity;

import com.baidu.mapapi.map.Marker;

/**
 * A marker drawn on the map for the app (such as the driver's car).
 */
public class YCOverlay {
	private final Marker marker;

	public YCOverlay(Marker marker) {
		this.marker = marker;
	}

	public Marker getMarker() {
		return marker;
	}
}
