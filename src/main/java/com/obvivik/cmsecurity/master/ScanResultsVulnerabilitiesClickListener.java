/*
 * Sends the user from the scan results to VulnerabilitiesActivity, logging the move through
 * Analytics before starting the activity.
 */
package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class ScanResultsVulnerabilitiesClickListener implements View.OnClickListener {

    final ScanResultsActivity activity;

    ScanResultsVulnerabilitiesClickListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No navigationStarted-style guard here, so each tap logs and starts another
        // VulnerabilitiesActivity.
        Analytics.logNavigation(true, activity);
        // The intent carries no extras, so the vulnerabilities screen gets no data from the
        // results screen.
        final Intent intent = new Intent(activity, VulnerabilitiesActivity.class);
        activity.startActivity(intent);
    }
}
