/*
 * Checks that the manifest's launcher intent names HomeScreen and that each of its four tiles
 * starts the expected screen, with the two food tiles naming their list through WHICH_OPTION.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.dorrodor.selbeno.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeScreenTest extends AppTest {

	@Test
	public void theLauncherShowsHomeScreenWhoseTilesOpenTheirScreens() {
		Context lContext = RuntimeEnvironment.getApplication();
		Intent lLaunch = lContext.getPackageManager().getLaunchIntentForPackage(lContext.getPackageName());
		assertEquals(HomeScreen.class.getName(), lLaunch.getComponent().getClassName());
		HomeScreen lHome = start(HomeScreen.class, lLaunch);

		// Each tap takes the next started intent from the screen's queue, so every tile's intent
		// is checked right after its own tap.
		Intent lIntent = tap(lHome, R.id.is_it_done);
		assertEquals(CategoryScreen.class.getName(), lIntent.getComponent().getClassName());
		assertEquals("IsItDoneYet", lIntent.getStringExtra("WHICH_OPTION"));
		lIntent = tap(lHome, R.id.time_to_toss);
		assertEquals(CategoryScreen.class.getName(), lIntent.getComponent().getClassName());
		assertEquals("TimeToToss", lIntent.getStringExtra("WHICH_OPTION"));
		assertEquals(QuestionSelectionScreen.class.getName(), tap(lHome, R.id.is_my_kitchen).getComponent().getClassName());
		assertEquals(MoreOptionScreen.class.getName(), tap(lHome, R.id.more_button).getComponent().getClassName());
	}
}
