/*
 * Static helpers for the screen chrome: builds the side menu entries, configures a SlidingMenu
 * attached to an activity, and writes info log lines. Menu entries are added in display order,
 * some only when a GoConsole feature flag is on, and each carries a running numeric id, a string
 * key, a type of MENU_ITEM or MENU_CATEGORY, a localized title and an icon.
 */
package com.lorderel.reader.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lorderel.reader.R;
import com.lorderel.reader.comps.MenuItem;
import com.lorderel.reader.comps.MenuItemAdapter;

import goo.console.GoConsole;

public class Tools {
	
	public static final String SHOW_DIALOG = "SHOW_DIALOG";
	public static final String IMAGE_SIZE_URL ="";
	/**
	 * Type tags carried by each MenuItem; entries of the category type are given icon 0 in the
	 * list below.
	 */
	public static final String MENU_ITEM="MENU_ITEM";
	public static final String MENU_CATEGORY="MENU_CATEGORY";
	


	public static MenuItemAdapter getListOfMenuItem(Activity activity)  {
		MenuItemAdapter listItems = new MenuItemAdapter(activity);
		// Items and categories number from separate counters, items from 1 and categories from
		// 15465, so item ids stay far below category ids. Item ids shift with the feature flags:
		// with GOCONSOLE_APPS_ON off the calc game entry gets 3 (home 1, favorite 2), with it on
		// more apps takes 3 and calc game gets 4.
		int MenuItemId = 1;
		int MenuCategoryId = 15465;

		Resources r = activity.getResources();

		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_home",MENU_ITEM,r.getString(R.string.menu_item_title_home),android.R.drawable.ic_menu_directions ));
		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_favorite",MENU_ITEM,r.getString(R.string.menu_item_title_favorite),android.R.drawable.ic_menu_directions));

        
        // More apps can appear twice, here and again after the more category at the end, since
        // both additions check the same flag.
        if(GoConsole.getInstance().isFeatureOn(GoConsole.GOCONSOLE_APPS_ON))
            listItems.add(new MenuItem(MenuItemId++,"menu_item_title_more_apps",MENU_ITEM,r.getString(R.string.menu_item_title_more_apps),android.R.drawable.ic_menu_directions ));
		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_calucl_game",MENU_ITEM,r.getString(R.string.menu_item_title_calucl_game),android.R.drawable.ic_menu_directions ));
		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_rate_app",MENU_ITEM,r.getString(R.string.menu_item_title_rate_app),android.R.drawable.ic_menu_zoom));
		if(GoConsole.getInstance().isFeatureOn(GoConsole.GOCONSOLE_MAILFORM_ON))
			listItems.add(new MenuItem(MenuItemId++,"menu_item_title_news_letter",MENU_ITEM,r.getString(R.string.menu_item_title_news_letter),android.R.drawable.ic_menu_directions ));

		// The contact us key is used both for this category and for a later item, and the rate app
		// key also appears twice, so a key alone does not pick out one entry; the numeric id does.
		listItems.add(new MenuItem(MenuCategoryId++,"menu_item_title_contact_us",MENU_CATEGORY,r.getString(R.string.menu_item_title_contact_us),0 ));
		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_share_app",MENU_ITEM,r.getString(R.string.menu_item_title_share_app),android.R.drawable.ic_menu_share ));

		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_rate_app",MENU_ITEM,r.getString(R.string.menu_item_title_rate_app),android.R.drawable.ic_menu_share));
		if(GoConsole.getInstance().isFeatureOn(GoConsole.GOCONSOLE_FACEBOOK_ON))
			listItems.add(new MenuItem(MenuItemId++,"menu_item_title_facebook",MENU_ITEM,r.getString(R.string.menu_item_title_facebook),android.R.drawable.ic_menu_share ));
		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_suggestion",MENU_ITEM,r.getString(R.string.menu_item_title_suggestion),android.R.drawable.ic_menu_share ));
		listItems.add(new MenuItem(MenuItemId++,"menu_item_title_contact_us",MENU_ITEM,r.getString(R.string.menu_item_title_contact_us),android.R.drawable.ic_menu_call ));
        listItems.add(new MenuItem(MenuCategoryId++,"menu_cat_title_more",MENU_CATEGORY,r.getString(R.string.menu_cat_title_more),0 ));
        if(GoConsole.getInstance().isFeatureOn(GoConsole.GOCONSOLE_APPS_ON))
            listItems.add(new MenuItem(MenuItemId++,"menu_item_title_more_apps",MENU_ITEM,r.getString(R.string.menu_item_title_more_apps),android.R.drawable.ic_menu_zoom ));
        if(GoConsole.getInstance().isFeatureOn(GoConsole.GOCONSOLE_NEWS_ON))
            listItems.add(new MenuItem(MenuItemId++,"menu_item_title_news",MENU_ITEM,r.getString(R.string.menu_item_title_news),android.R.drawable.ic_menu_day ));
        if(GoConsole.getInstance().isFeatureOn(GoConsole.GOCONSOLE_WEBSITE_ON))
            listItems.add(new MenuItem(MenuItemId++,"menu_item_title_website",MENU_ITEM,r.getString(R.string.menu_item_title_website),android.R.drawable.ic_menu_day ));

        listItems.add(new MenuItem(MenuItemId++,"menu_item_title_privacy_policy",MENU_ITEM,r.getString(R.string.menu_item_title_privacy_policy),android.R.drawable.ic_menu_share ));

		return listItems;
	}
	
	public static void log (String message){
		Log.i("INSTA_DOWNLOADER", message);
	}
	
	
	public static SlidingMenu create_menu(Context context){
		SlidingMenu menu = new SlidingMenu(context);
		// The later setTouchModeAbove(0) and setFadeDegree(1) calls replace these earlier values,
		// so the menu ends with touch mode 0 and full fade.
		menu.setTouchModeAbove(1);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.setTouchModeAbove(0);
		// The context is cast to Activity, so callers must pass an activity; the menu is attached
		// before its layout is set.
		menu.attachToActivity((Activity) context, 0);
		menu.setMenu(R.layout.main_menu);
		menu.setFadeDegree(1);
		menu.setFadeEnabled(true);
		
		return menu;
		
	}

}
