/*
 * Makes a back button on VulnerabilitiesActivity log the navigation and then act like the system
 * back press by calling onBackPressed.
 */
package com.obvivik.cmsecurity.master;

import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class VulnerabilitiesBackListener implements View.OnClickListener {

    final VulnerabilitiesActivity activity;

    VulnerabilitiesBackListener(VulnerabilitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logNavigation(true, activity);
        activity.onBackPressed();
    }
}
