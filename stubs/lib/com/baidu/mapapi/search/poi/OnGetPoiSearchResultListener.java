// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener):
// receives PoiSearch results on the main thread. The stand-in answers nearby searches with
// onGetPoiResult and detail searches with onGetPoiDetailResult(PoiDetailSearchResult).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
