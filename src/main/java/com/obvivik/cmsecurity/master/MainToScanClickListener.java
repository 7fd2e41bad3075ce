package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class MainToScanClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainToScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Guarded by navigationStarted like the other main-screen buttons, so a second tap starts
        // no second scan screen.
        if (!activity.navigationStarted) {
            activity.navigationStarted = true;
            Analytics.logNavigation(true, activity);
            final Intent intent = new Intent(activity, ScanActivity.class);
            activity.startActivity(intent);
        }
    }
}
