/*
 * Shows a second menu of four safety-tip images, all routed to one shared onClick. Every tap plays
 * the click sound and opens HelpScreen; taps differ only in the PRESSED_BUTTON extra, which is set
 * to the matching field's name as a string.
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

public class MoreSafetyTipsHelpScreen extends Activity implements OnClickListener {

	private ImageView mWashButton;
	private ImageView mSeprateButton;
	private ImageView mCookButton;
	private ImageView mRefrigrateButton;
	private ImageView mHomeButton;
	private ImageView mBackButton;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_safety_tips_screen);

		// always use the media volume throughout the App
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mWashButton = (ImageView) findViewById(R.id.wash_button);
		mWashButton.setOnClickListener(this);

		mSeprateButton = (ImageView) findViewById(R.id.seprate_button);
		mSeprateButton.setOnClickListener(this);

		mCookButton = (ImageView) findViewById(R.id.cook_button);
		mCookButton.setOnClickListener(this);

		mRefrigrateButton = (ImageView) findViewById(R.id.refrigrate_button);
		mRefrigrateButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Each tap makes its own player and frees it in the completion callback.
	 */
	private void playSound() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.button_sound);
		mp.start();
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}

	@Override
	public void onClick(View v) {
		playSound();
		// The intent is built before the view is identified because all four buttons open the same
		// screen; the branches below only add the extra.
		Intent intent = new Intent(MoreSafetyTipsHelpScreen.this, HelpScreen.class);
		// Views are matched by identity against the stored fields; for example, tapping the cook
		// image sends the string mCookButton.
		if (mWashButton == v) {
			intent.putExtra("PRESSED_BUTTON", "mWashButton");
		} else if (mSeprateButton == v) {
			intent.putExtra("PRESSED_BUTTON", "mSeprateButton");
		} else if (mCookButton == v) {
			intent.putExtra("PRESSED_BUTTON", "mCookButton");
		} else if (mRefrigrateButton == v) {
			intent.putExtra("PRESSED_BUTTON", "mRefrigrateButton");
		}
		startActivity(intent);
	}

}
