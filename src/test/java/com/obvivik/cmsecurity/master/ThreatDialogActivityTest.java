/*
 * Starts the threat dialog with a package name passed as the EXTRA_PCK_NAME extra and checks three
 * things. The message names that package. The uninstall button starts an ACTION_DELETE intent for
 * that package while the dialog stays open. The close button finishes the activity.
 */
package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThreatDialogActivityTest {

    @Test
    public void namesThreatUninstallsAndCloses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ThreatDialogActivity.class)
                .putExtra("EXTRA_PCK_NAME", "com.example.fakeav");
        // setup runs create, start and resume, so the layout and its text already exist when they
        // are read.
        ThreatDialogActivity activity = Robolectric.buildActivity(ThreatDialogActivity.class, start).setup().get();
        assertEquals(activity.getString(R.string.threat_message, "com.example.fakeav"),
                ((TextView) activity.findViewById(R.id.tv_threat)).getText().toString());

        activity.findViewById(R.id.btn_uninstall).performClick();
        // Takes the intent that the uninstall click asked the system to start.
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.fakeav", delete.getDataString());
        // The uninstall click only starts the delete screen; the dialog stays open until the user
        // presses close.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
