package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdListener;

class ScanResultsAdListener extends AdListener {

    final ScanResultsActivity activity;

    ScanResultsAdListener(ScanResultsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only leaving the app through the banner is logged. Other events keep the AdListener defaults.
     */
    @Override
    public void onAdLeftApplication() {
        Analytics.logAdViewLeftApp(activity);
    }
}
