package com.obvivik.cmsecurity.master;

import android.view.View;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.mivinor.RatingDialog;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

class MainRateClickListener implements View.OnClickListener {

    final MainActivity activity;
    final FloatingActionMenu menu;

    MainRateClickListener(MainActivity activity, FloatingActionMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Shows the rating dialog at once with threshold 4. The user is then marked rated and the
        // floating menu closed.
        new RatingDialog(activity, activity.getResources().getString(R.string.email)).setEnabled(true).setMinRating(4).setRequiredCount(0);
        AppPrefs.setRated(activity, true);
        menu.close(true);
    }
}
