/*
 * Lets any view click open MainActivity's options menu by calling openOptionsMenu on the stored
 * activity.
 */
package com.obvivik.cmsecurity.master;

import android.view.View;

class MainOptionsMenuClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainOptionsMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openOptionsMenu();
    }
}
