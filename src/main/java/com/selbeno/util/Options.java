/*
 * Serializable holder for one quiz answer choice: its display text, a correctness marker and a
 * short answer text, gathered into QuizContent's option list.
 */
package com.selbeno.util;

import java.io.Serializable;

public class Options implements Serializable {

	private static final long serialVersionUID = 4L;
	String mOptionString;
	/**
	 * Correctness is kept as a String; this class never turns it into a boolean.
	 */
	String mIsOptionCorrect;
	String mShortAnswer;
	public String getmOptionString() {
		return mOptionString;
	}
	public void setmOptionString(String mOptionString) {
		this.mOptionString = mOptionString;
	}
	public String getmIsOptionCorrect() {
		return mIsOptionCorrect;
	}
	public void setmIsOptionCorrect(String mIsOptionCorrect) {
		this.mIsOptionCorrect = mIsOptionCorrect;
	}
	public String getmShortAnswer() {
		return mShortAnswer;
	}
	public void setmShortAnswer(String mShortAnswer) {
		this.mShortAnswer = mShortAnswer;
	}
	
	
}
