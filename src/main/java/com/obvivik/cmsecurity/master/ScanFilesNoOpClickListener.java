/*
 * Gives ScanFilesActivity a click listener whose onClick has no effect; the stored activity is
 * never read.
 */
package com.obvivik.cmsecurity.master;

import android.view.View;

class ScanFilesNoOpClickListener implements View.OnClickListener {

    final ScanFilesActivity activity;

    ScanFilesNoOpClickListener(ScanFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // do nothing
    }
}
