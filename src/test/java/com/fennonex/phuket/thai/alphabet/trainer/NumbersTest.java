/*
 * Robolectric tests of the numbers screen reached from the menu's btn8, each run once as zahlen
 * under the German qualifier and once as zahlenen otherwise, through a shared private helper. open
 * builds the screen, starts recording played sound file names into sounds and makes every media
 * player report a clip of clipMs milliseconds, so the tests decide how long a sound lasts. A Play
 * run is followed by idling the main looper in half-second steps and compared row by row with the
 * Zahlen table. The stopped state is checked the same way whether Play ends on its own or through
 * btnende.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/** The numbers screen from the menu's btn8: zahlen on a German device, zahlenen otherwise. */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest {
	private Screen s;
	private List<String> sounds;
	/**
	 * Read by the media info provider for each clip it reports; 0 makes clips end at once, and
	 * tapWhileSoundPlays lifts it to 1000 for one clip.
	 */
	private int clipMs;

	@Test
	@Config(qualifiers = "de")
	public void tapShowsNumeralDigitsNamesAndPlaysSound_de() throws Exception {
		tapShowsNumeral(zahlen.class, "sip soong");
	}
	@Test
	public void tapShowsNumeralDigitsNamesAndPlaysSound_en() throws Exception {
		tapShowsNumeral(zahlenen.class, "sip song");
	}
	private void tapShowsNumeral(Class<? extends Activity> c, String latinName) throws Exception {
		open(c);
		App.click(s.button(12));
		assertEquals("๑๒", s.text("labthailetter"));
		assertEquals("12", s.text("labbuchstabedeutsch"));
		assertEquals("สิบสอง", s.text("labthainame"));
		assertEquals(latinName, s.text("labnamedeutsch"));
		// Exactly one file, the one for the tapped number, so a tap plays no other sound.
		assertEquals(List.of("zahl12.mp3"), sounds);
		assertFalse(s.view("labinfo").isShown());
	}

	@Test
	@Config(qualifiers = "de")
	public void playPlaysAllRowsInTurn_de() throws Exception {
		playPlaysAllRows(zahlen.class);
	}
	@Test
	public void playPlaysAllRowsInTurn_en() throws Exception {
		playPlaysAllRows(zahlenen.class);
	}
	private void playPlaysAllRows(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		assertFalse(s.view("btnplay").isEnabled());
		assertFalse(s.button(0).isEnabled());
		List<String> files = new ArrayList<String>();
		// Rows are walked in the query's order, which the Play run must follow: after each 500 ms
		// step one more file has been played, and sounds must equal the files seen so far.
		try (SQLiteDatabase db = App.db(s.activity); Cursor rows = db.rawQuery("SELECT ThaiBuchstabe, mp3File FROM Zahlen", null)) {
			while (rows.moveToNext()) {
				App.idle(500);
				files.add(rows.getString(1));
				assertEquals(files, sounds);
				// The last row's label is not compared, since once the run is over the label is
				// empty, as assertStoppedAfter requires.
				if (!rows.isLast())
					assertEquals(rows.getString(0), s.text("labthailetter"));
			}
		}
		assertEquals(33, files.size());
		// Two more seconds with no new file show that the run stops after the 33rd row instead of
		// starting again.
		App.idle(2000);
		assertEquals(33, sounds.size());
		assertStoppedAfter(33);
	}

	@Test
	@Config(qualifiers = "de")
	public void endeStopsAlsoDuringRowsBeyond20_de() throws Exception {
		endeStops(zahlen.class);
	}
	@Test
	public void endeStopsAlsoDuringRowsBeyond20_en() throws Exception {
		endeStops(zahlenen.class);
	}
	private void endeStops(Class<? extends Activity> c) throws Exception {
		open(c);
		// Row 5 and row 25 check btnende both below and beyond row 20 on the same screen; the
		// second run starts only after the first has stopped.
		for (int row : new int[] {5, 25}) {
			App.click(s.view("btnplay"));
			while (s.num("playcount") < row)
				App.idle(500);
			tapWhileSoundPlays(s.view("btnende"));
			App.idle(2000);
			// The tap lands while the clip after the counted row plays, so that clip is counted
			// too: stopping at row 5 leaves a playcount of 6.
			assertStoppedAfter(row + 1);
		}
	}
	private void assertStoppedAfter(int rows) throws Exception {
		assertEquals(rows, s.num("playcount"));
		assertTrue(s.view("btnplay").isEnabled());
		// Only buttons 0 to 20 are checked as enabled again.
		for (int i = 0; i < 21; i++)
			assertTrue(s.button(i).isEnabled());
		assertTrue(s.view("labinfo").isShown());
		assertEquals("", s.text("labthailetter"));
	}
	/** Taps the view while the next number's sound plays (a second long), during the Play run's tick. */
	private void tapWhileSoundPlays(View v) throws Exception {
		MediaPlayerWrapper player = (MediaPlayerWrapper) s.get("mediaplayer2");
		clipMs = 1000;
		Handler handler = new Handler(Looper.getMainLooper());
		// This only posts a check; the tap happens later, while the caller idles the main looper.
		handler.post(new Runnable() {
			public void run() {
				// Polls every millisecond until mediaplayer2 reports playing, which is the sound
				// started under the one-second clipMs.
				if (!player.IsPlaying()) {
					handler.postDelayed(this, 1);
					return;
				}
				// clipMs goes back to 0 before the tap, so every clip after this one ends at once
				// again.
				clipMs = 0;
				v.performClick();
				ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
			}
		});
	}

	@Test
	@Config(qualifiers = "de")
	public void infoExplains_de() throws Exception {
		info(zahlen.class, "Die Zahlen", "Tippe auf ein Zahl, oder auf Play um alle Zahlen zu hören.");
	}
	@Test
	public void infoExplains_en() throws Exception {
		// Title and message are compared exactly, including the English text's leading and
		// trailing spaces.
		info(zahlenen.class, " The Thai numbers", "Tap a number, or tap Play to listen to all the numbers. ");
	}
	private void info(Class<? extends Activity> c, String title, String message) throws Exception {
		open(c);
		App.click(s.view("btninfo"));
		assertTrue(App.dialog().isShowing());
		assertEquals(title, App.title(App.dialog()));
		assertEquals(message, App.message(App.dialog()));
	}

	@Test
	@Config(qualifiers = "de")
	public void gameReturnsToMenu_de() throws Exception {
		gameReturnsToMenu(zahlen.class);
	}
	@Test
	public void gameReturnsToMenu_en() throws Exception {
		gameReturnsToMenu(zahlenen.class);
	}
	private void gameReturnsToMenu(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btngame"));
		assertTrue(s.activity.isFinishing());
	}

	private void open(Class<? extends Activity> c) throws Exception {
		App app = new App();
		// The activity class is opened through btn8 of a freshly started menu.
		s = new Screen(app.open(app.startMenu()._btn8.getObject(), c));
		sounds = App.recordSounds();
		// The lambda reads clipMs each time a source is prepared, so later changes to the field
		// reach later clips.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(clipMs, 0));
	}
}
