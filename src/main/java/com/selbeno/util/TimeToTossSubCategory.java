/*
 * Serializable record of one food's storage times in refrigerator, freezer and pantry, plus a
 * special instruction, ordered by food name. SubCategoryTimeToToss receives a list of these
 * through Intent extras, shows the food name on its wheel and hides the button for any storage
 * field that is null or empty.
 */
package com.selbeno.util;

import java.io.Serializable;

public class TimeToTossSubCategory implements Serializable ,Comparable<TimeToTossSubCategory>{

	private static final long serialVersionUID = 2L;
	String mFoodName;
	String mRefrigerator;
	String mFreezer;
	String mPantry;
	String mSpecialInstruction;
	public String getmFoodName() {
		return mFoodName;
	}
	public void setmFoodName(String mFoodName) {
		this.mFoodName = mFoodName;
	}
	public String getmRefrigerator() {
		return mRefrigerator;
	}
	public void setmRefrigerator(String mRefrigerator) {
		this.mRefrigerator = mRefrigerator;
	}
	public String getmFreezer() {
		return mFreezer;
	}
	public void setmFreezer(String mFreezer) {
		this.mFreezer = mFreezer;
	}
	public String getmPantry() {
		return mPantry;
	}
	public void setmPantry(String mPantry) {
		this.mPantry = mPantry;
	}
	public String getmSpecialInstruction() {
		return mSpecialInstruction;
	}
	public void setmSpecialInstruction(String mSpecialInstruction) {
		this.mSpecialInstruction = mSpecialInstruction;
	}
	/**
	 *  Method to compare two elements (here the food name).This is implemented to sort the list in ascending 
	 *	order using sort() method of Collections class.
	 */
	@Override
	public int compareTo(TimeToTossSubCategory another) {
		// Plain String ordering, so it is case-sensitive: "Zucchini" sorts before "apple", because
		// uppercase letters have lower char values; a null food name on either side throws
		// NullPointerException.
		return this.mFoodName.compareTo(another.getmFoodName());
	}
	
	


}
