package com.obbevex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app in Android Market once it has been used for some days and
 * launched some times, unless the user has rated it or declined for good.
 */
public class AppRater {

	private Context context;
	private String appTitle;
	private String appPackage;
	private int daysUntilPrompt;
	private int launchesUntilPrompt;
	private int iconId;
	
	public AppRater(Context context, String appTitle, String appPackage, int daysUntilPrompt, int launchesUntilPrompt, int iconId){
		this.context = context;
		this.appTitle = appTitle;
		this.appPackage = appPackage;
		this.daysUntilPrompt = daysUntilPrompt;
		this.launchesUntilPrompt = launchesUntilPrompt;
		this.iconId = iconId;
	}
	
	/**
	 * Counts this launch, keeps the first launch's date and shows the rate dialog once both
	 * thresholds are met. "Remind me later" leaves the counts, so a later launch asks again.
	 */
	public void app_launched(){
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)){
			return;
		}
		
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0){
			firstLaunch = System.currentTimeMillis();
		}
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();
		
		if (launchCount < launchesUntilPrompt
				|| System.currentTimeMillis() < firstLaunch + daysUntilPrompt * 24L * 60 * 60 * 1000){
			return;
		}
		
		new AlertDialog.Builder(context)
		.setIcon(iconId)
		.setTitle("Rate " + appTitle)
		.setMessage("If you enjoy using " + appTitle + ", please take a moment to rate it. Thanks for your support!")
		.setPositiveButton("Rate " + appTitle, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("dontshowagain", true).commit();
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
			}
		})
		.setNeutralButton("Remind me later", null)
		.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("dontshowagain", true).commit();
			}
		}).show();
	}
	
}
