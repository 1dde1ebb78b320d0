/*
 * Robolectric test that starting the application alone, with no activity launched, schedules a
 * repeating alarm every 12 hours. It then checks that firing the alarm posts a notification under
 * Computer.APP_ID_FOR_NOTIF, with the app name as its title, a channel, and a content intent that
 * opens the splash screen.
 */
package com.lorderel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.lorderel.reader.activities.SplashScreenActivity;

import goo.console.services.libs.Computer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The application start schedules the reminder, which posts a notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void startSchedulesTheReminderThatOpensTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(12 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());

		alarms.fireAlarm(alarm);
		// Idling the main looper runs any work the fired alarm posted, before the notification is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
				.getNotification(Computer.APP_ID_FOR_NOTIF);
		assertEquals(app.getString(R.string.app_name),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Android 8 and later require a notification channel, so its id must be set.
		assertNotNull(notification.getChannelId());
		assertEquals(SplashScreenActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
