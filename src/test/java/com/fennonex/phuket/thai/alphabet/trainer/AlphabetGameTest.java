/*
 * Runs the alphagame and alphagameen screens under Robolectric, reached through menu button btn3.
 * A game plays a letter's sound and shows its details, and the player taps the grid button whose
 * index equals zufall. A wrong tap beeps and repeats the same question. Each scenario is a private
 * method run once per screen, and open starts recording sounds so each test sees only what its own
 * game plays.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Alphabet game 1: alphagame (German) and alphagameen (English), menu button btn3. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetGameTest {
	private Screen s;
	/**
	 * App.recordSounds fills this list in the order assets are loaded, so list order is play
	 * order.
	 */
	private List<String> sounds;

	private void open(Class<? extends Activity> screen) throws Exception {
		App app = new App();
		s = new Screen(app.open(app.startMenu()._btn3.getObject(), screen));
		sounds = App.recordSounds();
	}
	/** Taps a letter other than the asked one. */
	private void tapWrong() throws InterruptedException {
		// Relies on button zufall being the right one: it taps button 0, or button 1 when row 0 is
		// asked.
		s.tap(s.num("zufall") == 0 ? 1 : 0);
	}
	/** The bonus is 3 points for each of the 999 seconds left, and score plus bonus go to Level 1. */
	private static void assertTimeBonus(Activity a, Matcher over) {
		// Group 1 holds the seconds and group 2 the bonus from the game-over box matched in
		// mixedGame.
		int seconds = Integer.parseInt(over.group(1));
		int bonus = Integer.parseInt(over.group(2));
		// At least 5 seconds must have passed, because mixedGame idles 5000 ms after the first
		// tap.
		assertTrue(seconds >= 5);
		assertEquals((999 - seconds) * 3, bonus);
		// Example: 10 seconds give a bonus of 2967, so the stored Level 1 highscore is "17163/10".
		assertEquals((14196 + bonus) + "/" + seconds, App.highscore(a, 1));
	}

	@Test
	@Config(qualifiers = "de")
	public void modeButtonCyclesTheLevels_de() throws Exception {
		modeButtonCycles(alphagame.class);
	}
	@Test
	public void modeButtonCyclesTheLevels_en() throws Exception {
		modeButtonCycles(alphagameen.class);
	}
	private void modeButtonCycles(Class<? extends Activity> c) throws Exception {
		open(c);
		// Each btninfo tap advances one step, so five taps run through the four levels and on to
		// the mixed mode.
		for (String mode : new String[] {"Level 1", "Level 2", "Level 3", "Level 4", "Lev 1-4"}) {
			App.click(s.view("btninfo"));
			assertEquals(mode, s.text("btninfo"));
		}
		// After the fifth tap, while the button shows Lev 1-4, the level field is 0.
		assertEquals(0, s.num("level"));
	}

	@Test
	@Config(qualifiers = "de")
	public void playAsksALetter_de() throws Exception {
		playAsksALetter(alphagame.class, "Deutsch", "Tonart", "Punkte", "Zeit");
	}
	@Test
	public void playAsksALetter_en() throws Exception {
		playAsksALetter(alphagameen.class, "En", "TonartEn", "Scores", "Time");
	}
	private void playAsksALetter(Class<? extends Activity> c, String language, String tonart, String points, String time) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		int asked = s.num("zufall");
		// Checks that the first question is never row 2 or 4.
		assertTrue(asked != 2 && asked != 4);
		// The Thai letter stays blank, while the asked row's sound text, name and class are shown
		// and its mp3File sound is played.
		assertEquals("", s.text("labthailetter"));
		assertEquals(App.row(s.activity, asked, "ThaiBuchstabe" + language), s.text("labbuchstabedeutsch"));
		assertEquals(App.row(s.activity, asked, "ThaiName" + language), s.text("labnamedeutsch"));
		assertEquals(App.row(s.activity, asked, tonart), s.text("labtonart"));
		assertEquals(List.of(App.row(s.activity, asked, "mp3File")), sounds);
		assertTrue(App.visible(s.view("btnpause")) && !App.visible(s.view("btnplay")));
		// btninfo is disabled while the game runs.
		assertFalse(s.view("btninfo").isEnabled());
		App.idle(1000);
		// The count starts at 0 of 168. One idle second leaves 998, which is the 999 used in
		// assertTimeBonus less that second.
		assertEquals(App.line(0, 168, 0, 998, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void practiceLevelAsksALetterWithItsClass_de() throws Exception {
		practiceLevel(alphagame.class, "Übungsmodus: Start Level 1", "T", "Deutsch", "Tonart", "Punkte", "Zeit");
	}
	@Test
	public void practiceLevelAsksALetterWithItsClass_en() throws Exception {
		practiceLevel(alphagameen.class, "Training mode: Start Level 1", "L", "En", "TonartEn", "Scores", "Time");
	}
	private void practiceLevel(Class<? extends Activity> c, String box, String low, String language, String tonart, String points, String time)
			throws Exception {
		open(c);
		// One tap selects Level 1, and its start box then appears on play.
		App.click(s.view("btninfo"));
		App.click(s.view("btnplay"));
		assertEquals(List.of(box), App.boxes());
		// Right taps continue, with the start box still open, until the asked letter's class is
		// the low one, so labtonart can be checked against it. If the first letter is already low,
		// no tap is made.
		while (!low.equals(App.row(s.activity, s.num("zufall"), tonart)))
			s.tap(s.num("zufall"));
		assertEquals(low, s.text("labtonart"));
		assertEquals(App.row(s.activity, s.num("zufall"), "ThaiBuchstabe" + language), s.text("labbuchstabedeutsch"));
		App.ok();
		App.idle(1000);
		// The counts vary with the number of taps, so only their form is checked. The total of 42
		// shows that Level 1 asks 42 letters.
		assertTrue(s.text("labpunkte").matches("\\d+ / 42  " + points + ": \\d+  " + time + ": \\d+"));
	}

	@Test
	@Config(qualifiers = "de")
	public void rightTapScoresWithBonusAndAsksTheNext_de() throws Exception {
		rightTapScores(alphagame.class, "Punkte", "Zeit");
	}
	@Test
	public void rightTapScoresWithBonusAndAsksTheNext_en() throws Exception {
		rightTapScores(alphagameen.class, "Scores", "Time");
	}
	private void rightTapScores(Class<? extends Activity> c, String points, String time) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		int first = s.num("zufall");
		s.tap(first);
		assertEquals(1, s.num("score"));
		// A right tap scores 1, disables that button and asks a different row.
		assertFalse(s.button(first).isEnabled());
		int second = s.num("zufall");
		assertNotEquals(first, second);
		// Sounds play in this order: the first letter, then buttonok.mp3 for the right tap, then
		// the next letter.
		assertEquals(List.of(App.row(s.activity, first, "mp3File"), "buttonok.mp3", App.row(s.activity, second, "mp3File")), sounds);
		s.tap(second);
		App.idle(1000);
		// Two right taps give 3 points, with 998 seconds left after one idle second.
		assertEquals(App.line(2, 168, 3, 998, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void wrongTapCostsAPointAndRepeatsTheQuestion_de() throws Exception {
		wrongTapCostsAPoint(alphagame.class, "Deutsch", "Punkte", "Zeit");
	}
	@Test
	public void wrongTapCostsAPointAndRepeatsTheQuestion_en() throws Exception {
		wrongTapCostsAPoint(alphagameen.class, "En", "Scores", "Time");
	}
	private void wrongTapCostsAPoint(Class<? extends Activity> c, String language, String points, String time) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		// One right tap comes first, so the score is 1 before the miss.
		s.tap(s.num("zufall"));
		int asked = s.num("zufall");
		// Clearing the list here keeps only the sounds that the wrong tap causes.
		sounds.clear();
		tapWrong();
		assertEquals(0, s.num("score"));
		assertEquals(asked, s.num("zufall"));
		// The miss takes the score from 1 to 0, keeps the same row, and plays beep.mp3 followed by
		// the asked letter again.
		assertEquals(List.of("beep.mp3", App.row(s.activity, asked, "mp3File")), sounds);
		assertEquals(App.row(s.activity, asked, "ThaiBuchstabe" + language), s.text("labbuchstabedeutsch"));
		s.tap(asked);
		App.idle(1000);
		// The right tap after a miss brings the score only to 1. Compare 3 after two right taps in
		// rightTapScores.
		assertEquals(App.line(2, 168, 1, 998, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void tooManyMistakesEndTheGame_de() throws Exception {
		tooManyMistakes(alphagame.class, "Game over: Du hast zu viele Fehler gemacht und -11 Punkte erreicht");
	}
	@Test
	public void tooManyMistakesEndTheGame_en() throws Exception {
		tooManyMistakes(alphagameen.class, "Game over: You made to much misstakes and reached -11 scores.");
	}
	private void tooManyMistakes(Class<? extends Activity> c, String box) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		// From a fresh start, ten misses leave the game running and the eleventh ends it at -11
		// points, as the box shows.
		for (int i = 0; i < 10; i++)
			tapWrong();
		assertTrue(s.bool("gameon"));
		tapWrong();
		assertFalse(s.bool("gameon"));
		assertEquals(box, App.title(App.dialog()) + ": " + App.message(App.dialog()));
		App.ok();
		App.click(s.view("btnplay"));
		// In a new game with seven right taps first, four misses leave it running and the fifth
		// ends it. The number of misses allowed is therefore not fixed.
		for (int i = 0; i < 7; i++)
			s.tap(s.num("zufall"));
		for (int i = 0; i < 4; i++)
			tapWrong();
		assertTrue(s.bool("gameon"));
		tapWrong();
		assertFalse(s.bool("gameon"));
		assertTrue(App.visible(s.view("btnplay")));
	}

	@Test
	@Config(qualifiers = "de")
	public void mixedGameChangesLevelEvery42AndEndsAt168WithTimeBonus_de() throws Exception {
		mixedGame(alphagame.class, "Nächster Level",
				"Game over: Du hast 14196 Punkte erreicht, (\\d+) Sekunden gebraucht und erhälst einen Zeitbonus von (\\d+) Punkten.",
				"REKORD: Du hast den Rekord gebrochen.");
	}
	@Test
	public void mixedGameChangesLevelEvery42AndEndsAt168WithTimeBonus_en() throws Exception {
		mixedGame(alphagameen.class, "Next level",
				"Game over: You reached 14196 scores, needed (\\d+) seconds and get a time bonus of (\\d+) points.", "REKORD: New record");
	}
	private void mixedGame(Class<? extends Activity> c, String nextLevel, String gameOver, String record) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		Set<Integer> asked = new HashSet<>();
		// 168 questions make four levels of 42.
		for (int n = 1; n <= 168; n++) {
			asked.add(s.num("zufall"));
			s.tap(s.num("zufall"));
			if (n == 1)
				App.idle(5000);
			// At n = 42, 84 and 126 a level ends. Each level must have asked 42 distinct rows,
			// none of them 2 or 4. A box and btninfo then name the next level; for example, n = 84
			// gives Level 3. OK closes the box.
			if (n % 42 == 0 && n < 168) {
				assertEquals(42, asked.size());
				assertFalse(asked.contains(2) || asked.contains(4));
				// Clearing the set counts each level's rows separately.
				asked.clear();
				assertEquals(nextLevel + ": Start Level " + (n / 42 + 1), App.title(App.dialog()) + ": " + App.message(App.dialog()));
				assertEquals("Level " + (n / 42 + 1), s.text("btninfo"));
				App.ok();
			}
		}
		// The loop skips the check at n = 168, so the last level's 42 distinct rows are checked
		// here.
		assertEquals(42, asked.size());
		List<String> boxes = App.boxes();
		// The level boxes come first, so the game-over and record boxes are read from the end of
		// the list.
		Matcher over = Pattern.compile(gameOver).matcher(boxes.get(boxes.size() - 2));
		assertTrue(over.matches());
		assertTimeBonus(s.activity, over);
		assertEquals(record, boxes.get(boxes.size() - 1));
		assertFalse(s.bool("gameon"));
	}

	@Test
	@Config(qualifiers = "de")
	public void pauseShowsItsBoxAndStopsTheClock_de() throws Exception {
		pauseStopsTheClock(alphagame.class, "PAUSE: Klicke auf OK um weiter zu machen");
	}
	@Test
	public void pauseShowsItsBoxAndStopsTheClock_en() throws Exception {
		pauseStopsTheClock(alphagameen.class, "PAUSE: Tap OK to continue");
	}
	private void pauseStopsTheClock(Class<? extends Activity> c, String box) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		App.click(s.view("btnpause"));
		assertEquals(box, App.title(App.dialog()) + ": " + App.message(App.dialog()));
		App.idle(5000);
		// Five seconds with the pause box open leave zeit at 0.
		assertEquals(0, s.num("zeit"));
		App.ok();
		App.idle(2000);
		// After OK, two seconds bring zeit to 2, so zeit counts seconds of play.
		assertEquals(2, s.num("zeit"));
	}

	@Test
	@Config(qualifiers = "de")
	public void endeEndsTheGame_de() throws Exception {
		endeEndsTheGame(alphagame.class);
	}
	@Test
	public void endeEndsTheGame_en() throws Exception {
		endeEndsTheGame(alphagameen.class);
	}
	private void endeEndsTheGame(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		App.idle(1000);
		App.click(s.view("btnende"));
		assertFalse(s.bool("gameon"));
		assertTrue(App.visible(s.view("btnplay")) && !App.visible(s.view("btnpause")));
		assertTrue(s.view("btninfo").isEnabled());
		assertEquals("", s.text("labbuchstabedeutsch"));
		App.idle(3000);
		// The one idle second before btnende set zeit to 1. It stays 1 over three more seconds, so
		// the clock stops when the game ends.
		assertEquals(1, s.num("zeit"));
		// Only the first question's sound was played.
		assertEquals(1, sounds.size());
	}

	@Test
	@Config(qualifiers = "de")
	public void recordGoesToLevel1AndIsShown_de() throws Exception {
		recordGoesToLevel1(alphagame.class, "REKORD: Du hast den Rekord gebrochen.", "Punkte: 1  Zeit: 2", "Punkte: 1  Zeit: 0");
	}
	@Test
	public void recordGoesToLevel1AndIsShown_en() throws Exception {
		recordGoesToLevel1(alphagameen.class, "REKORD: New record", "Score: 1  Time: 2", "Scores: 1  Time: 0");
	}
	private void recordGoesToLevel1(Class<? extends Activity> c, String box, String firstRecord, String lastRecord) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		s.tap(s.num("zufall"));
		App.idle(2000);
		App.click(s.view("btnende"));
		assertEquals(box, App.title(App.dialog()) + ": " + App.message(App.dialog()));
		// One right tap and two seconds give a record of 1 point in 2 seconds, stored as "1/2" and
		// shown in labhi2.
		assertEquals("1/2", App.highscore(s.activity, 1));
		assertEquals(firstRecord, s.text("labhi2"));
		assertEquals(View.VISIBLE, s.view("labhi2").getVisibility());
		App.ok();
		App.click(s.view("btnplay"));
		s.tap(s.num("zufall"));
		App.click(s.view("btnende"));
		// The same point scored with no idle time replaces it as "1/0".
		assertEquals("1/0", App.highscore(s.activity, 1));
		App.ok();
		App.click(s.view("btnplay"));
		App.click(s.view("btnende"));
		// A third game ended with no tap leaves two boxes in all, and the stored record stays 1/0.
		assertEquals(2, App.boxes().size());
		assertEquals("1/0", App.highscore(s.activity, 1));
		assertEquals(lastRecord, s.text("labhi2"));
	}

	@Test
	@Config(qualifiers = "de")
	public void tapBeforePlayShowsTheHint_de() throws Exception {
		tapBeforePlayShowsTheHint(alphagame.class, "Spiel nicht gestartet!: Tippe auf Play um das Spiel zu starten!");
	}
	@Test
	public void tapBeforePlayShowsTheHint_en() throws Exception {
		tapBeforePlayShowsTheHint(alphagameen.class, "Start the game first!: Tap Play to start the game!");
	}
	private void tapBeforePlayShowsTheHint(Class<? extends Activity> c, String hint) throws Exception {
		open(c);
		App.click(s.button(0));
		// Tapping a letter before btnplay shows only the hint box and plays no sound.
		assertEquals(List.of(hint), App.boxes());
		assertTrue(sounds.isEmpty());
	}
}
