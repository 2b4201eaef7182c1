/*
 * Main-menu screen of a snakes-and-ladders game, built on the BA runtime, with five buttons
 * (continue, new game, about, settings, share), framed header and footer images, an optional
 * more-games bar, ads and an exit dialog. Android lifecycle callbacks are forwarded to the
 * runtime, which calls back into the static underscore methods by event name. The call order on
 * creation is onCreate, then WaitForLayout polling, then afterFirstLayout, which raises "globals"
 * (_globals builds the wrappers) before "activity_create" and "activity_resume". All handlers
 * reach the live instance through the static mostCurrent and share the process-wide processBA,
 * _scale and _bloading_nextactivity.
 */
package Prisalix.Snake_Ladder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mainmenu extends Activity implements B4AActivity{
	/**
	 * Instance the static event handlers act on; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set.
	 */
	public static mainmenu mostCurrent;
	/**
	 * Guards against running afterFirstLayout twice; reset to false on each onCreate and set by
	 * WaitForLayout once the layout has a size.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process, so the create
	 * event gets firstTime = true once.
	 */
	static boolean isFirst = true;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide runtime object, created once by the first onCreate and reused by later
	 * instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Set just before starting the game or new-game screen so activity_pause skips pausing the
     * music and recording the open time; activity_pause resets it.
     */
    public static boolean _bloading_nextactivity;
    /**
     * One percent of the activity width in pixels, set in activity_create; every menu coordinate
     * is a multiple of it.
     */
    public static float _scale;
    /**
     * Lazily cached result of checking whether an activity_keypress handler exists; null until the
     * first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public ButtonWrapper _btncontinue = null;
public ButtonWrapper _btnnewgame = null;
public ButtonWrapper _btnabout = null;
public ButtonWrapper _btnsetting = null;
public ButtonWrapper _btnshare = null;
public setting _pnlsetting = null;
/**
 * Six button bitmaps indexed as in _set_texts: 0 gray resume, 1 resume, 2 new game, 3 about, 4
 * setting, 5 share.
 */
public CanvasWrapper.BitmapWrapper[] _imgbuttons = null;
public AnimationPlusWrapper _scaleanim = null;
public ad _ad = null;
public main _main = null;
public game _game = null;
public starter _starter = null;
public AppHelper _apphelper = null;
public newgamemenu _newgamemenu = null;
public httputils2service _httputils2service = null;

/**
 * Delegates process-global setup to the main class by reflection; any lookup or invocation failure
 * is rethrown unchecked, aborting creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return mainmenu.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Builds the runtime and window on each creation, but the script create event waits until
        // the layout has been measured.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
   
        // The first instance in the process builds processBA and records the screen density; a
        // later instance instead finishes the previous one still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.mainmenu");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainmenu).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume, so events are not delivered
        // to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below or the call fails.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the old activity BA so nothing targets views of a previous instance while this
		// layout is built.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poller is handed to the starter helper; it is posted from here only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size and continues creation.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            // The instance may have been paused or replaced between posts, in which case polling
            // stops.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning width and height stops later size changes from altering the base that
			// percent-based positions were computed from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.mainmenu");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the activity first; the SHELL event is raised
        // only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "Prisalix.Snake_Ladder.mainmenu", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, and both before activity_create, because
        // the create handler uses the wrappers built by _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mainmenu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can replace mostCurrent (for example by starting another activity);
		// resume is then skipped for this stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidated after creation so menu items added in activity_create appear; called by
        // reflection because the method exists only from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected before the options menu is built; the list is created on the first
		// add.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists, looked up by reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without added items the method returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each menu item raises "<eventName>_click" in lower case, with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is raised as activity_actionbarhomeclick; other ids go to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a click on a runtime-added menu item to its script event; always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before the script sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is posted and consumed at once, so the script handler runs
			// after this callback returns instead of inside it.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are delivered synchronously so the handler's return value decides
				// whether the default handling still runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code; used both posted (kc) and directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result for Back finishes the
			// activity, any other false result lets the system handle it.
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
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Like onKeyDown, the handler check is cached and a null or true result consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause before the first layout finished (no _activity yet) or on a replaced instance
        // raises no pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mainmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mainmenu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation activityBA is still null and afterFirstLayout raises the resume event
        // instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event that runs only if the same instance is still current when it executes;
     * the check is repeated after unpausing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			mainmenu mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainmenu) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
		// The result goes to the runtime first; hooks only receive the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which the runtime routes to _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and this expects both arrays to be the same
            // length.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Builds the menu in pixels from _scale; e.g. on a 720x1280 screen _scale is 7.2, the top frame is
 * 180 px high and each button is 432x122 px at x = 144.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Shared app globals are initialized only once per process, by whichever activity is created
// first.
if (!AppHelper.globals.IsInitialized()) { 
AppHelper.globals._initialize(processBA,mostCurrent._activity);};
// The ad helper for this screen is configured with the fourth ad-type slot and requests an
// app-open ad right away.
mostCurrent._ad._initialize(mostCurrent.activityBA,mainmenu.getObject(),mostCurrent._activity,"Ad2",0,AppHelper.globals.advType[3],0,false,AppHelper.globals._google_safe4kid);
mostCurrent._ad._request_openadd();
mostCurrent._activity.setColor(Colors.White);
// one percent of the activity width
_scale = (float) (mostCurrent._activity.getWidth()/(double)100);
ImageViewWrapper _img_top = new ImageViewWrapper();
ImageViewWrapper _img_bot = new ImageViewWrapper();
_img_top.Initialize(mostCurrent.activityBA,"");
_img_top.setGravity(Gravity.FILL);
_img_top.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"img_frm_top.webp").getObject());
mostCurrent._activity.AddView(_img_top.getObject(),0,0,mostCurrent._activity.getWidth(),(int) (25*_scale));
_img_bot.Initialize(mostCurrent.activityBA,"");
_img_bot.setGravity(Gravity.FILL);
_img_bot.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"img_frm_Bot.webp").getObject());
// The bottom frame height is width/6.1 (about 118 px for 720) and its top is that height above the
// bottom of the screen.
mostCurrent._activity.AddView(_img_bot.getObject(),0,(int) (Common.PerYToCurrent(100f,mostCurrent.activityBA)-(double) (100*_scale)/6.1),mostCurrent._activity.getWidth(),(int) ((double) (100*_scale)/6.1));
mostCurrent._pnlsetting._initialize(mostCurrent.activityBA,mainmenu.getObject(),"pnlSetting");
mostCurrent._btncontinue.Initialize(mostCurrent.activityBA,"btnContinue");
mostCurrent._btnnewgame.Initialize(mostCurrent.activityBA,"btnNewGame");
mostCurrent._btnabout.Initialize(mostCurrent.activityBA,"btnAbout");
mostCurrent._btnsetting.Initialize(mostCurrent.activityBA,"btnSetting");
mostCurrent._btnshare.Initialize(mostCurrent.activityBA,"btnShare");
// Buttons start at 32, 47, 62, 77 and 92 percent of the width from the top, 15 units apart, each
// 17 units tall.
mostCurrent._activity.AddView(mostCurrent._btncontinue.getObject(),(int) (20*_scale),(int) (32*_scale),(int) (60*_scale),(int) (17*_scale));
mostCurrent._activity.AddView(mostCurrent._btnnewgame.getObject(),(int) (20*_scale),(int) (47*_scale),(int) (60*_scale),(int) (17*_scale));
mostCurrent._activity.AddView(mostCurrent._btnabout.getObject(),(int) (20*_scale),(int) (62*_scale),(int) (60*_scale),(int) (17*_scale));
mostCurrent._activity.AddView(mostCurrent._btnsetting.getObject(),(int) (20*_scale),(int) (77*_scale),(int) (60*_scale),(int) (17*_scale));
mostCurrent._activity.AddView(mostCurrent._btnshare.getObject(),(int) (20*_scale),(int) (92*_scale),(int) (60*_scale),(int) (17*_scale));
int _moregamesbarheight = (int) (24*_scale);
// With appStoreId 3 and the market check still pending, no games bar is added, and the ad top
// ignores it.
if (AppHelper.globals.appStoreId==3 && AppHelper.globals._before_market_checking) { 
_moregamesbarheight = 0;}
// The bar sits 15 units above the bottom; e.g. 1280 - 108 - 172 = 1000 px for a 720x1280 screen,
// and it is never placed above 105 units (756 px there).
int _adtop = (int) (Common.PerYToCurrent(100f,mostCurrent.activityBA)-15*_scale-_moregamesbarheight);
if (_adtop<105*_scale) { 
_adtop = (int) (105*_scale);};
if (_moregamesbarheight>0) { 
moregamesbanner _moregamesbar = new moregamesbanner();
_moregamesbar._initialize(mostCurrent.activityBA,false,0);
mostCurrent._activity.AddView(_moregamesbar.getPanel().getObject(),0,_adtop,mostCurrent._activity.getWidth(),_moregamesbarheight);
_moregamesbar.initializeBanner();
 };
// The settings panel is added last and covers the whole activity, so when visible it sits above
// every other view.
mostCurrent._activity.AddView(mostCurrent._pnlsetting._getbasepanel().getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// _set_texts must run after the buttons exist because it assigns their background images.
_set_texts();
// The pulse is prepared here on the new-game button, but activity_resume starts it on whichever
// button should draw attention.
mostCurrent._scaleanim.InitializeScaleCenter(mostCurrent.activityBA,"",0.95f,0.95f,1.05f,1.05f,mostCurrent._btnnewgame.getObject());
mostCurrent._scaleanim.setDuration(1000L);
// 60 repeats in reverse mode give 61 one-second passes from 95% to 105% size and back.
mostCurrent._scaleanim.setRepeatCount(60);
mostCurrent._scaleanim.setRepeatMode(Animation.REVERSE);
return "";
}
/**
 * Back first closes the settings panel if open, otherwise opens the exit dialog; both consume the
 * key, while any other key returns false so the system handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlsetting._get_visible()) { 
mostCurrent._pnlsetting._set_visible(false);
return true;
 }else {
_shouldcloseactivity();
return true;
 }
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Music and the app-open time are left alone when this screen is only leaving for the game or
// new-game screen.
if (!_bloading_nextactivity) { 
Common.CallSubNew(processBA,starter.getObject(),"PauseMusic");};
if (!_bloading_nextactivity) { 
mostCurrent._ad._recordappopentime();};
_bloading_nextactivity = false;
// On a user close, an event with code -9 is sent and the app helper is told to close the main
// module.
if (_userclosed) { 
AppHelper._add_event_server(mostCurrent.activityBA,-9,0);
AppHelper._close_main_module = true;
 };
AnimationPlusWrapper.Stop(mostCurrent._btncontinue.getObject());
AnimationPlusWrapper.Stop(mostCurrent._btnnewgame.getObject());
return "";
}
/**
 * Refreshes state each time the menu is shown, since a game may have been saved or finished
 * meanwhile.
 */
public static String  _activity_resume() throws Exception{
AppHelper._memlack_crash = false;
// Continue is enabled only when the ResumableGame setting floors to 1; a missing setting counts as
// 0.
mostCurrent._btncontinue.setEnabled(Common.Floor(BA.ObjectToNumber(AppHelper.globals._get_setting("ResumableGame",Integer.valueOf(0)))) == 1.0);
// Picks bitmap 1 (resume) when enabled and bitmap 0 (gray resume) when disabled.
mostCurrent._btncontinue.SetBackgroundImageNew(mostCurrent._imgbuttons[mostCurrent._btncontinue.getEnabled() ? 1 : 0].getObject());
if (mostCurrent._btncontinue.getEnabled()) { 
mostCurrent._scaleanim.Start(mostCurrent._btncontinue.getObject());}
else {
mostCurrent._scaleanim.Start(mostCurrent._btnnewgame.getObject());};
Common.CallSubNew(processBA,starter.getObject(),"PlayMusic");
mostCurrent._ad._chack_show_openad();
// Nothing is requested while the interstitial status is 2; a status of 1 is reset to 0 and any
// status other than 2 leads to a new request.
if (mostCurrent._ad._interstitial_status!=2) { 
if (mostCurrent._ad._interstitial_status==1) { 
mostCurrent._ad._interstitial_status = 0;};
mostCurrent._ad._request_interstitial();
 };
return "";
}
public static void  _btnabout_click() throws Exception{
// Runs the about dialog as a resumable sub; it returns when the dialog opens and continues from
// msgbox_result.
ResumableSub_btnAbout_Click rsub = new ResumableSub_btnAbout_Click(null);
rsub.resume(processBA, null);
}
public static String  _btncontinue_click() throws Exception{
// Player settings get a default line-up first so a resumed game always has at least one player
// set.
_initplayersettings();
game._start_from_new = false;
_bloading_nextactivity = true;
Common.StartActivity(processBA,game.getObject());
return "";
}
public static String  _btnnewgame_click() throws Exception{
// The new-game path marks the game to start from scratch and goes through the new-game menu rather
// than straight to the game.
game._start_from_new = true;
_bloading_nextactivity = true;
Common.StartActivity(processBA,newgamemenu.getObject());
return "";
}
public static String  _btnsetting_click() throws Exception{
mostCurrent._pnlsetting._set_visible(true);
return "";
}
public static String  _btnshare_click() throws Exception{
String _urllink = "";
IntentWrapper _ittext = null;
// switchObjectToInt maps store ids 1, 2, 3 and 4 to cases 0 to 3, and any other id to the default
// store link.
switch (BA.switchObjectToInt(AppHelper.globals.appStoreId,1,2,3,4)) {
case 0:
_urllink = "https://cafebazaar.ir/app/"+B4AApplication.getPackageName();
 break;
case 1:
_urllink = "https://myket.ir/app/"+B4AApplication.getPackageName();
 break;
case 2:
// For store id 3 the link is a fixed address without the package name.
_urllink = "https://www.charkhoneh.com/content/930615221";
 break;
case 3:
_urllink = "https://iranapps.ir/app/"+B4AApplication.getPackageName();
 break;
default:
_urllink = "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
 break;
}
;
_ittext = new IntentWrapper();
_ittext.Initialize(IntentWrapper.ACTION_SEND,"");
_ittext.SetType("text/plain");
// The shared text is a localized message, a line feed (character 10) and the store link, sent
// through a chooser titled by another localized string.
_ittext.PutExtra("android.intent.extra.TEXT",AppHelper.globals.languageStrings[33]+BA.ObjectToString(Common.Chr(10))+_urllink);
_ittext.WrapAsIntentChooser(AppHelper.globals.languageStrings[10]);
Common.StartActivity(processBA,_ittext.getObject());
// Sharing is reported to the event server with code -13.
AppHelper._add_event_server(mostCurrent.activityBA,-13,0);
return "";
}
public static String  _btnshare_longclick() throws Exception{
// Long-press shows run and game counters, store id, the four ad types and country code in a short
// toast.
Common.ToastMessageShow(BA.ObjectToCharSequence("TotalRun: "+BA.NumberToString(AppHelper.globals.totalRun)+" - TotalGame: "+BA.NumberToString(AppHelper.globals.totalGame)+" - AppStore: "+BA.NumberToString(AppHelper.globals.appStoreId)+" - AdvType: "+BA.NumberToString(AppHelper.globals.advType[0])+"."+BA.NumberToString(AppHelper.globals.advType[1])+"."+BA.NumberToString(AppHelper.globals.advType[2])+"."+BA.NumberToString(AppHelper.globals.advType[3])+" - CC: "+AppHelper.globals.countryCode),false);
return "";
}
/**
 * Runs from the "globals" event before activity_create; every wrapper used there is created here,
 * so create depends on this order.
 */
public static String  _globals() throws Exception{
mostCurrent._btncontinue = new ButtonWrapper();
mostCurrent._btnnewgame = new ButtonWrapper();
mostCurrent._btnabout = new ButtonWrapper();
mostCurrent._btnsetting = new ButtonWrapper();
mostCurrent._btnshare = new ButtonWrapper();
mostCurrent._pnlsetting = new setting();
_bloading_nextactivity = false;
// Six empty bitmaps fill the slots until _set_texts loads the real atlas frames.
mostCurrent._imgbuttons = new CanvasWrapper.BitmapWrapper[6];
{
int d0 = mostCurrent._imgbuttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbuttons[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._scaleanim = new AnimationPlusWrapper();
mostCurrent._ad = new ad();
_scale = 0f;
return "";
}

/**
 * About dialog coroutine: states 0 to 4 build a styled message and open a three-button dialog,
 * state 13 stores the answer and states 5 to 11 report or act on it.
 */
public static class ResumableSub_btnAbout_Click extends BA.ResumableSub {

public ResumableSub_btnAbout_Click(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
CanvasWrapper.BitmapWrapper _bullet = null;
CanvasWrapper _cnv = null;
CSBuilder _smsg = null;
String _spositive = "";
String _snegative = "";
String _scancel = "";
int _fivestar = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bullet = new CanvasWrapper.BitmapWrapper();
// A 10x10 mutable bitmap with a filled circle of radius 5 centred at (5,5) serves as the bullet
// image.
_bullet.InitializeMutable(10,10);
_cnv = new CanvasWrapper();
_cnv.Initialize2(_bullet.getObject());
_cnv.DrawCircle(5f,5f,5f,0xff7eef83,true,0f);
_cnv = (CanvasWrapper)(Common.Null);
_smsg = new CSBuilder();
_spositive = "";
_snegative = "";
_scancel = "";
_smsg.Initialize().Typeface(TypefaceWrapper.DEFAULT);
_smsg.Append(BA.ObjectToCharSequence("  ")).Image(_bullet.getObject(),(int) (2*_scale),(int) (2*_scale),true).Color(0xffff8080).Append(BA.ObjectToCharSequence("  "+B4AApplication.getLabelName())).Pop().Append(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[17]));
_smsg.Append(BA.ObjectToCharSequence("\n\n  ")).Image(_bullet.getObject(),(int) (2*_scale),(int) (2*_scale),true).Color(0xfff9f0a2).Append(BA.ObjectToCharSequence("  "+AppHelper.globals.languageStrings[18])).Pop();
_fivestar = 0;
 break;

// The rating line and the third button label are added only when at least three games have been
// played; otherwise state 3 is skipped.
case 1:
this.state = 4;
if (AppHelper.globals.totalGame>=3) { 
this.state = 3;
} break;

case 3:
this.state = 4;
_snegative = AppHelper.globals.languageStrings[20];
_smsg.Append(BA.ObjectToCharSequence("\n\n  ")).Image(_bullet.getObject(),(int) (2*_scale),(int) (2*_scale),true).Color(0xffaef5ff).Append(BA.ObjectToCharSequence("  "+AppHelper.globals.languageStrings[19])).Pop();
// _fivestar shifts the reported value by 10 when the rating line was offered, so the server can
// tell the two dialog versions apart.
_fivestar = 10;
 break;

case 4:
this.state = 5;
_smsg.Pop().Append(BA.ObjectToCharSequence("\n\nExample Studio (2021)\ninfo@studio.example")).PopAll();
_spositive = AppHelper.globals.languageStrings[21];
_scancel = AppHelper.globals.languageStrings[22];
// The dialog is not cancellable; WaitFor suspends this sub until msgbox_result fires and re-enters
// with state 13.
Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg.getObject()),BA.ObjectToCharSequence(""),_spositive,_scancel,_snegative,B4AApplication.getIcon(),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;

case 5:
this.state = 12;
if (_result==DialogResponse.POSITIVE) { 
this.state = 7;
}else if(_result==DialogResponse.NEGATIVE) { 
this.state = 9;
}else {
this.state = 11;
} break;

case 7:
this.state = 12;
// Positive reports -8 with 1 (or 11 after the rating line) and sends a suggestion.
AppHelper._add_event_server(mostCurrent.activityBA,-8,_fivestar+1);
AppHelper._sendsuggestion(mostCurrent.activityBA);
 break;

case 9:
this.state = 12;
// Negative reports -8 with 2 and opens this app's store page.
AppHelper._add_event_server(mostCurrent.activityBA,-8,2);
AppHelper._openstorepage(mostCurrent.activityBA,AppHelper.globals.appStoreId,B4AApplication.getPackageName(),1);
 break;

case 11:
this.state = 12;
// Any other answer reports -8 with 3 (or 13 after the rating line).
AppHelper._add_event_server(mostCurrent.activityBA,-8,_fivestar+3);
 break;

case 12:
this.state = -1;
 break;

case 13:
this.state = 5;
// The dialog answer arrives as the first element of the resume result.
_result = (Integer) result[0];
 break;

default:
 break;
            }
        }
    }
}
/**
 * Exit dialog coroutine: asks for confirmation, shows an interstitial when one is ready and then
 * finishes the activity.
 */
