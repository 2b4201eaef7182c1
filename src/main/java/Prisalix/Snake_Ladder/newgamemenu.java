package Prisalix.Snake_Ladder;

import android.app.Activity;

public class newgamemenu extends Activity {
public static anywheresoftware.b4a.BA processBA;
public static Class<?> getObject() {
		return newgamemenu.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
