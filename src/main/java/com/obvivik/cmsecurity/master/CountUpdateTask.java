/*
 * Calls VirusDefsDownloader.checkForUpdate on a background thread, then, back on the main thread,
 * writes the database info from AppPrefs into MainActivity's virusDbText.
 */
package com.obvivik.cmsecurity.master;

import android.os.AsyncTask;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.obvivik.cmsecurity.master.blacklist.VirusDefsDownloader;

class CountUpdateTask extends AsyncTask<Void, Void, Long> {

    final MainActivity activity;

    CountUpdateTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Long doInBackground(Void... params) {
        return new VirusDefsDownloader(activity).checkForUpdate();
    }

    @Override
    protected void onPostExecute(Long value) {
        // The Long result is not used; the text shown is read from AppPrefs.
        activity.virusDbText.setText(AppPrefs.getDatabaseInfo(activity));
    }
}
