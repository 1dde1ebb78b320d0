/*
 * Shows one stored record in detail: its title, time, preview image and favourite state, above a
 * block of text built from stored titles. The record's row id comes from the launching intent's
 * "yout_id" extra and is looked up in the app database. When GoConsole reports no HD service,
 * tapping the favourite button flips and saves the record's favourite flag, and tapping the play
 * area opens the video through YouTube intents. Otherwise the play icon is hidden and neither
 * listener is attached.
 */
package com.lorderel.reader.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;
import com.lorderel.reader.R;
import com.lorderel.reader.tools.Global;
import com.lorderel.reader.tools.YoutId;

import goo.console.GoConsole;

@SuppressLint("NewApi")
public class ReaderActivity extends Activity {
	private TextView tvTime;
	private TextView tvTitle;
	private TextView tvArticleContent;
	private ImageView ivImagePreview;
	private ImageView ivButtonFavorite;
	private ImageView ivPlayVideo;
	private RelativeLayout llPlayArea;
	private Activity activity;
	/**
	 * Stays null when the intent has no extras; onCreate checks it before filling the views.
	 */
	private YoutId youtId = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reader);
		activity = this;
		llPlayArea = (RelativeLayout) findViewById(R.id.llYoutImageBtn);
		tvTitle = (TextView) findViewById(R.id.tvTitleElement);
		tvTime = (TextView) findViewById(R.id.tvTimeDetail);
		ivImagePreview = (ImageView) findViewById(R.id.ivImageDetailPreview);
		ivButtonFavorite = (ImageView) findViewById(R.id.ivButtonFavorite);
		ivPlayVideo = (ImageView) findViewById(R.id.ivPlayVideo);
		GoConsole.getInstance().interstitial(this);

		tvArticleContent = (TextView) findViewById(R.id.tvArticleContent);
		// SET ARTICLE CONTENT
		tvArticleContent.setText(new DataTube().content(Global.getInstance()
				.getAppDbManager().findRandomString()));

		LinearLayout ll = (LinearLayout) findViewById(R.id.llYoutReader);
		GoConsole.getInstance().banner(this, ll, 0,
				GoConsole.GOCONSOLE_ADMOB_BAN_TYPE_SMART);
		GoConsole.getInstance().appsCube(activity, ll, 1, 1, 10);

		// With the HD service, the play icon is hidden and no click listeners are set, so the
		// favourite button and play area do nothing.
		if (GoConsole.isHdService()) {
			ivPlayVideo.setVisibility(View.GONE);
		} else {
			ivPlayVideo.setVisibility(View.VISIBLE);

			ivButtonFavorite.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("ShowToast")
				public void onClick(View v) {

					// Flips the flag, persists it with save() and swaps the icon, so the button
					// matches the stored state.
					if (youtId.isFavori()) {
						ivButtonFavorite
								.setImageResource(R.drawable.favorite_off);
						youtId.setFavori(false);
						youtId.save();
						Toast.makeText(
								activity,
								activity.getString(R.string.remove_from_favorite),
								Toast.LENGTH_SHORT).show();
					} else {
						ivButtonFavorite
								.setImageResource(R.drawable.favorite_on);
						youtId.setFavori(true);
						youtId.save();
						Toast.makeText(
								activity,
								activity.getString(R.string.add_to_favorite),
								Toast.LENGTH_SHORT).show();
					}

				}
			});
			llPlayArea.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// youtId is read when the tap happens, not when the listener is created, so it
					// sees the record assigned further down in onCreate.
					playVideo(youtId.getYoutId());
				}
			});
		}

		Bundle b = getIntent().getExtras();

		if (b != null) {
			// getLong returns 0 when the key is absent.
			long id = b.getLong("yout_id");
			youtId = Global.getInstance().getAppDbManager().findVideo(id);
		}

		if (youtId != null) {
			if (youtId.getTitle() != null && !youtId.getTitle().equals("")) {
				tvTitle.setText(youtId.getTitle());
			} else {
				tvTitle.setText(getString(R.string.soty_name) + " : "
						+ youtId.getId());
			}

			if (youtId.getImage() != null && !youtId.getImage().equals("")) {
				GoConsole.getRequestQueue().makeImageRequest(
						youtId.getImage() + "", ivImagePreview);
			}

			if (youtId.getTime() != null && !youtId.getTime().equals("")) {
				tvTime.setText(youtId.getTime());
			}

			if (youtId.isFavori()) {
				ivButtonFavorite.setImageResource(R.drawable.favorite_on);
			} else {
				ivButtonFavorite.setImageResource(R.drawable.favorite_off);
			}
		}
	}

	@Override
	public void onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
		// Shows an interstitial again each time the activity is reentered.
		GoConsole.getInstance().interstitial(this);
	}

	@SuppressLint("ShowToast")
	private void playVideo(String id) {
		// Plays only when a record is loaded and its video id is not empty.
		if (youtId != null && id != null && !id.equals("")) {
			try {
				// The two true flags request fullscreen playback that finishes when the video
				// ends; any exception, such as no app to handle the intent, shows a toast instead.
				Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(
						this, id, true, true);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "Error while Reading Tube",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
