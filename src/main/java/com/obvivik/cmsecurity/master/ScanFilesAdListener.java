/*
 * Listens to ScanFilesActivity's interstitial ad. When the ad closes, the close is logged and
 * showResults is called; leaving the app is logged separately.
 */
package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdListener;

class ScanFilesAdListener extends AdListener {

    final ScanFilesActivity activity;

    ScanFilesAdListener(ScanFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        Analytics.logAdClosed(activity);
        activity.showResults();
    }

    @Override
    public void onAdLeftApplication() {
        Analytics.logInterstitialLeftApp(activity);
    }
}
