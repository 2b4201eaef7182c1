// Stand-in for B4A's File keyword: the app's assets (DirAssets) and its files folder
// (DirInternal); a map is kept as text, a key and its value a line.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			BA.applicationContext.getAssets().open(fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
		return w;
	}

	/** Writes each entry as key=value on a line of its own. */
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
		try {
			// Unlike B4A's WriteMap, which writes the Java Properties format, nothing is escaped
			// here, so an '=' in a key or a line break in a key or value won't read back intact.
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				w.write(e.getKey() + "=" + e.getValue() + "\n");
		} finally {
			w.close();
		}
	}

	/** Reads what WriteMap wrote; the values come back as strings. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map map = new Map();
		map.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8));
		try {
			for (String line; (line = r.readLine()) != null;) {
				int eq = line.indexOf('=');
				// Lines with no '=', or with '=' first, are dropped; unlike the Properties format,
				// lines starting with '#' are not treated as comments.
				if (eq > 0)
					map.Put(line.substring(0, eq), line.substring(eq + 1));
			}
		} finally {
			r.close();
		}
		return map;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public boolean Ready() throws IOException {
			return getObject().ready();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
