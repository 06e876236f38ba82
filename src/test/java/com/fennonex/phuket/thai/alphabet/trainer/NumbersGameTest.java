package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Numbers game 1 from the menu's btn9: zahlengame on a German device, zahlengameen otherwise. */
@RunWith(RobolectricTestRunner.class)
public class NumbersGameTest {
	private Activity screen;
	private String points, time;
	private final List<String> sounds = new ArrayList<String>();

	@Test
	@Config(qualifiers = "de")
	public void modeButtonCyclesLevels_de() throws Exception {
		modeButtonCyclesLevels(zahlengame.class);
	}
	@Test
	public void modeButtonCyclesLevels_en() throws Exception {
		modeButtonCyclesLevels(zahlengameen.class);
	}
	private void modeButtonCyclesLevels(Class<? extends Activity> c) throws Exception {
		open(c);
		String[] captions = {"Level 1", "Level 2", "Level 3", "Level 4", "Lev 1-4"};
		for (int i = 0; i < 5; i++) {
			App.click(view("btninfo"));
			assertEquals(captions[i], text("btninfo"));
			assertEquals((i + 1) % 5, num("level"));
			assertEquals(Math.max(1, (i + 1) % 5), num("schwer"));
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
		App.click(view("btnplay"));
		int first = num("zufall");
		assertEquals(row(first, "ThaiName"), text("labthainame"));
		assertEquals(List.of(row(first, "mp3File")), sounds);
		right();
		assertFalse(button(first).isEnabled());
		assertEquals(score(1, 84, 1, 450), text("labpunkte"));
		int second = num("zufall");
		assertNotEquals(first, second);
		assertEquals(row(second, "ThaiName"), text("labthainame"));
		assertEquals(List.of(row(first, "mp3File"), "buttonok.mp3", row(second, "mp3File")), sounds);
		right();
		assertEquals(score(2, 84, 3, 450), text("labpunkte"));
		int third = num("zufall");
		sounds.clear();
		wrong();
		assertEquals(score(2, 84, 2, 450), text("labpunkte"));
		assertEquals(third, num("zufall"));
		assertEquals(List.of("beep.mp3", row(third, "mp3File")), sounds);
		right();
		assertEquals(score(3, 84, 3, 450), text("labpunkte"));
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
	private void tooManyMistakes(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(view("btnplay"));
		for (int i = 0; i < 10; i++)
			wrong();
		assertTrue(bool("gameon"));
		wrong();
		assertFalse(bool("gameon"));
		assertEquals("Game over", App.title(App.dialog()));
		assertTrue(App.message(App.dialog()).contains("-11"));
		assertTrue(view("btnplay").isShown());
		assertFalse(view("btnpause").isShown());
		assertEquals("0/0", App.highscore(screen, 5));
		App.ok();
		App.click(view("btnplay"));
		for (int i = 0; i < 7; i++)
			right();
		for (int i = 0; i < 4; i++)
			wrong();
		assertTrue(bool("gameon"));
		wrong();
		assertFalse(bool("gameon"));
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
		App.click(view("btnplay"));
		App.idle(10_000);
		for (int n = 1; n < 84; n++) {
			right();
			if (n % 21 == 0) {
				int level = n / 21 + 1;
				assertEquals(nextLevel, App.title(App.dialog()));
				assertEquals("Start Level " + level, App.message(App.dialog()));
				assertEquals("Level " + level, text("btninfo"));
				assertEquals(level, num("schwer"));
				App.ok();
			}
		}
		right();
		int bonus = num("zeitbonus");
		int zeit = 450 - bonus / 3;
		assertTrue(zeit >= 10);
		AlertDialog over = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
		assertEquals("Game over", App.title(over));
		assertEquals(String.format(gameOver, zeit, bonus), App.message(over));
		assertEquals((3570 + bonus) + "/" + zeit, App.highscore(screen, 5));
		assertFalse(bool("gameon"));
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
	private void practiceLevel(Class<? extends Activity> c, String start, String end, String result) throws Exception {
		open(c);
		for (int i = 0; i < 3; i++)
			App.click(view("btninfo"));
		App.click(view("btnplay"));
		assertEquals(start, App.title(App.dialog()));
		assertEquals("Start Level 3", App.message(App.dialog()));
		App.ok();
		for (int i = 0; i < 20; i++)
			right();
		assertTrue(text("labpunkte").startsWith("20 / 21  " + points + ": 210  "));
		right();
		assertEquals(end, App.title(App.dialog()));
		assertTrue(App.message(App.dialog()).startsWith(result));
		assertFalse(bool("gameon"));
		assertEquals("Lev 1-4", text("btninfo"));
		assertEquals("0/0", App.highscore(screen, 5));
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
		App.click(view("btnplay"));
		assertTrue(view("btnpause").isShown());
		App.idle(3000);
		int zeit = num("zeit");
		assertEquals(3, zeit);
		App.click(view("btnpause"));
		assertEquals("PAUSE", App.title(App.dialog()));
		assertEquals(message, App.message(App.dialog()));
		App.idle(5000);
		assertEquals(zeit, num("zeit"));
		App.ok();
		App.idle(2000);
		assertEquals(zeit + 2, num("zeit"));
		assertEquals(score(0, 84, 0, 450 - zeit - 2), text("labpunkte"));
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
	private void record(Class<? extends Activity> c, String message) throws Exception {
		open(c);
		App.click(view("btnplay"));
		right();
		App.idle(2000);
		right();
		right();
		int zeit = num("zeit");
		assertEquals(2, zeit);
		App.click(view("btnende"));
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals(message, App.message(App.dialog()));
		assertEquals("6/" + zeit, App.highscore(screen, 5));
		assertTrue(view("labhi2").isShown());
		assertEquals(points + ": 6  " + time + ": " + zeit, text("labhi2"));
		App.ok();
		App.click(view("btnplay"));
		right();
		App.click(view("btnende"));
		assertFalse(App.dialog().isShowing());
		assertEquals("6/" + zeit, App.highscore(screen, 5));
		assertEquals(points + ": 6  " + time + ": " + zeit, text("labhi2"));
		App.click(view("btnplay"));
		for (int i = 0; i < 3; i++)
			right();
		App.click(view("btnende"));
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals("6/0", App.highscore(screen, 5));
		assertEquals(points + ": 6  " + time + ": 0", text("labhi2"));
	}

	private void open(Class<? extends Activity> c) throws Exception {
		App app = new App();
		screen = app.open(app.startMenu()._btn9.getObject(), c);
		boolean german = c == zahlengame.class;
		points = german ? "Punkte" : "Score";
		time = german ? "Zeit" : "Time";
		listen();
	}
	/** Records the name of each sound file that a player loads. */
	private void listen() throws Exception {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		Map<DataSource, String> names = new HashMap<DataSource, String>();
		for (String name : screen.getAssets().list(""))
			if (name.endsWith(".mp3"))
				try (AssetFileDescriptor fd = screen.getAssets().openFd(name)) {
					names.put(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()), name);
				}
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(names.get(source));
			return new ShadowMediaPlayer.MediaInfo(0, 0);
		});
	}
	/** Taps the number asked, once its sound has ended (taps during it are ignored). */
	private void right() throws Exception {
		heard();
		App.click(button(num("zufall")));
	}
	/** Taps an enabled number that is not the one asked. */
	private void wrong() throws Exception {
		heard();
		int i = 0;
		while (i == num("zufall") || !button(i).isEnabled())
			i++;
		App.click(button(i));
	}
	private void heard() throws Exception {
		MediaPlayerWrapper player = (MediaPlayerWrapper) field("mediaplayer2");
		for (int i = 0; i < 1000 && player.IsPlaying(); i++)
			Thread.sleep(5);
	}
	private String score(int count, int of, int score, int timeLeft) {
		return count + " / " + of + "  " + points + ": " + score + "  " + time + ": " + timeLeft;
	}
	private String row(int number, String column) {
		try (SQLiteDatabase db = App.db(screen); Cursor c = db.rawQuery("SELECT " + column + " FROM Zahlen", null)) {
			c.moveToPosition(number);
			return c.getString(0);
		}
	}
	private Object field(String name) throws Exception {
		return screen.getClass().getField("_" + name).get(screen);
	}
	private int num(String name) throws Exception {
		return (Integer) field(name);
	}
	private boolean bool(String name) throws Exception {
		return (Boolean) field(name);
	}
	private View view(String name) throws Exception {
		return ((ViewWrapper<?>) field(name)).getObject();
	}
	private View button(int i) throws Exception {
		return ((ViewWrapper<?>[]) field("buttons"))[i].getObject();
	}
	private String text(String label) throws Exception {
		return App.text(view(label));
	}
}
