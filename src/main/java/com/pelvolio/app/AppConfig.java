package com.pelvolio.app;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelvolio.util.AlarmHelper;

import java.text.SimpleDateFormat;

/**
 * Where the service is and how dates are written; MyBiz sets the addresses from the server type
 * and the saved preferences.
 */
public class AppConfig {
	public static String wsUrl;
	public static String namespace;
	public static String baseUrl;
	public static String imageBaseUrl;
	public static String udid;

	/**
	 * Shared by every screen; the date and time pickers read and write their text views through
	 * dateFormat and timeFormat, as in 2024-03-09 and 09:05.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	public static AlarmHelper alarmHelper;
	public static LocationClient locationClient;
	/** The last position the location client reported. */
	public static BDLocation location;
}
