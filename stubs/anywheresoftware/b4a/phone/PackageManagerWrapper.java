// Stand-in for B4A's PackageManager object.
package anywheresoftware.b4a.phone;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
	/** The launch intent of an installed package; uninitialized when there is none. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper w = new IntentWrapper();
		Intent i = packageName.length() == 0 ? null : BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
		w.setObject(i);
		return w;
	}
}
