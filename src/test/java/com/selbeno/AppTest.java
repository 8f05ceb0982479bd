package com.selbeno;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrodor.selbeno.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the screens under Robolectric, as the device would, and follows the intents they send.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void registerSounds() {
		// The device's part: Robolectric's MediaPlayer has no decoder for the raw sounds.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource aSource) -> new ShadowMediaPlayer.MediaInfo());
	}

	static <T extends Activity> T start(Class<T> aScreen, Intent aIntent) {
		return Robolectric.buildActivity(aScreen, aIntent).setup().get();
	}

	/** Taps the view and returns the intent that the tap started. */
	static Intent tap(Activity aScreen, int aViewId) {
		aScreen.findViewById(aViewId).performClick();
		return nextStarted(aScreen);
	}

	static Intent nextStarted(Activity aScreen) {
		Intent lIntent = shadowOf(aScreen).getNextStartedActivity();
		assertNotNull("no screen started", lIntent);
		return lIntent;
	}

	/** Creates the screen that the intent names, with the intent's extras. */
	static Activity open(Intent aIntent) throws ClassNotFoundException {
		return start(Class.forName(aIntent.getComponent().getClassName()).asSubclass(Activity.class), aIntent);
	}

	/** Taps the row at the position in the screen's list and opens the screen that it started. */
	static Activity openRow(Activity aScreen, int aPosition) throws ClassNotFoundException {
		ListView lList = aScreen.findViewById(R.id.list);
		lList.performItemClick(lList.getAdapter().getView(aPosition, null, lList), aPosition, aPosition);
		return open(nextStarted(aScreen));
	}

	static List<Object> rows(Activity aScreen) {
		ListView lList = aScreen.findViewById(R.id.list);
		List<Object> lRows = new ArrayList<Object>();
		for (int i = 0; i < lList.getAdapter().getCount(); i++) {
			lRows.add(lList.getAdapter().getItem(i));
		}
		return lRows;
	}

	static String text(Activity aScreen, int aViewId) {
		return ((TextView) aScreen.findViewById(aViewId)).getText().toString();
	}
}
