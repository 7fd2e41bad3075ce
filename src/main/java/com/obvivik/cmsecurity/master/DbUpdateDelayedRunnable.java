/*
 * Finishes the update dialog after its delay, choosing success or error from the connected flag
 * that DbUpdateClickListener stored on MainActivity at click time. Both branches reuse the same
 * dialog, replace its confirm listener and switch its alert type in place.
 */
package com.obvivik.cmsecurity.master;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DbUpdateDelayedRunnable implements Runnable {

    final DbUpdateConfirmListener parent;
    final SweetAlertDialog dialog;

    DbUpdateDelayedRunnable(DbUpdateConfirmListener parent, SweetAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // connected is not checked again here, so a change in connection since the click does not
        // affect which branch runs.
        if (parent.parent.activity.connected) {
            // refresh the virus definitions text in the background
            new CountUpdateTask(parent.parent.activity).execute();
            // The confirm listener is set to null first and then replaced, so OK leads only to
            // DbUpdateSuccessOkListener; the background task refreshes the database text
            // meanwhile.
            dialog.setTitleText(parent.parent.activity.getString(R.string.dbupdated))
                    .setContentText(parent.parent.activity.getString(R.string.dbupdate_positive))
                    .setConfirmText(parent.parent.activity.getString(R.string.ok))
                    .setConfirmClickListener(null)
                    .setConfirmClickListener(new DbUpdateSuccessOkListener(this))
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

        } else {
            // No connection at the click is reported as such.
            dialog
                    .setTitleText(parent.parent.activity.getString(R.string.dbupdate_negative))
                    .setContentText(parent.parent.activity.getString(R.string.no_connection))
                    .setConfirmText(parent.parent.activity.getString(R.string.ok))
                    .setConfirmClickListener(null)
                    .setConfirmClickListener(new DbUpdateFailureOkListener(this))
                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }
}
