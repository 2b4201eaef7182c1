/*
 * Static helpers for the game: they send device and settings reports to a game server through
 * httpjob requests whose responses go to the starter service, identify the device, open store
 * pages or a feedback channel, pick a computer player's move, and load bitmaps from assets,
 * including frames cut from an atlas image described by a text file. Many methods read or write
 * the shared globals object, so _process_globals must run first to create it. _get_deviceid feeds
 * _get_device_info, whose stored values _add_event_server later puts in its query. The memory
 * check in _update_bitmapresize_f sets the scale that _load_bitmap applies.
 */
package Prisalix.Snake_Ladder;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class AppHelper {
	private static AppHelper mostCurrent = new AppHelper();
    /**
     * Shared settings and device state; null until _process_globals replaces it, so every helper
     * that reads globals needs that call first.
     */
    public static variables globals = null;
	/**
	 * When true, _add_event_server and _get_init_variable also log the query they send.
	 */
	public static boolean debugLogging=false;
	public static boolean _close_main_module = false;
	public static boolean _kill_starter_service = false;
	public static long _interstitial_last_time = 0L;
	public static long _interstitial_no = 0L;
	public static boolean _memlack_crash = false;
public Common __c = null;
public main _main = null;
public mainmenu _mainmenu = null;
public game _game = null;
public starter _starter = null;
public newgamemenu _newgamemenu = null;
public httputils2service _httputils2service = null;
/**
 * This module is used only through static methods and has no instance object to hand out, so the
 * call always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Reports an event pair to the game server as one GET query. It sends only when
 * _isrestrictedregion holds or globals._before_market_checking is false, and does nothing
 * otherwise. The response goes to the starter service as job "EventJob". It always returns an
 * empty string.
 */
public static String  _add_event_server(BA _ba,int _ec1,int _ec2) throws Exception{
httpjob _job = null;
String _p = "";
int _i = 0;
String _payload = "";
if (_isrestrictedregion(_ba) || globals._before_market_checking==false) { 
_job = new httpjob();
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,"EventJob",starter.getObject());
_p = "";
{
// Joins the Player1 to Player4 settings in order, each defaulting to "0", so with none stored P is
// "0000".
final int step41 = 1;
final int limit41 = 3;
for (_i = 0 ;(step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41) ;_i = ((int)(0 + _i + step41))  ) {
_p = _p+BA.ObjectToString(globals._get_setting("Player"+BA.NumberToString((_i+1)),"0"));
 }
};
// No value here is URL-encoded; _get_device_info has already replaced spaces in the operator name
// with hyphens.
_payload = ("ID="+globals.deviceId+"&EC1="+BA.NumberToString(_ec1)+"&EC2="+BA.NumberToString(_ec2)+"&P="+_p+"&AC="+BA.NumberToString(globals.versionCode)+"&AV="+BA.NumberToString(globals.sdkVersion)+"&OP="+globals.operatorName+"&Sc="+BA.NumberToString(globals.scene)+"&Mu="+BA.NumberToString(globals.music)+"&So="+BA.NumberToString(globals.sound)+"&AS="+BA.NumberToString(globals.appStoreId));
// A request that fails to start is logged rather than thrown, so callers carry on.
try {
_job._download("https://www.game-server.example/Game/SnakeLadder/getdata.aspx?"+_payload,"");
 } 
       catch (Exception e65) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e65);
anywheresoftware.b4a.keywords.Common.LogImpl("417432591",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (debugLogging) { 
anywheresoftware.b4a.keywords.Common.LogImpl("417432593",_payload,0);};
 };
return "";
}
/**
 * Decides by asking the package manager for the package's launch intent: an initialized intent
 * counts as installed.
 */
public static boolean  _application_installed(BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = _pm.GetApplicationIntent(_packagename);
return _in.IsInitialized();
}
/**
 * Maps a store id to that store's package and checks it with _application_installed. Ids 1 to 5, 8
 * and 11 are mapped; any other id passes the empty package on as is.
 */
