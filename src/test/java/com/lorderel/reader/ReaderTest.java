/*
 * Robolectric tests of the reader screen, reached by tapping a main-list row and opening the
 * intent that the tap started. They check the record's text and article, the slots added to the
 * reader's layout, and the favourite star with its effect on the list and the menu. They also
 * check the play intent, a thumbnail fetched from a local HTTP server, and the HD-service mode
 * that empties video fields. Static flags in Computer are changed inside try/finally, so later
 * tests see them reset.
 */
package com.lorderel.reader;

import static com.lorderel.reader.AppStart.shows;
import static com.lorderel.reader.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorderel.reader.activities.MainActivity;
import com.lorderel.reader.tools.Global;
import com.lorderel.reader.tools.YoutId;
import com.sun.net.httpserver.HttpServer;

import goo.console.services.libs.Computer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The reader opened from a row of the list. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/** Taps the list's row of that video and opens the reader that the tap starts. */
	private static Activity openReader(MainActivity main, YoutId video) throws Exception {
		ListView list = main.findViewById(R.id.lvElements);
		for (int i = 0; i < list.getCount(); i++) {
			// Clicks the row whose database id matches. If no row matches, no activity is started,
			// and the null intent fails the next lines.
			if (((YoutId) list.getItemAtPosition(i)).getId().equals(video.getId())) {
				list.performItemClick(null, i, i);
			}
		}
		Intent intent = shadowOf(main).getNextStartedActivity();
		// -1 is the default for a missing extra, so an absent id fails this check.
		assertEquals((long) video.getId(), intent.getLongExtra("yout_id", -1));
		return AppStart.open(intent).get();
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 seconds), running the main looper's queued tasks
	 * each time so that work posted from other threads is applied. On timeout it simply returns,
	 * and the caller's assertion reports the failure.
	 */
	private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void readerShowsRecordArticleAndConsoleSlots() throws Exception {
		MainActivity main = AppStart.start().get();
		List<YoutId> videos = Global.getInstance().getAppDbManager().findAllVideos();
		YoutId untitled = Global.getInstance().getAppDbManager().findVideo(4L);
		assertEquals("", untitled.getTitle());
		View reader = openReader(main, untitled).getWindow().getDecorView();

		// The reader's fallback differs from the list's: "Video : 4" here against "Video 4" in a
		// row.
		assertEquals("Video : 4", text(reader, R.id.tvTitleElement));
		assertEquals(untitled.getTime(), text(reader, R.id.tvTimeDetail));
		assertTrue(shows(reader, R.id.ivButtonFavorite, R.drawable.favorite_off));
		String article = text(reader, R.id.tvArticleContent);
		for (YoutId video : videos) {
			assertTrue(article.contains(video.getTitle() + ". "));
		}
		// split with limit -1 keeps empty trailing parts, so length minus 1 counts the blank-line
		// breaks. The article must have exactly one.
		assertEquals(1, article.split("\n\n", -1).length - 1);

		// The layout's five views, after the banner (0) and the apps cube (1).
		final LinearLayout content = reader.findViewById(R.id.llYoutReader);
		// The two extra children arrive from other threads, so the count is polled. Seven children
		// means both have arrived and have pushed the title to index 2.
		idleUntil(() -> content.getChildCount() == 7);
		assertEquals(7, content.getChildCount());
		assertEquals(R.id.tvTitleElement, content.getChildAt(2).getId());
		// The threads that posted them end.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			// Threads are found by a GoConsole inner class in their stack. Each one must end
			// within 5 seconds, so no worker outlives the test.
			if (Arrays.toString(thread.getValue()).contains("goo.console.GoConsole$")) {
				thread.getKey().join(5000);
				assertFalse(thread.getKey().isAlive());
			}
		}
	}

	@Test
	public void favouriteStarFlipsAndListAndMenuSeeIt() throws Exception {
		ActivityController<MainActivity> controller = AppStart.start();
		MainActivity main = controller.get();
		YoutId video = Global.getInstance().getAppDbManager().findVideo(2L);
		// The main screen is paused while the reader is in front and resumed afterwards, as on a
		// device, so its onResume reloads the list with the new flag.
		controller.pause();
		View reader = openReader(main, video).getWindow().getDecorView();
		View star = reader.findViewById(R.id.ivButtonFavorite);

		star.performClick();
		assertTrue(shows(reader, R.id.ivButtonFavorite, R.drawable.favorite_on));
		assertTrue(Global.getInstance().getAppDbManager().findVideo(2L).isFavori());
		controller.resume();
		ListView list = main.findViewById(R.id.lvElements);
		// Row index 1 is expected to hold video 2, now with the star on.
		assertTrue(shows(list.getAdapter().getView(1, null, list), R.id.ivRowFavorite, R.drawable.favorite_on));
		AppStart.tapMenu(main, "menu_item_title_favorite");
		assertEquals(1, list.getCount());
		assertEquals(video.getId(), ((YoutId) list.getItemAtPosition(0)).getId());

		// A second tap on the same star clears the flag in the database again.
		star.performClick();
		assertFalse(Global.getInstance().getAppDbManager().findVideo(2L).isFavori());
	}

	@Test
	public void playStartsTheVideoIntentAndSurvivesNoHandler() throws Exception {
		MainActivity main = AppStart.start().get();
		YoutId video = Global.getInstance().getAppDbManager().findVideo(1L);
		Activity reader = openReader(main, video);

		reader.findViewById(R.id.llYoutImageBtn).performClick();
		Intent play = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertTrue(play.getDataString().endsWith(video.getYoutId()));

		// checkActivities(true) makes startActivity throw when no activity handles the intent. The
		// reader must survive that and stay open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		reader.findViewById(R.id.llYoutImageBtn).performClick();
		assertFalse(reader.isFinishing());
	}

	/**
	 * Native graphics decodes the real PNG bytes, so the bitmap's width is the served image's own.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void thumbnailLoadsFromItsAddress() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3 by 2 image. A width of 3 shows that the drawable came from this server and not from
		// a placeholder.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/thumb.png", exchange -> {
			// The length header equals the body's byte count, so the client reads the whole image.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			MainActivity main = AppStart.start().get();
			YoutId video = Global.getInstance().getAppDbManager().findVideo(1L);
			video.setImage("http://127.0.0.1:" + server.getAddress().getPort() + "/thumb.png");
			// Saved before the reader opens, because the reader loads the row by its id.
			video.save();
			final ImageView thumb = openReader(main, video).findViewById(R.id.ivImageDetailPreview);
			idleUntil(() -> thumb.getDrawable() != null);
			assertEquals(3, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void hdServiceEmptiesVideoFieldsAndHidesPlay() throws Exception {
		// Set before the start so the data read sees the flag, and reset in finally so other tests
		// in the same process run without it.
		Computer.HD_SERVICE = true;
		try {
			ActivityController<MainActivity> controller = AppStart.start();
			// The data is read again under the flag, and pausing then resuming reloads the list
			// from the database.
			Global.getInstance().readData();
			controller.pause().resume();
			List<YoutId> videos = Global.getInstance().getAppDbManager().findAllVideos();
			assertEquals(12, videos.size());
			for (YoutId video : videos) {
				// Joining the three fields and comparing the result with "" checks that all of
				// them are empty at once. A null would appear as "null" and fail.
				assertEquals("", video.getYoutId() + video.getImage() + video.getTime());
			}
			Activity reader = openReader(controller.get(), videos.get(0));
			// Without a video id, the play overlay is hidden.
			assertEquals(View.GONE, reader.findViewById(R.id.ivPlayVideo).getVisibility());
		} finally {
			Computer.HD_SERVICE = false;
		}
	}
}
