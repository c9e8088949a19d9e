// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiIndoorResult): indoor search
// result type, named by OnGetPoiSearchResultListener; the app runs no indoor search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
