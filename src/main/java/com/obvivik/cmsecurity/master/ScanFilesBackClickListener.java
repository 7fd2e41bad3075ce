/*
 * On a click, returns from the file scan to MainActivity, logging the navigation first.
 */
package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class ScanFilesBackClickListener implements View.OnClickListener {

    final ScanFilesActivity activity;

    ScanFilesBackClickListener(ScanFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logNavigation(true, activity);

        // return to the main screen
        final Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // finish removes the file-scan screen, so going back from the main screen does not return
        // to it.
        activity.finish();
    }
}
