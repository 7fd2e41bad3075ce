/*
 * Runs a cache clean with no UI. Each start command launches a package scan, and when it finishes
 * the cached bytes are summed and handed to a clean. When the clean reports back, the service
 * shows a toast and stops itself five seconds later. It registers as the shared cleaner's callback
 * on creation and unregisters on destroy.
 */
package com.obvivik.cmsecurity.master.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import com.obvivik.cmsecurity.master.R;
import com.obvivik.cmsecurity.master.adapter.AppsListItem;

import java.util.ArrayList;

public class CleanerService extends Service implements CacheCallback {
    private CacheCleaner cacheManager;

    @Override public void onStarted() {}

    @Override
    public void onCleaned(long bytesFreed) {
        String msg = getString(R.string.cache_cleaned) + " (" + Formatter.formatShortFileSize(this, bytesFreed) + ")";
        Log.d("CleanerService", msg);
        // The Handler binds to the main thread that onPostExecute calls this on, so stopSelf runs
        // there 5000 ms later.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        (new Handler()).postDelayed(new StopServiceRunnable(this), 5000);
    }

    @Override public void onProgress(int current, int total, String currentApp, long cacheSize, int blacklistedCount) {}

    @Override
    public void onScanFinished(ArrayList<AppsListItem> appInfoList, long totalSize, int blacklistedCount) {
        // Only cache sizes are summed, not code or data; two apps caching 1 MB and 3 MB give 4 MB.
        long junkSize = 0;
        for (AppsListItem itm : appInfoList)
            junkSize += itm.getCacheSize();
        cacheManager.startClean(junkSize);
    }

    @Override public void onTotalCounted(int count) {}

    @Override public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        cacheManager = CacheCleaner.getInstance(getPackageManager(), getApplicationContext());
        cacheManager.setCallback(this);
    }

    @Override
    public void onDestroy() {
        // The cleaner outlives the service, so it must not keep calling it.
        if (cacheManager.callback == this)
            cacheManager.setCallback(null);
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        cacheManager.startScan();
        // START_STICKY lets the system restart the service after it is killed, and the restart
        // calls this again, starting a new scan.
        return START_STICKY;
    }
}
