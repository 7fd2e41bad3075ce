/*
 * Holds the one shared cache cleaner, which runs a package-size scan and a storage-freeing pass as
 * background tasks and routes their events to a single callback. The constructor resolves two
 * package manager methods by reflection. PackageStatsTask and FreeStorageTask read those Method
 * fields, the package manager and the callback here, and write the running totals and last package
 * name. Each task clears its scanning or cleaning flag when it finishes.
 */
package com.obvivik.cmsecurity.master.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.lang.reflect.Method;

public class CacheCleaner {
    PackageManager packageManager;
    Method sizeInfoMethod;
    Method freeStorageMethod;
    static Context appContext = null;
    CacheCallback callback = null;
    boolean scanning = false, cleaning = false;
    String lastPackage = "";
    long totalSize = 0;
    int blacklistedCount = 0;
    private AsyncTask scanTask = null;
    private AsyncTask cleanTask = null;
    private static CacheCleaner instance = null;

    private CacheCleaner(PackageManager packageManager) {
        this.packageManager = packageManager;
        totalSize = 0;
        blacklistedCount = 0;
        try {
            // The lookup is on the runtime class; if a method is absent, NoSuchMethodException
            // leaves that field null, and the matching task then returns early.
            sizeInfoMethod =
                    this.packageManager.getClass().getMethod("getPackageSizeInfo",
                            String.class, IPackageStatsObserver.class);
            freeStorageMethod =
                    this.packageManager.getClass().getMethod("freeStorageAndNotify",
                            long.class, IPackageDataObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call replaces the static context even when the instance exists, but the package manager
     * is used only on the first call.
     */
    public static CacheCleaner getInstance(PackageManager packageManager, Context appContext) {
        CacheCleaner.appContext = appContext;
        if (instance == null) {
            instance = new CacheCleaner(packageManager);
        }
        return instance;
    }

    /**
     * True only when the APK lies outside /data/app/ and the system flag is set, so a system app
     * installed under /data/app/ counts as non-system.
     */
    boolean isSystemPackage(PackageInfo pkgInfo) {
        return ((!pkgInfo.applicationInfo.sourceDir.startsWith("/data/app/")) &&
                ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
    }

    public void startScan() {
        scanning = true;
        scanTask = new PackageStatsTask(this).execute();
    }

    public void startClean(long junkSize) {
        cleaning = true;
        cleanTask = new FreeStorageTask(this).execute(junkSize);
    }

    public void setCallback(CacheCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback is dropped first so no further events reach it; cancel(true) also interrupts a
     * background thread that is sleeping or waiting on its latch.
     */
    public void cancel() {
        callback = null;
        if(scanTask != null)
            scanTask.cancel(true);
        if(cleanTask != null)
            cleanTask.cancel(true);
    }
}
