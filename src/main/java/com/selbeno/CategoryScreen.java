/*
 * Shows a searchable list of food categories read from a bundled XML asset and opens a detail
 * screen for the tapped category. onCreate reads the WHICH_OPTION extra, picks the background art
 * and one of two parsers, which fill mCategoryArrayList and a category-to-items map; the list is
 * then sorted and shown through DataAdapter. Typing in the SearchView calls onQueryTextChange,
 * which sets query and isSearchEnabled and swaps in an adapter over mFilteredCategoryArrayList.
 * The item click handler reads those same fields to decide which list a row position indexes.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SearchView.OnQueryTextListener;
import android.widget.TextView;

import com.dorrodor.selbeno.R;
import com.selbeno.util.IsItDoneYetSubCategory;
import com.selbeno.util.TimeToTossSubCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class contains category list.
 */
public class CategoryScreen extends Activity implements OnQueryTextListener {
	/** Actual category list **/
	private ArrayList<String> mCategoryArrayList;
	/** Category list filtered by searching **/
	private ArrayList<String> mFilteredCategoryArrayList = new ArrayList<String>();

	/** Map of actual category and its subcategory with its details **/
	private Map<String, ArrayList<IsItDoneYetSubCategory>> mCategorySubCategoryMapIsItDoneYet = new HashMap<String, ArrayList<IsItDoneYetSubCategory>>();

	/** Map of actual category and its subcategory with its details **/
	private Map<String, ArrayList<TimeToTossSubCategory>> mCategorySubCategoryMapTimeToToss = new HashMap<String, ArrayList<TimeToTossSubCategory>>();

	/**
	 * Map of filtered category and its subcategory with its details which have
	 * filtered
	 **/
	private Map<String, ArrayList<IsItDoneYetSubCategory>> mFilteredCategorySubCategoryMapIsItDoneYet = new HashMap<String, ArrayList<IsItDoneYetSubCategory>>();

	/**
	 * Map of filtered category and its subcategory with its details which have
	 * filtered
	 **/
	private Map<String, ArrayList<TimeToTossSubCategory>> mFilteredCategorySubCategoryMapTimeToToss = new HashMap<String, ArrayList<TimeToTossSubCategory>>();

	/** List View to display categories **/
	private ListView mCategoryListView;
	/** Instance of Adapter class */
	private DataAdapter mAdapter;
	/** Reference to More button in layout */
	private Button mMoreButton;
	/** Reference to SearchView in layout */
	private SearchView searchView;
	/** Query String by which list will be filtered */
	private String query;
	/** Option selected from main screen */
	private String mWhichOption;
	/** Flag to check whether user have entered text in SeacrhView or not **/
	private Boolean isSearchEnabled = false;