public static boolean  _appstore_installed(BA _ba,int _id) throws Exception{
String _package = "";
_package = "";
switch (_id) {
case 1: {
_package = "com.farsitel.bazaar";
 break; }
case 2: {
_package = "ir.mservices.market";
 break; }
case 11: {
_package = "com.android.vending";
 break; }
case 3: {
_package = "net.jhoobin.jhub.charkhune";
 break; }
case 4: {
_package = "ir.tgbs.android.iranapp";
 break; }
case 5: {
_package = "com.ada.market";
 break; }
case 8: {
_package = "com.amazon.venezia";
 break; }
}
;
return _application_installed(_ba,_package);
}
/**
 * Returns a factor that scales text to the screen. Example: if the screen share is 72 px and the
 * sample measures 96 px, the result is 72 × 16.8 / 96 = 12.6.
 */
public static float  _calc_textsizecalibrator(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
float _size = 0f;
float _width = 0f;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize(_act.getObject());
// 10% of the smaller screen dimension, compared with the width of a sample text at size 16
_size = (float)(anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),_ba)));
_width = (float)(_cv.MeasureStringWidth("Golden Coins",globals.mediumFont.getObject(),(float) (16)));
// The canvas served only MeasureStringWidth and is dropped once the width is known.
_cv = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return (float) (_size*(16.8/(double)_width));
}
/**
 * Returns false when the serial contains either of two fixed character runs or equals one of two
 * fixed strings. _get_android_serial treats a false result as unusable and switches to a random
 * id.
 */
public static boolean  _chake_validserial(BA _ba,String _s) throws Exception{
if (_s.indexOf("1234567")<0 && _s.indexOf("ABCDEF")<0 && _s.equals("LenovoTAB2A8")==false && _s.equals("b8bc1bb6904c")==false) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Chooses which of the player's four pieces the computer moves. Disabled pieces rank 0, and
 * enabled ones start at their base rank before the capture bonus is added. Example: base rank 10
 * with a target of base rank 20 gives 10 + 40 + 20 / 4 = 55.
 */
public static mohre  _cpu_game(BA _ba,player _p) throws Exception{
mohre _piece = null;
mohre _best = null;
int _i = 0;
_piece = new mohre();
_best = new mohre();
_i = 0;
{
final int step4 = 1;
final int limit4 = 3;
for (_i = 0 ;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_piece = _p._pieces[_i];
_piece._cpu_rank = (float) (0);
if (_piece._enabled) { 
_piece._cpu_rank = _piece._baserank;
// a piece that can capture another one gets a bonus
if (_piece._target!=null) { 
_piece._cpu_rank = (float) (_piece._cpu_rank+40+(_piece._target._baserank/(double)4));
 };
 };
 }
};
{
// Keeps the highest rank using a strict comparison, so on a tie the lower-indexed piece wins. If
// no piece ranks above zero, the fresh mohre created at the start is returned instead of one of
// the player's pieces.
final int step11 = 1;
final int limit11 = 3;
for (_i = 0 ;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_piece = _p._pieces[_i];
if (_piece._cpu_rank>_best._cpu_rank) { 
_best = _piece;};
 }
};
return _best;
}
/**
 * Opens a feedback channel. When globals.language is 1, it prefers a social app profile and then a
 * messenger link, each only if that app is installed. Otherwise it builds an e-mail with the
 * subject "<label><versionCode> 'Suggestion'" and shows it through a chooser. A failure to start
 * the activity is only logged.
 */
public static String  _sendsuggestion(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i2 = null;
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
try {
if (globals.language==1 && _application_installed(_ba,"com.instagram.android")) { 
_i2.Initialize("android.intent.action.VIEW","https://www.instagram.com/gamedeveloper/");
// Restricting the intent to that package keeps the link from opening elsewhere.
_i2.SetPackage("com.instagram.android");
 }else if(globals.language==1 && _application_installed(_ba,"org.telegram.messenger")) { 
_i2.Initialize("android.intent.action.VIEW","tg://resolve?domain=gamedeveloper");
 }else {
_i2.Initialize("android.intent.action.SENDTO","mailto:support@game-server.example");
_i2.PutExtra("android.intent.extra.SUBJECT",anywheresoftware.b4a.keywords.Common.Application.getLabelName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+" 'Suggestion'");
_i2.PutExtra("android.intent.extra.TEXT",("Hi, I have some suggestions that I believe would greatly improve "+anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
_i2.WrapAsIntentChooser("Send E-mail");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i2.getObject()));
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("417825810",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Produces a device identifier. Below API 9 no serial is read; from API 9 on it uses Build.SERIAL,
 * or the android_id setting when the serial reads "unknown". A missing or rejected value becomes
 * "DevID" plus a random number, so results can differ per call; _get_deviceid stores the first one
 * to keep it stable.
 */
public static String  _get_android_serial(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _serial = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p = new anywheresoftware.b4a.phone.Phone();
_serial = "";
// SDK_INT is read by reflection; "-" marks that no serial was obtained.
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
_serial = "-";
 }else {
_serial = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_serial.toLowerCase().equals("unknown")) { 
_serial = _p.GetSettings("android_id");
 };
 };
// no usable serial: fall back to a random id
if (_serial.equals("-") || anywheresoftware.b4a.keywords.Common.Not(_chake_validserial(_ba,_serial))) { 
_serial = "DevID"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),(int) (2147483647)));
 };
return _serial;
}
/**
 * Starts two IP lookup requests and returns an empty string at once, so the country code is not
 * produced here. Both jobs report to the starter service under the same job name.
 */
