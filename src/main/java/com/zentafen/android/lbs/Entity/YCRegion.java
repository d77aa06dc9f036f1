/*
 * Holds one city's names, country, timezone, zip code, numeric postal code and center coordinate,
 * with Beijing values as the fallback for every field. A region comes from one of four sources:
 * the no-arg constructor or setDefault, which give Beijing; a CityEntry, through the constructor
 * or toYCRegion; or getNoServiceRegion, which blanks every field and sets the no-service flag. The
 * country field drives isForeign, and isForeign then picks Google or Baidu coordinates for a
 * CityEntry's position. findServiceRegionByEnShort resolves a short name through AssetsDataManager
 * and falls back to Beijing for empty input or "bj".
 */
package com.zentafen.android.lbs.Entity;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;

import java.io.Serializable;

public class YCRegion implements Serializable {

    private static final long serialVersionUID = -8182979666133087136L;

    /**
     * 北京城市参数
     */
    public static final String defaultCn = "北京";
    public static final String defaultEn = "beijing";
    public static final String defaultEnShort = "bj";
    public static final String defaultCountry = "CN";
    public static final String defaultTimezone = "Asia/Shanghai";
    public static final String defaultZipCode = "010";
    public static final int defaultPostalCode = 110000;
    public static final YCCoordType defaultCoordinateType = YCCoordType.BAIDU;
    public static final double defaultLat = 39.90923;
    public static final double defaultLng = 116.397428;

    /**
     * Initialized here so getLatlng() is non-null even in constructors that skip setDefault. The
     * CityEntry paths change this instance with set() rather than replacing it.
     */
    private YCLatLng latlng = new YCLatLng(defaultLat, defaultLng, defaultCoordinateType);
    public String cn = defaultCn;
    public String en = defaultEn;
    public String enShort = defaultEnShort;
    public String country = defaultCountry;

    public String timezone = defaultTimezone;
    public String zip_code = defaultZipCode;
    public int postal_code = defaultPostalCode;//地区邮政编码

    /**
     * Only getNoServiceRegion and setNoServiceCity set it true. setDefault and toYCRegion reset it
     * to false.
     */
    private boolean isNoServiceCity = false;//标记是否是非服务城市

    public YCRegion() {
        setDefault();
    }

    /**
     * Copies a CityEntry field by field. The country must be assigned before the coordinate, so
     * that isForeign() can choose GOOGLE for foreign cities and BAIDU otherwise.
     */
    public YCRegion(CityEntry mCityEntry) {
        enShort = mCityEntry.getCity_short();
        en = mCityEntry.getEnName();
        cn = mCityEntry.getName();
        country = mCityEntry.getCountry();
        zip_code = mCityEntry.getCode();
        // Stays 0 when the region code is null or not an integer, because parseInt's
        // NumberFormatException is swallowed below. For example, "110000" gives 110000 and "11A"
        // leaves 0.
        postal_code = 0;
        getLatlng().set(mCityEntry.getPosition().getLat(), mCityEntry.getPosition().getLng(), isForeign() ? YCCoordType.GOOGLE : YCCoordType.BAIDU);
        try {
            postal_code = Integer.parseInt(mCityEntry.getRegion_code());
        } catch (NumberFormatException e) {
        }
        timezone = mCityEntry.getTimezone();
    }

    /**
     * Only enShort is replaced; every other field keeps its Beijing initializer value. For
     * example, new YCRegion("sh") still has cn "北京" and the Beijing coordinate.
     */
    public YCRegion(String short_name) {
        enShort = short_name;
    }

    @Override
    public String toString() {
        return "{cn:" + cn + ", en:" + en + ", enShort:" + enShort + ", " + "country:" + country + ", timezone:" + timezone + ", zip_code:" + zip_code + ", postal_code:" + postal_code + ",latlng:" + latlng + "}";
    }

