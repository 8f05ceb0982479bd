/*
 * Drives the two food screens under Robolectric. A home tile's intent opens a category list, and a
 * tapped row opens a screen whose wheel picks one food and shows its temperature or storage times
 * with an instruction. Wheel moves come from raw touch events sent by drag. The checks read text,
 * visibility and RelativeLayout rules, since the screen hides empty rows and re-anchors the
 * instruction under whatever stays visible. Search is then checked on the list screen while a food
 * screen opened from it is still alive.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.dorrodor.selbeno.R;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FoodScreensTest extends AppTest {

	/** The intent that HomeScreen's food tiles send. */
	private static CategoryScreen categories(String aOption) {
		// Built the way HomeScreen's tiles build it, with WHICH_OPTION naming the list; start runs
		// setup, so the list is filled before rows are read.
		Intent lIntent = new Intent(RuntimeEnvironment.getApplication(), CategoryScreen.class);
		return start(CategoryScreen.class, lIntent.putExtra("WHICH_OPTION", aOption));
	}

	/** Drags the wheel up by a little over one row for each item, then lets go. */
	private static void drag(Activity aScreen, int aItems) {
		WheelView lWheel = aScreen.findViewById(R.id.list);
		// The wheel turns a drag into items by dividing the distance by its height over its
		// visible item count, so this third matches one row only for a three-item wheel.
		float lRow = lWheel.getHeight() / 3f;
		// Starting one pixel above the bottom edge keeps the down event inside the view and leaves
		// room to drag upwards.
		float lY = lWheel.getHeight() - 1;
		long lNow = SystemClock.uptimeMillis();
		lWheel.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_DOWN, 10, lY, 0));
		// The extra pixel keeps the distance past a whole number of rows, so the wheel's
		// truncating division does not fall one short: on a 300-pixel wheel with one item, y goes
		// from 299 to 198, a distance of 101.
		lY -= aItems * lRow + 1;
		// The move event tells the wheel's listeners that scrolling started and sets the new
		// current item; the up event then reports that it finished.
		lWheel.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_MOVE, 10, lY, 0));
		lWheel.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_UP, 10, lY, 0));
	}

	private static int visibility(Activity aScreen, int aViewId) {
		return aScreen.findViewById(aViewId).getVisibility();
	}

	private static RelativeLayout.LayoutParams layout(Activity aScreen, int aViewId) {
		return (RelativeLayout.LayoutParams) aScreen.findViewById(aViewId).getLayoutParams();
	}

	private static int below(Activity aScreen, int aViewId) {
		// The rule holds the id of the view this one sits below, or 0 when there is none.
		return layout(aScreen, aViewId).getRules()[RelativeLayout.BELOW];
	}

	@Test
	public void isItDoneYetListsSortedCategoriesAndTheWheelShowsEachFoodsTemperature() throws Exception {
		CategoryScreen lList = categories("IsItDoneYet");
		assertEquals(Arrays.asList("Beef, Pork, Veal & Lamb", "Eggs & Egg Dishes", "Leftovers & Casseroles",
				"Poultry", "Seafood"), rows(lList));

		Activity lFood = openRow(lList, 0);
		assertEquals("Beef, Pork, Veal & Lamb", text(lFood, R.id.category));
		assertEquals(" 160\u2109 (71\u2103)", text(lFood, R.id.temprature_text));
		assertEquals("", text(lFood, R.id.special_instruction));
		drag(lFood, 1);
		assertEquals(" 145\u2109 (63\u2103)", text(lFood, R.id.temprature_text));
		assertEquals("Let the meat rest for 3 minutes before carving or eating.", text(lFood, R.id.special_instruction));
		// The temperature row, moved down while the instruction was empty, is back under the wheel.
		assertEquals(((SubCategoryIsItDoneYet) lFood).convertDpToPx(4), layout(lFood, R.id.temprature).topMargin);
	}

	@Test
	public void anEmptyTemperatureHidesItsRow() throws Exception {
		// Row 4 is Seafood, whose first food has no temperature, so the whole temperature row is
		// hidden.
		Activity lFood = openRow(categories("IsItDoneYet"), 4);
		assertEquals(View.GONE, visibility(lFood, R.id.temprature));
		assertEquals("Cook until the shells open; throw away any that stay closed.", text(lFood, R.id.special_instruction));
		drag(lFood, 1);
		assertEquals(View.VISIBLE, visibility(lFood, R.id.temprature));
		assertEquals(" 145\u2109 (63\u2103)", text(lFood, R.id.temprature_text));
		// The instruction, moved under the wheel while the row was hidden, is back under the row.
		assertEquals(R.id.temprature, below(lFood, R.id.special_instruction));
	}

	@Test
	public void timeToTossShowsOnlyTheStorageTimesAFoodHas() throws Exception {
		CategoryScreen lList = categories("TimeToToss");
		assertEquals(Arrays.asList("Dairy", "Eggs", "Fresh Meat & Poultry", "Leftovers", "Pantry Staples",
				"Prepared Foods"), rows(lList));

		Activity lFood = openRow(lList, 3);
		assertEquals("Refrigerator\n3-4 days", text(lFood, R.id.left_button));
		assertEquals("Freezer\n2-6 months", text(lFood, R.id.middle_button));
		assertEquals(View.GONE, visibility(lFood, R.id.right_button));
		assertEquals("Reheat to 165\u2109 (74\u2103).", text(lFood, R.id.special_instruction));
		assertEquals(R.id.buttons_layout, below(lFood, R.id.special_instruction));

		// Food left out over 2 hours has no storage time at all: the instruction moves under the wheel.
		drag(lFood, 1);
		assertEquals(View.GONE, visibility(lFood, R.id.left_button));
		assertEquals(View.GONE, visibility(lFood, R.id.middle_button));
		assertEquals("Throw it away: bacteria grow fast at room temperature.", text(lFood, R.id.special_instruction));
		assertEquals(R.id.list, below(lFood, R.id.special_instruction));
	}

	@Test
	public void searchKeepsMatchingCategoriesAndOpensTheWheelOnTheMatchingFood() throws Exception {
		CategoryScreen lList = categories("IsItDoneYet");
		SearchView lSearch = lList.findViewById(R.id.searchView);
		// Passing false filters without submitting. The all-capitals query still keeps Beef and
		// places the wheel on its third food, so matching ignores case and reaches food names as
		// well as category names.
		lSearch.setQuery("PRECOOKED", false);
		assertEquals(Arrays.asList("Beef, Pork, Veal & Lamb"), rows(lList));
		Activity lFood = openRow(lList, 0);
		assertEquals(2, ((WheelView) lFood.findViewById(R.id.list)).getCurrentItem());
		assertEquals(" 140\u2109 (60\u2103)", text(lFood, R.id.temprature_text));

		lSearch.setQuery("seaf", false);
		assertEquals(Arrays.asList("Seafood"), rows(lList));
		lSearch.setQuery("", false);
		assertEquals(5, rows(lList).size());
	}
}
