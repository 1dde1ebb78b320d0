/*
 * Working replacement for the console SDK's Utils, which no registry serves: manifest meta-data,
 * the share message, the log and the repeating alarm.
 */
package goo.console.services.libs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Utils {
	public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	private static Bundle metaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean readMetaDataBoolean(Context context, String name) {
		return metaData(context).getBoolean(name);
	}

	public static String readMetaDataString(Context context, String name) {
		return metaData(context).getString(name);
	}

	/** The value as text, for the caller to parse. */
	public static String readMetaDataInt(Context context, String name) {
		return String.valueOf(metaData(context).get(name));
	}

	public static void messageInfo(String message) {
		Log.i("GoConsole", message);
	}

	/** The app's name and its store address. */
	public static String shareAppMessage(Context context, ApplicationInfo app) {
		return app.loadLabel(context.getPackageManager()) + " " + STORE_PAGE + app.packageName;
	}

	/** Broadcasts to the receiver after firstDelay, then every interval (milliseconds). */
	public static void beginBackgroundAlarm(Context context, Class<?> receiver, long firstDelay,
			long interval) {
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(
				AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + firstDelay, interval, operation);
	}
}
