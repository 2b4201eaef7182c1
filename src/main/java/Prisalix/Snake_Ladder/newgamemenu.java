/*
 * Builds the player-choice screen and turns its Android lifecycle into module events that reach
 * the static underscore methods by name. onCreate makes the shared process context and the root
 * layout, WaitForLayout polls until the layout has a width, and afterFirstLayout then builds the
 * activity context and raises globals, activity_create and activity_resume, in that order.
 * _globals must run before _activity_create, because it makes the segments, buttons and scoreboard
 * that the create method places. mostCurrent and previousOne are shared by all instances, so
 * events and delayed runnables meant for a replaced instance are dropped.
 */
package Prisalix.Snake_Ladder;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Chooses who plays: a row for each of the four players, set to Human, Android or None. Start
 * stores the choice and opens the game; the statistics button shows the scoreboard.
 */
public class newgamemenu extends Activity implements B4AActivity{
	/**
	 * The instance now in front: set in onCreate and onResume, cleared in onPause, and read by the
	 * static event methods and the posted runnables to tell whether they still belong to it.
	 */
	public static newgamemenu mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by every instance for the life of the process; it is made on the first onCreate only,
	 * where the module's event methods are also loaded.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
    /**
     * Holds an instance that paused without finishing, so that the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static float _scale;
    /**
     * Filled on the first key press and reused after that.
     */
    private Boolean onKeySubExist = null;
public Common __c = null;
public hadi_segment[] _segments = null;
public ButtonWrapper _btnstart = null;
public ButtonWrapper _btnstatistics = null;
public scoreboard _score = null;

public static Class<?> getObject() {
		return newgamemenu.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds the process context; a later creation instead
        // finishes an older instance that is still alive, so only one menu stays open.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.newgamemenu");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (newgamemenu).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Until afterFirstLayout sets a new one, no activity context is shared, so nothing is
		// drawn into a context from an earlier instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper also gets wl; only when it returns true is the layout wait posted here, 5 ms
        // later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout has been measured, then fixes that size in the
	 * layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means the layout has not been measured yet.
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
    /**
     * The activity context and wrapper must exist before _globals and _activity_create run, since
     * both work through mostCurrent and its activityBA.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.newgamemenu");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (newgamemenu) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first create in the process and reaches _activity_create as
        // its argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while create ran, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (newgamemenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    /**
     * Back is posted to the handler and always consumed at once; other keys raise the event
     * directly and are consumed only as runDirectly decides. Without an activity_keypress method,
     * every key goes to Android's default handling.
     */
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply consumes the key; a false reply to Back finishes the activity, and
		 * any other key is then left to Android.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while the first layout is awaited; then no pause event is
        // raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (newgamemenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, a pending ResumeMessage or WaitForLayout from this instance
        // returns without doing anything.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises resume later, and only if the instance that posted it is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			newgamemenu mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (newgamemenu) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _top = 0;
LabelWrapper _lblname = null;
mostCurrent._activity.setColor(Colors.White);
// All sizes are in hundredths of the activity width: on a 720 px wide screen _scale is 7.2, so 21
// units are (int)(21 * 7.2) = 151 px.
_scale = (float) (mostCurrent._activity.getWidth()/(double)100);
// One row a player: its name in its colour, then its Human / Android / None selector, pressed to
// the stored type (Player1..Player4: 0 none, 1 human, 2 computer).
for (_i = 1; _i <= 4; _i++) {
// Rows are 10 units tall and start 15 apart: 18, 33, 48 and 63 for players 1 to 4, so with _scale
// 7.2 row 2 starts at (int)(33 * 7.2) = 237.
_top = (int) ((18+(_i-1)*15)*_scale);
_lblname = new LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
// Names and colours are read at index _i, from 1 to 4; index 0 is not read here.
_lblname.setText(BA.ObjectToCharSequence(AppHelper.globals.colorNames[_i]));
_lblname.setTextColor(AppHelper.globals.pieceColors[_i]);
_lblname.setTypeface(AppHelper.globals.titleFont.getObject());
_lblname.setTextSize((float) (2.6*AppHelper.globals.textSizeCalibration));
_lblname.setGravity(Gravity.CENTER);
mostCurrent._activity.AddView(_lblname.getObject(),(int) (1*_scale),_top,(int) (21*_scale),(int) (10*_scale));
// Each segment is initialised and its panel added before its buttons and labels are made and
// before _press marks the stored type.
mostCurrent._segments[_i-1]._initialize(mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._segments[_i-1]._getpanel().getObject(),(int) (23*_scale),_top,(int) (75*_scale),(int) (10*_scale));
mostCurrent._segments[_i-1]._add_buttons();
mostCurrent._segments[_i-1]._setlabels(AppHelper.globals.language);
// A missing PlayerN setting reads as 0.
mostCurrent._segments[_i-1]._press((int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Player"+BA.NumberToString(_i),(Object)(0)))));
}
mostCurrent._btnstart.Initialize(mostCurrent.activityBA,"btnStart");
mostCurrent._btnstart.setText(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[4]));
mostCurrent._btnstart.setTypeface(AppHelper.globals.titleFont.getObject());
mostCurrent._btnstart.setTextColor(Colors.White);
mostCurrent._btnstart.setTextSize((float) (3.2*AppHelper.globals.textSizeCalibration));
mostCurrent._btnstart.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"dialog_button.webp").getObject());
mostCurrent._activity.AddView(mostCurrent._btnstart.getObject(),(int) (25*_scale),(int) (80*_scale),(int) (50*_scale),(int) (17*_scale));
mostCurrent._btnstatistics.Initialize(mostCurrent.activityBA,"btnStatistics");
mostCurrent._btnstatistics.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"img_btn_statistics.png").getObject());
mostCurrent._activity.AddView(mostCurrent._btnstatistics.getObject(),(int) (40*_scale),(int) (102*_scale),(int) (20*_scale),(int) (20*_scale));
// Added last, so that the full-size scoreboard covers the rest while it shows.
mostCurrent._score._initialize(mostCurrent.activityBA,newgamemenu.getObject(),"Score");
mostCurrent._activity.AddView(mostCurrent._score._getbasepanel().getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the scoreboard when it shows; otherwise False lets the menu close, back to the main
// menu.
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._score._get_visible()) { 
mostCurrent._score._set_visible(false);
return true;
 };
