/*
 * Robolectric tests of the main screen after a full launch through the splash screen. The first
 * test checks that the list has one row per line of the raw data resource, and that calling
 * readData again adds no rows. The second test renders every row and checks its title or fallback,
 * its time, its thumbnail placeholder and its star.
 */
package com.lorderel.reader;

import static com.lorderel.reader.AppStart.shows;
import static com.lorderel.reader.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.lorderel.reader.activities.MainActivity;
import com.lorderel.reader.tools.Global;
import com.lorderel.reader.tools.YoutId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The start reads the data once and the list shows every video. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startListsOneRowPerDataLineReadOnce() throws Exception {
		MainActivity main = AppStart.start().get();
		long lines = new BufferedReader(new InputStreamReader(
				main.getResources().openRawResource(R.raw.data))).lines().count();
		ListView list = main.findViewById(R.id.lvElements);
		assertEquals(lines, list.getCount());

		// A second read must not add duplicates, so the stored count must still equal the number
		// of data lines.
		Global.getInstance().readData();
		assertEquals(lines, Global.getInstance().getAppDbManager().findAllVideos().size());
	}

	@Test
	public void rowsShowTitleOrFallbackTimeAndHomeIconWithoutImage() throws Exception {
		MainActivity main = AppStart.start().get();
		ListView list = main.findViewById(R.id.lvElements);
		int fallbacks = 0, homeIcons = 0;
		for (int i = 0; i < list.getCount(); i++) {
			YoutId video = (YoutId) list.getItemAtPosition(i);
			// A null convertView makes the adapter build a fresh row instead of reusing one.
			View row = list.getAdapter().getView(i, null, list);
			if (video.getTitle().isEmpty()) {
				fallbacks++;
				// For example, an untitled video with id 4 must show "Video 4".
				assertEquals("Video " + video.getId(), text(row, R.id.tvTitleElement));
			} else {
				assertEquals(video.getTitle(), text(row, R.id.tvTitleElement));
			}
			assertEquals(video.getTime(), text(row, R.id.tvElemenTime));
			// The home icon stands in for an empty image address. The data is expected to hold
			// exactly one such row and one untitled row.
			if (shows(row, R.id.ivImagePreview, R.drawable.home_icon)) {
				homeIcons++;
				assertEquals("", video.getImage());
			}
			assertTrue(shows(row, R.id.ivRowFavorite, R.drawable.favorite_off));
		}
		assertEquals(1, fallbacks);
		assertEquals(1, homeIcons);
	}
}