public static String  _get_countrycode(BA _ba) throws Exception{
httpjob _jobhw = null;
httpjob _jobip = null;
_jobhw = new httpjob();
_jobip = new httpjob();
_jobhw._initialize(_ba.processBA == null ? _ba : _ba.processBA,"Get_CountryCode",starter.getObject());
_jobhw._download("https://api.myip.com","");
_jobip._initialize(_ba.processBA == null ? _ba : _ba.processBA,"Get_CountryCode",starter.getObject());
_jobip._download("https://api.ip.sb/geoip","");
return "";
}
/**
 * Fills the device fields of globals that _add_event_server sends. The id is capped at 20
 * characters. The operator name is trimmed, has spaces replaced by hyphens and is capped at 10, so
 * " My Net Operator " becomes "My-Net-Ope".
 */
public static String  _get_device_info(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
globals.deviceId = _get_deviceid(_ba);
if (globals.deviceId.length()>20) { 
globals.deviceId = globals.deviceId.substring((int) (0),(int) (20));};
// _add_event_server sends these two as AC and AV.
globals.versionCode = anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
globals.sdkVersion = _p.getSdkVersion();
globals.operatorName = _p.GetNetworkOperatorName().trim().replace(" ","-");
if (globals.operatorName.length()>10) { 
globals.operatorName = globals.operatorName.substring((int) (0),(int) (10));};
return "";
}
/**
 * Returns the id stored under "DeviceID". On first use it creates one with _get_android_serial and
 * stores it, so later reports and crash logs get the same value.
 */
public static String  _get_deviceid(BA _ba) throws Exception{
String _sn = "";
_sn = BA.ObjectToString(globals._get_setting("DeviceID",(Object)("")));
if ((_sn).equals("")) { 
_sn = _get_android_serial(_ba);
globals._set_setting("DeviceID",(Object)(_sn));
 };
return _sn;
}
/**
 * Asks the server for start-up values for this app id, version and store, under the same condition
 * as _add_event_server. The response goes to the starter service as "Init_Variable".
 */
