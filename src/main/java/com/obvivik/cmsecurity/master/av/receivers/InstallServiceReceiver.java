/*
 * Checks newly installed apps against the stored app blacklist and reports the result in a
 * notification. On an install or added broadcast, and only while the "pref_installCheck"
 * preference is on (default true), it posts an ongoing "scanning" notification with id 1. It then
 * waits two seconds, takes the package name from the intent's data URI and asks
 * AppBlacklistChecker about it. A match sets the status to "STATUS_ERROR", opens
 * ThreatDialogActivity and replaces notification 1 with a "malicious" message; no match replaces
 * it with a "safe" message. Removal broadcasts are ignored.
 */
package com.obvivik.cmsecurity.master.av.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.obvivik.cmsecurity.master.MainActivity;
import com.obvivik.cmsecurity.master.R;
import com.obvivik.cmsecurity.master.ScanActivity;
import com.obvivik.cmsecurity.master.ThreatDialogActivity;
import com.obvivik.cmsecurity.master.blacklist.AppBlacklistChecker;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

public class InstallServiceReceiver extends BroadcastReceiver {

	/**
	 * These fields are overwritten during each onReceive call and carry nothing useful from one
	 * broadcast to the next.
	 */
	String apkPath;
	Intent scanIntent;
	PendingIntent contentIntent;
	String notificationText;

	private AppPrefs settings;
	@Override
	public void onReceive(Context context, Intent intent) {
		settings = AppPrefs.getInstance(context);
		Resources resources = context.getResources();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean messagesOn = prefs.getBoolean("pref_installCheck", true);
		// The data URI's string form has a scheme prefix, such as "package:com.foo.bar", which is
		// cut off further down.
		String packageUri = intent.getData().toString();
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
			// Do nothing
		} else if (action.equals(Intent.ACTION_PACKAGE_INSTALL) || action.equals(Intent.ACTION_PACKAGE_ADDED)) {
			if (messagesOn) {
				scanIntent = new Intent(context, ScanActivity.class);
				// Tags the intent with APP_INSTALLED_NOTIF_KEY under ORIGIN_KEY, so ScanActivity
				// can tell it was opened from this notification.
				scanIntent.putExtra(ScanActivity.ORIGIN_KEY, ScanActivity.APP_INSTALLED_NOTIF_KEY);
				Notification.Builder notification = null;

				NotificationManager notificationManager = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);

				notification = new Notification.Builder(context);

				contentIntent = PendingIntent
						.getActivity(context, 0, scanIntent, 0);
				notification.setAutoCancel(false);
				notification.setTicker(resources
						.getString(R.string.notifinstall_scanning) 
						+ " " + packageUri);

				notification
						.setContentTitle(resources
								.getString(R.string.notifinstall_title));
				notification.setContentText(resources
								.getString(R.string.notifinstall_scanning) 
								+ " "
								+ packageUri);

				notification.setSmallIcon(R.drawable.ic_launcher);

				notification.setContentIntent(contentIntent);
				notification.setOngoing(true);
				notification.build();

				// Every notification here uses id 1, so each later notify call replaces this
				// scanning notice instead of adding a second one.
				notificationManager.notify(1, notification.getNotification());

				// Blocks the thread running onReceive for 2000 ms before the lookup, so the
				// scanning notice stays visible for at least that long.
				SystemClock.sleep(2000);

				try {

					PackageManager packageManager = context.getPackageManager();
					// Keeps the text after the last colon. For "package:com.foo.bar" the colon is
					// at index 7, so the substring starts at 8 and gives "com.foo.bar".
					String packageName = packageUri.substring(
							packageUri.lastIndexOf(":") + 1, packageUri.length());
					// Throws NameNotFoundException for an unknown package; the catch below then
					// removes the scanning notice.
					ApplicationInfo app = packageManager.getApplicationInfo(
							packageName, 0);

					apkPath = app.sourceDir;

					boolean infected = AppBlacklistChecker.isAppBlacklisted(
							context, packageName);

					if (infected) {
						settings.setStatus("STATUS_ERROR");

						scanIntent = new Intent(context,
								ThreatDialogActivity.class);
						// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
						// receiver's context, which is not an activity.
						scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						scanIntent.putExtra(
								"EXTRA_PCK_NAME",
								packageName);
						context.startActivity(scanIntent);

						// Tapping the result notification opens MainActivity rather than
						// ScanActivity.
						scanIntent = new Intent(context, MainActivity.class);
						contentIntent = PendingIntent.getActivity(context, 0,
								scanIntent, 0);

						notification = new Notification.Builder(context);
						notification.setAutoCancel(true);
						notificationText = packageUri
								+ " " + resources
										.getString(R.string.notifinstall_is_malicious);
						notification.setTicker(notificationText);
						notification.setContentTitle(resources
								.getString(R.string.notifinstall_title));
						notification.setContentText(notificationText);
						notification.setSmallIcon(R.drawable.ic_launcher);
						notification.setContentIntent(contentIntent);
						notification.setOngoing(true);
						notification.build();

						notificationManager.notify(1,
								notification.getNotification());

					} else {
						scanIntent = new Intent(context, MainActivity.class);

						contentIntent = PendingIntent.getActivity(context, 0,
								scanIntent, 0);
						notificationText =  resources
										.getString(R.string.notifinstall_scan_completed) 
										+ " \n" + packageUri
										+ " " + resources
										.getString(R.string.notifinstall_is_safe);

						notification = new Notification.Builder(context);

						notification.setAutoCancel(true);
						notification.setTicker(notificationText);

						notification.setContentTitle(resources
								.getString(R.string.notifinstall_title));
						notification.setContentText(notificationText);
						notification.setSmallIcon(R.drawable.ic_launcher);
						notification.setContentIntent(contentIntent);
						notification.setOngoing(true);
						notification.build();

						notificationManager.notify(1,
								notification.getNotification());

					}
				} catch (Exception e) {
					e.printStackTrace();
					// Cancelling id 1 removes the ongoing scanning notice, so it is not left on
					// screen after a failed lookup.
					notificationManager.cancel(1);
				}

			}
		}

	}
}
