package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class MainToVulnerabilitiesClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainToVulnerabilitiesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same guard as the other main-screen buttons. Once navigationStarted is set, repeated taps
        // start nothing further.
        if (!activity.navigationStarted) {
            activity.navigationStarted = true;
            Analytics.logNavigation(true, activity);
            final Intent intent = new Intent(activity, VulnerabilitiesActivity.class);
            activity.startActivity(intent);
        }
    }
}
