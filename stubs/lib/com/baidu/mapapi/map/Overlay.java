// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): something shown on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

    BaiduMap map;
    int zIndex;

    Overlay() {
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
