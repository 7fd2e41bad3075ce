/*
 * Drives the rate prompt shown from VulnerabilitiesActivity. On confirm it checks AppPrefs, and
 * either turns the same dialog into a rate, share or decline choice, or closes the dialog and
 * hides the given layout. Each of the three follow-up listeners keeps a reference to this object
 * and reads its activity, context and layout.
 */
package com.obvivik.cmsecurity.master;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;

class RateDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final VulnerabilitiesActivity activity;
    final Context context;
    /**
     * Every path that closes the prompt hides this layout, including the already-rated branch.
     */
    final LinearLayout layout;

    RateDialogListener(VulnerabilitiesActivity activity, Context context, LinearLayout layout) {
        this.activity = activity;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        final boolean rated = AppPrefs.isRated(context);
        if (!rated) {
            // The dialog is reused in place; changeAlertType switches it to the normal type with
            // the three buttons shown.
            sweetAlertDialog.setTitleText(context.getString(R.string.rate_us))
                    .setContentText(context.getString(R.string.rate_us_message))
                    .setConfirmText(context.getString(R.string.rate))
                    .setConfirmClickListener(new RateDialogRateListener(this))
                    .setNeutralText(context.getString(R.string.share))
                    .showNeutralButton(true)
                    .setNeutralClickListener(new RateDialogShareListener(this))
                    .setCancelText(context.getString(R.string.no_thanks))
                    .showCancelButton(true)
                    .setCancelClickListener(new RateDialogLaterListener(this))
                    .changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        } else {
            sweetAlertDialog.cancel();
            layout.setVisibility(View.GONE);
        }
    }
}
