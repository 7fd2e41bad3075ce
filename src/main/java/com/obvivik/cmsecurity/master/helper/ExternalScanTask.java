/*
 * Walks the external storage tree in the background, collecting files the blacklist checker flags.
 * It forwards start, progress and finish events to the owning JunkScanner's listener on the UI
 * thread. FileWalker mutates the owner's single ScanProgress per file and publishes it through
 * reportProgress. The owner's scanning flag is cleared on finish.
 */
package com.obvivik.cmsecurity.master.helper;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.List;

class ExternalScanTask extends AsyncTask<String, ScanProgress, FileScanResult> {

    private FileWalker walker = null;
    final JunkScanner owner;

    ExternalScanTask(JunkScanner owner) {
        this.owner = owner;
    }

    @Override
    protected FileScanResult doInBackground(String... params) {

        List<File> junkFiles = null;
        boolean result = false;
        String message = "";

        // The counters are reset here because the scanner keeps one progress object across scans.
        owner.progress.scannedCount = 0;
        owner.progress.junkCount = 0;

        // Any state other than mounted skips the walk, returning a null file list and false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            message = "Scan error";
            try {
                walker = new FileWalker(this);
                junkFiles = walker.walkDirectory(Environment.getExternalStorageDirectory());
                result = true;
                message = "ok";
            } catch (Exception e) {
                // A failed walk keeps the "Scan error" message and a null file list.
                result = false;
            }
        }
        else {
            message = "External storage not available";
        }
        return new FileScanResult(result, message, junkFiles, owner.progress.scannedCount);
    }

    // Lets the file walker publish progress from outside this class
    void reportProgress(ScanProgress... values) {
        publishProgress(values);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        if (owner.listener != null)
            owner.listener.onScanStarted();
    }

    @Override
    protected void onProgressUpdate(ScanProgress... params) {
        if (owner.listener != null)
            owner.listener.onScanProgress(params[0]);
    }

    @Override
    protected void onPostExecute(FileScanResult result) {
        if (owner.listener != null)
            owner.listener.onScanFinished(result);
        owner.scanning = false;
    }
}
