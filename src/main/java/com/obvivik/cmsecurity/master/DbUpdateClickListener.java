package com.obvivik.cmsecurity.master;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obvivik.cmsecurity.master.blacklist.ScanHelper;

class DbUpdateClickListener implements View.OnClickListener {

    final MainActivity activity;

    DbUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dbUpdateState = 1;
        activity.scanHelper = new ScanHelper(activity.getApplicationContext());
        // The connection is checked right here on the click, before the dialog appears. Its result
        // is stored in connected and read later by the delayed runnable.
        activity.connected = activity.scanHelper.isConnected();
        new SweetAlertDialog(activity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(activity.getString(R.string.dbupdate_title))
                .setContentText(activity.getString(R.string.dbupdate_click_to_check))
                .setCustomImage(R.drawable.db_update)
                .setConfirmText(activity.getString(R.string.dbupdate_check))
                .setConfirmClickListener(new DbUpdateConfirmListener(this)).show();
    }
}