    /**
     * @return 城市区域经纬度
     */
    public YCLatLng getLatlng() {
        return latlng;
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is YCRegion. It compares the no-service flag and the three names, not country,
     * coordinates or codes.
     */
    public boolean equals(YCRegion region) {
        return region != null && (region.isNoServiceCity() == this.isNoServiceCity()) &&
                this.cn.equals(region.cn) && this.en.equals(region.en) && this.enShort.equals(region.enShort);
    }

    /**
     * @return 构造非服务城市的region
     */
    public static YCRegion getNoServiceRegion() {
        YCRegion region = new YCRegion();
        // A fresh 0,0 coordinate replaces the Beijing one set by the constructor. With country,
        // enShort and cn all empty, isForeign() on this region returns false.
        region.latlng = new YCLatLng(0, 0, defaultCoordinateType);
        region.cn = "";
        region.en = "";
        region.enShort = "";
        region.country = "";
        region.timezone = "";
        region.zip_code = "";
        region.postal_code = 0;
        region.isNoServiceCity = true;
        return region;
    }

    public void setNoServiceCity(boolean isNoServiceCity) {
        this.isNoServiceCity = isNoServiceCity;
    }

    public boolean isNoServiceCity() {
        return isNoServiceCity;
    }

    /**
     * 设置为北京城市参数
     */
    public YCRegion setDefault() {
        latlng = new YCLatLng(defaultLat, defaultLng, defaultCoordinateType);
        cn = defaultCn;
        en = defaultEn;
        enShort = defaultEnShort;
        country = defaultCountry;
        timezone = defaultTimezone;
        zip_code = defaultZipCode;
        postal_code = defaultPostalCode;
        isNoServiceCity = false;
        return this;
    }

    /**
     * 是否是外city
     */
    public boolean isForeign() {
        // Example: country "US" gives true and "HK" gives false. An empty country and enShort with
        // a non-empty cn also gives true, which covers regions that carry only a cn name.
        return isForeign(country) || (TextUtils.isEmpty(country) && TextUtils.isEmpty(enShort) && !TextUtils.isEmpty(cn));
    }

    /**
     * 海外城市不包括CN,中国,HK,TW
     */
    public static boolean isForeign(String mCountry) {
        return !TextUtils.isEmpty(mCountry) &&
                !"CN".equals(mCountry) && !"中国".equals(mCountry) &&
                !"HK".equals(mCountry) &&
                !"TW".equals(mCountry);
    }

    /**
     * 是否是国外服务
     * 注意和{@link #isForeign(String)}作区别:
     * 不包括CN,中国,HK
     */
    public boolean isForeignForSearch() {
        // Same fallback as isForeign(), but uses the search variant of the country check, so
        // country "TW" is true here and false for isForeign().
        return isForeignForSearch(country) || (TextUtils.isEmpty(country) && TextUtils.isEmpty(enShort) && !TextUtils.isEmpty(cn));
    }

    /**
     * 国外服务
     * 不包括CN,中国,HK
     */
    public static boolean isForeignForSearch(String mCountry) {
        return !TextUtils.isEmpty(mCountry) &&
                !"CN".equals(mCountry) && !"中国".equals(mCountry) &&
                !"HK".equals(mCountry);
    }

    /**
     * 根据城市enShort查询服务城市,如果没有找到,则返回null;不会返回非服务城市
     */
    public static YCRegion findServiceRegionByEnShort(String enShort) {
        YCRegion mRegion = null;
        // Null or empty input and "bj" both yield a fresh Beijing default without a lookup. Any
        // other short name that AssetsDataManager does not know yields null.
        if (!TextUtils.isEmpty(enShort)) {
            if (enShort.equals("bj")) {
                mRegion = new YCRegion();
            } else {
                final CityEntry mCityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(enShort);
                if (mCityEntry != null) {
                    mRegion = toYCRegion(mCityEntry);
                }
            }
        } else {
            mRegion = new YCRegion();
        }

        return mRegion;
    }

    /**
     * Same mapping, field order and postal-code fallback as the CityEntry constructor, and it
     * clears the no-service flag explicitly.
     */
    public static YCRegion toYCRegion(CityEntry mCityEntry) {
        YCRegion region = new YCRegion();
        region.enShort = mCityEntry.getCity_short();
        region.en = mCityEntry.getEnName();
        region.cn = mCityEntry.getName();
        region.country = mCityEntry.getCountry();
        region.zip_code = mCityEntry.getCode();
        region.postal_code = 0;
        region.getLatlng().set(mCityEntry.getPosition().getLat(), mCityEntry.getPosition().getLng(), region.isForeign() ? YCCoordType.GOOGLE : YCCoordType.BAIDU);
        try {
            region.postal_code = Integer.parseInt(mCityEntry.getRegion_code());
        } catch (NumberFormatException e) {
        }
        region.timezone = mCityEntry.getTimezone();
        region.isNoServiceCity = false;
        return region;
    }

}
