// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

/**
 * The link between a module and Android: raises events by calling the module's static sub
 * "_" + event name, and converts values the way the generated code expects.
 */
public class BA {
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;

	/** State that the process BA and the BAs of its activity instances share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Object sender;
		public boolean isActivityPaused;
		HashMap<String, Method> subs = new HashMap<String, Method>();
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	/** Maps each static sub "_name" of the module to the event "name". */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}
	public boolean subExists(String event) {
		return sharedProcessBA.subs.containsKey(event.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/** Calls the event's sub with sender as Common.Sender; a paused activity gets only allowed events. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = sharedProcessBA.subs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub not found: " + event);
			return null;
		}
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}
	public Object getSender() {
		return sharedProcessBA.sender;
	}
	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}
	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	/**
	 * Always false in this stub; the B4A runtime returns true when running in its debugger's shell
	 * mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	/** The index of the first value equal to o, or -1: the case labels of a Select. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number
					? ((Number) o).doubleValue() == ((Number) values[i]).doubleValue()
					: String.valueOf(o).equals(String.valueOf(values[i])))
				return i;
		}
		return -1;
	}
}
