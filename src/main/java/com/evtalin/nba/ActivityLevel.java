/*
 * Runs the level mode of a picture quiz: each level is a shuffled string-array resource whose
 * entries name an asset image plus one trailing key letter that picks the set of candidate
 * answers. resetQuiz clears the score, loads the level's list and calls loadNextImage, which takes
 * the next entry, shows its picture and builds six answer buttons. A tap goes through
 * guessButtonListener to submitGuess, which scores it and either queues the next image or, at 20
 * correct answers, shows an end-of-level dialog whose button calls resetQuiz again. The level and
 * the rate flag persist in SharedPreferences; the level is written on pause and after each
 * finished level.
 */
package com.evtalin.nba;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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

@SuppressLint("NewApi")
public class ActivityLevel extends Activity {

	/**
	 * Name of the private preferences file that holds the saved level and the rate flag.
	 */
	public static final String APP_PREFERENCES = "mysettings";
	/**
	 * Preference key under which the current level number is stored.
	 */
	public static final String APP_PREFERENCES_COUNTER = "lev";
	/**
	 * Preference key for the rate flag; the value 2 is written when the player taps the rate
	 * button in the mid-game dialog.
	 */
	public static final String COUNTER = "rate";

	/**
	 * Score for the current level: +100 per correct guess and −50 per wrong one, reset to 0 by
	 * resetQuiz, so it can fall below zero.
	 */
	private int points = 0; // количество очков
	private int bonus = 0;
	private int counter = 2;
	/**
	 * Level in play, read from preferences, raised when a level ends with at least 1850 points and
	 * wrapped back to 1 after 12.
	 */
	public int lev = 1;	
	/**
	 * Stays 1 until the rate button is tapped; while it is 1, levels 3, 5, 7, 9, 10 and 11 end
	 * with the dialog that asks for a rating.
	 */
	public int rate = 1;

	/**
	 * Holds the current image's candidate answers, refilled and shuffled by loadNextImage; its
	 * first six entries become button labels.
	 */
	private List<String> fileNameList; // имена файлов изображений SoccerItem
	/**
	 * Entries not yet shown in this level; loadNextImage removes from the front, so a level array
	 * needs at least 20 entries to reach the end.
	 */
	private List<String> SoccerList; // SoccerItem изображения для викторины
	private String correctAnswer;// правильный ответ для текущего изображения

	private int totalGuesses; // número de palpites
	private int correctAnswers;// número de respostas corretas
	/**
	 * Fixed at 2 in onCreate; with three buttons per row that gives six choices, and the layout
	 * must hold at least this many TableRow children.
	 */
	private int guessRows; // количество строк, отображающих варианты ответов
	private Random random; // por aleatorização imagens SoccerItem
	private Handler handler; // Post atrasado-se tarefas

	private String[] AnswerNames; // ответы игры
	/**
	 * Resource id of the string array for the current level, chosen in resetQuiz.
	 */
	private int clubArray;
	private String[] clubNames; // имена клубов SoccerItem
	private ImageView SoccerImage; // view для демонстрации SoccerItem
	private TableLayout buttonTableLayout; // варианты ответов
	private TextView questionNumberTextView; // вопрос
	private TextView answerTextView; // правильный ответ
	private TextView Level;
	private TextView Point;