public static String  _get_init_variable(BA _ba) throws Exception{
httpjob _job = null;
String _payload = "";
if (_isrestrictedregion(_ba) || globals._before_market_checking==false) { 
_job = new httpjob();
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,"Init_Variable",starter.getObject());
_payload = ("AppID="+BA.NumberToString(globals.appId)+"&AppVer="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"&AppStoreID="+BA.NumberToString(globals.appStoreId));
_job._download("https://www.game-server.example/Game/Report/InitVariable.aspx?"+_payload,"");
if (debugLogging) { 
anywheresoftware.b4a.keywords.Common.LogImpl("417498121",_payload,0);};
 };
return "";
}
/**
 * Builds a gradient from a lighter to a darker blue. The radial type and the radius are set
 * through reflection on the underlying Android drawable.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _creategradientbackground(BA _ba,float _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(32,86,140),anywheresoftware.b4a.keywords.Common.Colors.RGB(17,46,74)});
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_g.getObject());
_r.RunMethod2("setGradientType",BA.NumberToString(android.graphics.drawable.GradientDrawable.RADIAL_GRADIENT),"java.lang.int");
_r.RunMethod2("setGradientRadius",BA.NumberToString(_radius),"java.lang.float");
return _g;
}
/**
 * Judges connectivity from the addresses a throwaway server socket on any free port reports. A
 * loopback main IP means offline. Otherwise, a connected mobile data state or a non-loopback Wi-Fi
 * IP means online. Any exception, including one while opening the socket, returns false.
 */
public static boolean  _isonline(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
SocketWrapper.ServerSocketWrapper _server = null;
_p = new anywheresoftware.b4a.phone.Phone();
_server = new SocketWrapper.ServerSocketWrapper();
try {
_server.Initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (0),"");
if ((_server.GetMyIP()).equals("127.0.0.1")) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (_p.GetDataState().equalsIgnoreCase("CONNECTED") || (_server.GetMyWifiIP()).equals("127.0.0.1")==false) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e14) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e14);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * True for store ids below 8 (ids 1 to 5 in _appstore_installed) or when globals.countryCode is
 * "IR"; it gates both server reports.
 */
public static boolean  _isrestrictedregion(BA _ba) throws Exception{
return globals.appStoreId<8 || (globals.countryCode).equals("IR");
}
/**
 * Frees the bitmap's pixel memory by calling recycle through reflection. An uninitialized wrapper
 * is ignored, and errors are logged rather than thrown. The bitmap must not be drawn afterwards.
 */
public static String  _recyclebitmap(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
if (_b.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_b.getObject());
_r.RunMethod("recycle");
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("418612231","Error Recycling Bitmap",0);
 };
