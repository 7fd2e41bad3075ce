package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ThreatUninstallClickListener implements View.OnClickListener {

    final ThreatDialogActivity activity;

    ThreatUninstallClickListener(ThreatDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hands the package to the system uninstaller, which asks the user to confirm.
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.threatPackage)));
    }
}
