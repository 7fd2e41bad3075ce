/*
 * Performs the same definitions update as the background service, but on the calling thread and
 * with a result value. checkForUpdate reads the server's version line and, if it differs from the
 * stored version, calls downloadDefinitions. That method fetches both blacklists into temporary
 * files, moves each one over its stored copy and then saves the new version. The result is 0 when
 * nothing was fetched, -1 after an I/O error, and otherwise the total number of bytes downloaded.
 * The network calls block, so callers need to run it off the main thread.
 */
package com.obvivik.cmsecurity.master.blacklist;

import android.content.Context;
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

public class VirusDefsDownloader {

	// =========================================================================
	// Private members
	// =========================================================================
	private Context context;

	// =========================================================================
	// Constructors
	// =========================================================================
	public VirusDefsDownloader(Context ctx) {
		super();
		// Keeps the context for opening private files and for reading and writing the version in
		// AppPrefs.
		this.context = ctx;
	}

	// =========================================================================
	// Private Methods
	// =========================================================================
	private long downloadDefinitions(String newDefVersion) {
		// Total bytes downloaded, or -1 on error.
		long ret = 0;
		// ret adds up the bytes of both lists. For example, 3000 bytes of apps list plus 500 of
		// files list returns 3500.
		try {
			URL url = new URL(
					"http://updates.example:80/blacklist_apps.xml?ref=com.obvivik.cmsecurity.master");
			Log.d("DB_DOWNLOAD", "Downloading DB:" + "Downloader " + url);

			HttpURLConnection uconn = (HttpURLConnection) url.openConnection();
			uconn.setReadTimeout(2000);
			uconn.setConnectTimeout(2000);
			uconn.setRequestMethod("GET");
			uconn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
			uconn.setRequestProperty("Accept", "*/*");
			uconn.setDoOutput(false);
			uconn.connect();
			Log.d("DB_DOWNLOAD", "Downloading FILENAME " + "blacklist_apps.xml");

			// Each list is written to a temporary file and replaces the stored one only when
			// complete, so a failed download keeps the old list.
			FileOutputStream fos = context.openFileOutput("blacklist_apps.xml.tmp",
					Context.MODE_PRIVATE);
			byte[] buffer = new byte[1024];
			int len1 = 0;
			try {
				Log.d("DB_DOWNLOAD", "Before Opening downloaded files "
						+ "blacklist_apps.xml");
				// Reads and logs the HTTP status code before the body is opened.
				Log.d("DB_DOWNLOAD", "uconn.getResponseCode(); "
						+ uconn.getResponseCode());
				InputStream is = uconn.getInputStream();
				Log.d("DB_DOWNLOAD", "After Opening downloaded files "
						+ "blacklist_apps.xml");

				while ((len1 = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len1);
					ret += len1;
				}
			} finally {
				fos.close();
				uconn.disconnect();
			}
			context.getFileStreamPath("blacklist_apps.xml.tmp").renameTo(
					context.getFileStreamPath("blacklist_apps.xml"));
			Log.d("DB_DOWNLOAD", "Apps file saved: " + "blacklist_apps.xml");

			// files
			url = new URL(
					"http://updates.example:80/blacklist_files.xml?ref=com.obvivik.cmsecurity.master");
			Log.d("DB_DOWNLOAD", "Downloading DB: " + url);

			uconn = (HttpURLConnection) url.openConnection();
			uconn.setReadTimeout(2000);
			uconn.setConnectTimeout(2000);
			uconn.setRequestMethod("GET");
			uconn.setDoOutput(false);
			uconn.connect();
			fos = context.openFileOutput("blacklist_files.xml.tmp",
					Context.MODE_PRIVATE);
			buffer = new byte[1024];
			len1 = 0;
			try {
				InputStream is = uconn.getInputStream();
				while ((len1 = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len1);
					ret += len1;
				}
			} finally {
				fos.close();
				uconn.disconnect();
			}
			// Moves the finished files list over the stored "blacklist_files.xml".
			context.getFileStreamPath("blacklist_files.xml.tmp").renameTo(
					context.getFileStreamPath("blacklist_files.xml"));
			Log.d("DB_DOWNLOAD", "Files file saved: " + "blacklist_files.xml");
			// The version is saved only after both lists are in place, so a failure leaves the old
			// version and the next check downloads both lists again.
			AppPrefs.setDbVersion(context, newDefVersion);
		} catch (IOException e) {
			Log.d("DB_DOWNLOAD", "Error:" + e);
			// -1 is returned even if the apps list was already replaced before the files download
			// failed.
			ret = -1;
		}
		return ret;
	}

	/**
	 * Returns the result of downloadDefinitions when versions differ, 0 when they match or the
	 * server sends an empty body, and -1 when connecting or reading fails.
	 */
	public Long checkForUpdate() {
		URL url = null;
		long ret = 0;
		try {
			url = new URL(
					"http://updates.example:80/version.html?ref=com.obvivik.cmsecurity.master");
			URLConnection uconn = url.openConnection();
			uconn.setReadTimeout(2000);
			uconn.setConnectTimeout(2000);
			uconn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
			uconn.setRequestProperty("Accept", "*/*");
			BufferedReader br = new BufferedReader(new InputStreamReader(
					uconn.getInputStream()));

			String newDefVersion = br.readLine();

			br.close();

			Log.d("DB_DOWNLOAD", "Version in server: " + newDefVersion);

			String currentDbVersion = AppPrefs.getDbVersion(context);

			// Any difference from the stored version, including an older server version, triggers
			// a full download.
			if (newDefVersion != null && !newDefVersion.equals(currentDbVersion)) {
				ret = downloadDefinitions(newDefVersion);
			}
		} catch (MalformedURLException e) {
			// In this case ret stays 0, the same value as the up-to-date result.
			Log.d("DB_DOWNLOAD", "Malformed URL: " + url);
		} catch (IOException e) {
			Log.d("DB_DOWNLOAD", "Error connecting: " + url);
			// A failure in the version request itself also gives -1, the same value as a failed
			// download.
			ret = -1;
		}
		return ret;
	}
}
