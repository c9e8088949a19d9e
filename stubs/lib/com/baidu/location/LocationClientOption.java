// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): how a
// LocationClient locates. scanSpan >= 1000 ms repeats fixes at that interval; less means one fix
// per start().
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;

    /** No effect: the stand-in's position comes from a system property. */
    public void setOpenGps(boolean openGps) {
    }

    /** No effect: the property is taken to be in this coordinate type. */
    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
