/*
 * Adapts a replaceable list of AppsListItem to list rows, reusing recycled row views. setItems
 * swaps the whole list and calls notifyDataSetChanged, which reaches any registered observer.
 */
package com.obvivik.cmsecurity.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The results screen's list: one row per app, with its icon and name.
 */
public class AppsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setItems. The passed list is stored as given, so
     * later changes to it appear on the next redraw.
     */
    private List<AppsListItem> items = new ArrayList<AppsListItem>();

    public AppsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** Replaces the items and notifies the registered observers. */
    public void setItems(List<AppsListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppsListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay with an app when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is; both its icon and name are overwritten below, so
        // nothing from its previous item remains.
        if (row == null) {
            row = inflater.inflate(R.layout.apps_list_item, parent, false);
        }
        AppsListItem item = items.get(position);
        ((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(item.getIcon());
        ((TextView) row.findViewById(R.id.app_name)).setText(item.getApplicationName());
        return row;
    }
}
