/*
 * Holds one scanned app's package, names, sizes, version and flags, and lets the list cross
 * between screens in a Parcel. writeToParcel and CREATOR handle seven values in constructor order;
 * the icon and the selected flag are not written, and selected is rebuilt from inBlacklist when
 * the constructor runs on reading.
 */
package com.obvivik.cmsecurity.master.adapter;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scanned app. Parcelable so the scan screen can pass the list to the results screen; the
 * icon is not parcelled and is set again there.
 */
public class AppsListItem implements Parcelable {
    private final String packageName;
    private final String applicationName;
    private final long cacheSize;
    private final long size;
    private final String version;
    private final boolean isSystem;
    private final boolean inBlacklist;
    /** Starts as inBlacklist, so only flagged apps reach the results. */
    private final boolean selected;
    /**
     * The only mutable field; null after unparcelling until setIcon is called.
     */
    private Drawable icon;

    public AppsListItem(String packageName, String applicationName, long cacheSize, long size,
                        String version, boolean isSystem, boolean inBlacklist) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.cacheSize = cacheSize;
        this.size = size;
        this.version = version;
        this.isSystem = isSystem;
        this.inBlacklist = inBlacklist;
        this.selected = inBlacklist;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's argument order read in createFromParcel;
        // swapping two longs such as cacheSize and size would pass unnoticed.
        dest.writeString(packageName);
        dest.writeString(applicationName);
        dest.writeLong(cacheSize);
        dest.writeLong(size);
        dest.writeString(version);
        // Booleans travel as ints, 1 or 0, and come back true for any value other than 0.
        dest.writeInt(isSystem ? 1 : 0);
        dest.writeInt(inBlacklist ? 1 : 0);
    }

    public static final Parcelable.Creator<AppsListItem> CREATOR = new Parcelable.Creator<AppsListItem>() {
        @Override
        public AppsListItem createFromParcel(Parcel in) {
            return new AppsListItem(in.readString(), in.readString(), in.readLong(), in.readLong(),
                    in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public AppsListItem[] newArray(int size) {
            return new AppsListItem[size];
        }
    };
}
