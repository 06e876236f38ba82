// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Keys and values in the order they were put. */
public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}
	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}
	public int getSize() {
		return map.size();
	}
	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(map.keySet()).get(index);
	}
	public Object GetValueAt(int index) {
		return new ArrayList<Object>(map.values()).get(index);
	}
}
