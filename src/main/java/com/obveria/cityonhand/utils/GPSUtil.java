/*
 * Converts Baidu BD-09 coordinates to WGS-84 in two steps: it undoes the BD-09 rotation and
 * scaling to reach GCJ-02, then subtracts the GCJ-02 offset. offset runs transformLat and
 * transformLon on the point shifted by (105, 35) degrees and scales the result from metres to
 * degrees at that latitude. Points outside a box around China pass through unchanged.
 */
package com.obveria.cityonhand.utils;

/**
 * Coordinate conversions between Baidu (BD-09), China's GCJ-02 and GPS (WGS-84), with the public
 * GCJ-02 offset formulas (Krasovsky 1940 ellipsoid). Arrays are {latitude, longitude}.
 */
public class GPSUtil {

    private static final double PI = Math.PI;
    /**
     * PI * 3000 / 180, the angle factor used inside the BD-09 sine and cosine corrections.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * BD-09 to WGS-84, through GCJ-02.
     */
    public static double[] bd09_To_gps84(double bdLat, double bdLon) {
        double[] gcj = bd09_To_gcj02(bdLat, bdLon);
        return gcj02_To_gps84(gcj[0], gcj[1]);
    }

    private static double[] bd09_To_gcj02(double bdLat, double bdLon) {
        // Removes BD-09's constant shift, then in polar form undoes the small radius and angle
        // perturbations; the result is {latitude, longitude} as z*sin and z*cos.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * Inverts the WGS-84 to GCJ-02 offset by one step: the offset at the GCJ-02 point is taken off.
     * Outside China no offset applies.
     */
    private static double[] gcj02_To_gps84(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double[] offset = offset(lat, lon);
        return new double[]{lat - offset[0], lon - offset[1]};
    }

    private static double[] offset(double lat, double lon) {
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the offset into degrees: latitude uses the meridian radius of curvature
        // A(1-EE)/magic^1.5, and longitude uses the parallel radius A/sqrt(magic)*cos(lat).
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLat, dLon};
    }

    private static boolean outOfChina(double lat, double lon) {
        // A plain latitude/longitude box: Paris at (48.85, 2.35) has a longitude below 72.004, so
        // it counts as outside and comes back unchanged.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
