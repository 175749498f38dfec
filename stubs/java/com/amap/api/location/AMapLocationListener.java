/*
 * Plain stand-in for the AMap location SDK (com.amap.api.location), which is not served and needs
 * a device: receives the client's results on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
