package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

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
	private static <T extends Activity> T open(Class<T> screen) throws Exception {
		App app = new App();
		return app.open(app.startMenu()._btn4.getObject(), screen);
	}
	/** The grid button that shows the given sound. */
	private static ButtonWrapper letter(ButtonWrapper[] grid, String sound) {
		for (ButtonWrapper b : grid)
			if (b.getObject().getText().toString().equals(sound))
				return b;
		throw new AssertionError("no button shows " + sound);
	}
	private static ButtonWrapper otherLetter(ButtonWrapper[] grid, String sound) {
		return grid[grid[0].getObject().getText().toString().equals(sound) ? 1 : 0];
	}
	private static ButtonWrapper rightClass(alphagame2 g) {
		return Map.of("H", g._btnhoch, "M", g._btnmittel, "T", g._btntief).get(App.row(g, alphagame2._zufall, "Tonart"));
	}
	private static ButtonWrapper rightClass(alphagame2en g) {
		return Map.of("H", g._btnhoch, "M", g._btnmittel, "L", g._btntief).get(App.row(g, alphagame2en._zufall, "TonartEn"));
	}
	private static ButtonWrapper otherClass(alphagame2 g) {
		return rightClass(g) == g._btnhoch ? g._btntief : g._btnhoch;
	}
	private static ButtonWrapper otherClass(alphagame2en g) {
		return rightClass(g) == g._btnhoch ? g._btntief : g._btnhoch;
	}
	/** Chooses a class and a sound and taps Auflösen, once the last sound has ended as it would for a player. */
	private static void answer(ButtonWrapper cls, ButtonWrapper letter, ButtonWrapper check, MediaPlayerWrapper sound) throws InterruptedException {
		App.quiet(sound);
		App.click(cls.getObject());
		App.click(letter.getObject());
		App.click(check.getObject());
	}
	private static void answerRight(alphagame2 g) throws InterruptedException {
		answer(rightClass(g), letter(g._buttons, App.row(g, alphagame2._zufall, "Buchstabe")), g._btnauflosen, g._mediaplayer2);
	}
	private static void answerRight(alphagame2en g) throws InterruptedException {
		answer(rightClass(g), letter(g._buttons, App.row(g, alphagame2en._zufall, "BuchstabeEn")), g._btnauflosen, g._mediaplayer2);
	}
	/** The bonus is 1 point for each of the 299 seconds left, and score plus bonus go to Level 2. */
	private static void assertTimeBonus(Activity a, Matcher over) {
		int seconds = Integer.parseInt(over.group(1));
		int bonus = Integer.parseInt(over.group(2));
		assertTrue(seconds >= 3);
		assertEquals(299 - seconds, bonus);
		assertEquals((3486 + bonus) + "/" + seconds, App.highscore(a, 2));
	}

	@Test
	@Config(qualifiers = "de")
	public void playShowsALetter_de() throws Exception {
		alphagame2 g = open(alphagame2.class);
		App.click(g._btnplay.getObject());
		int z = alphagame2._zufall;
		assertTrue(z != 2 && z != 4);
		assertEquals(App.row(g, z, "ThaiBuchstabe"), App.text(g._labthailetter2.getObject()));
		assertEquals("", App.text(g._labbuchstabedeutsch.getObject()));
		assertTrue(App.visible(g._btnauflosen.getObject()) && !App.visible(g._btnplay.getObject()));
		App.idle(1000);
		assertEquals("1 / 42  Punkte: 0  Zeit: 298", App.text(g._labpunkte.getObject()));
	}
	@Test
	public void playShowsALetter_en() throws Exception {
		alphagame2en g = open(alphagame2en.class);
		App.click(g._btnplay.getObject());
		int z = alphagame2en._zufall;
		assertTrue(z != 2 && z != 4);
		assertEquals(App.row(g, z, "ThaiBuchstabe"), App.text(g._labthailetter2.getObject()));
		assertEquals("", App.text(g._labbuchstabedeutsch.getObject()));
		assertTrue(App.visible(g._btnauflosen.getObject()) && !App.visible(g._btnplay.getObject()));
		App.idle(1000);
		assertEquals("1 / 42  Scores: 0  Time: 298", App.text(g._labpunkte.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void rightAnswerScoresWithBonusAndShowsTheDetails_de() throws Exception {
		alphagame2 g = open(alphagame2.class);
		App.click(g._btnplay.getObject());
		int z = alphagame2._zufall;
		answerRight(g);
		assertEquals(1, alphagame2._score);
		assertEquals(App.row(g, z, "ThaiBuchstabe"), App.text(g._labthailetter.getObject()));
		assertEquals(App.row(g, z, "ThaiBuchstabeDeutsch"), App.text(g._labbuchstabedeutsch.getObject()));
		assertEquals(App.row(g, z, "ThaiName"), App.text(g._labthainame.getObject()));
		assertEquals(App.row(g, z, "ThaiNameDeutsch"), App.text(g._labnamedeutsch.getObject()));
		assertEquals(App.row(g, z, "Tonart"), App.text(g._labtonart.getObject()));
		assertEquals(App.row(g, z, "NameDeutsch"), App.text(g._labdeutsch.getObject()));
		assertTrue(App.visible(g._labclasse2.getObject()) && App.visible(g._btnweiter.getObject()) && !App.visible(g._btnauflosen.getObject()));
		App.click(g._btnweiter.getObject());
		answerRight(g);
		assertEquals("2 / 42  Punkte: 6  Zeit: 299", App.text(g._labpunkte.getObject()));
	}
	@Test
	public void rightAnswerScoresWithBonusAndShowsTheDetails_en() throws Exception {
		alphagame2en g = open(alphagame2en.class);
		App.click(g._btnplay.getObject());
		int z = alphagame2en._zufall;
		answerRight(g);
		assertEquals(1, alphagame2en._score);
		assertEquals(App.row(g, z, "ThaiBuchstabe"), App.text(g._labthailetter.getObject()));
		assertEquals(App.row(g, z, "ThaiBuchstabeEn"), App.text(g._labbuchstabedeutsch.getObject()));
		assertEquals(App.row(g, z, "ThaiName"), App.text(g._labthainame.getObject()));
		assertEquals(App.row(g, z, "ThaiNameEn"), App.text(g._labnamedeutsch.getObject()));
		assertEquals(App.row(g, z, "TonartEn"), App.text(g._labtonart.getObject()));
		assertEquals(App.row(g, z, "NameEn"), App.text(g._labdeutsch.getObject()));
		assertTrue(App.visible(g._labclasse2.getObject()) && App.visible(g._btnweiter.getObject()) && !App.visible(g._btnauflosen.getObject()));
		App.click(g._btnweiter.getObject());
		answerRight(g);
		assertEquals("2 / 42  Scores: 6  Time: 299", App.text(g._labpunkte.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void wrongPartIsReenabledAndCostsTheBonus_de() throws Exception {
		alphagame2 g = open(alphagame2.class);
		App.click(g._btnplay.getObject());
		answerRight(g);
		App.click(g._btnweiter.getObject());
		String sound = App.row(g, alphagame2._zufall, "Buchstabe");
		answer(rightClass(g), otherLetter(g._buttons, sound), g._btnauflosen, g._mediaplayer2);
		assertEquals(1, alphagame2._score);
		assertFalse(rightClass(g).getObject().isEnabled());
		for (ButtonWrapper b : g._buttons)
			assertTrue(b.getObject().isEnabled());
		answer(otherClass(g), letter(g._buttons, sound), g._btnauflosen, g._mediaplayer2);
		assertTrue(g._btnhoch.getObject().isEnabled() && g._btnmittel.getObject().isEnabled() && g._btntief.getObject().isEnabled());
		assertFalse(letter(g._buttons, sound).getObject().isEnabled());
		assertTrue(App.visible(g._btnauflosen.getObject()));
		answerRight(g);
		assertEquals(2, alphagame2._score);
	}
	@Test
	public void wrongPartIsReenabledAndCostsTheBonus_en() throws Exception {
		alphagame2en g = open(alphagame2en.class);
		App.click(g._btnplay.getObject());
		answerRight(g);
		App.click(g._btnweiter.getObject());
		String sound = App.row(g, alphagame2en._zufall, "BuchstabeEn");
		answer(rightClass(g), otherLetter(g._buttons, sound), g._btnauflosen, g._mediaplayer2);
		assertEquals(1, alphagame2en._score);
		assertFalse(rightClass(g).getObject().isEnabled());
		for (ButtonWrapper b : g._buttons)
			assertTrue(b.getObject().isEnabled());
		answer(otherClass(g), letter(g._buttons, sound), g._btnauflosen, g._mediaplayer2);
		assertTrue(g._btnhoch.getObject().isEnabled() && g._btnmittel.getObject().isEnabled() && g._btntief.getObject().isEnabled());
		assertFalse(letter(g._buttons, sound).getObject().isEnabled());
		assertTrue(App.visible(g._btnauflosen.getObject()));
		answerRight(g);
		assertEquals(2, alphagame2en._score);
	}

	@Test
	@Config(qualifiers = "de")
	public void weiterAsksTheNext_de() throws Exception {
		alphagame2 g = open(alphagame2.class);
		App.click(g._btnplay.getObject());
		int first = alphagame2._zufall;
		answerRight(g);
		App.click(g._btnweiter.getObject());
		int next = alphagame2._zufall;
		assertNotEquals(first, next);
		assertEquals(App.row(g, next, "ThaiBuchstabe"), App.text(g._labthailetter2.getObject()));
		assertEquals("", App.text(g._labthailetter.getObject()));
		assertTrue(App.visible(g._btnauflosen.getObject()) && !App.visible(g._btnweiter.getObject()));
		assertEquals("2 / 42  Punkte: 1  Zeit: 299", App.text(g._labpunkte.getObject()));
	}
	@Test
	public void weiterAsksTheNext_en() throws Exception {
		alphagame2en g = open(alphagame2en.class);
		App.click(g._btnplay.getObject());
		int first = alphagame2en._zufall;
		answerRight(g);
		App.click(g._btnweiter.getObject());
		int next = alphagame2en._zufall;
		assertNotEquals(first, next);
		assertEquals(App.row(g, next, "ThaiBuchstabe"), App.text(g._labthailetter2.getObject()));
		assertEquals("", App.text(g._labthailetter.getObject()));
		assertTrue(App.visible(g._btnauflosen.getObject()) && !App.visible(g._btnweiter.getObject()));
		assertEquals("2 / 42  Scores: 1  Time: 299", App.text(g._labpunkte.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void after42LettersTheTimeBonusIsAddedAndARecordGoesToLevel2_de() throws Exception {
		alphagame2 g = open(alphagame2.class);
		App.click(g._btnplay.getObject());
		Set<Integer> asked = new HashSet<>();
		for (int n = 1; n <= 42; n++) {
			asked.add(alphagame2._zufall);
			answerRight(g);
			if (n == 1)
				App.idle(3000);
			App.click(g._btnweiter.getObject());
		}
		assertEquals(42, asked.size());
		List<String> boxes = App.boxes();
		Matcher over = Pattern.compile("Game over: Du hast 3486 Punkte erreicht, (\\d+) Sekunden gebraucht und erhälst einen Zeitbonus von (\\d+) Punkten.")
				.matcher(boxes.get(0));
		assertTrue(over.matches());
		assertTimeBonus(g, over);
		assertEquals(List.of("REKORD: Du hast den Rekord gebrochen."), boxes.subList(1, boxes.size()));
		assertTrue(App.visible(g._labrunde.getObject()) && App.visible(g._btnplay.getObject()));
		assertEquals("Neu starten", App.text(g._btnplay.getObject()));
	}
	@Test
	public void after42LettersTheTimeBonusIsAddedAndARecordGoesToLevel2_en() throws Exception {
		alphagame2en g = open(alphagame2en.class);
		App.click(g._btnplay.getObject());
		Set<Integer> asked = new HashSet<>();
		for (int n = 1; n <= 42; n++) {
			asked.add(alphagame2en._zufall);
			answerRight(g);
			if (n == 1)
				App.idle(3000);
			App.click(g._btnweiter.getObject());
		}
		assertEquals(42, asked.size());
		List<String> boxes = App.boxes();
		Matcher over = Pattern.compile("Game over: You reached 3486 scores, needed (\\d+) seconds and get a time bonus of (\\d+) points.")
				.matcher(boxes.get(0));
		assertTrue(over.matches());
		assertTimeBonus(g, over);
		assertEquals(List.of("REKORD: New record."), boxes.subList(1, boxes.size()));
		assertTrue(App.visible(g._labrunde.getObject()) && App.visible(g._btnplay.getObject()));
		assertEquals("Start again", App.text(g._btnplay.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void timeLimitEndsTheRound_de() throws Exception {
		alphagame2 g = open(alphagame2.class);
		App.click(g._btnplay.getObject());
		answerRight(g);
		alphagame2._zeit2 = 297;
		App.idle(2000);
		assertEquals(List.of("Game over: Du hast die Zeit überschritten und 1 Punkte erreicht.", "REKORD: Du hast den Rekord gebrochen."), App.boxes());
		assertEquals("1/299", App.highscore(g, 2));
		assertTrue(App.visible(g._btnplay.getObject()) && !App.visible(g._btnweiter.getObject()));
		App.ok();
		App.ok();
		App.idle(2000);
		assertEquals(299, alphagame2._zeit2);
	}
	@Test
	public void timeLimitEndsTheRound_en() throws Exception {
		alphagame2en g = open(alphagame2en.class);
		App.click(g._btnplay.getObject());
		answerRight(g);
		alphagame2en._zeit2 = 297;
		App.idle(2000);
		assertEquals(List.of("Game over: Time over. You reached 1 points.", "REKORD: New record."), App.boxes());
		assertEquals("1/299", App.highscore(g, 2));
		assertTrue(App.visible(g._btnplay.getObject()) && !App.visible(g._btnweiter.getObject()));
		App.ok();
		App.ok();
		App.idle(2000);
		assertEquals(299, alphagame2en._zeit2);
	}
}
