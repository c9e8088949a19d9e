// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core.SearchResult): base of the
// search results; error says whether anything was found.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
