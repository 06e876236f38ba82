// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

/** A panel: holds views at given places and loads layout files. */
@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<BALayout> {
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
	/**
	 * Inflates res/layout/(name in lower case).xml into this panel. Each view whose id is named goes
	 * into the module's field "_" + id in lower case, and its click raises id_click.
	 */
	public void LoadLayout(String name, BA ba) {
		Resources res = ba.context.getResources();
		// Unlike B4A, which loads a designer .bal file from the assets, this stub inflates an
		// Android XML layout resource.
		int id = res.getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		int before = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		for (int i = before; i < getObject().getChildCount(); i++)
			bind(ba, res, getObject().getChildAt(i));
	}
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(BA ba, Resources res, View v) {
		if (v.getId() != View.NO_ID) {
			String name = res.getResourceEntryName(v.getId());
			try {
				Field f = ba.activity.getClass().getField("_" + name.toLowerCase(BA.cul));
				ViewWrapper w = (ViewWrapper) f.get(ba.activity);
				if (w == null) {
					w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
					f.set(ba.activity, w);
				}
				w.setObject(v);
			} catch (NoSuchFieldException e) {
				// a view that the module does not name
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			hookClick(ba, v, name);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(ba, res, ((ViewGroup) v).getChildAt(i));
		}
	}
}
