package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.view.View;

import com.obvivik.cmsecurity.master.metrics.Analytics;

class MainToSettingsClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainToSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shares navigationStarted with the other main-screen buttons, so only the first tap
        // navigates while it is set.
        if (!activity.navigationStarted) {
            activity.navigationStarted = true;
            Analytics.logNavigation(true, activity);
            final Intent intent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(intent);
        }
    }
}