	SharedPreferences mSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because window features can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitylevel);

		SoccerImage = findViewById(R.id.SoccerImageView);
		buttonTableLayout = findViewById(R.id.buttonTableLayout);
		answerTextView = findViewById(R.id.answerTextView);
		questionNumberTextView = findViewById(R.id.numberQuestionTextView);
		Level = findViewById(R.id.Level);
		Point = findViewById(R.id.Point);

		fileNameList = new ArrayList<String>();
		SoccerList = new ArrayList<String>();

		guessRows = 2;
		random = new Random();
		handler = new Handler();
		mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);


		// The contains check keeps lev at 1 on first launch, when nothing is stored yet.
		if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
			lev = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
		}
		resetQuiz();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onPause() {
		super.onPause();
		// Saving on pause keeps the level when the screen is left; apply writes in the background
		// without blocking the UI.
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt(APP_PREFERENCES_COUNTER, lev);
		editor.apply();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both saved values are reread on every return to the foreground; rate is loaded only
		// here, not in onCreate.
		if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
			lev = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
		}
		if (mSettings.contains(COUNTER)) {
			rate = mSettings.getInt(COUNTER, 0);
		}
	}

	// начать викторину текущего уровня заново
	private void resetQuiz() {

		// Per-level counters go back to zero; the answer list and the buttons are rebuilt later by
		// loadNextImage.
		points = 0;
		correctAnswers = 0; // número de respostas corretas
		totalGuesses = 0; // número de palpites
		SoccerList.clear(); // esvaziar lista de Clubs

		// определение числового обозначений клубов в зависимости от уровня
		// сложности
		switch (lev) {
			case 2:
				clubArray = R.array.Level2;
				break;
			case 3:
				clubArray = R.array.Level3;
				break;
			case 4:
				clubArray = R.array.Level4;
				break;
			case 5:
				clubArray = R.array.Level5;
				break;
			case 6:
				clubArray = R.array.Level6;
				break;
			case 7:
				clubArray = R.array.Level7;
				break;
			case 8:
				clubArray = R.array.Level8;
				break;
			case 9:
				clubArray = R.array.Level9;
				break;
			case 10:
				clubArray = R.array.Level10;
				break;
			case 11:
				clubArray = R.array.Level11;
				break;
			case 12:
				clubArray = R.array.Level12;
				break;

			// Any lev outside 2 to 12, including 0 and 1, falls back to the first level's list.
			default:
				clubArray = R.array.Level1;
				break;
		}
		// The array is copied into SoccerList and shuffled, so each replay of a level shows its
		// entries in a new order.
		clubNames = getResources().getStringArray(
				clubArray); // SoccerItem array string file
		for (String club : clubNames) {
			SoccerList.add(club);
		}
		Collections.shuffle(SoccerList);
		loadNextImage();
	}
	private void loadNextImage() {
		AssetManager assets = getAssets(); 
		// Each entry is consumed once per level; calling this on an empty list throws
		// IndexOutOfBoundsException.
		String fullName = SoccerList.remove(0);
		int nameLength = fullName.length();
		// последняя буква имени — ключ набора вариантов ответа
		String key = fullName.substring((nameLength - 1), nameLength);
		// For an entry "xyzA" the key is "A" and the image name and correct answer is "xyz",
		// loaded from image/xyz.jpg.
		String nextImageName = fullName.substring(0, nameLength - 1);
		correctAnswer = nextImageName;

		// Each key letter selects one answer-set array; a letter not listed here leaves
		// AnswerNames as it was set for the previous image.
		if (key.equals("A")) {
			AnswerNames = getResources().getStringArray(R.array.Atalanta);

		} else if (key.equals("B")) {
			AnswerNames = getResources().getStringArray(R.array.Bologna);

		} else if (key.equals("C")) {
			AnswerNames = getResources().getStringArray(R.array.Cagliari);

		} else if (key.equals("D")) {
			AnswerNames = getResources().getStringArray(R.array.Catania);

		} else if (key.equals("E")) {
			AnswerNames = getResources().getStringArray(R.array.Chievo);

		} else if (key.equals("F")) {
			AnswerNames = getResources().getStringArray(R.array.Fiorentina);

		} else if (key.equals("G")) {
			AnswerNames = getResources().getStringArray(R.array.Genoa);

		} else if (key.equals("H")) {
			AnswerNames = getResources().getStringArray(R.array.Inter);

		} else if (key.equals("I")) {
			AnswerNames = getResources().getStringArray(R.array.Juventus);

		} else if (key.equals("J")) {
			AnswerNames = getResources().getStringArray(R.array.Lazio);

		} else if (key.equals("K")) {
			AnswerNames = getResources().getStringArray(R.array.Livorno);

		} else if (key.equals("U")) {
			AnswerNames = getResources().getStringArray(R.array.Milan);

		} else if (key.equals("L")) {
			AnswerNames = getResources().getStringArray(R.array.Napoli);

		} else if (key.equals("M")) {
			AnswerNames = getResources().getStringArray(R.array.Parma);

		} else if (key.equals("N")) {
			AnswerNames = getResources().getStringArray(R.array.Roma);

		} else if (key.equals("P")) {
			AnswerNames = getResources().getStringArray(R.array.Sampdoria);

		} else if (key.equals("Q")) {
			AnswerNames = getResources().getStringArray(R.array.Sassuolo);

		} else if (key.equals("R")) {
			AnswerNames = getResources().getStringArray(R.array.Torino);

		} else if (key.equals("S")) {
			AnswerNames = getResources().getStringArray(R.array.Udinese);

		} else if (key.equals("T")) {
			AnswerNames = getResources().getStringArray(R.array.Verona);

		} else if (key.equals("Y")) {
			AnswerNames = getResources().getStringArray(R.array.Dendy);

		} else if (key.equals("Z")) {
			AnswerNames = getResources().getStringArray(R.array.Retro);

		}

		// The names are copied into a separate list so shuffling and reordering never touch the
		// resource array.
		fileNameList.clear(); 
		for (String name : AnswerNames) {
			fileNameList.add(name);
		}

		answerTextView.setText(""); // удалить последний текст ответа
		// atualizar número da PERGUNTA
		questionNumberTextView.setText(getResources().getString(
				R.string.question)
				+ "\n "
				+ (correctAnswers + 1)
				+ " / "
				+ " 20 ");
		// Display only; the denominators match the 12 levels and the maximum score of 20 × 100 =
		// 2000.
		Level.setText("Level \n" + lev + " / 12");
		Point.setText("Point \n" + points + " / 2000");
		// Levels 16 and 17 read from the retro folder and every other level from image; the catch
		// does nothing, so a failed open leaves the previous picture on screen.
		try {
			// extrair a imagem de AssetManager
			switch (lev) {
				case 16: {
					InputStream stream = assets.open("retro/" + nextImageName					+ ".jpg"); 
					Drawable SoccerItem = Drawable.createFromStream(stream,
							nextImageName); // carregar imagem como um Drawable
					SoccerImage.setImageDrawable(SoccerItem); // o ecrã
					stream.close();
					break;

				}
				case 17: {
					InputStream stream = assets.open("retro/" + nextImageName					+ ".jpg");
					Drawable SoccerItem = Drawable.createFromStream(stream,
							nextImageName); // Image Drawable
					SoccerImage.setImageDrawable(SoccerItem); // o ecrã
					stream.close();
					break;
				}
				default: {
					InputStream stream = assets.open("image/" + nextImageName					+ ".jpg");
					Drawable SoccerItem = Drawable.createFromStream(stream,
							nextImageName);
					SoccerImage.setImageDrawable(SoccerItem);
					stream.close();
					break;
				}
			}
		} catch (IOException exception) {
		}
		// Old buttons are removed first, or each new image would append six more buttons to the
		// rows.
		for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
			// limpar os botões de cada linha TableRow
			((TableRow) buttonTableLayout.getChildAt(row)).removeAllViews();
		}

		Collections.shuffle(fileNameList); // embaralhar nomes de arquivos
		// indexOf gives -1 when correctAnswer is missing from the set and remove(-1) then throws,
		// so each answer set must contain the names of the images that use its key.
		int correct = fileNameList.indexOf(correctAnswer);
		// поместить правильный вариант ответа на последнее место в списке
		fileNameList.add(fileNameList.remove(correct));

		// Adicionar 6 botões (2 linhas de 3)
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Buttons take entries 0 to 5 in row order; row 1, column 2 reads index 1 × 3 + 2 = 5, so
		// a set needs at least six names.
		for (int row = 0; row < guessRows; row++) {

			TableRow currentTableRow = getTableRow(row);
			// столбцы
			for (int column = 0; column < 3; column++) {
				// Freshly inflated buttons start enabled, which undoes disableButtons from the
				// previous image.
				Button newGuessButton = (Button) inflater.inflate(R.layout.guess_button, null);
				String fileName = fileNameList.get((row * 3) + column);
				newGuessButton.setText(fileName);

				newGuessButton.setOnClickListener(guessButtonListener);
				currentTableRow.addView(newGuessButton);
			}
		}

		// случайно замените один из кнопок на правильную
		int row = random.nextInt(guessRows);
		// With the correct name moved to the end, a set of 10 names holds it at index 9, outside
		// the six labels; overwriting one random cell (row 0–1, column 0–2) then puts it on one of
		// the six buttons.
		int column = random.nextInt(3);
		TableRow RandomTableRow = getTableRow(row);
		((Button) RandomTableRow.getChildAt(column)).setText(correctAnswer);
	}

	// obter a TableRow por índice
	private TableRow getTableRow(int row) {
		// The cast holds only while every child of buttonTableLayout is a TableRow.
		return (TableRow) buttonTableLayout.getChildAt(row);
	}

	/**
	 * Mid-game end-of-level dialog used while rate is 1; "Next level" restarts through resetQuiz,
	 * and the rate button stores rate = 2 and opens the store page.
	 */
	private void Dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Level complete!");
		builder.setMessage(String.format("Congratulations! \nYou scored "
				+ points + " pts \n" + "and opened the next level! \n"
				+ "     \n" + "Friends! If you like this game, \n"
				+ "please rate it on Google Play! \n"
				+ "This will help develop the game! \n" + "Thank you! \n"));
		// A non-cancelable dialog forces a button choice; no next image is queued after the
		// twentieth answer, so dismissing it would leave the finished level on screen.
		builder.setCancelable(false);
		builder.setPositiveButton("Next level",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						// By the time this is tapped submitGuess has already raised and saved lev,
						// so the new level's list is loaded.
						resetQuiz();
					}
				});
		builder.setNegativeButton(R.string.Rate,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Saving 2 at once keeps this prompt away on later levels, also after a
						// restart, since onResume reads it back.
						rate = 2;
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putInt(COUNTER, rate);
						editor.apply();
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.evtalin.seriea"));
						startActivity(browserIntent);
					}

				});
		AlertDialog resetDialog = builder.create();
		resetDialog.show();
	}
	/**
	 * Final dialog after level 12; its only button opens the store page, and none of its buttons
	 * restarts the quiz.
	 */
	private void DialogGame() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Game complete!");
		builder.setMessage(String.format("Congratulations! \nYou scored "
				+ points + " pts \n" + "and completed the game! \n" + " \n"
				+ "Friends! If you like this game, \n"
				+ "please rate it on Google Play! \n"
				+ "You can also write a review about the game! \n"
				+ "Best regards, developer, \n" + "Ivan Petrov. "));
		builder.setCancelable(false);
		builder.setNegativeButton(R.string.Rate,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.evtalin.seriea"));
						startActivity(browserIntent);
					}
				});
		AlertDialog resetDialog = builder.create();
		resetDialog.show();
	}

	/**
	 * Offers a bonus round or the menu; the bonus button reloads with the current lev and the menu
	 * button starts First.
	 */
	private void DialogRetro() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Game complete!");
		builder.setMessage(String
				.format("Congratulations! \nYou scored "
						+ points
						+ " pts \n"
						+ "and completed the level and main game! \n You excellent! \n"
						+ "Do you want to go \n" + "2 bonus levels \n"
						+ "and guess retro stars Serie A? \n"));
		builder.setCancelable(false);
		builder.setPositiveButton("Bonus Level!",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						resetQuiz();
					}
				});
		builder.setNegativeButton("Menu",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// The menu is started on top of this activity; this activity is not
						// finished.
						Intent intent = new Intent(ActivityLevel.this, First.class);
						startActivity(intent);
					}
				});
		AlertDialog resetDialog = builder.create();
		resetDialog.show();
	}

	// processamento após a seleção da resposta do usuário
	private void submitGuess(Button guessButton) {
		// Correctness is a plain string match of the button label against correctAnswer.
		String guess = guessButton.getText().toString();
		
		totalGuesses++; // incrementar o número de respostas dadas
		if (guess.equals(correctAnswer)) {
				// incrementar respostas corretas
			correctAnswers++;
				// Anunciado correto para exibir a resposta para o usuário
			answerTextView.setText(R.string.Right);
			answerTextView.setTextColor(getResources().getColor(R.color.gold_color));
			
			// Disabling all six buttons stops further taps from scoring the same image again
			// during the one-second wait.
			disableButtons();
			points += 100;
				// Se o usuário adivinhou a resposta correta por último turno
			if (correctAnswers == 20) {
				// The twentieth correct answer ends the level; only the dialog buttons continue
				// from here, and this builder is used only by the inline dialogs below.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// 1850 out of 2000 allows at most three wrong guesses: 20 × 100 − 3 × 50 = 1850,
				// while a fourth gives 1800 and a retry.
				if (points >= 1850) {
					// While rate is 1, levels 3, 5, 7, 9, 10 and 11 get the rating dialog, level
					// 12 gets DialogGame and any other level a plain "Next level" dialog.
					if (rate == 1) {
						switch (lev) {
							case 3: {
								Dialog();
								break;
							}
							case 5: {
								Dialog();
								break;
							}
							case 7: {
								Dialog();
								break;
							}
							case 9: {
								Dialog();
								break;
							}
							case 10: {
								Dialog();
								break;
							}
							case 11: {
								Dialog();
								break;
							}

							case 12: {
								DialogGame();
								break;
							}

							default: {
								builder.setTitle("Level complete!");
								builder.setMessage("Congratulations! \nYou scored "
												+ points
												+ " pts \n"
												+ " and opened the next level!");
								builder.setCancelable(false);
								builder.setPositiveButton("Next level",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int id) {
												resetQuiz();
											}
										});
								AlertDialog resetDialog = builder.create();
								resetDialog.show();
								break;
							}
						}
					} else {
						// Once rated, only level 12 differs from the plain dialog.
						switch (lev) {
							case 12: {
								DialogGame();
								break;
							}
							default: {
								builder.setTitle("Level complete!");
								builder.setMessage("Congratulations! \nYou scored "
												+ points
												+ " pts \n"
												+ " and opened the next level!");
								builder.setCancelable(false);
								builder.setPositiveButton(
										"Next level",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int id) {
												resetQuiz();
											}
										});
								AlertDialog resetDialog = builder.create();
								resetDialog.show();
								break;
							}
						}
					}
				} else {
					// Below the threshold lev is left unchanged, so "again" replays the same
					// level.
					builder.setTitle("Level complete!");
					builder.setMessage("You result: " + points + " pts \n"
							+ "To move to the next level \n"
							+ "you need 1850 points!");
					builder.setCancelable(false);
					builder.setPositiveButton(R.string.again,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int id) {

									resetQuiz();
								}
							});
					AlertDialog resetDialog = builder.create();
					resetDialog.show();
				}
				// These updates run right after show() returns and before any tap, so every
				// resetQuiz from these dialogs sees the new level; finishing level 12 with 1900
				// points gives 13, which wraps to 1.
				if (points >= 1850) {
					lev++;
				}
				if (lev > 12) {
					lev = 1;
				}
				// Saving here as well as in onPause keeps progress if the process ends while the
				// dialog is up.
				SharedPreferences.Editor editor = mSettings.edit();
				editor.putInt(APP_PREFERENCES_COUNTER, lev);
				editor.apply();
			} else {
					// the next image download after a brief pause
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
					// Runs on the main thread one second later, so the "Right" text stays visible
					// until the next image clears it.
					loadNextImage();
					}
				}, 1000);
			}
		} else {
				// Se a resposta for incorreta, exiba "Incorreto!"
			answerTextView.setText(R.string.incorrect_answer);
			answerTextView.setTextColor(getResources().getColor(R.color.incorrect_answer));
			// The message is cleared after 800 ms; a later guess may already have replaced it by
			// then.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
				answerTextView.setText("");
				}
			}, 800);

			// Only the chosen wrong button is disabled, so the same wrong choice can't be
			// penalised twice while the others stay active.
			guessButton.setEnabled(false); // desativar o botão da resposta incorreta
			points = points - 50;
		}
	}

	// desactivar os seis botões ao acerto correto
	private void disableButtons() {
		// Walks every child of every row rather than a fixed six, so it matches whatever buttons
		// loadNextImage added.
		for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
			TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
			for (int i = 0; i < tableRow.getChildCount(); ++i) {
				tableRow.getChildAt(i).setEnabled(false);
			}
		}
	}

	// processamento após a seleção da resposta do usuário
	private View.OnClickListener guessButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// All guess buttons share this one listener; the cast holds because it is attached
			// only to inflated guess buttons.
			submitGuess((Button) v);
		}

	};
}
