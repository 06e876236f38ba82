package com.fennonex.phuket.thai.alphabet.trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Drives the app as a user would: a fresh process, the menu, taps, the clock, dialogs and the database. */
final class App {
	/**
	 * A screen missing from this list keeps its statics from the previous test.
	 */
	static final String[] MODULES = {"main", "highscores", "highscoresen", "alpha", "alphaen", "alphagame", "alphagameen",
			"alphagame2", "alphagame2en", "vokale", "vokaleen", "vokalegame", "vokalegameen", "vokalegame2", "vokalegame2en",
			"zahlen", "zahlenen", "zahlengame", "zahlengameen", "zahlengame2", "zahlengame2en", "konsonantengruppen",
			"konsonantengruppenen"};
	ActivityController<main> menu;

	/** Starts as a new process would: every module's first-start state, no open box, each sound a short clip. */
	App() throws Exception {
		// Resets each module's first-start flags and instance links, so screens take their
		// first-start path as in a new process.
		for (String name : MODULES) {
			Class<?> c = Class.forName(App.class.getPackage().getName() + "." + name);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		// Clears a Msgbox and the shown-dialog list left by a previous test, so boxes() sees only
		// this test's.
		anywheresoftware.b4a.Msgbox.dismiss(true);
		ShadowDialog.reset();
		// Duration 0 and no preparation delay, so every clip ends at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
	}
	private static void set(Class<?> c, String field, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	main startMenu() {
		// idle(200) lets work posted during startup run.
		menu = Robolectric.buildActivity(main.class).setup();
		idle(200);
		return menu.get();
	}
	/** Taps a menu button and opens the screen that it starts, the menu pausing behind it. */
	<T extends Activity> T open(View menuButton, Class<T> screen) {
		click(menuButton);
		// The screen is built from the intent the menu really sent; a missing or different intent
		// fails.
		Intent intent = shadowOf(menu.get()).getNextStartedActivity();
		if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
		// The menu pauses and stops before the screen is created, in Android's order.
		menu.pause().stop();
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle(200);
		return activity;
	}
	/** Back to the menu after a screen finished. */
	main backToMenu() {
		menu.restart().start().resume();
		idle(100);
		return menu.get();
	}
	static void click(View v) {
		// false means no click listener, which would otherwise pass unnoticed.
		if (!v.performClick())
			throw new AssertionError("no click handler on " + v);
		// Runs posted work without moving the clock.
		idle(0);
	}
	static void idle(long ms) {
		// Advances the paused main looper's clock, running every task due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	static String text(View v) {
		return ((TextView) v).getText().toString();
	}
	static boolean visible(View v) {
		return v.getVisibility() == View.VISIBLE;
	}
	/** Waits until the player's sound has ended, as a player would: the games ignore taps while a sound plays. */
	static void quiet(MediaPlayerWrapper player) throws InterruptedException {
		// Polls in real time, about 5 s at most, while the looper clock does not move.
		for (int ms = 0; player.IsPlaying(); ms++) {
			if (ms == 5000)
				throw new AssertionError("the sound does not end");
			Thread.sleep(1);
		}
	}
	/** Names each sound by its asset file, and from now on collects the name of every sound that a player loads. */
	static List<String> recordSounds() throws IOException {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		Map<Long, String> byOffset = new HashMap<>();
		for (String name : assets.list(""))
			if (name.endsWith(".mp3"))
				try (AssetFileDescriptor fd = assets.openFd(name)) {
					// Sounds are told apart by their start offset in the assets; two at one offset
					// keep the later name.
					byOffset.put(fd.getStartOffset(), name);
				}
		List<String> sounds = new CopyOnWriteArrayList<>();
		// An unknown offset records null and passes the string "null" on.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			sounds.add(byOffset.get(offset));
			return String.valueOf(byOffset.get(offset));
		});
		return sounds;
	}
	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	static String title(AlertDialog d) {
		return String.valueOf(shadowOf(d).getTitle());
	}
	static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}
	/** Title and message of every box shown so far. */
	static List<String> boxes() {
		List<String> all = new ArrayList<>();
		// In the order shown; a box that is not an AlertDialog fails the cast.
		for (Dialog d : ShadowDialog.getShownDialogs())
			all.add(title((AlertDialog) d) + ": " + message((AlertDialog) d));
		return all;
	}
	/** Taps OK on the latest box. */
	static void ok() {
		// Acts on the latest box only, so two open boxes need two calls.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}
	/** The copy of the database that the app works on. */
	static SQLiteDatabase db(Activity a) {
		return SQLiteDatabase.openDatabase(new File(a.getExternalFilesDir(null), "ThaiAlpha.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
	/** A column of a letter's row in ThaiAlpha, counted from 0. */
	static String row(Activity a, int index, String column) {
		return row(a, "ThaiAlpha", index, column);
	}
	/** A column of a table's row, counted from 0. */
	static String row(Activity a, String table, int index, String column) {
		// Rows come in unordered scan order, and an index past the last row makes getString throw.
		try (SQLiteDatabase db = db(a); Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
			c.moveToPosition(index);
			return c.getString(c.getColumnIndexOrThrow(column));
		}
	}
	/** Punkte and Zeit of a highscores level. */
	static String highscore(Activity a, int level) {
		// A level with no row makes getString throw.
		try (SQLiteDatabase db = db(a); Cursor c = db.rawQuery("SELECT Punkte, Zeit FROM highscores WHERE Level = ?", new String[] {String.valueOf(level)})) {
			c.moveToFirst();
			return c.getString(0) + "/" + c.getString(1);
		}
	}
	/** A game's score line: "1 / 32  Punkte: 5  Zeit: 196". */
	static String line(int asked, int of, int score, int left, String points, String time) {
		// Example: line(2, 168, 3, 998, "Punkte", "Zeit") gives "2 / 168  Punkte: 3  Zeit: 998".
		return asked + " / " + of + "  " + points + ": " + score + "  " + time + ": " + left;
	}

	/** A screen's public fields by their B4A name, the same for the German and the English class. */
	static final class Screen {
		final Activity activity;

		Screen(Activity activity) {
			this.activity = activity;
		}
		Object get(String name) {
			try {
				// The B4A fields are public and start with "_"; getField sees public ones only.
				return activity.getClass().getField("_" + name).get(activity);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		void set(String name, Object value) {
			try {
				// Works on static fields only: an instance field throws NullPointerException here,
				// not AssertionError.
				activity.getClass().getField("_" + name).set(null, value);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		int num(String name) {
			return (Integer) get(name);
		}
		boolean bool(String name) {
			return (Boolean) get(name);
		}
		View view(String name) {
			return ((ViewWrapper<?>) get(name)).getObject();
		}
		String text(String name) {
			return App.text(view(name));
		}
		View button(int i) {
			return ((ButtonWrapper[]) get("buttons"))[i].getObject();
		}
		/** Waits until the sound of the screen's player has ended. */
		void quiet() throws InterruptedException {
			App.quiet((MediaPlayerWrapper) get("mediaplayer2"));
		}
		/** Taps button i once no sound plays. */
		void tap(int i) throws InterruptedException {
			quiet();
			click(button(i));
		}
		/** Taps a shown answer, the asked one (Buchstabe) or another, once no sound plays. */
		void answer(boolean right) throws InterruptedException {
			quiet();
			for (ButtonWrapper b : (ButtonWrapper[]) get("buttons"))
				if (visible(b.getObject()) && App.text(b.getObject()).equals(get("buchstabe")) == right) {
					click(b.getObject());
					return;
				}
			throw new AssertionError("no button shows " + get("buchstabe"));
		}
	}
}
