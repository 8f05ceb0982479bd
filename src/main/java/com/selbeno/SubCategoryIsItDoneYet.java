/*
 * Shows a category title and a wheel of sub-category food names taken from the launching intent,
 * starting at the index passed in. Each time scrolling stops, updateView fills the temperature and
 * special-instruction texts for the centred item. It rearranges them depending on which of the two
 * is empty. The layout params and text size read from the layout at startup are kept so that an
 * item with both fields can be shown in the original arrangement again.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.selbeno.R;
import com.selbeno.util.IsItDoneYetSubCategory;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class SubCategoryIsItDoneYet extends Activity
{
	/** header bar generic controls */
	private ImageView mBackButton;
	private ImageView mHomeButton;
	private Button mMoreButton;
	
	/** category controls */
	private TextView mCategoryTitle;
	private String mCategoryTitleString;
	private TextView mTempratureText;
	private TextView mSpecialInstructionText;
	/** Layouts and text size from the layout file, put back for an item that has both fields */
	private ViewGroup.LayoutParams mTempratureLayout;
	private ViewGroup.LayoutParams mSpecialInstructionLayout;
	private float mSpecialInstructionTextSize;
	private WheelView mWheelView;	
	/** Data source for wheel */
	private ArrayList<IsItDoneYetSubCategory> mSubCategoryIsItDoneYet;	
	/** Index of the item the wheel is scrolled to initially */
	private int mScrollToItemIndex;	
	private boolean scrolling = false;
	

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 * This method create is it done yet screen
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sub_category_is_it_done_yet);
		
		/** Sets volume control stream */
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// The SUB_CATEGORY_LIST extra must be present and FILTERED_SUB_CATEGORY must be a valid
		// index into it, because the adapter and updateView read the list directly.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mCategoryTitleString = bundle.getString("CATEGORY");
			mSubCategoryIsItDoneYet = (ArrayList<IsItDoneYetSubCategory>) bundle.getSerializable("SUB_CATEGORY_LIST");
			mScrollToItemIndex = bundle.getInt("FILTERED_SUB_CATEGORY");
		}
		
		mCategoryTitle = (TextView) findViewById(R.id.category);
		mTempratureText = (TextView)findViewById(R.id.temprature_text);
		mSpecialInstructionText = (TextView)findViewById(R.id.special_instruction);
		// These are captured before the first updateView so that its last branch can restore the
		// original arrangement.
		mTempratureLayout = findViewById(R.id.temprature).getLayoutParams();
		mSpecialInstructionLayout = mSpecialInstructionText.getLayoutParams();
		mSpecialInstructionTextSize = mSpecialInstructionText.getTextSize();

		setCurtomTypeFace(mCategoryTitle);
		setCurtomTypeFace(mTempratureText);
		setCurtomTypeFace(mSpecialInstructionText);
		
		mCategoryTitle.setText(mCategoryTitleString);

		mWheelView = (WheelView)findViewById(R.id.list);
		mWheelView.setVisibleItems(3);
		mWheelView.setViewAdapter(new DataAdapter(this));

		// updateView is called directly here because the scrolling listener added below only
		// reacts when a scroll finishes.
		mWheelView.setCurrentItem(mScrollToItemIndex);
		updateView(mScrollToItemIndex);
		
		/* Add scrolling listener*/
		mWheelView.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// The texts change only when scrolling stops, not for each item passing the
				// centre.
				updateView(mWheelView.getCurrentItem());

			}
		});
		
		mMoreButton = (Button)findViewById(R.id.more_button);
		mMoreButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View aView)
			{
				Intent lIntent = new Intent(SubCategoryIsItDoneYet.this, MoreOptionScreen.class);
				startActivity(lIntent);
			}
		});
	}
	
	private void updateView(int aIndex) {
		/* Sets temperature text */
		String temp = mSubCategoryIsItDoneYet.get(aIndex).getmTemprature();
		// Only an empty temperature hides its row; the visibility set here is read again below to
		// choose the layout.
		if (temp != null && temp.length() == 0) {
			findViewById(R.id.temprature).setVisibility(View.GONE);
		} else {
			findViewById(R.id.temprature).setVisibility(View.VISIBLE);
		}

		temp = temp.replace("\\u2109", "\u2109").replace("\\u2103", "\u2103");
		mTempratureText.setText(" " + temp);

		/* Sets special instruction */
		temp = mSubCategoryIsItDoneYet.get(aIndex).getmSpecialInstruction();
		temp = temp.replace("\\u2109", "\u2109").replace("\\u2103", "\u2103");

		/* Sets layout if special instruction field does not present */
		if (temp != null && temp.length() == 0) 
		{
			// With no special instruction, the temperature row moves up to sit 40dp below the
			// wheel, centred.
			RelativeLayout.LayoutParams lLayout = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lLayout.addRule(RelativeLayout.BELOW, R.id.list);
			lLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lLayout.setMargins(0, convertDpToPx(40), 0, 0);
			findViewById(R.id.temprature).setLayoutParams(lLayout);
		} else if(findViewById(R.id.temprature).getVisibility() == View.GONE) {
			RelativeLayout.LayoutParams lLayout = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lLayout.addRule(RelativeLayout.ALIGN_LEFT, R.id.bg_bottom);
			lLayout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bg_bottom);
			lLayout.addRule(RelativeLayout.BELOW, R.id.list);
			lLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// The side margins of 20 are raw pixels, while the top margin is converted from dp.
			lLayout.setMargins(20, convertDpToPx(40), 20, 0);
			mSpecialInstructionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			mSpecialInstructionText.setLayoutParams(lLayout);
		} else {
			findViewById(R.id.temprature).setLayoutParams(mTempratureLayout);
			// The size is restored in pixels because getTextSize returned it in pixels.
			mSpecialInstructionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSpecialInstructionTextSize);
			mSpecialInstructionText.setLayoutParams(mSpecialInstructionLayout);
		}
		mSpecialInstructionText.setText(temp);
	}
	
	private void setCurtomTypeFace(final TextView aTextview) 
	{
		Typeface face = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
		aTextview.setTypeface(face);
	}
	
	/**
	 * This method takes dp value and converts it to pixel
	 */
	public int convertDpToPx(final float dp) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
		// + 0.5 = 5 instead of 4, and 40dp at the same density gives 60.
		return (int) (dp * scale + 0.5f);
	}
	
	/*
	 * Wheel adapter showing the food names of the sub categories
	 */
	private class DataAdapter extends AbstractWheelTextAdapter {
		/**
		 * Rows are inflated from wheel_row, and each item's text goes into that row's R.id.text
		 * view.
		 */
		protected DataAdapter(final Context aContext) {
			super(aContext, R.layout.wheel_row, NO_RESOURCE);
			setItemTextResource(R.id.text);
		}
		@Override
		public View getItem(int aIndex, View aCachedView, ViewGroup aParentView) {
			return super.getItem(aIndex, aCachedView, aParentView);
		}
		@Override
		public int getItemsCount() {
			// The count and the item text read the activity's list on every call, so the wheel
			// always reflects the list passed in the intent.
			return mSubCategoryIsItDoneYet.size();
		}
		@Override
		protected CharSequence getItemText(int aIndex) {
			return mSubCategoryIsItDoneYet.get(aIndex).getmFoodName();
		}
	}
}
