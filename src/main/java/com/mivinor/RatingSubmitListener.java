package com.mivinor;

/**
 * Callback for a rating the user submits, passed as an int.
 */
public interface RatingSubmitListener {

	  /**
	   * The callback for when a rating is submitted by the user.
	   * @param rating The rating submitted.
	   */
	  public void onRatingSubmitted(int rating);
	
}
