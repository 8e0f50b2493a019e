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
		// Called before setContentView, which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fist_main);
		
		Button button = findViewById(R.id.button1);
		View.OnClickListener Click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(First.this,
						Change.class);
				startActivity(intent);
				
		    }
	    };
	    button.setOnClickListener(Click);
	    
	    Button button1 = findViewById(R.id.button2);
		View.OnClickListener Click1 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(First.this,
						TableRecord.class);
				startActivity(intent);
						
			}
		};
		 button1.setOnClickListener(Click1);
		 
			Button button2 = findViewById(R.id.button3);
			View.OnClickListener Click2 = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(First.this,
							Help.class);
					startActivity(intent);
				
			    }
		    };
		    button2.setOnClickListener(Click2);
		    
		    ImageView image = findViewById(R.id.imageView1);
			View.OnClickListener Click3 = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_VIEW lets whichever installed handler accepts the link open it.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.evtalin.nba"));
				    startActivity(browserIntent);
				
			    }
		    };
		    image.setOnClickListener(Click3);
	}
}
