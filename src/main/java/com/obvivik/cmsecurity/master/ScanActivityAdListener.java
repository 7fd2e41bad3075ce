/*
 * Listens to ScanActivity's interstitial ad. Closing it logs the event and opens the results with
 * the activity's cacheBytes; leaving the app is logged separately.
 */
package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdListener;

class ScanActivityAdListener extends AdListener {

    final ScanActivity activity;

    ScanActivityAdListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        Analytics.logAdClosed(activity);
        activity.openResults(activity.cacheBytes);
    }

    @Override
    public void onAdLeftApplication() {
        Analytics.logInterstitialLeftApp(activity);
    }
}
