/*
 * Robolectric tests for the classic quiz: the first question offers six different names, a perfect
 * game stores 2000 as the record, the again button starts from question 1 with 0 points, and a
 * lower score leaves a stored record alone.
 */
package com.evtalin.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final SharedPreferences settings = Quiz.settings();

	@Test
	public void bestGameIsStoredAsRecordAndAgainStartsAFreshGame() {
		MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Record \n0", Quiz.text(quiz, R.id.Level));
		Set<String> names = new HashSet<String>();
		for (Button button : Quiz.buttons(quiz)) {
			names.add(button.getText().toString());
		}
		// Six distinct names in the set mean no name appears on two buttons.
		assertEquals(6, names.size());
		Quiz.play(quiz, 20, 0);
		// Twenty right answers with no misses give the maximum 2000, which beats the starting
		// record of 0.
		assertEquals(2000, settings.getInt(MainActivity.RECORD, 0));

		Quiz.click(DialogInterface.BUTTON_POSITIVE, quiz.getString(R.string.again));
		assertEquals(quiz.getString(R.string.question) + "\n 1 /  20 ", Quiz.text(quiz, R.id.numberQuestionTextView));
		assertEquals("Record \n2000", Quiz.text(quiz, R.id.Level));
		assertEquals("Point \n0 / 2000", Quiz.text(quiz, R.id.Point));
	}

	@Test
	public void wrongAnswerCostsFiftyAndALowerScoreKeepsTheRecord() {
		settings.edit().putInt(MainActivity.RECORD, 2000).commit();
		MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button wrong = Quiz.wrong(quiz);
		assertFalse(wrong.isEnabled());
		// One wrong guess before the first answer, then 20 right answers, give 2000 − 50 = 1950,
		// which is below the seeded 2000.
		Quiz.play(quiz, 20, 0);

		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("You scored 1950 pts"));
		assertEquals(2000, settings.getInt(MainActivity.RECORD, 0));
	}
}
