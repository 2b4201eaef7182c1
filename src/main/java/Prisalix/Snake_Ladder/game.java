package Prisalix.Snake_Ladder;

import android.app.Activity;

public class game extends Activity {
public static boolean _start_from_new = false;
public static anywheresoftware.b4a.BA processBA;
public static Class<?> getObject() {
		return game.class;
	}
public static String  _process_globals() throws Exception{
_start_from_new = false;
return "";
}
}
