// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiDetailSearchResult): the
// places a detail search found by uid.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {

    private final List<PoiInfo> infos;

    PoiDetailSearchResult(List<PoiInfo> infos) {
        this.infos = infos == null ? new ArrayList<PoiInfo>() : infos;
        error = this.infos.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getPoiDetailInfoList() {
        return infos;
    }
}
