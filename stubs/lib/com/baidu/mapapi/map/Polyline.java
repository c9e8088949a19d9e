// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Polyline): a line overlay. The app only
// names it in click callbacks; nothing in the app draws one, so the stand-in makes none.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline() {
    }
}
