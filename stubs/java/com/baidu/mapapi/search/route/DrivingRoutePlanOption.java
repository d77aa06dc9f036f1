// Stand-in for DrivingRoutePlanOption of the Baidu map SDK. The stand-in plans one way whatever the policy.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    public enum DrivingPolicy { ECAR_TIME_FIRST }

    public enum DrivingTrafficPolicy { ROUTE_PATH_AND_TRAFFIC }

    PlanNode from, to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        return this;
    }

    public DrivingRoutePlanOption trafficPolicy(DrivingTrafficPolicy policy) {
        return this;
    }
}
