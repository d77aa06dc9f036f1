// Stand-in for DrivingRouteResult of the Baidu map SDK.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    List<DrivingRouteLine> lines;

    /** Null when no route was found. */
    public List<DrivingRouteLine> getRouteLines() {
        return lines;
    }
}
