/*
 * Runs a file junk scan through JunkScanner with this activity as the listener. It shows a
 * spinning wheel and counters during the scan and a results panel afterwards. onCreate loads ads,
 * binds views, logs the screen view and starts the scan. onScanStarted switches to the progress
 * layout, and onScanProgress updates the file and junk counts. onScanFinished stops the wheel and
 * shows the interstitial if it has loaded, or else switches to the results panel through
 * showResults.
 */
package com.obvivik.cmsecurity.master;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.helper.FileScanResult;
import com.obvivik.cmsecurity.master.helper.JunkScanner;
import com.obvivik.cmsecurity.master.helper.ProgressWheel;
import com.obvivik.cmsecurity.master.helper.ScanListener;
import com.obvivik.cmsecurity.master.helper.ScanProgress;
import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ScanFilesActivity extends Activity implements ScanListener{
	public static String BLACK_APPS_LIST_KEY = "AV_BLACK_APPS_LIST";
	public static String APPS_CACHE_KEY = "AV_APPS_CACHE";
	
	private JunkScanner scanner = null;

	private ProgressWheel progressWheel;

	private TextView scanElementText;
	private TextView appsScannedOfText;
	private TextView threatsText;
	private AppPrefs statusStore;

	/**
	 * Set in onScanStarted and cleared on finish or back press; onCreate starts a scan only while
	 * it is false.
	 */
	private boolean scanning = false;

	private LinearLayout scanLayout;
	private ImageView statusIcon;
	private TextView statusTitleText;
	private TextView statusDescText;
	private InterstitialAd interstitialAd;
	
	private LinearLayout progressLayout;
	private LinearLayout resultsLayout;
	private ImageView backButton;
	
	
	/**
	 * Time in milliseconds of the last user interaction, 0 until the first one; onPause reports it
	 * as the session end.
	 */
	long lastInteraction = 0;

	/**
	 * Sends one screen-view hit, named differently for the first visit to this screen than for
	 * later visits.
	 */
	private void trackScreenView(){
		AppPrefs prefs = AppPrefs.getInstance(this);
		
		// Get tracker.
        Tracker t = GoogleAnalytics.getInstance(this).newTracker(getResources().getString(R.string.analytics_tracking_id));

        if (prefs.isFirstTimeScreen(ScanFilesActivity.class.getSimpleName()))
        	t.setScreenName("First Time ScanFilesResultActivity screen");
        else
        	t.setScreenName("ScanFilesResultActivity screen");
        
        t.send(new HitBuilders.AppViewBuilder().build());
        

	}
	
	/**
	 * Builds a request marking the emulator and one listed device as test devices, loads the
	 * banner and attaches ScanFilesAdLeaveListener.
	 */
	private void loadBannerAd() {
		AdView adView = (AdView) findViewById(R.id.scan_adView);
		AdRequest.Builder b = new AdRequest.Builder();
		b.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		b.addTestDevice("BF1AAC523B45F7616AE099865B369F85");
		AdRequest adRequest = b.build();
		adView.loadAd(adRequest);
		adView.setAdListener(new ScanFilesAdLeaveListener(this));
	}

	/**
	 * Reads statusStore, so onCreate must set it first; the three counters start at "0" until
	 * progress arrives.
	 */
	private void initViews() {
		scanLayout = (LinearLayout) this.findViewById(R.id.scan_layout);
		statusIcon = (ImageView) findViewById(R.id.iv_status);
		statusTitleText = (TextView) findViewById(R.id.tv_status_title);
		statusDescText = (TextView) findViewById(R.id.tv_status_desc);
		progressLayout = (LinearLayout) findViewById(R.id.ll_progresswheel);
		resultsLayout = (LinearLayout) findViewById(R.id.ll_results);
		backButton = (ImageView) findViewById(R.id.iv_btnback);
		
		// The back button is hidden during a scan and shown again only by showResults.
		backButton.setOnClickListener(new ScanFilesBackClickListener(this));
		
		// An overdue scan lowers the stored status to warning unless it is already an error.
		if (statusStore.isScanOverdue() && !"STATUS_ERROR".equals(statusStore.getStatus())){
			statusStore.setStatus("STATUS_WARNING");
		}
		
		updateStatus();
		
		// Spinning wheel
		progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
		// Taps on the wheel go to ScanFilesNoOpClickListener.
		progressWheel.setOnClickListener(new ScanFilesNoOpClickListener(this));

		
		scanElementText = (TextView) this.findViewById(R.id.tv_scanelement);
		appsScannedOfText = (TextView) this.findViewById(R.id.tv_appsscannedof);
		threatsText = (TextView) this.findViewById(R.id.tv_threats);
		
		scanElementText.setText("0");
		appsScannedOfText.setText("0");
		threatsText.setText("0");
	}

	/**
	 * The listener is set before startScan so the started, progress and finished events reach this
	 * activity.
	 */
	private void startScan() {
		// Initiate the scanning
		scanner = JunkScanner.getInstance(this);
		scanner.setListener(this);
		scanner.startScan();
	}

	/**
	 * after the scan finished switch views and display results
	 */
	final void showResults(){
		// Reverses the visibility switch made in onScanStarted.
		progressLayout.setVisibility(View.GONE);
		resultsLayout.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Any status other than STATUS_OK or STATUS_WARNING gets the threat background, icon and
	 * texts.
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
			
			// A warning with a past scan that is not overdue keeps the layout's own description.
			if(statusStore.isNeverScanned()){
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
	 * Logs the request, starts loading and attaches ScanFilesAdListener; onScanFinished checks
	 * isLoaded on this ad.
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

		interstitialAd.setAdListener(new ScanFilesAdListener(this));
	}
	
	@Override
	public void onScanStarted() {
		// UI is the listener

		scanning = true;
		backButton.setVisibility(View.GONE);
		resultsLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		progressWheel.startSpinning();
	}

	@Override
	public void onScanFinished(FileScanResult result) {

		scanning = false;
		
		// result.files is only read on success; on failure, only result.error is logged.
		if (result.success)
			Log.d("FILESCAN", "file: " + result.files.toString());
		else
			Log.d("FILESCAN", "ERROR SCANNING " + result.error);
		
        // The final file count from the result replaces the running count shown during progress.
        String filesTotal = Integer.toString(result.count);
		
        appsScannedOfText.setText(filesTotal);
    	scanElementText.setText("");
        
		// The wheel stops before either the ad or the results panel is shown.
		progressWheel.stopSpinning();
        
		if(interstitialAd.isLoaded()){
        	interstitialAd.show();
    		Analytics.logAdShown(System.currentTimeMillis(), this);
		}else{
			// Without a loaded ad the results panel replaces the progress layout at once.
			showResults();
		}
	}

	@Override
	public void onScanProgress(ScanProgress progress) {
		// The path label changes only when scannedCount is a multiple of 16 (0, 16, 32 and so on),
		// while both counts update on every call.
		if (progress.scannedCount % 16 == 0)
			scanElementText.setText(progress.currentPath);
		
        String filesTotal = Integer.toString(progress.scannedCount);
        String junkTotal = Integer.toString(progress.junkCount);
		
        appsScannedOfText.setText(filesTotal);
        threatsText.setText(junkTotal);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		scanning = false;
		// scanner is set here because onCreate always starts a scan when scanning has its initial
		// false value.
		scanner.cancel();
        Analytics.trackBackPressed(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// statusStore is set before initViews, which reads it, and the views exist before
		// startScan can call back into them.
		super.onCreate(savedInstanceState);

        Analytics.trackActivityCreated(this);

		setContentView(R.layout.activity_scanfiles);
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
        // Unlike the other activities, the timestamp is recorded before calling super.
        this.lastInteraction = System.currentTimeMillis();
		super.onUserInteraction();
	}

}
