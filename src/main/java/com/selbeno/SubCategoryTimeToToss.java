/*
 * Shows a scrolling wheel of food names for one category and, for the selected food, its
 * refrigerator, freezer and pantry storage times plus a special instruction. onCreate reads the
 * title, the list of TimeToTossSubCategory records and a start index from the launching Intent's
 * extras. The inner DataAdapter and updateView both read that same list by index, so wheel
 * positions map straight to records. updateView runs once for the start index and again each time
 * a scroll gesture finishes.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.selbeno.R;
import com.selbeno.util.TimeToTossSubCategory;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class SubCategoryTimeToToss extends Activity {
	
	private TextView mCategoryTitle;
	private TextView mSpecialInstructionText;
	private Button mLeftButton;
	private Button mMiddleButton;
	private Button mRightButton;
	private ImageView mBackButton;	
	/**
	 * Shared by the wheel adapter and updateView, and indexed by wheel position, so it must be
	 * filled before setViewAdapter and updateView run.
	 */
	private ArrayList<TimeToTossSubCategory> mSubCategoryTimeToToss;
	private int mScrollToItemIndex;
	private WheelView mWheelView;
	private ImageView mHomeButton;
	private Button mMoreButton;
	private boolean scrolling = false;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.sub_category_time_to_toss);
	    
	    //controling the sound when used inside this activity
	  	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	  	
        Bundle bundle = getIntent().getExtras();
        String mCategoryTitleString = null;
        if(bundle !=  null) {
        	mCategoryTitleString = bundle.getString("CATEGORY"); 
        	// Unchecked cast: the extra has to be an ArrayList of TimeToTossSubCategory, or a
        	// ClassCastException is thrown.
        	mSubCategoryTimeToToss = (ArrayList<TimeToTossSubCategory>) bundle.getSerializable("SUB_CATEGORY_LIST");
        	mScrollToItemIndex = bundle.getInt("FILTERED_SUB_CATEGORY");
        }
	    
	    //Initializing various UI components
	    mCategoryTitle = (TextView)findViewById(R.id.category);
	    mLeftButton = (Button)findViewById(R.id.left_button);
	    mMiddleButton = (Button)findViewById(R.id.middle_button);
	    mRightButton = (Button)findViewById(R.id.right_button);
	    mSpecialInstructionText = (TextView)findViewById(R.id.special_instruction);
	    
	    // The Helvetica asset font is loaded separately for each of the five views (see
	    // setCurtomTypeFace).
	    setCurtomTypeFace(mCategoryTitle);
	    setCurtomTypeFace(mLeftButton);
	    setCurtomTypeFace(mMiddleButton);
	    setCurtomTypeFace(mRightButton);
	    setCurtomTypeFace(mSpecialInstructionText);

	    //Setting data to UI
		mCategoryTitle.setText(mCategoryTitleString);
		

	    mWheelView = (WheelView) findViewById(R.id.list);
	    mWheelView.setVisibleItems(3); 
	    mWheelView.setViewAdapter(new DataAdapter(this));
	    
	    // The wheel is positioned first and the buttons are filled for the same index, so both
	    // start showing the same food.
	    mWheelView.setCurrentItem(mScrollToItemIndex);
		updateView(mScrollToItemIndex);
	    
       
        //Scolling listener
        mWheelView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;	
				// Refreshing only when scrolling finishes, using the wheel's settled item, updates
				// the buttons once per gesture instead of on every item passed.
				updateView(mWheelView.getCurrentItem());							
			}

		});
        
        mMoreButton = (Button) findViewById(R.id.more_button);
	    
        mMoreButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {			
				startActivity(new Intent(SubCategoryTimeToToss.this,MoreOptionScreen.class));					
			}
		});
        
	    
	}
	
	/**
	 * Method for updating the UI after scrolling is done
	 * @param position
	 */
	private void updateView(int position) {

		// position must be a valid index into mSubCategoryTimeToToss, or get throws
		// IndexOutOfBoundsException.
		TimeToTossSubCategory lSubCat = mSubCategoryTimeToToss.get(position);
		String lRefrigerator = lSubCat.getmRefrigerator();
		String lFreezer = lSubCat.getmFreezer();
		String lPantry = lSubCat.getmPantry();
		
		//Reinitializing the visibilities
		mLeftButton.setVisibility(View.VISIBLE);
		mMiddleButton.setVisibility(View.VISIBLE);
		mRightButton.setVisibility(View.VISIBLE);

		// A null or empty value hides the button; otherwise a value such as "3 days" shows as a
		// grey "Refrigerator" line above a red "3 days" line.
		if(lRefrigerator != null && lRefrigerator.length() > 0) {
			mLeftButton.setText(Html.fromHtml("<font color='#666666' size='8'>Refrigerator</font><br/>"+ "<font color='red' size='8'>" +lRefrigerator+ "</font>"));
		} else {
			mLeftButton.setVisibility(View.GONE);
		}
		if(lFreezer != null && lFreezer.length() > 0) {
			mMiddleButton.setText(Html.fromHtml("<font color='#666666' size='8'>Freezer</font><br/>"+ "<font color='red' size='8'>" +lFreezer+ "</font>"));
		} else {
			mMiddleButton.setVisibility(View.GONE);
		}
		if(lPantry != null && lPantry.length() > 0) {
			mRightButton.setText(Html.fromHtml("<font color='#666666' size='8'>Pantry</font><br/>"+ "<font color='red' size='8'>" +lPantry+ "</font>"));
		} else {
			mRightButton.setVisibility(View.GONE);
		}		
		
		//To replace the escaped Fahrenheit and Celsius codes with their symbols
		String temp;
		temp = lSubCat.getmSpecialInstruction().replace("\\u2109", "\u2109");
		temp = temp.replace("\\u2103", "\u2103");
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		//For setting the position of text depending upon the visibility of buttons
		if (mLeftButton.getVisibility() == View.GONE	&& mMiddleButton.getVisibility() == View.GONE
				&& mRightButton.getVisibility() == View.GONE) {
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bg_bottom);
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bg_bottom);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.list);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// Side margins are 20 raw pixels, not dp; only the top margin is scaled by density.
			layoutParams.setMargins(20, convertDpToPx(40), 20, 0);
			mSpecialInstructionText.setLayoutParams(layoutParams);
		} else {
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bg_bottom);
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bg_bottom);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.buttons_layout);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.setMargins(20, convertDpToPx(1), 20, 0);
			mSpecialInstructionText.setLayoutParams(layoutParams);
		}
		mSpecialInstructionText.setText(temp);
	}
	
	/**
	 * Scales dp by screen density and rounds to the nearest pixel: at density 1.5, 40dp gives 60 +
	 * 0.5 = 60.5, cast to 60.
	 */
	public int convertDpToPx(float dp){
	    float scale = getResources().getDisplayMetrics().density;
	    return (int)(dp*scale+0.5f);
	}


	/**
	 * Custom adapter class which contains the values to be displayed in wheel view.
	 *
	 */
	private class DataAdapter extends AbstractWheelTextAdapter {
	
		/**
		 * Each wheel row is inflated from wheel_row, and its label text is written into that
		 * layout's R.id.text view.
		 */
		protected DataAdapter(Context context) {
			super(context, R.layout.wheel_row, NO_RESOURCE);
			setItemTextResource(R.id.text);
		}	
			
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}	
		

		@Override
		public int getItemsCount() {
			// Item count matches the list size, so every wheel index is valid for updateView.
			return mSubCategoryTimeToToss.size();
		}		
		
		@Override
		protected CharSequence getItemText(int index) {
			return mSubCategoryTimeToToss.get(index).getmFoodName().replace("\\u00E9", "\u00e9");
		}
	
	}
	
	/**
	 * Method for customising the type face
	 * @param aTextView
	 */
	private void setCurtomTypeFace(final TextView aTextView) {
		// A new Typeface is created from the asset on each call.
		Typeface face = Typeface.createFromAsset(getAssets(),"Helvetica.ttf");
		aTextView.setTypeface(face);
	}

}
