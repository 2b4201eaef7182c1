// Stand-in for the app's house-ad view, which is not rebuilt: its picture never arrives, so its
// owner's OnPicReceived sub is never raised.
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class hadiad {
	public boolean _loaded = false;

	public String _initialize(BA ba, Object owner, String eventPrefix) {
		return "";
	}

	public String _setplacement(PanelWrapper panel, String placementId) {
		return "";
	}
}
