/*
 * Shows a short toast through the Application context, so no activity is needed.
 */
package com.qualeria.culturalTaizhou.Util;

import android.widget.Toast;

import com.qualeria.culturalTaizhou.MyApplication;

public class ToastUtil {

	public static void showToast(String text) {
		Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
	}
}
