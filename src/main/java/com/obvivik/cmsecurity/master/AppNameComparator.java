/*
 * Comparator over AppsListItem keyed on the application name; compare never reads the stored
 * activity.
 */
package com.obvivik.cmsecurity.master;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;

import java.util.Comparator;

class AppNameComparator implements Comparator<AppsListItem> {

    final ScanResultsActivity activity;

    AppNameComparator(ScanResultsActivity activity) {
        this.activity = activity;
    }

    /**
     * Orders by application name, ignoring case.
     */
    @Override
    public int compare(AppsListItem a, AppsListItem b) {
        // Case is folded first, so "apple" sorts before "Banana" with a negative result.
        return a.getApplicationName().compareToIgnoreCase(b.getApplicationName());
    }
}
