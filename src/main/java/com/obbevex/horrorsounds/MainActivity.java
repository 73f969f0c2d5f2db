/*
 * Runs a full-screen, portrait, keep-screen-on grid of sound buttons built by SoundAdapter. A long
 * press on a sound cell copies that raw resource to external storage, registers it with MediaStore
 * and makes it the default ringtone, notification or alarm. An interstitial ad is requested at
 * startup and shown when it arrives. The back key opens a dialog that either requests another ad
 * or finishes the activity. Pausing or stopping releases the adapter's shared static MediaPlayer.
 */
package com.obbevex.horrorsounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;
import com.obbevex.common.AppRater;
import com.obbevex.common.MarketHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity implements AdListener, View.OnCreateContextMenuListener {
	
	/**
	 * Loaded in onCreate and again from the back-key dialog; onReceiveAd compares incoming ads
	 * against this reference before showing.
	 */
	private InterstitialAd interstitial;
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws, so
        // the window setup comes before the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new SoundAdapter(this));
        
        // Long presses on grid items open the menu from onCreateContextMenu, and the pressed
        // cell's adapter position reaches onContextItemSelected through AdapterContextMenuInfo.
        registerForContextMenu(gridview);
        
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.mainLayout);
        rl.invalidate();
        
        // The rating helper is only built and told of the launch when the market package is
        // installed.
        if (MarketHelper.checkMarketAvailability(this)){
        	AppRater ar = new AppRater(this, "Horror Sounds", "com.obbevex.horrorsounds", 1, 4, R.drawable.stars);
        	ar.app_launched();
        }
        
    	interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
    	AdRequest adRequest = new AdRequest();
    	interstitial.loadAd(adRequest);  
    	
        // The listener is attached right after loadAd, and every load that arrives is then shown
        // by onReceiveAd.
        interstitial.setAdListener(this);
        
    }
	
	@Override
	public void onReceiveAd(Ad ad) {
	  if (ad == interstitial) {
		  interstitial.show();
	  }
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode error_code) {
	
	}

	@Override
	public void onPresentScreen(Ad ad) {
	
	}

	@Override
	public void onDismissScreen(Ad ad) {
	
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	
	}
	
	@Override
	public void onDestroy() {
	
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
		// Back is consumed by returning true, so the activity closes only through the dialog's
		// negative button.
		case KeyEvent.KEYCODE_BACK:
			new AlertDialog.Builder(this)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle("Check out more")
	        .setMessage("Check out more awesome apps!")
	        .setPositiveButton("Yes, show me", new DialogInterface.OnClickListener() {

	            @Override
	            public void onClick(DialogInterface dialog, int which) { 
	            	AdRequest adRequest = new AdRequest();
	            	// Only a new request is made here; the ad is displayed later, when onReceiveAd
	            	// fires.
	            	interstitial.loadAd(adRequest);  
	            }

	        })
	        .setNegativeButton("No, just quit", new DialogInterface.OnClickListener() {

	            @Override
	            public void onClick(DialogInterface dialog, int which) { 
	            finish();    
	            }
	        }).show();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.menu.context_menu, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	  AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
	  Uri uri = null;
	  switch (item.getItemId()) {
	  case R.id.setAsRingtone:
		  // The three cases differ only in the RingtoneManager type. A null URI means reading,
		  // writing or the MediaStore insert produced no entry, so the default is left unchanged.
		  uri = saveResource(info.position);
		  if (uri != null){
			  RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
			  Toast.makeText(this, "Added to sound library and set as default ringtone", Toast.LENGTH_LONG).show();
		  } else {
			  Toast.makeText(this, "Error (?)", Toast.LENGTH_SHORT).show();
		  }
	    return true;
	  case R.id.setAsNotification:
		  uri = saveResource(info.position);
		  if (uri != null){
			  RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri);
			  Toast.makeText(this, "Added to sound library and set as default notification", Toast.LENGTH_LONG).show();
		  } else {
			  Toast.makeText(this, "Error (?)", Toast.LENGTH_SHORT).show();
		  }
		  return true;
	  case R.id.setAsAlarm:
		  uri = saveResource(info.position);
		  if (uri != null){
			  RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
			  Toast.makeText(this, "Added to sound library and set as default alarm", Toast.LENGTH_LONG).show();
		  } else {
			  Toast.makeText(this, "Error (?)", Toast.LENGTH_SHORT).show();
		  }
		  return true;
	  default:
	    return super.onContextItemSelected(item);
	  }
	}
	
	@Override
	public void onPause() {
		 // The player is static on SoundAdapter; releasing it stops playback when the activity
		 // leaves the foreground. releasePlayer does nothing once the player is null, so the
		 // second call from onStop has no effect.
		 SoundAdapter.releasePlayer();
		super.onPause();
	}
	
	@Override
	public void onStop() {
		 SoundAdapter.releasePlayer();
		super.onStop();
	}
	
	/**
	 * Copies the raw sound at a grid position to a file, registers it in MediaStore and returns
	 * the new content URI, or null when reading or writing fails. Position must be a sound cell, 2
	 * to soundIds.length - 3; the null placeholder entries would throw NullPointerException when
	 * unboxed to int. Example: position 2 maps to R.raw.clock_midnight and "Clock midnight",
	 * written as /sdcard/media/audio/ringtones/Clock midnight.mp3.
	 */
	public Uri saveResource(int position){
		int resId = SoundAdapter.soundIds[position];
		String baseName = SoundAdapter.soundTitles[position];
		InputStream fIn = getBaseContext().getResources().openRawResource(resId);
	    byte[] buffer = null;
        try {
        	buffer = new byte[fIn.available()];
        	fIn.read(buffer);
        	fIn.close();
		} catch (IOException e1) {
			return null;
		} 
        
        // write the byte[] to file
        String path = "/sdcard/media/audio/ringtones/";
        // The title becomes the file name, so saving the same sound again overwrites the same
        // file.
        String fileName = baseName + ".mp3";
        
        boolean exists = (new File(path)).exists();
        // mkdirs also creates missing parent directories; if creation fails, the FileOutputStream
        // below throws FileNotFoundException and null is returned.
        if (!exists) {new File(path).mkdirs();}
        
        FileOutputStream save = null;
		try {
			save = new FileOutputStream(path + fileName);
			save.write(buffer);
			
			// Close and flush the stream.
			save.flush();
			save.close();
			save = null;
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			try { save.close(); } catch (IOException e2) {}
			return null;
		}
		
		
        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + fileName)));
        
        // Insert it into the database
        File outputFile = new File(path, fileName);
	    ContentValues values = new ContentValues();
	    values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
	    values.put(MediaStore.MediaColumns.TITLE, baseName);
	    values.put(MediaStore.Audio.Media.ARTIST, "Horror Sounds");
	    
	    // The row is flagged for all three categories whichever menu item called, so the sound is
	    // listed in each picker; IS_MUSIC false keeps it out of music listings.
	    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	    values.put(MediaStore.Audio.Media.IS_ALARM, true);
	    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	    // getContentUriForPath picks the internal or external audio table from the path; the
	    // returned row URI is what RingtoneManager stores as the default.
	    return getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(outputFile.getAbsolutePath()), values);
	}
    
}
