/*
 * When the update dialog's confirm button is pressed, the dialog switches to a loading image and
 * text, then is passed to DbUpdateDelayedRunnable after a fixed delay.
 */
package com.obvivik.cmsecurity.master;

import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DbUpdateConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final DbUpdateClickListener parent;

    DbUpdateConfirmListener(DbUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.setCustomImage(R.drawable.loading_animation);
        sweetAlertDialog.setContentText("");
        sweetAlertDialog.setConfirmText("Loading...");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        // A Handler built with no looper uses the calling thread's looper, so the runnable runs on
        // that thread after RETRY_DELAY_MS.
        new Handler().postDelayed(new DbUpdateDelayedRunnable(this, sweetAlertDialog), MainActivity.RETRY_DELAY_MS);
    }
}
