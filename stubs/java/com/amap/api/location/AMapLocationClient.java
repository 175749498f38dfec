/*
 * Plain stand-in for the AMap location SDK (com.amap.api.location), which is not served and needs
 * a device. It takes the device's last known location from LocationManager (GPS, then network)
 * and its city from Geocoder, and posts the result on the main looper.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    /** Time between two results when not in once mode */
    private static final long INTERVAL = 2000;

    private Context mContext;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (!mOption.isOnceLocation()) {
                mHandler.postDelayed(this, INTERVAL);
            }
            mListener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    /** The option is read at each result, so changing it later applies to a running client. */
    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // Missing permission gives code 1 here. The real SDK reports it with its own
            // permission error code instead.
            return new AMapLocation(1, "缺少定位权限", 0, 0, null);
        }
        if (location == null) {
            return new AMapLocation(1, "无法获取位置", 0, 0, null);
        }
        String city = null;
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            // no city
        }
        return new AMapLocation(0, "", location.getLatitude(), location.getLongitude(), city);
    }
}
