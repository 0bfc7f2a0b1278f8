// Plain stand-in for the Baidu map search SDK (not on Maven Central): a route result kind the app does not ask for.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * A result of a route search kind the stand-in does not plan.
 */
public class TransitRouteResult extends SearchResult {
}
