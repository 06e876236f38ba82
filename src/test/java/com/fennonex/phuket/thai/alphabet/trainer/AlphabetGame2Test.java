/*
 * Runs the alphagame2 and alphagame2en screens under Robolectric, and each test first builds a
 * fresh App and reaches the screen through menu button btn4. Each question is answered in three
 * taps: a class button (btnhoch, btnmittel or btntief), then a grid letter, then btnauflosen.
 * After that, btnweiter moves on to the next question. Each scenario is a private method that runs
 * twice, once per screen, with a Language that names the ThaiAlpha columns that screen reads.
 * Expected values come from the app's own database copy, using the row index held in the screen's
 * zufall field.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.objects.ButtonWrapper;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Alphabet game 2: alphagame2 (German) and alphagame2en (English), menu button btn4. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetGame2Test {
	/** The ThaiAlpha columns that a screen reads, and its low class. */
	private static final class Language {
		/**
		 * sound names the column whose text appears on the grid buttons, and tonart names the
		 * column holding the class letter. low is the class letter that maps to btntief. suffix is
		 * appended to ThaiBuchstabe, ThaiName and Name to choose the detail columns.
		 */
		final String sound, tonart, low, suffix;

		Language(String sound, String tonart, String low, String suffix) {
			this.sound = sound;
			this.tonart = tonart;
			this.low = low;
			this.suffix = suffix;
		}
	}
	/**
	 * Both screens share H for btnhoch and M for btnmittel, as rightClass maps them. Only the low
	 * letter differs: T for German and L for English.
	 */
	private static final Language GERMAN = new Language("Buchstabe", "Tonart", "T", "Deutsch");
	private static final Language ENGLISH = new Language("BuchstabeEn", "TonartEn", "L", "En");
	private Screen s;
	private Language language;

	/**
	 * Each call builds a new App, which resets module state, shown dialogs and the sound stub. s
	 * and language must be set here before any other helper is used.
	 */
	private void open(Class<? extends Activity> screen, Language language) throws Exception {
		App app = new App();
		s = new Screen(app.open(app.startMenu()._btn4.getObject(), screen));
		this.language = language;
	}
	/**
	 * Reads the named column from the ThaiAlpha row at index zufall, counted from 0, which is the
	 * letter currently asked.
	 */
	private String asked(String column) {
		return App.row(s.activity, s.num("zufall"), column);
	}
	/** The grid button that shows the given sound. */
	private View letter(String sound) {
		for (ButtonWrapper b : (ButtonWrapper[]) s.get("buttons"))
			if (App.text(b.getObject()).equals(sound))
				return b.getObject();
		throw new AssertionError("no button shows " + sound);
	}
	private View otherLetter(String sound) {
		// Takes button 0, or button 1 when button 0 shows the sound. The grid therefore needs at
		// least two buttons.
		return s.button(App.text(s.button(0)).equals(sound) ? 1 : 0);
	}
	private View rightClass() {
		// Maps the asked letter's class letter to its button; for example, English "L" gives
		// btntief. A class letter other than H, M or low gives a null name, and Screen.view then
		// fails on the missing field _null.
		return s.view(Map.of("H", "btnhoch", "M", "btnmittel", language.low, "btntief").get(asked(language.tonart)));
	}
	private View otherClass() {
		// Returns btntief only when btnhoch is the right class, and btnhoch otherwise, so the
		// result is always a wrong class.
		return rightClass() == s.view("btnhoch") ? s.view("btntief") : s.view("btnhoch");
	}
	/** Chooses a class and a sound and taps Auflösen, once the last sound has ended as it would for a player. */
	private void answer(View cls, View letter) throws InterruptedException {
		// Without this wait, the class or letter tap could land while a sound still plays and be
		// dropped, which would leave the answer incomplete.
		s.quiet();
		App.click(cls);
		App.click(letter);
		App.click(s.view("btnauflosen"));
	}
	private void answerRight() throws InterruptedException {
		answer(rightClass(), letter(asked(language.sound)));
	}
	/** The bonus is 1 point for each of the 299 seconds left, and score plus bonus go to Level 2. */
	private static void assertTimeBonus(Activity a, Matcher over) {
		// Group 1 holds the seconds used and group 2 the bonus, both read from the game-over box
		// matched in after42Letters.
		int seconds = Integer.parseInt(over.group(1));
		int bonus = Integer.parseInt(over.group(2));
		// At least 3 seconds must have passed, because after42Letters idles 3000 ms after the
		// first answer.
		assertTrue(seconds >= 3);
		assertEquals(299 - seconds, bonus);
		// Example: 10 seconds give a bonus of 289, so the stored Level 2 highscore is "3775/10".
		assertEquals((3486 + bonus) + "/" + seconds, App.highscore(a, 2));
	}

	@Test
	@Config(qualifiers = "de")
	public void playShowsALetter_de() throws Exception {
		playShowsALetter(alphagame2.class, GERMAN, "Punkte", "Zeit");
	}
	@Test
	public void playShowsALetter_en() throws Exception {
		playShowsALetter(alphagame2en.class, ENGLISH, "Scores", "Time");
	}
	private void playShowsALetter(Class<? extends Activity> c, Language language, String points, String time) throws Exception {
		open(c, language);
		App.click(s.view("btnplay"));
		int asked = s.num("zufall");
		// Checks that the first question is never row 2 or 4.
		assertTrue(asked != 2 && asked != 4);
		assertEquals(asked("ThaiBuchstabe"), s.text("labthailetter2"));
		// The sound field stays empty until the answer is given, while labthailetter2 already
		// shows the Thai letter.
		assertEquals("", s.text("labbuchstabedeutsch"));
		assertTrue(App.visible(s.view("btnauflosen")) && !App.visible(s.view("btnplay")));
		App.idle(1000);
		// After one idle second, the line shows question 1 of 42, no points, and 298. That is one
		// below the 299 that weiterAsksTheNext reads before any second has passed.
		assertEquals(App.line(1, 42, 0, 298, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void rightAnswerScoresWithBonusAndShowsTheDetails_de() throws Exception {
		rightAnswerShowsTheDetails(alphagame2.class, GERMAN, "Punkte", "Zeit");
	}
	@Test
	public void rightAnswerScoresWithBonusAndShowsTheDetails_en() throws Exception {
		rightAnswerShowsTheDetails(alphagame2en.class, ENGLISH, "Scores", "Time");
	}
	private void rightAnswerShowsTheDetails(Class<? extends Activity> c, Language language, String points, String time) throws Exception {
		open(c, language);
		App.click(s.view("btnplay"));
		int asked = s.num("zufall");
		answerRight();
		// A right first answer sets the score to 1. Every detail label then shows a column of the
		// asked row, with suffix choosing the language's columns.
		assertEquals(1, s.num("score"));
		assertEquals(App.row(s.activity, asked, "ThaiBuchstabe"), s.text("labthailetter"));
		assertEquals(App.row(s.activity, asked, "ThaiBuchstabe" + language.suffix), s.text("labbuchstabedeutsch"));
		assertEquals(App.row(s.activity, asked, "ThaiName"), s.text("labthainame"));
		assertEquals(App.row(s.activity, asked, "ThaiName" + language.suffix), s.text("labnamedeutsch"));
		assertEquals(App.row(s.activity, asked, language.tonart), s.text("labtonart"));
		assertEquals(App.row(s.activity, asked, "Name" + language.suffix), s.text("labdeutsch"));
		assertTrue(App.visible(s.view("labclasse2")) && App.visible(s.view("btnweiter")) && !App.visible(s.view("btnauflosen")));
		App.click(s.view("btnweiter"));
		answerRight();
		// The second answer, right on the first try, raises the score from 1 to 6. No idle time
		// has passed, so the time still reads 299.
		assertEquals(App.line(2, 42, 6, 299, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void wrongPartIsReenabledAndCostsTheBonus_de() throws Exception {
		wrongPartCostsTheBonus(alphagame2.class, GERMAN);
	}
	@Test
	public void wrongPartIsReenabledAndCostsTheBonus_en() throws Exception {
		wrongPartCostsTheBonus(alphagame2en.class, ENGLISH);
	}
	private void wrongPartCostsTheBonus(Class<? extends Activity> c, Language language) throws Exception {
		open(c, language);
		App.click(s.view("btnplay"));
		answerRight();
		App.click(s.view("btnweiter"));
		String sound = asked(language.sound);
		// Right class with a wrong letter: no point is given, the right class button turns
		// disabled, and all letters stay enabled for another try.
		answer(rightClass(), otherLetter(sound));
		assertEquals(1, s.num("score"));
		assertFalse(rightClass().isEnabled());
		for (ButtonWrapper b : (ButtonWrapper[]) s.get("buttons"))
			assertTrue(b.getObject().isEnabled());
		// The reverse mistake: all class buttons are enabled again, the right letter is disabled,
		// and btnauflosen stays shown.
		answer(otherClass(), letter(sound));
		assertTrue(s.view("btnhoch").isEnabled() && s.view("btnmittel").isEnabled() && s.view("btntief").isEnabled());
		assertFalse(letter(sound).isEnabled());
		assertTrue(App.visible(s.view("btnauflosen")));
		answerRight();
		// After the two misses, the right answer adds only 1, giving 2. Compare 6 in
		// rightAnswerShowsTheDetails, where the second answer was right at once.
		assertEquals(2, s.num("score"));
	}

	@Test
	@Config(qualifiers = "de")
	public void weiterAsksTheNext_de() throws Exception {
		weiterAsksTheNext(alphagame2.class, GERMAN, "Punkte", "Zeit");
	}
	@Test
	public void weiterAsksTheNext_en() throws Exception {
		weiterAsksTheNext(alphagame2en.class, ENGLISH, "Scores", "Time");
	}
	private void weiterAsksTheNext(Class<? extends Activity> c, Language language, String points, String time) throws Exception {
		open(c, language);
		App.click(s.view("btnplay"));
		int first = s.num("zufall");
		answerRight();
		App.click(s.view("btnweiter"));
		// btnweiter moves to a new row, clears labthailetter and counts this as question 2, with
		// the score still at 1.
		assertNotEquals(first, s.num("zufall"));
		assertEquals(asked("ThaiBuchstabe"), s.text("labthailetter2"));
		assertEquals("", s.text("labthailetter"));
		assertTrue(App.visible(s.view("btnauflosen")) && !App.visible(s.view("btnweiter")));
		assertEquals(App.line(2, 42, 1, 299, points, time), s.text("labpunkte"));
	}

	@Test
	@Config(qualifiers = "de")
	public void after42LettersTheTimeBonusIsAddedAndARecordGoesToLevel2_de() throws Exception {
		after42Letters(alphagame2.class, GERMAN,
				"Game over: Du hast 3486 Punkte erreicht, (\\d+) Sekunden gebraucht und erhälst einen Zeitbonus von (\\d+) Punkten.",
				"REKORD: Du hast den Rekord gebrochen.", "Neu starten");
	}
	@Test
	public void after42LettersTheTimeBonusIsAddedAndARecordGoesToLevel2_en() throws Exception {
		after42Letters(alphagame2en.class, ENGLISH,
				"Game over: You reached 3486 scores, needed (\\d+) seconds and get a time bonus of (\\d+) points.", "REKORD: New record.",
				"Start again");
	}
	private void after42Letters(Class<? extends Activity> c, Language language, String gameOver, String record, String again) throws Exception {
		open(c, language);
		App.click(s.view("btnplay"));
		Set<Integer> asked = new HashSet<>();
		for (int n = 1; n <= 42; n++) {
			asked.add(s.num("zufall"));
			answerRight();
			// The 3000 ms idle makes the game last at least 3 seconds, the minimum that
			// assertTimeBonus checks.
			if (n == 1)
				App.idle(3000);
			App.click(s.view("btnweiter"));
		}
		// 42 distinct rows over 42 questions means no letter was asked twice.
		assertEquals(42, asked.size());
		List<String> boxes = App.boxes();
		// The first box shown must be the game-over box, whose pattern captures the seconds and
		// the bonus.
		Matcher over = Pattern.compile(gameOver).matcher(boxes.get(0));
		assertTrue(over.matches());
		assertTimeBonus(s.activity, over);
		// The only box after it is the record box.
		assertEquals(List.of(record), boxes.subList(1, boxes.size()));
		assertTrue(App.visible(s.view("labrunde")) && App.visible(s.view("btnplay")));
		assertEquals(again, s.text("btnplay"));
	}

	@Test
	@Config(qualifiers = "de")
	public void timeLimitEndsTheRound_de() throws Exception {
		timeLimitEndsTheRound(alphagame2.class, GERMAN,
				List.of("Game over: Du hast die Zeit überschritten und 1 Punkte erreicht.", "REKORD: Du hast den Rekord gebrochen."));
	}
	@Test
	public void timeLimitEndsTheRound_en() throws Exception {
		timeLimitEndsTheRound(alphagame2en.class, ENGLISH, List.of("Game over: Time over. You reached 1 points.", "REKORD: New record."));
	}
	private void timeLimitEndsTheRound(Class<? extends Activity> c, Language language, List<String> boxes) throws Exception {
		open(c, language);
		App.click(s.view("btnplay"));
		answerRight();
		// Screen.set writes the static field, so zeit2 jumps to 297. Two idle seconds then bring
		// it to 299, which ends the round with 1 point.
		s.set("zeit2", 297);
		App.idle(2000);
		assertEquals(boxes, App.boxes());
		// The Level 2 record stores that 1 point with the time 299.
		assertEquals("1/299", App.highscore(s.activity, 2));
		assertTrue(App.visible(s.view("btnplay")) && !App.visible(s.view("btnweiter")));
		// Each ok taps the latest box, so this pair closes the record box and then the game-over
		// box.
		App.ok();
		App.ok();
		App.idle(2000);
		// zeit2 stays at 299 through two more seconds, so the clock no longer runs once the round
		// has ended.
		assertEquals(299, s.num("zeit2"));
	}
}
