package com.obvivik.cmsecurity.master;

import android.database.DataSetObserver;

class ScanResultsObserver extends DataSetObserver {

    final ScanResultsActivity activity;

    ScanResultsObserver(ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        // Redraws the background for the stored status whenever the list changes.
        activity.updateBackground();
    }
}
