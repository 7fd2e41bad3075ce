/*
 * Handles the share button of the rate prompt. It opens the Facebook share dialog with the app's
 * Play Store link, then cancels the prompt, marks the user as rated and hides the layout.
 */
package com.obvivik.cmsecurity.master;

import android.net.Uri;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class RateDialogShareListener implements SweetAlertDialog.OnSweetClickListener {

    final RateDialogListener parent;

    RateDialogShareListener(RateDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The link is built from the runtime package name, so it follows the installed application
        // id.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + parent.activity.getApplicationContext().getPackageName()))
                .build();
        ShareDialog.show(parent.activity, content);
        sweetAlertDialog.cancel();
        AppPrefs.setRated(parent.context, true);
        parent.layout.setVisibility(View.GONE);
    }
}
