/*
 * Holds a serializable point: latitude, longitude and a YCCoordType. It can convert between the
 * GOOGLE and BAIDU types through YCCoordinateConverter. The set methods overwrite the point in
 * place. The conversions return either a new point or this same one.
 */
package elmevel.map.entity;

import com.zentafen.android.lbs.YcMapUtils.YCCoordinateConverter;

import java.io.Serializable;

/**
 * yc坐标: a point with its coordinate type.
 */
public class YCLatLng implements Serializable {
	private static final long serialVersionUID = -32719450815106834L;

	private double latitude = 0.0;
	private double longitude = 0.0;
	private YCCoordType type = null;

	public YCLatLng(double latitude, double longitude, YCCoordType type) {
		set(latitude, longitude, type);
	}

	public void set(double latitude, double longitude, YCCoordType type) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.type = type;
	}

	/**
	 * Copies the other point's three values; a null argument throws NullPointerException.
	 */
	public void set(YCLatLng latlng) {
		this.latitude = latlng.getLatitude();
		this.longitude = latlng.getLongitude();
		this.type = latlng.getType();
	}

	public String toString() {
		return "{latitude:" + latitude + ", longitude:" + longitude + ", type:" + type + "}";
	}

	public YCCoordType getType() {
		return type;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	//转换为百度坐标
	public YCLatLng toBaiduType() {
		// A point that is already BAIDU, or has a null type, comes back as this same object, not a
		// copy, so changing the result changes this point.
		if (type == YCCoordType.GOOGLE) {
			com.zentafen.android.lbs.Entity.YCLatLng baidu = YCCoordinateConverter.google2Baidu(latitude, longitude);
			return new YCLatLng(baidu.getLatitude(), baidu.getLongitude(), YCCoordType.BAIDU);
		}
		return this;
	}

	public YCLatLng toGoogleType() {
		// Likewise, only a BAIDU point is converted; any other type returns this.
		if (type == YCCoordType.BAIDU) {
			com.zentafen.android.lbs.Entity.YCLatLng google = YCCoordinateConverter.baidu2Google(latitude, longitude);
			return new YCLatLng(google.getLatitude(), google.getLongitude(), YCCoordType.GOOGLE);
		}
		return this;
	}
}
