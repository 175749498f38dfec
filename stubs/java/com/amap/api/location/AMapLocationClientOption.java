/*
 * Plain stand-in for the AMap location SDK (com.amap.api.location), which is not served and needs
 * a device: the client's options.
 */
package com.amap.api.location;

/**
 * Only once mode is kept. The real option's interval, mode and other settings are absent.
 */
public class AMapLocationClientOption {

    /** false (the default): a result every few seconds until stopped */
    private boolean onceLocation;

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
