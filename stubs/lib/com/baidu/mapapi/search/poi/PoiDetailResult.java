// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiDetailResult): the older
// detail-result type, named by OnGetPoiSearchResultListener; the stand-in answers detail
// searches with PoiDetailSearchResult instead.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
