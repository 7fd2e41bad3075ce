/*
 * When OK is pressed, closes the failed-update dialog and then shows MainActivity's interstitial
 * ad if one has loaded.
 */
package com.obvivik.cmsecurity.master;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DbUpdateFailureOkListener implements SweetAlertDialog.OnSweetClickListener {

    final DbUpdateDelayedRunnable parent;

    DbUpdateFailureOkListener(DbUpdateDelayedRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

        // try showing interstitial ad
        MainActivity mainActivity = parent.parent.parent.activity;
        // With no loaded ad, the tap only dismisses the dialog.
        if (mainActivity.interstitialAd.isLoaded()) {
            mainActivity.interstitialAd.show();
        }
    }
}
