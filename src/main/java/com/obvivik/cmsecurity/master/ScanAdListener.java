/*
 * Logs through Analytics when the scan screen's ad view sends the user out of the app; all other
 * ad events keep AdListener's defaults.
 */
package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdListener;

class ScanAdListener extends AdListener {

    final ScanActivity activity;

    ScanAdListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLeftApplication() {
        Analytics.logAdViewLeftApp(activity);
    }
}
