// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry; a map renderer,
// here a plain stand-in that draws no map tiles): the SDK set-up call.
package com.baidu.mapapi;

import android.content.Context;

/** Keeps the application context, which the map classes use to load resources. */
public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #initialize}; throws when the SDK was not initialized. */
    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) was not called");
        }
        return appContext;
    }
}
