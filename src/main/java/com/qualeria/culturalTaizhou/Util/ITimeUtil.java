/*
 * Converts between Date and the "yyyy-MM-dd HH:mm" text used for crowdfunding times.
 */
package com.qualeria.culturalTaizhou.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ITimeUtil {

	private static final String CROWD_FORMAT = "yyyy-MM-dd HH:mm";

	public static String getCrowdDateString(Date date) {
		if (date == null) {
			return "";
		}
		// A new formatter is built on each call because SimpleDateFormat instances are not
		// thread-safe.
		return new SimpleDateFormat(CROWD_FORMAT, Locale.CHINA).format(date);
	}

	/** null when the text can't be parsed */
	public static Date getCrowdDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			// Text without the time part, such as a bare day, fails to parse and yields null.
			return new SimpleDateFormat(CROWD_FORMAT, Locale.CHINA).parse(text);
		} catch (Exception e) {
			return null;
		}
	}
}
