/*
 * Drives MainActivity through Robolectric and checks what the user sees and what taps,
 * long-presses and the back key do. Each test starts from an activity set up fresh in launch(),
 * with every media source faked as 1000 ms long, and cleanUp() releases SoundAdapter's static
 * player and deletes what the ringtone tests wrote. Tests read cells through the grid's adapter or
 * its visible children, and drain the main looper wherever a result is posted rather than
 * immediate, such as ad callbacks and dialog clicks. installMarket() is also called from
 * AppRaterTest.
 */
package com.obbevex.horrorsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.obbevex.common.MarketHelper;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Where saving cell 2's sound as a ringtone is expected to write the file; cleanUp removes it
	 * after each test.
	 */
	static final File RINGTONE = new File("/sdcard/media/audio/ringtones/Clock midnight.mp3");

	ActivityController<MainActivity> controller;
	MainActivity activity;
	GridView grid;

	/** Installs the market app, as a device that has it does. */
	public static void installMarket() {
		// A bare PackageInfo with only the market package name is enough for the package manager
		// to report that package as installed.
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
	}

	@Before
	public void launch() {
		// Gives every data source a 1000 ms duration and no preparation delay, so any player the
		// app builds during a test can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		grid = (GridView) activity.findViewById(R.id.gridview);
	}

	@After
	public void cleanUp() {
		// The player is static and outlives the activity, so without this one test's playing sound
		// would carry into the next.
		SoundAdapter.releasePlayer();
		// Remove what the ringtone tests wrote, and the folders only where they are left empty.
		for (File f = RINGTONE; f != null && !f.getPath().equals("/"); f = f.getParentFile()) {
			// delete() on a folder that still holds files returns false and leaves it, so only
			// emptied folders go; the loop stops before the root.
			f.delete();
		}
	}

	Button cell(int position) {
		// Passing no convertView builds the cell anew from current state, which is why cell 0
		// reads "More apps!" right after installMarket().
		return (Button) grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void launchShowsFullscreenGridOfSounds() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// 70 cells: 0 is more apps, 1 is help, 2 to 67 are sounds, 68 and 69 are hidden padding.
		assertEquals(70, grid.getAdapter().getCount());
		assertEquals("Help", cell(1).getText().toString());
		assertEquals("Clock midnight", cell(2).getText().toString());
		assertEquals("Scary individual", cell(67).getText().toString());
		assertEquals(View.INVISIBLE, cell(68).getVisibility());
		assertEquals(View.INVISIBLE, cell(69).getVisibility());
		// Without the market app cell 0 is out of reach; with it, it offers more apps.
		assertEquals(View.INVISIBLE, cell(0).getVisibility());
		installMarket();
		assertEquals("More apps!", cell(0).getText().toString());
		assertEquals(View.VISIBLE, cell(0).getVisibility());
	}

	@Test
	public void tapPlaysSwitchesAndStopsSounds() {
		Button clock = cell(2);
		clock.performClick();
		MediaPlayer first = SoundAdapter.player;
		assertTrue(first.isPlaying());
		// Tapping another cell replaces the player rather than reusing it.
		cell(3).performClick();
		assertNotSame(first, SoundAdapter.player);
		assertTrue(SoundAdapter.player.isPlaying());
		// Tapping cell 2 while cell 3 plays switches back, so it plays again; only a second tap on
		// the sound that is playing stops it and clears the player.
		clock.performClick();
		assertTrue(SoundAdapter.player.isPlaying());
		clock.performClick();
		assertNull(SoundAdapter.player);
		clock.performClick();
		// Pausing the activity with a sound playing also clears the player.
		controller.pause();
		assertNull(SoundAdapter.player);
	}

	/** Long-presses the cell at position and picks the context menu item at index. */
	void chooseFromContextMenu(int position, int index) {
		// getChildAt counts only visible children, so the position is offset by the first visible
		// one; with the grid at its top, cell 2 is child 2.
		grid.getChildAt(position - grid.getFirstVisiblePosition()).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set as ringtone", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(index);
	}

	@Test
	public void setAsRingtoneSavesSoundAndMakesItDefault() throws Exception {
		chooseFromContextMenu(2, 0);
		assertTrue(RINGTONE.isFile());
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
		assertNotNull(uri);
		ShadowContentResolver.InsertStatement row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
		// The stored default is the inserted row's content URI followed by "/" and the new row's
		// id.
		assertTrue(uri.toString().startsWith(row.getUri() + "/"));
		assertEquals(RINGTONE.getPath(), row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("Added to sound library and set as default ringtone", ShadowToast.getTextOfLatestToast());
		// The saved file is also announced to the media scanner by broadcast.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

		// Item 2 sets the alarm default and leaves the notification default unset.
		chooseFromContextMenu(2, 2);
		assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
	}

	@Test
	public void failedSaveShowsError() {
		// A folder where the file should go makes the write fail.
		RINGTONE.mkdirs();
		chooseFromContextMenu(2, 1);
		assertEquals("Error (?)", ShadowToast.getTextOfLatestToast());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
	}

	@Test
	public void helpCellOpensHelp() {
		cell(1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
		ViewGroup content = (ViewGroup) help.findViewById(android.R.id.content);
		String shown = ((TextView) content.getChildAt(0)).getText().toString();
		assertTrue(shown.contains("Long-press a sound to set it as ringtone"));
	}

	@Test
	public void moreAppsCellOpensMarket() {
		installMarket();
		cell(0).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MarketHelper.getMyAppsIntent().getData(), started.getData());
	}

	@Test
	public void interstitialShownAtLaunch() {
		// The stub answers loadAd through a posted callback, so nothing is shown until the looper
		// runs; one log line means one interstitial shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void backOffersMoreOrQuits() {
		shadowOf(Looper.getMainLooper()).idle();
		// true means the activity consumed the back key instead of finishing.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Check out more", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing "Check out more" shows a second interstitial and keeps the activity open.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button quits, which only takes effect once the looper runs the click's
		// work.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
