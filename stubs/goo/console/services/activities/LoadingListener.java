/*
 * Working replacement for the console SDK's LoadingListener, which no registry serves: told when
 * the loading splash ends.
 */
package goo.console.services.activities;

public interface LoadingListener {
	void onLoadingEnd();
}
