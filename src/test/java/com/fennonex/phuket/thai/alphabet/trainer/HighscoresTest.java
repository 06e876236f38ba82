/*
 * Checks the highscore screen reached from menu button btn20. The English test fills the table
 * directly and reads the six labels, one per level, then checks that the game button finishes the
 * screen without starting another activity. The German test reads an empty row, plays numbers game
 * 2 for a record, returns to the menu and opens the screen again to see the new value in that
 * game's label only.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HighscoresTest {
	@Test
	public void showsStoredResultsAndGoesBack() throws Exception {
		App app = new App();
		main m = app.startMenu();
		try (SQLiteDatabase db = App.db(m)) {
			// Level n gets 10·n points and time 100+n, so lab1 to lab6 must show 10/101 up to
			// 60/106; label n shows level n.
			db.execSQL("UPDATE highscores SET Punkte = Level * 10, Zeit = 100 + Level WHERE Level > 0");
		}
		highscoresen screen = app.open(m._btn20.getObject(), highscoresen.class);
		assertEquals("Alphabet-Game 1:  Score: 10  Time: 101", App.text(screen._lab1.getObject()));
		assertEquals("Alphabet-Game 2:  Score: 20  Time: 102", App.text(screen._lab2.getObject()));
		assertEquals("Vowels-Game 1:  Score: 30  Time: 103", App.text(screen._lab3.getObject()));
		assertEquals("Vowels-Game 2:  Score: 40  Time: 104", App.text(screen._lab4.getObject()));
		assertEquals("Numbers-Game 1:  Score: 50  Time: 105", App.text(screen._lab5.getObject()));
		assertEquals("Numbers-Game 2:  Score: 60  Time: 106", App.text(screen._lab6.getObject()));

		App.click(screen._btngame.getObject());
		assertTrue(screen.isFinishing());
		assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "de")
	public void showsTheNewRecordOfAGame() throws Exception {
		App app = new App();
		main m = app.startMenu();
		highscores before = app.open(m._btn20.getObject(), highscores.class);
		// Before any game the numbers game 2 row is still 0 points at time 0.
		assertEquals("Zahlen-Spiel 2:  Punkte: 0  Zeit: 0", App.text(before._lab6.getObject()));
		App.click(before._btngame.getObject());

		zahlengame2 game = app.open(app.backToMenu()._btn10.getObject(), zahlengame2.class);
		App.click(game._btnplay.getObject());
		// With the counter at 21 and the clock at 50, one right tap ends the round; the 150
		// expected below is that 1 point plus the 149-point bonus the same game grants at 50
		// seconds in NumbersGame2Test.
		zahlengame2._count = 21;
		zahlengame2._zeit2 = 50;
		for (anywheresoftware.b4a.objects.ButtonWrapper b : game._buttons)
			if (App.text(b.getObject()).equals(zahlengame2._buchstabe)) {
				App.click(b.getObject());
				break;
			}
		App.click(game._btngame.getObject());

		highscores after = app.open(app.backToMenu()._btn20.getObject(), highscores.class);
		// The numbers game 1 label must stay at 0, so the record went only into its own game's
		// row.
		assertEquals("Zahlen-Spiel 1:  Punkte: 0  Zeit: 0", App.text(after._lab5.getObject()));
		assertEquals("Zahlen-Spiel 2:  Punkte: 150  Zeit: 50", App.text(after._lab6.getObject()));
	}
}
