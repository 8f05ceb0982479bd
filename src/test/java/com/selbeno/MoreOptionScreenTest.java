/*
 * Checks the menu screen. Its four items, and the four safety tips on the screen behind
 * more_safety_tips, each open a help screen with a header image and a page from the app's assets.
 * Its sound toggle both follows and sets the ringer mode.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;
import android.widget.ToggleButton;

import com.dorrodor.selbeno.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoreOptionScreenTest extends AppTest {

	/** Taps each view and checks the help page that it opens: header image and bundled page. */
	private static void assertPages(Activity aMenu, int[] aViewIds, int[] aHeaders, String[] aPages) throws Exception {
		for (int i = 0; i < aViewIds.length; i++) {
			Activity lHelp = open(tap(aMenu, aViewIds[i]));
			// Robolectric records the drawable resource a background was created from, so the
			// header image can be compared by id.
			assertEquals(aHeaders[i], shadowOf(lHelp.findViewById(R.id.upper_bar_image).getBackground()).getCreatedFromResId());
			WebView lPage = lHelp.findViewById(R.id.webview);
			assertEquals("file:///android_asset/" + aPages[i], shadowOf(lPage).getLastLoadedUrl());
			// Opening the asset throws if the file is not bundled, so the URL check cannot pass
			// for a page that does not exist.
			lHelp.getAssets().open(aPages[i]).close();
		}
	}

	@Test
	public void eachMenuItemAndSafetyTipOpensItsPage() throws Exception {
		MoreOptionScreen lMore = start(MoreOptionScreen.class, null);
		assertPages(lMore,
				new int[] { R.id.what_is_food_poisoning, R.id.about_home_food_safety, R.id.ask_an_expert, R.id.faqs_and_help },
				new int[] { R.drawable.what_is_food_poisoning, R.drawable.about_home_food_safety, R.drawable.ask_an_expert, R.drawable.faqs_and_help },
				new String[] { "WhatIsFoodPoisoning.html", "AboutHomeSelbeNo.html", "AskAnExpert.html", "FAQsAndHelp.html" });
		assertPages(open(tap(lMore, R.id.more_safety_tips)),
				new int[] { R.id.wash_button, R.id.seprate_button, R.id.cook_button, R.id.refrigrate_button },
				new int[] { R.drawable.wash, R.drawable.separate, R.drawable.cook, R.drawable.refrigerate },
				new String[] { "Wash.html", "Separate.html", "Cook.html", "Refrigerate.html" });
	}

	@Test
	public void soundToggleStartsFromTheRingerModeAndSwitchesIt() {
		AudioManager lAudio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		lAudio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertFalse(((ToggleButton) start(MoreOptionScreen.class, null).findViewById(R.id.mute_unmute_toggle_button)).isChecked());

		// Vibrate starts the toggle on, while silent starts it off.
		lAudio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		ToggleButton lToggle = start(MoreOptionScreen.class, null).findViewById(R.id.mute_unmute_toggle_button);
		assertTrue(lToggle.isChecked());
		// Turning the toggle off silences the ringer and mutes the music stream; turning it back
		// on restores the normal ringer and the music.
		lToggle.performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, lAudio.getRingerMode());
		assertTrue(lAudio.isStreamMute(AudioManager.STREAM_MUSIC));
		lToggle.performClick();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, lAudio.getRingerMode());
		assertFalse(lAudio.isStreamMute(AudioManager.STREAM_MUSIC));
	}
}
