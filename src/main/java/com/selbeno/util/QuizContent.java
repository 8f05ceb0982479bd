/*
 * Serializable holder for one quiz question: its text, its number as a string, its answer choices
 * and a brief explanation, which together can be passed through a Bundle as one serialized object.
 */
package com.selbeno.util;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizContent implements Serializable{

	private static final long serialVersionUID = 3L;
	String mQuestion;
	String mQuestionNumber;
	/**
	 * An ArrayList of Serializable Options, so the choices serialize along with the question; the
	 * getter returns this same list, not a copy.
	 */
	ArrayList<Options> mOptions;
	String mBriefAnswer;
	
	
	public String getmQuestion() {
		return mQuestion;
	}
	public void setmQuestion(String mQuestion) {
		this.mQuestion = mQuestion;
	}
	public String getmQuestionNumber() {
		return mQuestionNumber;
	}
	public void setmQuestionNumber(String mQuestionNumber) {
		this.mQuestionNumber = mQuestionNumber;
	}
	public ArrayList<Options> getmOptions() {
		return mOptions;
	}
	public void setmOptions(ArrayList<Options> mOptions) {
		this.mOptions = mOptions;
	}
	public String getmBriefAnswer() {
		return mBriefAnswer;
	}
	public void setmBriefAnswer(String mBriefAnswer) {
		this.mBriefAnswer = mBriefAnswer;
	}
	
	
}
