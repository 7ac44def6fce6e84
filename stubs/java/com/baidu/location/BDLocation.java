// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry; a location
// device, here a plain stand-in over Android's LocationManager): one location fix.
package com.baidu.location;

import android.location.Location;

/** A fix taken from Android's LocationManager; address and city are null when unknown. */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String addrStr;
    private final String city;

    BDLocation(Location location, String addrStr, String city) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        direction = location.getBearing();
        this.addrStr = addrStr;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees, clockwise from north. */
    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
