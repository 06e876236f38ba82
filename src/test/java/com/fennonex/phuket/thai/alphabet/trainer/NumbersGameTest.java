/*
 * Plays numbers game 1 from menu button btn9 in both languages, each test pair passing the screen
 * class to one helper. open() starts the app, keeps the screen in s, picks the score and time
 * words for the locale and starts recording sound names into sounds. right() taps the asked number
 * and wrong() taps the first other enabled one; the helpers check the score line built by
 * App.line, dialog texts, recorded sounds and the row 5 highscore. The expected points follow one
 * pattern: each right tap in a row earns one more than the last, so 21 right give 1+2+…+21 = 231
 * and 84 give 3570, and a wrong tap costs one point and starts the count again at 1.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Numbers game 1 from the menu's btn9: zahlengame on a German device, zahlengameen otherwise. */
@RunWith(RobolectricTestRunner.class)
public class NumbersGameTest {
	/**
	 * The screen under test; set again by every open().
	 */
	private Screen s;
	/**
	 * The score and time words the locale puts in the score line, used to build expected text.
	 */
	private String points, time;
	/**
	 * Names of the sounds played since open(), in order.
	 */
	private List<String> sounds;

	@Test
	@Config(qualifiers = "de")
	public void modeButtonCyclesLevels_de() throws Exception {
		modeButtonCyclesLevels(zahlengame.class);
	}
	@Test
	public void modeButtonCyclesLevels_en() throws Exception {
		modeButtonCyclesLevels(zahlengameen.class);
	}
	/**
	 * Five taps on btninfo step level through 1, 2, 3, 4 and back to 0, shown as "Lev 1-4"; schwer
	 * follows level but is 1 at level 0, for example max(1, 5 % 5) = 1 on the fifth tap.
	 */
	private void modeButtonCyclesLevels(Class<? extends Activity> c) throws Exception {
		open(c);
		String[] captions = {"Level 1", "Level 2", "Level 3", "Level 4", "Lev 1-4"};
		for (int i = 0; i < 5; i++) {
			App.click(s.view("btninfo"));
			assertEquals(captions[i], s.text("btninfo"));
			assertEquals((i + 1) % 5, s.num("level"));
			assertEquals(Math.max(1, (i + 1) % 5), s.num("schwer"));
		}
	}

