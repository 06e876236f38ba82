/*
 * Tests of the vowel table from menu btn5, run as vokale under the German qualifier and vokaleen
 * otherwise. vowels taps all 32 buttons and checks the labels and the sound of each. It then
 * checks that btnende cuts Play short, and that a full Play run plays every vowel file once, in
 * order, before Play is enabled again. It ends with the info box and btngame.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Menu btn5: the vowel table, German (vokale) and English (vokaleen). */
@RunWith(RobolectricTestRunner.class)
public class VowelsTest {
	private List<String> sounds;
	private App app;

	@Before
	public void start() throws Exception {
		app = new App();
		sounds = App.recordSounds();
	}

	@Test
	@Config(qualifiers = "de")
	public void vowelsGerman() throws Exception {
		vowels(vokale.class, "lüü", "sara lüü", "Die Thai-Vokale");
	}

	@Test
	public void vowelsEnglish() throws Exception {
		vowels(vokaleen.class, "leu:", "sara leu:", "The Thai vowels");
	}

	private void vowels(Class<? extends Activity> screen, String transliteration, String name, String infoTitle) throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn5.getObject(), screen));
		for (int i = 0; i < 32; i++) {
			s.quiet();
			App.click(s.button(i));
			assertEquals(App.text(s.button(i)), s.text("labthailetter"));
			// Only the newest recorded file is compared, since sounds keeps every earlier one.
			assertEquals(vowel(i), sounds.get(sounds.size() - 1));
		}
		// After the loop the labels show the last tapped button, index 31.
		assertEquals(List.of("ฦๅ", transliteration, "สระ ฦๅ", name),
				List.of(s.text("labthailetter"), s.text("labbuchstabedeutsch"), s.text("labthainame"), s.text("labnamedeutsch")));

		s.quiet();
		sounds.clear();
		App.click(s.view("btnplay"));
		App.idle(1200);
		App.click(s.view("btnende"));
		App.idle(5000);
		// Stopped after 1.2 seconds, the run has played only the first two files.
		assertEquals(List.of(vowel(0), vowel(1)), sounds);
		assertEquals("", s.text("labthailetter"));
		assertTrue(s.view("btnplay").isEnabled());

		sounds.clear();
		App.click(s.view("btnplay"));
		App.idle(20000);
		List<String> all = new ArrayList<>();
		for (int i = 0; i < 32; i++)
			all.add(vowel(i));
		assertEquals(all, sounds);
		assertTrue(s.view("btnplay").isEnabled());

		App.click(s.view("btninfo"));
		assertEquals(infoTitle, App.title(App.dialog()));
		App.ok();
		App.click(s.view("btngame"));
		assertTrue(s.activity.isFinishing());
	}

	private static String vowel(int i) {
		// Files are numbered from 1 with two digits: index 0 gives vokal01.mp3.
		return String.format("vokal%02d.mp3", i + 1);
	}
}
