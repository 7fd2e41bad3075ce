/*
 * Builds the threat warning from the intent's package extra and wires its uninstall and close
 * buttons to listeners that hold this activity.
 */
package com.obvivik.cmsecurity.master;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

/**
 * Warns that the app named by EXTRA_PCK_NAME is malicious and offers to uninstall it.
 */
public class ThreatDialogActivity extends Activity {

	/**
	 * Set once in onCreate; ThreatUninstallClickListener reads it when it builds the uninstall
	 * request.
	 */
	String threatPackage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_threat);
		// Must be read before the uninstall button can be clicked, since its listener uses this
		// field.
		threatPackage = getIntent().getStringExtra("EXTRA_PCK_NAME");

		TextView message = (TextView) findViewById(R.id.tv_threat);
		message.setText(getString(R.string.threat_message, threatPackage));

		Button uninstallButton = (Button) findViewById(R.id.btn_uninstall);
		uninstallButton.setOnClickListener(new ThreatUninstallClickListener(this));
		Button closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new ThreatCloseClickListener(this));
	}
}
