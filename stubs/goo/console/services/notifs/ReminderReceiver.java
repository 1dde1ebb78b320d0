/*
 * Working replacement for the console SDK's ReminderReceiver, which no registry serves: posts a
 * notification with the app's name that opens the app.
 */
package goo.console.services.notifs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import goo.console.services.libs.Computer;

public class ReminderReceiver extends BroadcastReceiver {
	private static final String CHANNEL = "reminder";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(
					new NotificationChannel(CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		manager.notify(Computer.APP_ID_FOR_NOTIF, builder
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(name)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
				.build());
	}
}
