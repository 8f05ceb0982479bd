/*
 * Shows the short answer of the option passed in and the question's brief answer, both in the
 * Helvetica asset font. It offers buttons to try another question or to open MoreOptionScreen. Try
 * another plays the button sound, sets an OK result and closes this screen.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.selbeno.R;
import com.selbeno.util.Options;

public class ResultScreen extends Activity
{
	/** header bar generic controls */
	private ImageView mBackButton;
	private ImageView mHomeButton;
	private Button mMoreButton;	

	/** result screen specific controls */
	private ImageView mTryAnotherButton;
	private TextView mBriefAnswer;
	private TextView mShortAnswer;
	
	/** Option details */
	private Options mOption;
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 * This method generate result screen
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		/** Sets result screen layout*/
		setContentView(R.layout.result_screen);

		/** Sets volume control stream */
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		String lBriefAnswerStr = null;
		// The OPTION and BRIEF_ANSWER extras are required, since both are dereferenced below.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mOption = (Options) bundle.getSerializable("OPTION");
			lBriefAnswerStr = bundle.getString("BRIEF_ANSWER");
		}
		
		/* Sets short answer string */
		mShortAnswer = (TextView) findViewById(R.id.short_answer);
		setCurtomTypeFace(mShortAnswer);
		// The Java literal with a doubled backslash matches backslash-u escape text stored in the
		// data, and each match is replaced by the single character that escape names. The brief
		// answer also handles a third escape.
		String temp = mOption.getmShortAnswer().replace("\\u2109", "\u2109").replace("\\u2103", "\u2103");
		mShortAnswer.setText(temp);
		
		/* Sets brief answer string */
		mBriefAnswer = (TextView) findViewById(R.id.brief_answer);
		setCurtomTypeFace(mBriefAnswer);
		lBriefAnswerStr = lBriefAnswerStr.replace("\\u2109", "\u2109").replace("\\u2103", "\u2103").replace("\\u2014", "\u2014");
		mBriefAnswer.setText(lBriefAnswerStr);
		
		mTryAnotherButton = (ImageView)findViewById(R.id.try_another);
		mTryAnotherButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View aView)
			{
				playSound();
				// setResult must come before finish for the result code to reach the screen that
				// started this one for a result.
				finishParent();
				finish();
			}
	    });
		
		mMoreButton = (Button)findViewById(R.id.more_button);
		mMoreButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View aView)
			{
				Intent lIntent = new Intent(ResultScreen.this, MoreOptionScreen.class);
				startActivity(lIntent);
			}
		});
	}
	
	/**
	 * Sets an OK result so the parent screen can finish too
	 */
	private void finishParent() {
		Intent lIntent = new Intent();
		// The empty intent carries no data; only RESULT_OK matters to the caller.
		setResult(RESULT_OK, lIntent);
	}

	/**
	 * Play button sound
	 */
	private void playSound() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.button_sound);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer aPlayer) {
				aPlayer.release();
			}
		});
	}
	
	/*This method set typeface to given TextView*/
	private void setCurtomTypeFace(final TextView aTextView) {
		// The font is loaded from assets again on every call.
		Typeface face = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");		
		aTextView.setTypeface(face);
	}

}
