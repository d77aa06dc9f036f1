/*
 * Holds a located point, its address and its YCRegion, and a flag for whether it stands only for a
 * city. A city POI drops its own point and address, and getLatlng reports the region's coordinates
 * instead. A non-city POI keeps the point it was given. The set methods move a POI between these
 * two states.
 */
package elmevel.map.entity;

import android.text.TextUtils;

import elmevel.util.LocationUtil;

import java.io.Serializable;

/**
 * 经纬度，区域，精确地址
 */
public class YCLatLngPoi implements Serializable {

	private YCLatLng latlng = new YCLatLng(0d, 0d, YCCoordType.BAIDU);	//经纬度
	public String address = "";							//定位的详细地址
	private YCRegion region = new YCRegion();				//本地化信息
	private boolean isCityPoi = true;					//该YCPoi目前是否是城市

	/**
	 * The point and address are taken only for valid coordinates and a non-empty address;
	 * otherwise this stays a city POI.
	 */
	public YCLatLngPoi(YCLatLng latlng, String address) {
		// A point at 0,0 or an empty address fails this check. The POI then keeps its BAIDU 0,0
		// point and empty address, and stays a city POI.
		if (latlng != null && LocationUtil.isValidLatLng(latlng.getLatitude(), latlng.getLongitude())
				&& !TextUtils.isEmpty(address)) {
			set(latlng);
			this.address = address;
			isCityPoi = false;
		}
	}

	public YCLatLngPoi(YCLatLngPoi poi) {
		set(poi);
	}

	public YCLatLngPoi(YCRegion region) {
		set(region, true);
	}

	public boolean isCityPoi() {
		return isCityPoi;
	}

	/** True when the POI's city has no service. */
	public boolean isNoServiceOpen() {
		return region != null && region.isNoServiceCity();
	}

	public void set(YCLatLng latlng) {
		if (latlng != null) {
			// The values are copied into the existing point, so later changes to the argument
			// don't reach this POI.
			this.latlng.set(latlng);
		}
	}

	public YCLatLngPoi set(YCRegion region, boolean isCityPoi) {
		if (region != null) {
			this.region = region;
			this.isCityPoi = isCityPoi;
			if (isCityPoi) {
				latlng = new YCLatLng(0d, 0d, YCCoordType.BAIDU);
				this.address = "";
			}
		}
		return this;
	}

	public YCLatLngPoi set(YCLatLngPoi poi) {
		if (poi != null) {
			isCityPoi = poi.isCityPoi();
			// The source's point and address are copied only for a non-city POI. For a city POI
			// with a region, the call below resets the point to BAIDU 0,0 and clears the address.
			if (!isCityPoi) {
				set(poi.getLatlng());
				this.address = poi.address;
			}
			if (poi.getRegion() != null) {
				set(poi.getRegion(), this.isCityPoi);
			}
		}
		return this;
	}

	/**
	 * For a city POI the coordinates are the region's.
	 */
	public YCLatLng getLatlng() {
		return isCityPoi() ? getRegion().getLatlng() : latlng;
	}

	public String getEnShort() {
		return region != null ? region.enShort : "";
	}

	public void setEnShort(String enShort) {
		if (region != null && !TextUtils.isEmpty(enShort)) {
			region.enShort = enShort;
		}
	}

	public YCRegion getRegion() {
		return region;
	}

	@Override
	public String toString() {
		return "{latlng:" + latlng + ", address:" + address + ", region:" + region + "}";
	}
}
