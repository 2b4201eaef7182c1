// Stand-in for B4A's ServiceHelper.StarterHelper: an activity goes on only after the starter
// service has run its Service_Create.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/** True when the starter has run; else starts it and runs whenReady after it is created. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable whenReady, boolean always) {
			if (starterCreated)
				return true;
			waiting.add(whenReady);
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		/** Called by the starter at the end of its creation. */
		public static void onStarterCreated() {
			starterCreated = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
