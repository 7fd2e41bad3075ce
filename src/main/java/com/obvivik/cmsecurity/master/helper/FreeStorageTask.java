/*
 * Asks the package manager, through a reflected method, to free storage up to a target size, and
 * waits for the observer's reply. The target is twice the junk size plus the data partition's free
 * bytes, sampled before a three-second pause. Every path returns the junk size given to execute,
 * and that value goes to onCleaned.
 */
package com.obvivik.cmsecurity.master.helper;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

class FreeStorageTask extends AsyncTask<Long, Integer, Long> {
    final CacheCleaner owner;

    FreeStorageTask(CacheCleaner owner) { this.owner =  owner; }

    @Override
    protected Long doInBackground(Long... params) {
        CountDownLatch doneSignal = new CountDownLatch(1);
        // Free space is sampled here, before the pause, and reused in the request below.
        StatFs afterScanStats =
                new StatFs(Environment.getDataDirectory().getAbsolutePath());
        try {
            Thread.sleep(3000);
        } catch (InterruptedException ex) {
            // Cancelled during the pause: nothing is requested.
            return params[0];
        }
        // Without the hidden method (see CacheCleaner) there is nothing to request.
        if (owner.freeStorageMethod == null)
            return params[0];
        try {
            // With 50 MB of junk and 1000 MB free, the request is 2 × 50 + 1000 = 1100 MB.
            owner.freeStorageMethod.invoke(owner.packageManager,
                    2L * params[0] +  // request >= twice the amount of junk
                            (long)afterScanStats.getFreeBlocks() * afterScanStats.getBlockSize(),
                    new PackageDataObserver(this, doneSignal));

            // Waits until onRemoveCompleted counts the latch down; an interrupt from cancel lands
            // in the catch below.
            doneSignal.await();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return params[0];
    }

    @Override
    protected void onPreExecute() {
        if (owner.callback != null)
            owner.callback.onStarted();
    }

    @Override
    protected void onPostExecute(Long junkSize) {
        if (owner.callback != null)
            owner.callback.onCleaned(junkSize);
        owner.cleaning = false;
    }
}