public static class ResumableSub_ShouldCloseActivity extends BA.ResumableSub {

public ResumableSub_ShouldCloseActivity(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// This dialog can be cancelled and has only two buttons; the empty third label and null icon are
// passed as such.
Common.Msgbox2Async(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[29]),BA.ObjectToCharSequence(""),AppHelper.globals.languageStrings[5],AppHelper.globals.languageStrings[6],"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;

case 1:
this.state = 6;
// anything but the positive answer keeps the activity open
if (_result!=DialogResponse.POSITIVE) { 
this.state = 3;
} break;

case 3:
this.state = 6;
// Returning here leaves the activity open and ends this run of the sub.
return;

case 6:
this.state = 7;
 break;

case 7:
this.state = 12;
// Status 2 is the only case where the interstitial is shown; both branches report an event with
// the ad SDK id (10 shown, 11 missing).
if (mostCurrent._ad._interstitial_status==2) { 
this.state = 9;
}else {
this.state = 11;
} break;

case 9:
this.state = 12;
mostCurrent._ad._show_interstitial();
AppHelper._add_event_server(mostCurrent.activityBA,10,mostCurrent._ad._interstitial_sdk_id);
 break;

case 11:
this.state = 12;
Common.LogImpl("4917513","Try to show Interstitial but isnot exist.",0);
AppHelper._add_event_server(mostCurrent.activityBA,11,mostCurrent._ad._interstitial_sdk_id);
 break;

case 12:
this.state = -1;
// Finish runs whether or not an ad was shown.
mostCurrent._activity.Finish();
 break;

case 13:
this.state = 1;
_result = (Integer) result[0];
 break;

default:
 break;
            }
        }
    }
}
/**
 * Empty on purpose as an event target: the dialog result reaches the waiting resumable sub through
 * WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * After the settings panel confirms, button images are reloaded because the language, and thus the
 * atlas, may have changed.
 */
