/*
 * Plays numbers game 2 from menu button btn10 in both languages. round() checks the 21 number
 * buttons, scores four answers, then moves count and clock near the end and expects a game-over
 * box, a record box and a stored record of 170 at time 50. timeOut() lets the clock run out from
 * 198, checks the time-over box and the shown best, and checks that the clock stays stopped after
 * OK. Game state is read and set through Screen by field name, so these tests depend on the field
 * names count, zeit2, zufall and score.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.ButtonWrapper;

@RunWith(RobolectricTestRunner.class)
public class NumbersGame2Test {
	@Test
	@Config(qualifiers = "de")
	public void germanRound() throws Exception {
		round(zahlengame2.class, "Punkte", "Zeit", "Punkte", "Du hast 21 Punkte erreicht, 50 Sekunden gebraucht und erhälst einen Zeitbonus von 149 Punkten.",
				"Du hast den Rekord gebrochen.");
	}

	@Test
	public void englishRound() throws Exception {
		round(zahlengame2en.class, "Score", "Time", "Scores", "You reached 21 scores, needed 50 seconds and get a time bonus of 149 points.", "New record.");
	}

	@Test
	public void timeRunsOutInBothLanguages() throws Exception {
		App app = new App();
		main m = app.startMenu();
		timeOut(app, m, zahlengame2en.class, "Time over. You reached 0 scores.", "Scores: 0  Time: 0");
		m = app.backToMenu();
		App.click(m._btnen.getObject());
		timeOut(app, m, zahlengame2.class, "Du hast die Zeit überschritten und 0 Punkte erreicht.", "Punkte: 0  Zeit: 0");
	}

	/**
	 * The buttons must be labelled 0 to 20 in order, one per possible number.
	 */
	private void round(Class<? extends Activity> game, String points, String time, String recordPoints, String gameOver, String record) throws Exception {
		App app = new App();
		Screen s = new Screen(app.open(app.startMenu()._btn10.getObject(), game));
		List<String> texts = new ArrayList<>();
		for (ButtonWrapper b : (ButtonWrapper[]) s.get("buttons"))
			texts.add(App.text(b.getObject()));
		assertEquals(21, texts.size());
		for (int i = 0; i < 21; i++)
			assertEquals(String.valueOf(i), texts.get(i));

		App.click(s.view("btnplay"));
		// The asked number zufall is shown in Thai digits, so thai() rebuilds the expected text
		// from it.
		assertEquals(thai(s.num("zufall")), s.text("labthailetter2"));
		assertEquals("1 / 21  " + points + ": 0  " + time + ": 199", s.text("labpunkte"));
		assertEquals(View.VISIBLE, s.view("btnpause").getVisibility());

		// Expected score after each of four answers, three right and one wrong: 1, 6, 6, 7; the
		// wrong answer leaves the score as it was.
		int[] after = {1, 6, 6, 7};
		boolean[] right = {true, true, false, true};
		for (int i = 0; i < after.length; i++) {
			s.answer(right[i]);
			assertEquals(after[i], s.num("score"));
		}
		// The counter reads 4 / 21 after four answers, so it counts the wrong one too.
		assertEquals("4 / 21  " + points + ": 7  " + time + ": 199", s.text("labpunkte"));

		// Count at 20 and clock at 50 make the next two right answers end the round; the stored
		// 170 is the 21 points of the game-over message plus its 149-point bonus.
		s.set("count", 20);
		s.set("zeit2", 50);
		// Only boxes shown from here on are collected, so the list must be exactly the game-over
		// box and then the record box.
		int shown = ShadowDialog.getShownDialogs().size();
		s.answer(true);
		s.answer(true);
		List<String> boxes = new ArrayList<>();
		for (int i = shown; i < ShadowDialog.getShownDialogs().size(); i++)
			boxes.add(App.message((AlertDialog) ShadowDialog.getShownDialogs().get(i)));
		assertEquals(List.of(gameOver, record), boxes);
		// Row 6 holds this game's record as points/time.
		assertEquals("170/50", App.highscore(s.activity, 6));
		assertEquals(recordPoints + ": 170  " + time + ": 50", s.text("labhi2"));
		assertEquals(View.VISIBLE, s.view("labhi2").getVisibility());
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
	}

	private void timeOut(App app, main m, Class<? extends Activity> game, String message, String best) throws Exception {
		Screen s = new Screen(app.open(m._btn10.getObject(), game));
		App.click(s.view("btnplay"));
		// From 198, one second brings the clock to 199 and the time runs out.
		s.set("zeit2", 198);
		App.idle(1000);
		assertEquals("Game over", App.title(App.dialog()));
		assertEquals(message, App.message(App.dialog()));
		assertEquals(best, s.text("labhi2"));
		App.ok();
		App.idle(3000);
		// Three more seconds after OK leave the clock at 199, so it stopped with the game.
		assertEquals(199, s.num("zeit2"));
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
		assertEquals("", s.text("labthailetter2"));
		App.click(s.view("btngame"));
		assertTrue(s.activity.isFinishing());
	}

	/**
	 * Each decimal digit is shifted onto the Thai digits, which start at U+0E50; for example 12
	 * becomes ๑๒.
	 */
	private static String thai(int n) {
		StringBuilder s = new StringBuilder();
		for (char c : String.valueOf(n).toCharArray())
			s.append((char) ('\u0E50' + c - '0'));
		return s.toString();
	}
}
