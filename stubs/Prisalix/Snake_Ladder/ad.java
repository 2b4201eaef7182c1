// Stand-in for the app's ad service (open ads and interstitials), which is not rebuilt: no ad ever
// loads, the interstitial's status stays 0, and the app runs on.
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class ad {
	public int _interstitial_status = 0;
	public int _interstitial_sdk_id = 0;

	public String _initialize(BA ba, Object module, ActivityWrapper activity, String eventPrefix, int bannerType,
			int advType, int sdkId, boolean test, int safeForKids) {
		return "";
	}

	public String _request_openadd() {
		return "";
	}

	public String _chack_show_openad() {
		return "";
	}

	public String _recordappopentime() {
		return "";
	}

	public String _request_interstitial() {
		return "";
	}

	public String _show_interstitial() {
		return "";
	}
}
