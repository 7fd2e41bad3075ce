/*
 * Defines what a cache scan and clean report: start, package total, per-package progress, the
 * finished item list with totals, and bytes reported cleaned.
 */
package com.obvivik.cmsecurity.master.helper;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;

import java.util.ArrayList;

public interface CacheCallback {
    void onStarted();
    void onScanFinished(ArrayList<AppsListItem> appInfoList, long totalSize, int blacklistedCount);
    void onTotalCounted(int count);
    void onProgress(int current, int total, String currentApp, long cacheSize, int blacklistedCount);
    void onCleaned(long bytesFreed);
}
