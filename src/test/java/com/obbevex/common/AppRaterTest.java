package com.obbevex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.obbevex.horrorsounds.MainActivity;
import com.obbevex.horrorsounds.MainActivityTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate prompt as MainActivity offers it at launch: 1 day and 4 launches. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	Activity activity;

	@Before
	public void installMarket() {
		MainActivityTest.installMarket();
	}

	AlertDialog launch() {
		ShadowAlertDialog.reset();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Moves the first launch back by the given time, as if that time had passed. */
	void passTime(Duration time) {
		SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - time.toMillis()).commit();
	}

	/** Launches until the prompt is due, a day after the first launch, and returns it. */
	AlertDialog prompt() {
		launch();
		launch();
		passTime(Duration.ofDays(1));
		assertNull(launch());
		return launch();
	}

	@Test
	public void promptWaitsForDaysAndLaunches() {
		for (int i = 0; i < 5; i++) {
			assertNull(launch());
		}
		passTime(Duration.ofHours(23));
		assertNull(launch());
		passTime(Duration.ofHours(1));
		AlertDialog dialog = launch();
		assertEquals("Rate Horror Sounds", shadowOf(dialog).getTitle().toString());
		// "Remind me later" asks again at the next launch.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launch().isShowing());
	}

	@Test
	public void rateOpensMarketPageAndStopsAsking() {
		prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.obbevex.horrorsounds", market.getDataString());
		assertNull(launch());
	}

	@Test
	public void noThanksStopsAsking() {
		prompt().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(launch());
		passTime(Duration.ofDays(30));
		assertNull(launch());
	}
}
