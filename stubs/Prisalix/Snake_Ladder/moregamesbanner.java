// Stand-in for the app's "more games" banner, which is not rebuilt: an empty panel.
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class moregamesbanner {
	private final PanelWrapper panel = new PanelWrapper();

	public String _initialize(BA ba, boolean vertical, int style) {
		panel.Initialize(ba, "");
		return "";
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void initializeBanner() {
	}
}
