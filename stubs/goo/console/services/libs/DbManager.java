/*
 * Working replacement for the console SDK's DbManager, which no registry serves: initialises the
 * ORM for the running application.
 */
package goo.console.services.libs;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.activeandroid.ActiveAndroid;

public class DbManager {
	private final Context context;

	public DbManager(Context context) {
		this.context = context;
		ActiveAndroid.initialize(context);
	}

	/** This app's own record. */
	public ApplicationInfo currentApp() {
		return context.getApplicationInfo();
	}

	/** Plain stand-in: open settings come only from the console's server, so none is known. */
	public String findOpenSetting(String name) {
		return null;
	}
}
