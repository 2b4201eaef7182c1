/*
 * Hooks the process's uncaught exceptions on create: the new default handler raises
 * application_error with the exception and its printed stack trace, then passes the crash to the
 * earlier handler. The service's create, start and destroy callbacks become service_create,
 * service_start and service_destroy events on the process context, and after create it reports to
 * ServiceHelper.StarterHelper. The static module methods keep one looping media player, which
 * _playmusic loads the first time it plays, and _jobdone reads country code replies into the
 * settings.
 */
package Prisalix.Snake_Ladder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The starter service runs before the first activity goes on. It takes the replies of the jobs
 * that AppHelper sends, hands uncaught errors to Application_Error and plays the music.
 */
public class starter extends Service{
	public static starter mostCurrent;
	public static BA processBA;
    private static Thread.UncaughtExceptionHandler originalHandler;
public Common __c = null;
/**
 * Made empty in _process_globals and loaded only by the first _playmusic that finds music on, so
 * _pausemusic first checks IsInitialized.
 */
public static MediaPlayerWrapper _music = null;
public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.starter");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        // Uncaught errors reach Application_Error first, as in B4A.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof B4AUncaughtException)) {
            // The instanceof check keeps a second create from wrapping this class's own handler
            // and losing the earlier one.
            originalHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new B4AUncaughtException());
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        ServiceHelper.StarterHelper.onStarterCreated();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        processBA.raiseEvent(null, "service_start", iw);
        // Android does not recreate the service after killing it.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.setActivityPaused(true);
	}
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public static class B4AUncaughtException implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread th, Throwable ex) {
            // Throwables that are not Exceptions, such as an Error, are wrapped so that the event
            // always gets an Exception.
            Exception e = ex instanceof Exception ? (Exception) ex : new RuntimeException(ex);
            java.io.StringWriter sw = new java.io.StringWriter();
            ex.printStackTrace(new java.io.PrintWriter(sw));
            Common.ExceptionWrapper ew = new Common.ExceptionWrapper();
            ew.setObject(e);
            processBA.setLastException(e);
            Object handled = processBA.raiseEvent(null, "application_error", ew, sw.toString());
            // True lets the default handler end the app, as B4A does.
            if (Boolean.TRUE.equals(handled) && originalHandler != null)
                originalHandler.uncaughtException(th, ex);
        }
    }

public static String  _process_globals() throws Exception{
_music = new MediaPlayerWrapper();
return "";
}
/**
 * The stack trace is sent only while crash reports are on; the method returns true in every case.
 */
public static boolean  _application_error(Common.ExceptionWrapper _error,String _stacktrace) throws Exception{
if (AppHelper.globals.sendCrashReports) { 
AppHelper._sendcrashlog(processBA,_stacktrace);};
return true;
}
/**
 * Both services answer Get_CountryCode: one names the code "cc", the other "country_code". The
 * first reply that carries a code sets it.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
if ((_job._jobname).equals("Get_CountryCode")) { 
JSONParser _parser = new JSONParser();
_parser.Initialize(_job._getstring());
Map _m = _parser.NextObject();
// cc is taken when present, else country_code, else "": a reply {"country_code":" de "} gives "de"
// once trimmed, and a reply with neither key stores nothing.
String _cc = BA.ObjectToString(_m.GetDefault((Object)("cc"),_m.GetDefault((Object)("country_code"),(Object)(""))));
if (AppHelper.globals.countryCode.trim().equals("") && !_cc.trim().equals("")) { 
AppHelper.globals.countryCode = _cc.trim();
AppHelper.globals._set_setting("CountryCode",(Object)(AppHelper.globals.countryCode));
 };
 }else {
// A successful job of any other name is only logged with its body.
Common.LogImpl("4131085",_job._jobname+": "+_job._getstring(),0);
 };
 }else {
Common.LogImpl("4131089",_job._jobname+" failed: "+_job._errormessage,0);
 };
// The job is released after success and failure alike.
_job._release();
return "";
}
/** Plays the background music, looping, while music is on. */
public static String  _playmusic() throws Exception{
// Only the value 1 plays; any other value leaves the player as it is.
if (AppHelper.globals.music==1) { 
if (_music.IsInitialized()==false) { 
_music.Initialize();
_music.Load(Common.File.getDirAssets(),"music.ogg");
_music.setLooping(true);
 };
_music.Play();
 };
return "";
}
public static String  _pausemusic() throws Exception{
// Pause keeps the place, so the next _playmusic goes on from there.
if (_music.IsInitialized() && _music.IsPlaying()) { 
_music.Pause();};
return "";
}
}
