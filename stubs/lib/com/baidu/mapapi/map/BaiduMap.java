// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): the map model behind a
// MapView. Keeps the overlays, centre and zoom, the my-location layer, one info window, the
// UiSettings and the listeners; every change is redrawn by the MapView. Status changes apply at
// once (no animation).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    LatLng target;
    float zoom = 12f;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    InfoWindow infoWindow;

    private OnMarkerClickListener markerClickListener;
    private OnMapLongClickListener mapLongClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Adds the overlay the options describe and returns it (a Marker for MarkerOptions). */
    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            throw new IllegalArgumentException("OverlayOptions 不能为空");
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        changed();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
            changed();
        }
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
        changed();
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        if (update.status.target != null) {
            target = update.status.target;
        }
        if (!Float.isNaN(update.status.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.status.zoom));
        }
        changed();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        changed();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Shows the window's view on the map, replacing any window shown before. */
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        changed();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    boolean dispatchMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    boolean dispatchMapLongClick(LatLng point) {
        if (mapLongClickListener == null) {
            return false;
        }
        mapLongClickListener.onMapLongClick(point);
        return true;
    }

    private void changed() {
        if (mapView != null) {
            mapView.render();
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }
}
