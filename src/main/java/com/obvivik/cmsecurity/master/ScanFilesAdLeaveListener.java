/*
 * Calls Analytics.logAdViewLeftApp when the file-scan screen's ad takes the user out of the app;
 * it handles no other ad event.
 */
package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdListener;

class ScanFilesAdLeaveListener extends AdListener {

    final ScanFilesActivity activity;

    ScanFilesAdLeaveListener(ScanFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLeftApplication() {
        Analytics.logAdViewLeftApp(activity);
    }
}
