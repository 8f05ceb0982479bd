/*
 * Follows one quiz question from its tile on the selection screen to the result screen for each
 * answer. It then checks that leaving a result through Try another also closes the question behind
 * it.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorrodor.selbeno.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class QuizTest extends AppTest {

	@Test
	public void aTileOpensItsQuestionAndEachAnswerShowsItsResult() throws Exception {
		Activity lQuestion = open(tap(start(QuestionSelectionScreen.class, null), R.id.question_4));
		assertEquals(R.drawable.ques_4,
				shadowOf(lQuestion.findViewById(R.id.ques_no_button).getBackground()).getCreatedFromResId());
		assertEquals("Should you wash raw chicken before cooking it?", text(lQuestion, R.id.question));
		assertEquals(2, rows(lQuestion).size());

		String lBrief = "Washing raw poultry splashes bacteria around the sink and counter \u2014 cooking it to"
				+ " 165\u2109 (74\u2103) is what kills them.";
		// Row 0 is the wrong answer and row 1 the right one; both results share the same brief
		// answer but differ in their short answer.
		Activity lWrong = openRow(lQuestion, 0);
		assertEquals("No: rinsing spreads bacteria around your kitchen.", text(lWrong, R.id.short_answer));
		assertEquals(lBrief, text(lWrong, R.id.brief_answer));
		Activity lRight = openRow(lQuestion, 1);
		assertEquals("Right! Cooking, not washing, makes chicken safe.", text(lRight, R.id.short_answer));
		assertEquals(lBrief, text(lRight, R.id.brief_answer));

		// Try another closes the result, and its answer closes the question too.
		lRight.findViewById(R.id.try_another).performClick();
		assertTrue(lRight.isFinishing());
		ShadowActivity lResult = shadowOf(lRight);
		// Robolectric does not pass the result back by itself, so it is handed to the question
		// screen, matched by the intent that started the result screen.
		shadowOf(lQuestion).receiveResult(lRight.getIntent(), lResult.getResultCode(), lResult.getResultIntent());
		assertTrue(lQuestion.isFinishing());
	}
}
