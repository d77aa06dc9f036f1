// Stand-in for the address parts of a reverse-geocoding result of the Baidu map SDK.
package com.baidu.mapapi.search.geocode;

public class AddressComponent {
    public String countryName;
    public String city;
    public String district;
    public String street;
}