return "";
}
/**
 * Loads an asset downsampled to the requested size times globals._bitmapresize_f, treating a
 * non-positive factor as 1. Example: 400×200 with factor 0.5 requests 200×100.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _load_bitmap(BA _ba,String _path,int _w,int _h) throws Exception{
float _res = 0f;
_res = globals._bitmapresize_f;
if (_res<=0) { 
_res = (float) (1);};
return anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path,(int) (_w*_res),(int) (_h*_res));
}
/**
 * Cuts one named frame out of an atlas image. The .atlas text next to the image has a line with
 * the frame name, followed by property lines. Within the next five lines, "xy: x, y" gives the
 * source corner and "size: w, h" the frame size. A missing .atlas file or frame name returns an
 * uninitialized wrapper. The full image is loaded on each call.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadatlasframe(BA _ba,String _path,String _framename) throws Exception{
String _ext = "";
String _basepath = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _t1 = null;
String[] _parts = null;
String _s = "";
int _w = 0;
int _h = 0;
int _x = 0;
int _y = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
// For "img/board.png", _ext is ".png" and _basepath is "img/board", so the description is read
// from "img/board.atlas". A path without a dot makes lastIndexOf return -1 and substring throw.
_ext = _path.substring(_path.lastIndexOf("."),_path.length());
_basepath = _path.substring((int) (0),_path.lastIndexOf("."));
_t1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_basepath+".atlas")==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
_t1.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_basepath+".atlas").getObject()));
_parts = new String[(int) (0)];
java.util.Arrays.fill(_parts,"");
_s = "";
// skip lines until the frame's name
while ((_s).equals(_framename)==false && _t1.Ready()) {
_s = _t1.ReadLine().trim();
 }
;
// If the file ends without a match, _s holds the last line read, so this check catches a missing
// frame.
if ((_s).equals(_framename)==false) { 
_t1.Close();
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
{
final int step13 = 1;
final int limit13 = (int) (5);
// Only lines starting with "xy" or "size" are used; other lines among the five are skipped.
// Example: "xy: 10, 20" becomes " 10" and " 20" after substring(3) and the split, and parseDouble
// accepts the surrounding spaces, giving x=10 and y=20.
for (_i = (int) (1) ;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
_s = _t1.ReadLine().trim();
if ((_s.substring((int) (0),(int) (2))).equals("xy")) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s.substring((int) (3)));
_x = (int)(Double.parseDouble(_parts[(int) (0)]));
_y = (int)(Double.parseDouble(_parts[(int) (1)]));
 }else if((_s.substring((int) (0),(int) (4))).equals("size")) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s.substring((int) (5)));
_w = (int)(Double.parseDouble(_parts[(int) (0)]));
_h = (int)(Double.parseDouble(_parts[(int) (1)]));
 };
 }
};
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeMutable(_w,_h);
_cv.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The source rectangle (x, y, x+w, y+h) in the atlas is drawn onto the whole w×h target, so the
// copy is one to one. Example: xy 10,20 with size 64,32 copies columns 10 to 74 and rows 20 to 52.
_r2.Initialize(_x,_y,(int) (_x+_w),(int) (_y+_h));
_r1.Initialize((int) (0),(int) (0),_w,_h);
_cv.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_basepath+_ext).getObject()),(android.graphics.Rect)(_r2.getObject()),(android.graphics.Rect)(_r1.getObject()));
_t1.Close();
return _b;
}
/**
 * Cuts several frames in one pass over the .atlas file, loading the image once. The reader never
 * rewinds, so the names must come in the order they appear in the file. If a name is not found
 * after the previous one, the whole result is null.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[]  _loadatlasframes(BA _ba,String _path,String[] _framenames) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _ret = null;
String _ext = "";
String _basepath = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _t1 = null;
String[] _parts = null;
String _s = "";
int _w = 0;
int _h = 0;
int _x = 0;
int _y = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _frame = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
int _k = 0;
// Each slot starts as an empty wrapper and is replaced once its frame is cut.
_ret = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_framenames.length];
{
int d0 = _ret.length;
for (int i0 = 0;i0 < d0;i0++) {
_ret[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
};
_ext = _path.substring(_path.lastIndexOf("."),_path.length());
_basepath = _path.substring((int) (0),_path.lastIndexOf("."));
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_basepath+_ext);
_t1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_basepath+".atlas")==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[])(anywheresoftware.b4a.keywords.Common.Null);
 };
_t1.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_basepath+".atlas").getObject()));
_parts = new String[(int) (0)];
java.util.Arrays.fill(_parts,"");
_s = "";
_k = 0;
// _s carries over between names: after a frame's five property lines it holds the last one, and
// the search for the next name continues from that point.
for (String _fname : _framenames) {
// skip lines until the frame's name
while ((_s).equals(_fname)==false && _t1.Ready()) {
_s = _t1.ReadLine().trim();
 }
;
if ((_s).equals(_fname)==false) { 
_t1.Close();
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[])(anywheresoftware.b4a.keywords.Common.Null);
 };
{
final int step21 = 1;
final int limit21 = (int) (5);
for (_i = (int) (1) ;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
_s = _t1.ReadLine().trim();
if ((_s.substring((int) (0),(int) (2))).equals("xy")) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s.substring((int) (3)));
_x = (int)(Double.parseDouble(_parts[(int) (0)]));
_y = (int)(Double.parseDouble(_parts[(int) (1)]));
 }else if((_s.substring((int) (0),(int) (4))).equals("size")) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s.substring((int) (5)));
_w = (int)(Double.parseDouble(_parts[(int) (0)]));
_h = (int)(Double.parseDouble(_parts[(int) (1)]));
 };
 }
};
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_frame = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_frame.InitializeMutable(_w,_h);
_cv.Initialize2((android.graphics.Bitmap)(_frame.getObject()));
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2.Initialize(_x,_y,(int) (_x+_w),(int) (_y+_h));
_r1.Initialize((int) (0),(int) (0),_w,_h);
_cv.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),(android.graphics.Rect)(_r2.getObject()),(android.graphics.Rect)(_r1.getObject()));
// _k follows the current name's position in _framenames, so results line up with the input order.
_ret[_k] = _frame;
_k = (int) (_k+1);
 }
;
_t1.Close();
return _ret;
}
/**
 * Opens a store for _packagename. _id selects the store as in _appstore_installed, and _forwhat
 * selects the page: 0 the app page, 1 its review page, 2 the developer or collection page. Stores
 * 6 and 8 always open a single link, and store 11 uses the details page for both 0 and 1. An _id
 * not listed opens nothing.
 */
