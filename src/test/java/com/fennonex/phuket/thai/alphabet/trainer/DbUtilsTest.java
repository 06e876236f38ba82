/*
 * Checks through a real SQLite file that writing a highscore touches only its own row and that
 * dbutils._updaterecord2 does nothing when given an empty map. The first test seeds levels 1 to 5,
 * plays numbers game 2 from menu button btn10 to one point, and compares every row before and
 * after. The second test calls _updaterecord2 directly with an empty field map and with an empty
 * condition map. rows() flattens the highscores table to text so that the two snapshots can be
 * compared as strings.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {
	@Test
	public void aRecordChangesOnlyItsGamesRow() throws Exception {
		App app = new App();
		main m = app.startMenu();
		try (SQLiteDatabase db = App.db(m)) {
			// Distinct values in levels 1 to 5 let any wrong row change show up in the comparison;
			// level 6, the game's row, stays at 0/0.
			db.execSQL("UPDATE highscores SET Punkte = Level * 10, Zeit = 100 + Level WHERE Level BETWEEN 1 AND 5");
		}
		String before = rows(m);
		zahlengame2en game = app.open(m._btn10.getObject(), zahlengame2en.class);
		App.click(game._btnplay.getObject());
		for (ButtonWrapper b : game._buttons)
			if (App.text(b.getObject()).equals(zahlengame2en._buchstabe)) {
				App.click(b.getObject());
				break;
			}
		// With the clock at 198, one more second ends the round, so the single right tap becomes
		// the record 1 point at time 199 in row 6.
		zahlengame2en._zeit2 = 198;
		App.idle(1000);
		assertEquals(before.replace("6:0/0", "6:1/199"), rows(game));
	}

	@Test
	public void anEmptyMapChangesNothing() throws Exception {
		App app = new App();
		main m = app.startMenu();
		String before = rows(m);
		SQL sql = new SQL();
		sql.Initialize(m.getExternalFilesDir(null).getPath(), "ThaiAlpha.db", false);
		Map empty = new Map();
		empty.Initialize();
		Map level = new Map();
		level.Initialize();
		level.Put("Level", "1");
		Map points = new Map();
		points.Initialize();
		points.Put("Punkte", "99");
		// One call has no fields to set and the other has no condition to match; neither may
		// change any row.
		dbutils._updaterecord2(null, sql, "highscores", points, empty);
		dbutils._updaterecord2(null, sql, "highscores", empty, level);
		sql.Close();
		assertEquals(before, rows(m));
	}

	/**
	 * Each row becomes "Level:Punkte/Zeit " in query order, so a snapshot taken before and one
	 * taken after differ only where a row changed.
	 */
	private static String rows(Activity a) {
		StringBuilder s = new StringBuilder();
		try (SQLiteDatabase db = App.db(a); Cursor c = db.rawQuery("SELECT Level, Punkte, Zeit FROM highscores", null)) {
			while (c.moveToNext())
				s.append(c.getString(0)).append(':').append(c.getString(1)).append('/').append(c.getString(2)).append(' ');
		}
		return s.toString();
	}
}
