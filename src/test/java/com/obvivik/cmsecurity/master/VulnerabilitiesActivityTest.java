/*
 * Builds the vulnerabilities screen from the bundled blacklist, with one patch package installed,
 * and checks the listed entries and the outcome row. It then replays each choice in the rate
 * prompt that the outcome dialog turns into. openAndConfirm builds a fresh activity every time and
 * clicks confirm on its outcome dialog, and assertClosedAndHidden checks the result against the
 * latest activity. The rated flag in AppPrefs outlasts each activity, so it is reset before every
 * round, and whether it is set decides whether confirm shows the prompt or just closes.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.IdRes;

@RunWith(RobolectricTestRunner.class)
public class VulnerabilitiesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every openAndConfirm call; assertClosedAndHidden checks the row of whichever
     * activity was built last.
     */
    private VulnerabilitiesActivity activity;

    /** Opens the screen, taps the outcome dialog's confirm and returns the dialog. */
    private Dialog openAndConfirm() {
        activity = Robolectric.buildActivity(VulnerabilitiesActivity.class).setup().get();
        // Assumes the dialog shown last during setup is the outcome dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This first confirm shows the rate prompt when the app is not yet rated, or closes the
        // dialog when it is.
        dialog.findViewById(IdRes.confirm_button).performClick();
        return dialog;
    }

    private void assertClosedAndHidden(Dialog dialog, boolean rated) {
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vulnoutcome).getVisibility());
        assertEquals(rated, AppPrefs.isRated(app));
    }

    @Test
    public void listsSdkEntriesWithStateAndRatePromptChoices() {
        // Copies the blacklist out of the assets before the screen is built, so the screen has
        // entries to list.
        BlacklistStorage.copyBlacklistFromAssets(app);
        PackageInfo patch = new PackageInfo();
        patch.packageName = "com.example.mediapatch";
        patch.applicationInfo = new ApplicationInfo();
        patch.applicationInfo.packageName = patch.packageName;
        // Registers the patch with the package manager, so its blacklist entry is expected to show
        // as installed.
        shadowOf(app.getPackageManager()).installPackage(patch);

        Dialog dialog = openAndConfirm();
        ListAdapter list = ((ListView) activity.findViewById(R.id.vulnerabilitiesList)).getAdapter();
        // SDK 35: the 8..18 entry is left out; the installed patch closes its entry.
        assertEquals(2, list.getCount());
        assertEquals("Media library flaw (com.example.mediapatch): installed", list.getItem(0));
        assertEquals("WebView flaw (com.example.webviewpatch): not installed", list.getItem(1));
        // One of the two listed entries is not installed, so the outcome text is built with a
        // count of 1.
        assertEquals(activity.getString(R.string.vulns_open, 1),
                ((TextView) activity.findViewById(R.id.tv_vulnoutcome)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_vulnoutcome).getVisibility());
        // Confirm turned the dialog into the rate prompt. Rate: the store page through market://,
        // rated, outcome row hidden.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.neutral_button).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.cancel_button).getVisibility());
        // The first confirm only changed the dialog and started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.findViewById(IdRes.confirm_button).performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertClosedAndHidden(dialog, true);

        // No app takes market://: the store's web page opens instead.
        AppPrefs.setRated(app, false);
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        dialog = openAndConfirm();
        dialog.findViewById(IdRes.confirm_button).performClick();
        // Only the URI is compared, since the handler registered for it has no activity details.
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
        assertClosedAndHidden(dialog, true);
        // Turned off again so the later rounds start intents without any handler check.
        shadowOf(app).checkActivities(false);

        // Share: a chooser around ACTION_SEND with the store URL; counts as rated.
        AppPrefs.setRated(app, false);
        dialog = openAndConfirm();
        dialog.findViewById(IdRes.neutral_button).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertClosedAndHidden(dialog, true);

        // No thanks: hidden, still not rated.
        AppPrefs.setRated(app, false);
        dialog = openAndConfirm();
        dialog.findViewById(IdRes.cancel_button).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertClosedAndHidden(dialog, false);

        // Already rated: confirm closes at once, no prompt.
        AppPrefs.setRated(app, true);
        // Because the flag is already set, the single confirm in openAndConfirm closes the dialog
        // and no prompt appears.
        dialog = openAndConfirm();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertClosedAndHidden(dialog, true);
    }
}
