package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdListener;

class MainActivityAdListener extends AdListener {

    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only leaving the app through the interstitial is logged. Other events keep the defaults.
     */
    @Override
    public void onAdLeftApplication() {
        Analytics.logInterstitialLeftApp(activity);
    }
}
