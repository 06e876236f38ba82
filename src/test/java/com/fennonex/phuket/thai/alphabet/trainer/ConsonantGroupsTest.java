/*
 * Drives the consonant-group screen in English and German under Robolectric, where each test pair
 * hands its locale's screen class and expected texts to one shared helper. open() starts the app
 * at the menu, taps btn11 to reach the screen and keeps it in s, and hooks every new MediaPlayer
 * so that player holds the latest one. The helpers read the screen back through s: grid() collects
 * the letter tiles of pnlalpha, shown() joins the six detail labels, and assertPlayed() compares
 * the latest player's source with an asset file. Timed steps are pushed on with App.idle, and a
 * Play sweep moves one letter per 500 ms.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import com.fennonex.phuket.thai.alphabet.trainer.App.Screen;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Menu btn11: konsonantengruppen (German) and konsonantengruppenen (English). */
@RunWith(RobolectricTestRunner.class)
public class ConsonantGroupsTest {
	/**
	 * The letters of each group in grid order, which grid(false) must match exactly; LOW has 24
	 * letters, MIDDLE 9 and HIGH 11, so their last indexes are the 23, 8 and 10 passed to
	 * playLast.
	 */
	private static final String LOW = "คฅฆงชซฌญฑฒณทธนพฟภมยรลวฬฮ", MIDDLE = "กจฎฏดตบปอ", HIGH = "ขฃฉฐถผฝศษสห";
	/**
	 * Only the shadow of the most recently created player is kept, so assertPlayed can check the
	 * latest sound only.
	 */
	private final AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
	/**
	 * The screen opened by open(); every helper reads views and fields through it, so open() must
	 * run first.
	 */
	private Screen s;

	@Test
	public void groupsSwitchEn() throws Exception {
		groupsSwitch(konsonantengruppenen.class, "low consonants", "medium consonants", "high consonants");
	}
	@Test
	@Config(qualifiers = "de")
	public void groupsSwitchDe() throws Exception {
		groupsSwitch(konsonantengruppen.class, "Tiefe Konsonanten", "Mittlere Konsonanten", "Hohe Konsonanten");
	}
	/**
	 * Starts on the low group, then steps through middle and high and back to low, so the last
	 * check proves that switching back restores the first group.
	 */
	private void groupsSwitch(Class<? extends Activity> c, String low, String middle, String high) throws Exception {
		open(c);
		assertGroup(low, LOW, "btntief");
		App.click(s.view("btnmittel"));
		assertGroup(middle, MIDDLE, "btnmittel");
		App.click(s.view("btnhoch"));
		assertGroup(high, HIGH, "btnhoch");
		App.click(s.view("btntief"));
		assertGroup(low, LOW, "btntief");
	}
	/**
	 * Checks the caption, the visible letters in order, and that only the button of the current
	 * group is disabled.
	 */
	private void assertGroup(String caption, String letters, String current) throws Exception {
		assertEquals(caption, s.text("labtonklasse"));
		assertEquals(letters, grid(false));
		for (String b : new String[] {"btntief", "btnmittel", "btnhoch"})
			assertEquals(b, !b.equals(current), s.view(b).isEnabled());
	}

	@Test
	public void tapLetterEn() throws Exception {
		tapLetter(konsonantengruppenen.class, "ช|ch|ช ช้าง|Chor Chaang|L|elephant", "อ|aw:|อ อ่าง|Or Aang|M|basin",
				"ห|h|ห หีบ|Hor Hiip|H|chest");
	}
	@Test
	@Config(qualifiers = "de")
	public void tapLetterDe() throws Exception {
		tapLetter(konsonantengruppen.class, "ช|tsch|ช ช้าง|Tscho Tschang|T|Elefant", "อ|o|อ อ่าง|O Ang|M|Becken",
				"ห|h|ห หีบ|Ho Hip|H|Kiste");
	}
	/**
	 * The indexes follow the letter strings: index 4 of LOW is ช, index 8 of MIDDLE is อ, and
	 * index 10 of HIGH is ห.
	 */
	private void tapLetter(Class<? extends Activity> c, String low, String middle, String high) throws Exception {
		open(c);
		App.click(letter(4));
		assertEquals(low, shown());
		assertPlayed("alpha10.mp3");
		// A tapped letter shows its class label and hides the info label.
		assertTrue(s.view("labclasse").getVisibility() == View.VISIBLE && s.view("labinfo").getVisibility() != View.VISIBLE);
		App.click(s.view("btnmittel"));
		App.click(letter(8));
		assertEquals(middle, shown());
		assertPlayed("alpha43.mp3");
		App.click(s.view("btnhoch"));
		App.click(letter(10));
		assertEquals(high, shown());
		assertPlayed("alpha41.mp3");
	}

