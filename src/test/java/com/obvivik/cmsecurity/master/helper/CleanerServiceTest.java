/*
 * Starts CleanerService with two installed apps and the Hosts.FreeStorageAnswer shadow active. It
 * waits for the service's toast and expects a total of 1 MiB + 2 MiB = 3,145,728 bytes, formatted
 * by Formatter. It then moves the main looper clock ahead 5 seconds and expects the service to
 * have stopped itself.
 */
package com.obvivik.cmsecurity.master.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.format.Formatter;

import com.obvivik.cmsecurity.master.Hosts;
import com.obvivik.cmsecurity.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hosts.FreeStorageAnswer.class)
public class CleanerServiceTest {

    /** Job: the started service scans, cleans the apps' cache, tells the user and stops. */
    @Test
    public void startScansThenCleans() throws Exception {
        Context app = Hosts.setUp();
        Hosts.install("com.example.notes", "Notes", 1024 * 1024);
        Hosts.install("com.example.maps", "Maps", 2 * 1024 * 1024);

        CleanerService service = Robolectric.buildService(CleanerService.class)
                .create().startCommand(0, 1).get();
        // The toast text is read only after a toast exists; reading it earlier would give null.
        Hosts.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.cache_cleaned) + " ("
                        + Formatter.formatShortFileSize(app, 3 * 1024 * 1024) + ")",
                ShadowToast.getTextOfLatestToast());
        // Moves the main looper clock ahead 5 seconds, so work the service posted with a delay of
        // up to 5 seconds runs before the stop check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
