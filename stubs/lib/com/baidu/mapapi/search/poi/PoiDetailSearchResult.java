// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiDetailSearchResult): whether
// a detail search found a place by uid (the app reads nothing more).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiDetailSearchResult extends SearchResult {

    PoiDetailSearchResult(List<PoiInfo> infos) {
        error = infos == null || infos.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }
}
