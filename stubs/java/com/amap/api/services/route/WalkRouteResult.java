// Stand-in for WalkRouteResult of the AMap search SDK (no walking route is asked for, so none is made).
package com.amap.api.services.route;

public class WalkRouteResult {
}
