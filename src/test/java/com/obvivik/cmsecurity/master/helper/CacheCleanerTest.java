/*
 * Checks the rule CacheCleaner.isSystemPackage uses for each of the four combinations of
 * FLAG_SYSTEM and APK location. Only a package that has the flag and whose APK is outside
 * /data/app/ counts as a system package. pkg builds a PackageInfo with just those two fields set,
 * and Hosts.setUp runs before the cleaner is obtained.
 */
package com.obvivik.cmsecurity.master.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.obvivik.cmsecurity.master.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    /**
     * Sets only flags and sourceDir, so isSystemPackage is expected to decide from these two
     * fields alone.
     */
    private static PackageInfo pkg(int flags, String sourceDir) {
        PackageInfo pi = new PackageInfo();
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.flags = flags;
        pi.applicationInfo.sourceDir = sourceDir;
        return pi;
    }

    /** Rule: system means FLAG_SYSTEM with the APK outside /data/app/ (updates live there). */
    @Test
    public void systemPackageNeedsFlagAndSystemLocation() throws Exception {
        Hosts.setUp();
        CacheCleaner cleaner = CacheCleaner.getInstance(
                RuntimeEnvironment.getApplication().getPackageManager(), RuntimeEnvironment.getApplication());
        assertTrue(cleaner.isSystemPackage(pkg(ApplicationInfo.FLAG_SYSTEM, "/system/app/Clock/Clock.apk")));
        // The flag is set but the APK is under /data/app/, which is where an updated system app
        // lives, so this is not a system package.
        assertFalse(cleaner.isSystemPackage(pkg(ApplicationInfo.FLAG_SYSTEM, "/data/app/com.x-1/base.apk")));
        assertFalse(cleaner.isSystemPackage(pkg(0, "/system/app/Clock/Clock.apk")));
        assertFalse(cleaner.isSystemPackage(pkg(0, "/data/app/com.x-1/base.apk")));
    }
}
