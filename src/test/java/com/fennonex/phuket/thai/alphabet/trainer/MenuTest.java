/*
 * Covers the main menu: the first start, the labels for the device language, the language switch
 * and where it is kept, which screen each button opens, and the info box. Each test builds a new
 * App and starts the menu; a second new App in the same test reads what the first one stored. Row
 * 0 of the highscores table, read through App.highscore, carries the chosen language, and that is
 * how the choice survives a restart.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void firstStartCopiesTheDatabaseKeepsAwakeAndShowsTheAdStandIn() throws Exception {
		App app = new App();
		main m = app.startMenu();
		assertTrue(new File(m.getExternalFilesDir(null), "ThaiAlpha.db").exists());
		// On the first start row 0 holds "free" in its points column; the switch tests below show
		// it changing to "Deutsch" and "En".
		assertEquals("free/0", App.highscore(m, 0));
		assertEquals("Highscores", App.text(m._btn20.getObject()));
		assertEquals(View.VISIBLE, m._btnen.getObject().getVisibility());
		// On an English device only the switch to German (btnen) shows and btn1 is hidden; on a
		// German device btn1 shows.
		assertEquals(View.INVISIBLE, m._btn1.getObject().getVisibility());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		View ad = m._adview1.getObject();
		assertSame(m.layout, ad.getParent());
		// The ad view must sit directly in the menu layout at a width of 320.
		assertEquals(320, ad.getLayoutParams().width);
		m.finish();
		// Pausing the finished menu must release the wake lock taken at start.
		app.menu.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	@Config(qualifiers = "de")
	public void aGermanDeviceGetsGermanLabels() throws Exception {
		main m = new App().startMenu();
		assertEquals("Punkte", App.text(m._btn20.getObject()));
		assertEquals("Alphabet-Spiel 1 ", App.text(m._btn3.getObject()));
		assertEquals(View.VISIBLE, m._btn1.getObject().getVisibility());
	}

	@Test
	public void theLanguageSwitchRelabelsAtOnceAndIsKeptForTheNextStart() throws Exception {
		main m = new App().startMenu();
		App.click(m._btnen.getObject());
		assertEquals("Punkte", App.text(m._btn20.getObject()));
		assertEquals("Deutsch/0", App.highscore(m, 0));
		// The switch writes row 0 only; row 1 stays 0/0.
		assertEquals("0/0", App.highscore(m, 1));
		// A new start must read the stored German choice, and btn1 then switches back to English
		// and stores "En".
		m = new App().startMenu();
		assertEquals("Zahlen-Spiel 2", App.text(m._btn10.getObject()));
		App.click(m._btn1.getObject());
		assertEquals("Numbers-Game 2", App.text(m._btn10.getObject()));
		assertEquals("En/0", App.highscore(m, 0));
	}

	@Test
	public void eachButtonOpensItsScreenInTheChosenLanguage() throws Exception {
		main m = new App().startMenu();
		Class<?>[] english = {alphaen.class, alphagameen.class, alphagame2en.class, vokaleen.class, vokalegameen.class,
				vokalegame2en.class, zahlenen.class, zahlengameen.class, zahlengame2en.class, konsonantengruppenen.class, highscoresen.class};
		Class<?>[] german = {alpha.class, alphagame.class, alphagame2.class, vokale.class, vokalegame.class,
				vokalegame2.class, zahlen.class, zahlengame.class, zahlengame2.class, konsonantengruppen.class, highscores.class};
		View[] buttons = {m._btn2.getObject(), m._btn3.getObject(), m._btn4.getObject(), m._btn5.getObject(), m._btn6.getObject(),
				m._btn7.getObject(), m._btn8.getObject(), m._btn9.getObject(), m._btn10.getObject(), m._btn11.getObject(), m._btn20.getObject()};
		// Runs every button once in English, then taps btnen to switch to German and runs them
		// again; both arrays follow the order of buttons.
		for (Class<?>[] screens : new Class<?>[][] {english, german}) {
			for (int i = 0; i < buttons.length; i++) {
				App.click(buttons[i]);
				assertEquals(screens[i].getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
			}
			App.click(m._btnen.getObject());
		}
	}

	@Test
	public void theInfoButtonShowsTheImprint() throws Exception {
		main m = new App().startMenu();
		App.click(m._btn13.getObject());
		assertEquals("Info", App.title(App.dialog()));
		// Closes the English box before the German one is opened, so App.dialog() then returns the
		// new one.
		App.ok();
		App.click(m._btnen.getObject());
		App.click(m._btn13.getObject());
		assertEquals("Impressum", App.title(App.dialog()));
		assertTrue(App.message(App.dialog()).contains("Sample Lessons"));
	}
}
