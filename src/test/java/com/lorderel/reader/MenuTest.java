/*
 * Robolectric tests of the sliding menu that the main screen's menu button opens. The menu rows
 * are read back as codes, with category rows marked by a leading "#". These codes are compared for
 * the feature flags set in the static map Computer.GOO_CONSOLE_DATA_ON. Other tests tap the home
 * and favourite entries, which filter the video list and close the menu. They also tap the share,
 * rate and privacy entries and inspect the intents those start.
 */
package com.lorderel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorderel.reader.activities.MainActivity;
import com.lorderel.reader.comps.MenuItem;
import com.lorderel.reader.tools.Global;
import com.lorderel.reader.tools.Tools;
import com.lorderel.reader.tools.YoutId;

import goo.console.GoConsole;
import goo.console.services.libs.Computer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The entries of the sliding menu, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Every test starts from a fresh launch with the menu open. The menu's ListView carries the
	 * android.R.id.list id.
	 */
	private static MainActivity openMenu() throws Exception {
		MainActivity main = AppStart.start().get();
		main.findViewById(R.id.btnMenu).performClick();
		assertTrue(main.findViewById(android.R.id.list).isShown());
		return main;
	}

	private static List<String> codes(ListAdapter menu) {
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i < menu.getCount(); i++) {
			MenuItem item = (MenuItem) menu.getItem(i);
			// For example, the category row menu_cat_title_more gives "#menu_cat_title_more",
			// while an item row gives its code unchanged.
			codes.add((item.getTypeMenu().equals("MENU_CATEGORY") ? "#" : "") + item.getCode());
		}
		return codes;
	}

	@Test
	public void rowsFollowTheFeatureFlagsAndReusedViewsShowTheirItem() throws Exception {
		// The flags live in a static map shared by the process. They are set before the menu is
		// built and cleared before the final check.
		for (String feature : Arrays.asList(GoConsole.GOCONSOLE_APPS_ON, GoConsole.GOCONSOLE_MAILFORM_ON,
				GoConsole.GOCONSOLE_FACEBOOK_ON, GoConsole.GOCONSOLE_WEBSITE_ON)) {
			Computer.GOO_CONSOLE_DATA_ON.put(feature, 1);
		}
		Computer.GOO_CONSOLE_DATA_ON.put(GoConsole.GOCONSOLE_NEWS_ON, 0);
		MainActivity main = openMenu();
		ListView menu = main.findViewById(android.R.id.list);
		List<String> all = codes(menu.getAdapter());
		// Codes can repeat. rate_app and more_apps each appear twice as items, and contact_us
		// appears once as a heading and once as an item. The order is the adapter's row order.
		assertEquals(Arrays.asList("menu_item_title_home", "menu_item_title_favorite",
				"menu_item_title_more_apps", "menu_item_title_calucl_game", "menu_item_title_rate_app",
				"menu_item_title_news_letter", "#menu_item_title_contact_us", "menu_item_title_share_app",
				"menu_item_title_rate_app", "menu_item_title_facebook", "menu_item_title_suggestion",
				"menu_item_title_contact_us", "#menu_cat_title_more", "menu_item_title_more_apps",
				"menu_item_title_website", "menu_item_title_privacy_policy"), all);
		// Every item code is tapped, and the test only needs no tap to throw. tapMenu clicks the
		// first item row with that code, so the second row of a repeated code is never tapped.
		for (String code : all) {
			if (!code.startsWith("#")) {
				AppStart.tapMenu(main, code);
			}
		}

		// Row 6 is the contact_us heading. Passing its view as the convertView of row 7, an item,
		// checks that a reused heading view is switched back to the item look.
		View category = menu.getAdapter().getView(6, null, menu);
		View item = menu.getAdapter().getView(7, category, menu);
		assertEquals(View.VISIBLE, item.findViewById(R.id.tvMenuItemTitleDataserver).getVisibility());
		assertEquals(View.VISIBLE, item.findViewById(R.id.ivMenuItemIconDataserver).getVisibility());
		assertEquals(View.GONE, item.findViewById(R.id.tvMenuTitleCategoryDataserver).getVisibility());

		Computer.GOO_CONSOLE_DATA_ON.clear();
		// With the map empty, the more apps, newsletter, Facebook and website entries drop out.
		// The remaining entries keep their order.
		assertEquals(Arrays.asList("menu_item_title_home", "menu_item_title_favorite",
				"menu_item_title_calucl_game", "menu_item_title_rate_app", "#menu_item_title_contact_us",
				"menu_item_title_share_app", "menu_item_title_rate_app", "menu_item_title_suggestion",
				"menu_item_title_contact_us", "#menu_cat_title_more", "menu_item_title_privacy_policy"),
				codes(Tools.getListOfMenuItem(main)));
	}

	@Test
	public void homeAndFavouriteReloadTheListAndCloseTheMenu() throws Exception {
		MainActivity main = openMenu();
		// Video 3 is marked as a favourite and saved straight to the database, so the favourite
		// filter must find exactly that row.
		YoutId favourite = Global.getInstance().getAppDbManager().findVideo(3L);
		favourite.setFavori(true);
		favourite.save();
		ListView list = main.findViewById(R.id.lvElements);

		AppStart.tapMenu(main, "menu_item_title_favorite");
		assertEquals(1, list.getCount());
		assertEquals(favourite.getId(), ((YoutId) list.getItemAtPosition(0)).getId());
		assertFalse(main.findViewById(android.R.id.list).isShown());

		main.findViewById(R.id.btnMenu).performClick();
		AppStart.tapMenu(main, "menu_item_title_home");
		// 12 is the full number of videos in the data, the same count the HD-service test expects.
		assertEquals(12, list.getCount());
		assertFalse(main.findViewById(android.R.id.list).isShown());
	}

	@Test
	public void shareRateAndPrivacyOpenTheirPages() throws Exception {
		MainActivity main = openMenu();
		AppStart.tapMenu(main, "menu_item_title_share_app");
		// Sharing starts a chooser that wraps a send intent. Its text is the app name, a space,
		// and the store address of this package.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
				.getStringExtra(Intent.EXTRA_TEXT);
		assertEquals(main.getString(R.string.app_name)
				+ " https://play.google.com/store/apps/details?id=com.lorderel.reader", message);

		// Rating opens the same store address as the intent's data, and the privacy entry opens
		// the address in the privacy_url_link string.
		AppStart.tapMenu(main, "menu_item_title_rate_app");
		assertEquals("https://play.google.com/store/apps/details?id=com.lorderel.reader",
				shadowOf(main).getNextStartedActivity().getDataString());

		AppStart.tapMenu(main, "menu_item_title_privacy_policy");
		assertEquals(main.getString(R.string.privacy_url_link),
				shadowOf(main).getNextStartedActivity().getDataString());
	}
}
