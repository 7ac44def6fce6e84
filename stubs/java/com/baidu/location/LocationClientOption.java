// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry; a location
// device, here a plain stand-in over Android's LocationManager): how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    boolean isNeedAddress;
    int scanSpan;

    /** The only mode here: every enabled provider is asked. */
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    /**
     * Accepted as given. Fixes here are reported in the device's own (WGS84) coordinates, with no
     * conversion.
     */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 the client reports once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether the address and city are looked up with Android's Geocoder. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Whether the GPS provider is asked too. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Accepted as given; the address lookup is set by setIsNeedAddress. */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }
}
