// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a;

/** An options-menu entry; this project adds none, the activities only read these fields. */
public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
