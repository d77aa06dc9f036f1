// Stand-in for WalkingRouteResult of the Baidu map SDK.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {
    List<WalkingRouteLine> lines;

    /** Null when no route was found. */
    public List<WalkingRouteLine> getRouteLines() {
        return lines;
    }
}
