/*
 * Close button of the threat warning: finishing the activity dismisses it without starting any
 * uninstall.
 */
package com.obvivik.cmsecurity.master;

import android.view.View;

class ThreatCloseClickListener implements View.OnClickListener {

    final ThreatDialogActivity activity;

    ThreatCloseClickListener(ThreatDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
