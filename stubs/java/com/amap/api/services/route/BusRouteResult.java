// Stand-in for BusRouteResult of the AMap search SDK (no bus route is asked for, so none is made).
package com.amap.api.services.route;

public class BusRouteResult {
}
