// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	/** Shows its text as given, not in capitals. */
	@Override
	public void setObject(Button button) {
		super.setObject(button);
		button.setAllCaps(false);
	}
	@Override
	protected Button newView(Context context) {
		return new Button(context);
	}
}
