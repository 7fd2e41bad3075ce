/*
 * Tests InstallServiceReceiver's handling of a package-added broadcast. install() registers a
 * package with Robolectric's package manager, calls onReceive directly with an
 * ACTION_PACKAGE_ADDED intent, and returns the text of the single notification posted. A
 * blacklisted package must produce the malicious text, store STATUS_ERROR and start
 * ThreatDialogActivity. A clean package must produce the safe text, keep the stored status and
 * start nothing.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;

import com.obvivik.cmsecurity.master.av.receivers.InstallServiceReceiver;
import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class InstallServiceReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs the package, delivers its PACKAGE_ADDED and returns the install notification's text. */
    private String install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // The package is installed before the broadcast, so the receiver's package-manager lookups
        // find it.
        shadowOf(app.getPackageManager()).installPackage(info);
        new InstallServiceReceiver().onReceive(app,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + name)));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(app.NOTIFICATION_SERVICE));
        // The second install still sees one notification, so each install notification uses id 1
        // and replaces the one before it.
        assertEquals(1, notifications.size());
        return notifications.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void flagsBlacklistedAndClearsCleanInstalls() {
        // Copies the bundled lists, which name com.example.fakeav.
        BlacklistStorage.copyBlacklistFromAssets(app);

        // Both clocks are read before the install: the fake uptime must advance by at least 2000
        // ms while real time stays under 1500 ms.
        long fakeStart = SystemClock.uptimeMillis();
        long wallStart = System.nanoTime();
        String text = install("com.example.fakeav");
        // The 2 s pause runs on the paused fake clock, not the wall clock.
        assertTrue(SystemClock.uptimeMillis() - fakeStart >= 2000);
        assertTrue((System.nanoTime() - wallStart) / 1_000_000 < 1500);

        // The text begins with the intent's data URI in its "package:" form, followed by a space
        // and the message.
        assertEquals("package:com.example.fakeav " + app.getString(R.string.notifinstall_is_malicious), text);
        assertEquals("STATUS_ERROR", AppPrefs.getInstance(app).getStatus());
        Intent threat = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreatDialogActivity.class.getName(), threat.getComponent().getClassName());
        assertEquals("com.example.fakeav", threat.getStringExtra("EXTRA_PCK_NAME"));
        // The activity is started from a receiver's context rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((threat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Resets the status so the next check can show a clean install leaves it untouched.
        AppPrefs.getInstance(app).setStatus("STATUS_OK");
        text = install("com.example.notes");
        // The text is passed as the failure message; endsWith allows text before the package and
        // verdict.
        assertTrue(text, text.endsWith("package:com.example.notes " + app.getString(R.string.notifinstall_is_safe)));
        assertEquals("STATUS_OK", AppPrefs.getInstance(app).getStatus());
        // A clean install starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
