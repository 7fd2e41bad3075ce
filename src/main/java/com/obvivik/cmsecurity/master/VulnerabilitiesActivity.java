package com.obvivik.cmsecurity.master;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivik.cmsecurity.master.blacklist.BlacklistEntry;
import com.obvivik.cmsecurity.master.blacklist.BlacklistStorage;
import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Lists the vulnerabilities known for this SDK level. An entry is open while the package that
 * closes it is not installed; the count of open ones is shown on screen and in a dialog.
 */
public class VulnerabilitiesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vulnerabilities);

		List<BlacklistEntry> entries = BlacklistStorage.readBlacklistEntries(this,
				"vulnerabilities.xml", Build.VERSION.SDK_INT);
		List<String> lines = new ArrayList<String>();
		int open = 0;
		for (BlacklistEntry entry : entries) {
			boolean installed = AppPrefs.isPackageInstalled(this, entry.getPackageName());
			if (!installed)
				open++;
			lines.add(entry.getType() + " (" + entry.getPackageName() + "): "
					+ getString(installed ? R.string.installed : R.string.not_installed));
		}
		ListView list = (ListView) findViewById(R.id.vulnerabilitiesList);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));

		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new VulnerabilitiesBackListener(this));

		String outcome = getString(R.string.vulns_open, open);
		((TextView) findViewById(R.id.tv_vulnoutcome)).setText(outcome);
		LinearLayout outcomeLayout = (LinearLayout) findViewById(R.id.ll_vulnoutcome);
		// Confirming hides the outcome row, after a rate prompt if the user has not rated yet.
		new SweetAlertDialog(this, open > 0 ? SweetAlertDialog.ERROR_TYPE : SweetAlertDialog.SUCCESS_TYPE)
				.setTitleText(getString(R.string.vulnerabilities))
				.setContentText(outcome)
				.setConfirmText(getString(R.string.ok))
				.setConfirmClickListener(new RateDialogListener(this, this, outcomeLayout))
				.show();
	}
}
