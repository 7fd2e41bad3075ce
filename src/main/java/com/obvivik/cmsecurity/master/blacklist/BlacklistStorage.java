package com.obvivik.cmsecurity.master.blacklist;

import android.content.Context;
import android.content.res.AssetManager;

import com.obvivik.cmsecurity.master.helper.RangeEntryParser;
import com.obvivik.cmsecurity.master.helper.StringListParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides operations on blacklist storage (reading blacklists and copying
 * the bundled ones from assets to the app's internal storage).
 */
public class BlacklistStorage {
    
    public static List<String> readBlacklist(Context context, String fileName) {
    	List<String> result = new ArrayList<String>();
    	
    	FileInputStream blacklist = null;
    	try {
    		blacklist = context.openFileInput(fileName);
    		result = new StringListParser().parse(blacklist);
    	} catch(Exception excp) {
    		excp.printStackTrace();
    		return result;
    	}
    	try {
	    	blacklist.close();
    	} catch(Exception excp) {
    		excp.printStackTrace();
    	}
    	
    	return result;
    }
    
    public static List<BlacklistEntry> readBlacklistEntries(Context context, String fileName, int sdkLevel) {
    	List<BlacklistEntry> result = new ArrayList<BlacklistEntry>();
    	
    	FileInputStream blacklist = null;
    	try {
    		blacklist = context.openFileInput(fileName);
    		result = new RangeEntryParser().parse(blacklist, sdkLevel);
    	} catch(Exception excp) {
    		excp.printStackTrace();
    		return result;
    	}
    	try {
	    	blacklist.close();
    	} catch(Exception excp) {
    		excp.printStackTrace();
    	}
    	
    	return result;
    }
    
    /**
     * Copies the contents of all files located in the "blacklist" assets dir
     * to the app's private storage directory for later use.
     * 
     * @param cxt The context.
     * 
     */    
	public static void copyBlacklistFromAssets(Context cxt) {
		AssetManager mngr = cxt.getAssets();
		String files[] = null;
		
		try {
			files = mngr.list("blacklist");
		} catch(IOException excp) {
			// TODO: Properly handle exception.
		}
		for (String fileName : files) {
			try {
			  InputStream in = mngr.open("blacklist" +File.separator+ fileName);
			  OutputStream out = cxt.openFileOutput(fileName, Context.MODE_PRIVATE);
			  copyStream(in, out);
			  in.close();
			  out.flush();
			  out.close();
			} catch(IOException excp) {
				// TODO: Properly handle exception.
			}
		} 	
	}
	
	private static void copyStream(InputStream in, OutputStream out) throws IOException {
	  final int BUFFER_SIZE = 1024;
	  byte[] buffer = new byte[BUFFER_SIZE];
	  int len;
	  while((len = in.read(buffer)) != -1) {
	      out.write(buffer, 0, len);
	  }
	}
}
