package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
	private List<String> sounds;

	private <T extends Activity> T open(Class<T> screen) throws Exception {
		App app = new App();
		T a = app.open(app.startMenu()._btn3.getObject(), screen);
		sounds = App.recordSounds();
		return a;
	}
	/** The bonus is 3 points for each of the 999 seconds left, and score plus bonus go to Level 1. */
	private static void assertTimeBonus(Activity a, Matcher over) {
		int seconds = Integer.parseInt(over.group(1));
		int bonus = Integer.parseInt(over.group(2));
		assertTrue(seconds >= 5);
		assertEquals((999 - seconds) * 3, bonus);
		assertEquals((14196 + bonus) + "/" + seconds, App.highscore(a, 1));
	}

	@Test
	@Config(qualifiers = "de")
	public void modeButtonCyclesTheLevels_de() throws Exception {
		alphagame g = open(alphagame.class);
		for (String mode : new String[] {"Level 1", "Level 2", "Level 3", "Level 4", "Lev 1-4"}) {
			App.click(g._btninfo.getObject());
			assertEquals(mode, App.text(g._btninfo.getObject()));
		}
		assertEquals(0, alphagame._level);
	}
	@Test
	public void modeButtonCyclesTheLevels_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		for (String mode : new String[] {"Level 1", "Level 2", "Level 3", "Level 4", "Lev 1-4"}) {
			App.click(g._btninfo.getObject());
			assertEquals(mode, App.text(g._btninfo.getObject()));
		}
		assertEquals(0, alphagameen._level);
	}

	@Test
	@Config(qualifiers = "de")
	public void playAsksALetter_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		int q = alphagame._zufall;
		assertTrue(q != 2 && q != 4);
		assertEquals("", App.text(g._labthailetter.getObject()));
		assertEquals(App.row(g, q, "ThaiBuchstabeDeutsch"), App.text(g._labbuchstabedeutsch.getObject()));
		assertEquals(App.row(g, q, "ThaiNameDeutsch"), App.text(g._labnamedeutsch.getObject()));
		assertEquals(App.row(g, q, "Tonart"), App.text(g._labtonart.getObject()));
		assertEquals(List.of(App.row(g, q, "mp3File")), sounds);
		assertTrue(App.visible(g._btnpause.getObject()) && !App.visible(g._btnplay.getObject()));
		assertFalse(g._btninfo.getObject().isEnabled());
		App.idle(1000);
		assertEquals("0 / 168  Punkte: 0  Zeit: 998", App.text(g._labpunkte.getObject()));
	}
	@Test
	public void playAsksALetter_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		int q = alphagameen._zufall;
		assertTrue(q != 2 && q != 4);
		assertEquals("", App.text(g._labthailetter.getObject()));
		assertEquals(App.row(g, q, "ThaiBuchstabeEn"), App.text(g._labbuchstabedeutsch.getObject()));
		assertEquals(App.row(g, q, "ThaiNameEn"), App.text(g._labnamedeutsch.getObject()));
		assertEquals(App.row(g, q, "TonartEn"), App.text(g._labtonart.getObject()));
		assertEquals(List.of(App.row(g, q, "mp3File")), sounds);
		assertTrue(App.visible(g._btnpause.getObject()) && !App.visible(g._btnplay.getObject()));
		assertFalse(g._btninfo.getObject().isEnabled());
		App.idle(1000);
		assertEquals("0 / 168  Scores: 0  Time: 998", App.text(g._labpunkte.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void practiceLevelAsksALetterWithItsClass_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btninfo.getObject());
		App.click(g._btnplay.getObject());
		assertEquals(List.of("Übungsmodus: Start Level 1"), App.boxes());
		while (!"T".equals(App.row(g, alphagame._zufall, "Tonart")))
			App.tap(g._buttons[alphagame._zufall], g._mediaplayer2);
		assertEquals("T", App.text(g._labtonart.getObject()));
		assertEquals(App.row(g, alphagame._zufall, "ThaiBuchstabeDeutsch"), App.text(g._labbuchstabedeutsch.getObject()));
		App.ok();
		App.idle(1000);
		assertTrue(App.text(g._labpunkte.getObject()).matches("\\d+ / 42  Punkte: \\d+  Zeit: \\d+"));
	}
	@Test
	public void practiceLevelAsksALetterWithItsClass_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btninfo.getObject());
		App.click(g._btnplay.getObject());
		assertEquals(List.of("Training mode: Start Level 1"), App.boxes());
		while (!"L".equals(App.row(g, alphagameen._zufall, "TonartEn")))
			App.tap(g._buttons[alphagameen._zufall], g._mediaplayer2);
		assertEquals("L", App.text(g._labtonart.getObject()));
		assertEquals(App.row(g, alphagameen._zufall, "ThaiBuchstabeEn"), App.text(g._labbuchstabedeutsch.getObject()));
		App.ok();
		App.idle(1000);
		assertTrue(App.text(g._labpunkte.getObject()).matches("\\d+ / 42  Scores: \\d+  Time: \\d+"));
	}

	@Test
	@Config(qualifiers = "de")
	public void rightTapScoresWithBonusAndAsksTheNext_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		int first = alphagame._zufall;
		App.tap(g._buttons[first], g._mediaplayer2);
		assertEquals(1, alphagame._score);
		assertFalse(g._buttons[first].getObject().isEnabled());
		int second = alphagame._zufall;
		assertNotEquals(first, second);
		assertEquals(List.of(App.row(g, first, "mp3File"), "buttonok.mp3", App.row(g, second, "mp3File")), sounds);
		App.tap(g._buttons[second], g._mediaplayer2);
		App.idle(1000);
		assertEquals("2 / 168  Punkte: 3  Zeit: 998", App.text(g._labpunkte.getObject()));
	}
	@Test
	public void rightTapScoresWithBonusAndAsksTheNext_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		int first = alphagameen._zufall;
		App.tap(g._buttons[first], g._mediaplayer2);
		assertEquals(1, alphagameen._score);
		assertFalse(g._buttons[first].getObject().isEnabled());
		int second = alphagameen._zufall;
		assertNotEquals(first, second);
		assertEquals(List.of(App.row(g, first, "mp3File"), "buttonok.mp3", App.row(g, second, "mp3File")), sounds);
		App.tap(g._buttons[second], g._mediaplayer2);
		App.idle(1000);
		assertEquals("2 / 168  Scores: 3  Time: 998", App.text(g._labpunkte.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void wrongTapCostsAPointAndRepeatsTheQuestion_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		App.tap(g._buttons[alphagame._zufall], g._mediaplayer2);
		int q = alphagame._zufall;
		sounds.clear();
		App.tap(g._buttons[q == 0 ? 1 : 0], g._mediaplayer2);
		assertEquals(0, alphagame._score);
		assertEquals(q, alphagame._zufall);
		assertEquals(List.of("beep.mp3", App.row(g, q, "mp3File")), sounds);
		assertEquals(App.row(g, q, "ThaiBuchstabeDeutsch"), App.text(g._labbuchstabedeutsch.getObject()));
		App.tap(g._buttons[q], g._mediaplayer2);
		App.idle(1000);
		assertEquals("2 / 168  Punkte: 1  Zeit: 998", App.text(g._labpunkte.getObject()));
	}
	@Test
	public void wrongTapCostsAPointAndRepeatsTheQuestion_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		App.tap(g._buttons[alphagameen._zufall], g._mediaplayer2);
		int q = alphagameen._zufall;
		sounds.clear();
		App.tap(g._buttons[q == 0 ? 1 : 0], g._mediaplayer2);
		assertEquals(0, alphagameen._score);
		assertEquals(q, alphagameen._zufall);
		assertEquals(List.of("beep.mp3", App.row(g, q, "mp3File")), sounds);
		assertEquals(App.row(g, q, "ThaiBuchstabeEn"), App.text(g._labbuchstabedeutsch.getObject()));
		App.tap(g._buttons[q], g._mediaplayer2);
		App.idle(1000);
		assertEquals("2 / 168  Scores: 1  Time: 998", App.text(g._labpunkte.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void tooManyMistakesEndTheGame_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		for (int i = 0; i < 10; i++)
			App.tap(g._buttons[alphagame._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertTrue(alphagame._gameon);
		App.tap(g._buttons[alphagame._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertFalse(alphagame._gameon);
		assertEquals("Game over: Du hast zu viele Fehler gemacht und -11 Punkte erreicht", App.title(App.dialog()) + ": " + App.message(App.dialog()));
		App.ok();
		App.click(g._btnplay.getObject());
		for (int i = 0; i < 7; i++)
			App.tap(g._buttons[alphagame._zufall], g._mediaplayer2);
		for (int i = 0; i < 4; i++)
			App.tap(g._buttons[alphagame._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertTrue(alphagame._gameon);
		App.tap(g._buttons[alphagame._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertFalse(alphagame._gameon);
		assertTrue(App.visible(g._btnplay.getObject()));
	}
	@Test
	public void tooManyMistakesEndTheGame_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		for (int i = 0; i < 10; i++)
			App.tap(g._buttons[alphagameen._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertTrue(alphagameen._gameon);
		App.tap(g._buttons[alphagameen._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertFalse(alphagameen._gameon);
		assertEquals("Game over: You made to much misstakes and reached -11 scores.", App.title(App.dialog()) + ": " + App.message(App.dialog()));
		App.ok();
		App.click(g._btnplay.getObject());
		for (int i = 0; i < 7; i++)
			App.tap(g._buttons[alphagameen._zufall], g._mediaplayer2);
		for (int i = 0; i < 4; i++)
			App.tap(g._buttons[alphagameen._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertTrue(alphagameen._gameon);
		App.tap(g._buttons[alphagameen._zufall == 0 ? 1 : 0], g._mediaplayer2);
		assertFalse(alphagameen._gameon);
		assertTrue(App.visible(g._btnplay.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void mixedGameChangesLevelEvery42AndEndsAt168WithTimeBonus_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		Set<Integer> asked = new HashSet<>();
		for (int n = 1; n <= 168; n++) {
			asked.add(alphagame._zufall);
			App.tap(g._buttons[alphagame._zufall], g._mediaplayer2);
			if (n == 1)
				App.idle(5000);
			if (n % 42 == 0 && n < 168) {
				assertEquals(42, asked.size());
				assertFalse(asked.contains(2) || asked.contains(4));
				asked.clear();
				assertEquals("Nächster Level: Start Level " + (n / 42 + 1), App.title(App.dialog()) + ": " + App.message(App.dialog()));
				assertEquals("Level " + (n / 42 + 1), App.text(g._btninfo.getObject()));
				App.ok();
			}
		}
		assertEquals(42, asked.size());
		List<String> boxes = App.boxes();
		Matcher over = Pattern.compile("Game over: Du hast 14196 Punkte erreicht, (\\d+) Sekunden gebraucht und erhälst einen Zeitbonus von (\\d+) Punkten.")
				.matcher(boxes.get(boxes.size() - 2));
		assertTrue(over.matches());
		assertTimeBonus(g, over);
		assertEquals("REKORD: Du hast den Rekord gebrochen.", boxes.get(boxes.size() - 1));
		assertFalse(alphagame._gameon);
	}
	@Test
	public void mixedGameChangesLevelEvery42AndEndsAt168WithTimeBonus_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		Set<Integer> asked = new HashSet<>();
		for (int n = 1; n <= 168; n++) {
			asked.add(alphagameen._zufall);
			App.tap(g._buttons[alphagameen._zufall], g._mediaplayer2);
			if (n == 1)
				App.idle(5000);
			if (n % 42 == 0 && n < 168) {
				assertEquals(42, asked.size());
				assertFalse(asked.contains(2) || asked.contains(4));
				asked.clear();
				assertEquals("Next level: Start Level " + (n / 42 + 1), App.title(App.dialog()) + ": " + App.message(App.dialog()));
				assertEquals("Level " + (n / 42 + 1), App.text(g._btninfo.getObject()));
				App.ok();
			}
		}
		assertEquals(42, asked.size());
		List<String> boxes = App.boxes();
		Matcher over = Pattern.compile("Game over: You reached 14196 scores, needed (\\d+) seconds and get a time bonus of (\\d+) points.")
				.matcher(boxes.get(boxes.size() - 2));
		assertTrue(over.matches());
		assertTimeBonus(g, over);
		assertEquals("REKORD: New record", boxes.get(boxes.size() - 1));
		assertFalse(alphagameen._gameon);
	}

	@Test
	@Config(qualifiers = "de")
	public void pauseShowsItsBoxAndStopsTheClock_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		App.click(g._btnpause.getObject());
		assertEquals("PAUSE: Klicke auf OK um weiter zu machen", App.title(App.dialog()) + ": " + App.message(App.dialog()));
		App.idle(5000);
		assertEquals(0, alphagame._zeit);
		App.ok();
		App.idle(2000);
		assertEquals(2, alphagame._zeit);
	}
	@Test
	public void pauseShowsItsBoxAndStopsTheClock_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		App.click(g._btnpause.getObject());
		assertEquals("PAUSE: Tap OK to continue", App.title(App.dialog()) + ": " + App.message(App.dialog()));
		App.idle(5000);
		assertEquals(0, alphagameen._zeit);
		App.ok();
		App.idle(2000);
		assertEquals(2, alphagameen._zeit);
	}

	@Test
	@Config(qualifiers = "de")
	public void endeEndsTheGame_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		App.idle(1000);
		App.click(g._btnende.getObject());
		assertFalse(alphagame._gameon);
		assertTrue(App.visible(g._btnplay.getObject()) && !App.visible(g._btnpause.getObject()));
		assertTrue(g._btninfo.getObject().isEnabled());
		assertEquals("", App.text(g._labbuchstabedeutsch.getObject()));
		App.idle(3000);
		assertEquals(1, alphagame._zeit);
		assertEquals(1, sounds.size());
	}
	@Test
	public void endeEndsTheGame_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		App.idle(1000);
		App.click(g._btnende.getObject());
		assertFalse(alphagameen._gameon);
		assertTrue(App.visible(g._btnplay.getObject()) && !App.visible(g._btnpause.getObject()));
		assertTrue(g._btninfo.getObject().isEnabled());
		assertEquals("", App.text(g._labbuchstabedeutsch.getObject()));
		App.idle(3000);
		assertEquals(1, alphagameen._zeit);
		assertEquals(1, sounds.size());
	}

	@Test
	@Config(qualifiers = "de")
	public void recordGoesToLevel1AndIsShown_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._btnplay.getObject());
		App.tap(g._buttons[alphagame._zufall], g._mediaplayer2);
		App.idle(2000);
		App.click(g._btnende.getObject());
		assertEquals("REKORD: Du hast den Rekord gebrochen.", App.title(App.dialog()) + ": " + App.message(App.dialog()));
		assertEquals("1/2", App.highscore(g, 1));
		assertEquals("Punkte: 1  Zeit: 2", App.text(g._labhi2.getObject()));
		assertEquals(View.VISIBLE, g._labhi2.getObject().getVisibility());
		App.ok();
		App.click(g._btnplay.getObject());
		App.tap(g._buttons[alphagame._zufall], g._mediaplayer2);
		App.click(g._btnende.getObject());
		assertEquals("1/0", App.highscore(g, 1));
		App.ok();
		App.click(g._btnplay.getObject());
		App.click(g._btnende.getObject());
		assertEquals(2, App.boxes().size());
		assertEquals("1/0", App.highscore(g, 1));
		assertEquals("Punkte: 1  Zeit: 0", App.text(g._labhi2.getObject()));
	}
	@Test
	public void recordGoesToLevel1AndIsShown_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._btnplay.getObject());
		App.tap(g._buttons[alphagameen._zufall], g._mediaplayer2);
		App.idle(2000);
		App.click(g._btnende.getObject());
		assertEquals("REKORD: New record", App.title(App.dialog()) + ": " + App.message(App.dialog()));
		assertEquals("1/2", App.highscore(g, 1));
		assertEquals("Score: 1  Time: 2", App.text(g._labhi2.getObject()));
		assertEquals(View.VISIBLE, g._labhi2.getObject().getVisibility());
		App.ok();
		App.click(g._btnplay.getObject());
		App.tap(g._buttons[alphagameen._zufall], g._mediaplayer2);
		App.click(g._btnende.getObject());
		assertEquals("1/0", App.highscore(g, 1));
		App.ok();
		App.click(g._btnplay.getObject());
		App.click(g._btnende.getObject());
		assertEquals(2, App.boxes().size());
		assertEquals("1/0", App.highscore(g, 1));
		assertEquals("Scores: 1  Time: 0", App.text(g._labhi2.getObject()));
	}

	@Test
	@Config(qualifiers = "de")
	public void tapBeforePlayShowsTheHint_de() throws Exception {
		alphagame g = open(alphagame.class);
		App.click(g._buttons[0].getObject());
		assertEquals(List.of("Spiel nicht gestartet!: Tippe auf Play um das Spiel zu starten!"), App.boxes());
		assertTrue(sounds.isEmpty());
	}
	@Test
	public void tapBeforePlayShowsTheHint_en() throws Exception {
		alphagameen g = open(alphagameen.class);
		App.click(g._buttons[0].getObject());
		assertEquals(List.of("Start the game first!: Tap Play to start the game!"), App.boxes());
		assertTrue(sounds.isEmpty());
	}
}
