package elmevel.util;

import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;

import java.util.Map;

import elmevel.map.entity.YCRegion;

/**
 * Checks on located points and the service region a located city belongs to.
 */
public class LocationUtil {

	/**
	 * Zero, NaN and the smallest double (what an empty fix reports) are not valid coordinates.
	 */
	public static boolean isValidLatLng(double lat, double lng) {
		return Math.abs(lat) > 0 && Math.abs(lng) > 0 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180
				&& lat != Double.MIN_VALUE && lng != Double.MIN_VALUE;
	}

	/**
	 * The service region whose Chinese name the city starts with ("北京市" finds 北京), or null when
	 * the city is empty or no service city matches.
	 */
	public static YCRegion findRegionByCity(String city) {
		if (TextUtils.isEmpty(city)) {
			return null;
		}
		Map<String, CityEntry> cities = ConfigData.getCityList();
		if (cities == null && ConfigData.loadFromPreferences(ZentafenApplication.getInstance())) {
			cities = ConfigData.getCityList();
		}
		if (cities != null) {
			for (CityEntry entry : cities.values()) {
				if (entry != null && !TextUtils.isEmpty(entry.getName()) && city.startsWith(entry.getName())) {
					return entry.toYCRegion();
				}
			}
		}
		// the running app keeps its service cities in the config store (Beijing is built in)
		com.zentafen.android.lbs.Entity.YCRegion stored =
				com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager.findServiceRegionByContains(city);
		return stored == null ? null : new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(stored), YCRegion.class);
	}
}
