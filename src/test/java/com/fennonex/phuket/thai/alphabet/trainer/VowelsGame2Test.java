/*
 * Tests of vowels game 2 from menu btn7, each run for vokalegame2 under the German qualifier and
 * vokalegame2en otherwise. round plays a game through: the answer buttons, the sounds and score
 * line for right and wrong answers, and the end after the last question with its level-4 record.
 * timeLimit ends a game by the clock instead.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import anywheresoftware.b4a.objects.ButtonWrapper;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Menu btn7: vowels game 2, German (vokalegame2) and English (vokalegame2en). */
@RunWith(RobolectricTestRunner.class)
public class VowelsGame2Test {
	private List<String> sounds;
	private App app;

	@Before
	public void start() throws Exception {
		app = new App();
		sounds = App.recordSounds();
	}

	@Test
	@Config(qualifiers = "de")
	public void roundGerman() throws Exception {
		round(vokalegame2.class, "Deutsch", "Punkte", "Zeit", "Punkte");
	}

	@Test
	public void roundEnglish() throws Exception {
		round(vokalegame2en.class, "En", "Score", "Time", "Scores");
	}

	@Test
	@Config(qualifiers = "de")
	public void timeLimitGerman() throws Exception {
		timeLimit(vokalegame2.class);
	}

	@Test
	public void timeLimitEnglish() throws Exception {
		timeLimit(vokalegame2en.class);
	}

	private void round(Class<? extends Activity> screen, String language, String points, String time, String recordPoints)
			throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn7.getObject(), screen));
		Set<String> answers = new HashSet<>();
		// The visible answer buttons together must show the language's text of all 32 Vokale rows.
		for (ButtonWrapper b : (ButtonWrapper[]) s.get("buttons"))
			if (b.getObject().getVisibility() == View.VISIBLE)
				answers.add(App.text(b.getObject()));
		for (int row = 0; row < 32; row++)
			assertTrue("row " + row, answers.contains(App.row(s.activity, "Vokale", row, "ThaiBuchstabe" + language)));

		App.click(s.view("btnplay"));
		assertEquals(App.row(s.activity, "Vokale", s.num("zufall"), "ThaiBuchstabe"), s.text("labthailetter2"));
		App.idle(3000);
		sounds.clear();
		int asked = s.num("zufall");
		s.answer(true);
		// A right answer plays buttonok.mp3 and then the asked vowel's file, numbered from 1 with
		// two digits: zufall 4 gives vokal05.mp3.
		assertEquals(List.of("buttonok.mp3", String.format("vokal%02d.mp3", asked + 1)), sounds);
		assertEquals(App.line(2, 32, 1, 196, points, time), s.text("labpunkte"));
		assertEquals(App.row(s.activity, "Vokale", s.num("zufall"), "ThaiBuchstabe"), s.text("labthailetter2"));
		s.answer(true);
		// The second right answer in a row lifts the score from 1 to 6.
		assertEquals(6, s.num("score"));

		sounds.clear();
		asked = s.num("zufall");
		// A wrong answer only beeps, counts as a try in the score line and keeps the same
		// question; the next right answer adds 1, giving 7.
		s.answer(false);
		assertEquals(List.of("beep.mp3"), sounds);
		assertEquals(App.line(3, 32, 6, 196, points, time), s.text("labpunkte"));
		assertEquals(asked, s.num("zufall"));
		s.answer(true);
		assertEquals(7, s.num("score"));

		// Setting count to 31 leaves two questions; after them a Game over box and then a REKORD
		// box are shown, the REKORD box last.
		s.set("count", 31);
		s.answer(true);
		s.answer(true);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		AlertDialog gameOver = (AlertDialog) shown.get(shown.size() - 2);
		assertEquals("Game over", App.title(gameOver));
		assertEquals("REKORD", App.title(App.dialog()));
		String[] record = App.highscore(s.activity, 4).split("/");
		// The stored record reads points/time; the bonus is 199 minus the stored time, and the
		// points are 21 plus that bonus, so a time of 150 gives a bonus of 49 and 70 points.
		int bonus = 199 - Integer.parseInt(record[1]);
		assertTrue(App.message(gameOver).contains(" " + bonus + " "));
		assertEquals(21 + bonus, Integer.parseInt(record[0]));
		// labhi2 uses recordPoints, which in English differs from the score line: Scores against
		// Score.
		assertEquals(recordPoints + ": " + record[0] + "  " + time + ": " + record[1], s.text("labhi2"));
		assertEquals(View.VISIBLE, s.view("labrunde").getVisibility());
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
	}

	private void timeLimit(Class<? extends Activity> screen) throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn7.getObject(), screen));
		App.click(s.view("btnplay"));
		s.answer(true);
		// With one right answer the score is 1; setting zeit2 to 198 lets one more second reach
		// 199 and end the game, so the record is 1/199 with a bonus of 0.
		s.set("zeit2", 198);
		App.idle(1000);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals("Game over", App.title((AlertDialog) shown.get(shown.size() - 2)));
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals("1/199", App.highscore(s.activity, 4));
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
		for (Dialog d : shown)
			d.dismiss();
		App.idle(3000);
		// After every box is closed and three more seconds pass, zeit2 stays at 199, so the clock
		// stops with the game.
		assertEquals(199, s.num("zeit2"));
	}
}
