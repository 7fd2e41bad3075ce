/*
 * Opens VulnerabilitiesActivity from the scan results screen on each click, logging the navigation
 * first; nothing stops repeated taps from starting it more than once.
 */
package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class ScanResultsDetailsClickListener implements View.OnClickListener {

    final ScanResultsActivity activity;

    ScanResultsDetailsClickListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logNavigation(true, activity);
        final Intent intent = new Intent(activity, VulnerabilitiesActivity.class);
        activity.startActivity(intent);
    }
}
