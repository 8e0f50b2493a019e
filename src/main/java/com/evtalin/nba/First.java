/*
 * Sets up the start menu from layout fist_main after removing the title bar, then attaches four
 * click listeners that each start one screen through an Intent. No state is kept between clicks,
 * and every screen opened here is pushed on top of the menu, so Back leads back to it.
 */
package com.evtalin.nba;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Start menu: button1 opens the mode chooser (Change), button2 TableRecord and button3 Help.
 * The image opens the app's store page.
 */
public class First extends Activity {
	int value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fist_main);
		
		Button playButton = findViewById(R.id.button1);
		View.OnClickListener playClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Play leads to the mode chooser rather than straight into a quiz.
				Intent intent = new Intent(First.this,
						Change.class);
				startActivity(intent);
				
		    }
	    };
	    playButton.setOnClickListener(playClick);
	    
	    Button recordsButton = findViewById(R.id.button2);
		View.OnClickListener recordsClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(First.this,
						TableRecord.class);
				startActivity(intent);
						
			}
		};
		 recordsButton.setOnClickListener(recordsClick);
		 
			Button helpButton = findViewById(R.id.button3);
			View.OnClickListener helpClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(First.this,
							Help.class);
					startActivity(intent);
				
			    }
		    };
		    helpButton.setOnClickListener(helpClick);
		    
		    ImageView image = findViewById(R.id.imageView1);
			View.OnClickListener storeClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_VIEW with a web address lets the system pick a store app or a browser
					// to open the page.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.evtalin.nba"));
				    startActivity(browserIntent);
				
			    }
		    };
		    image.setOnClickListener(storeClick);
	}
}
