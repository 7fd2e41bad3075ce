package com.obvivik.cmsecurity.master;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.IPackageDataObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.RemoteException;

import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.helper.CacheCleaner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Host data shared by the scan tests: installed apps with stats, the copied lists, waiting. */
public final class Hosts {
    private Hosts() {}

    /** A fresh host: the lists copied as MainActivity's first start does, no stale scanner. */
    public static Context setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BlacklistStorage.copyBlacklistFromAssets(app);
        // CacheCleaner keeps the PackageManager of its first caller for the whole process.
        Field f = CacheCleaner.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return app;
    }

    /** Installs an app with the given label whose size request reports cacheBytes of cache. */
    public static void install(String pkg, String label, long cacheBytes) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = "1.0";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        pi.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        PackageStats stats = new PackageStats(pkg);
        stats.cacheSize = cacheBytes;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addPackage(pi, stats);
        pm.setApplicationIcon(pkg, new ColorDrawable(Color.RED));
    }

    /**
     * The system's answer to freeStorageAndNotify(long, observer): it reports completion to the
     * observer. Robolectric's package manager drops the request and never calls the observer.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class FreeStorageAnswer extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            try {
                observer.onRemoveCompleted(null, true);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until done holds, for at most 20 s of real time. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
