/*
 * Runs a 20-question picture quiz. onCreate loads every name from the twelve level arrays once,
 * and resetQuiz shuffles a copy of them for each game. For each question, loadNextImage shows the
 * matching asset image and six answer buttons. A right guess disables the buttons, adds 100 points
 * and loads the next question after one second, or ends the game at the 20th right answer; a wrong
 * guess disables that button and costs 50. gameOver saves the score to the shared preference file
 * when it beats the record, and its dialog button starts a new game through resetQuiz.
 */
package com.evtalin.nba;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Classic quiz: the level quiz's rules without levels. A game is 20 names drawn from all the
 * level arrays, and the best score is kept under "record" in the level quiz's preference file.
 */
public class MainActivity extends Activity {

	/**
	 * TableRecord reads the best score from the same preference file under this key.
	 */
	public static final String RECORD = "record";

	private static final int[] LEVELS = { R.array.Level1, R.array.Level2, R.array.Level3,
			R.array.Level4, R.array.Level5, R.array.Level6, R.array.Level7, R.array.Level8,
			R.array.Level9, R.array.Level10, R.array.Level11, R.array.Level12 };

	private int points = 0;
	private int record = 0;
	/**
	 * Counts right answers only, so a wrong guess neither changes the question number nor brings
	 * the end of the game closer.
	 */
	private int correctAnswers;

	private List<String> allNames; // every name of every level, key letter removed
	private List<String> SoccerList; // the names still to ask in this game
	private String correctAnswer;

	private Random random;
	private Handler handler;

	private ImageView SoccerImage;
	private TableLayout buttonTableLayout;
	private TextView questionNumberTextView;
	private TextView answerTextView;
	private TextView Level;
	private TextView Point;

	SharedPreferences mSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitylevel);

		SoccerImage = findViewById(R.id.SoccerImageView);
		buttonTableLayout = findViewById(R.id.buttonTableLayout);
		answerTextView = findViewById(R.id.answerTextView);
		questionNumberTextView = findViewById(R.id.numberQuestionTextView);
		Level = findViewById(R.id.Level);
		Point = findViewById(R.id.Point);

		random = new Random();
		handler = new Handler();
		mSettings = getSharedPreferences(ActivityLevel.APP_PREFERENCES, Context.MODE_PRIVATE);
		record = mSettings.getInt(RECORD, 0);

		allNames = new ArrayList<String>();
		for (int level : LEVELS) {
			for (String entry : getResources().getStringArray(level)) {
				// Each trimmed name must match an asset file name and is the exact text compared
				// in submitGuess; an empty entry would make substring throw
				// StringIndexOutOfBoundsException.
				allNames.add(entry.substring(0, entry.length() - 1));
			}
		}
		resetQuiz();
	}

	// a new game of 20 names without repeats
	private void resetQuiz() {
		points = 0;
		correctAnswers = 0;
		// The game list is a copy, so allNames stays whole as the pool of wrong choices. A game
		// removes one name per question, 20 in all, so there must be at least 20 names.
		SoccerList = new ArrayList<String>(allNames);
		Collections.shuffle(SoccerList, random);
		loadNextImage();
	}

	private void loadNextImage() {
		// Taking the name out of the list means no name is asked twice in one game.
		correctAnswer = SoccerList.remove(0);

		answerTextView.setText("");
		questionNumberTextView.setText(getResources().getString(R.string.question)
				+ "\n " + (correctAnswers + 1) + " / " + " 20 ");
		Level.setText("Record \n" + record);
		// 2000 is 20 questions × 100 points, the score of a game with no misses.
		Point.setText("Point \n" + points + " / 2000");
		try {
			// If the image cannot be opened, the IOException is dropped, the view keeps its
			// previous image and the buttons are still built.
			InputStream stream = getAssets().open("image/" + correctAnswer + ".jpg");
			SoccerImage.setImageDrawable(Drawable.createFromStream(stream, correctAnswer));
			stream.close();
		} catch (IOException exception) {
		}

		// five other names at random, and the right one at a random place among the six
		List<String> choices = new ArrayList<String>(allNames);
		choices.remove(correctAnswer);
		Collections.shuffle(choices, random);
		// nextInt(6) returns 0 to 5, so the answer always lands among the six choices used below.
		// For example, 3 puts it at row 1, column 0, since the index is row * 3 + column.
		choices.add(random.nextInt(6), correctAnswer);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must hold at least two TableRow children. Fresh buttons are inflated for each
		// question, so buttons disabled on the last question come back enabled.
		for (int row = 0; row < 2; row++) {
			TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
			tableRow.removeAllViews();
			for (int column = 0; column < 3; column++) {
				Button newGuessButton = (Button) inflater.inflate(R.layout.guess_button, null);
				newGuessButton.setText(choices.get(row * 3 + column));
				newGuessButton.setOnClickListener(guessButtonListener);
				tableRow.addView(newGuessButton);
			}
		}
	}

	// the score of a finished game, saved as the record when it beats it
	private void gameOver() {
		// The comparison is strict, so a score equal to the record does not rewrite the
		// preference.
		if (points > record) {
			record = points;
			SharedPreferences.Editor editor = mSettings.edit();
			editor.putInt(RECORD, record);
			editor.apply();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Game over!");
		builder.setMessage("You scored " + points + " pts \n" + "Record: " + record + " pts");
		// The dialog cannot be dismissed, so its button, which calls resetQuiz, is the only way to
		// go on.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.again, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				resetQuiz();
			}
		});
		builder.create().show();
	}

	private void submitGuess(Button guessButton) {
		if (guessButton.getText().toString().equals(correctAnswer)) {
			correctAnswers++;
			answerTextView.setText(R.string.Right);
			answerTextView.setTextColor(getResources().getColor(R.color.gold_color));
			// Disabling every button during the one-second delay stops a second click from scoring
			// the same question twice.
			for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
				TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
				for (int i = 0; i < tableRow.getChildCount(); ++i) {
					tableRow.getChildAt(i).setEnabled(false);
				}
			}
			points += 100;
			// The 20th right answer calls gameOver instead of loading another question, so
			// SoccerList is never emptied by a 21st removal.
			if (correctAnswers == 20) {
				gameOver();
			} else {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadNextImage();
					}
				}, 1000);
			}
		} else {
			answerTextView.setText(R.string.incorrect_answer);
			answerTextView.setTextColor(getResources().getColor(R.color.incorrect_answer));
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					answerTextView.setText("");
				}
			}, 800);
			guessButton.setEnabled(false);
			// The score can fall below zero. Only five wrong buttons exist, so one question ranges
			// from +100 down to 100 − 5 × 50 = −150.
			points -= 50;
		}
	}

	/**
	 * This single listener is attached to every button that loadNextImage creates.
	 */
	private View.OnClickListener guessButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			submitGuess((Button) v);
		}
	};
}
