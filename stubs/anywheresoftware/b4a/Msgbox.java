// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import java.util.ArrayList;

/** The message boxes that are open; timers do not tick while one is. */
public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();

	public static void show(CharSequence message, CharSequence title, BA ba) {
		BA activityBA = ba.activity != null ? ba : ba.sharedProcessBA.activityBA.get();
		final AlertDialog dialog = new AlertDialog.Builder(activityBA.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create();
		dialog.setOnDismissListener(d -> open.remove(dialog));
		open.add(dialog);
		dialog.show();
	}
	public static boolean isOpen() {
		return !open.isEmpty();
	}
	/** Closes every open box, as when its activity pauses. */
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<AlertDialog>(open))
			d.dismiss();
		open.clear();
	}
}
