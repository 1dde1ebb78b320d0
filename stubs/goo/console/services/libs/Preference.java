/*
 * Working replacement for the console SDK's Preference, which no registry serves: the console's
 * SharedPreferences.
 */
package goo.console.services.libs;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
	private final SharedPreferences preferences;

	public Preference(Context context) {
		preferences = context.getSharedPreferences("goconsole", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void saveBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