public static String  _openstorepage(BA _ba,int _id,String _packagename,int _forwhat) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i2 = null;
JavaObject _jo = null;
String _s = "";
try {
switch (_id) {
case 1: {
// For store 1 the view intent is pinned to that store's package through JavaObject.setPackage.
if (_forwhat==0) { 
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
_i2.Initialize("android.intent.action.VIEW","bazaar://details?id="+_packagename);
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_i2.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.farsitel.bazaar")});
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i2.getObject()));
 };
if (_forwhat==1) { 
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
_i2.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i2.getObject()));
 };
if (_forwhat==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("bazaar://collection?slug=by_author&aid=DEVELOPER_ID")));
 };
 break; }
case 2: {
if (_forwhat==0) { 
// For store 2, a false globals.isStarted opens a download link instead of the details page.
if (globals.isStarted) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("myket://details?id="+_packagename)));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("myket://download/#Intent;scheme=comment;package="+_packagename+";end")));
 };
 };
if (_forwhat==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("myket://comment/#Intent;scheme=comment;package="+_packagename+";end")));
 };
if (_forwhat==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("myket://developer/"+_packagename)));
 };
 break; }
case 3: {
if (_forwhat==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("jhoobin://search?q="+_packagename)));
 };
if (_forwhat==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("jhoobin://comment?q="+_packagename)));
 };
if (_forwhat==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("jhoobin://collection?type=GAME&id=COLLECTION_ID")));
 };
 break; }
case 4: {
if (_forwhat==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("iranapps://app/"+_packagename)));
 };
if (_forwhat==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("iranapps://app/"+_packagename+"?a=comment&r=5")));
 };
if (_forwhat==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("iranapps://user/gamedeveloper")));
 };
 break; }
case 5: {
if (_forwhat==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("cando://appdetails?id="+_packagename)));
 };
if (_forwhat==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("cando://reviews?id="+_packagename)));
 };
if (_forwhat==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("cando://publisher?id=PUBLISHER_ID")));
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("market://rate?id="+_packagename)));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("amzn://apps/android?p="+_packagename)));
 break; }
case 11: {
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
_s = "";
if (_forwhat==0 || _forwhat==1) { 
_s = "market://details?id="+_packagename;};
if (_forwhat==2) { 
_s = "market://search?q=pub:gamedeveloper";};
_i2.Initialize("android.intent.action.VIEW",_s);
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_i2.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i2.getObject()));
 break; }
}
;
 } 
       catch (Exception e252) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e252);
// Any failure to start an activity shows entry 27 of globals.languageStrings as a long toast
// before the web fallback below.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(globals.languageStrings[(int) (27)]),anywheresoftware.b4a.keywords.Common.True);
// the store app could not be opened: fall back to the store's web page
if (_id!=11 && globals._before_market_checking==false) { 
_id = (int) (1);
 };
