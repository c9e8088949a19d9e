package com.torvetec.visitors.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays on a BaiduMap that is added and removed as one. Subclasses supply the
 * options; they also receive marker and polyline taps when registered as the map's listener.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    protected final BaiduMap mBaiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /**
     * The overlays of this group; null entries are skipped.
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * Replaces what this manager added before with the current options. Each overlay's z-index is
     * its index in the options list, so a tapped marker leads back to its entry.
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            OverlayOptions option = options.get(i);
            if (option != null) {
                Overlay overlay = mBaiduMap.addOverlay(option);
                overlay.setZIndex(i);
                overlays.add(overlay);
            }
        }
    }

    /**
     * Removes the overlays this manager added; other overlays on the map stay.
     */
    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }
}
