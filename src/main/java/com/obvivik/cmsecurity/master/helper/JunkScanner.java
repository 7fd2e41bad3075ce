/*
 * Holds the one shared junk scanner for external storage. startScan launches an ExternalScanTask
 * that reads the listener and the reused ScanProgress kept here, and clears scanning when done.
 * cancel drops the listener before cancelling, so no later events reach it.
 */
package com.obvivik.cmsecurity.master.helper;

import android.content.Context;
import android.os.AsyncTask;

public class JunkScanner {
    static Context appContext = null;
    boolean scanning = false;
    private AsyncTask scanTask = null;
    private static JunkScanner instance = null;
    ScanListener listener = null;
    ScanProgress progress;

    private JunkScanner() {
        progress = new ScanProgress("", 0, 0);
    }

    public static JunkScanner getInstance(Context appContext) {
        JunkScanner.appContext = appContext;
        if (instance == null) {
            instance = new JunkScanner();
        }
        return instance;
    }

    public void startScan() {
        scanning = true;
        // The task ignores its string parameters.
        scanTask = new ExternalScanTask(this).execute(new String[]{null, null});
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        listener = null;
        if(scanTask != null)
            scanTask.cancel(true);
    }
}
