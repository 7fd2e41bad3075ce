/*
 * Reports whether a file's bare name, without its directory, appears in "blacklist_files.xml",
 * which is read again on every call.
 */
package com.obvivik.cmsecurity.master.blacklist;

import android.content.Context;

import java.io.File;
import java.util.List;

public class FileBlacklistChecker {
    
	public static boolean isFileBlacklisted(Context cxt, File inputFile) {
		List<String> result = BlacklistStorage.readBlacklist(cxt, "blacklist_files.xml");        	
		
		return result.contains(inputFile.getName());
	}
}
