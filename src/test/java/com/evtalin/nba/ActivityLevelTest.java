/*
 * Robolectric tests for ActivityLevel, played through the Quiz helper's button clicks and
 * main-looper waits. They cover passing a level, repeating one after too many misses, and opening
 * at a saved level whose rate prompt stores the rate and opens the store. Every test reads or
 * seeds the preference file returned by Quiz.settings.
 */
package com.evtalin.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLevelTest {
	private final SharedPreferences settings = Quiz.settings();

	@Test
	public void passedLevelIsSavedAndNextLevelShowsItsBoard() {
		ActivityLevel quiz = Robolectric.buildActivity(ActivityLevel.class).setup().get();
		// Twenty right answers with three misses is expected to pass level 1, so the counter
		// becomes 2.
		Quiz.play(quiz, 20, 3);
		assertEquals(2, settings.getInt(ActivityLevel.APP_PREFERENCES_COUNTER, 0));

		Quiz.click(DialogInterface.BUTTON_POSITIVE, "Next level");
		assertEquals("Level \n2 / 12", Quiz.text(quiz, R.id.Level));
		assertEquals("Point \n0 / 2000", Quiz.text(quiz, R.id.Point));
		List<String> level2 = new ArrayList<String>();
		for (String entry : quiz.getResources().getStringArray(R.array.Level2)) {
			level2.add(entry.substring(0, entry.length() - 1));
		}
		// Entries are trimmed of their last character the same way the screen trims them, so the
		// answer on show can be compared directly.
		assertTrue(level2.contains(Quiz.correct(quiz)));
	}

	@Test
	public void wrongGuessCostsFiftyAndFourOfThemRepeatTheLevel() {
		ActivityLevel quiz = Robolectric.buildActivity(ActivityLevel.class).setup().get();
		Button wrong = Quiz.wrong(quiz);
		assertFalse(wrong.isEnabled());
		assertEquals(quiz.getString(R.string.incorrect_answer), Quiz.text(quiz, R.id.answerTextView));
		// Advancing the main looper 800 ms runs the posted task that clears the message.
		Quiz.idle(800);
		assertEquals("", Quiz.text(quiz, R.id.answerTextView));
		Quiz.answer(quiz);
		// One miss (−50) and one right answer (+100) give 50.
		assertEquals("Point \n50 / 2000", Quiz.text(quiz, R.id.Point));

		Quiz.play(quiz, 19, 3);
		// Four misses in all keep the counter at 1, while three misses in the first test moved it
		// to 2.
		assertEquals(1, settings.getInt(ActivityLevel.APP_PREFERENCES_COUNTER, 0));
		Quiz.click(DialogInterface.BUTTON_POSITIVE, quiz.getString(R.string.again));
		assertEquals("Level \n1 / 12", Quiz.text(quiz, R.id.Level));
		assertEquals(quiz.getString(R.string.question) + "\n 1 /  20 ", Quiz.text(quiz, R.id.numberQuestionTextView));
	}

	@Test
	public void savedLevelOpensAndItsRatePromptStoresRateAndOpensTheStore() {
		// commit writes synchronously, so the seeded level is stored before the activity reads it
		// in onCreate.
		settings.edit().putInt(ActivityLevel.APP_PREFERENCES_COUNTER, 3).commit();
		ActivityLevel quiz = Robolectric.buildActivity(ActivityLevel.class).setup().get();
		assertEquals("Level \n3 / 12", Quiz.text(quiz, R.id.Level));
		Quiz.play(quiz, 20, 0);

		Quiz.click(DialogInterface.BUTTON_NEGATIVE, quiz.getString(R.string.Rate));
		assertEquals(2, settings.getInt(ActivityLevel.COUNTER, 0));
		assertEquals(4, settings.getInt(ActivityLevel.APP_PREFERENCES_COUNTER, 0));
		Intent store = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only the store link's prefix is checked; the package id follows it.
		assertTrue(store.getDataString().startsWith("http://play.google.com/store/apps/details?id="));
	}
}
