/*
 * Replacement for the console SDK's services: holds the console's database and synchronisation.
 * The tracking is a plain stand-in, as the console's server is not rebuilt: events are logged.
 */
package goo.console.services.libs;

import android.content.Context;

import goo.console.services.transit.Synchronization;

public class GoConsoleServices {
	private final DbManager dbManager;
	private final Synchronization synchronization = new Synchronization();

	public GoConsoleServices(Context context) {
		dbManager = new DbManager(context);
	}

	public DbManager getDbManager() {
		return dbManager;
	}

	public Synchronization getSynchronization() {
		return synchronization;
	}

	public void init() {
	}

	public void rdMD() {
	}

	public void send(String name) {
		Utils.messageInfo("track " + name);
	}
}
