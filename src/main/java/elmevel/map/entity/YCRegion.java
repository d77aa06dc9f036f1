/*
 * Holds a city region as a serializable value (coordinate, Chinese and English names, short code,
 * country, timezone and two codes) whose defaults describe Beijing. Constructors fill these
 * defaults through setDefault, blank them for a no-service placeholder, or copy another region
 * through set. The isForeign checks classify a region from country, enShort and cn. The static
 * finder turns a short code into a region using the configured city list or the last shown
 * location.
 */
package elmevel.map.entity;

import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;

import java.io.Serializable;
import java.util.Map;

public class YCRegion  implements Serializable {
	private static final long serialVersionUID = -8182979666133087136L;
	public final static double defaultLat = 39.909230;
	public final static double defaultLng = 116.397428;
	public final static String defaultCn = "北京";
	public final static String defaultEn = "beijing";
	public final static String defaultEnShort = "bj";
	public final static String defaultCountry = "CN";
	public final static String defaultTimezone = "Asia/Shanghai";
	public final static String defaultZipCode = "010";
	public final static int defaultPostalCode = 110000;
	public final static YCCoordType defaultCoordinateType = YCCoordType.BAIDU;
	
	/**
	 * Initialized here so that the copy constructor has an object for set to update, while
	 * setDefault swaps in a fresh instance.
	 */
	private YCLatLng latlng = new YCLatLng(defaultLat, defaultLng, defaultCoordinateType);
	public String cn = defaultCn;
	public String en = defaultEn;
	public String enShort = defaultEnShort;
	public String country = defaultCountry;
	public String timezone = defaultTimezone;
	public String zip_code = defaultZipCode;
	public int    postal_code = defaultPostalCode;
	
	private boolean noServiceCity = false;
	
	public YCRegion() {
		setDefault();
	}
	
	public YCRegion(YCRegion that){
		set(that);
	}
	
    /**
     * With true, every text field becomes empty, the coordinates become 0,0 and the postal code 0,
     * so isForeign later sees an empty country, enShort and cn and answers false.
     */
    public YCRegion(boolean isNoServiceCity) {
    	if (isNoServiceCity) {
    		this.latlng = new YCLatLng(0, 0, defaultCoordinateType);
			this.cn = "";
			this.en = "";
			this.enShort = "";
			this.country = "";
			this.timezone = "";
			this.zip_code = "";
			this.postal_code = 0;
			this.noServiceCity = true;
    	}
    	else 
    	{
    		setDefault();
    	}
	}

	@Override
	public String toString() {
		return "{cn:"
				+ this.cn
				+ ", en:" + this.en
				+ ", enShort:" + this.enShort
				+ ", country:" + this.country
				+ ", timezone:" + this.timezone
				+ ", zip_code:" + this.zip_code
				+ ", postal_code:" + this.postal_code
				+ "}";
	}


	public YCLatLng getLatlng() {
		return this.latlng;
	}
	
	/**
	 * Compares only the no-service flag and cn, en and enShort. Coordinates, country, timezone and
	 * codes are ignored, and null gives false.
	 */
	public boolean equals(YCRegion that){
		if(that != null){
			if(that.isNoServiceCity() == isNoServiceCity() && this.cn.equals(that.cn) && this.en.equals(that.en) && this.enShort.equals(that.enShort)){
				return true;
			}
		}		
		return false;
	}
	
	public boolean isNoServiceCity(){
		return noServiceCity;
	}
	
	/**
	 * Updates this region's own YCLatLng through its set method instead of taking that's instance.
	 * A null argument changes nothing but still returns this for chaining.
	 */
	public YCRegion set(YCRegion that) {
		if (that != null) {
			this.latlng.set(that.getLatlng());
			this.cn = that.cn;
			this.en = that.en;
			this.enShort = that.enShort;
			this.country = that.country;
			this.timezone = that.timezone;
			this.zip_code = that.zip_code;
			this.postal_code = that.postal_code;
			this.noServiceCity = that.isNoServiceCity();
		}
		return this;
	}
	
	public YCRegion setDefault() {
		this.latlng = new YCLatLng(defaultLat, defaultLng, defaultCoordinateType);
		this.cn = defaultCn;
		this.en = defaultEn;
		this.enShort = defaultEnShort;
		this.country = defaultCountry;
		this.timezone = defaultTimezone;
		this.zip_code = defaultZipCode;
		this.postal_code = defaultPostalCode;
		this.noServiceCity = false;
		return this;
	}	

	/**
	 * Foreign means a non-empty country other than CN, 中国, HK or TW, or an empty country together
	 * with an empty enShort and a non-empty cn. For example, country "", enShort "", cn "Paris"
	 * gives true, and country "", enShort "bj" gives false.
	 */
	public boolean isForeign() {
		if (isForeign(this.country) || TextUtils.isEmpty(this.country)) {
			if (!TextUtils.isEmpty(this.country) || (TextUtils.isEmpty(this.country) && TextUtils.isEmpty(this.enShort) && !TextUtils.isEmpty(this.cn))) {
				return true;
			}
		}
		return false;
	}	

	public static boolean isForeign(String country) {
		if (!TextUtils.isEmpty(country)
				&& !"CN".equals(country)
				&& !"中国".equals(country)
				&& !"HK".equals(country)
				&& !"TW".equals(country)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same rule as isForeign, except that TW counts as foreign here.
	 */
	public boolean isForeignForSearch() {
        if (isForeignForSearch(this.country) || TextUtils.isEmpty(this.country)) {
            if (!TextUtils.isEmpty(this.country) || (TextUtils.isEmpty(this.country) && TextUtils.isEmpty(this.enShort) && !TextUtils.isEmpty(this.cn))) {
                return true;
            }
        }
        return false;
    }
	public static boolean isForeignForSearch(String country) {
        if (!TextUtils.isEmpty(country)
                && !"CN".equals(country)
                && !"中国".equals(country)
                && !"HK".equals(country)){
            return true;
        } else {
            return false;
        }
    }

	 /**
	  * An empty code returns the region of the last shown location's POI, and "bj" returns a new
	  * default region. Any other code is looked up in ConfigData's city list, which may first be
	  * loaded from preferences, and the result is null when the list or the entry is missing.
	  */
	 public static YCRegion findServiceRegionByEnShort(String enShort) {
        YCRegion ret = null;
        if (!TextUtils.isEmpty(enShort)) {
            if (enShort.equals("bj")) { // 特殊处理北京
                ret = new YCRegion();
            } else {
                Map<String, CityEntry> city_hash = ConfigData.getCityList();
                if (city_hash != null || ConfigData.loadFromPreferences(ZentafenApplication.getInstance())) {
                    city_hash = ConfigData.getCityList();
                }
                if (city_hash != null) {
                    CityEntry city = city_hash.get(enShort);
                    if (city != null) {
                        ret = city.toYCRegion();
                    }
                }
            }
        } else {
            ret = ZentafenApplication.lastShowLocation.getPoi().getRegion();
        }
        return ret;
    }

    public String getCountry() {
        return this.country;
    }
	

}