	@Test
	public void playGroupEn() throws Exception {
		playGroup(konsonantengruppenen.class, "ค|kh|ค ควาย|Khor Khwai|L|water buffalo", "ฅ|kh|ฅ คน|Khor Khon|L|person");
	}
	@Test
	@Config(qualifiers = "de")
	public void playGroupDe() throws Exception {
		playGroup(konsonantengruppen.class, "ค|kh|ค ควาย|Kho Khwai|T|Wasserbüffel", "ฅ|kh|ฅ คน|Kho Khon|T|Mensch");
	}
	/**
	 * Play disables itself while it runs, then shows ค and ฅ, the first two low letters, 500 ms
	 * apart, each with its own sound.
	 */
	private void playGroup(Class<? extends Activity> c, String first, String second) throws Exception {
		open(c);
		App.click(s.view("btnplay"));
		assertFalse(s.view("btnplay").isEnabled());
		App.idle(500);
		assertEquals(first, shown());
		assertPlayed("alpha04.mp3");
		App.idle(500);
		assertEquals(second, shown());
		assertPlayed("alpha05.mp3");
		playLast(null, 23, "alpha44.mp3");
		playLast("btnmittel", 8, "alpha43.mp3");
		playLast("btnhoch", 10, "alpha41.mp3");
	}
	/** Plays a group's last letter; the sweep then ends and the screen is back at rest. */
	private void playLast(String group, int last, String sound) throws Exception {
		// With no group, the sweep started by playGroup goes on; otherwise the group is switched
		// and a new sweep starts on it.
		if (group != null) {
			App.click(s.view(group));
			App.click(s.view("btnplay"));
		}
		// Jumps the sweep to the group's last letter, so the next 500 ms step plays it; for
		// example 23 is ฮ, the last of LOW's 24 letters.
		s.set("playcount", last);
		App.idle(500);
		assertPlayed(sound);
		assertEquals("|||||", shown());
		assertTrue(s.view("btnplay").isEnabled() && s.view("labinfo").getVisibility() == View.VISIBLE);
		// A further second with the labels still empty shows that the sweep has stopped and no
		// step fills them again.
		App.idle(1000);
		assertEquals(sound, "|||||", shown());
	}

	@Test
	public void endeStopsEn() throws Exception {
		endeStops(konsonantengruppenen.class);
	}
	@Test
	@Config(qualifiers = "de")
	public void endeStopsDe() throws Exception {
		endeStops(konsonantengruppen.class);
	}
	/**
	 * Each group's sweep must block every tap, show a letter after one step, and clear, unblock
	 * and stay cleared once Ende is tapped.
	 */
	private void endeStops(Class<? extends Activity> c) throws Exception {
		open(c);
		// After Ende the tappable letters must equal the group without ฅ in the low group and
		// without ฃ in the high group, which is what the assertion below expects.
		String[][] groups = {{"btntief", LOW.replace("ฅ", "")}, {"btnmittel", MIDDLE}, {"btnhoch", HIGH.replace("ฃ", "")}};
		for (String[] g : groups) {
			App.click(s.view(g[0]));
			App.click(s.view("btnplay"));
			assertEquals("", grid(true));
			App.idle(500);
			// A leading "|" would mean the letter label is empty, so this checks that the sweep
			// has shown a letter.
			assertFalse(shown().startsWith("|"));
			App.click(s.view("btnende"));
			assertEquals("|||||", shown());
			assertEquals(g[0], g[1], grid(true));
			assertTrue(s.view("btnplay").isEnabled());
			// Three sweep steps later the labels must still be empty, so Ende has stopped the
			// sweep and not only cleared it once.
			App.idle(1500);
			assertEquals(g[0], "|||||", shown());
		}
	}

