// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry; a map renderer,
// here a plain stand-in that draws no map tiles): a picture shown over the map at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Drawn with its picture's bottom centre yOffset pixels above its position. */
public class InfoWindow {

    final BitmapDescriptor bitmapDescriptor;
    final LatLng position;
    final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset,
                      OnInfoWindowClickListener listener) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
