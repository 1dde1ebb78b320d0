/*
 * Binds a list of records to rows of the element_row layout. Each row shows the record's preview
 * image, time, title and a favourite marker, with a fallback whenever a field is null or empty.
 */
package com.lorderel.reader.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.reader.R;
import com.lorderel.reader.tools.YoutId;

import goo.console.GoConsole;

import java.util.List;

public class ElementsAdapter extends ArrayAdapter<YoutId> {
	private final Context context;
	private final List<YoutId> values;
	/**
	 * These view fields, like the three further down, are reassigned on every getView call, so
	 * they only ever refer to the row built last.
	 */
	private ImageView ivImage;
	private Activity activity;

	private TextView titleText;
	private TextView timeText;
	private ImageView ivRowFavorite;

	public ElementsAdapter(Context context, Activity activ, List<YoutId> values) {
		super(context, R.layout.element_row, values);
		this.context = context;
		this.values = values;
		this.activity = activ;
	}

	/**
	 * A new row is inflated on each call and convertView is never reused, as the ViewHolder lint
	 * suppression reflects.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.element_row, parent, false);
		YoutId element = values.get(position);
		titleText = (TextView) rowView.findViewById(R.id.tvTitleElement);
		timeText = (TextView) rowView.findViewById(R.id.tvElemenTime);
		ivImage = (ImageView) rowView.findViewById(R.id.ivImagePreview);
		ivRowFavorite = (ImageView) rowView.findViewById(R.id.ivRowFavorite);
		// A null or empty image address gets the home icon; otherwise the image is fetched through
		// the GoConsole request queue into this row's ImageView.
		if (element.getImage() != null && !element.getImage().equals("")) {
			GoConsole.getRequestQueue().makeImageRequest(
					element.getImage()+"", ivImage);
		} else {
			ivImage.setImageResource(R.drawable.home_icon);
		}

		if (element.getTime() != null && !element.getTime().equals("")) {
			timeText.setText(element.getTime());
		} else {
			timeText.setText("");
		}
		if (element.getTitle() != null && !element.getTitle().equals("")) {
			titleText.setText(element.getTitle());
		} else {
			// With no title, the row reads the soty_name string, a space, then the record id.
			titleText.setText(context.getString(R.string.soty_name) + " "
					+ element.getId());
		}
		if (element.isFavori()) {
			ivRowFavorite.setImageResource(R.drawable.favorite_on);
		} else {
			ivRowFavorite.setImageResource(R.drawable.favorite_off);
		}

		return rowView;
	}

}
