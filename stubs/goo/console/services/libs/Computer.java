/*
 * Working replacement for the console SDK's Computer, which no registry serves: the console's
 * static state, set when the application starts.
 */
package goo.console.services.libs;

import android.app.AlarmManager;
import android.content.Context;

import java.util.HashMap;

public class Computer {
	public static final long ALARM_ONE_HOUR = AlarmManager.INTERVAL_HOUR;

	public static Context globalContext;
	public static Context STATIC_CONTEXT;
	public static boolean DEBUG_MODE;
	public static String ANALYTICS_ID;
	public static int APP_ID;
	public static int APP_ID_FOR_NOTIF;
	/** Feature names with a value above 0 are on. */
	public static HashMap<String, Integer> GOO_CONSOLE_DATA_ON;

	/** Flags that the console's server would set. */
	public static boolean HD_SERVICE, PROTECT, CHECK, REWORDAPP, STOPAMB, OVERRIDE_APP;

	/** Background threads that banners and the apps cube wait for. */
	public static int numberThreadOn, numberThreadAll;
}
