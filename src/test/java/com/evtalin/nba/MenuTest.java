/*
 * Checks navigation starting from the launcher: the launch intent opens First, whose three buttons
 * open Change, TableRecord and Help and whose image opens the app's store page. It then checks
 * that Change's two buttons open the classic quiz and the level quiz.
 */
package com.evtalin.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void launcherStartsTheMenuWhoseButtonsOpenEveryScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evtalin.nba");
		assertEquals(First.class.getName(), launch.getComponent().getClassName());
		First first = Robolectric.buildActivity(First.class, launch).setup().get();
		assertEquals(Change.class.getName(), opened(first, R.id.button1).getComponent().getClassName());
		assertEquals(TableRecord.class.getName(), opened(first, R.id.button2).getComponent().getClassName());
		assertEquals(Help.class.getName(), opened(first, R.id.button3).getComponent().getClassName());
		Intent store = opened(first, R.id.imageView1);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.evtalin.nba", store.getDataString());

		Change change = Robolectric.buildActivity(Change.class).setup().get();
		assertEquals(MainActivity.class.getName(), opened(change, R.id.button8).getComponent().getClassName());
		assertEquals(ActivityLevel.class.getName(), opened(change, R.id.button7).getComponent().getClassName());

		// Help is only checked to start without finishing itself, since it opens nothing.
		assertFalse(Robolectric.buildActivity(Help.class).setup().get().isFinishing());
	}

	/**
	 * Clicks the view and returns the next activity intent that Robolectric recorded for the
	 * screen. If nothing was started it returns null, and the callers' getComponent would throw.
	 */
	private static Intent opened(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}
}
