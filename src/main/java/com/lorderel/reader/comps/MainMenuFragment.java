/*
 * Side-menu list that reacts to taps on menu entries. Items come from Tools.getListOfMenuItem, and
 * only items whose type is MENU_ITEM act; each is matched by its code string. Each match logs an
 * event to GoConsole tracking and to Facebook, then runs its action. The home and favourite
 * entries reload MainActivity's list from the database and close the menu through MainActivity's
 * static fields; the others open GoConsole screens.
 */
package com.lorderel.reader.comps;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorderel.reader.R;
import com.lorderel.reader.activities.MainActivity;
import com.lorderel.reader.tools.Global;
import com.lorderel.reader.tools.Tools;

import goo.console.GoConsole;

public class MainMenuFragment extends ListFragment {

	/**
	 * Set in onCreateView, which runs before onActivityCreated, so it is ready when the adapter is
	 * built.
	 */
	private Activity context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		return inflater.inflate(R.layout.menu_list, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(Tools.getListOfMenuItem(context));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Items of any other type, such as category headers, fail the MENU_ITEM check below and do
		// nothing when tapped.
		MenuItem item = (MenuItem) l.getItemAtPosition(position);

		// The code checks are separate ifs rather than else-ifs, so every one is evaluated; the
		// codes are all distinct, so at most one branch runs.
		if (item.getTypeMenu().equals("MENU_ITEM")) {

			// Home
			if (item.getCode().equals("menu_item_title_home")) {
				GoConsole.getInstance().track("home");
				GoConsole.getInstance().facebookLogEvent("home");
				// This relies on MainActivity having set its static mainActivity and menu fields
				// before the menu is tapped.
				MainActivity.mainActivity.updateList(Global.getInstance()
						.getAppDbManager().findAllVideos());
				MainActivity.menu.showContent();
			}
			// NEWSLETTER
			if (item.getCode().equals("menu_item_title_news_letter")) {
				GoConsole.getInstance().track("newsletter");
				GoConsole.getInstance().facebookLogEvent("newsletter");
				GoConsole.getInstance().mailformInterstitial(context);
			}
			// GAME CALCUL
			if (item.getCode().equals("menu_item_title_calucl_game")) {
				GoConsole.getInstance().track("calucl number");
				GoConsole.getInstance().facebookLogEvent("calucl number");
				GoConsole.getInstance().checkRB(context, 0);
			}
			// FAVORITE
			if (item.getCode().equals("menu_item_title_favorite")) {
				GoConsole.getInstance().track("favorite");
				GoConsole.getInstance().facebookLogEvent("favorite");
				GoConsole.getInstance().appsListInterstitial(context);
				// After the apps-list interstitial, the list is replaced with the
				// findAllVideos(true) results and the menu is closed.
				MainActivity.mainActivity.updateList(Global.getInstance()
						.getAppDbManager().findAllVideos(true));
				MainActivity.menu.showContent();
			}
			// AFFILIATED APPS
			if (item.getCode().equals("menu_item_title_more_apps")) {
				GoConsole.getInstance().track("apps list");
				GoConsole.getInstance().facebookLogEvent("apps list");
				GoConsole.getInstance().appsListInterstitial(context);
			}

			// SHARE
			if (item.getCode().equals("menu_item_title_share_app")) {
				GoConsole.getInstance().track("share app");
				GoConsole.getInstance().facebookLogEvent("share app");
				GoConsole.getInstance().shareCurrentApp(context);
			}

			// RATING
			if (item.getCode().equals("menu_item_title_rate_app")) {
				GoConsole.getInstance().track("Rate app");
				GoConsole.getInstance().facebookLogEvent("Rate app");
				GoConsole.getInstance().ratePage(context);
			}
			// FACEBOOK
			if (item.getCode().equals("menu_item_title_facebook")) {
				GoConsole.getInstance().track("Facebook page");
				GoConsole.getInstance().facebookLogEvent("Facebook page");
				GoConsole.getInstance().facebookPage(context);
			}
			// SUGGESTION
			if (item.getCode().equals("menu_item_title_suggestion")) {
				GoConsole.getInstance().track("message form suggestion");
				GoConsole.getInstance().facebookLogEvent(
						"run instagram suggestion");
				GoConsole.getInstance().messageForm(context);
			}
			// CONTACT
			if (item.getCode().equals("menu_item_title_contact_us")) {
				GoConsole.getInstance().track("message form contact");
				GoConsole.getInstance()
						.facebookLogEvent("run instagram contact");
				GoConsole.getInstance().messageForm(context);
			}
			// NEWS
			if (item.getCode().equals("menu_item_title_news")) {
				GoConsole.getInstance().track("news list");
				GoConsole.getInstance().facebookLogEvent("news list");
				GoConsole.getInstance().newsInterstitial(context);
			}
			// Website
			if (item.getCode().equals("menu_item_title_website")) {
				// The website and privacy policy entries log the same "news list" event names as
				// the news entry.
				GoConsole.getInstance().track("news list");
				GoConsole.getInstance().facebookLogEvent("news list");
				GoConsole.getInstance().website(context);
			}

			//PRIVACY POLICY
			if (item.getCode().equals("menu_item_title_privacy_policy")) {
				GoConsole.getInstance().track("news list");
				GoConsole.getInstance().facebookLogEvent("news list");
				// Opens the address from the privacy_url_link string resource instead of the
				// default website.
				GoConsole.getInstance().website(context,context.getString(R.string.privacy_url_link));
			}
		}
	}
}
