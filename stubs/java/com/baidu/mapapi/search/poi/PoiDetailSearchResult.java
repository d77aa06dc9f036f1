// Stand-in for PoiDetailSearchResult of the Baidu map SDK (never made: no detail search is asked for).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
