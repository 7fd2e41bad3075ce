/*
 * Drives the settings screen through its own list rows and interval dialog, then checks that the
 * stored choices steer the install receiver and the update reminder service. The test builds the
 * activity into the shared screen field, and both helpers need that field already set. tap clicks
 * the row whose preference has a given key and then runs the main looper. remindersWithInterval
 * uses tap to open the interval dialog and pick a label, clears all notifications, starts
 * UpdateNotificationService once and returns how many notifications that one start posted. Each
 * step relies on the preferences written by the steps before it.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import com.obvivik.cmsecurity.master.av.receivers.InstallServiceReceiver;
import com.obvivik.cmsecurity.master.av.services.UpdateNotificationService;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * One day in milliseconds, 86,400,000. The long type keeps products such as 4 * DAY and their
     * subtraction from currentTimeMillis in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by the test before tap or remindersWithInterval runs, since both read it; while it is
     * null they throw.
     */
    private SettingsActivity screen;

    /** Taps the preference's row in the screen's list. */
    private void tap(String key) {
        // Looks for the adapter position whose preference key matches and clicks the list at that
        // position. A key with no row clicks nothing and does not fail here, and a key found twice
        // is clicked twice.
        ListAdapter rows = screen.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if (key.equals(((Preference) rows.getItem(i)).getKey()))
                screen.getListView().performItemClick(null, i, rows.getItemId(i));
        // Runs the work the click posted to the main thread, such as showing a dialog or saving
        // the new value, so the caller sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the interval list and picks the label; returns how many reminders the service then posts. */
    private int remindersWithInterval(String label, NotificationManager notifications) {
        tap("pref_notificationInterval");
        // Takes the dialog the tap just opened and assumes it is an AlertDialog showing the
        // interval labels.
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position is looked up in the same label array the screen shows, so the click hits
        // the row with that text. The assertion below expects the stored value to be the label
        // itself.
        int index = Arrays.asList(app.getResources().getStringArray(R.array.pref_notif_intervals)).indexOf(label);
        choices.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, ((ListPreference) screen.findPreference("pref_notificationInterval")).getValue());
        // Clearing first means the count covers only what the next service start posts, not
        // reminders left over from an earlier round.
        notifications.cancelAll();
        // One start command with flags 0 and start id 1, run as soon as the service is created.
        Robolectric.buildService(UpdateNotificationService.class).create().startCommand(0, 1);
        return shadowOf(notifications).size();
    }

    @Test
    public void storedPreferencesSteerInstallCheckAndReminder() {
        // setup takes the activity through create, start and resume. Idling afterwards lets the
        // preference list finish binding before rows are read.
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);
        // The defaults expected on a fresh install: install check on, reminders on, and an
        // interval of every 3 days.
        assertTrue(((CheckBoxPreference) screen.findPreference("pref_installCheck")).isChecked());
        assertTrue(((CheckBoxPreference) screen.findPreference("pref_notification")).isChecked());
        assertEquals("Every 3 days", ((ListPreference) screen.findPreference("pref_notificationInterval")).getValue());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Install check off: a new package gets no notification at all.
        tap("pref_installCheck");
        // The default passed here is true, so only a false value that was actually saved makes
        // this pass.
        assertFalse(stored.getBoolean("pref_installCheck", true));
        // The broadcast is delivered straight to the receiver, as if a package had just been
        // installed.
        new InstallServiceReceiver().onReceive(app,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        assertEquals(0, shadowOf(notifications).size());

        // A scan 2 days old is due daily, not weekly; 4 days old is not due weekly.
        AppPrefs.getInstance(app).setLastScanTime(System.currentTimeMillis() - 2 * DAY);
        // The last scan was 2 days ago, which is past a 1-day interval, so one reminder is
        // expected.
        assertEquals(1, remindersWithInterval("Every day", notifications));
        AppPrefs.getInstance(app).setLastScanTime(System.currentTimeMillis() - 4 * DAY);
        // The last scan was 4 days ago, which is within a 7-day interval, so no reminder is
        // expected.
        assertEquals(0, remindersWithInterval("Every week", notifications));

        // Reminders off: even a daily interval with an overdue scan stays quiet.
        tap("pref_notification");
        assertFalse(stored.getBoolean("pref_notification", true));
        // The scan from the last step, 4 days old, is overdue for a daily interval, so this zero
        // can only come from reminders being switched off.
        assertEquals(0, remindersWithInterval("Every day", notifications));
    }
}
