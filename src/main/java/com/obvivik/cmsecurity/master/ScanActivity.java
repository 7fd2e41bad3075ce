/*
 * Runs a cache scan over installed apps with this activity as the CacheCleaner callback, then
 * passes the selected result items on to ScanResultsActivity. onCreate loads ads, binds views and
 * logs the screen view. It then starts the scan, and the callbacks update a three-ring meter and
 * text counters as progress arrives. The scanning flag is set by onTotalCounted and cleared by
 * onScanFinished or a back press, and it gates meter drawing. When the scan finishes, the stored
 * status is set from the error count. The interstitial is then shown if it has loaded; otherwise
 * openResults starts the results screen and finishes this one.
 */
package com.obvivik.cmsecurity.master;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivik.cmsecurity.master.adapter.AppsListItem;
import com.obvivik.cmsecurity.master.helper.CacheCallback;
import com.obvivik.cmsecurity.master.helper.CacheCleaner;
import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.db.circularcounter.CircularCounter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class ScanActivity extends Activity implements CacheCallback {
	/**
	 * Intent extra keys; ScanResultsActivity reads these two constants through this class to get
	 * the selected items and the cache total.
	 */
	public static String BLACK_APPS_LIST_KEY = "AV_BLACK_APPS_LIST";
	public static String APPS_CACHE_KEY = "AV_APPS_CACHE";
	
	/**
	 * Key of an optional string extra read in trackScreenView; its value is compared
	 * case-insensitively against the two notification keys below.
	 */
	public static String ORIGIN_KEY = "ORIGIN";
	public static String SCAN_NOTIF_KEY = "SCAN_NOTIF"; 
	public static String APP_INSTALLED_NOTIF_KEY = "APP_INSTALLED_NOTIF";
	
	private CacheCleaner scanner = null;

	private CircularCounter meter;

	private String[] colors;

	private TextView scanElementText;
	private TextView appsScannedOfText;
	private TextView cacheTotalText;
	private TextView threatsText;
	private AppPrefs statusStore;
	/**
	 * Starts empty and is replaced with the scan result in onScanFinished; openResults passes on
	 * only the items reporting isSelected.
	 */
	private ArrayList<AppsListItem> appItems = new ArrayList<AppsListItem>();

	/**
	 * Total cache size in bytes from the finished scan, passed to openResults.
	 */
	long cacheBytes;

	/**
	 * True from onTotalCounted until onScanFinished or a back press; updateMeter draws only while
	 * it is true, and onCreate starts a scan only while it is false.
	 */
	boolean scanning = false;

	private LinearLayout scanLayout;
	private ImageView statusIcon;
	private TextView statusTitleText;
	private TextView statusDescText;
	private InterstitialAd interstitialAd;
	
	/**
	 * Time in milliseconds of the last user interaction, 0 until the first one; onPause passes it
	 * to the session-end log.
	 */
	long lastInteraction = 0;

	@Override
	public void onStarted() {
	}

	@Override
	public void onTotalCounted(int appsCount) {
		scanning = true;
	}
	
	private void updateMeter(int appsCount, int appsScannedCount){
		// Rounded ratio of the two counts times 100; for example 20 and 40 give 50. A zero second
		// count gives an infinite float that Math.round turns into Integer.MAX_VALUE, or 0 when
		// both are zero.
		int updStep = Math.round((float)appsCount/(float)appsScannedCount * 100f);
		
		try{
			// Nothing is drawn before initViews has bound the meter or outside a running scan, so
			// progress reported before onTotalCounted leaves the meter still.
			if (null != meter && this.scanning){
				// The three rings get one, two and three times the step; a step of 50 sets 50, 100
				// and 150.
				meter.setValues(updStep, updStep*2, updStep*3);
			}
		}catch(Throwable t){
			// Failures while updating the meter are ignored.
		}
	}
	
	private void trackScreenView(){
		// Reassigns the shared statusStore, so this must stay in sync with the instance onCreate
		// uses for status updates.
		statusStore = AppPrefs.getInstance(this);
		
		// Get tracker.
        Tracker t = GoogleAnalytics.getInstance(this).newTracker(getResources().getString(R.string.analytics_tracking_id));

        // The first visit to this screen is reported under a separate name from later visits.
        if (statusStore.isFirstTimeScreen(ScanActivity.class.getSimpleName()))
        	t.setScreenName("First Time ScanActivity screen");
        else
        	t.setScreenName("ScanActivity screen");
        
        // This hit is always sent; a second hit follows only when the activity was opened from one
        // of the two notifications.
        t.send(new HitBuilders.AppViewBuilder().build());
        
        /****************************************************************/
        //Handling of the push notification views is done here:
        Bundle extras = getIntent().getExtras(); 
        // Defaults to empty so a missing extras bundle or origin matches neither key and sends no
        // second hit.
        String screenOrigin = "";
        if (null != extras){
        	screenOrigin = extras.getString(ORIGIN_KEY, "");
        }
        
        if (screenOrigin.equalsIgnoreCase(ScanActivity.SCAN_NOTIF_KEY)){
        	t.setScreenName(ScanActivity.SCAN_NOTIF_KEY);
        	t.send(new HitBuilders.AppViewBuilder().build());
        }else if(screenOrigin.equalsIgnoreCase(ScanActivity.APP_INSTALLED_NOTIF_KEY)){
        	t.setScreenName(ScanActivity.APP_INSTALLED_NOTIF_KEY);
        	t.send(new HitBuilders.AppViewBuilder().build());
        }
        /****************************************************************/
        // End of the handling.
	}
	
	/**
	 * Logs the results opening and forwards only the selected items plus the cache total. It then
	 * calls finish(), so going back from the results screen does not return to this scan screen.
	 */
	final void openResults(long cached){
        Analytics.trackResultsOpened(true, this);

    	
		Intent resultsActivity = new Intent().setClass(
				this.getBaseContext(), ScanResultsActivity.class);
		ArrayList<AppsListItem> blackApps = new ArrayList<AppsListItem>();

		for (int i = 0; i < appItems.size(); i++) {
			AppsListItem item = appItems.get(i);
			if (item.isSelected())
				blackApps.add(item);
		}
		resultsActivity.putParcelableArrayListExtra(BLACK_APPS_LIST_KEY,
				blackApps);
		// Sent as a long; the results screen reads it with a default of 0 when the extra is
		// absent.
		resultsActivity.putExtra(APPS_CACHE_KEY, cached);
		startActivity(resultsActivity);

		finish();
	}

	/**
	 * Builds a request that marks the emulator and one listed device as test devices, loads it
	 * into the banner view and attaches ScanAdListener.
	 */
	private void loadBannerAd() {
		AdView adView = (AdView) findViewById(R.id.scan_adView);
		AdRequest.Builder b = new AdRequest.Builder();
		b.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		b.addTestDevice("BF1AAC523B45F7616AE099865B369F85");
		AdRequest adRequest = b.build();
		adView.loadAd(adRequest);
		adView.setAdListener(new ScanAdListener(this));
	}

	/**
	 * Reads statusStore, so onCreate must set it first. Also sets the placeholder texts that
	 * remain until the first onProgress call.
	 */
	private void initViews() {
		scanLayout = (LinearLayout) this.findViewById(R.id.scan_layout);
		statusIcon = (ImageView) findViewById(R.id.iv_status);
		statusTitleText = (TextView) findViewById(R.id.tv_status_title);
		statusDescText = (TextView) findViewById(R.id.tv_status_desc);
		
		// An overdue scan lowers the stored status to warning, but never replaces an error status.
		if (statusStore.isScanOverdue() && !"STATUS_ERROR".equals(statusStore.getStatus())){
			statusStore.setStatus("STATUS_WARNING");
		}
		
		updateStatus();
		
		// Indexes 0 to 3 are used below, so the array needs at least four entries in a form
		// Color.parseColor accepts.
		colors = getResources().getStringArray(R.array.colors);

		meter = (CircularCounter) findViewById(R.id.meter);

		// init color and radius for the circle
		// first circle
		meter.setFirstWidth(getResources().getDimension(R.dimen.first))
				.setFirstColor(Color.parseColor(colors[0]));

		meter.setSecondWidth(getResources().getDimension(R.dimen.second))
				.setSecondColor(Color.parseColor(colors[1]));

		meter.setThirdWidth(getResources().getDimension(R.dimen.third))
				.setThirdColor(Color.parseColor(colors[2]));

		meter.setBackgroundColor(Color.parseColor(colors[3]));

		// Taps on the meter are handled by ScanStartClickListener.
		meter.setOnClickListener(new ScanStartClickListener(this));
		
		scanElementText = (TextView) this.findViewById(R.id.tv_scanelement);
		appsScannedOfText = (TextView) this.findViewById(R.id.tv_appsscannedof);
		cacheTotalText = (TextView) this.findViewById(R.id.tv_appscachetotal);
		threatsText = (TextView) this.findViewById(R.id.tv_threats);
		
		scanElementText.setText("");
		appsScannedOfText.setText("-- / --");
		cacheTotalText.setText("--");
		threatsText.setText("0");
	}

	/**
	 * The callback is set before startScan so that every progress and finish event reaches this
	 * activity.
	 */
	final void startScan() {
		// Initiate the scanning
		scanner = CacheCleaner.getInstance(this.getPackageManager(), this);
		scanner.setCallback(this);
		scanner.startScan();
	}

	/**
	 * Chooses background, icon and texts from the stored status string; any value other than
	 * STATUS_OK or STATUS_WARNING, STATUS_ERROR included, gets the threat look.
	 */
	private void updateStatus(){
		String myStatus = statusStore.getStatus();
		this.scanLayout.setBackgroundColor(Color.TRANSPARENT);
		Resources res = getResources();
		
		if(myStatus.equals("STATUS_OK")){
			this.scanLayout.setBackgroundDrawable(res.getDrawable(R.drawable.bg_normal));
			statusIcon.setImageDrawable(res.getDrawable(R.drawable.ic_status_ok));
			statusTitleText.setText(res.getString(R.string.status_ok));
			statusDescText.setText(res.getString(R.string.no_threats_found));
		}else if(myStatus.equals("STATUS_WARNING")){
			this.scanLayout.setBackgroundDrawable(res.getDrawable(R.drawable.bg_warning));
			statusIcon.setImageDrawable(res.getDrawable(R.drawable.ic_status_warning));
			statusTitleText.setText(res.getString(R.string.status_warning));
			
			// If the status is warning but the app has been scanned and is not overdue, the
			// description keeps its layout text.
			if (statusStore.isNeverScanned()){
				statusDescText.setText(res.getString(R.string.never_scanned));
			}else if(statusStore.isScanOverdue()){
				statusDescText.setText(res.getString(R.string.long_time_since_last_scan));
			}
		}else{
			this.scanLayout.setBackgroundDrawable(res.getDrawable(R.drawable.bg_error));
			statusIcon.setImageDrawable(res.getDrawable(R.drawable.ic_status_threat));
			statusTitleText.setText(res.getString(R.string.status_threat));
			statusDescText.setText(res.getString(R.string.status_threats_found));
		}
	}
	
	/**
	 * The request is logged to Analytics before loading starts, and ScanActivityAdListener
	 * receives the ad events; onScanFinished checks isLoaded on this ad.
	 */
	private void loadInterstitialAd(){
		// Create an interstitial ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

		// Create ad request.
		AdRequest.Builder b = new AdRequest.Builder();
		b.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		b.addTestDevice("BF1AAC523B45F7616AE099865B369F85");
		AdRequest adRequest = b.build();

		// Track request.
		Analytics.trackAdRequest(this);

		// Begin loading the interstitial ad.
		interstitialAd.loadAd(adRequest);
		
		interstitialAd.setAdListener(new ScanActivityAdListener(this));
	}
	
	
	@Override
	public void onProgress(int appsCount, int appsScannedCount,
			String packageProcessed, long cacheTotal, int threatsTotal) {
		updateMeter(appsCount, appsScannedCount);
		scanElementText.setText(packageProcessed);
		// Shows appsCount first and appsScannedCount second, in the same order updateMeter divides
		// them.
		appsScannedOfText.setText(Integer.toString(appsCount) + " / "
				+ Integer.toString(appsScannedCount));
		// Integer division to whole megabytes; 15,728,640 bytes shows as 15 MB, and anything under
		// 1 MB shows 0.
		int cacheMb = (int) (cacheTotal / (1024 * 1024));
		cacheTotalText.setText(Integer.toString(cacheMb) + " MB");
		
		// Turns orange once the total passes 10 MB; nothing in this class resets the colour
		// afterwards.
		if (cacheMb > 10){
			cacheTotalText.setTextColor(getResources().getColor(R.color.textorangecolor));
		}
		
		// With no threats the field keeps the "0" set in initViews.
		if (threatsTotal > 0){
			threatsText.setTextColor(getResources().getColor(R.color.textlightredcolor));
			threatsText.setText(Integer.toString(threatsTotal));
		}
	}

	/**
	 * Shows a long toast with the cleaned byte count formatted in short file-size form.
	 */
	@Override
	public void onCleaned(long cleaned) {
		Toast toast = Toast.makeText(this,
				getString(R.string.cache_cleaned) +
				" (" + Formatter.formatShortFileSize(this, cleaned) + ")",
				Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Stores the result and total, sets the status from the error count and stops meter updates.
	 * It then either shows the loaded interstitial or opens the results at once.
	 */
	@Override
	public void onScanFinished(ArrayList<AppsListItem> result, long cacheTotal,
			int errorsTotal) {

		appItems = result;
		scanElementText.setText("");
		cacheBytes = cacheTotal;

        // Any error sets STATUS_ERROR; a scan with zero errors sets STATUS_OK, which also clears
        // an earlier warning.
        if (errorsTotal > 0) 
			statusStore.setStatus("STATUS_ERROR");
		else
        	statusStore.setStatus("STATUS_OK");
        
		scanning = false; 
		
		// Show the interstitial if it is ready, otherwise open the results directly.
			if(interstitialAd.isLoaded()){	
				interstitialAd.show();
        		Analytics.logAdShown(System.currentTimeMillis(), ScanActivity.this);
			}else{
				// Without a loaded ad the results open immediately, and openResults finishes this
				// activity.
				openResults(cacheBytes);	
			}

		// Runs after either branch, so the scan time is saved even after openResults has called
		// finish().
		statusStore.setLastScanTime(System.currentTimeMillis());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		scanning = false;
		// scanner is always set here because onCreate starts a scan whenever scanning is false,
		// and that is its initial value.
		scanner.cancel();
		
        Analytics.trackBackPressed(this);

	}

	/**
	 * Order matters: statusStore is set before initViews, which reads it, and views are bound
	 * before the scan can report progress into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Analytics.trackActivityCreated(this);

		setContentView(R.layout.activity_scan);
		statusStore = AppPrefs.getInstance(this);

		loadBannerAd();
		loadInterstitialAd();
		initViews();
		trackScreenView();

		// If not started, start scan.
		if (!scanning)
			startScan();
	}

	/**
	 * Callback used when the activity is in the background.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Log the session length.
        Analytics.logSessionEnd(this, this.lastInteraction);
	}

	/**
	 * Callback used when the activity is in the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Log the session start time.
		Analytics.logSessionStart(this);
	}
	
	/**
	 * Callback for when a user interact with the app.
	 */
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
        // Kept for onPause, which reports it as the end of the session.
        this.lastInteraction = System.currentTimeMillis();
	}
}