	@Test
	@Config(qualifiers = "de")
	public void rightTapScoresWithBonusWrongTapCostsAndRepeats_de() throws Exception {
		rightAndWrongTaps(zahlengame.class);
	}
	@Test
	public void rightTapScoresWithBonusWrongTapCostsAndRepeats_en() throws Exception {
		rightAndWrongTaps(zahlengameen.class);
	}
	private void rightAndWrongTaps(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		int first = s.num("zufall");
		assertEquals(App.row(s.activity, "Zahlen", first, "ThaiName"), s.text("labthainame"));
		// The first sound is the asked number's mp3 from the Zahlen table.
		assertEquals(List.of(App.row(s.activity, "Zahlen", first, "mp3File")), sounds);
		right();
		// An answered number's button is disabled, so it cannot be asked again.
		assertFalse(s.button(first).isEnabled());
		assertEquals(App.line(1, 84, 1, 450, points, time), s.text("labpunkte"));
		int second = s.num("zufall");
		assertNotEquals(first, second);
		assertEquals(App.row(s.activity, "Zahlen", second, "ThaiName"), s.text("labthainame"));
		// A right tap plays buttonok.mp3 before the next number's sound.
		assertEquals(List.of(App.row(s.activity, "Zahlen", first, "mp3File"), "buttonok.mp3", App.row(s.activity, "Zahlen", second, "mp3File")), sounds);
		right();
		assertEquals(App.line(2, 84, 3, 450, points, time), s.text("labpunkte"));
		int third = s.num("zufall");
		// Cleared so that only the sounds after the wrong tap are listed.
		sounds.clear();
		wrong();
		// The wrong tap drops the score from 3 to 2 and leaves the count at 2.
		assertEquals(App.line(2, 84, 2, 450, points, time), s.text("labpunkte"));
		// The same number is asked again, with a beep before its sound.
		assertEquals(third, s.num("zufall"));
		assertEquals(List.of("beep.mp3", App.row(s.activity, "Zahlen", third, "mp3File")), sounds);
		right();
		// The next right tap adds 1, not 3, so the run count started again after the mistake.
		assertEquals(App.line(3, 84, 3, 450, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void tooManyMistakesEndTheGame_de() throws Exception {
		tooManyMistakes(zahlengame.class);
	}
	@Test
	public void tooManyMistakesEndTheGame_en() throws Exception {
		tooManyMistakes(zahlengameen.class);
	}
	/**
	 * Ten wrong taps keep the game going and the eleventh ends it at -11 points, without storing a
	 * highscore; in a second game seven right taps followed by five wrong ones also end it.
	 */
	private void tooManyMistakes(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		for (int i = 0; i < 10; i++)
			wrong();
		assertTrue(s.bool("gameon"));
		wrong();
		assertFalse(s.bool("gameon"));
		assertEquals("Game over", App.title(App.dialog()));
		assertTrue(App.message(App.dialog()).contains("-11"));
		assertTrue(s.view("btnplay").isShown());
		assertFalse(s.view("btnpause").isShown());
		assertEquals("0/0", App.highscore(s.activity, 5));
		App.ok();
		App.click(s.view("btnplay"));
		for (int i = 0; i < 7; i++)
			right();
		for (int i = 0; i < 4; i++)
			wrong();
		assertTrue(s.bool("gameon"));
		wrong();
		assertFalse(s.bool("gameon"));
	}

	@Test
	@Config(qualifiers = "de")
	public void mixedGameChangesLevelAndEndsAt84WithTimeBonus_de() throws Exception {
		mixedGame(zahlengame.class, "Nächster Level", "Du hast 3570 Punkte erreicht, %d Sekunden gebraucht und erhälst einen Zeitbonus von %d Punkten.");
	}
	@Test
	public void mixedGameChangesLevelAndEndsAt84WithTimeBonus_en() throws Exception {
		mixedGame(zahlengameen.class, "Next level", "You reached 3570 scores, needed %d seconds and get a time bonus of %d points.");
	}
	private void mixedGame(Class<? extends Activity> c, String nextLevel, String gameOver) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		// Ten seconds pass first, so the time used is at least 10, which the assertion below
		// checks.
		App.idle(10_000);
		for (int n = 1; n < 84; n++) {
			right();
			// After 21, 42 and 63 right answers a box announces level 2, 3 and 4, and the level
			// button and schwer follow.
			if (n % 21 == 0) {
				int level = n / 21 + 1;
				assertEquals(nextLevel, App.title(App.dialog()));
				assertEquals("Start Level " + level, App.message(App.dialog()));
				assertEquals("Level " + level, s.text("btninfo"));
				assertEquals(level, s.num("schwer"));
				App.ok();
			}
		}
		// The 84th right answer ends the game with 1+2+…+84 = 3570 points.
		right();
		int bonus = s.num("zeitbonus");
		// The time used is worked back from the bonus; for example a bonus of 1320 gives 450 − 440
		// = 10 seconds.
		int zeit = 450 - bonus / 3;
		assertTrue(zeit >= 10);
		// The game-over box is the one before last, as one more box is shown after it.
		AlertDialog over = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
		assertEquals("Game over", App.title(over));
		assertEquals(String.format(gameOver, zeit, bonus), App.message(over));
		// The level 5 row stores points with bonus and the time used.
		assertEquals((3570 + bonus) + "/" + zeit, App.highscore(s.activity, 5));
		assertFalse(s.bool("gameon"));
	}

	@Test
	@Config(qualifiers = "de")
	public void practiceLevelEndsAfter21_de() throws Exception {
		practiceLevel(zahlengame.class, "Übungsmodus", "Übungslevel zuende", "Du hast 231 Punkte erreicht und ");
	}
	@Test
	public void practiceLevelEndsAfter21_en() throws Exception {
		practiceLevel(zahlengameen.class, "Training mode", "Training level ended", "You reached 231 scores and needed ");
	}
	/**
	 * Three taps on btninfo pick level 3, so Play opens the training box first.
	 */
	private void practiceLevel(Class<? extends Activity> c, String start, String end, String result) throws Exception {
		open(c);
		for (int i = 0; i < 3; i++)
			App.click(s.view("btninfo"));
		App.click(s.view("btnplay"));
		assertEquals(start, App.title(App.dialog()));
		assertEquals("Start Level 3", App.message(App.dialog()));
		App.ok();
		for (int i = 0; i < 20; i++)
			right();
		// Twenty right taps in a row give 1+2+…+20 = 210 points.
		assertTrue(s.text("labpunkte").startsWith("20 / 21  " + points + ": 210  "));
		right();
		assertEquals(end, App.title(App.dialog()));
		// The 21st right tap ends training at 231 points, resets the mode to "Lev 1-4" and stores
		// no highscore.
		assertTrue(App.message(App.dialog()).startsWith(result));
		assertFalse(s.bool("gameon"));
		assertEquals("Lev 1-4", s.text("btninfo"));
		assertEquals("0/0", App.highscore(s.activity, 5));
	}

	@Test
	@Config(qualifiers = "de")
	public void pauseStopsTheClockWhileItsBoxIsOpen_de() throws Exception {
		pause(zahlengame.class, "Klicke auf OK um weiter zu machen");
	}
	@Test
	public void pauseStopsTheClockWhileItsBoxIsOpen_en() throws Exception {
		pause(zahlengameen.class, "Tap OK to continue");
	}
	private void pause(Class<? extends Activity> c, String message) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		assertTrue(s.view("btnpause").isShown());
		App.idle(3000);
		// The clock counts seconds upward: 3 after three seconds.
		int zeit = s.num("zeit");
		assertEquals(3, zeit);
		App.click(s.view("btnpause"));
		assertEquals("PAUSE", App.title(App.dialog()));
		assertEquals(message, App.message(App.dialog()));
		// While the PAUSE box is open, five seconds go by without the clock moving.
		App.idle(5000);
		assertEquals(zeit, s.num("zeit"));
		App.ok();
		App.idle(2000);
		assertEquals(zeit + 2, s.num("zeit"));
		// The line shows the time left, 450 minus the 5 seconds counted.
		assertEquals(App.line(0, 84, 0, 450 - zeit - 2, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void recordGoesToLevel5AndIsShown_de() throws Exception {
		record(zahlengame.class, "Du hast den Rekord gebrochen.");
	}
	@Test
	public void recordGoesToLevel5AndIsShown_en() throws Exception {
		record(zahlengameen.class, "New record.");
	}
	/**
	 * Three right taps give 1+2+3 = 6 points at 2 seconds, and Ende stores them as a record; a
	 * later game with fewer points shows no box and keeps it, while 6 points at 0 seconds replace
	 * it, so equal points in less time count as a record.
	 */
	private void record(Class<? extends Activity> c, String message) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		right();
		App.idle(2000);
		right();
		right();
		int zeit = s.num("zeit");
		assertEquals(2, zeit);
		App.click(s.view("btnende"));
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals(message, App.message(App.dialog()));
		assertEquals("6/" + zeit, App.highscore(s.activity, 5));
		assertTrue(s.view("labhi2").isShown());
		assertEquals(points + ": 6  " + time + ": " + zeit, s.text("labhi2"));
		App.ok();
		App.click(s.view("btnplay"));
		right();
		App.click(s.view("btnende"));
		assertFalse(App.dialog().isShowing());
		assertEquals("6/" + zeit, App.highscore(s.activity, 5));
		assertEquals(points + ": 6  " + time + ": " + zeit, s.text("labhi2"));
		App.click(s.view("btnplay"));
		for (int i = 0; i < 3; i++)
			right();
		App.click(s.view("btnende"));
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals("6/0", App.highscore(s.activity, 5));
		assertEquals(points + ": 6  " + time + ": 0", s.text("labhi2"));
	}

	private void open(Class<? extends Activity> c) throws Exception {
		App app = new App();
		s = new Screen(app.open(app.startMenu()._btn9.getObject(), c));
		// The locale words come from the screen class, not from the device setting.
		boolean german = c == zahlengame.class;
		points = german ? "Punkte" : "Score";
		time = german ? "Zeit" : "Time";
		sounds = App.recordSounds();
	}
	/** Taps the number asked, once its sound has ended (taps during it are ignored). */
	private void right() throws Exception {
		s.tap(s.num("zufall"));
	}
	/** Taps an enabled number that is not the one asked. */
	private void wrong() throws Exception {
		// Lets the current sound end first, since taps made during it are ignored.
		s.quiet();
		int i = 0;
		// Scans from button 0 for the first button that is enabled and is not the asked number;
		// answered buttons are disabled and skipped.
		while (i == s.num("zufall") || !s.button(i).isEnabled())
			i++;
		App.click(s.button(i));
	}
}
