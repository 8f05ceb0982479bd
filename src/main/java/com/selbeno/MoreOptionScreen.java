/*
 * Shows a menu of help topics plus a sound toggle. Five topic images share the activity's own
 * onClick, which plays the click sound and picks a target by comparing the clicked view with each
 * stored field. Four topics open HelpScreen and the safety-tips topic opens
 * MoreSafetyTipsHelpScreen, each with a PRESSED_BUTTON extra naming the field. The toggle's
 * starting state comes from the phone's ringer mode, and a tap switches the ringer mode and mutes
 * or unmutes five audio streams together, so it changes sound for the whole device, not just this
 * app.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.dorrodor.selbeno.R;

public class MoreOptionScreen extends Activity implements OnClickListener {

	private ImageView mWhatIsFoodPoisoning;
	private ImageView mAboutSelbeNo;
	private ImageView mAskAnExpert;
	private ImageView mMoreSafetyTips;
	private ImageView mFaqsAndHelp;
	private ImageView mHomeButton;
	private ImageView mBackButton;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_screen);

		// always use the media volume throughout the App
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		mWhatIsFoodPoisoning = (ImageView) findViewById(R.id.what_is_food_poisoning);
		mWhatIsFoodPoisoning.setOnClickListener(this);

		mAboutSelbeNo = (ImageView) findViewById(R.id.about_home_food_safety);
		mAboutSelbeNo.setOnClickListener(this);

		mAskAnExpert = (ImageView) findViewById(R.id.ask_an_expert);
		mAskAnExpert.setOnClickListener(this);

		mMoreSafetyTips = (ImageView) findViewById(R.id.more_safety_tips);
		mMoreSafetyTips.setOnClickListener(this);

		mFaqsAndHelp = (ImageView) findViewById(R.id.faqs_and_help);
		mFaqsAndHelp.setOnClickListener(this);
		
		// Both are final because the anonymous toggle listener below captures them.
		final AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		final ToggleButton tb = (ToggleButton) findViewById(R.id.mute_unmute_toggle_button);
		
		// Silent maps to unchecked; normal and vibrate map to checked, so the toggle reads as
		// "sound on". Any other ringer value leaves the toggle at its layout default.
		int ringerMode = amanager.getRingerMode();
		if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
			tb.setChecked(false);
		}else if(ringerMode == AudioManager.RINGER_MODE_NORMAL || ringerMode == AudioManager.RINGER_MODE_VIBRATE){
			tb.setChecked(true);
		}

		// A click listener, not a change listener, so the setChecked calls above do not change any
		// audio setting; only a user tap does.
		tb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("TAG", "ToggleClick Event Started");
				// The toggle has already flipped by the time onClick runs, so isChecked gives the
				// new state: checked means sound on.
				boolean on = ((ToggleButton) v).isChecked();
				if (on) {
					Log.d("TAG", "ToggleClick Is Off");
					// The ringer mode is set first, then each stream is unmuted; both branches
					// list the same five streams, so adding a stream means adding it to both.
					amanager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
					Log.d("TAG", "Set to true");
					amanager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
					Log.d("TAG", "Set to False");
					amanager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
					Log.d("TAG", "Set to False");
					amanager.setStreamMute(AudioManager.STREAM_ALARM, false);
					Log.d("TAG", "Set to False");
					amanager.setStreamMute(AudioManager.STREAM_RING, false);
					Log.d("TAG", "Set to False");
					amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
					Log.d("TAG", "Set to False");
				} else {
					Log.d("TAG", "ToggleClick Is On");
					// Silent ringer mode plus muting all five streams, the mirror of the branch
					// above.
					amanager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
					Log.d("TAG", "Set to true");
					amanager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
					Log.d("TAG", "Set to true");
					amanager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
					Log.d("TAG", "Set to true");
					amanager.setStreamMute(AudioManager.STREAM_ALARM, true);
					Log.d("TAG", "Set to true");
					amanager.setStreamMute(AudioManager.STREAM_RING, true);
					Log.d("TAG", "Set to true");
					amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
					Log.d("TAG", "Set to true");
				}
				Log.d("TAG", "ToggleClick Event Ended");
			}
		});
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
	 * Each tap makes its own player and releases it in the completion callback.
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

		Intent intent = null;
		playSound();

		// Identity comparison works because the fields hold the exact view objects this listener
		// was registered on in onCreate.
		if (mWhatIsFoodPoisoning == v) {
			intent = new Intent(MoreOptionScreen.this, HelpScreen.class);
			// The extra's value is the field name as text; for example, tapping the first topic
			// sends the string mWhatIsFoodPoisoning.
			intent.putExtra("PRESSED_BUTTON", "mWhatIsFoodPoisoning");
		} else if (mAboutSelbeNo == v) {
			intent = new Intent(MoreOptionScreen.this, HelpScreen.class);
			intent.putExtra("PRESSED_BUTTON", "mAboutSelbeNo");
		} else if (mAskAnExpert == v) {
			intent = new Intent(MoreOptionScreen.this, HelpScreen.class);
			intent.putExtra("PRESSED_BUTTON", "mAskAnExpert");
		} else if (mMoreSafetyTips == v) {
			// The only branch with a different target: it opens a further menu of tips instead of
			// a help page.
			intent = new Intent(MoreOptionScreen.this, MoreSafetyTipsHelpScreen.class);
			intent.putExtra("PRESSED_BUTTON", "mMoreSafetyTips");
		} else if (mFaqsAndHelp == v) {
			intent = new Intent(MoreOptionScreen.this, HelpScreen.class);
			intent.putExtra("PRESSED_BUTTON", "mFaqsAndHelp");
		}
		startActivity(intent);
	}

}