// Store 5 falls back to the same web page as store 1, and store 3 to a fixed page without the
// package name. Store 6 has no fallback case, so nothing opens for it.
switch (_id) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://cafebazaar.ir/app/"+_packagename)));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://www.myket.ir/app/"+_packagename)));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://www.charkhoneh.com/content/CONTENT_ID")));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://iranapps.ir/app/"+_packagename)));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://cafebazaar.ir/app/"+_packagename)));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://www.amazon.com/gp/mas/dl/android?p="+_packagename)));
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id="+_packagename)));
 break; }
}
;
 };
return "";
}
/**
 * Resets every static field of this module and creates a fresh globals. It must run before any
 * helper that touches globals. Calling it again discards everything held in the old object.
 */
public static String  _process_globals() throws Exception{
globals = new variables();
debugLogging = anywheresoftware.b4a.keywords.Common.False;
_close_main_module = anywheresoftware.b4a.keywords.Common.False;
_kill_starter_service = anywheresoftware.b4a.keywords.Common.False;
_interstitial_last_time = 0L;
_interstitial_no = 0L;
_memlack_crash = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Reports a crash to the server as a GET query. The query holds the first line of the trace plus
 * the first later line that contains the package name past its first character, joined by "__".
 * Example: "java.lang.Error: x" followed by a tab and "at
 * Prisalix.Snake_Ladder.game._f(game.java:5)" gives "java.lang.Error: x__at
 * Prisalix.Snake_Ladder.game._f(game.java:5)".
 */
public static String  _sendcrashlog(BA _ba,String _stlog) throws Exception{
String[] _s = null;
String _s2 = "";
int _i = 0;
httpjob _job = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _sn = "";
int _vc = 0;
int _av = 0;
String _dm = "";
String _st = "";
anywheresoftware.b4a.keywords.Common.LogImpl("418350081","Sending Crash StackTrace",0);
try {
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s2 = "";
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),_stlog);
_s2 = _s[(int) (0)].trim();
// append the first stack line that belongs to this app
{
final int step8 = 1;
final int limit8 = (int) (_s.length-1);
for (_i = (int) (1) ;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
if ((_s[_i]).lastIndexOf(anywheresoftware.b4a.keywords.Common.Application.getPackageName())>0) { 
_s2 = _s2+"__"+_s[_i].trim();
break;
 };
 }
};
_job = new httpjob();
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,"SendCrash",starter.getObject());
_p = new anywheresoftware.b4a.phone.Phone();
_sn = _get_deviceid(_ba);
if (_sn.length()>20) { 
_sn = _sn.substring((int) (0),(int) (20));
 };
_vc = 0;
_av = 0;
_dm = "";
_st = "";
_vc = anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
_av = _p.getSdkVersion();
_dm = _p.getManufacturer()+"-"+_p.getModel();
if (_dm.length()>30) { 
_dm = _dm.substring((int) (0),(int) (30));};
_st = _s2;
// Spaces become hyphens and double quotes become '!' across the whole query, values included;
// nothing else is encoded.
_s2 = ("ID="+_sn+"&DM="+_dm+"&AI="+BA.NumberToString(globals.appId)+"&VC="+BA.NumberToString(_vc)+"&AV="+BA.NumberToString(_av)+"&AS="+BA.NumberToString(globals.appStoreId)+"&ST="+_st).replace(" ","-").replace("\"","!");
anywheresoftware.b4a.keywords.Common.LogImpl("418350109","Crash Details: "+_s2,0);
_job._download("https://www.game-server.example/Android/CrashLog/getdata.aspx?"+_s2,"");
 } 
       catch (Exception e37) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("418350112",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
// If building or starting the report fails, the error is logged and the app exits. When the
// request starts normally, the app does not exit here.
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Sums each byte of the ASCII encoding times 3. Order does not matter, so "AB" and "BA" both give
 * (65 + 66) × 3 = 393. The charset encodes characters outside ASCII as '?'.
 */
public static long  _hashstring(BA _ba,String _s) throws Exception{
byte[] _b = null;
long _hash = 0L;
int _i = 0;
_b = _s.getBytes("ASCII");
_hash = 0L;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_b.length-1);
for (_i = (int) (0) ;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_hash = (long) (_hash+(_b[_i]*3));
 }
};
return _hash;
}
/**
 * Reads the runtime's free, total and max heap through reflection. Example: with max 256 MB, total
 * 64 MB and free 16 MB, the result is 256 − 48 = 208 MB.
 */
