package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import anywheresoftware.b4a.objects.ButtonWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The alphabet screens alpha (German) and alphaen (English), menu button btn2. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {
	private List<String> sounds;
	private final List<Integer> lit = new ArrayList<>();

	private <T extends Activity> T open(Class<T> screen) throws Exception {
		App app = new App();
		T a = app.open(app.startMenu()._btn2.getObject(), screen);
		sounds = App.recordSounds();
		return a;
	}
	/** Collects the index of each letter button each time it turns enabled. */
	private void recordLit(ButtonWrapper[] buttons) {
		for (int i = 0; i < buttons.length; i++) {
			final int index = i;
			buttons[i].getObject().setBackground(new ColorDrawable() {
				@Override
				public boolean isStateful() {
					return true;
				}
				@Override
				protected boolean onStateChange(int[] state) {
					for (int s : state)
						if (s == android.R.attr.state_enabled)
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
	private static void assertIdle(ButtonWrapper play, ButtonWrapper[] buttons) {
		assertTrue(play.getObject().isEnabled());
		for (int i = 0; i < 44; i++)
			assertEquals("button " + i, i != 2 && i != 4, buttons[i].getObject().isEnabled());
	}

	@Test
	@Config(qualifiers = "de")
	public void tapShowsTheLetterAndPlaysIt_de() throws Exception {
		alpha a = open(alpha.class);
		App.click(a._buttons[9].getObject());
		assertEquals("ช", App.text(a._labthailetter.getObject()));
		assertEquals("tsch", App.text(a._labbuchstabedeutsch.getObject()));
		assertEquals("ช ช้าง", App.text(a._labthainame.getObject()));
		assertEquals("Tscho Tschang", App.text(a._labnamedeutsch.getObject()));
		assertEquals("T", App.text(a._labtonart.getObject()));
		assertEquals("Elefant", App.text(a._labdeutsch.getObject()));
		assertTrue(a._labclasse.getObject().getVisibility() == View.VISIBLE);
		assertFalse(a._labinfo.getObject().getVisibility() == View.VISIBLE);
		assertEquals(List.of("alpha10.mp3"), sounds);
	}
	@Test
	public void tapShowsTheLetterAndPlaysIt_en() throws Exception {
		alphaen a = open(alphaen.class);
		App.click(a._buttons[9].getObject());
		assertEquals("ช", App.text(a._labthailetter.getObject()));
		assertEquals("ch", App.text(a._labbuchstabedeutsch.getObject()));
		assertEquals("ช ช้าง", App.text(a._labthainame.getObject()));
		assertEquals("Chor Chaang", App.text(a._labnamedeutsch.getObject()));
		assertEquals("L", App.text(a._labtonart.getObject()));
		assertEquals("elephant", App.text(a._labdeutsch.getObject()));
		assertTrue(a._labclasse.getObject().getVisibility() == View.VISIBLE);
		assertFalse(a._labinfo.getObject().getVisibility() == View.VISIBLE);
		assertEquals(List.of("alpha10.mp3"), sounds);
	}

	@Test
	@Config(qualifiers = "de")
	public void playPlaysAll44InTurnLightingEachButton_de() throws Exception {
		alpha a = open(alpha.class);
		App.click(a._btnplay.getObject());
		assertFalse(a._btnplay.getObject().isEnabled());
		for (int i = 0; i < 44; i++)
			assertFalse(a._buttons[i].getObject().isEnabled());
		recordLit(a._buttons);
		for (int i = 0; i < 60 && !a._btnplay.getObject().isEnabled(); i++)
			App.idle(500);
		assertEquals(alphabetSounds(), sounds);
		assertEquals(allLetters(), lit.subList(0, 44));
		assertIdle(a._btnplay, a._buttons);
	}
	@Test
	public void playPlaysAll44InTurnLightingEachButton_en() throws Exception {
		alphaen a = open(alphaen.class);
		App.click(a._btnplay.getObject());
		assertFalse(a._btnplay.getObject().isEnabled());
		for (int i = 0; i < 44; i++)
			assertFalse(a._buttons[i].getObject().isEnabled());
		recordLit(a._buttons);
		for (int i = 0; i < 60 && !a._btnplay.getObject().isEnabled(); i++)
			App.idle(500);
		assertEquals(alphabetSounds(), sounds);
		assertEquals(allLetters(), lit.subList(0, 44));
		assertIdle(a._btnplay, a._buttons);
	}

	@Test
	@Config(qualifiers = "de")
	public void endeStopsPlay_de() throws Exception {
		alpha a = open(alpha.class);
		App.click(a._btnplay.getObject());
		App.idle(1700);
		assertEquals(3, sounds.size());
		App.click(a._btnende.getObject());
		App.idle(3000);
		assertEquals(3, sounds.size());
		assertEquals("", App.text(a._labthailetter.getObject()));
		assertTrue(a._labinfo.getObject().getVisibility() == View.VISIBLE);
		assertIdle(a._btnplay, a._buttons);
	}
	@Test
	public void endeStopsPlay_en() throws Exception {
		alphaen a = open(alphaen.class);
		App.click(a._btnplay.getObject());
		App.idle(1700);
		assertEquals(3, sounds.size());
		App.click(a._btnende.getObject());
		App.idle(3000);
		assertEquals(3, sounds.size());
		assertEquals("", App.text(a._labthailetter.getObject()));
		assertTrue(a._labinfo.getObject().getVisibility() == View.VISIBLE);
		assertIdle(a._btnplay, a._buttons);
	}

	@Test
	@Config(qualifiers = "de")
	public void infoShowsTheBox_de() throws Exception {
		alpha a = open(alpha.class);
		App.click(a._btninfo.getObject());
		AlertDialog box = App.dialog();
		assertTrue(box.isShowing());
		assertEquals("Das Thai-Alphabet", App.title(box));
		assertTrue(App.message(box).startsWith("Das thailändische Alphabet besteht aus 44 Buchstaben"));
	}
	@Test
	public void infoShowsTheBox_en() throws Exception {
		alphaen a = open(alphaen.class);
		App.click(a._btninfo.getObject());
		AlertDialog box = App.dialog();
		assertTrue(box.isShowing());
		assertEquals("The Thai alphabet", App.title(box));
		assertTrue(App.message(box).startsWith("The Thai alphabet consists of 44 consonants"));
	}

	@Test
	@Config(qualifiers = "de")
	public void gameReturnsToTheMenu_de() throws Exception {
		alpha a = open(alpha.class);
		App.click(a._btngame.getObject());
		assertTrue(a.isFinishing());
	}
	@Test
	public void gameReturnsToTheMenu_en() throws Exception {
		alphaen a = open(alphaen.class);
		App.click(a._btngame.getObject());
		assertTrue(a.isFinishing());
	}
}
