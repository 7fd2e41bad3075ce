/*
 * Tests the junk-file scan over external storage. After resetting the host and marking external
 * storage as mounted, it creates three files, two of them in a Pictures subfolder. It runs
 * ScanFilesActivity until the results panel becomes visible. It expects 3 files scanned, so the
 * folder itself is not counted, and 1 junk file.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScanFilesActivityTest {

    /** Job: the junk-file scan walks external storage and shows files scanned and junk found. */
    @Test
    public void scanCountsFilesAndJunk() throws Exception {
        Hosts.setUp();
        // The storage state is set before the activity starts, so its scan sees storage as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root, "Pictures");
        dir.mkdirs();
        for (File f : new File[] {new File(root, "notes.txt"), new File(dir, "Thumbs.db"),
                new File(dir, "cat.jpg")})
            f.createNewFile();

        ScanFilesActivity activity = Robolectric.buildActivity(ScanFilesActivity.class).setup().get();
        View results = activity.findViewById(R.id.ll_results);
        // The scan runs outside the main looper, so the test polls until the results panel is
        // shown.
        Hosts.waitFor(() -> results.getVisibility() == View.VISIBLE);

        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_appsscannedof)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_threats)).getText().toString());
        // When results are shown, the progress wheel is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_progresswheel).getVisibility());
    }
}
