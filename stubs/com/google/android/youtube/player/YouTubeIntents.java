/*
 * Working replacement for the YouTube player library's YouTubeIntents, which no registry serves:
 * the intent that plays a video id, passing the fullscreen and finish-on-end options as extras.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {
	private YouTubeIntents() {
	}

	public static Intent createPlayVideoIntentWithOptions(Context context, String videoId,
			boolean fullscreen, boolean finishOnEnd) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId))
				.putExtra("fullscreen", fullscreen)
				.putExtra("finish_on_end", finishOnEnd);
	}
}
