/*
 * Declares the start, progress and finish events of an external storage junk scan.
 */
package com.obvivik.cmsecurity.master.helper;

public interface ScanListener {
    void onScanStarted();
    void onScanFinished(FileScanResult result);
    void onScanProgress(ScanProgress progress);
}
