/*
 * Builds and runs the app's main screen, which shows the device's security status, the virus
 * database version and the last scan date, and links to scanning, vulnerabilities, rating and
 * settings. onCreate checks that the blacklist files exist, loads the saved status from AppPrefs,
 * fixes it to a warning when no scan was ever done or a scan is overdue, and draws it. lastStatus
 * remembers what was drawn, so onResume's refreshStatus redraws only when the stored status has
 * since changed. The activity also loads an interstitial ad, reports analytics events, and
 * schedules a daily broadcast to the update notification receiver.
 */
package com.obvivik.cmsecurity.master;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.av.receivers.UpdateNotificationReceiver;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;
import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.blacklist.ScanHelper;
import com.obvivik.cmsecurity.master.metrics.Analytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mivinor.RatingDialog;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity {

	static int RETRY_DELAY_MS = 5000;

	// Selects the database update button background: 0 uses db_update
	int dbUpdateState = 0;

	/**
	 * Shared settings store from AppPrefs.getInstance. It supplies the status string and scan
	 * timestamps, and must be set before initStatusViews or refreshStatus runs.
	 */
	private AppPrefs statusStore;

	private ImageView statusIcon;
	private TextView statusTitle;
	private TextView statusDesc;
	private ImageView checkButton;
	private TextView lastScanText;
	TextView virusDbText;
	private LinearLayout mainLayout;
	private ImageView checkAnimView;
	private ImageView menuIcon;
	/**
	 * Status string last drawn on screen. onCreate seeds it with "STATUS_OK" before the first
	 * draw, and both drawing methods overwrite it.
	 */
	private String lastStatus;

	private Animation pulseAnimation;
	ScanHelper scanHelper;

	/**
	 * Reset to false in onCreate and again on every resume.
	 */
	boolean navigationStarted;

	Boolean connected = false;

	InterstitialAd interstitialAd;     
		
	/**
	 * The ad listener is given this activity and is attached after loadAd has been called.
	 * Analytics.trackAdRequest is called once per request, before the load starts.
	 */
	private void loadInterstitialAd() {

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

		AdRequest.Builder builder = new AdRequest.Builder();

		// Add all of the test devices
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		builder.addTestDevice("BF1AAC523B45F7616AE099865B369F85");

		AdRequest adRequest = builder.build();
		Analytics.trackAdRequest(this);

		interstitialAd.loadAd(adRequest);
		
		interstitialAd.setAdListener(new MainActivityAdListener(this));
	}

	private void setupFloatingMenu() {

		ImageView imageView = new ImageView(this); // You can use any
													// drawable

		imageView.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_menu_moreoverflow_normal_holo_dark));

		FloatingActionButton.Builder buttonActionBuilder = new FloatingActionButton.Builder(
				this);
		buttonActionBuilder.setPosition(FloatingActionButton.POSITION_TOP_RIGHT);
		buttonActionBuilder.setContentView(imageView);

		FloatingActionButton actionButton = buttonActionBuilder.build();

		// The same sub-button builder is reused for all four items. Each call swaps in a new
		// content view before build, so each button gets its own icon.
		SubActionButton.Builder actionItemBuilder = new SubActionButton.Builder(
				this);

		ImageView interestImageImageView = new ImageView(this);
		interestImageImageView.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_menu_search48));
		SubActionButton interestingFilesItemAction = actionItemBuilder
				.setContentView(interestImageImageView).build();
		// FrameLayout.LayoutParams take pixels, so every sub-button is 100 by 100 pixels whatever
		// the screen density.
		interestingFilesItemAction.setLayoutParams(new FrameLayout.LayoutParams(
				100, 100));

		ImageView vulImageImageView = new ImageView(this);
		vulImageImageView.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_menu_vulne48));
		SubActionButton vulnerabilitiesItemAction = actionItemBuilder
				.setContentView(vulImageImageView).build();
		vulnerabilitiesItemAction.setLayoutParams(new FrameLayout.LayoutParams(
				100, 100));

		ImageView starImageImageView = new ImageView(this);
		starImageImageView.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_menu_star48));
		SubActionButton rateItemAction = actionItemBuilder
				.setContentView(starImageImageView).build();
		rateItemAction.setLayoutParams(new FrameLayout.LayoutParams(
				100, 100));

		ImageView settingsImageImageView = new ImageView(this);
		settingsImageImageView.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_menu_settings48));
		SubActionButton settingsItemAction = actionItemBuilder
				.setContentView(settingsImageImageView).build();
		settingsItemAction.setLayoutParams(new FrameLayout.LayoutParams(
				100, 100));

		// Build the menu with the 4 sub action buttons
		FloatingActionMenu actionMenu = new FloatingActionMenu.Builder(this)
		// First button
				.addSubActionView(interestingFilesItemAction)
				// Second button
				.addSubActionView(vulnerabilitiesItemAction)
				// Third button
				.addSubActionView(rateItemAction)
				// Fourth button
				.addSubActionView(settingsItemAction)
				// Start from this angle
				.setStartAngle(-180)
				// End at this angle
				.setEndAngle(-270)
				// Set your radius
				.setRadius(
						getResources().getDimensionPixelSize(
								(R.dimen.radius_medium))).attachTo(actionButton)
				.build();

		// Setup menu items listeners

		interestingFilesItemAction
				.setOnClickListener(new MainToScanFilesClickListener(this));

		vulnerabilitiesItemAction
				.setOnClickListener(new MainToVulnerabilitiesClickListener(this));

		rateItemAction
				.setOnClickListener(new MainRateClickListener(this, actionMenu));

		settingsItemAction
				.setOnClickListener(new MainToSettingsClickListener(this));

	}

	private void initStatusViews() {
		// Reference main views
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		statusIcon = (ImageView) findViewById(R.id.iv_status);
		statusTitle = (TextView) findViewById(R.id.tv_status_title);
		statusDesc = (TextView) findViewById(R.id.tv_status_desc);
		checkButton = (ImageView) findViewById(R.id.img_check);
		lastScanText = (TextView) findViewById(R.id.tv_lastscan);
		virusDbText = (TextView) findViewById(R.id.tv_virusdb);

		lastScanText.setText("");
		virusDbText.setText(getResources().getString(R.string.virus_database)
				+ " " + AppPrefs.getDbVersion(this));

		// dbUpdateState is read only here, while the views are set up, so changing it later does
		// not restyle the button until this method runs again.
		final Button dbUpdateButton = (Button) findViewById(R.id.iv_db_update);
		if (dbUpdateState == 0)
			dbUpdateButton.setBackgroundResource(R.drawable.db_update);
		else
			dbUpdateButton.setBackgroundResource(R.drawable.db_not_updated);

		dbUpdateButton.setOnClickListener(new DbUpdateClickListener(this));
		setupFloatingMenu();

		// Determine the correct status to display
		if (statusStore.isNeverScanned()) {
			statusStore.setStatus("STATUS_WARNING");
		}
		if (statusStore.isScanOverdue()
				&& !"STATUS_ERROR".equals(statusStore.getStatus()))
			statusStore.setStatus("STATUS_WARNING");

		// A last-scan time of 0 means no scan is recorded, and the text keeps the empty string set
		// above.
		if (statusStore.getLastScanTime() != 0) {
			Resources resources = this.getResources();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date d = new Date(statusStore.getLastScanTime());
			lastScanText.setText(resources.getString(R.string.last_scanned_on)
					+ " " + dateFormat.format(d));
		}
		updateStatusUi();
		// Cleared only after updateStatusUi has read isNeverScanned. The never-scanned description
		// therefore appears on this first draw only, and later draws fall through to the overdue
		// check.
		statusStore.setNeverScanned(false); // just do this only once, after the first drawing
	}

	/**
	 * Opens and closes the three data files just to test that they exist. The first missing file
	 * throws, which skips the remaining checks and copies the blacklist from the assets. An
	 * IOException from close is only printed, and no copy is made.
	 */
	private void checkBlacklistFiles() {
		try {
			openFileInput("blacklist_apps.xml").close();
			openFileInput("blacklist_files.xml").close();
			openFileInput("vulnerabilities.xml").close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.d("tag", "File not found");
			BlacklistStorage.copyBlacklistFromAssets(this);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Draws the stored status in full and records it in lastStatus. Any status other than
	 * "STATUS_OK" or "STATUS_WARNING" is drawn as a threat and recorded as "STATUS_ERROR".
	 */
	private void updateStatusUi() {
		String status = statusStore.getStatus();
		mainLayout.setBackgroundColor(Color.TRANSPARENT);
		Resources resources = this.getResources();

		if (status.equals("STATUS_OK")) {
			mainLayout.setBackgroundDrawable(resources
					.getDrawable(R.drawable.bg_normal));
			statusIcon.setImageDrawable(resources
					.getDrawable(R.drawable.ic_status_ok));
			checkButton.setImageDrawable(resources
					.getDrawable(R.drawable.btn_check_hw_selector));
			statusTitle.setText(resources.getString(R.string.status_ok));
			statusDesc.setText(resources.getString(R.string.no_threats_found));
			lastStatus = "STATUS_OK";
		}
		else {
			if (status.equals("STATUS_WARNING")) {
				mainLayout.setBackgroundDrawable(resources
						.getDrawable(R.drawable.bg_warning));
				statusIcon.setImageDrawable(resources
						.getDrawable(R.drawable.ic_status_warning));
				checkButton
						.setImageDrawable(resources
								.getDrawable(R.drawable.btn_check_hw_selector_warning));
				statusTitle.setText(resources.getString(R.string.status_warning));
				// If the status is a warning but the install is neither never-scanned nor overdue,
				// the description keeps whatever text it had before.
				if (statusStore.isNeverScanned()) {
					statusDesc.setText(resources.getString(R.string.never_scanned));
				} else if (statusStore.isScanOverdue()) {
					statusDesc.setText(resources.getString(R.string.long_time_since_last_scan));
				}
				lastStatus = "STATUS_WARNING";
			}
			else
			{
				mainLayout.setBackgroundDrawable(resources
						.getDrawable(R.drawable.bg_error));
				statusIcon.setImageDrawable(resources
						.getDrawable(R.drawable.ic_status_threat));
				checkButton
						.setImageDrawable(resources
								.getDrawable(R.drawable.btn_check_hw_selector_error));
				statusTitle.setText(resources.getString(R.string.status_threat));
				statusDesc
						.setText(resources.getString(R.string.status_threats_found));
				lastStatus = "STATUS_ERROR";
			}
		}

	}

	/**
	 * Unlike updateStatusUi, this method copies the raw stored string into lastStatus. An
	 * unrecognised value is therefore drawn as a threat once, and is not redrawn again until the
	 * stored value changes.
	 */
	private void refreshStatus() {
		// Updates the database version and redraws the status if it changed
		virusDbText.setText(getResources().getString(R.string.virus_database)
				+ " " + AppPrefs.getDbVersion(this));
		String status = statusStore.getStatus();
		// On the resume that follows onCreate, lastStatus already matches the status just drawn,
		// so only the database label is refreshed.
		if (!lastStatus.equals(status)) {
			lastStatus = status;
			mainLayout.setBackgroundColor(Color.TRANSPARENT);
			Resources resources = this.getResources();

			if (status.equals("STATUS_OK")) {
				mainLayout.setBackgroundDrawable(resources
						.getDrawable(R.drawable.bg_normal));
				statusIcon.setImageDrawable(resources
						.getDrawable(R.drawable.ic_status_ok));
				checkButton.setImageDrawable(resources
						.getDrawable(R.drawable.btn_check_hw_selector));
				statusTitle.setText(resources.getString(R.string.status_ok));
				statusDesc.setText(resources
						.getString(R.string.no_threats_found));
			}
			else if (status.equals("STATUS_WARNING")) {
					mainLayout.setBackgroundDrawable(resources
							.getDrawable(R.drawable.bg_warning));
					statusIcon.setImageDrawable(resources
							.getDrawable(R.drawable.ic_status_warning));
					checkButton
							.setImageDrawable(resources
									.getDrawable(R.drawable.btn_check_hw_selector_warning));
					statusTitle.setText(resources
							.getString(R.string.status_warning));
					if (statusStore.isNeverScanned()) {
						statusDesc.setText(resources
								.getString(R.string.never_scanned));
					} else if (statusStore.isScanOverdue()) {
						statusDesc.setText(resources
								.getString(R.string.long_time_since_last_scan));
					}
			}
			else 
			{
				mainLayout.setBackgroundDrawable(resources
						.getDrawable(R.drawable.bg_error));
				statusIcon.setImageDrawable(resources
						.getDrawable(R.drawable.ic_status_threat));
				checkButton
						.setImageDrawable(resources
								.getDrawable(R.drawable.btn_check_hw_selector_error));
				statusTitle
						.setText(resources.getString(R.string.status_threat));
				statusDesc.setText(resources
						.getString(R.string.status_threats_found));
			}
		}

	}

	/**
	 * checkAnimView refers to the same img_check view as checkButton, so the pulse animation plays
	 * on the status-coloured check image.
	 */
	private void setupViews() {
		LinearLayout btn = (LinearLayout) findViewById(R.id.btn_check_device);
		btn.setOnClickListener(new MainToScanClickListener(this));

		checkAnimView = (ImageView) findViewById(R.id.img_check);
		pulseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.scale_up_down);
		checkAnimView.startAnimation(pulseAnimation);

		menuIcon = (ImageView) findViewById(R.id.iv_menu);
		menuIcon.setOnClickListener(new MainOptionsMenuClickListener(this));
	}

	/**
	 * A new tracker is created on each call. The screen is reported as "First Time Main screen"
	 * whenever AppPrefs says this is the first visit for the key "MainActivity", and as "Main
	 * screen" otherwise.
	 */
	private void trackScreenView() {

		// First get the AppPrefs instance
		AppPrefs settings = AppPrefs.getInstance(this);

		// Get the GoogleAnalytics singleton.
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

		// Use the GoogleAnalytics singleton to get a Tracker object.
		Tracker tracker = analytics.newTracker(getResources().getString(
				R.string.analytics_tracking_id));

		// Set a screen name to describe this Activity
		String screenName;
		if (settings.isFirstTimeScreen(MainActivity.class.getSimpleName()))
			screenName = "First Time Main screen";
		else
			screenName = "Main screen";
		tracker.setScreenName(screenName);

		// Send a screen view for this activity
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * The broadcast Intent, request code 0 and flags 0 are the same on every call, so the same
	 * PendingIntent is produced. AlarmManager then replaces the earlier repeating alarm instead of
	 * adding another one each time onCreate runs.
	 */
	private void scheduleDbUpdateAlarm() {
		// Fire the update notification receiver now and then about once a day

		Intent intent = new Intent(this, UpdateNotificationReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);

		// Get the AlarmManager service
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

		long repeatPeriod = AlarmManager.INTERVAL_DAY;
		
		  // RTC does not wake the device. The first trigger is due now, and inexact repeating lets
		  // the system shift each delivery to batch it with other alarms.
		  am.setInexactRepeating( AlarmManager.RTC, System.currentTimeMillis(),
		  repeatPeriod, sender);

	}


	/** Called when the activity is first created. */
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Ratings */
		RatingDialog ratingDialog = new RatingDialog(this,
				  this.getResources().getString(R.string.email));
		ratingDialog.setEnabled(true) //enables it
		   .setMinRating(4) //sets min rating to 4.
		   .setRequiredCount(3);

		/* Start connection with GA */
		Analytics.trackAppStart(this);

		// Setup views
		this.setContentView(R.layout.activity_main);

		// The order below matters. The layout is already inflated, so findViewById works; the
		// store and lastStatus are set before the first draw; and the data files are checked
		// before anything else runs.
		statusStore = AppPrefs.getInstance(this);
		lastStatus = "STATUS_OK";
		navigationStarted = false;

		checkBlacklistFiles();
		initStatusViews();

		setupViews();

		trackScreenView();

		loadInterstitialAd();
		
		// Schedule the update notifications
		scheduleDbUpdateAlarm();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Each navigation case logs the navigation before starting its activity and returns true
		// to mark the item as handled.
		case R.id.menu_scansdcard:
			Analytics.logNavigation(true, this);
			Intent myIntent = new Intent(this, ScanFilesActivity.class);
			this.startActivity(myIntent);
			return true;
		case R.id.menu_checkvulnerabilities:
			Analytics.logNavigation(true, this);
			Intent vulnerabilitiesIntent = new Intent(this, VulnerabilitiesActivity.class);
			this.startActivity(vulnerabilitiesIntent);
			return true;
		case R.id.menu_settings:
			Analytics.logNavigation(true, this);
			Intent settingsIntent = new Intent(this, SettingsActivity.class);
			this.startActivity(settingsIntent);
			return true;

		// Builds the same dialog as onCreate, but with a required count of 0, and records the app
		// as rated in AppPrefs.
		case R.id.menu_rateus:
			RatingDialog ratingDialog = new RatingDialog(this,
					  this.getResources().getString(R.string.email));
			ratingDialog.setEnabled(true) //enables it
			   .setMinRating(4) //sets min rating to 4.
			   .setRequiredCount(0);
			     AppPrefs.setRated(this, true );
			return true;     

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// lastTouchTime is still 0 if the user has not interacted with this activity since it was
		// created.
		Analytics.logSessionEnd(this, lastTouchTime);

	}

	long lastTouchTime = 0;

	@Override
	public void onUserInteraction() {
		// Called on every user interaction.
		lastTouchTime = System.currentTimeMillis();
		super.onUserInteraction();
	}

	@Override
	public void onResume() {

		super.onResume();
		navigationStarted = false;

		Analytics.logSessionStart(this);

		// Picks up a status or database version that another screen may have changed while this
		// activity was in the background.
		refreshStatus();

	}

}
