package com.mivinor;

import android.util.Log;
import android.widget.RatingBar;

/**
 * The listener for the changes in the rating bar.
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final RatingDialog dialog;

    RatingChangeListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float stars, boolean fromTouch) {
        Log.d(RatingDialog.TAG, "Rating changed : " + stars);
        // Changes made while the dialog is disabled are logged and otherwise ignored.
        if (!dialog.enabled) {
            return;
        }

        // Ratings below minRating leave the dialog open.
        if (stars >= dialog.minRating) {
            // dismisses the rating dialog if the stars selected are at least the minimum accepted rating
            dialog.dismiss();
            // also calls the listener if set
            if (dialog.selectedListener != null) {
                // The float rating is truncated, so 4.5 stars reports 4.
                dialog.selectedListener.onRatingSelected((int) ratingBar.getRating());
            }
        }
    }

}
