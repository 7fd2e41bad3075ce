/*
 * Decides whether to remind the user to run a scan, then stops itself. While "pref_notification"
 * is on (default true), it finds the selected "pref_notificationInterval" label in one resource
 * array and takes the day count at the same index in a second array. It converts that count to
 * seconds and asks AppPrefs.isScanDue. When a scan is due, it posts notification id 0, which opens
 * ScanActivity. It returns START_NOT_STICKY, so the system does not recreate the service after
 * killing it.
 */
package com.obvivik.cmsecurity.master.av.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.obvivik.cmsecurity.master.R;
import com.obvivik.cmsecurity.master.ScanActivity;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import java.util.Arrays;

public class UpdateNotificationService extends Service {
	
    /**
     * Assigned only when a reminder is actually posted.
     */
    private NotificationManager mNM;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is used only through start
		// requests.
		return null;
	}

	@Override
	public void onCreate() {
        super.onCreate();

	}	
	
	@Override
	@SuppressLint("all")
	public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Context cxt = getApplicationContext();
        Resources rsc = getResources();
        // The two arrays are parallel: the label at index i belongs with the day count at index i.
        String[] frequencyLabels = rsc.getStringArray(R.array.pref_notif_intervals);
		int[] frequencyDays = rsc.getIntArray(R.array.pref_notif_time_interval_values);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("pref_notification", true)) {	// If notifications enabled
			String freqPref = prefs.getString("pref_notificationInterval", "");
			// Gives -1 when nothing is stored (the default "") or when the stored label is not in
			// the array. The default interval is then kept.
			int index = Arrays.asList(frequencyLabels).indexOf(freqPref);
			// The default is 3 days, 60*60*24*3 = 259200 seconds.
			float updateFrequencyInSeconds = 60*60*24*3;
			if (index != -1) {
				// For example, a 7-day entry gives 7*24*60*60 = 604800 seconds. The product is
				// computed as an int and then widened to float.
				updateFrequencyInSeconds = frequencyDays[index]*24*60*60;
			}
			// If the last check was too long ago, show a notification
			if (AppPrefs.isScanDue(updateFrequencyInSeconds, cxt)) {
				mNM = (NotificationManager) cxt.
						getSystemService(Context.NOTIFICATION_SERVICE);

	            // Display a notification
	            int icon = R.drawable.ic_launcher;
				Notification notification;
	            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
	            {
	            	notification =
	            		new Notification(icon, getResources().getString(R.string.notifscan_first_text), System.currentTimeMillis());
	            }
	            else
	            {
		        	Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	        		notification = 
	        			new Notification.Builder(cxt).
	        				setContentText(getResources().getString(R.string.notifscan_first_text)).
	        				setSmallIcon(R.drawable.ic_launcher).
	        				setSound(notificationSound).
	        				setWhen(System.currentTimeMillis()).
	        				build();
	            }

	            Intent scanIntent = new Intent(cxt, ScanActivity.class);
	            scanIntent.putExtra(ScanActivity.ORIGIN_KEY, ScanActivity.SCAN_NOTIF_KEY);
				// CLEAR_TOP together with SINGLE_TOP reuses an existing ScanActivity instance
				// instead of stacking another one.
				scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
									Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with
				// request code 0, so the SCAN_NOTIF_KEY origin is current.
				PendingIntent pendingIntent = PendingIntent.getActivity(cxt, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		    	
		    	
	    		notification.flags |= Notification.FLAG_AUTO_CANCEL;
	    	
	    		Notification.Builder notifb=new Notification.Builder(cxt);
	    	    notifb.setAutoCancel(true);
	    	    notifb.setTicker(getResources().getString(R.string.notifscan_first_text));
	    	    notifb.setContentTitle(rsc.getString(R.string.notifscan_title));
	    	    // The notifscan_message format string is filled with the notifinstall_title string
	    	    // as its one argument.
	    	    notifb.setContentText(String.format(getResources().getString(R.string.notifscan_message), getResources().getString(R.string.notifinstall_title)));
	    	    notifb.setSmallIcon(R.drawable.ic_launcher);
	    	    notifb.setContentIntent(pendingIntent);
	    	    // Because it is ongoing, the user cannot swipe it away; auto-cancel removes it
	    	    // when it is tapped.
	    	    notifb.setOngoing(true);
	    	    notifb.build();
	    	    Notification n=notifb.getNotification();
	    	    // Send the notification
	            mNM.notify(0, n);

			}
		}
        // stopSelf(startId) stops the service only if no newer start request has arrived since
        // this one.
        stopSelf(startId);
        return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
