/*
 * Holds one point of interest and, depending on its TYPE, saves it to or restores it from
 * SharedPreferences under two separate key sets. Instances come from instanceLastLocation or
 * instanceLastShow, which fix both the type and the preferences object. The set methods replace
 * poi and call writeLastInfo, which persists only for LAST_SHOW. readLastInfo restores the saved
 * poi for LAST_SHOW, while for LAST_LOCATION it builds a poi from a default region. Coordinates
 * are stored as decimal text and parsed back with Double.parseDouble.
 */
package com.baidu.location;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCLatLngPoi;
import elmevel.map.entity.YCRegion;

/**
 * 
 * Description: 经纬度封装类;默认获取的是最后地址.
 * 
 */
public class YCLngLatEntity implements Serializable
{
    private static final long serialVersionUID = -8182979666133087136L;

    /**
     * Keys for the LAST_LOCATION group; every value is stored as a string, including the
     * coordinates.
     */
    public static final String LAST_LOCATION_LAT = "_last_location_lat";
    public static final String LAST_LOCATION_LNG = "_last_location_lng";
    public static final String LAST_LOCATION_EN_SHORT = "_last_location_en_short";
    public static final String LAST_LOCATION_EN = "_last_location_en";
    public static final String LAST_LOCATION_CN = "_last_location_cn";
    public static final String LAST_LOCATION_ADDRESS = "_last_location_address";
    
    /**
     * Keys for the LAST_SHOW group, which mirror the LAST_LOCATION keys so the two saved points
     * never overwrite each other.
     */
    public static final String LAST_SHOW_LAT = "_last_show_lat";
    public static final String LAST_SHOW_LNG = "_last_show_lng";
    public static final String LAST_SHOW_EN_SHORT = "_last_show_en_short";
    public static final String LAST_SHOW_EN = "_last_show_en";
    public static final String LAST_SHOW_CN = "_last_show_cn";
    public static final String LAST_SHOW_ADDRESS = "_last_show_address";
    
    private TYPE type = TYPE.LAST_LOCATION;
    

    /**
     * Private so that every instance comes from a factory, which sets both type and preferences.
     */
    private YCLngLatEntity()
    {
    }

    public enum TYPE
    {
        LAST_SHOW, LAST_LOCATION;
    }

    private YCLatLngPoi poi = null;
    private SharedPreferences preferences = null;

   
    public YCLatLngPoi getPoi()
    {
        return poi;
    }

    public double getLongitude()
    {
        // Returns 0 when poi or its coordinate is null, so a result of 0 cannot be told apart from
        // a real zero longitude.
        return poi == null ? 0 : (poi.getLatlng() == null ? 0 : poi.getLatlng().getLongitude());
    }

    public double getLatitude()
    {
        return poi == null ? 0 : (poi.getLatlng() == null ? 0 : poi.getLatlng().getLatitude());
    }

    public YCCoordType getCoordinateType()
    {
        return poi == null ? null : (poi.getLatlng() == null ? null : poi.getLatlng().getType());
    }
    
    /**
     * Converts the stored coordinate to Baidu type before building LatLng; with no poi it returns
     * (0, 0).
     */
    public LatLng toLatLng(){
    	LatLng latLng = null;
    	if(poi!=null){
    		YCLatLng baidu = poi.getLatlng().toBaiduType();
    		latLng = new LatLng(baidu.getLatitude(), baidu.getLongitude());
    	}else{
    		latLng = new LatLng(0, 0);
    	}
    	return latLng;
    }

    @Override
    public String toString()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("{type:");
        buffer.append(type);

        buffer.append(", poi:");
        buffer.append(poi);

        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Wraps the argument in a new YCLatLngPoi and then persists it; the commit result is ignored,
     * and this is returned for chaining.
     */
    public YCLngLatEntity set(YCLatLngPoi poi)
    {
        this.poi = new YCLatLngPoi(poi);
        writeLastInfo();
        return this;
    }

    /**
     * An enShort that matches no service region leaves poi unchanged and writes nothing.
     */
    public YCLngLatEntity set(String enShort){
    	YCRegion mRegion = YCRegion.findServiceRegionByEnShort(enShort);
    	if(mRegion != null){
    		poi = new YCLatLngPoi(mRegion);
    		writeLastInfo();
    	}
    	return this;
    }
    
    public static YCLngLatEntity instanceLastLocation(SharedPreferences preferences)
    {
        YCLngLatEntity i = new YCLngLatEntity();
        i.type = TYPE.LAST_LOCATION;
        i.preferences = preferences;
        return i;
    }

    public static YCLngLatEntity instanceLastShow(SharedPreferences preferences)
    {
        YCLngLatEntity i = new YCLngLatEntity();
        i.type = TYPE.LAST_SHOW;
        i.preferences = preferences;
        return i;
    }

    /**
     * For LAST_SHOW it returns true only when preferences is non-null. For LAST_LOCATION it resets
     * poi to a default region and returns false.
     */
    public boolean readLastInfo(){
    	boolean res = false;
    	if(type == TYPE.LAST_SHOW){
    		res = readLastShowPoi(preferences);
    	}else if(type == TYPE.LAST_LOCATION){
    		 poi = new YCLatLngPoi(new YCRegion());
    	}
    	return res;
    }
    
