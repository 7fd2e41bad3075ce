package com.obvivik.cmsecurity.master;

import android.view.View;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.rateprompt.RatePrompt;
import com.mivinor.RatingDialog;

class MainEmailClickListener implements View.OnClickListener {

    final MainActivity activity;
    final RatePrompt callback;

    MainEmailClickListener(MainActivity activity, RatePrompt callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Shows the rating dialog at once with threshold 4. The user is then marked rated and the
        // prompt callback told it is no longer showing.
        new RatingDialog(activity, activity.getResources().getString(R.string.email)).setEnabled(true).setMinRating(4).setRequiredCount(0);
        AppPrefs.setRated(activity, true);
        callback.setShowing(false);
    }
}