public static long  _getfreememory(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _runtime = null;
long _free = 0L;
long _total = 0L;
long _max = 0L;
_runtime = new anywheresoftware.b4a.agraham.reflection.Reflection();
_runtime.Target = _runtime.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_free = BA.ObjectToLongNumber(_runtime.RunMethod("freeMemory"));
_total = BA.ObjectToLongNumber(_runtime.RunMethod("totalMemory"));
_max = BA.ObjectToLongNumber(_runtime.RunMethod("maxMemory"));
// memory the heap can still grow into
return (long) (_max-(_total-_free));
}
/**
 * Picks the bitmap scale from the headroom in MB. switchObjectToInt returns the index of the first
 * condition equal to True. So more than 128 MB gives 1, more than 64 gives 0.7, more than 32 gives
 * 0.5, more than 20 gives 0.3, and anything else 0.15. Example: 100 MB lands on case 1, giving
 * 0.7.
 */
public static String  _update_bitmapresize_f(BA _ba) throws Exception{
long _f = 0L;
float _free = 0f;
_f = _getfreememory(_ba);
// Dividing the byte count by 1024² gives megabytes.
_free = (float) (_f/Math.pow(1024,2));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_free>128,_free>64,_free>32,_free>20)) {
case 0: {
globals._bitmapresize_f = (float) (1);
 break; }
case 1: {
globals._bitmapresize_f = (float) (0.7);
 break; }
case 2: {
globals._bitmapresize_f = (float) (0.5);
 break; }
case 3: {
globals._bitmapresize_f = (float) (0.3);
 break; }
default: {
globals._bitmapresize_f = (float) (0.15);
 break; }
}
;
return "";
}
/**
 * Starts a short vibration as a resumable sub. The call returns when Sleep is reached, and the
 * vibration is cancelled on the resume about 300 ms later.
 */
public static void  _vibrate(BA _ba) throws Exception{
ResumableSub_Vibrate rsub = new ResumableSub_Vibrate(null,_ba);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine for _vibrate: state 0 starts vibrating and sleeps, state 1 cancels, and -1 ends.
 * parent is null because the static caller has no instance.
 */
public static class ResumableSub_Vibrate extends BA.ResumableSub {
public ResumableSub_Vibrate(AppHelper parent,BA _ba) {
this.parent = parent;
this._ba = _ba;
}
AppHelper parent;
BA _ba;

anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long[] _pattern = null;

@Override
public void resume(BA ba, Object[] _args) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pattern = new long[(int) (2)];
// The vibrator system service is fetched from the process context by reflection.
_r.Target = (Object)(_r.GetContext(_ba.processBA == null ? _ba : _ba.processBA));
_r.Target = _r.RunMethod2("getSystemService","vibrator","java.lang.String");
// With this pattern the device waits 75 ms and then vibrates for 75 ms. Repeat index 0 loops the
// pattern from the start until it is cancelled.
_pattern[(int) (0)] = (long) (75);
_pattern[(int) (1)] = (long) (75);
_r.RunMethod4("vibrate",new Object[]{(Object)(_pattern),(Object)(0)},new String[]{"[J","java.lang.int"});
// Sleep stores this sub so that resume runs again in state 1 after 300 ms.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
// stop the repeating vibration after the pause
_r.RunMethod("cancel");
break;

default:
break;
}
}
}
}
}