	/**
	 * Use to initialize basic components
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_screen);
		// Makes the hardware volume keys adjust the music stream rather than the ringer while this
		// screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		searchView = (SearchView) findViewById(R.id.searchView);
		// This activity itself receives the text changes; see onQueryTextChange.
		searchView.setOnQueryTextListener(this);
		mCategoryListView = (ListView) findViewById(R.id.list);
		// Created before parsing because both parsers append category names to it.
		mCategoryArrayList = new ArrayList<String>();
		// Only writes display size and density to standard output.
		getDeviceInfo();
		// Without extras mWhichOption stays null, no parser runs and the list is shown empty.
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			mWhichOption = bundle.getString("WHICH_OPTION");
			// The option string chooses both the background art and which XML asset fills the list
			// and the map; a value matching neither leaves the list empty.
			if (mWhichOption.equals("IsItDoneYet")) {
				findViewById(R.id.bg_upper).setBackgroundResource(
						R.drawable.is_it_done_yet_category_bg_upper);
				findViewById(R.id.bg_lower).setBackgroundResource(
						R.drawable.is_it_done_yet_category_bg_lower);
				isItDoneYetData();
			} else if (mWhichOption.equals("TimeToToss")) {
				findViewById(R.id.bg_upper).setBackgroundResource(
						R.drawable.time_to_toss_category_bg_upper);
				findViewById(R.id.bg_lower).setBackgroundResource(
						R.drawable.time_to_toss_category_bg_lower);
				timeToTossData();
			}
			/** To sort Category array list alphabetical order **/
			Collections.sort(mCategoryArrayList);

		}

		// A transparent cache hint keeps the list from painting a solid colour over the background
		// images while scrolling.
		mCategoryListView.setCacheColorHint(Color.TRANSPARENT);
		// The adapter holds this same list object, so the sorted order is what appears on screen.
		mAdapter = new DataAdapter(mCategoryArrayList);
		mCategoryListView.setAdapter(mAdapter);

		mMoreButton = (Button) findViewById(R.id.more_button);
		mMoreButton.setOnClickListener(new OnClickListener() {
			/**
			 * go to moreoption screen on click of more button
			 */
			public void onClick(View v) {

				// Opens MoreOptionScreen with no extras.
				startActivity(new Intent(CategoryScreen.this,
						MoreOptionScreen.class));
			}
		});

		mCategoryListView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Plays the click sound before starting the detail screen; each tap creates its
				// own player.
				playSound();
				if (mWhichOption.equals("IsItDoneYet")) {
					Intent intent = new Intent(CategoryScreen.this,
							SubCategoryIsItDoneYet.class);
					ArrayList<IsItDoneYetSubCategory> mSubCategoryIsItDoneYet;

					// While a search is active the adapter shows mFilteredCategoryArrayList, so
					// position must index that list rather than the full one, or the wrong
					// category would open.
					if (isSearchEnabled) {
						mSubCategoryIsItDoneYet = mCategorySubCategoryMapIsItDoneYet
								.get(mFilteredCategoryArrayList.get(position));
						// Sorts the map's list in place, so the index found below matches the
						// order of the list sent in the extra.
						Collections.sort(mSubCategoryIsItDoneYet);
						int i = 0;
						// Passes the index of the first item whose food name contains the query,
						// ignoring case; for a category that matched only by its own name no item
						// may match, and FILTERED_SUB_CATEGORY is then not put at all. Example:
						// query ham against sorted items Bacon, Ham, Hamburger gives index 1.
						for (i = 0; i < mSubCategoryIsItDoneYet.size(); i++) {
							if (mSubCategoryIsItDoneYet.get(i).getmFoodName()
									.toUpperCase()
									.contains(query.toUpperCase())) {
								Log.d("TAG", "Found index = " + i);
								intent.putExtra("FILTERED_SUB_CATEGORY", i);
								break;
							}
						}
						intent.putExtra("CATEGORY",
								mFilteredCategoryArrayList.get(position));
						// ArrayList is Serializable, so this binds to the Serializable overload of
						// putExtra and the items travel serialized.
						intent.putExtra("SUB_CATEGORY_LIST",
								mSubCategoryIsItDoneYet);
					} else {
						mSubCategoryIsItDoneYet = mCategorySubCategoryMapIsItDoneYet
								.get(mCategoryArrayList.get(position));
						intent.putExtra("CATEGORY",
								mCategoryArrayList.get(position));
						intent.putExtra("SUB_CATEGORY_LIST",
								mSubCategoryIsItDoneYet);
						// Without a search the detail screen is told to start at the first item.
						intent.putExtra("FILTERED_SUB_CATEGORY", 0);
					}
					startActivity(intent);
				} else if (mWhichOption.equals("TimeToToss")) {
					Intent intent = new Intent(CategoryScreen.this,
							SubCategoryTimeToToss.class);
					ArrayList<TimeToTossSubCategory> mSubCategoryTimeToToss;

					// Same lookup as the IsItDoneYet branch, using the TimeToToss map and detail
					// screen.
					if (isSearchEnabled) {
						mSubCategoryTimeToToss = mCategorySubCategoryMapTimeToToss
								.get(mFilteredCategoryArrayList.get(position));
						Collections.sort(mSubCategoryTimeToToss);
						int i = 0;
						for (i = 0; i < mSubCategoryTimeToToss.size(); i++) {
							if (mSubCategoryTimeToToss.get(i).getmFoodName()
									.toUpperCase()
									.contains(query.toUpperCase())) {
								Log.d("TAG", "Found index = " + i);
								intent.putExtra("FILTERED_SUB_CATEGORY", i);
								break;
							}
						}
						intent.putExtra("CATEGORY",
								mFilteredCategoryArrayList.get(position));
						intent.putExtra("SUB_CATEGORY_LIST",
								mSubCategoryTimeToToss);
					} else {
						mSubCategoryTimeToToss = mCategorySubCategoryMapTimeToToss
								.get(mCategoryArrayList.get(position));
						// This path also sorts the list before sending it when no search is
						// active.
						Collections.sort(mSubCategoryTimeToToss);

						intent.putExtra("CATEGORY",
								mCategoryArrayList.get(position));
						intent.putExtra("SUB_CATEGORY_LIST",
								mSubCategoryTimeToToss);
						intent.putExtra("FILTERED_SUB_CATEGORY", 0);
					}
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * Get Screen resolution.
	 */
	private void getDeviceInfo() {
		// Fills the metrics from the default display; densityDpi is read only for logging.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		System.out.println("Width...."
				+ getWindowManager().getDefaultDisplay().getWidth());
		System.out.println("Height...."
				+ getWindowManager().getDefaultDisplay().getHeight());

		// Densities other than the four listed buckets print no bucket line.
		switch (density) {
		case DisplayMetrics.DENSITY_LOW: {
			System.out.println("DENSITY_LOW...." + String.valueOf(density));
			break;
		}

		case DisplayMetrics.DENSITY_MEDIUM: {
			System.out.println("DENSITY_MEDIUM...." + String.valueOf(density));
			break;
		}

		case DisplayMetrics.DENSITY_HIGH: {
			System.out.println("DENSITY_HIGH...." + String.valueOf(density));
			break;
		}

		case DisplayMetrics.DENSITY_XHIGH: {
			System.out.println("DENSITY_XHIGH...." + String.valueOf(density));
			break;
		}
		}
	}

	/**
	 * To play sound on click of list row
	 */
	private void playSound() {
		// A new player is created for the raw click sound on every call, so rapid taps can play
		// overlapping sounds.
		MediaPlayer mp = MediaPlayer.create(CategoryScreen.this,
				R.raw.button_sound);
		mp.start();
		// The listener releases each player once its sound finishes, so finished players do not
		// keep holding audio resources.
		mp.setOnCompletionListener(new OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});

	}

	/**
	 * Parses is_it_done_yet.xml into the category list and the map of
	 * categories to their subcategories.
	 */
	private void isItDoneYetData() {

		// isCategory marks that the last key was FoodType, so the next string is a category name;
		// isArrayTag marks that parsing is inside an item array, where strings fill item fields.
		boolean isCategory = false;
		boolean isArrayTag = false;
		// Holds the text of the latest key element, which decides which field the next string
		// sets.
		String lText = null;
		String lCurrentCategory = null;
		ArrayList<IsItDoneYetSubCategory> lSubCategoryListIsItDoneYet = null;
		IsItDoneYetSubCategory lSubCategory = null;

		// Replaces the map on each call, while category names are appended to mCategoryArrayList
		// without clearing it.
		mCategorySubCategoryMapIsItDoneYet = new HashMap<String, ArrayList<IsItDoneYetSubCategory>>();

		// try-with-resources closes the asset stream after parsing, also when an exception is
		// thrown.
		try (InputStream lInputStream = getResources().getAssets().open("is_it_done_yet.xml")) {
			XmlPullParserFactory lXmlPullParserFactory = XmlPullParserFactory
					.newInstance();
			lXmlPullParserFactory.setNamespaceAware(true);
			XmlPullParser lXmlPullParser = lXmlPullParserFactory.newPullParser();
			lXmlPullParser.setInput(lInputStream, "UTF-8");
			int eventType = lXmlPullParser.getEventType();
			// Walks pull events until END_DOCUMENT, advancing with next() at the end of each pass.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String lTagName = lXmlPullParser.getName();
					if (lTagName.equalsIgnoreCase("key")) {
						// nextText reads the key's text and leaves the parser on the key's
						// END_TAG, so next() below moves on past the key.
						lText = lXmlPullParser.nextText();
						// A FoodType key starts a new category: a fresh item list is made here and
						// filled as item dicts close.
						if (lText.equals("FoodType")) {
							isCategory = true;
							lSubCategoryListIsItDoneYet = new ArrayList<IsItDoneYetSubCategory>();
						}

					} else if (lTagName.equalsIgnoreCase("array")) {
						// Entering an array starts a fresh item object for the first dict.
						isArrayTag = true;
						lSubCategory = new IsItDoneYetSubCategory();
					}

					// Runs in the same event after the key and array checks; for those tags the
					// string test fails, so only string elements reach the setters.
					if (isCategory) {
						if (lTagName.equalsIgnoreCase("string")) {
							lCurrentCategory = lXmlPullParser.nextText();
							// Example: key FoodType followed by string Poultry adds Poultry to the
							// list and makes it the map key used when the following array closes.
							mCategoryArrayList.add(lCurrentCategory);
							isCategory = false;
						}
					} else if (isArrayTag) {
						if (lTagName.equalsIgnoreCase("string")) {
							// The preceding key text picks the field; strings after any other key
							// are ignored.
							if (lText.equals("FoodName")) {
								lSubCategory.setmFoodName(lXmlPullParser
										.nextText());
							} else if (lText.equals("Temperature")) {
								lSubCategory.setmTemprature(lXmlPullParser
										.nextText());
							} else if (lText.equals("SpecialInstruction")) {
								lSubCategory
										.setmSpecialInstruction(lXmlPullParser
												.nextText());
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if (lXmlPullParser.getName().equalsIgnoreCase("array")) {
						isArrayTag = false;
						// Closing the array stores the whole item list under the current category.
						mCategorySubCategoryMapIsItDoneYet.put(
								lCurrentCategory, lSubCategoryListIsItDoneYet);

					}
					// Only dicts closed inside the array are items; the category's outer dict
					// closes after isArrayTag is cleared and adds nothing.
					if (lXmlPullParser.getName().equalsIgnoreCase("dict")
							&& isArrayTag) {
						lSubCategoryListIsItDoneYet.add(lSubCategory);
						// A new object per item keeps each stored item separate from the next one
						// filled.
						lSubCategory = new IsItDoneYetSubCategory();
					}
					break;
				default:
					break;
				}
				eventType = lXmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses time_to_toss.xml into the category list and the map of
	 * categories to their subcategories.
	 */
	private void timeToTossData() {
		boolean isCategory = false;
		boolean isArrayTag = false;
		String lText = null;
		String lCurrentCategory = null;
		ArrayList<TimeToTossSubCategory> lSubCategoryListTimeToToss = null;
		TimeToTossSubCategory lSubCategory = null;

		// Same state machine as isItDoneYetData, with Refrigerator, Freezer and Pantry keys in
		// place of Temperature.
		mCategorySubCategoryMapTimeToToss = new HashMap<String, ArrayList<TimeToTossSubCategory>>();

		try (InputStream lInputStream = getResources().getAssets().open("time_to_toss.xml")) {
			XmlPullParserFactory lXmlPullParserFactory = XmlPullParserFactory
					.newInstance();
			lXmlPullParserFactory.setNamespaceAware(true);
			XmlPullParser lXmlPullParser = lXmlPullParserFactory.newPullParser();
			lXmlPullParser.setInput(lInputStream, "UTF-8");
			int eventType = lXmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String lTagName = lXmlPullParser.getName();
					if (lTagName.equalsIgnoreCase("key")) {
						lText = lXmlPullParser.nextText();
						// FoodType starts a new category and a fresh item list.
						if (lText.equals("FoodType")) {
							isCategory = true;
							lSubCategoryListTimeToToss = new ArrayList<TimeToTossSubCategory>();
						}

					} else if (lTagName.equalsIgnoreCase("array")) {
						isArrayTag = true;
						lSubCategory = new TimeToTossSubCategory();
					}

					if (isCategory) {
						if (lTagName.equalsIgnoreCase("string")) {
							lCurrentCategory = lXmlPullParser.nextText();
							mCategoryArrayList.add(lCurrentCategory);
							isCategory = false;
						}
					} else if (isArrayTag) {
						if (lTagName.equalsIgnoreCase("string")) {
							// The preceding key text picks which item field this string sets.
							if (lText.equals("FoodName")) {
								lSubCategory.setmFoodName(lXmlPullParser
										.nextText());
							} else if (lText.equals("Refrigerator")) {
								lSubCategory.setmRefrigerator(lXmlPullParser
										.nextText());
							} else if (lText.equals("Freezer")) {
								lSubCategory.setmFreezer(lXmlPullParser
										.nextText());
							} else if (lText.equals("Pantry")) {
								lSubCategory.setmPantry(lXmlPullParser
										.nextText());
							} else if (lText.equals("SpecialInstruction")) {
								lSubCategory
										.setmSpecialInstruction(lXmlPullParser
												.nextText());
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// Closing the array maps the current category to its finished item list.
					if (lXmlPullParser.getName().equalsIgnoreCase("array")) {
						isArrayTag = false;
						mCategorySubCategoryMapTimeToToss.put(lCurrentCategory,
								lSubCategoryListTimeToToss);

					}
					// Only dicts closed inside the array become items.
					if (lXmlPullParser.getName().equalsIgnoreCase("dict")
							&& isArrayTag) {
						lSubCategoryListTimeToToss.add(lSubCategory);
						lSubCategory = new TimeToTossSubCategory();
					}
					break;
				default:
					break;
				}
				eventType = lXmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * To set custom font.
	 */
	private void setCurtomTypeFace(TextView aTextView) {
		// Loads the font from assets on every call; getView calls this for each row it binds.
		Typeface face = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
		aTextView.setTypeface(face);
	}

	/**
	 * Filters the list by the entered text, or restores the full list when the
	 * text is empty.
	 */
	public boolean onQueryTextChange(String newText) {
		// An empty or null string clears the search, so query is null whenever isSearchEnabled is
		// false.
		query = TextUtils.isEmpty(newText) ? null : newText;

		if (query != null) {
			isSearchEnabled = true;
			filterContentForSearchText(query);

		} else {
			isSearchEnabled = false;
			// Restores an adapter over the full sorted list; the click handler indexes
			// mCategoryArrayList again because isSearchEnabled is now false.
			mAdapter = new DataAdapter(mCategoryArrayList);
			mCategoryListView.setAdapter(mAdapter);

		}

		// Returning true marks the change as handled.
		return true;
	}

	public boolean onQueryTextSubmit(String query) {

		// Submitting adds nothing, since filtering already runs on each text change.
		return true;
	}

	/**
	 * Shows the categories whose name or any subcategory food name contains
	 * the search text.
	 */
	private void filterContentForSearchText(String searchText) {
		if (searchText.length() >= 1 && searchText != null) {
			// The filtered list is rebuilt from scratch on every change.
			mFilteredCategoryArrayList.clear();

			// Walks categories in their sorted order, so the filtered list keeps that order.
			for (int i = 0; i < mCategoryArrayList.size(); i++) {
				// A category matches if its own name contains the text, compared in upper case;
				// text chi matches Chicken.
				if (mCategoryArrayList.get(i).toUpperCase()
						.contains(searchText.toUpperCase())) {
					// Guards against adding the same category twice.
					if (!mFilteredCategoryArrayList.contains(mCategoryArrayList
							.get(i))) {
						mFilteredCategoryArrayList
								.add(mCategoryArrayList.get(i));
					}
					Log.d("TAG", "filtered" + mFilteredCategoryArrayList);
					Log.d("TAG", "sub category" + mFilteredCategoryArrayList);

				} else {
					// Otherwise the category is kept if any item's food name contains the text;
					// text ham keeps a category whose items include Ham although its own name does
					// not.
					if (mWhichOption.equals("IsItDoneYet")) {
						ArrayList<IsItDoneYetSubCategory> mSubCategoryIsItDoneYet = mCategorySubCategoryMapIsItDoneYet
								.get(mCategoryArrayList.get(i));
						for (int j = 0; j < mSubCategoryIsItDoneYet.size(); j++) {
							// The contains check adds each category at most once even when several
							// of its items match.
							if ((mSubCategoryIsItDoneYet.get(j).getmFoodName()
									.toUpperCase().contains(searchText.toUpperCase()))
									&& !mFilteredCategoryArrayList
											.contains(mCategoryArrayList.get(i))) {
								mFilteredCategoryArrayList.add(mCategoryArrayList.get(i));
							}
						}

					} else if (mWhichOption.equals("TimeToToss")) {
						ArrayList<TimeToTossSubCategory> mSubCategoryTimeToToss = mCategorySubCategoryMapTimeToToss
								.get(mCategoryArrayList.get(i));

						for (int j = 0; j < mSubCategoryTimeToToss.size(); j++) {
							if ((mSubCategoryTimeToToss.get(j).getmFoodName()
									.toUpperCase().contains(searchText.toUpperCase()))
									&& !mFilteredCategoryArrayList
											.contains(mCategoryArrayList.get(i))) {
								mFilteredCategoryArrayList.add(mCategoryArrayList.get(i));
							}
						}

					}

				}

			}
			// A new adapter over the filtered list replaces the old one so the ListView reloads
			// its rows.
			mAdapter = new DataAdapter(mFilteredCategoryArrayList);
			mCategoryListView.setAdapter(mAdapter);
		} else {
			return;
		}
	}

	/**
	 * To set colour of the text in SearchView.
	 */
	private void setSearchTextColour() {
		
		// Looks up the SearchView's inner text field id by its platform resource name.
		int searchPlateId = searchView.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		EditText searchPlate = (EditText) searchView
				.findViewById(searchPlateId);
		// Sets black text, the search icon as background and a Search action on the keyboard.
		searchPlate.setTextColor(getResources().getColor(R.color.black));
		searchPlate.setBackgroundResource(android.R.drawable.ic_menu_search);
		searchPlate.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

	}

	/**
	 * To set icons of the SearchView
	 */
	private void setSearchIcons() {
		
		// Looks up a child of the SearchView using the ic_menu_search value as the view id and
		// gives it the editbox background image.
		ImageView magImage = (ImageView) searchView
				.findViewById(android.R.drawable.ic_menu_search);
		magImage.setImageResource(android.R.drawable.editbox_background);
	}

	/**
	 * Shows one text row per category name from the list given to its constructor.
	 */
	class DataAdapter extends BaseAdapter {

		private ArrayList<String> mCategoryArray = new ArrayList<String>();

		public DataAdapter(ArrayList<String> categoryArray) {
			// Keeps the caller's list object itself, not a copy.
			mCategoryArray = categoryArray;
		}

		/**
		 * returns Number of rows in the list
		 */
		public int getCount() {
			return mCategoryArray.size();
		}

		/**
		 * Return item at the position
		 */
		public Object getItem(int position) {
			return mCategoryArray.get(position);
		}

		/**
		 * Return id of the row
		 */
		public long getItemId(int position) {
			// Row ids are positions, so they change whenever the shown list is filtered.
			return position;
		}

		/**
		 * inflate row in list
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses a recycled row when the ListView supplies one and inflates list_row only
			// otherwise.
			if (convertView == null) {
				convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.list_row, null);
			}

			TextView lTextView = (TextView) convertView.findViewById(R.id.text);
			setCurtomTypeFace(lTextView);
			// Font and colour are set on every bind, so recycled rows always get them.
			lTextView.setTextColor(getResources().getColor(R.color.gray));

			lTextView.setText(mCategoryArray.get(position));
			return convertView;
		}
	}
}
