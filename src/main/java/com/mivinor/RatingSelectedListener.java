package com.mivinor;

/**
 * Receives the whole-star rating once it reaches the dialog's minimum.
 */
public interface RatingSelectedListener {

    /**
     * The callback for when a rating is selected by the user.
     * @param rating The rating selected.
     */
    public void onRatingSelected(int rating);
}
