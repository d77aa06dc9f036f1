// Stand-in for GeoCodeResult of the Baidu map SDK (no forward geocoding is asked for, so none is made).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
