package com.obvivik.cmsecurity.master;

import android.view.View;

class ScanResultsCleanClickListener implements View.OnClickListener {

    final ScanResultsActivity activity;

    ScanResultsCleanClickListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Cleans the cache unless a clean is already running. cacheBytes, the scan's cache total,
        // is the junk size to free; onStarted and onCleaned show the progress.
        if (!activity.cleaning) {
            activity.scanner.startClean(activity.cacheBytes);
        }
    }
}
