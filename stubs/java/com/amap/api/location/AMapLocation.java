/*
 * Plain stand-in for the AMap location SDK (com.amap.api.location), which is not served and needs
 * a device: one location result.
 */
package com.amap.api.location;

/**
 * Unlike the real class, which extends android.location.Location, this one holds only these five
 * values.
 */
public class AMapLocation {

    private int errorCode;
    private String errorInfo;
    private double latitude;
    private double longitude;
    private String city;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /** 0 for a fix */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** null when the place has no known city */
    public String getCity() {
        return city;
    }
}
