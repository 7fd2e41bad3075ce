package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class MainToScanFilesClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainToScanFilesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // navigationStarted is shared by all main-screen navigation listeners. After one tap starts
        // a screen, further taps do nothing while the flag stays set.
        if (!activity.navigationStarted) {
            activity.navigationStarted = true;
            Analytics.logNavigation(true, activity);
            final Intent intent = new Intent(activity, ScanFilesActivity.class);
            activity.startActivity(intent);
        }
    }
}
