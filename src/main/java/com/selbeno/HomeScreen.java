/*
 * Serves as the app's entry menu: four image buttons each start another screen, and three of them
 * play a short click sound first. The two category buttons open the same CategoryScreen and differ
 * only in the WHICH_OPTION extra they attach. The sound helper builds a new player for each tap
 * and frees it when playback ends, so taps share no player state.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.dorrodor.selbeno.R;

public class HomeScreen extends Activity {

	private ImageView mMoreButton;
	private ImageView mIsItDoneYet;
	private ImageView mTimeToToss;
	private ImageView mIsMyKitchenSafe;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);

		// always use the media volume throughout the App
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The More button opens the options screen without the click sound, unlike the other three
		// buttons.
		mMoreButton = (ImageView) findViewById(R.id.more_button);
		mMoreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(HomeScreen.this, MoreOptionScreen.class);
				startActivity(intent);
			}
		});

		mIsItDoneYet = (ImageView) findViewById(R.id.is_it_done);
		mIsItDoneYet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				playSound();
				Intent intent = new Intent(HomeScreen.this, CategoryScreen.class);
				// Key and value are plain strings, so renaming either here must be matched
				// wherever the extra is read.
				intent.putExtra("WHICH_OPTION", "IsItDoneYet");
				startActivity(intent);
			}
		});

		mTimeToToss = (ImageView) findViewById(R.id.time_to_toss);
		mTimeToToss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				playSound();
				Intent intent = new Intent(HomeScreen.this, CategoryScreen.class);
				intent.putExtra("WHICH_OPTION", "TimeToToss");
				startActivity(intent);
			}
		});

		mIsMyKitchenSafe = (ImageView) findViewById(R.id.is_my_kitchen);
		mIsMyKitchenSafe.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				playSound();
				// This button skips the category step and goes straight to question selection,
				// with no extra attached.
				Intent intent = new Intent(HomeScreen.this, QuestionSelectionScreen.class);
				startActivity(intent);
			}
		});
	}

	private void playSound() {
		// Each call makes its own player, so rapid taps can play overlapping sounds, and each
		// player is released by its own completion callback.
		MediaPlayer mp = MediaPlayer.create(this, R.raw.button_sound);
		mp.start();
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
}
