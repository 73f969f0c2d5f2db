/*
 * Static helpers for the Android Market: one builds a view intent for a publisher search query,
 * the other reports whether the market package is installed on the device.
 */
package com.obbevex.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MarketHelper {

	/**
	 * Returns Intent to view My published applications in Android Market
	 */
	public static Intent getMyAppsIntent(){
		
		return new Intent(Intent.ACTION_VIEW, 
				Uri.parse("market://search?q=pub:\"ExamplePublisher\""));
		
	}
	
	public static boolean checkMarketAvailability(Context context){
		PackageManager pm = context.getPackageManager();
		
		boolean app_installed = false;
		try
		{
		    // Only whether the lookup succeeds matters; a missing package throws
		    // NameNotFoundException, which yields false.
		    pm.getApplicationInfo("com.android.vending", 0);
		    app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		    app_installed = false;
		}
		
		return app_installed;
	}
	
}
