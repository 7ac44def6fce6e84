/*
 * Asks the Baidu location SDK for one high-accuracy fix, GPS included, in bd09ll coordinates and
 * reports it through the listener. Each call creates its own LocationClient on the application
 * context. The listener stops that client on the first answer, so only one result reaches the
 * caller.
 */
package com.obveria.cityonhand.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obveria.cityonhand.app.CityOnHandApplication;

/**
 * One location fix in Baidu coordinates (bd09ll), reported once; the client stops after it.
 */
public class BaiduLocationUtil {

    public static void getPosition(final OnGetBaiDuPositon listener) {
        final LocationClient client = new LocationClient(CityOnHandApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping comes before the check, so a failed fix also ends the request instead
                // of waiting for another.
                client.stop();
                // The SDK marks a failed fix with a zero or Double.MIN_VALUE position.
                if (location == null || Math.abs(location.getLatitude()) < 1e-6 || Math.abs(location.getLongitude()) < 1e-6) {
                    // location may be null here, so the listener must check it before reading it.
                    listener.onGetPositoinFail(location);
                } else {
                    // Longitude goes first, the reverse of the {latitude, longitude} arrays used
                    // by GPSUtil.
                    listener.onGetPositoinSuccess(location.getLongitude(), location.getLatitude());
                }
            }
        });
        client.start();
    }

    public interface OnGetBaiDuPositon {
        /**
         * @param longitude first, then latitude
         */
        void onGetPositoinSuccess(double longitude, double latitude);

        void onGetPositoinFail(BDLocation location);
    }
}
