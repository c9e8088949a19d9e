// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). There is no device
// position here: the position is read from the Java system property "visitors.location"
// ("lat,lng", e.g. "31.2304,121.4737"), taken to be in the option's coordinate type, with
// accuracy radius 0. After start() it goes to the registered listeners on the main thread, then
// again every scanSpan ms (scanSpan >= 1000) until stop(). Without the property, an unreadable
// one, or before setAgreePrivacy(true), nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    public static final String LOCATION_PROPERTY = "visitors.location";
    private static final String TAG = "LocationClient";

    private static volatile boolean agreePrivacy;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            if (location != null) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        // The stand-in needs no context: the position comes from the system property.
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    /** Starts locating (again): the next fix is posted at once. */
    public void start() {
        if (!agreePrivacy) {
            Log.w(TAG, "privacy not agreed, location not started");
            return;
        }
        started = true;
        mainHandler.removeCallbacks(locateTask);
        mainHandler.post(locateTask);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    private static BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            Log.w(TAG, LOCATION_PROPERTY + " is not \"lat,lng\": " + value);
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                Log.w(TAG, LOCATION_PROPERTY + " out of range: " + value);
                return null;
            }
            return new BDLocation(lat, lng, 0f);
        } catch (NumberFormatException e) {
            Log.w(TAG, LOCATION_PROPERTY + " is not \"lat,lng\": " + value);
            return null;
        }
    }
}
