/*
 * When OK is pressed, closes the update success dialog, then shows MainActivity's interstitial ad
 * if it has already loaded.
 */
package com.obvivik.cmsecurity.master;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DbUpdateSuccessOkListener implements SweetAlertDialog.OnSweetClickListener {

    final DbUpdateDelayedRunnable parent;

    DbUpdateSuccessOkListener(DbUpdateDelayedRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

        // try showing interstitial ad
        MainActivity mainActivity = parent.parent.parent.activity;
        // isLoaded keeps show from running before an ad is ready; otherwise the tap only
        // dismisses.
        if (mainActivity.interstitialAd.isLoaded()) {
            mainActivity.interstitialAd.show();
        }
    }
}
