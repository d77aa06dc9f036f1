/*
 * Converts an order product's pickup point into a location object. That object carries Baidu-typed
 * coordinates, a display address and the service region. The product's subtype decides whether the
 * address is an airport, a station or a plain address. Every conversion ends in
 * convertYCLatLngPoi. getLatLngByAddress goes the other way and normalises airport and station
 * models into an AddressModle, filling the city name from local asset data.
 */
package com.zentafen.android.YDBiz.BaseModles.Utils;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;

public class YCProductUtils {
    /**
     * Access corresponding LatLng By YCProduct
     */
    public static YCLatLngPoi getYCLatLngPoiByProduct(YCProduct product) {
        // Returns null when the product or its start address is null.
        if (product != null && product.getmStartAddress() != null) {
            // The product subtype fixes the expected address class; a start address of a different
            // class throws ClassCastException on the cast.
            if (product instanceof MeetPlaneYCProduct) {
                AirportModle modle = (AirportModle) product.getmStartAddress();
                // Airports and stations have only a name, so it is used for both the address and
                // the detail text.
                return convertYCLatLngPoi(modle.getPosition().getLat(), modle.getPosition().getLng(), modle.getName(), modle.getName(), modle.getCity());
            } else if (product instanceof MeetStationYCProduct) {
                StationModle modle = (StationModle) product.getmStartAddress();
                return convertYCLatLngPoi(modle.getPosition().getLat(), modle.getPosition().getLng(), modle.getName(), modle.getName(), modle.getCity());
            } else {
                AddressModle modle = (AddressModle) product.getmStartAddress();
                // The address's lat and lng are strings and must parse as numbers, or
                // Double.valueOf throws NumberFormatException.
                return convertYCLatLngPoi(Double.valueOf(modle.getLat()), Double.valueOf(modle.getLng()), modle.getAddress(), modle.getAddress_desc(), modle.getCityShort());
            }
        }
        return null;
    }

    /**
     * Works like the overload above, but converts the caller-supplied address object; the product
     * is used only to choose which cast to apply. A null product or a null address returns null.
     */
    public static YCLatLngPoi getYCLatLngPoiByProduct(YCProduct product, Object addressFlag) {
        if (product != null && addressFlag != null) {
            if (product instanceof MeetPlaneYCProduct) {
                AirportModle modle = (AirportModle) addressFlag;
                return convertYCLatLngPoi(modle.getPosition().getLat(), modle.getPosition().getLng(), modle.getName(), modle.getName(), modle.getCity());
            } else if (product instanceof MeetStationYCProduct) {
                StationModle modle = (StationModle) addressFlag;
                return convertYCLatLngPoi(modle.getPosition().getLat(), modle.getPosition().getLng(), modle.getName(), modle.getName(), modle.getCity());
            } else {
                AddressModle modle = (AddressModle) addressFlag;
                return convertYCLatLngPoi(Double.valueOf(modle.getLat()), Double.valueOf(modle.getLng()), modle.getAddress(), modle.getAddress_desc(), modle.getCityShort());
            }
        }
        return null;
    }

    /**
     * Access corresponding LatLng By AddressModle
     */
    public static YCLatLngPoi getYCLatLngPoiByAddressModle(AddressModle modle) {
        if (modle == null) {
            // A null model fails fast here instead of during the field reads.
            throw new NullPointerException();
        }
        return convertYCLatLngPoi(Double.valueOf(modle.getLat()), Double.valueOf(modle.getLng()), modle.getAddress(), modle.getAddress_desc(), modle.getCityShort());
    }


    public static YCLatLngPoi convertYCLatLngPoi(double lat, double lon, String address, String addressDetail, String cityShort) {
        // Coordinates are always tagged as BAIDU; no conversion is applied, so callers must pass
        // values already in that system.
        YCLatLng ycLatLng = new YCLatLng(lat, lon, YCCoordType.BAIDU);
        YCLatLngPoi ycLatLngPoi = new YCLatLngPoi(ycLatLng, address, addressDetail);
        // The region comes from the city short code. The second argument to set is always false on
        // this path.
        YCRegion ycRegion = YCRegion.findServiceRegionByEnShort(cityShort);
        ycLatLngPoi.set(ycRegion, false);
        return ycLatLngPoi;
    }

    /**
     * The parameter is typed Object so that any address kind can be passed. An AddressModle is
     * returned as the same instance, not a copy. For example, an airport at latitude 31.2 becomes
     * the string "31.2", which getYCLatLngPoiByAddressModle later parses back to 31.2.
     */
    public static AddressModle getLatLngByAddress(Object addressModle) {
        if (addressModle instanceof AddressModle) {
            return (AddressModle) addressModle;
        } else if (addressModle instanceof AirportModle) {
            AirportModle airportModle = (AirportModle) addressModle;
            AddressModle yl = new AddressModle();
            // Without a position, lat and lng are left at the new model's defaults, while the name
            // and city fields are still filled.
            if (airportModle.getPosition() != null) {
                yl.setLat(String.valueOf(airportModle.getPosition().getLat()));
                yl.setLng(String.valueOf(airportModle.getPosition().getLng()));
            }
            yl.setCityShort(airportModle.getCity());
            yl.setAddress(airportModle.getName());
            yl.setAddress_desc(airportModle.getName());
            // The display city name is looked up from the city short code through
            // AssetsDataManager.
            yl.setCityName(AssetsDataManager.getInstance().queryCityHanNameByCityShort(airportModle.getCity()));
            return yl;
        } else if (addressModle instanceof StationModle) {
            StationModle stationModle = (StationModle) addressModle;
            AddressModle yl = new AddressModle();
            if (stationModle.getPosition() != null) {
                yl.setLat(String.valueOf(stationModle.getPosition().getLat()));
                yl.setLng(String.valueOf(stationModle.getPosition().getLng()));
            }
            yl.setCityShort(stationModle.getCity());
            yl.setAddress(stationModle.getName());
            yl.setAddress_desc(stationModle.getName());
            yl.setCityName(AssetsDataManager.getInstance().queryCityHanNameByCityShort(stationModle.getCity()));
            return yl;
        }
        // Null or any other type falls through to null, because instanceof is false for null.
        return null;
    }
}
