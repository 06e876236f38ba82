/*
 * Starts the launcher activity main on a 360 by 640 dp screen with native graphics, lets the main
 * looper run for one second of clock time, then prints the visible view tree and draws the decor
 * view into target/screen.png. Every media source reports a zero-length clip, so sounds end at
 * once.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start: opens the menu as the launcher does, prints what it shows and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartMain {
	@Test
	public void start() throws Exception {
		// the host's part: a device plays each sound file, here every one is a short clip
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.getWindow().getDecorView();
		print(root);
		// The bitmap takes the decor view's laid-out size; FileOutputStream fails if the target
		// directory does not exist.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View v) {
		// A hidden view ends the walk for its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Only ids from the app's own resources, whose package byte is 0x7f, have entry names to
		// print; views without one are not printed, but their children are still visited.
		if (v.getId() > 0x7f000000)
			System.out.println(v.getResources().getResourceEntryName(v.getId())
					+ (v instanceof TextView ? ": " + ((TextView) v).getText() : ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
