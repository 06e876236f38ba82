// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** The activity's root layout. */
public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}
	public void Finish() {
		ba.activity.finish();
	}
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