public static String  _pnlsetting_ok() throws Exception{
_set_texts();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _set_texts() throws Exception{
// The atlas name comes from localized string 42, so each language can have its own button artwork;
// the name list fixes the index of each frame.
mostCurrent._imgbuttons = AppHelper._loadatlasframes(mostCurrent.activityBA,AppHelper.globals.languageStrings[42],new String[]{"ResumeGray","Resume","NewGame","About","Setting","Share"});
// The continue image follows the button's current enabled state, as in activity_resume.
mostCurrent._btncontinue.SetBackgroundImageNew(mostCurrent._imgbuttons[mostCurrent._btncontinue.getEnabled() ? 1 : 0].getObject());
mostCurrent._btnnewgame.SetBackgroundImageNew(mostCurrent._imgbuttons[2].getObject());
mostCurrent._btnabout.SetBackgroundImageNew(mostCurrent._imgbuttons[3].getObject());
mostCurrent._btnsetting.SetBackgroundImageNew(mostCurrent._imgbuttons[4].getObject());
mostCurrent._btnshare.SetBackgroundImageNew(mostCurrent._imgbuttons[5].getObject());
return "";
}
public static void  _shouldcloseactivity() throws Exception{
// Started with no parent; the sub reaches the screen through mostCurrent.
ResumableSub_ShouldCloseActivity rsub = new ResumableSub_ShouldCloseActivity(null);
rsub.resume(processBA, null);
}
public static String  _initplayersettings() throws Exception{
int _totalactive = 0;
// Each PlayerN setting defaults to 0 when missing; the total is the sum of all four values.
_totalactive = (int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Player1",(Object)(0)))+BA.ObjectToNumber(AppHelper.globals._get_setting("Player2",(Object)(0)))+BA.ObjectToNumber(AppHelper.globals._get_setting("Player3",(Object)(0)))+BA.ObjectToNumber(AppHelper.globals._get_setting("Player4",(Object)(0))));
// no active player saved: fall back to a default line-up
if (_totalactive==0) { 
Common.LogImpl("41507331","TempCheckNoPlayer",Colors.Magenta);
// Default line-up sets Player1 to 1 and Player3 to 2, leaving the other two slots unchanged.
AppHelper.globals._set_setting("Player1",1);
AppHelper.globals._set_setting("Player3",2);
 };
return "";
}
}
