package com.fennonex.phuket.thai.alphabet.trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the app as a user would: a fresh process, the menu, taps, the clock, dialogs and the database. */
final class App {
	static final String[] MODULES = {"main", "highscores", "highscoresen", "alpha", "alphaen", "alphagame", "alphagameen",
			"alphagame2", "alphagame2en", "vokale", "vokaleen", "vokalegame", "vokalegameen", "vokalegame2", "vokalegame2en",
			"zahlen", "zahlenen", "zahlengame", "zahlengameen", "zahlengame2", "zahlengame2en", "konsonantengruppen",
			"konsonantengruppenen"};
	ActivityController<main> menu;

	/** Starts as a new process would: every module's first-start state, no open box, each sound a short clip. */
	App() throws Exception {
		for (String name : MODULES) {
			Class<?> c = Class.forName(App.class.getPackage().getName() + "." + name);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		anywheresoftware.b4a.Msgbox.dismiss(true);
		ShadowDialog.reset();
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
		menu = Robolectric.buildActivity(main.class).setup();
		idle(200);
		return menu.get();
	}
	/** Taps a menu button and opens the screen that it starts, the menu pausing behind it. */
	<T extends Activity> T open(View menuButton, Class<T> screen) {
		click(menuButton);
		Intent intent = shadowOf(menu.get()).getNextStartedActivity();
		if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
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
		if (!v.performClick())
			throw new AssertionError("no click handler on " + v);
		idle(0);
	}
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	static String text(View v) {
		return ((TextView) v).getText().toString();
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
	/** Taps OK on the latest box. */
	static void ok() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}
	/** The copy of the database that the app works on. */
	static SQLiteDatabase db(Activity a) {
		return SQLiteDatabase.openDatabase(new File(a.getExternalFilesDir(null), "ThaiAlpha.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
	/** Punkte and Zeit of a highscores level. */
	static String highscore(Activity a, int level) {
		try (SQLiteDatabase db = db(a); Cursor c = db.rawQuery("SELECT Punkte, Zeit FROM highscores WHERE Level = ?", new String[] {String.valueOf(level)})) {
			c.moveToFirst();
			return c.getString(0) + "/" + c.getString(1);
		}
	}
}
