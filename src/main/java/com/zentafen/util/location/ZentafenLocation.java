package com.zentafen.util.location;

import android.location.Location;

/**
 * A fix handed to YcLocationListener: the position plus the coordinate system it is in (one of the
 * LocationConfig.COORDINATE_* values) and, when the source gives one, the address.
 */
public class ZentafenLocation extends Location {
	private String coordinateSystem;
	private String addrStr;

	public ZentafenLocation(Location location, String coordinateSystem, String addrStr) {
		super(location);
		this.coordinateSystem = coordinateSystem;
		this.addrStr = addrStr;
	}

	public String getCoordinateSystem() {
		return coordinateSystem;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
