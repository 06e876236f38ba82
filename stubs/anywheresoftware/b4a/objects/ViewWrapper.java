// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

/**
 * Holds one view. Position and size live in its AbsoluteLayout params, so a getter returns what
 * was set at once, before any layout pass.
 */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public T getObject() {
		return view;
	}
	public void setObject(T view) {
		this.view = view;
	}
	/** Creates the view; a click raises the sub eventName_click. */
	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		hookClick(ba, view, eventName);
	}
	protected T newView(Context context) {
		throw new UnsupportedOperationException();
	}
	static void hookClick(final BA ba, View v, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(event))
			v.setOnClickListener(clicked -> ba.raiseEvent(clicked, event));
	}
	private ViewGroup.LayoutParams params() {
		if (view.getLayoutParams() == null)
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
		return view.getLayoutParams();
	}
	public void setLeft(int left) {
		if (params() instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) params()).x = left;
		view.requestLayout();
	}
	public void setTop(int top) {
		if (params() instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) params()).y = top;
		view.requestLayout();
	}
	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}
	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}
	public int getTop() {
		return params() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) params()).y : view.getTop();
	}
	public int getHeight() {
		return params().height >= 0 ? params().height : view.getHeight();
	}
	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}
	public void setTag(Object tag) {
		view.setTag(tag);
	}
	public Object getTag() {
		return view.getTag();
	}
}
