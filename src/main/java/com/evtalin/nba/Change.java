/*
 * Shows the play-mode chooser from layout change_play and wires two buttons: button8 starts
 * MainActivity and button7 starts the level quiz in ActivityLevel. Each click only builds an
 * explicit Intent and calls startActivity, so the chooser stays on the back stack and Back returns
 * to it.
 */
package com.evtalin.nba;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class Change extends Activity {
		int value;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.change_play);
			
			Button classicButton = findViewById(R.id.button8);
			View.OnClickListener classicClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Change.this,
							MainActivity.class);
					startActivity(intent);
				
			    }
		    };
		    classicButton.setOnClickListener(classicClick);
		    
		    Button levelButton = findViewById(R.id.button7);
			View.OnClickListener levelClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ActivityLevel resumes from the level saved in its own preferences; nothing
					// is passed in the Intent.
					Intent intent = new Intent(Change.this,
							ActivityLevel.class);
					startActivity(intent);
				
			    }
		    };
		    levelButton.setOnClickListener(levelClick);

		}
}
