package com.obvivik.cmsecurity.master;

import android.view.View;

class ScanResultsRescanClickListener implements View.OnClickListener {

    final ScanResultsActivity activity;

    ScanResultsRescanClickListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Rescanning is blocked while cleaning is set. cacheBytes is passed through unchanged.
        if (!activity.cleaning) {
            activity.scanner.scan(activity.cacheBytes);
        }
    }
}
