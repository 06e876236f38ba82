// Stand-in for the ad service's banner view: no ad service is rebuilt here. It is an empty grey
// view of the size it is given, and every LoadAd reports that no ad came.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private BA ba;
	private String eventName;
	private View view;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		view = new View(ba.context);
		view.setBackgroundColor(Color.LTGRAY);
	}
	public View getObject() {
		return view;
	}
	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_failedtoreceivead", "no ad service in this build"));
	}
	/**
	 * A no-op here; the library pauses the ad.
	 */
	public void Pause() {
	}
	public void Resume() {
	}
}
