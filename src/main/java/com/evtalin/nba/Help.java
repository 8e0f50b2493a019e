/*
 * Shows the static help screen from layout help with the title bar removed; it has no logic of its
 * own.
 */
package com.evtalin.nba;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class Help extends Activity {
	int value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		
	}
}
