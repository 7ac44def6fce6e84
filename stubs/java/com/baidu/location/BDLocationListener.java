// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry; a location
// device, here a plain stand-in over Android's LocationManager): receives location fixes.
package com.baidu.location;

public interface BDLocationListener {
    /** Called on the main thread with each fix. */
    void onReceiveLocation(BDLocation location);
}
