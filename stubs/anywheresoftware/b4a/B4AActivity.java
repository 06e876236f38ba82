// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a;

/** What every generated activity offers the runtime. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
