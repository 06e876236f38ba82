// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.Random;

/** The B4A keywords: constants, sizes, random numbers, message boxes, starting activities. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** Set from the device scale when the first activity starts. */
	public static float Density = 1;
	public static final File File = null;
	public static final TypefaceWrapper Typeface = null;
	private static final Random random = new Random();
	private static Method queueNext;

	public static class Gravity {
		public static final int TOP = android.view.Gravity.TOP;
		public static final int BOTTOM = android.view.Gravity.BOTTOM;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}
	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	/** A whole number from min up to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}
	public static Object Sender(BA ba) {
		return ba.getSender();
	}
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(message, title, ba);
	}
	/** Starts the activity class that the module's getObject() returns. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}
	/** Handles the UI thread's messages that are already due, then returns without waiting. */
	public static void DoEvents() {
		MessageQueue queue = Looper.myQueue();
		try {
			if (queueNext == null) {
				queueNext = MessageQueue.class.getDeclaredMethod("next");
				queueNext.setAccessible(true);
			}
			while (!queue.isIdle()) {
				Message m = (Message) queueNext.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
