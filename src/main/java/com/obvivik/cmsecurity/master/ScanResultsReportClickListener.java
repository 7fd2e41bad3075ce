/*
 * Logs a navigation and starts VulnerabilitiesActivity from the scan results on click. This is the
 * same target as the details and vulnerabilities listeners, and there is no guard against repeated
 * taps.
 */
package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class ScanResultsReportClickListener implements View.OnClickListener {

    final ScanResultsActivity activity;

    ScanResultsReportClickListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logNavigation(true, activity);
        final Intent intent = new Intent(activity, VulnerabilitiesActivity.class);
        activity.startActivity(intent);
    }
}
