/*
 * Shows two values from the preference file the quiz screens share: the classic quiz's best score
 * (0 when none is stored) and the level counter out of 12 (1 when none is stored). It reads them
 * once in onCreate, so the values shown do not change while the screen stays open.
 */
package com.evtalin.nba;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/** Records: the classic quiz's best score and the level reached in the level quiz. */
public class TableRecord extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.table_record);

		SharedPreferences mSettings = getSharedPreferences(ActivityLevel.APP_PREFERENCES,
				Context.MODE_PRIVATE);
		((TextView) findViewById(R.id.recordTextView)).setText("Record \n"
				+ mSettings.getInt(MainActivity.RECORD, 0));
		((TextView) findViewById(R.id.levelTextView)).setText("Level \n"
				+ mSettings.getInt(ActivityLevel.APP_PREFERENCES_COUNTER, 1) + " / 12");
	}
}
