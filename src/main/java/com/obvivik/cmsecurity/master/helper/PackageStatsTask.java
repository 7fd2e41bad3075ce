/*
 * Reads every installed application's storage sizes in the background, calling a reflected package
 * manager method once per package, each with its own PackageStatsObserver that fills a shared
 * result list. onPreExecute loads the package list and resets the owner's totals before the
 * background work uses them. The background thread then waits on a latch sized to the package
 * count. Progress and the final list go to the owner's callback on the UI thread, and scanning
 * clears on finish.
 */
package com.obvivik.cmsecurity.master.helper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class PackageStatsTask extends AsyncTask<Void, Integer, ArrayList<AppsListItem>> {
    /**
     * Observers increment this under the result list's lock and publish it as the progress count.
     */
    int processedCount = 0;
    private List<ApplicationInfo> packages;
    final CacheCleaner owner;

    PackageStatsTask(CacheCleaner owner) { this.owner = owner; }

    @Override
    protected ArrayList<AppsListItem> doInBackground(Void... params) {
        // One countdown per package, matching one observer reply for each query sent below.
        CountDownLatch doneSignal = new CountDownLatch(packages.size());
        ArrayList<AppsListItem> results = new ArrayList<>();
        // Without the hidden method (see CacheCleaner) no sizes can be read.
        if (owner.sizeInfoMethod == null)
            return results;
        try {
            for (ApplicationInfo packageInfo : packages) {
                long timeBetweenFetches;
                // Queries are spread over about 25 seconds and capped at 100 ms apart: 100
                // packages give 250, capped to 100 ms; 500 packages give 50 ms.
                timeBetweenFetches =
                        (long)(25000.0f / packages.size());
                if (timeBetweenFetches > 100L)
                    timeBetweenFetches = 100L;
                Thread.sleep(timeBetweenFetches);
                owner.sizeInfoMethod.invoke(owner.packageManager, packageInfo.packageName,
                        new PackageStatsObserver(this, results, doneSignal));
            }
            doneSignal.await();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return results;
    }

    // Lets the stats observer publish progress from outside this class
    void reportProgress(Integer... values) {
        publishProgress(values);
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground, so packages is set before it is read
        // there.
        packages = owner.packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        owner.totalSize = 0;
        owner.blacklistedCount = 0;
        if (owner.callback != null)
            owner.callback.onTotalCounted(packages.size());
    }

    @Override
    protected void onProgressUpdate(Integer... params) {
        if (owner.callback != null)
            owner.callback.onProgress(params[0], packages.size(), owner.lastPackage, owner.totalSize, owner.blacklistedCount);
    }

    @Override
    protected void onPostExecute(ArrayList<AppsListItem> apps) {
        if (owner.callback != null)
            owner.callback.onScanFinished(apps, owner.totalSize, owner.blacklistedCount);
        owner.scanning = false;
    }
}
