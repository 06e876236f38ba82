/*
 * Tests of vowels game 1 from menu btn6, each run for vokalegame under the German qualifier and
 * vokalegameen otherwise. mixedGame plays all four levels in one game, practiceLevel a single
 * chosen level, and tooManyMistakes a game lost on its hit rate. Each checks the score line, the
 * boxes shown at the end and the level-3 row of highscores. The traced numbers show the scoring:
 * the k-th right answer in a row scores k, and a wrong one costs 1.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Menu btn6: vowels game 1, German (vokalegame) and English (vokalegameen). */
@RunWith(RobolectricTestRunner.class)
public class VowelsGameTest {
	private App app;

	@Before
	public void start() throws Exception {
		app = new App();
	}

	@Test
	@Config(qualifiers = "de")
	public void mixedGameGerman() throws Exception {
		mixedGame(vokalegame.class, "Deutsch", "Punkte", "Zeit");
	}

	@Test
	public void mixedGameEnglish() throws Exception {
		mixedGame(vokalegameen.class, "En", "Score", "Time");
	}

	@Test
	@Config(qualifiers = "de")
	public void practiceLevelGerman() throws Exception {
		practiceLevel(vokalegame.class, "Punkte", "Zeit");
	}

	@Test
	public void practiceLevelEnglish() throws Exception {
		practiceLevel(vokalegameen.class, "Score", "Time");
	}

	@Test
	@Config(qualifiers = "de")
	public void tooManyMistakesGerman() throws Exception {
		tooManyMistakes(vokalegame.class, "Punkte", "Zeit");
	}

	@Test
	public void tooManyMistakesEnglish() throws Exception {
		tooManyMistakes(vokalegameen.class, "Score", "Time");
	}

