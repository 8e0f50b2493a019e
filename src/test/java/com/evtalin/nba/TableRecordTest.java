/*
 * Checks that TableRecord shows the starting values with an empty preference file, and the stored
 * values once they are saved.
 */
package com.evtalin.nba;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableRecordTest {
	@Test
	public void showsSavedRecordAndLevelOrTheirStartingValues() {
		// Robolectric clears preferences between tests, so this screen sees no stored values and
		// shows the defaults 0 and 1.
		Activity empty = Robolectric.buildActivity(TableRecord.class).setup().get();
		assertEquals("Record \n0", Quiz.text(empty, R.id.recordTextView));
		assertEquals("Level \n1 / 12", Quiz.text(empty, R.id.levelTextView));

		// The values are committed before the second screen is built, because TableRecord reads
		// them only in onCreate.
		Quiz.settings().edit().putInt(MainActivity.RECORD, 1950)
				.putInt(ActivityLevel.APP_PREFERENCES_COUNTER, 7).commit();
		Activity saved = Robolectric.buildActivity(TableRecord.class).setup().get();
		assertEquals("Record \n1950", Quiz.text(saved, R.id.recordTextView));
		assertEquals("Level \n7 / 12", Quiz.text(saved, R.id.levelTextView));
	}
}
