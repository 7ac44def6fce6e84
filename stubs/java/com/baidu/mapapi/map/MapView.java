// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry; a map renderer,
// here a plain stand-in that draws no map tiles): the view that shows a BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * Draws no tiles: a plain background with the map's markers, its info window and the device's
 * position. A drag moves the centre. A tap goes to the info window's listener when it hits the
 * window, else to the marker listener when it hits a marker, else to the map click listener with
 * the point tapped.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(0xFFEAE6DC);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the markers and the info window. */
    public void onDestroy() {
        map.markers.clear();
        map.infoWindow = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        if (map.myLocationEnabled && map.myLocationData != null) {
            MyLocationData d = map.myLocationData;
            Point p = projection.toScreenLocation(new LatLng(d.latitude, d.longitude));
            float metresPerPx = (float) (111320 / (256 * Math.pow(2, map.zoom) / 360));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x332A7FFF);
            canvas.drawCircle(p.x, p.y, d.accuracy / metresPerPx, paint);
            paint.setColor(0xFF2A7FFF);
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
        for (Marker marker : map.markers) {
            drawPicture(canvas, marker.getIcon().getBitmap(), iconRect(projection, marker));
        }
        if (map.infoWindow != null) {
            drawPicture(canvas, map.infoWindow.bitmapDescriptor.getBitmap(), windowRect(projection, map.infoWindow));
        }
    }

    private void drawPicture(Canvas canvas, Bitmap bitmap, Rect rect) {
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }

    private static Rect pictureRect(Point p, Bitmap bitmap, int yOffset) {
        int w = bitmap.isRecycled() ? 0 : bitmap.getWidth();
        int h = bitmap.isRecycled() ? 0 : bitmap.getHeight();
        return new Rect(p.x - w / 2, p.y - yOffset - h, p.x - w / 2 + w, p.y - yOffset);
    }

    private static Rect iconRect(Projection projection, Marker marker) {
        return pictureRect(projection.toScreenLocation(marker.getPosition()), marker.getIcon().getBitmap(), 0);
    }

    private static Rect windowRect(Projection projection, InfoWindow window) {
        return pictureRect(projection.toScreenLocation(window.position), window.bitmapDescriptor.getBitmap(),
                window.yOffset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    Projection projection = map.getProjection();
                    Point c = projection.toScreenLocation(map.center);
                    map.center = projection.fromScreenLocation(new Point(
                            c.x - Math.round(event.getX() - lastX), c.y - Math.round(event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap((int) event.getX(), (int) event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void tap(int x, int y) {
        Projection projection = map.getProjection();
        InfoWindow window = map.infoWindow;
        if (window != null && windowRect(projection, window).contains(x, y)) {
            if (window.listener != null) {
                window.listener.onInfoWindowClick();
            }
            return;
        }
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (iconRect(projection, marker).contains(x, y)) {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }
}
