// Stand-in for B4A's JSONParser, on Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The text's object as a Map, its values as org.json gives them. */
	public Map NextObject() throws JSONException {
		JSONObject o = new JSONObject(text);
		Map m = new Map();
		m.Initialize();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.Put(k, o.get(k));
		}
		return m;
	}
}
