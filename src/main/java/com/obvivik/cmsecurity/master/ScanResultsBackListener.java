/*
 * Handles the results screen's back button by logging a navigation click, opening MainActivity and
 * finishing the results screen.
 */
package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class ScanResultsBackListener implements View.OnClickListener {

    final ScanResultsActivity activity;

    ScanResultsBackListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click is logged with value 1 before the screen changes.
        Analytics.logNavigation(true, activity);

        // return to the main screen, then finish this one
        final Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
