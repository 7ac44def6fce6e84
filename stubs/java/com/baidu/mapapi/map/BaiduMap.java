// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry; a map renderer,
// here a plain stand-in that draws no map tiles): the map that a MapView shows: its centre and zoom, markers, info window and the
// device's position, and the click listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    LatLng center = new LatLng(0, 0);
    float zoom = 12;
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Whether the device's position (set by setMyLocationData) is drawn. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    /** Places a marker; later markers are drawn over earlier ones. */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker. The info window stays until hideInfoWindow. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            center = update.status.target;
        }
        if (!Float.isNaN(update.status.zoom)) {
            zoom = Math.max(3, Math.min(21, update.status.zoom));
        }
        view.invalidate();
    }

    /** Applies the change at once; this map does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(center, zoom, view.getWidth(), view.getHeight());
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the tap is handled. */
        boolean onMarkerClick(Marker marker);
    }
}
