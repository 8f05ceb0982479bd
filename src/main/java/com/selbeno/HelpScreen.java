/*
 * Shows one bundled HTML help page in a WebView, chosen by the PRESSED_BUTTON extra, together with
 * a matching header image. onCreate compares the extra against a fixed set of button keys and, on
 * a match, sets the header background and loads the page from the app's assets. Missing extras or
 * an unmatched key leave the WebView empty.
 */
package com.selbeno;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dorrodor.selbeno.R;

/**
 * This class contains Information about Help.
 */
public class HelpScreen extends Activity {
	/** Instance of Webview **/
	private WebView mWebView;
	private ImageView mHomeButton;
	private ImageView mBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen);
		// Makes the volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mWebView = (WebView) findViewById(R.id.webview);
		// Transparent so the layout's background shows behind the page.
		mWebView.setBackgroundColor(Color.TRANSPARENT);		
		
		Bundle lBundle = getIntent().getExtras();
		if (lBundle != null) {
			String lWhichButtonPressed = lBundle.getString("PRESSED_BUTTON");
			// Each key pairs one header drawable with one HTML file from the assets folder.
			if (lWhichButtonPressed.equals("mWhatIsFoodPoisoning")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.what_is_food_poisoning);
				mWebView.loadUrl("file:///android_asset/WhatIsFoodPoisoning.html");
			} else if (lWhichButtonPressed.equals("mAboutSelbeNo")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.about_home_food_safety);
				mWebView.loadUrl("file:///android_asset/AboutHomeSelbeNo.html");
			} else if (lWhichButtonPressed.equals("mAskAnExpert")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.ask_an_expert);
				mWebView.loadUrl("file:///android_asset/AskAnExpert.html");
			} else if (lWhichButtonPressed.equals("mFaqsAndHelp")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.faqs_and_help);
				mWebView.loadUrl("file:///android_asset/FAQsAndHelp.html");
			} else if (lWhichButtonPressed.equals("mWashButton")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.wash);
				mWebView.loadUrl("file:///android_asset/Wash.html");
			} else if (lWhichButtonPressed.equals("mSeprateButton")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.separate);
				mWebView.loadUrl("file:///android_asset/Separate.html");
			} else if (lWhichButtonPressed.equals("mCookButton")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.cook);
				mWebView.loadUrl("file:///android_asset/Cook.html");
			} else if (lWhichButtonPressed.equals("mRefrigrateButton")) {
				findViewById(R.id.upper_bar_image).setBackgroundResource(
						R.drawable.refrigerate);
				mWebView.loadUrl("file:///android_asset/Refrigerate.html");
			}

		}
	}

	/**
	 * Only calls the base class.
	 */
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only calls the base class.
	 */
	protected void onStop() {
		super.onStop();

	}

}
