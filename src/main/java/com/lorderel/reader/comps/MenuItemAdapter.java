/*
 * Renders menu entries from a single menu_row layout, either as category headers or as
 * icon-and-title rows, reusing convertView when one is given. The adapter is created with no items
 * and layout resource 0, since getView inflates its own layout.
 */
package com.lorderel.reader.comps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.reader.R;

public class MenuItemAdapter extends ArrayAdapter<MenuItem> {

	public MenuItemAdapter(Context context) {
		super(context, 0);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.menu_row, null);
		}
		MenuItem menuItem = getItem(position);

		ImageView icon = (ImageView) convertView
				.findViewById(R.id.ivMenuItemIconDataserver);
		ImageView tvMenuDivider = (ImageView) convertView
				.findViewById(R.id.tvMenuDivider);
		TextView title = (TextView) convertView
				.findViewById(R.id.tvMenuItemTitleDataserver);
		TextView titleCat = (TextView) convertView
				.findViewById(R.id.tvMenuTitleCategoryDataserver);

		// The header and divider are hidden first, so a reused view that last showed a category
		// starts clear; only the category branch turns them back on.
		titleCat.setVisibility(View.GONE);
		tvMenuDivider.setVisibility(View.GONE);
		// Only the exact type string MENU_CATEGORY makes a header; any other type becomes a normal
		// icon-and-title row.
		if (menuItem.getTypeMenu().equals("MENU_CATEGORY")) {

			icon.setVisibility(View.GONE);
			title.setVisibility(View.GONE);

			titleCat.setVisibility(View.VISIBLE);
			titleCat.setText(menuItem.getTitle());
			tvMenuDivider.setVisibility(View.VISIBLE);
		} else {
			// The icon and title are set back to visible, since a reused view may last have been a
			// category row.
			icon.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			icon.setImageResource(menuItem.getIconRes());
			title.setText(menuItem.getTitle());
		}

		return convertView;
	}

}
