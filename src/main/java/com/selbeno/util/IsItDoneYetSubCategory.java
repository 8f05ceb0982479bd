package com.selbeno.util;

import java.io.Serializable;

/**
 * Serializable so it can be passed in a Bundle. Instances sort by food name.
 */
public class IsItDoneYetSubCategory implements Serializable ,Comparable<IsItDoneYetSubCategory>{


	private static final long serialVersionUID = 1L;
	String mFoodName;
	String mTemprature;
	String mSpecialInstruction;
	
	public String getmFoodName() {
		return mFoodName;
	}
	public void setmFoodName(String mFoodName) {
		this.mFoodName = mFoodName;
	}
	public String getmTemprature() {
		return mTemprature;
	}
	public void setmTemprature(String mTemprature) {
		this.mTemprature = mTemprature;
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
	public int compareTo(IsItDoneYetSubCategory another) {
		// Ordering is case-sensitive String order on food name only, so both names must be
		// non-null. Equal names compare as 0.
		return this.mFoodName.compareTo(another.getmFoodName());
	}
	
	

}
