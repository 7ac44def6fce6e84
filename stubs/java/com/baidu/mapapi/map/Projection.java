// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry; a map renderer,
// here a plain stand-in that draws no map tiles): converts between points on the map and pixels of the MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * A flat projection around the map's centre, taken when it is made: 256 * 2^zoom pixels span 360
 * degrees of longitude at the equator; east-west distances shrink with the cosine of the centre's
 * latitude.
 */
public class Projection {

    private final LatLng center;
    private final double pxPerDegLat;
    private final double pxPerDegLng;
    private final int width;
    private final int height;

    Projection(LatLng center, float zoom, int width, int height) {
        this.center = center;
        pxPerDegLat = 256 * Math.pow(2, zoom) / 360;
        pxPerDegLng = pxPerDegLat * Math.max(0.01, Math.cos(Math.toRadians(center.latitude)));
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - center.longitude) * pxPerDegLng),
                (int) Math.round(height / 2.0 - (latLng.latitude - center.latitude) * pxPerDegLat));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(center.latitude - (point.y - height / 2.0) / pxPerDegLat,
                center.longitude + (point.x - width / 2.0) / pxPerDegLng);
    }
}
