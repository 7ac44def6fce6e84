// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry; a location
// device, here a plain stand-in over Android's LocationManager): reports the device's position.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * After start(), reports the newest last known location of Android's LocationManager to every
 * registered listener, on the main thread, then again every scan span when one is set. Nothing is
 * reported while no provider knows a location, or without the location permission. With
 * setIsNeedAddress(true) the address and city come from Android's Geocoder and stay null when it
 * finds none.
 */
public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            locate();
            if (option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(scan);
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    private void locate() {
        final Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        final boolean needAddress = option.isNeedAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String addr = null, city = null;
                if (needAddress && Geocoder.isPresent()) {
                    try {
                        List<Address> found = new Geocoder(context, Locale.getDefault())
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                                sb.append(a.getAddressLine(i));
                            }
                            addr = sb.length() > 0 ? sb.toString() : null;
                            city = a.getLocality();
                        }
                    } catch (Exception e) {
                        // no address service reachable: address and city stay unknown
                    }
                }
                final BDLocation fix = new BDLocation(location, addr, city);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            for (BDLocationListener l : listeners) {
                                l.onReceiveLocation(fix);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            if (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps) {
                continue;
            }
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider
            }
        }
        return best;
    }
}
