/*
 * Tests ScanResultsActivity from an intent shaped like the one the app scan builds. The Config
 * line installs Hosts.FreeStorageAnswer, so freeStorageAndNotify reports completion to its
 * observer; the delete-cache test needs that callback. results() turns package and label pairs
 * into AppsListItem entries and drives the activity to its resumed state. Tests then read the list
 * rows, the cache total, the vulnerabilities panel and the delete-cache controls.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hosts.FreeStorageAnswer.class)
public class ScanResultsActivityTest {
    private static final long MIB = 1024 * 1024;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = Hosts.setUp();
    }

    /** The intent ScanActivity.openResults builds: the flagged apps and the cache total. */
    private ActivityController<ScanResultsActivity> results(long cache, String... pkgLabel) {
        ArrayList<AppsListItem> list = new ArrayList<>();
        // Arguments are read as package, label pairs; an odd count would index past the end of the
        // array.
        for (int i = 0; i < pkgLabel.length; i += 2)
            list.add(new AppsListItem(pkgLabel[i], pkgLabel[i + 1], MIB, 2 * MIB, "1.0", false, true));
        Intent intent = new Intent(app, ScanResultsActivity.class)
                .putParcelableArrayListExtra(ScanActivity.BLACK_APPS_LIST_KEY, list)
                .putExtra(ScanActivity.APPS_CACHE_KEY, cache);
        return Robolectric.buildActivity(ScanResultsActivity.class, intent).setup();
    }

    /** Job: flagged apps listed by name, the cache total in MB, the vulnerabilities link. */
    @Test
    public void listsAppsTotalAndVulnerabilities() {
        Hosts.install("com.example.smsthief", "sms Thief", 0);
        Hosts.install("com.example.fakeav", "Fake AV", 0);
        Hosts.install("com.example.adflood", "Ad Flood", 0);
        Hosts.install("com.example.mediapatch", "Media patch", 0);
        // com.example.gone is passed but never installed, to show flagged apps no longer present
        // are left out.
        ActivityController<ScanResultsActivity> c = results(5 * MIB,
                "com.example.smsthief", "sms Thief", "com.example.fakeav", "Fake AV",
                "com.example.gone", "Removed", "com.example.adflood", "Ad Flood");
        ScanResultsActivity activity = c.get();

        ListView list = activity.findViewById(R.id.blackappsList);
        ListAdapter adapter = list.getAdapter();
        // The rows come out in a different order from the intent's.
        String[] expected = {"Ad Flood", "Fake AV", "sms Thief"}; // the uninstalled one is dropped
        assertEquals(expected.length, adapter.getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        }
        // With threats listed, the no-threats label is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nothreats).getVisibility());
        // 5 MiB shows as "5 MB".
        assertEquals("5 MB", ((TextView) activity.findViewById(R.id.tv_totalcache)).getText().toString());

        // vulnerabilities.xml lists mediapatch and webviewpatch for SDK 35; webviewpatch is missing.
        View vulns = activity.findViewById(R.id.ll_scanresultsvulns);
        assertEquals(View.VISIBLE, vulns.getVisibility());
        // Both installed now (signaturepatch applies up to SDK 18 only): hidden on return.
        Hosts.install("com.example.webviewpatch", "WebView patch", 0);
        // The panel is recomputed on resume, so the newly installed package hides it.
        c.pause().resume();
        assertEquals(View.GONE, vulns.getVisibility());
    }

    /** Job: a tap on the delete-cache area frees storage and then shows "cleaned". */
    @Test
    public void deleteCacheTapCleans() throws Exception {
        Hosts.install("com.example.fakeav", "Fake AV", 0);
        ScanResultsActivity activity = results(5 * MIB, "com.example.fakeav", "Fake AV").get();
        View delete = activity.findViewById(R.id.ll_deletecache);
        TextView total = activity.findViewById(R.id.tv_totalcache);
        String cleaned = app.getString(R.string.cache_is_cleaned);

        delete.performClick();
        // The tap at once hides the delete area and shows the progress wheel.
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_wheel).getVisibility());
        // The "cleaned" text only appears after the observer callback that FreeStorageAnswer
        // supplies.
        Hosts.waitFor(() -> cleaned.contentEquals(total.getText()));
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_deletecache).getVisibility());
        // Once cleaning finishes, the delete area returns, its icon stays hidden and the wheel is
        // gone.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_wheel).getVisibility());
    }
}
