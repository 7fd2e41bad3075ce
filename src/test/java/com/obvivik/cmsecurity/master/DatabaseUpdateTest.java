/*
 * Tests the virus-database update against a local UpdateServer that serves a version answer and
 * two blacklist XML files from a temporary folder. serve() writes those files and starts the
 * server before each test, and points the JVM's HTTP proxy properties at the server's port so the
 * app's update requests reach it. stop() undoes both after each test. The tests start an update in
 * three ways: through MainActivity's button and dialog, through GetServerVirusDefsService, and
 * through VirusDefsDownloader.checkForUpdate. Each test then checks the stored database version
 * and the app and file blacklist lookups.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import cn.pedant.SweetAlert.IdRes;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obvivik.cmsecurity.master.av.services.GetServerVirusDefsService;
import com.obvivik.cmsecurity.master.blacklist.AppBlacklistChecker;
import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.blacklist.FileBlacklistChecker;
import com.obvivik.cmsecurity.master.blacklist.VirusDefsDownloader;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import updateserver.UpdateServer;

/** The database update through the update server stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpdateTest {

    /**
     * Package named only in the served apps list, so it tests as blacklisted only after a
     * successful download.
     */
    private static final String THREAT = "com.example.newthreat";

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so files a test rewrites or
     * deletes do not carry over to the next test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UpdateServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        File dir = folder.getRoot();
        // The version answer is "2" followed by a newline, yet the tests expect the stored version
        // and the home-screen label to read plain "2".
        Files.writeString(new File(dir, "version.html").toPath(), "2\n");
        Files.writeString(new File(dir, "blacklist_apps.xml").toPath(), "<resources><string-array name=\"a\">"
                + "<item>" + THREAT + "</item></string-array></resources>");
        Files.writeString(new File(dir, "blacklist_files.xml").toPath(), "<resources><string-array name=\"f\">"
                + "<item>evil.apk</item></string-array></resources>");
        // With port 0, the real port is read back through getPort() rather than assumed.
        server = new UpdateServer(dir, 0);
        // java.net HTTP connections honour these properties, so every plain HTTP request goes to
        // the local server whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stop() {
        // Cleared before the server stops, so a later test cannot send requests to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private void setNetwork(NetworkInfo info) {
        // A null info leaves the shadow with no active network, which noConnection relies on.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /** Taps the database button and the dialog's confirm button, then lets the delay pass. */
    private static SweetAlertDialog runUpdateDialog(MainActivity activity) {
        activity.findViewById(R.id.iv_db_update).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(IdRes.confirm_button).performClick();
        // The main looper's clock is paused, so it is advanced past MainActivity's delay by hand;
        // otherwise the delayed step never runs and the dialog still shows its earlier text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.RETRY_DELAY_MS));
        return dialog;
    }

    private static String text(SweetAlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void updateFromHomeScreen() throws Exception {
        // A connected Wi-Fi network, so the activity's connectivity check passes and the download
        // is attempted.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Precondition: before the update, only the bundled list is stored, and it lacks THREAT.
        assertFalse(AppBlacklistChecker.isAppBlacklisted(ctx, THREAT));

        SweetAlertDialog dialog = runUpdateDialog(activity);
        assertEquals(ctx.getString(R.string.dbupdated), text(dialog, IdRes.title_text));
        assertEquals(ctx.getString(R.string.dbupdate_positive), text(dialog, IdRes.content_text));
        String expected = ctx.getString(R.string.virus_database) + " 2";
        // The label changes only after work finishing off the main looper, so the test polls until
        // it does, for at most 20 s.
        Hosts.waitFor(() -> expected.contentEquals(activity.virusDbText.getText()));
        assertEquals(expected, activity.virusDbText.getText().toString());
        assertTrue(AppBlacklistChecker.isAppBlacklisted(ctx, THREAT));
        // A full path is flagged here, as is the bare name in serviceFetchesNewerDatabase.
        assertTrue(FileBlacklistChecker.isFileBlacklisted(ctx, new File("/sdcard/evil.apk")));
    }

    @Test
    public void noConnection() {
        setNetwork(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SweetAlertDialog dialog = runUpdateDialog(activity);
        assertEquals(ctx.getString(R.string.dbupdate_negative), text(dialog, IdRes.title_text));
        assertEquals(ctx.getString(R.string.no_connection), text(dialog, IdRes.content_text));
        // With no network the bundled version "1.0" stays stored.
        assertEquals("1.0", AppPrefs.getDbVersion(ctx));
    }

    @Test
    public void serviceFetchesNewerDatabase() throws Exception {
        // The service does its work on a worker thread, so the result is awaited by polling the
        // stored version.
        Robolectric.buildService(GetServerVirusDefsService.class).create().startCommand(0, 1);
        Hosts.waitFor(() -> "2".equals(AppPrefs.getDbVersion(ctx)));
        assertEquals("2", AppPrefs.getDbVersion(ctx));
        assertTrue(AppBlacklistChecker.isAppBlacklisted(ctx, THREAT));
        assertTrue(FileBlacklistChecker.isFileBlacklisted(ctx, new File("evil.apk")));
    }

    /** Runs the service's work on this thread, as its worker thread would. */
    private void runService() throws Exception {
        // Calling onHandleIntent directly makes its effects visible on return; the failure cases
        // change nothing, so there would be nothing to poll for.
        GetServerVirusDefsService service = Robolectric.buildService(GetServerVirusDefsService.class).create().get();
        Method work = GetServerVirusDefsService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
    }

    /** An empty version answer is no update; a list that fails to download keeps the stored one. */
    @Test
    public void failedCheckOrDownloadKeepsDatabase() throws Exception {
        // Stores the bundled lists first, so com.example.fakeav is listed and can be seen to
        // survive a failed download.
        BlacklistStorage.copyBlacklistFromAssets(ctx);
        Files.writeString(new File(folder.getRoot(), "version.html").toPath(), "");
        // An empty version answer makes checkForUpdate return 0.
        assertEquals(0L, (long) new VirusDefsDownloader(ctx).checkForUpdate());
        runService();
        assertEquals("1.0", AppPrefs.getDbVersion(ctx));

        Files.writeString(new File(folder.getRoot(), "version.html").toPath(), "2\n");
        // With the version at 2 but the apps list gone, the download fails, and checkForUpdate
        // returns -1.
        new File(folder.getRoot(), "blacklist_apps.xml").delete();
        assertEquals(-1L, (long) new VirusDefsDownloader(ctx).checkForUpdate());
        assertTrue(AppBlacklistChecker.isAppBlacklisted(ctx, "com.example.fakeav"));
        runService();
        // The stored list and version stay as they were after the failed run.
        assertTrue(AppBlacklistChecker.isAppBlacklisted(ctx, "com.example.fakeav"));
        assertEquals("1.0", AppPrefs.getDbVersion(ctx));
    }
}
