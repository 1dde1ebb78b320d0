/*
 * Plain stand-in for the console SDK's cross-promotion views and forms, which only the console's
 * server feeds: the forms and interstitials show nothing and the apps cube is an empty view, so
 * its slot is still taken.
 */
package goo.console.services.comps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class GoConsoleViewComp {

	public GoConsoleViewComp(Context context) {
	}

	public View appsCube(Activity activity, int row, int column) {
		return new LinearLayout(activity);
	}

	public void mailformDialog(Activity activity, int idForm) {
	}

	public void mailformInterstitial(Activity activity, int idForm) {
	}

	public void appInterstitial(Activity activity, int idApp) {
	}

	public void appListDialog(Activity activity) {
	}

	public void appsInterstitial(Activity activity) {
	}

	public void newsDialog(Activity activity) {
	}

	public void newsInterstitial(Activity activity) {
	}

	public void messageForm(Activity activity) {
	}

	public void exit_with_suggestion(Context context, Activity activity) {
		activity.finish();
	}
}
