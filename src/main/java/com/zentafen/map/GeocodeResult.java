package com.zentafen.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.AddressComponent;

import java.util.List;

/**
 * One answer of MapAddressResolver: the place found (name, address, position, address parts) and
 * the places around it. Nothing found: every part null.
 */
public class GeocodeResult {
    private final String name;
    private final String address;
    private final LatLng location;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    GeocodeResult(String name, String address, LatLng location, AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.name = name;
        this.address = address;
        this.location = location;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
