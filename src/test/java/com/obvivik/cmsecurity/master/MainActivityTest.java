/*
 * Tests MainActivity's home screen, rating dialog and navigation. Each test builds the activity
 * through Robolectric and drives it to its resumed state. Preferences written through AppPrefs
 * between builds decide what the next instance draws. MainActivityTest checks the first-start
 * state, the order in which stored and overdue statuses override each other, and the redraw on
 * resume. It also checks when the rating dialog appears and the tap guard, which lets only one
 * screen start per resume.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivinor.RatingDialog;
import com.obvivik.cmsecurity.master.blacklist.AppBlacklistChecker;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Takes the next recorded start from the shadow; it returns null when nothing was started,
     * which the tests use to prove a tap did nothing.
     */
    private static String nextStarted(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Job: first start (warning, bundled database, lists copied), then a stored recent OK scan. */
    @Test
    public void homeScreenFirstStartAndStoredStatus() {
        MainActivity first = start();
        assertEquals(str(R.string.status_warning), text(first, R.id.tv_status_title));
        assertEquals(str(R.string.virus_database) + " 1.0", text(first, R.id.tv_virusdb));
        // Before any scan, the last-scan label is empty.
        assertEquals("", text(first, R.id.tv_lastscan));
        // The three list files must exist in the app's private files directory after the first
        // start.
        for (String f : new String[] {"blacklist_apps.xml", "blacklist_files.xml", "vulnerabilities.xml"})
            assertTrue(f, first.getFileStreamPath(f).exists());
        // The copied apps list already names com.example.fakeav.
        assertTrue(AppBlacklistChecker.isAppBlacklisted(first, "com.example.fakeav"));

        AppPrefs prefs = AppPrefs.getInstance(first);
        long now = System.currentTimeMillis();
        prefs.setStatus("STATUS_OK");
        prefs.setLastScanTime(now);
        prefs.setNeverScanned(false);
        // A second instance reads the prefs written above; a scan just now is recent, so OK is
        // drawn as stored.
        MainActivity again = start();
        assertEquals(str(R.string.status_ok), text(again, R.id.tv_status_title));
        assertEquals(str(R.string.no_threats_found), text(again, R.id.tv_status_desc));
        // The date uses the day-month-year pattern with dashes, in the default time zone.
        assertEquals(str(R.string.last_scanned_on) + " " + new SimpleDateFormat("dd-MM-yyyy").format(new Date(now)),
                text(again, R.id.tv_lastscan));
    }

    /** Rule: an overdue scan turns OK into a warning but never downgrades an error; resume redraws. */
    @Test
    public void overdueScanStatusPrecedence() {
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setNeverScanned(false);
        // A last scan four days ago counts as overdue.
        prefs.setLastScanTime(System.currentTimeMillis() - 4 * DAY);
        prefs.setStatus("STATUS_ERROR");
        assertEquals(str(R.string.status_threat), text(start(), R.id.tv_status_title));
        // The stored error is drawn as a threat and is not rewritten.
        assertEquals("STATUS_ERROR", prefs.getStatus());

        prefs.setStatus("STATUS_OK");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(str(R.string.status_warning), text(c.get(), R.id.tv_status_title));
        assertEquals(str(R.string.long_time_since_last_scan), text(c.get(), R.id.tv_status_desc));
        // The overdue warning is also written back to prefs, not only drawn.
        assertEquals("STATUS_WARNING", prefs.getStatus());

        // A status stored while the screen was away is drawn when it returns.
        c.pause();
        // The controller is kept so pause and resume can be driven on the same instance.
        prefs.setStatus("STATUS_ERROR");
        c.resume();
        assertEquals(str(R.string.status_threat), text(c.get(), R.id.tv_status_title));
        // ...and so is a return to the status first drawn.
        c.pause();
        prefs.setStatus("STATUS_WARNING");
        c.resume();
        assertEquals(str(R.string.status_warning), text(c.get(), R.id.tv_status_title));
    }

    /** Job: the rating dialog on the third start and from the menu; only a rating of 4+ closes it. */
    @Test
    public void ratingDialog() {
        MainActivity activity = null;
        // The first two starts show no dialog; the start count is kept outside the activity, so
        // each new instance advances it.
        for (int i = 1; i <= 2; i++) {
            activity = start();
            assertNull("no rating dialog on start " + i, ShadowDialog.getLatestDialog());
        }
        activity = start();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof RatingDialog && shown.isShowing());

        RatingBar bar = shown.findViewById(R.id.rating_bar);
        bar.setRating(3);
        // Idling the main looper lets any posted handling of the rating change run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a rating under 4 keeps it open", shown.isShowing());
        // A rating of 4 dismisses the dialog.
        bar.setRating(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        // The menu item opens a new RatingDialog rather than reusing the dismissed one.
        shadowOf(activity).clickMenuItem(R.id.menu_rateus);
        Dialog fromMenu = ShadowDialog.getLatestDialog();
        assertNotSame(shown, fromMenu);
        assertTrue(fromMenu instanceof RatingDialog && fromMenu.isShowing());
        // By this point the activity reports itself as rated.
        assertTrue(AppPrefs.isRated(activity));
    }

    /** Job: options menu, floating menu and check button open their screens, one per resume. */
    @Test
    public void navigation() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ShadowActivity sa = shadowOf(a);
        sa.clickMenuItem(R.id.menu_scansdcard);
        assertEquals(ScanFilesActivity.class.getName(), nextStarted(a));
        sa.clickMenuItem(R.id.menu_checkvulnerabilities);
        assertEquals(VulnerabilitiesActivity.class.getName(), nextStarted(a));
        sa.clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(a));

        View check = a.findViewById(R.id.btn_check_device);
        check.performClick();
        assertEquals(ScanActivity.class.getName(), nextStarted(a));
        // After one start the guard blocks further starts until the next resume.
        check.performClick();
        assertNull("a second tap starts nothing", nextStarted(a));

        // The floating button is added directly to the window's content view, so it is found by
        // type among content's children.
        ViewGroup content = a.findViewById(android.R.id.content);
        View button = null;
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof FloatingActionButton)
                button = content.getChildAt(i);
        button.performClick();
        // Opening the floating menu adds its items to content; idling lets that finish before they
        // are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> items = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof SubActionButton)
                items.add(content.getChildAt(i));
        // Four floating-menu items, in the order the screens array below follows.
        assertEquals(4, items.size());

        items.get(0).performClick();
        // The check-button tap above still holds the guard, so this tap starts nothing.
        assertNull("still guarded until the next resume", nextStarted(a));
        // Index 2 has no screen: that item opens the rating dialog instead of an activity.
        String[] screens = {ScanFilesActivity.class.getName(), VulnerabilitiesActivity.class.getName(), null,
                SettingsActivity.class.getName()};
        for (int i : new int[] {0, 1, 3}) {
            // Each resume clears the guard; the double tap then proves exactly one start per
            // resume.
            c.pause().resume();
            items.get(i).performClick();
            items.get(i).performClick();
            assertEquals(screens[i], nextStarted(a));
            assertNull(nextStarted(a));
        }
        items.get(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
