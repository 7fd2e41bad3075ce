/*
 * Shows the results of a cache scan: the selected app items passed in the intent, the total cache
 * size, and a panel whose visibility depends on the vulnerability list check. It also lets the
 * user clear the cache through CacheCleaner. onCreate reads the extras and keeps only items whose
 * icon loads, then showApps binds the views, wires click listeners and fills a sorted list.
 * allVersionsInstalled runs in onCreate and again in every onResume. Of the CacheCleaner
 * callbacks, only onStarted and onCleaned change the UI: they swap the delete-cache panel with the
 * progress wheel and toggle the cleaning flag.
 */
package com.obvivik.cmsecurity.master;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.adapter.AppsAdapter;
import com.obvivik.cmsecurity.master.adapter.AppsListItem;
import com.obvivik.cmsecurity.master.blacklist.BlacklistEntry;
import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.helper.CacheCallback;
import com.obvivik.cmsecurity.master.helper.CacheCleaner;
import com.obvivik.cmsecurity.master.helper.ProgressWheel;
import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanResultsActivity extends Activity implements CacheCallback {
	private ListView appsList;
	
	
	private TextView noThreatsText;
	private TextView totalCacheText;
	private LinearLayout deleteCacheLayout;

	private ProgressWheel progressWheel;
	private LinearLayout vulnerabilitiesLayout;
	
	private ImageView deleteCacheIcon;
	
	private ImageView vulnsInfoIcon;
	private LinearLayout vulnsLayout;

	
	CacheCleaner scanner;
	/**
	 * True between onStarted and onCleaned.
	 */
	boolean cleaning;
	/**
	 * Cache total in bytes from the intent, 0 when the extra is missing.
	 */
	long cacheBytes;
	/**
	 * Stays null when there are no items to list, since showApps creates the adapter only for a
	 * non-empty result.
	 */
	AppsAdapter adapter = null;
	AppPrefs statusStore;
	
	/**
	 * Hides the delete-cache panel and spins the wheel bound at the end of showApps.
	 */
	@Override
    public void onStarted() {
		//UI is the listener:
		cleaning = true;
		deleteCacheLayout.setVisibility(View.GONE);
		progressWheel.setVisibility(View.VISIBLE);
		progressWheel.startSpinning();
	}
	
	@Override
    public void onTotalCounted(int appsCount) {
		//UI is the listener:

	}

	@Override
    public void onProgress(int appsCount, int appsScannedCount, String packageProcessed,
			long cacheTotal, int threatsTotal) {
		//UI is the listener:

	}
	
	/**
	 * Brings the panel back with the cleaned message in place of the size, hides the delete icon,
	 * and stops the wheel.
	 */
	@Override
	public void onCleaned(long cleaned) {
		progressWheel.setVisibility(View.GONE);
		deleteCacheLayout.setVisibility(View.VISIBLE);
		deleteCacheIcon.setVisibility(View.GONE);
		totalCacheText.setTextSize(16);
		totalCacheText.setText(getResources().getString(R.string.cache_is_cleaned));
		
		progressWheel.stopSpinning();
		cleaning = false;
	}

	@Override
    public void onScanFinished(ArrayList<AppsListItem> result, long cacheTotal, int errorsTotal){
		//UI is the listener:

	}
	
	/**
	 * Needs statusStore set, because updateBackground reads it, and binds vulnerabilitiesLayout
	 * just before that call. The progress wheel is looked up last, so the clean callbacks depend
	 * on this method having finished.
	 */
	private void showApps(ArrayList<AppsListItem> result){
		vulnerabilitiesLayout = (LinearLayout) this.findViewById(R.id.vulnerabilities_layout);
		updateBackground();
		appsList = (ListView) findViewById(R.id.blackappsList);
		noThreatsText = (TextView)findViewById(R.id.tv_nothreats);
		totalCacheText = (TextView)findViewById(R.id.tv_totalcache);
		deleteCacheIcon = (ImageView)findViewById(R.id.iv_deletecache);
		vulnsInfoIcon = (ImageView)findViewById(R.id.iv_vulnsinfo);
		
		vulnsLayout = (LinearLayout)findViewById(R.id.ll_scanresultsvulns);
		LinearLayout vulnLayout = (LinearLayout)this.findViewById(R.id.ll_vulns);
		// Hidden here and again below; allVersionsInstalled later decides whether it is shown.
		vulnsLayout.setVisibility(View.GONE);
		
		initScanner();
		
		deleteCacheLayout = (LinearLayout)this.findViewById(R.id.ll_deletecache);
		deleteCacheLayout.setOnClickListener(new ScanResultsCleanClickListener(this));
		vulnsLayout.setVisibility(View.GONE);
		
		// Integer division to whole megabytes; 5,242,880 bytes shows as 5 MB and anything under 1
		// MB as 0.
		int totalCache = (int) (cacheBytes / (1024 * 1024));
		totalCacheText.setText(Integer.toString(totalCache) + " MB");
		vulnLayout.setOnClickListener(new ScanResultsVulnerabilitiesClickListener(this));

		vulnsLayout.setOnClickListener(new ScanResultsDetailsClickListener(this));
		
		vulnsInfoIcon.setOnClickListener(new ScanResultsReportClickListener(this));
		
		// An empty list shows the no-threats text and leaves adapter null.
		if (result.size() == 0){
			appsList.setVisibility(View.GONE);
			noThreatsText.setVisibility(View.VISIBLE);

		}else{
			noThreatsText.setVisibility(View.GONE);
			appsList.setVisibility(View.VISIBLE);
			adapter = new AppsAdapter(this);
			// ScanResultsObserver is notified of changes to the adapter's data.
			adapter.registerDataSetObserver(new ScanResultsObserver(this));
			appsList.setAdapter(adapter);
			sortAndShow(result);

			updateBackground();
		}
		progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
	}

	/**
	 * Tracks the view to GA service.
	 */
	private void trackScreenView(){
		AppPrefs prefs = AppPrefs.getInstance(this);
		
		// Get tracker.
        Tracker t = GoogleAnalytics.getInstance(this).newTracker(getResources().getString(R.string.analytics_tracking_id));

        if (prefs.isFirstTimeScreen(ScanResultsActivity.class.getSimpleName()))
        	t.setScreenName("First Time ScanResultActivity screen");
        else
        	t.setScreenName("ScanResultActivity screen");
        
        t.send(new HitBuilders.AppViewBuilder().build());
	}
	
	/**
	 * Sorts the caller's list in place with AppNameComparator, then hands that same list to the
	 * adapter.
	 */
	private void sortAndShow(ArrayList<AppsListItem> result){
		// sort the list before handing it to the adapter
		Collections.sort(result, new AppNameComparator(this));
		adapter.setItems(result);
	}
	
	private void loadBannerAd(){
		AdView adView = (AdView) findViewById(R.id.scanresults_adView);
		AdRequest.Builder b = new AdRequest.Builder();
		b.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		b.addTestDevice("BF1AAC523B45F7616AE099865B369F85");
		AdRequest adRequest = b.build();
		adView.loadAd(adRequest);
		adView.setAdListener(new ScanResultsAdListener(this));
	}
	
	/**
	 * Only registers this activity as the callback; the cleaning itself starts elsewhere.
	 */
	private void initScanner(){
		scanner = CacheCleaner.getInstance(this.getPackageManager(), this);
		scanner.setCallback(this);
	}
	
	/**
	 * Requires vulnerabilitiesLayout to be bound; any status other than STATUS_OK or
	 * STATUS_WARNING uses the error background.
	 */
	final void updateBackground(){
		String myStatus = statusStore.getStatus();
		this.vulnerabilitiesLayout.setBackgroundColor(Color.TRANSPARENT);
		Resources res = getResources();
		
		if (myStatus.equals("STATUS_OK")){
			vulnerabilitiesLayout.setBackgroundDrawable(res.getDrawable(R.drawable.bg_normal));
		}else if(myStatus.equals("STATUS_WARNING")){
			vulnerabilitiesLayout.setBackgroundDrawable(res.getDrawable(R.drawable.bg_warning));
		}else{
			vulnerabilitiesLayout.setBackgroundDrawable(res.getDrawable(R.drawable.bg_error));
		}
	}	

	/**
	 * Hides the vulnerabilities layout when every listed package is installed,
	 * shows it otherwise. Returns true when every listed package is installed.
	 */
	private boolean allVersionsInstalled(){
		boolean allVersionsInstalled = false;
		ArrayList<BlacklistEntry> myBlacklist = new ArrayList<BlacklistEntry>();
		// Reads the entries of "vulnerabilities.xml", passing the device SDK level.
		List<BlacklistEntry> read = BlacklistStorage.readBlacklistEntries(this,
                "vulnerabilities.xml", Build.VERSION.SDK_INT);
    	int blacklistNum = 0;
    	int installedNum = 0;
    	
    	
        for (int i = 0; i < read.size(); i++) {
    		
    		BlacklistEntry bl = read.get(i);

            // Every entry is counted, and installedNum counts only those whose package is
            // installed.
            blacklistNum+=1;
            
            // count the listed packages that are installed
            if(AppPrefs.isPackageInstalled(this, bl.getPackageName())){
            	installedNum+=1;
            }
            
		}
        
        //check if all are installed
       if (blacklistNum == installedNum){
    	   // Also true for an empty list, since 0 equals 0, and then the layout is hidden.
    	   allVersionsInstalled = true;
    	   vulnsLayout.setVisibility(View.GONE);
       }else{
    	   vulnsLayout.setVisibility(View.VISIBLE);
       }
       
			
		return allVersionsInstalled;
	}
	
	/**
	 * Binds vulnerabilitiesLayout again, gives the back button a grey shadow of radius 5 and
	 * attaches ScanResultsBackListener.
	 */
	private void setupBackButton(){
		
		this.vulnerabilitiesLayout = (LinearLayout) this.findViewById(R.id.vulnerabilities_layout);
		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setShadowLayer(5, 0, 0, Color.parseColor("#A8A8A8"));
		
			backButton.setOnClickListener(new ScanResultsBackListener(this));
	}
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        Analytics.trackActivityCreated(this);

	        setContentView(R.layout.activity_sresults);
	        statusStore = AppPrefs.getInstance(this);
	        
			// *****************************************************************
			// Retrieving passed app items
			ArrayList<AppsListItem> blackApps = getIntent()
					.getParcelableArrayListExtra(ScanActivity.BLACK_APPS_LIST_KEY);
			// Keys come from ScanActivity, which writes these extras in openResults.
			cacheBytes = getIntent().getLongExtra(ScanActivity.APPS_CACHE_KEY, 0);

			// Keep only the items whose application icon could be loaded
			ArrayList<AppsListItem> itemsWithIcon = new ArrayList<AppsListItem>();
			
			for (int i = 0; i < blackApps.size(); i++) {
				AppsListItem item = blackApps.get(i);
				// A package that can no longer be found raises NameNotFoundException and its item
				// is dropped from the list.
				try {
					item.setIcon(this.getPackageManager().getApplicationIcon(
							item.getPackageName()));
					itemsWithIcon.add(item);

				} catch (PackageManager.NameNotFoundException e) {
				}
			}
	        
	    	loadBannerAd();

	    	// Tracking
	    	trackScreenView();
	    	
			// Must run after statusStore is set and before allVersionsInstalled, which uses
			// vulnsLayout bound here.
			showApps(itemsWithIcon);

			allVersionsInstalled();
			
			setupBackButton();
	    }
	    
	 @Override
	    protected void onResume() {
	        // Re-runs the installed-package check whenever the screen returns to the foreground,
	        // so the panel follows later installs.
	        allVersionsInstalled();
			super.onResume();
	    }
}
