// Plain stand-in for the Baidu map search SDK (not on Maven Central): what driving route to plan.
package com.baidu.mapapi.search.route;

/**
 * The start and end of a driving route.
 */
public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
