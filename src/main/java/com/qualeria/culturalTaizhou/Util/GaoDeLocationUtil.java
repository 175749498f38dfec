/*
 * Runs AMap location and forwards each result to one static listener, saving successful
 * coordinates in AppConfigUtil.LocalLocation first. startLocation builds a fresh client and
 * option, and the other two methods act on those shared statics.
 */
package com.qualeria.culturalTaizhou.Util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位。结果在主线程回调，所以 startLocation 之后再设监听也能收到。
 */
public class GaoDeLocationUtil {

	public interface OnLocationListener {
		void onLocationSuccess(AMapLocation location);

		void onLocationFailure(String error);
	}

	private static AMapLocationClient mClient;
	private static AMapLocationClientOption mOption;
	private static OnLocationListener mListener;

	public static void startLocation(Context context) {
		// The previous client is stopped so that only the new one keeps reporting.
		if (mClient != null) {
			mClient.stopLocation();
		}
		mClient = new AMapLocationClient(context.getApplicationContext());
		mOption = new AMapLocationClientOption();
		mClient.setLocationOption(mOption);
		mClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				// 一次定位：拿到结果就停止
				if (mOption.isOnceLocation()) {
					mClient.stopLocation();
				}
				// Error code 0 means a fix, and anything else goes to onLocationFailure with the
				// SDK's error text.
				if (location.getErrorCode() == 0) {
					AppConfigUtil.LocalLocation.Location_latitude = String.valueOf(location.getLatitude());
					AppConfigUtil.LocalLocation.Location_longitude = String.valueOf(location.getLongitude());
					mListener.onLocationSuccess(location);
				} else {
					mListener.onLocationFailure(location.getErrorInfo());
				}
			}
		});
		mClient.startLocation();
	}

	/** true 连续定位，false 一次定位；作用于正在运行的定位 */
	public static void setLocationCycleType(boolean cycle) {
		// Needs startLocation to have run first, since mOption and mClient are only created there;
		// cycle true sets once-location to false.
		mOption.setOnceLocation(!cycle);
		mClient.setLocationOption(mOption);
	}

	public static void setOnLocationListener(OnLocationListener listener) {
		mListener = listener;
	}
}