    /**
     * Only the LAST_SHOW type writes; LAST_LOCATION returns false. The result is the editor's
     * commit() success.
     */
    public boolean writeLastInfo()
    {
        boolean res = false;
        if (type == TYPE.LAST_SHOW)
        {
            res = writeLastShowCity(preferences);
        }
        return res;
    }

    private boolean readLastLocationPoi(SharedPreferences preferences)
    {
        boolean res = false;
        if (preferences != null)
        {
            this.type = TYPE.LAST_LOCATION;
            // A missing key defaults to "0", which parses to 0.0 and counts as no saved coordinate
            // in the check below.
            double lat = Double
                    .parseDouble(preferences.getString(LAST_LOCATION_LAT, "0"));
            double lng = Double
                    .parseDouble(preferences.getString(LAST_LOCATION_LNG, "0"));
            String shortSign = preferences.getString(LAST_LOCATION_EN_SHORT,
                    "");
            // A zero latitude or longitude, or an empty region code, counts as having no saved
            // location; poi falls back to a default region, yet the method still reports true.
            if (lat == 0 || lng == 0 || TextUtils.isEmpty(shortSign))
            {
            	//重新定位
            	poi = new YCLatLngPoi(new YCRegion());
            	res = true;
            }
            else
            {

                String address = preferences.getString(LAST_LOCATION_ADDRESS,
                        "");
                poi = new YCLatLngPoi(new YCLatLng(lat, lng,
                        YCCoordType.BAIDU), address);

                YCRegion region = YCRegion
                        .findServiceRegionByEnShort(shortSign);
                if (region == null)
                {
                    region = new YCRegion(true);
                    region.enShort = shortSign;
                    region.en = preferences.getString(LAST_LOCATION_EN, "");
                    region.cn = preferences.getString(LAST_LOCATION_CN, "");
                }
                // The second argument is true only when no address was saved.
                poi.set(region, TextUtils.isEmpty(address));
                res = true;
            }
        }
        return res;
    }

    /**
     * The coordinate and the region are read separately. A non-zero lat and lng create a poi with
     * the saved address. A non-empty enShort then attaches a region, found by code or rebuilt from
     * the saved en and cn. An empty enShort replaces any poi read above with a default region, so
     * a saved coordinate without a region code is dropped.
     */
    private boolean readLastShowPoi(SharedPreferences preferences)
    {
        boolean res = false;
        if (preferences != null)
        {
            this.type = TYPE.LAST_SHOW;
            double lat = Double.parseDouble(preferences.getString(LAST_SHOW_LAT,
                    "0"));
            double lng= Double.parseDouble(preferences.getString(LAST_SHOW_LNG,
                    "0"));
            if(lat != 0 && lng != 0){
            	String address = preferences.getString(LAST_SHOW_ADDRESS,
                        "");
                poi = new YCLatLngPoi(new YCLatLng(lat, lng,
                        YCCoordType.BAIDU), address);
            }
            String shortSign = preferences.getString(LAST_SHOW_EN_SHORT,
                    "");
            if(!TextUtils.isEmpty(shortSign)){
            	YCRegion region = YCRegion
                        .findServiceRegionByEnShort(shortSign);
                if (region == null)
                {
                    region = new YCRegion(true);
                    region.enShort = shortSign;
                    region.en = preferences.getString(LAST_SHOW_EN, "");
                    region.cn = preferences.getString(LAST_SHOW_CN, "");
                }
                // With no saved coordinate, the poi is built from the region alone.
                if(poi == null){
                	poi = new YCLatLngPoi(region);
                }else{
                	// Keeps the poi's current isCityPoi() value while attaching the region.
                	poi.set(region, poi.isCityPoi());
                }
            }else{
            	poi = new YCLatLngPoi(new YCRegion());
            }
            res = true;
        }
        return res;
    }

    private boolean writeLastLocationCity(SharedPreferences preferences)
    {
        // Needs a non-null poi with a non-null coordinate. Coordinates are written through string
        // concatenation, so 39.9 is stored as "39.9".
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_LOCATION_LAT, poi.getLatlng().getLatitude() + "");
        editor.putString(LAST_LOCATION_LNG, poi.getLatlng().getLongitude() + "");
        YCRegion region = poi.getRegion();
        // Region keys are written only when a region exists; otherwise any earlier values under
        // those keys stay.
        if (region != null)
        {
            editor.putString(LAST_LOCATION_EN_SHORT, region.enShort);
            editor.putString(LAST_LOCATION_EN, region.en);
            editor.putString(LAST_LOCATION_CN, region.cn);
        }
        editor.putString(LAST_LOCATION_ADDRESS, poi.address);
        return editor.commit();
    }

    private boolean writeLastShowCity(SharedPreferences preferences)
    {
        SharedPreferences.Editor editor = preferences.edit();
        // Same layout as the LAST_LOCATION writer; it needs a non-null poi and coordinate and uses
        // a synchronous commit.
        editor.putString(LAST_SHOW_LAT, poi.getLatlng().getLatitude() + "");
        editor.putString(LAST_SHOW_LNG,poi.getLatlng().getLongitude() + "");
        YCRegion region = poi.getRegion();
        if (region != null)
        {
            editor.putString(LAST_SHOW_EN_SHORT, region.enShort);
            editor.putString(LAST_SHOW_EN, region.en);
            editor.putString(LAST_SHOW_CN, region.cn);
        }
        editor.putString(LAST_SHOW_ADDRESS, poi.address);
        return editor.commit();
    }
}
