/*
 * Reports whether the device has a connected active network, asking the system through the
 * Application instance.
 */
package com.qualeria.culturalTaizhou.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualeria.culturalTaizhou.MyApplication;

public class NetWorkUtil {

	public static boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service and no active network both count as disconnected.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
