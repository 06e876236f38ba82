package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Menu btn7: vowels game 2, German (vokalegame2) and English (vokalegame2en). */
@RunWith(RobolectricTestRunner.class)
public class VowelsGame2Test {
	private final List<DataSource> sounds = new CopyOnWriteArrayList<>();
	private App app;

	@Before
	public void start() throws Exception {
		app = new App();
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		Map<Long, String> names = new HashMap<>();
		for (String name : assets.list(""))
			if (name.endsWith(".mp3"))
				try (AssetFileDescriptor fd = assets.openFd(name)) {
					names.put(fd.getStartOffset(), name);
				}
		DataSource.setFileDescriptorTransform((fd, offset) -> names.get(offset));
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(0, 0);
		});
	}

	@Test
	@Config(qualifiers = "de")
	public void roundGerman() throws Exception {
		round(vokalegame2.class, "Deutsch", "Punkte", "Zeit", "Punkte");
	}

	@Test
	public void roundEnglish() throws Exception {
		round(vokalegame2en.class, "En", "Score", "Time", "Scores");
	}

	@Test
	@Config(qualifiers = "de")
	public void timeLimitGerman() throws Exception {
		timeLimit(vokalegame2.class);
	}

	@Test
	public void timeLimitEnglish() throws Exception {
		timeLimit(vokalegame2en.class);
	}

	private void round(Class<? extends Activity> screen, String language, String points, String time, String recordPoints)
			throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn7.getObject(), screen));
		Set<String> answers = new HashSet<>();
		for (ButtonWrapper b : (ButtonWrapper[]) s.get("buttons"))
			if (b.getObject().getVisibility() == View.VISIBLE)
				answers.add(App.text(b.getObject()));
		for (int row = 0; row < 32; row++)
			assertTrue("row " + row, answers.contains(vowel(s.activity, row, "ThaiBuchstabe" + language)));

		App.click(s.view("btnplay"));
		assertEquals(vowel(s.activity, s.num("zufall"), "ThaiBuchstabe"), s.text("labthailetter2"));
		App.idle(3000);
		sounds.clear();
		int asked = s.num("zufall");
		s.answer(true);
		assertEquals(List.of(sound("buttonok.mp3"), sound(String.format("vokal%02d.mp3", asked + 1))), sounds);
		assertEquals(line(2, 1, 196, points, time), s.text("labpunkte"));
		assertEquals(vowel(s.activity, s.num("zufall"), "ThaiBuchstabe"), s.text("labthailetter2"));
		s.answer(true);
		assertEquals(6, s.num("score"));

		sounds.clear();
		asked = s.num("zufall");
		s.answer(false);
		assertEquals(List.of(sound("beep.mp3")), sounds);
		assertEquals(line(3, 6, 196, points, time), s.text("labpunkte"));
		assertEquals(asked, s.num("zufall"));
		s.answer(true);
		assertEquals(7, s.num("score"));

		s.set("count", 32);
		s.answer(true);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		AlertDialog gameOver = (AlertDialog) shown.get(shown.size() - 2);
		assertEquals("Game over", App.title(gameOver));
		assertEquals("REKORD", App.title(App.dialog()));
		String[] record = App.highscore(s.activity, 4).split("/");
		int bonus = 199 - Integer.parseInt(record[1]);
		assertTrue(App.message(gameOver).contains(" " + bonus + " "));
		assertEquals(12 + bonus, Integer.parseInt(record[0]));
		assertEquals(recordPoints + ": " + record[0] + "  " + time + ": " + record[1], s.text("labhi2"));
		assertEquals(View.VISIBLE, s.view("labrunde").getVisibility());
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
	}

	private void timeLimit(Class<? extends Activity> screen) throws Exception {
		Screen s = new Screen(app.open(app.startMenu()._btn7.getObject(), screen));
		App.click(s.view("btnplay"));
		s.answer(true);
		s.set("zeit2", 198);
		App.idle(1000);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals("Game over", App.title((AlertDialog) shown.get(shown.size() - 2)));
		assertEquals("REKORD", App.title(App.dialog()));
		assertEquals("1/199", App.highscore(s.activity, 4));
		assertEquals(View.VISIBLE, s.view("btnplay").getVisibility());
		for (Dialog d : shown)
			d.dismiss();
		App.idle(3000);
		assertEquals(199, s.num("zeit2"));
	}

	private static String line(int asked, int score, int left, String points, String time) {
		return asked + " / 32  " + points + ": " + score + "  " + time + ": " + left;
	}

	private static DataSource sound(String name) {
		return DataSource.toDataSource(name);
	}

	private static String vowel(Activity a, int row, String column) {
		try (SQLiteDatabase db = App.db(a); Cursor c = db.rawQuery("SELECT " + column + " FROM Vokale", null)) {
			c.moveToPosition(row);
			return c.getString(0);
		}
	}

	/** The screen's public fields by their B4A name, the same for the German and the English class. */
	private static final class Screen {
		final Activity activity;

		Screen(Activity activity) {
			this.activity = activity;
		}
		Object get(String name) {
			try {
				return activity.getClass().getField("_" + name).get(activity);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		void set(String name, Object value) throws ReflectiveOperationException {
			activity.getClass().getField("_" + name).set(null, value);
		}
		int num(String name) {
			return (Integer) get(name);
		}
		View view(String name) {
			return ((ViewWrapper<?>) get(name)).getObject();
		}
		String text(String name) {
			return App.text(view(name));
		}
		/** Taps a shown transliteration, the asked one or another, once no sound plays (the game ignores taps before). */
		void answer(boolean right) throws InterruptedException {
			MediaPlayerWrapper player = (MediaPlayerWrapper) get("mediaplayer2");
			for (int ms = 0; player.IsPlaying(); ms++) {
				if (ms == 5000)
					throw new AssertionError("the sound does not end");
				Thread.sleep(1);
			}
			for (ButtonWrapper b : (ButtonWrapper[]) get("buttons"))
				if (b.getObject().getVisibility() == View.VISIBLE && App.text(b.getObject()).equals(get("buchstabe")) == right) {
					App.click(b.getObject());
					return;
				}
			throw new AssertionError("no button shows " + get("buchstabe"));
		}
	}
}
