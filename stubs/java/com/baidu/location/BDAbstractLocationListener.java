// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry; a location
// device, here a plain stand-in over Android's LocationManager): a listener base class.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
