// Stand-in for PoiIndoorResult of the Baidu map SDK (never made: no indoor search is asked for).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
