package com.evtalin.nba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Plays a quiz screen (ActivityLevel or MainActivity) through its six answer buttons. */
final class Quiz {
	private Quiz() {
	}

	/** The preference file the app keeps its level, rate and record in. */
	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(ActivityLevel.APP_PREFERENCES,
				Context.MODE_PRIVATE);
	}

	static String text(Activity quiz, int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	static List<Button> buttons(Activity quiz) {
		List<Button> buttons = new ArrayList<Button>();
		TableLayout table = quiz.findViewById(R.id.buttonTableLayout);
		for (int row = 0; row < table.getChildCount(); row++) {
			TableRow tableRow = (TableRow) table.getChildAt(row);
			for (int i = 0; i < tableRow.getChildCount(); i++) {
				buttons.add((Button) tableRow.getChildAt(i));
			}
		}
		return buttons;
	}

	/** The name the screen takes as right for the question on show. */
	static String correct(Activity quiz) {
		try {
			java.lang.reflect.Field field = quiz.getClass().getDeclaredField("correctAnswer");
			field.setAccessible(true);
			return (String) field.get(quiz);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Button wrong(Activity quiz) {
		for (Button button : buttons(quiz)) {
			if (button.isEnabled() && !button.getText().toString().equals(correct(quiz))) {
				button.performClick();
				return button;
			}
		}
		throw new AssertionError("no wrong answer left");
	}

	/** Clicks the right answer and waits the second after which the next question shows. */
	static void answer(Activity quiz) {
		for (Button button : buttons(quiz)) {
			if (button.getText().toString().equals(correct(quiz))) {
				button.performClick();
				idle(1000);
				return;
			}
		}
		throw new AssertionError("the right answer is on no button");
	}

	/** Answers the given number of questions, with one wrong guess before each of the first misses. */
	static void play(Activity quiz, int questions, int misses) {
		for (int i = 0; i < questions; i++) {
			if (i < misses) {
				wrong(quiz);
			}
			answer(quiz);
		}
	}

	/** Clicks a button of the dialog on show, checking its label, and lets its listener run. */
	static void click(int which, String label) {
		Button button = ShadowAlertDialog.getLatestAlertDialog().getButton(which);
		assertEquals(label, button.getText().toString());
		button.performClick();
		idle(0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