return false;
}
/**
 * Nothing is saved unless a human is chosen; otherwise slot i (0 to 3) is stored as Player(i+1),
 * the game starts and this menu finishes.
 */
public static String  _btnstart_click() throws Exception{
int _i = 0;
boolean _hashuman = false;
// At least one player must be human.
for (_i = 0; _i <= 3; _i++) {
// Only the value 1 counts, so a choice of only Android and None players shows the toast and
// changes no setting.
if (mostCurrent._segments[_i]._getselected()==1) { 
_hashuman = true;};
}
if (_hashuman==false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[16]),false);
return "";
 };
for (_i = 0; _i <= 3; _i++) {
AppHelper.globals._set_setting("Player"+BA.NumberToString(_i+1),(Object)(mostCurrent._segments[_i]._getselected()));
}
Common.StartActivity(processBA,game.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnstatistics_click() throws Exception{
// The table is redrawn on each press, before the panel shows.
mostCurrent._score._draw_table();
mostCurrent._score._set_visible(true);
return "";
}
public static String  _globals() throws Exception{
// Runs from the globals event before _activity_create, so each new instance gets fresh views.
mostCurrent._segments = new hadi_segment[4];
for (int i0 = 0;i0 < 4;i0++) {
mostCurrent._segments[i0] = new hadi_segment();
}
mostCurrent._btnstart = new ButtonWrapper();
mostCurrent._btnstatistics = new ButtonWrapper();
mostCurrent._score = new scoreboard();
_scale = 0f;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// The scoreboard's OK has hidden it; nothing else changes here.
public static String  _score_ok() throws Exception{
return "";
}
}
