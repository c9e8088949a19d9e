// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.UiSettings): gesture and compass switches.
// The stand-in map has neither compass nor rotate/overlook gestures; the switches change nothing.
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
