package com.obvivik.cmsecurity.master;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.pedant.SweetAlert.widget.SweetAlertDialog;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;

class RateDialogRateListener implements SweetAlertDialog.OnSweetClickListener {

    final RateDialogListener parent;

    RateDialogRateListener(RateDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Opens the store listing through the market scheme for this app's package, then records
        // the user as rated.
        parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + parent.activity.getApplicationContext().getPackageName())));
        sweetAlertDialog.cancel();
        AppPrefs.setRated(parent.context, true);
        parent.layout.setVisibility(View.GONE);
    }
}
