/*
 * Holds the latest located coordinates as strings, written by GaoDeLocationUtil on success.
 */
package com.qualeria.culturalTaizhou.Util;

public class AppConfigUtil {

	/** 最近一次定位的经纬度，定位成功前为空 */
	public static class LocalLocation {
		public static String Location_latitude = "";
		public static String Location_longitude = "";
	}
}
