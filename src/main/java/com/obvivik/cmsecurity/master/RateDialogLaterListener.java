/*
 * Handles the decline button of the rate prompt: it cancels the dialog and hides the layout held
 * by RateDialogListener.
 */
package com.obvivik.cmsecurity.master;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RateDialogLaterListener implements SweetAlertDialog.OnSweetClickListener {

    final RateDialogListener parent;

    RateDialogLaterListener(RateDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The rated flag in AppPrefs is left unchanged on this path.
        sweetAlertDialog.cancel();
        parent.layout.setVisibility(View.GONE);
    }
}
