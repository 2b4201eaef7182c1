// Stand-in for B4A's HttpJob class module (B4A's HTTP library, compiled into the app's package):
// downloads its URL on a worker thread, then raises JobDone(job) in its target module on the main
// thread.
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public String _link = "";
	String reply = "";

	public String _initialize(BA ba, String name, Object target) {
		this.ba = new BA(ba, this, null, "Prisalix.Snake_Ladder.httpjob");
		_jobname = name;
		_target = target;
		return "";
	}

	public String _download(String link, String tag) {
		_link = link;
		httputils2service._submitjob(this);
		return "";
	}

	public String _getstring() {
		return reply;
	}

	public String _release() {
		reply = "";
		return "";
	}
}
