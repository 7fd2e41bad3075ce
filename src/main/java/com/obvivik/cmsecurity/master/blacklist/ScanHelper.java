package com.obvivik.cmsecurity.master.blacklist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ScanHelper {
    private final Context context;

    public ScanHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns whether the device has a network connection, which a database update needs.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
