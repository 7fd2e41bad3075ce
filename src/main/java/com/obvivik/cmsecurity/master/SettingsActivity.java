package com.obvivik.cmsecurity.master;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Edits the install check and scan reminder preferences, stored in the default shared
 * preferences.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
