package com.lorderel.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorderel.reader.activities.MainActivity;
import com.lorderel.reader.comps.MenuItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as Android does, and reads what its screens show. */
public final class AppStart {

	/** The launcher intent of the package, then the screen that the splash opens. */
	public static ActivityController<MainActivity> start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = open(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName())).get();
		// The splash opens the next screen from the main looper after a delay. Idling 3 s of
		// looper time lets that happen without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return open(shadowOf(splash).getNextStartedActivity());
	}

	/** Creates, starts and resumes the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
		// The intent names its target only by class name, so the class is loaded by reflection. An
		// intent without a component throws here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Taps the sliding menu's entry with that code. */
	public static void tapMenu(MainActivity main, String code) {
		ListView menu = main.findViewById(android.R.id.list);
		for (int i = 0; i < menu.getCount(); i++) {
			MenuItem item = (MenuItem) menu.getItemAtPosition(i);
			// A category can share its code with an item (contact_us), so only MENU_ITEM rows
			// match. A repeated code always finds its first row.
			if (item.getCode().equals(code) && item.getTypeMenu().equals("MENU_ITEM")) {
				menu.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no menu entry " + code);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static boolean shows(View parent, int id, int drawable) {
		ImageView view = parent.findViewById(id);
		// Compared by constant state, because each getDrawable call returns a new object.
		return view.getDrawable() != null && view.getDrawable().getConstantState()
				.equals(view.getContext().getDrawable(drawable).getConstantState());
	}
}
