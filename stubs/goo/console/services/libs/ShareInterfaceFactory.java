/*
 * Replacement for the console SDK's sharing and page openers, which no registry serves. The
 * loading splash, sharing, the store page and web pages work; the members whose purpose no caller
 * shows, and the pages whose address only the console's server gives, are plain stand-ins that do
 * nothing.
 */
package goo.console.services.libs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import goo.console.services.activities.LoadingListener;
import goo.console.services.comps.AppIntroElement;

import java.util.List;

public class ShareInterfaceFactory {
	private static final long SPLASH_MILLIS = 2000;

	public ShareInterfaceFactory(Context context) {
	}

	/** After a moment, ends the loading, opens pClass and closes the splash. */
	public void loadingMessage(final Activity activity, final Class pClass,
			final LoadingListener listener) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				listener.onLoadingEnd();
				activity.startActivity(new Intent(activity, pClass));
				activity.finish();
			}
		}, SPLASH_MILLIS);
	}

	public void shareText(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public void shareOptions(Activity activity, String text) {
		shareText(activity, text);
	}

	public void ratePage(Activity activity) {
		website(activity, Utils.STORE_PAGE + activity.getPackageName());
	}

	public void website(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void showVideoGuide(Activity activity, String linkVideo) {
		website(activity, linkVideo);
	}

	public void website(Activity activity) {
	}

	public void facebookPage(Activity activity) {
	}

	public void checkRB(Activity activity, int numberOfMonth) {
	}

	public void rateOption(Activity activity, int number) {
	}

	public void playDevPage() {
	}

	public void showDialogGuide(Activity activity, Class pClass) {
	}

	public void showAppIntro(Activity activity, List<AppIntroElement> intros, boolean isShowSkip) {
	}

	public void showOverride(Activity activity) {
	}

	public View shareGooglePlus(Activity activity) {
		return null;
	}

	public void manageNotification(Activity activity) {
	}
}
