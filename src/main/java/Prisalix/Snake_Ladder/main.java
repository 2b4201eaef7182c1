/*
 * Android launcher activity on the B4A runtime, with the same create, wait-for-layout and resume
 * steps as game. Once its layout is measured it calls initializeProcessGlobals, whose static flag
 * lets every module's _process_globals run once per process, whether main or game reaches it
 * first, and then raises activity_create. Each resume checks AppHelper._close_main_module and
 * finishes the activity when it is set.
 */
package Prisalix.Snake_Ladder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The launcher: it runs each module's process globals once, then hands over to mainmenu. When the
 * menu has closed, coming back here finishes the app.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set before the calls run, so a second call, even after a failing one, skips them all.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;

    /**
     * Called from both main's and game's afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                mainmenu._process_globals();
                AppHelper._process_globals();
                starter._process_globals();
                newgamemenu._process_globals();
                game._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                // Checked exceptions from the module subs are wrapped, since this method declares
                // none.
                throw new RuntimeException(e);
            }
        }
    }
public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Made once per process and reused by later onCreate calls.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Events stay paused until afterFirstLayout runs.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Cleared until afterFirstLayout makes the new activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// Not measured yet, so it polls again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have become current while waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // The first arrival runs all process globals, before activity_create.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create ran in between.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        // Cleared so that a queued ResumeMessage for this instance is dropped.
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Posted rather than raised, so the resume event runs after the current message.
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			main mc = mostCurrent;
			// Dropped if this instance is no longer current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The main menu is the app's first screen; this one only stays behind it.
Common.StartActivity(processBA,mainmenu.getObject());
return "";
}
public static String  _activity_resume() throws Exception{
// The menu sets this flag when the user closes it, so coming back here closes the app.
if (AppHelper._close_main_module) { 
mostCurrent._activity.Finish();};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
