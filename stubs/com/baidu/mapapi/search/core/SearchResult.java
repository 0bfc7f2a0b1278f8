// Plain stand-in for the Baidu map search SDK (not on Maven Central): the outcome of a search.
package com.baidu.mapapi.search.core;

/**
 * The outcome every search result carries.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, NOT_SUPPORT_BUS, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
