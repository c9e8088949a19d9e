/*
 * Wraps a Baidu map for a location screen: it configures the map's gestures and controls, marks
 * the user's coordinates, runs keyword searches for nearby points of interest and draws the
 * results as markers. setMapViewBaiduMap must run first, since it stores the map and creates the
 * search client that startPOI uses, and setCoord supplies both the search centre and the home
 * marker. A successful search clears the map; the inner PoiOverlay then stores the results in the
 * shared pois field, adds one marker per POI and re-adds the home marker. Clicking a marker looks
 * up its POI by the index it carries and shows the name in a popup.
 */
package com.torvetec.visitors.utils.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.torvetec.visitors.R;
import com.torvetec.visitors.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class MapUtils {

    /**
     * Search client created by initPOI; it stays null until setMapViewBaiduMap has run, so
     * startPOI depends on that call.
     */
    public PoiSearch mPoiSearch;
    private BaiduMap mBaiduMap;

    /**
     * Results of the latest successful search, filled by PoiOverlay.getOverlayOptions and read by
     * the marker click listener through each marker's index.
     */
    private List<PoiInfo> pois;
    private static String TAG = "MapUtils";
    /**
     * Search centre saved by setCoord; startPOI searches around these values.
     */
    private double mLat, mLon;

    /**
     * Home marker built by setCoord, kept so it can be re-added after a search result clears the
     * map.
     */
    private OverlayOptions option;
    private static Gson mGson;

    /**
     * Keyword of the last startPOI call, which getOverlayOptions compares against its category
     * names.
     */
    private String selectType;

    /**
     * Returns a new instance on every call, so map, search and result state are never shared
     * between callers.
     */
    public static MapUtils getInstance() {
        MapUtils mapUtils = new MapUtils();
        return mapUtils;
    }

    /**
     * Created on the first call and then reused by every caller, because the field is static.
     */
    public static Gson getmGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    //设置地图显示
    public void setMapViewBaiduMap(MapView mapview, BaiduMap map) {
        // The map must be stored before initPOI runs, since that method registers a marker click
        // listener on it.
        this.mBaiduMap = map;
        initMapUiSetting(mapview,map);
        initPOI();
    }

    /**
     * 添加mark  根据项目需要修改自定义mark
     *
     * @param latLng   目标的经纬度
     * @param content  内容
     */
    public void addMarker(Context mContext, LatLng latLng, String content) {
        // The marker is a layout inflated with the text and turned into a bitmap, so the label is
        // part of the marker image.
        View markerView = View.inflate(mContext, R.layout.baidu_map_marker, null);
        TextView textView = (TextView) markerView.findViewById(R.id.textView);
        textView.setText(content);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions option = new MarkerOptions()
                .position(latLng).title(content)
                .icon(bd);
        mBaiduMap.addOverlay(option);
    }

    // 设置当前位置
    public void setCoord(double lat, double lon) {
        this.mLat = lat;
        this.mLon = lon;
        // The heading is fixed at 100; only the position changes between calls.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(100).latitude(lat)
                .longitude(lon).build();
        //设置当前位置
        mBaiduMap.setMyLocationData(locData);
        LatLng latLng = new LatLng(lat, lon);
        MapStatus.Builder builder = new MapStatus.Builder();
        //缩放到指定位置,
        builder.target(latLng).zoom(16.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The marker options are kept in the field as well as added here, because a later search
        // calls clear and getOverlayOptions re-adds this marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.house_location);
        option = new MarkerOptions()
                .position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    public void zoom(float zoomToLevel) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoomToLevel));
    }

    public void initPOI() {
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Only error-free results are drawn; on any other error code the map keeps its
                // current overlays.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Clearing removes earlier POI markers and the home marker alike, so the
                    // overlay must re-add the home marker.
                    mBaiduMap.clear();
                    PoiOverlay overlay = new PoiOverlay(mBaiduMap);
                    overlay.setResult(result);
                    overlay.addToMap();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            private Button button;

            @Override
            public boolean onMarkerClick(Marker marker) {
                // The extra info holds the position in pois. getOverlayOptions sets it to the
                // loop index of each POI marker; other markers carry none.
                Bundle extra = marker.getExtraInfo();
                // Markers without extra info, such as the home marker, or clicks made before any
                // result arrives, are passed on untouched.
                if (extra == null || pois == null) {
                    return false;
                }
                int k = extra.getInt("index");
                String name = pois.get(k).name;
                LatLng location = pois.get(k).location;
                // One button is created lazily and reused for every popup; only its text changes
                // on each click.
                if (button == null) {
                    button = new Button(Utils.getContext());
                    button.setBackgroundResource(R.drawable.popup);
                }
                button.setText(name);
                // The popup is anchored at the POI location and shifted by -20 on the y axis.
                InfoWindow window = new InfoWindow(button, location, -20);
                mBaiduMap.showInfoWindow(window);
                return false;
            }
        });
    }

    public void startPOI(String key) {
        selectType=key;
        // Searches within 2000 around the coordinates from setCoord, asking for the first page
        // with a capacity of 10000 so that, as far as the service allows, one page holds the whole
        // result.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(mLat, mLon))
                .radius(2000)
                .keyword(key)
                .pageCapacity(10000)
                .pageNum(0));
    }

    /**
     * 初始化地图
     *
     * @param mBaidumap
     */
    public static void initMapUiSetting(MapView mapView,BaiduMap mBaidumap) {
        UiSettings uiSettings = mBaidumap.getUiSettings();
        //隐藏指南针
        uiSettings.setCompassEnabled(false);
        //禁用地图旋转，倾斜手势
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        /**
         * 比例尺
         */
        mapView.showScaleControl(false);
        /**
         * mapView.showZoomControls
         * 缩放按钮
         */
        mapView.showZoomControls(false);
    }

    /**
     * Opens the Baidu Map app on a marker at the given coordinates with the store name as title,
     * URL-encoded so spaces or symbols can't break the query; without the app it only shows a
     * toast.
     */
    public  static void navigation(Context context, String lat, String lon, String store) {
        boolean hasInstalled = AppUtils.isAvilible(context, "com.baidu.BaiduMap");
        if (hasInstalled) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/marker?location="+lat+","+lon+"&title="+Uri.encode(store)+"&traffic=on&src=andr.baidu.openAPIdemo"));
            context.startActivity(intent);

        } else {
            ToastUtils.showShort("请先安装百度地图");
        }
    }

    /**
     * Turns a search result into markers; getOverlayOptions sets each marker's z-index to its
     * position in the result so onMarkerClick can find the POI again.
     */
    private class PoiOverlay extends OverlayManager {
        private PoiResult result;
        private boolean flag = false;

        public PoiOverlay(BaiduMap map) {
            super(map);
        }

        public void setResult(PoiResult result) {
            this.result = result;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // The z-index stands in for the list position: getOverlayOptions gave the marker for
            // pois.get(2) a z-index of 2, so a click on it opens that POI's detail search.
            onClick(marker.getZIndex());
            return true;
        }

        public boolean onClick(int index) {
            // Requests details by the POI's uid; the answer arrives through the listener
            // registered in initPOI.
            PoiInfo info = result.getAllPoi().get(index);
            mPoiSearch.searchPoiDetail(new PoiDetailSearchOption()
                    .poiUid(info.uid));
            return true;
        }

        @Override
        public List<OverlayOptions> getOverlayOptions() {
            List<OverlayOptions> markerList = new ArrayList<>();
            // 将得到的POI信息显示到地图上
            pois = result.getAllPoi();
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding);
            MarkerOptions option = null;
            // Each recognised category keyword yields a marker at the POI's location with the same
            // icon.
            for (int i = 0; i < pois.size(); i++) {
                if ("公交".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }

                if ("银行".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }

                if ("地铁".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }

                if ("教育".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }
                if ("医院".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }

                if ("休闲".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }
                if ("购物".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }
                if ("健身".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }
                if ("美食".equals(selectType)) {
                    option = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap);
                }
                Bundle extra = new Bundle();
                extra.putInt("index", i);
                option.extraInfo(extra);
                markerList.add(option);
                // The index i in the extra info is what lets a clicked marker be mapped back to
                // pois.get(i).
                mBaiduMap.addOverlay(option).setZIndex(i);
            }
            //添加主位置marker
            mBaiduMap.addOverlay(MapUtils.this.option);
            return markerList;
        }

        @Override
        public boolean onPolylineClick(Polyline polyline) {
            return false;
        }
    }

}
