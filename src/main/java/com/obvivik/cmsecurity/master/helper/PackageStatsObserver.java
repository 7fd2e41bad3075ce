/*
 * Receives one package's size statistics per query and folds them into the owning CacheCleaner's
 * cache total, last package name and blacklist count, then publishes progress. For a successful
 * query it adds an AppsListItem with cache size, total size, version, system flag and blacklist
 * flag to the shared result list. Each call counts the task's latch down once, so the task's wait
 * ends after one reply per queried package.
 */
package com.obvivik.cmsecurity.master.helper;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;
import com.obvivik.cmsecurity.master.blacklist.AppBlacklistChecker;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

class PackageStatsObserver extends IPackageStatsObserver.Stub {
    final PackageStatsTask task;
    final ArrayList results;
    final CountDownLatch latch;

    PackageStatsObserver(PackageStatsTask task, ArrayList results, CountDownLatch latch) {
        this.task = task;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        // Replies can arrive on binder threads at the same time, so owner fields, processedCount
        // and the list change only under the list's lock.
        synchronized (results) {
            task.owner.lastPackage = packageStats.packageName;
            // Cache size joins the total even when succeeded is false.
            task.owner.totalSize += packageStats.cacheSize;
            boolean inBlacklist = AppBlacklistChecker.isAppBlacklisted(CacheCleaner.appContext,
                    task.owner.lastPackage);
            // blacklistedCount counts packages the blacklist checker flags, whether or not they
            // have cache.
            if (inBlacklist)
                task.owner.blacklistedCount++;
            task.reportProgress(++task.processedCount);
            boolean isSystem = false;
            PackageInfo pi;
            String version = "";
            try {
                // If this lookup fails, isSystem stays false and version stays empty.
                pi = task.owner.packageManager.getPackageInfo(packageStats.packageName, PackageManager.GET_META_DATA);
                isSystem = task.owner.isSystemPackage(pi);
                version = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (succeeded) {
                try {
                    // Total size is cache plus code plus data; 2 + 10 + 5 MB gives 17 MB.
                    long size = packageStats.cacheSize + packageStats.codeSize + packageStats.dataSize;
                    results.add(new AppsListItem(packageStats.packageName,
                            task.owner.packageManager.getApplicationLabel(task.owner.packageManager.getApplicationInfo(packageStats.packageName, PackageManager.GET_META_DATA)).toString(),
                            packageStats.cacheSize,
                            size,
                            version,
                            isSystem,
                            inBlacklist));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
        synchronized (latch) {
            latch.countDown();
        }
    }
}
