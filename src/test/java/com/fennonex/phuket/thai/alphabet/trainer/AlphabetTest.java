/*
 * Runs the alpha and alphaen screens under Robolectric, reached through menu button btn2. Tapping
 * a grid button shows that letter's details and plays its sound. btnplay plays all 44 sounds in
 * turn and btnende stops it. btninfo opens a text box and btngame finishes the screen. Each
 * scenario runs once per screen; sounds records every asset loaded, and lit records which buttons
 * turn enabled during play.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The alphabet screens alpha (German) and alphaen (English), menu button btn2. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {
	private Screen s;
	private List<String> sounds;
	/**
	 * Never cleared; JUnit gives each test a new instance, and recordLit is called once per test.
	 */
	private final List<Integer> lit = new ArrayList<>();

	private void open(Class<? extends Activity> screen) throws Exception {
		App app = new App();
		s = new Screen(app.open(app.startMenu()._btn2.getObject(), screen));
		sounds = App.recordSounds();
	}
	/** Collects the index of each letter button each time it turns enabled. */
	private void recordLit() {
		for (int i = 0; i < 44; i++) {
			final int index = i;
			// The stateful background makes each drawable state change reach onStateChange.
			s.button(i).setBackground(new ColorDrawable() {
				@Override
				public boolean isStateful() {
					return true;
				}
				@Override
				protected boolean onStateChange(int[] state) {
					// Any state change while the button is enabled adds its index, so a button can
					// appear more than once. Tests compare only the first 44 entries.
					for (int attr : state)
						if (attr == android.R.attr.state_enabled)
							lit.add(index);
					return true;
				}
			});
		}
	}
	private static List<String> alphabetSounds() {
		List<String> all = new ArrayList<>();
		for (int i = 1; i <= 44; i++)
			all.add(String.format("alpha%02d.mp3", i));
		return all;
	}
	private static List<Integer> allLetters() {
		List<Integer> all = new ArrayList<>();
		for (int i = 0; i < 44; i++)
			all.add(i);
		return all;
	}
	private void assertIdle() {
		assertTrue(s.view("btnplay").isEnabled());
		for (int i = 0; i < 44; i++)
			assertEquals("button " + i, i != 2 && i != 4, s.button(i).isEnabled());
	}

	@Test
	@Config(qualifiers = "de")
	public void tapShowsTheLetterAndPlaysIt_de() throws Exception {
		tapShowsTheLetter(alpha.class, "tsch", "Tscho Tschang", "T", "Elefant");
	}
	@Test
	public void tapShowsTheLetterAndPlaysIt_en() throws Exception {
		tapShowsTheLetter(alphaen.class, "ch", "Chor Chaang", "L", "elephant");
	}
	private void tapShowsTheLetter(Class<? extends Activity> c, String sound, String name, String tonart, String meaning) throws Exception {
		open(c);
		App.click(s.button(9));
		assertEquals("ช", s.text("labthailetter"));
		assertEquals(sound, s.text("labbuchstabedeutsch"));
		assertEquals("ช ช้าง", s.text("labthainame"));
		assertEquals(name, s.text("labnamedeutsch"));
		assertEquals(tonart, s.text("labtonart"));
		assertEquals(meaning, s.text("labdeutsch"));
		assertTrue(s.view("labclasse").getVisibility() == View.VISIBLE);
		assertFalse(s.view("labinfo").getVisibility() == View.VISIBLE);
		assertEquals(List.of("alpha10.mp3"), sounds);
	}

	@Test
	@Config(qualifiers = "de")
	public void playPlaysAll44InTurnLightingEachButton_de() throws Exception {
		playPlaysAll44(alpha.class);
	}
	@Test
	public void playPlaysAll44InTurnLightingEachButton_en() throws Exception {
		playPlaysAll44(alphaen.class);
	}
	private void playPlaysAll44(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		assertFalse(s.view("btnplay").isEnabled());
		for (int i = 0; i < 44; i++)
			assertFalse(s.button(i).isEnabled());
		// Installed after play so that the disabling of all buttons is not recorded. During play,
		// buttons 0 to 43 then turn enabled in turn.
		recordLit();
		// Polls in up to 60 half-second steps, at most 30 seconds, until btnplay is enabled again.
		for (int i = 0; i < 60 && !s.view("btnplay").isEnabled(); i++)
			App.idle(500);
		assertEquals(alphabetSounds(), sounds);
		assertEquals(allLetters(), lit.subList(0, 44));
		assertIdle();
	}

	@Test
	@Config(qualifiers = "de")
	public void endeStopsPlay_de() throws Exception {
		endeStopsPlay(alpha.class);
	}
	@Test
	public void endeStopsPlay_en() throws Exception {
		endeStopsPlay(alphaen.class);
	}
	private void endeStopsPlay(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		App.idle(1700);
		// 1.7 seconds of play load three sounds.
		assertEquals(3, sounds.size());
		App.click(s.view("btnende"));
		App.idle(3000);
		// No sound is loaded in the 3 seconds after btnende.
		assertEquals(3, sounds.size());
		assertEquals("", s.text("labthailetter"));
		assertTrue(s.view("labinfo").getVisibility() == View.VISIBLE);
		assertIdle();
	}

	@Test
	@Config(qualifiers = "de")
	public void infoShowsTheBox_de() throws Exception {
		infoShowsTheBox(alpha.class, "Das Thai-Alphabet", "Das thailändische Alphabet besteht aus 44 Buchstaben");
	}
	@Test
	public void infoShowsTheBox_en() throws Exception {
		infoShowsTheBox(alphaen.class, "The Thai alphabet", "The Thai alphabet consists of 44 consonants");
	}
	private void infoShowsTheBox(Class<? extends Activity> c, String title, String text) throws Exception {
		open(c);
		App.click(s.view("btninfo"));
		AlertDialog box = App.dialog();
		assertTrue(box.isShowing());
		assertEquals(title, App.title(box));
		assertTrue(App.message(box).startsWith(text));
	}

	@Test
	@Config(qualifiers = "de")
	public void gameReturnsToTheMenu_de() throws Exception {
		gameReturnsToTheMenu(alpha.class);
	}
	@Test
	public void gameReturnsToTheMenu_en() throws Exception {
		gameReturnsToTheMenu(alphaen.class);
	}
	private void gameReturnsToTheMenu(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btngame"));
		// btngame finishes the screen, leaving the menu behind it.
		assertTrue(s.activity.isFinishing());
	}
}