	private void mixedGame(Class<? extends Activity> screen, String language, String points, String time) throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn6.getObject(), screen));
		App.click(s.view("btnplay"));
		assertEquals(App.line(0, 128, 0, 999, points, time), s.text("labpunkte"));
		App.click(s.view("btnpause"));
		// While paused, the game clock zeit stays at 0 over five seconds; after OK it runs again,
		// so three seconds later the shown time is 999 - 3 = 996.
		App.idle(5000);
		assertEquals(0, s.num("zeit"));
		App.ok();
		App.idle(3000);
		assertEquals(App.line(0, 128, 0, 996, points, time), s.text("labpunkte"));

		int asked = s.num("zufall");
		s.tap(asked);
		assertEquals(App.line(1, 128, 1, 996, points, time), s.text("labpunkte"));
		assertNotEquals(asked, s.num("zufall"));
		assertEquals(App.row(s.activity, "Vokale", s.num("zufall"), "ThaiBuchstabe" + language), s.text("labbuchstabedeutsch"));
		asked = s.num("zufall");
		// A wrong tap costs 1 point but does not count as an answered question, and the question
		// stays the same.
		s.tap((asked + 1) % 32);
		assertEquals(App.line(1, 128, 0, 996, points, time), s.text("labpunkte"));
		assertEquals(asked, s.num("zufall"));

		// Each 32nd right answer below 128 opens the next level with a Start Level box, and
		// btninfo names that level: 32 starts level 2 and 96 starts level 4.
		for (int right = 2; right <= 128; right++) {
			s.tap(s.num("zufall"));
			if (right % 32 == 0 && right < 128) {
				assertEquals("Start Level " + (right / 32 + 1), App.message(App.dialog()));
				assertEquals("Level " + (right / 32 + 1), s.text("btninfo"));
				App.ok();
			}
		}
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		AlertDialog gameOver = (AlertDialog) shown.get(shown.size() - 2);
		assertEquals("Game over", App.title(gameOver));
		assertEquals("REKORD", App.title(App.dialog()));
		String[] record = App.highscore(s.activity, 3).split("/");
		// The bonus is three times the difference between 999 and the stored time.
		int bonus = (999 - Integer.parseInt(record[1])) * 3;
		assertTrue(App.message(gameOver).contains(" " + bonus + " "));
		// After the wrong answer the score is 0, and 127 right answers in a row add 1 + 2 + … +
		// 127 = 8128.
		assertEquals(127 * 128 / 2 + bonus, Integer.parseInt(record[0]));
		assertEquals(points + ": " + record[0] + "  " + time + ": " + record[1], s.text("labhi2"));
		assertEquals(View.VISIBLE, s.view("labhi2").getVisibility());
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
	}

	private void practiceLevel(Class<? extends Activity> screen, String points, String time) throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn6.getObject(), screen));
		List<String> modes = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			// btninfo steps through the modes: five taps go through Level 1 to 4 and back to Lev
			// 1-4, and the sixth tap below picks Level 1.
			App.click(s.view("btninfo"));
			modes.add(s.text("btninfo"));
		}
		assertEquals(List.of("Level 1", "Level 2", "Level 3", "Level 4", "Lev 1-4"), modes);

		App.click(s.view("btninfo"));
		App.click(s.view("btnplay"));
		assertEquals("Start Level 1", App.message(App.dialog()));
		App.ok();
		assertEquals(App.line(0, 32, 0, 999, points, time), s.text("labpunkte"));
		App.idle(1000);
		assertEquals(App.line(0, 32, 0, 998, points, time), s.text("labpunkte"));
		s.tap((s.num("zufall") + 1) % 32);
		// Scores can go below zero: a wrong first tap gives -1.
		assertEquals(App.line(0, 32, -1, 998, points, time), s.text("labpunkte"));
		for (int right = 1; right <= 31; right++)
			s.tap(s.num("zufall"));
		// -1 + (1 + 2 + … + 31) = 495, and the shown time is 999 minus the elapsed seconds held in
		// zeit.
		assertEquals(App.line(31, 32, 495, 999 - s.num("zeit"), points, time), s.text("labpunkte"));
		s.tap(s.num("zufall"));
		// The 32nd right answer adds 32, giving 527, and ends the level with no time bonus; the
		// level-3 record stays 0/0, and the mode goes back to Lev 1-4.
		assertTrue(App.message(App.dialog()).contains(" 527 "));
		assertTrue(s.text("labpunkte").startsWith("32 / 32  " + points + ": 527  "));
		assertFalse(s.bool("gameon"));
		assertEquals("Lev 1-4", s.text("btninfo"));
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
		assertEquals("0/0", App.highscore(s.activity, 3));
	}

	private void tooManyMistakes(Class<? extends Activity> screen, String points, String time) throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn6.getObject(), screen));
		// sevenRightFiveWrong scores 1 + … + 7 - 5 = 23, below the stored 24, so the record is
		// kept.
		setHighscore(s.activity, 24, 0);
		sevenRightFiveWrong(s);
		assertEquals("Game over", App.title(App.dialog()));
		assertTrue(App.message(App.dialog()).contains(" 23 "));
		assertFalse(s.bool("gameon"));
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
		assertEquals(points + ": 24  " + time + ": 0", s.text("labhi2"));
		assertEquals("24/0", App.highscore(s.activity, 3));

		// Equal points with a stored time of 5, against the game's 0, count as a record and are
		// saved as 23/0.
		setHighscore(s.activity, 23, 5);
		sevenRightFiveWrong(s);
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals(points + ": 23  " + time + ": 0", s.text("labhi2"));
		assertEquals("23/0", App.highscore(s.activity, 3));

		setHighscore(s.activity, 0, 0);
		// One btninfo tap picks Level 1, whose games leave the stored record untouched.
		App.click(s.view("btninfo"));
		sevenRightFiveWrong(s);
		assertEquals("Game over", App.title(App.dialog()));
		assertEquals("0/0", App.highscore(s.activity, 3));
	}

	/** 7 of 11 tries right keeps the game on; 7 of 12 is below 60 % and ends it. */
	private static void sevenRightFiveWrong(Screen s) throws Exception {
		App.click(s.view("btnplay"));
		// 7 right of 11 tries is about 63.6 %, and 7 of 12 about 58.3 %.
		for (int i = 0; i < 7; i++)
			s.tap(s.num("zufall"));
		for (int i = 0; i < 4; i++)
			s.tap((s.num("zufall") + 1) % 32);
		assertTrue(s.bool("gameon"));
		s.tap((s.num("zufall") + 1) % 32);
	}

	private static void setHighscore(Activity a, int points, int time) {
		try (SQLiteDatabase db = App.db(a)) {
			// Writes the level-3 row that the game compares its result with; the try block closes
			// the database afterwards.
			db.execSQL("UPDATE highscores SET Punkte = ?, Zeit = ? WHERE Level = 3", new Object[] {points, time});
		}
	}
}
