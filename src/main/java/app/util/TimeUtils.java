/*
 * Formats timestamps through shared SimpleDateFormat instances in the default time zone, and
 * decides today and yesterday by comparing yyyy-MM-dd strings.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class TimeUtils {

	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public static final SimpleDateFormat fileTimeFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

	public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
	
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	public static final SimpleDateFormat dateKeyFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	public static TimeZone timeZone = null;

	public static boolean isToday(String date) {
		return TextUtils.equals(formatDate(System.currentTimeMillis()), date);
	}

	public static boolean isYesterday(String date) {
		// Yesterday is found by stepping back exactly 24 hours from now and formatting that
		// instant.
		return TextUtils.equals(formatDate(System.currentTimeMillis() - 24 * 60 * 60 * 1000), date);
	}

	public static String formatDateTime(long timestamp) {
		return dateMinuteFormat.format(new Date(timestamp));
	}

	public static String formatHourMinute(long timestamp) {
		return hourMinuteFormat.format(new Date(timestamp));
	}
	
	public static String formatDate(long timestamp) {
		return dateFormat.format(new Date(timestamp));
	}
	public static String formatDateOnly(long timestamp) {
		return dateFormat.format(new Date(timestamp));
	}
	

	public static String formatFileTimestamp(long timestamp) {
		return fileTimeFormat.format(new Date(timestamp));
	}

	/**
	 * Example: 3,725,600 ms gives hour 1, min 2, second 5 and 600 leftover ms, which rounds
	 * seconds up to 6, so the result is 01:02:06; the hour field is dropped when it is zero.
	 */
	public static String formatDuration(long duration) {
		// The % 24 keeps only the hours within a day, so a 25-hour duration shows hour 01.
		long hour = duration / (60 * 60 * 1000) % 24;
		long min = (duration / (60 * 1000) % 60);
		long second = duration / 1000 % 60;
		long milliSecond = duration % 1000;
		if (milliSecond > 500) {
			second++;
		}
		if (hour == 0) {
			return String.format("%02d:%02d", min, second);
		}
		return String.format("%02d:%02d:%02d", hour, min, second);
	}
}
