package com.obvivik.cmsecurity.master.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.obvivik.cmsecurity.master.R;

/**
 * The app's stored state (scan status, last scan, database version, rating), kept in one
 * SharedPreferences file.
 */
public class AppPrefs {
    private static final String PREFS_NAME = "app_prefs";
    /** The scan reminder's default period: 3 days. */
    private static final long SCAN_PERIOD_SECONDS = 3L * 24 * 60 * 60;
    /** Version of the lists bundled in assets, until an update replaces them. */
    private static final String DEFAULT_DB_VERSION = "1.0";

    private static AppPrefs instance = null;
    private final Context context;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        this.context = context;
        prefs = prefs(context);
    }

    /**
     * One instance per application; a new application (as in each Robolectric test) gets its own.
     */
    public static synchronized AppPrefs getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppPrefs(app);
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNeverScanned() {
        return prefs.getBoolean("never_scanned", true);
    }

    public void setNeverScanned(boolean neverScanned) {
        prefs.edit().putBoolean("never_scanned", neverScanned).apply();
    }

    /**
     * "STATUS_OK", "STATUS_WARNING" or "STATUS_ERROR". Starts as "STATUS_OK"; the home screen's
     * first start turns it into a warning.
     */
    public String getStatus() {
        return prefs.getString("status", "STATUS_OK");
    }

    public void setStatus(String status) {
        prefs.edit().putString("status", status).apply();
    }

    /** Milliseconds since the epoch, 0 when no scan has been recorded. */
    public long getLastScanTime() {
        return prefs.getLong("last_scan_time", 0);
    }

    public void setLastScanTime(long time) {
        prefs.edit().putLong("last_scan_time", time).apply();
    }

    /** True when the last scan is older than the 3-day period, or none was ever recorded. */
    public boolean isScanOverdue() {
        return isScanDue(SCAN_PERIOD_SECONDS, context);
    }

    /** True on the first call for this screen name only. */
    public boolean isFirstTimeScreen(String name) {
        String key = "first_time_" + name;
        boolean first = prefs.getBoolean(key, true);
        if (first) {
            prefs.edit().putBoolean(key, false).apply();
        }
        return first;
    }

    public static String getDbVersion(Context context) {
        return prefs(context).getString("db_version", DEFAULT_DB_VERSION);
    }

    public static void setDbVersion(Context context, String version) {
        prefs(context).edit().putString("db_version", version).apply();
    }

    /** The home screen's "virus database" line with the current version. */
    public static String getDatabaseInfo(Context context) {
        return context.getString(R.string.virus_database) + " " + getDbVersion(context);
    }

    public static void setRated(Context context, boolean rated) {
        prefs(context).edit().putBoolean("rated", rated).apply();
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean("rated", false);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when more than the given seconds have passed since the last scan (or none was made). */
    public static boolean isScanDue(float seconds, Context context) {
        long last = prefs(context).getLong("last_scan_time", 0);
        return System.currentTimeMillis() - last > (long) (seconds * 1000);
    }
}