	@Test
	public void infoEn() throws Exception {
		info(konsonantengruppenen.class, "The three groups of consonants", "Choose the consonant group (low, medium or high) "
				+ "and tap on a letter or on Play to listen to the entire group.");
	}
	@Test
	@Config(qualifiers = "de")
	public void infoDe() throws Exception {
		info(konsonantengruppen.class, "Die drei Konsonantengruppen", "Die Konsonantengruppe alleine lässt nicht direkt auf "
				+ "den Ton einer Silbe schließen. Erst in Kombination mit mindestens einem weiteren Bestandteil der Silbe, lässt "
				+ "sich der Ton festlegen. Hier sind die drei Gruppen.");
	}
	private void info(Class<? extends Activity> c, String title, String message) throws Exception {
		open(c);
		App.click(s.view("btninfo"));
		AlertDialog d = App.dialog();
		assertTrue(d.isShowing());
		assertEquals(title, App.title(d));
		assertEquals(message, App.message(d));
	}

	@Test
	public void gameReturnsEn() throws Exception {
		gameReturns(konsonantengruppenen.class);
	}
	@Test
	@Config(qualifiers = "de")
	public void gameReturnsDe() throws Exception {
		gameReturns(konsonantengruppen.class);
	}
	/**
	 * The game button ends the screen instead of opening another one.
	 */
	private void gameReturns(Class<? extends Activity> c) throws Exception {
		open(c);
		App.click(s.view("btngame"));
		assertTrue(s.activity.isFinishing());
	}

	/** Opens the screen from the menu; every sound source is named by its place in the assets, so it can be told apart. */
	private void open(Class<? extends Activity> c) throws Exception {
		App app = new App();
		// Each asset descriptor becomes "asset@" plus its start offset, so two assets give
		// different data sources; assertPlayed builds its expected source through this same
		// transform.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
		// startMenu() gives the menu activity, and its btn11 is clicked to open screen c.
		s = new Screen(app.open(app.startMenu()._btn11.getObject(), c));
	}
	/**
	 * Children of pnlalpha are in the same order as the letter strings, so an index picks one
	 * letter of the current group.
	 */
	private View letter(int index) throws Exception {
		return ((ViewGroup) s.view("pnlalpha")).getChildAt(index);
	}
	/** The letters of the grid that show (and, if enabled is set, that take a tap). */
	private String grid(boolean enabled) throws Exception {
		ViewGroup p = (ViewGroup) s.view("pnlalpha");
		StringBuilder letters = new StringBuilder();
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i).getVisibility() == View.VISIBLE && (!enabled || p.getChildAt(i).isEnabled()))
				letters.append(App.text(p.getChildAt(i)));
		return letters.toString();
	}
	/** Letter, sound, Thai name, name in Latin letters, class and meaning. */
	private String shown() throws Exception {
		// The order of these labels is the order of the Javadoc above; with all six empty the
		// joined text is "|||||".
		String[] labels = {"labthailetter", "labbuchstabedeutsch", "labthainame", "labnamedeutsch", "labtonart", "labdeutsch"};
		for (int i = 0; i < labels.length; i++)
			labels[i] = s.text(labels[i]);
		return String.join("|", labels);
	}
	private void assertPlayed(String file) throws Exception {
		// Opens the named asset only to build the data source it would give, then compares it with
		// the source of the latest player.
		try (AssetFileDescriptor fd = s.activity.getAssets().openFd(file)) {
			assertEquals(file, DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()), player.get().getDataSource());
		}
		// Both states are accepted, because the sound may already have ended during the idle time
		// before this check.
		ShadowMediaPlayer.State state = player.get().getState();
		assertTrue(file + " " + state, state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
	}
}
