// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one location fix.
package com.baidu.location;

public class BDLocation {

    /** Kinds of fix; a fix of any other kind failed and holds no position. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The position comes from the system property, as from a satellite fix. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }
}
