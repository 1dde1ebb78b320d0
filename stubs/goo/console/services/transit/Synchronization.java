/*
 * Plain stand-in for the console SDK's synchronisation with the console's server, which is not
 * rebuilt: there is nothing to fetch.
 */
package goo.console.services.transit;

public class Synchronization {

	public void synchro() {
	}
}
