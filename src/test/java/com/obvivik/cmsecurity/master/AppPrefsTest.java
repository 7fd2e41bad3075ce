/*
 * Robolectric test of the AppPrefs time rules. It checks isScanOverdue around the 3-day boundary,
 * isScanDue for short and 30-day periods, and isFirstTimeScreen per name, all against the real
 * clock, so each boundary uses a margin of a minute or more.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long MINUTE = 60 * 1000;

    /** The 3-day overdue rule, the reminder's due rule for a given period, first-time screens. */
    @Test
    public void overdueDueAndFirstTimeRules() {
        Context ctx = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance(ctx);
        // A fresh application has no last_scan_time, so 0 is read and the gap is the whole time
        // since the epoch.
        assertTrue("never scanned is overdue", prefs.isScanOverdue());
        long now = System.currentTimeMillis();
        prefs.setLastScanTime(now - 3 * DAY + MINUTE);
        assertFalse(prefs.isScanOverdue());
        prefs.setLastScanTime(now - 3 * DAY - MINUTE);
        assertTrue(prefs.isScanOverdue());

        prefs.setLastScanTime(now - 30 * 1000);
        // With the last scan 30 s ago, a 60 s period is not yet due, while a 10 s period is.
        assertFalse(AppPrefs.isScanDue(60, ctx));
        assertTrue(AppPrefs.isScanDue(10, ctx));
        // A 30-day reminder period is past the int range in milliseconds.
        prefs.setLastScanTime(now - 29 * DAY);
        // 2,592,000 s times 1000 in float, cast to long, gives 2,592,000,000 ms; 29 days is below
        // that and 31 days above it.
        assertFalse(AppPrefs.isScanDue(30 * 24 * 60 * 60, ctx));
        prefs.setLastScanTime(now - 31 * DAY);
        assertTrue(AppPrefs.isScanDue(30 * 24 * 60 * 60, ctx));

        assertTrue(prefs.isFirstTimeScreen("ScreenA"));
        // The second call sees the flag stored by the first, while another name has its own key.
        assertFalse(prefs.isFirstTimeScreen("ScreenA"));
        assertTrue(prefs.isFirstTimeScreen("ScreenB"));
    }
}
