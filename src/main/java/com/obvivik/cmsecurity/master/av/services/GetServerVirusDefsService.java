/*
 * Runs a definitions update on a background worker thread. It reads the first line of a version
 * resource from the update server and compares it with the version AppPrefs has stored. If they
 * differ, it downloads the apps and files blacklists into private storage and then records the new
 * version. I/O errors are only logged. Because the version is saved last, it changes only after
 * both downloads finish without an IOException.
 */
package com.obvivik.cmsecurity.master.av.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obvivik.cmsecurity.master.prefs.AppPrefs;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class GetServerVirusDefsService extends IntentService {
	private static String logTag = "DB_DOWNLOAD";
	private String versionPath = "version.html?ref=com.obvivik.cmsecurity.master";

	// =========================================================================
	// Public Constructors
	// =========================================================================
	public GetServerVirusDefsService() {
		// IntentService uses this name for its worker thread, and onHandleIntent runs on that
		// thread, so the blocking network calls stay off the main thread.
		super(GetServerVirusDefsService.class.getName());
	}

	private void checkVersion() {
		URL url = null;
		try {
			url = new URL("http://updates.example:80/" + versionPath);
			URLConnection uconn = url.openConnection();
			// Sets 2000 ms limits on reading and on connecting; a server that is slower than that
			// causes an IOException, which is logged.
			uconn.setReadTimeout(2000);
			uconn.setConnectTimeout(2000);
			BufferedReader br = new BufferedReader(new InputStreamReader(
					uconn.getInputStream()));

			// Only the first line counts as the version. An empty response gives null, and the
			// check below then skips the download.
			String serverVirusDefsVersion = br.readLine();

			br.close();

			Log.d(logTag, "Version in server: " + serverVirusDefsVersion);

			String localVirusDefsVersion = AppPrefs
					.getDbVersion(getApplicationContext());

			// Any difference triggers a download, whether the server's version is newer or older;
			// equal strings mean nothing is fetched.
			if (serverVirusDefsVersion != null
					&& !serverVirusDefsVersion.equals(localVirusDefsVersion))
				downloadDefinitions(serverVirusDefsVersion);

		} catch (MalformedURLException e) {
			Log.d(logTag, "Malformed URL: " + url);
		} catch (IOException e) {

			Log.d(logTag, "Error connecting: " + url);
		}

	}

	private void downloadDefinitions(String newDefVersion) {

		try {
			URL url = new URL(
					"http://updates.example:80/blacklist_apps.xml?ref=com.obvivik.cmsecurity.master");

			Log.d(logTag, "Downloading DB" + "GetServerVirusDef: " + url);

			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setReadTimeout(2000);
			con.setConnectTimeout(2000);
			con.setRequestMethod("GET");
			con.setDoOutput(false);
			con.connect();

			// Each list is written to a temporary file and replaces the stored one only when
			// complete, so a failed download keeps the old list.
			FileOutputStream fos = openFileOutput("blacklist_apps.xml.tmp",
					Context.MODE_PRIVATE);
			byte[] buffer = new byte[1024];
			int len1 = 0;
			try {
				InputStream is = con.getInputStream();
				// read returns -1 at end of stream. With a 1024-byte buffer it does not return 0,
				// so the loop ends only at end of stream.
				while ((len1 = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len1);
				}
			} finally {
				// The finally block closes the file and the connection even when reading fails.
				// The exception still propagates, so the rename below is skipped.
				fos.close();
				con.disconnect();
			}
			// Moves the finished temporary file over "blacklist_apps.xml", which
			// AppBlacklistChecker reads.
			getFileStreamPath("blacklist_apps.xml.tmp").renameTo(getFileStreamPath("blacklist_apps.xml"));

			Log.d(logTag, "Apps file saved: " + "blacklist_apps.xml");

			url = new URL(
					"http://updates.example:80/blacklist_files.xml?ref=com.obvivik.cmsecurity.master");
			con = (HttpURLConnection) url.openConnection();
			con.setReadTimeout(2000);
			con.setConnectTimeout(2000);
			con.setRequestMethod("GET");
			con.setDoOutput(false);
			con.connect();

			fos = openFileOutput("blacklist_files.xml.tmp", Context.MODE_PRIVATE);
			buffer = new byte[1024];
			len1 = 0;
			try {
				InputStream is = con.getInputStream();
				while ((len1 = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len1);
				}
			} finally {
				fos.close();
				con.disconnect();
			}
			// Moves the finished temporary file over "blacklist_files.xml", which
			// FileBlacklistChecker reads.
			getFileStreamPath("blacklist_files.xml.tmp").renameTo(getFileStreamPath("blacklist_files.xml"));

			Log.d(logTag, "Files file saved: " + "blacklist_files.xml");

			// If either download throws, this line is never reached and the old version stays
			// stored, so the next run fetches both lists again.
			AppPrefs.setDbVersion(getApplicationContext(), newDefVersion);
		} catch (IOException e) {
			Log.d(logTag, "Error:" + e);
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The content of the intent is ignored; each delivered intent starts one full version
		// check.
		checkVersion();
		return;
	}
}
