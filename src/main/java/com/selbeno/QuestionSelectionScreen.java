/*
 * Shows nine tappable question images, placing each by scaling fixed coordinates from a 320x480
 * design to the current display, and opens QuestionScreen for the one tapped. During onCreate the
 * QuizContents.xml asset is parsed synchronously into mQuizDataMap, keyed by each entry's
 * question-number text, so the map is full before any tap arrives. onClick reads that map with the
 * keys "1" to "9", so an entry whose number text differs is never reached. The header More button
 * opens MoreOptionScreen.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrodor.selbeno.R;
import com.selbeno.util.Options;
import com.selbeno.util.QuizContent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class QuestionSelectionScreen extends Activity implements View.OnClickListener
{
	/** header bar generic controls */
	private ImageView mBackButton;
	private ImageView mHomeButton;
	private Button mMoreButton;
	
	/** question selection controls */	
	private ImageView mQuestion1;
	private ImageView mQuestion2;
	private ImageView mQuestion3;
	private ImageView mQuestion4;
	private ImageView mQuestion5;
	private ImageView mQuestion6;
	private ImageView mQuestion7;
	private ImageView mQuestion8;
	private ImageView mQuestion9;

	/** This map contains data from QuizContents.xml */
	private Map<String, QuizContent> mQuizDataMap;
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 * This method create question selection screen
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/**Sets question selection layout*/
		setContentView(R.layout.question_selection_screen);

		/** Sets volume control stream */
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mQuestion1 = (ImageView)findViewById(R.id.question_1);
		mQuestion2 = (ImageView)findViewById(R.id.question_2);
		mQuestion3 = (ImageView)findViewById(R.id.question_3);
		mQuestion4 = (ImageView)findViewById(R.id.question_4);
		mQuestion5 = (ImageView)findViewById(R.id.question_5);
		mQuestion6 = (ImageView)findViewById(R.id.question_6);
		mQuestion7 = (ImageView)findViewById(R.id.question_7);
		mQuestion8 = (ImageView)findViewById(R.id.question_8);
		mQuestion9 = (ImageView)findViewById(R.id.question_9);
		
		/** Reads device display size; positions are scaled from a 320x480 layout */
		int lDeviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		// Width and height come from the default display, so the margins follow the whole screen
		// size rather than the size of the containing layout.
		int lDeviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		// Each margin multiplies before dividing, so integer truncation happens only once. On a
		// 480x800 display question 1 gets left 480*3/320 = 4 (4.5 truncated) and top 800*150/480 =
		// 250, whereas computing 3/320 first would give 0.
		layoutParams1.setMargins(lDeviceWidth * 3 / 320, lDeviceHeight * 150 / 480, 0, 0);
		mQuestion1.setLayoutParams(layoutParams1);

		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams2.setMargins(lDeviceWidth * 46 / 320, lDeviceHeight * 255 / 480, 0, 0);
		mQuestion2.setLayoutParams(layoutParams2);

		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams3.setMargins(lDeviceWidth * 84 / 320, lDeviceHeight * 157 / 480, 0, 0);
		mQuestion3.setLayoutParams(layoutParams3);

		RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams4.setMargins(lDeviceWidth * 184 / 320, lDeviceHeight * 176 / 480, 0, 0);
		mQuestion4.setLayoutParams(layoutParams4);

		RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams5.setMargins(lDeviceWidth * 107 / 320, lDeviceHeight * 220 / 480, 0, 0);
		mQuestion5.setLayoutParams(layoutParams5);

		RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams6.setMargins(lDeviceWidth * 119 / 320, lDeviceHeight * 85 / 480, 0, 0);
		mQuestion6.setLayoutParams(layoutParams6);

		RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams7.setMargins(lDeviceWidth * 247 / 320, lDeviceHeight * 224 / 480, 0, 0);
		mQuestion7.setLayoutParams(layoutParams7);
		
		RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams8.setMargins(lDeviceWidth * 244 / 320, lDeviceHeight * 104 / 480, 0, 0);
		mQuestion8.setLayoutParams(layoutParams8);
		
		RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);		
		layoutParams9.setMargins(lDeviceWidth * 73 / 320, lDeviceHeight * 321 / 480, 0, 0);
		mQuestion9.setLayoutParams(layoutParams9);
		
		/** Add action listener*/
		mQuestion1.setOnClickListener(this);
		// All nine images share this activity as their listener; onClick tells them apart by
		// comparing references against the fields.
		mQuestion2.setOnClickListener(this);
		mQuestion3.setOnClickListener(this);
		mQuestion4.setOnClickListener(this);
		mQuestion5.setOnClickListener(this);
		mQuestion6.setOnClickListener(this);
		mQuestion7.setOnClickListener(this);
		mQuestion8.setOnClickListener(this);
		mQuestion9.setOnClickListener(this);
      
		/**
		 * Retrieve data from QuizContents.xml
		 * */
		quizData();
		
		mMoreButton = (Button)findViewById(R.id.more_button);
		mMoreButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View aView)
			{
				Intent lIntent = new Intent(QuestionSelectionScreen.this, MoreOptionScreen.class);
				startActivity(lIntent);
			}
		});
	}
	
	/**
	 * This method parse xml data from QuizContents.xml 
	 * */
	private void quizData() 
	{
		// The asset is read as key elements whose text names a field, each followed by a string
		// element holding its value. lText keeps the last key's text, and the three flags record
		// which kind of value the next string belongs to.
		boolean isQuestionTag = false;
		boolean isArrayTag = false;
		boolean isBriefAnswerTag = false;
		String lText = null; 
		QuizContent lQuizData = null;
		ArrayList<Options> lOptionsList = null;
		Options lOptions = null;

		// A fresh map is made on each call. If opening or parsing fails, entries stored before the
		// failure are kept and the rest are missing.
		mQuizDataMap = new HashMap<String, QuizContent>();
		// try-with-resources closes the asset stream whether parsing ends normally or throws.
		try (InputStream lInputStream = getResources().getAssets().open("QuizContents.xml")) {
			XmlPullParserFactory lXmlPullParserFactory = XmlPullParserFactory.newInstance();
			lXmlPullParserFactory.setNamespaceAware(true);
			XmlPullParser lXmlPullParser = lXmlPullParserFactory.newPullParser();

			/* Passing input file */
			lXmlPullParser.setInput(lInputStream, "UTF-8");
			int eventType = lXmlPullParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch(eventType)
				{
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = lXmlPullParser.getName();
					if (name.equalsIgnoreCase("key")) 
					{
						// nextText reads the key's text and leaves the parser on the key's
						// END_TAG, so the string checks below cannot fire for this element.
						lText = lXmlPullParser.nextText();

						// A Question key starts a new QuizContent, and later question fields, the
						// brief answer and the option list are written into that object until the
						// next Question key.
						if (lText.equals("Question")) {
							isQuestionTag = true;	
							lQuizData = new QuizContent();
						} else if(lText.equals("BriefAnswer")) {
							isBriefAnswerTag = true;
						}
					} else if(name.equalsIgnoreCase("array")) {
						isArrayTag = true;	
						// Each array gets a new list and a first empty Options, which the string
						// values inside the array then fill.
						lOptionsList = new ArrayList<Options>();
						lOptions = new Options();
					}

					// Only one branch runs per tag, tested in this order, so a pending question
					// value takes precedence over brief-answer and option values. The
					// QuestionNumber value is stored only if its key follows the Question key,
					// because storing it clears isQuestionTag. Keys other than the ones tested
					// leave the flags unchanged.
					if (isQuestionTag) {
						if (name.equalsIgnoreCase("string")) 
						{
							if (lText.equals("Question")) {
								lQuizData.setmQuestion(lXmlPullParser.nextText());
							}
							else if(lText.equals("QuestionNumber")) {
								lQuizData.setmQuestionNumber(lXmlPullParser.nextText());
								isQuestionTag = false;
							}
						}
					} else if (isBriefAnswerTag) {
						if (name.equalsIgnoreCase("string")) 
						{
							lQuizData.setmBriefAnswer(lXmlPullParser.nextText());
							isBriefAnswerTag = false;
						}
					} else if (isArrayTag) 
					{
						if (name.equalsIgnoreCase("string")) 
						{
							// The key just before each string picks the option field; a string
							// that follows any other key is ignored.
							if (lText.equals("OptionString")) {
								lOptions.setmOptionString(lXmlPullParser.nextText());
							}
							else if(lText.equals("IsOptionCorrect")) {
								lOptions.setmIsOptionCorrect(lXmlPullParser.nextText());
							}
							else if(lText.equals("ShortAnswer")) {
								lOptions.setmShortAnswer(lXmlPullParser.nextText());
							}
						}
					} 
					break;
					
				case XmlPullParser.END_TAG:
					// Closing an array attaches the collected options to the current question.
					if(lXmlPullParser.getName().equalsIgnoreCase("array")) {
						isArrayTag = false;
						lQuizData.setmOptions(lOptionsList);
					} else if (lXmlPullParser.getName().equalsIgnoreCase("dict") && isArrayTag) {
						// Each dict closed inside an array is one finished option: it is appended,
						// and a new Options is started for the next one.
						lOptionsList.add(lOptions);
						lOptions = new Options();
					} else if (lXmlPullParser.getName().equalsIgnoreCase("dict") && !isArrayTag) {
						// A dict closed outside an array ends a question entry, which is stored
						// under its question-number text; a repeated number replaces the earlier
						// entry.
						mQuizDataMap.put(lQuizData.getmQuestionNumber(), lQuizData);
					}
					break;
					
				}
				// Because nextText already consumed the key and string end tags, next() moves past
				// them, and the END_TAG case only sees array, dict and other closings.
				eventType = lXmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed; the screen still opens with whatever entries were stored.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void playSound() {
		// Each tap creates its own player, which the completion listener releases once the sound
		// ends, so repeated taps can overlap.
		MediaPlayer mp = MediaPlayer.create(this, R.raw.button_sound);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer aPlayer) {
				aPlayer.release();
			}
		});
	}
	
	@Override
	public void onClick(View aImageView) 
	{
		playSound();
		// Every tap plays the sound and starts QuestionScreen, even for a view not matched below,
		// in which case no extras are added.
		Intent lIntent = new Intent(this, QuestionScreen.class);
		
		if (aImageView == mQuestion1) {
			lIntent.putExtra("QUESTION_NO", 1);
			// The details are looked up by the same number as text; if the asset had no entry for
			// that number, get returns null and the extra is null.
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("1"));
		} else if (aImageView == mQuestion2) {
			lIntent.putExtra("QUESTION_NO", 2);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("2"));
		} else if (aImageView == mQuestion3) {
			lIntent.putExtra("QUESTION_NO", 3);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("3"));
		} else if (aImageView == mQuestion4) {
			lIntent.putExtra("QUESTION_NO", 4);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("4"));
		} else if (aImageView == mQuestion5) {
			lIntent.putExtra("QUESTION_NO", 5);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("5"));
		} else if (aImageView == mQuestion6) {
			lIntent.putExtra("QUESTION_NO", 6);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("6"));
		} else if (aImageView == mQuestion7) {
			lIntent.putExtra("QUESTION_NO", 7);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("7"));
		} else if (aImageView == mQuestion8) {
			lIntent.putExtra("QUESTION_NO", 8);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("8"));
		} else if (aImageView == mQuestion9) {
			lIntent.putExtra("QUESTION_NO", 9);
			lIntent.putExtra("QUESTION_DETAILS", mQuizDataMap.get("9"));
		}
		startActivity(lIntent);
	}	
}
