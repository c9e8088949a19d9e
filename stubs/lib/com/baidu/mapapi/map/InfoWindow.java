// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.InfoWindow): a view shown on the map,
// yOffset pixels above its point (the stand-in map draws no points, so the point is not kept).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.yOffset = yOffset;
    }
}
