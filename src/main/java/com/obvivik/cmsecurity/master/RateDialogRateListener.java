package com.obvivik.cmsecurity.master;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;

class RateDialogRateListener implements SweetAlertDialog.OnSweetClickListener {

    final RateDialogListener parent;

    RateDialogRateListener(RateDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Opens the store listing through the market scheme for this app's package, or its web
        // page when no app takes that scheme, then records the user as rated.
        try {
            parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + parent.activity.getApplicationContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + parent.activity.getApplicationContext().getPackageName())));
        }
        sweetAlertDialog.cancel();
        AppPrefs.setRated(parent.context, true);
        parent.layout.setVisibility(View.GONE);
    }
}
