/*
 * Shows the stored videos in a list and opens the reader for a tapped row, passing that row's
 * database id as the "yout_id" long extra. onCreate builds the sliding menu and wires the list and
 * the menu button. onResume then reloads every video from the database manager and hands the list
 * to updateList, which sets a new ElementsAdapter. The two static fields hold the last created
 * activity and its menu.
 */
package com.lorderel.reader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lorderel.reader.R;
import com.lorderel.reader.tools.Global;
import com.lorderel.reader.tools.Tools;
import com.lorderel.reader.tools.YoutId;

import java.util.List;

public class MainActivity extends FragmentActivity {
	public static MainActivity mainActivity;
	public static SlidingMenu menu;
	private ListView lvElements;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Set before the listeners below, because they build the reader intent from this static
		// field rather than from the anonymous class.
		mainActivity = this;
		// The menu layout holds MainMenuFragment.
		menu = Tools.create_menu(this);

		lvElements = (ListView) findViewById(R.id.lvElements);
		lvElements.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				YoutId element = (YoutId) parent.getItemAtPosition(position);
				Intent intent = new Intent(mainActivity, ReaderActivity.class);
				// The reader receives the row id from Model, not the youtId string.
				intent.putExtra("yout_id", element.getId().longValue());
				startActivity(intent);
			}
		});
		findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The menu button only shows or hides the menu. Tapping beside an open menu, or a
				// menu entry calling showContent, is what closes it.
				menu.toggle();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on each return, so favourites changed in the reader show at once.
		updateList(Global.getInstance().getAppDbManager().findAllVideos());
	}

	public void updateList(List<YoutId> list) {
		// Replacing the adapter discards the rows from the previous load. An empty list shows no
		// rows.
		lvElements.setAdapter(new ElementsAdapter(this, this, list));
	}
}
