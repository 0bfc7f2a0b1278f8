// Plain stand-in for the Baidu map search SDK (not on Maven Central): driving routes as the straight line between the points.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans a driving route as one line whose length is the straight distance times 1.3, a usual
 * road detour. Results come on the main thread, as from the SDK.
 */
public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<DrivingRouteLine> lines = new ArrayList<>();
        if (option.from != null && option.to != null && option.from.location != null && option.to.location != null) {
            int distance = (int) Math.round(option.from.location.distanceTo(option.to.location) * 1.3);
            lines.add(new DrivingRouteLine(option.from.location, option.to.location, distance));
        }
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        if (lines.isEmpty()) {
            result.error = DrivingRouteResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
