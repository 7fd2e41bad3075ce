/*
 * Reports whether a package name appears in the stored "blacklist_apps.xml" list, which is read
 * again from storage on every call.
 */
package com.obvivik.cmsecurity.master.blacklist;

import android.content.Context;

import java.util.List;

public class AppBlacklistChecker {
    
	public static boolean isAppBlacklisted(Context cxt, String packageName) {
		
		List<String> result = BlacklistStorage.readBlacklist(cxt, "blacklist_apps.xml");        	
		
		if(result.contains(packageName))
			return true;
		else
			return false;		 
		
	}
}
