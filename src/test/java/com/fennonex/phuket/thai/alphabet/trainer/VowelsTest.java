package com.fennonex.phuket.thai.alphabet.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.view.View;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Menu btn5: the vowel table, German (vokale) and English (vokaleen). */
@RunWith(RobolectricTestRunner.class)
public class VowelsTest {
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
			assertEquals(vowel(i), sounds.get(sounds.size() - 1));
		}
		assertEquals(List.of("ฦๅ", transliteration, "สระ ฦๅ", name),
				List.of(s.text("labthailetter"), s.text("labbuchstabedeutsch"), s.text("labthainame"), s.text("labnamedeutsch")));

		s.quiet();
		sounds.clear();
		App.click(s.view("btnplay"));
		App.idle(1200);
		App.click(s.view("btnende"));
		App.idle(5000);
		assertEquals(List.of(vowel(0), vowel(1)), sounds);
		assertEquals("", s.text("labthailetter"));
		assertTrue(s.view("btnplay").isEnabled());

		sounds.clear();
		App.click(s.view("btnplay"));
		App.idle(20000);
		List<DataSource> all = new ArrayList<>();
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

	private static DataSource vowel(int i) {
		return DataSource.toDataSource(String.format("vokal%02d.mp3", i + 1));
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
		View view(String name) {
			return ((ViewWrapper<?>) get(name)).getObject();
		}
		String text(String name) {
			return App.text(view(name));
		}
		View button(int i) {
			return ((ButtonWrapper[]) get("buttons"))[i].getObject();
		}
		/** Waits until the sound on the player ends, as a tap only plays when none sounds. */
		void quiet() throws InterruptedException {
			MediaPlayerWrapper player = (MediaPlayerWrapper) get("mediaplayer2");
			for (int ms = 0; player.IsPlaying(); ms++) {
				if (ms == 5000)
					throw new AssertionError("the sound does not end");
				Thread.sleep(1);
			}
		}
	}
}
