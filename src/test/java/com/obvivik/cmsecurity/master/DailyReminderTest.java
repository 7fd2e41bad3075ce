/*
 * Robolectric test of the daily reminder chain. Setting up MainActivity must schedule exactly one
 * repeating daily alarm whose broadcast targets UpdateNotificationReceiver. Handing that receiver
 * the alarm's intent must start UpdateNotificationService, then GetServerVirusDefsService. The
 * notification service, run directly, must post nothing for a 2-day-old scan but post a reminder
 * that opens ScanActivity for a 4-day-old one.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obvivik.cmsecurity.master.av.receivers.UpdateNotificationReceiver;
import com.obvivik.cmsecurity.master.av.services.GetServerVirusDefsService;
import com.obvivik.cmsecurity.master.av.services.UpdateNotificationService;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void alarmStartsServicesAndOverdueScanIsReminded() {
        Application app = RuntimeEnvironment.getApplication();
        // setup runs create, start and resume; the alarm must exist once these have run.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The PendingIntent's saved intent is what the alarm would broadcast when it fires.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(UpdateNotificationReceiver.class.getName(), fired.getComponent().getClassName());

        // The receiver is called directly with the alarm's intent instead of waiting a day.
        new UpdateNotificationReceiver().onReceive(app, fired);
        // getNextStartedService returns the started services one at a time in start order, so
        // these two asserts also check the order.
        assertEquals(UpdateNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(GetServerVirusDefsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // No interval chosen: the 3-day default.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        AppPrefs.getInstance(app).setLastScanTime(System.currentTimeMillis() - 2 * DAY);
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(UpdateNotificationService.class).create().startCommand(0, 1);
        // Two days is inside the 3-day default period, so no notification is posted.
        assertEquals(0, notifications.size());

        AppPrefs.getInstance(app).setLastScanTime(System.currentTimeMillis() - 4 * DAY);
        Robolectric.buildService(UpdateNotificationService.class).create().startCommand(0, 1);
        // Index 0 is the first notification posted, the scan reminder.
        Notification reminder = notifications.getNotification(0);
        assertEquals(app.getString(R.string.notifscan_title), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(ScanActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
