/*
 * Mutable scan state: last visited path plus scanned and junk file counts, updated in place during
 * scans.
 */
package com.obvivik.cmsecurity.master.helper;

public class ScanProgress {
    public int scannedCount;
    public String currentPath;
    public int junkCount;

    public ScanProgress(String currentPath, int scannedCount, int junkCount) {
        this.currentPath = currentPath;
        this.scannedCount = scannedCount;
        this.junkCount = junkCount;
    }
}
