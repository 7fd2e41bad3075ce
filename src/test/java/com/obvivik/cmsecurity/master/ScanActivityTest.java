/*
 * Tests ScanActivity's app scan and its progress display. setUp resets the host through
 * Hosts.setUp, and each test installs apps with set cache sizes through Hosts.install. The scan
 * runs outside the main looper and ends by finishing the activity. Tests therefore poll
 * isFinishing, then read the results intent. They check the status and last-scan time stored in
 * AppPrefs. onProgress is called directly to check number formatting and colours.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * 1024 × 1024 = 1,048,576 bytes.
     */
    private static final long MIB = 1024 * 1024;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = Hosts.setUp();
    }

    /** Job: the app scan flags the listed app and hands it with the cache total to the results. */
    @Test
    public void scanFlagsListedAppAndOpensResults() throws Exception {
        Hosts.install("com.example.fakeav", "Fake AV", 3 * MIB);
        Hosts.install("com.example.notes", "Notes", MIB);
        // Caches of 3 + 1 + 2 MiB, so the total handed on must be 6 MiB.
        Hosts.install("com.example.maps", "Maps", 2 * MIB);

        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Hosts.waitFor(activity::isFinishing);

        AppPrefs prefs = AppPrefs.getInstance(app);
        // Finding a listed app stores STATUS_ERROR and a last-scan time.
        assertEquals("STATUS_ERROR", prefs.getStatus());
        assertTrue(prefs.getLastScanTime() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanResultsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<AppsListItem> flagged =
                next.getParcelableArrayListExtra(ScanActivity.BLACK_APPS_LIST_KEY);
        // Only com.example.fakeav of the three is in the bundled apps list.
        assertEquals(1, flagged.size());
        assertEquals("com.example.fakeav", flagged.get(0).getPackageName());
        assertEquals("Fake AV", flagged.get(0).getApplicationName());
        assertEquals(6 * MIB, next.getLongExtra(ScanActivity.APPS_CACHE_KEY, -1));
    }

    /** Extras without the origin entry (not a notification) start the scan as a plain launch does. */
    @Test
    public void extrasWithoutOriginStartTheScan() throws Exception {
        // The intent carries an unrelated extra; the activity finishing shows the scan still ran.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("other", true)).setup().get();
        Hosts.waitFor(activity::isFinishing);
    }

    /** Rule: progress shows truncated whole MB, orange over 10 MB, the threat count in red. */
    @Test
    public void progressShowsMegabytesAndColours() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_appscachetotal);
        TextView threats = activity.findViewById(R.id.tv_threats);
        TextView scanned = activity.findViewById(R.id.tv_appsscannedof);
        int orange = app.getColor(R.color.textorangecolor);
        int red = app.getColor(R.color.textlightredcolor);

        // 1,048,575 bytes are truncated to 0 MB; zero threats are not drawn red.
        activity.onProgress(1, 4, "a", MIB - 1, 0);
        assertEquals("0 MB", cache.getText().toString());
        assertEquals("0", threats.getText().toString());
        assertNotEquals(red, threats.getCurrentTextColor());

        // 10.5 MiB shows as 10 MB and is not orange, because orange starts above 10 MB.
        activity.onProgress(2, 4, "b", 10 * MIB + MIB / 2, 0);
        assertEquals("10 MB", cache.getText().toString());
        assertNotEquals(orange, cache.getCurrentTextColor());

        // 15 MiB + 100 bytes shows as 15 MB in orange; 2 threats are drawn red; the count reads "3
        // / 4".
        activity.onProgress(3, 4, "c", 15 * MIB + 100, 2);
        assertEquals("3 / 4", scanned.getText().toString());
        assertEquals("15 MB", cache.getText().toString());
        assertEquals(orange, cache.getCurrentTextColor());
        assertEquals("2", threats.getText().toString());
        assertEquals(red, threats.getCurrentTextColor());

        // Also waits for the scan that started on setup, so it ends within this test.
        Hosts.waitFor(activity::isFinishing); // let the started scan end
    }
}
