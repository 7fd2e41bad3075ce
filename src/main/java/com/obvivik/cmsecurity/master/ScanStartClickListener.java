/*
 * On a click, starts a scan on ScanActivity unless its scanning flag shows one is already running.
 */
package com.obvivik.cmsecurity.master;

import android.view.View;

class ScanStartClickListener implements View.OnClickListener {

    final ScanActivity activity;

    ScanStartClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.scanning) {
            activity.startScan();
        }
    }
}
