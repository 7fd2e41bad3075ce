package com.obvivik.cmsecurity.master.av.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.cmsecurity.master.av.services.GetServerVirusDefsService;
import com.obvivik.cmsecurity.master.av.services.UpdateNotificationService;

/**
 * Fired by MainActivity's daily alarm: starts the scan reminder and the virus database check.
 */
public class UpdateNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, UpdateNotificationService.class));
		context.startService(new Intent(context, GetServerVirusDefsService.class));
	}
}
