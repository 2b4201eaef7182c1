/*
 * Holds the game's shared state: piece colours, the settings map, interface strings, fonts and
 * counters, all as public fields that other modules read and write. `_initialize` calls
 * `innerInitialize` first, which resets every field through `_class_globals`. It then checks the
 * package name, loads settings, measures the screen and fills the colour tables. `_load_setting`
 * reads `Setting.txt` into `settings` and fills the fields through `_get_setting`, which stores
 * and writes back any default it has to supply. Once the language is known, `_load_language` fills
 * `languageStrings`, `colorNames` and the fonts. `_get_setting` and `_set_setting` both rewrite
 * the whole file on every write.
 */
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Runs as a B4A class instance with its own BA, which looks up its subs in the shared `htSubs`
 * table.
 */
public class variables extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so it is shared by every instance; the first instance whose BA is created fills it
	 * by reflection, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public int appId = 0;
	/**
	 * The three colour arrays and `colorNames` have five slots, but only `pieceColors` gets a
	 * value at index 0; the others are filled from index 1 to 4.
	 */
	public int[] pieceColors = null;
	public int[] pieceBorderColors = null;
	public int[] pieceFillColors = null;
	public String[] colorNames = null;
	public anywheresoftware.b4a.objects.collections.Map settings = null;
	public int scene = 0;
	public int music = 0;
	public int sound = 0;
	public String countryCode = "";
	public int language = 0;
	public int gameSpeed = 0;
	public int canHit = 0;
	/**
	 * Holds 43 entries; `_load_language` fills 0 to 40 and 42, so index 41 keeps the empty string
	 * set in `_class_globals`.
	 */
	public String[] languageStrings = null;
	public int winnerIndex = 0;
	public int totalRun = 0;
	public int totalGame = 0;
	public int dontAsk5Star = 0;
	public int piecesPerPlayer = 0;
	public boolean isStarted = false;
	public int[] advType = null;
	public boolean _before_market_checking = false;
	public long daysSinceInstall = 0L;
	public int adsShown = 0;
	public String deviceId = "";
	public String feedbackText = "";
	public String operatorName = "";
	public int versionCode = 0;
	public int sdkVersion = 0;
	public int appStoreId = 0;
	public float textSizeCalibration = 0f;
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper mediumFont = null;
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper titleFont = null;
	public int accentColor = 0;
	public boolean sendCrashReports = false;
	public int _google_safe4kid = 0;
	public float _bitmapresize_f = 0f;
	public Prisalix.Snake_Ladder.main _main = null;
	public Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
	public Prisalix.Snake_Ladder.game _game = null;
	public Prisalix.Snake_Ladder.starter _starter = null;
	public Prisalix.Snake_Ladder.AppHelper _apphelper = null;
	public Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
	public Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
/**
 * Creates the BA only on the first call, but runs `_class_globals` on every call. Calling
 * `_initialize` again therefore wipes all fields back to their defaults, including a new,
 * uninitialized settings map. In shell mode `_class_globals` is invoked by reflection; otherwise
 * it is raised as an event through the BA.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "Prisalix.Snake_Ladder.variables");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", variables.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Sets every field's starting value; `innerInitialize` runs it before anything else, so the code
 * in `_initialize` and `_load_setting` starts from these values.
 */
public String  _class_globals() throws Exception{
appId = (int) (3);
pieceColors = new int[(int) (5)];
pieceBorderColors = new int[(int) (5)];
pieceFillColors = new int[(int) (5)];
colorNames = new String[(int) (5)];
// Filling with empty strings means unassigned slots read as "" rather than null.
Arrays.fill(colorNames, "");
// This map is created but not initialized; `_load_setting` either replaces it with the map read
// from file or calls `Initialize` on it.
settings = new anywheresoftware.b4a.objects.collections.Map();
scene = (int) (0);
music = (int) (0);
sound = (int) (0);
countryCode = "";
language = (int) (0);
gameSpeed = (int) (0);
canHit = (int) (0);
languageStrings = new String[(int) (43)];
Arrays.fill(languageStrings, "");
// Starts at -1 rather than 0, so 0 stays free as an array index.
winnerIndex = (int) (-1);
totalRun = (int) (0);
totalGame = (int) (0);
dontAsk5Star = (int) (0);
piecesPerPlayer = (int) (1);
isStarted = anywheresoftware.b4a.keywords.Common.False;
advType = new int[(int) (4)];
_before_market_checking = anywheresoftware.b4a.keywords.Common.False;
daysSinceInstall = 0L;
adsShown = (int) (0);
deviceId = "";
feedbackText = "";
operatorName = "";
versionCode = (int) (0);
sdkVersion = (int) (0);
// This value drives two choices in `_load_setting`. With 1, the default language is 1 (since 1 <
// 8), and the country lookup runs whenever no country code is stored (since 1 != 11).
appStoreId = (int) (1);
textSizeCalibration = 0f;
mediumFont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
titleFont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
accentColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (166),(int) (24));
sendCrashReports = anywheresoftware.b4a.keywords.Common.False;
_google_safe4kid = (int) (0);
_bitmapresize_f = 0f;
return "";
}
/**
 * Returns the stored value if the key exists. Otherwise it puts the default into `settings`,
 * writes the whole map to `Setting.txt` at once and returns that default. So the first read of
 * each new key costs one file write, and later runs see the stored value instead of the default.
 * Callers convert the returned Object with the `BA.ObjectTo...` helpers.
 */
public Object  _get_setting(String _key,Object _defultvalue) throws Exception{
if (settings.ContainsKey((Object)(_key))) { 
return settings.Get((Object)(_key));
 }
settings.Put((Object)(_key),_defultvalue);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setting.txt",settings);
return _defultvalue;
}
/**
 * The order matters: `innerInitialize` must come first because it resets the fields. If the
 * package check fails, the method returns at once. In that case settings stay unloaded,
 * `languageStrings` holds only empty strings, and all colours stay 0.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
// Only continue when the package name checksum is one of the accepted values
long packageHash = AppHelper._hashstring(getActivityBA(),anywheresoftware.b4a.keywords.Common.Application.getPackageName());
if (packageHash != 6891L && packageHash != 6096L && packageHash != 6852L) { 
return "";
 };
AppHelper._get_init_variable(getActivityBA());
_load_setting();
AppHelper._get_device_info(getActivityBA());
textSizeCalibration = AppHelper._calc_textsizecalibrator(getActivityBA(),_activity);
// Index 0 is white here, while `pieceBorderColors` and `pieceFillColors` keep 0 at index 0.
pieceColors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.White;
pieceColors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.Red;
pieceColors[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.Green;
pieceColors[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.Blue;
pieceColors[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (0));
pieceBorderColors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (0),(int) (0));
pieceBorderColors[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0));
pieceBorderColors[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128));
pieceBorderColors[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (0));
pieceFillColors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200));
pieceFillColors[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (255),(int) (200));
pieceFillColors[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255));
pieceFillColors[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (150));
// On first run InstallDate is stored as the current time, so the difference is 0. With a stored
// value 5 days earlier the result is 5.
daysSinceInstall = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-BA.ObjectToNumber(_get_setting("InstallDate",anywheresoftware.b4a.keywords.Common.DateTime.getNow())))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
// `DateParse` on the next line reads its literal with the current format, so the format must be
// set first. The setting stays in force for the rest of the app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
// The flag is set only while the current time is before the parsed literal; after that it keeps
// the false value from `_class_globals`.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.DateParse("11/03/2023")) { 
_before_market_checking = anywheresoftware.b4a.keywords.Common.True;
 };
AppHelper._update_bitmapresize_f(getActivityBA());
return "";
}
/**
 * A language of 0 selects the first set of strings, and any other value selects the second set.
 * Both sets use the same slot layout, and `colorNames` uses index 1 to 4 to match the piece colour
 * indices. It then loads the fonts, so callers must set `language` before calling it.
 */
public String  _load_language() throws Exception{
if (language==0) { 
languageStrings[0] = "Resume Game";
languageStrings[1] = "New Game";
languageStrings[2] = "About Game";
languageStrings[3] = "Setting";
languageStrings[4] = "Start";
languageStrings[5] = "Yes";
languageStrings[6] = "No";
languageStrings[7] = " Wins.";
languageStrings[8] = "Game Ended";
languageStrings[9] = "Do you want to continue?";
languageStrings[10] = "Share the Snake & Ladder with your friends";
languageStrings[11] = "Touch the Dice";
languageStrings[12] = "Wait until your turn comes.";
languageStrings[13] = "Touch the Piece";
languageStrings[14] = "It is turn ";
languageStrings[15] = "This Piece can't move";
languageStrings[16] = "Select at least one human.";
languageStrings[17] = " is free game. I developed and published this game to make you happy.";
languageStrings[18] = "Please leave feedback if you have any suggestions or questions!";
languageStrings[19] = "If you like it, please support me by giving a 5 star rating and left a positive comment. Thanks!";
languageStrings[20] = "5 Star";
languageStrings[21] = "feedback";
languageStrings[22] = "OK";
languageStrings[23] = "later";
languageStrings[24] = "Statistics:";
languageStrings[25] = "Human";
languageStrings[26] = "CPU";
languageStrings[27] = "The Market is not installed yet.";
languageStrings[28] = "You Have Old Version of Game, Do You Want Update To New Version?";
languageStrings[29] = "Are you sure you want to exit?";
languageStrings[30] = "Sorry, there is no video just now, please try later.";
languageStrings[31] = "For video, please connect to internet.";
languageStrings[32] = "Wait for loading video";
// The app label is read each time this runs, so the text follows the installed label.
languageStrings[33] = "Play '"+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"'";
languageStrings[34] = "Feedback";
languageStrings[35] = "If you have any comments or suggestions please let me know.";
languageStrings[36] = "Email";
languageStrings[37] = "Wins";
languageStrings[38] = "Reset";
languageStrings[39] = "Are you sure you want to delete your records?";
languageStrings[40] = "Do you like it?";
// Slot 42 holds an image asset file name rather than display text, and it differs per language.
languageStrings[42] = "img_mainbuttons_e.webp";
colorNames[(int) (1)] = "Red";
colorNames[(int) (2)] = "Green";
colorNames[(int) (3)] = "Blue";
colorNames[(int) (4)] = "Yellow";
 }else {
// Fills the same slots 0 to 40, with slot 42 taking the other image file name.
languageStrings[0] = "\u0627\u062f\u0627\u0645\u0647 \u0628\u0627\u0632\u06cc";
languageStrings[1] = "\u0628\u0627\u0632\u06cc \u062c\u062f\u06cc\u062f";
languageStrings[2] = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06cc";
languageStrings[3] = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a";
languageStrings[4] = "\u0634\u0631\u0648\u0639";
languageStrings[5] = "\u0628\u0644\u06cc";
languageStrings[6] = "\u062e\u06cc\u0631";
languageStrings[7] = " \u0628\u0631\u0646\u062f\u0647 \u0634\u062f.";
languageStrings[8] = "\u067e\u0627\u06cc\u0627\u0646 \u0628\u0627\u0632\u06cc";
languageStrings[9] = "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0627\u062f\u0627\u0645\u0647 \u0628\u0627\u0632\u06cc \u0647\u0633\u062a\u06cc\u062f\u061f";
languageStrings[10] = "\u0628\u0627\u0632\u06cc \u0645\u0627\u0631 \u0648 \u067e\u0644\u0647 \u0648 \u0648\u0627\u0633\u0647 \u062f\u0648\u0633\u062a\u0627\u062a \u0628\u0641\u0631\u0633\u062a";
languageStrings[11] = "\u0631\u0648\u06cc \u062a\u0627\u0633 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646";
languageStrings[12] = "\u0648\u0627\u0633\u062a\u0627 \u0646\u0648\u0628\u062a\u062a \u0634\u0647 \u0639\u0632\u06cc\u0632\u0645";
languageStrings[13] = "\u0631\u0648\u06cc \u0645\u0647\u0631\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646";
languageStrings[14] = "\u0646\u0648\u0628\u062a ";
languageStrings[15] = "\u0627\u06cc\u0646 \u0645\u0647\u0631\u0647 \u062d\u0631\u06a9\u062a \u0646\u0645\u06cc\u06a9\u0646\u0647";
languageStrings[16] = "\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0627\u0646\u0633\u0627\u0646 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a";
languageStrings[17] = " : \u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0631\u0648 \u0646\u0648\u0634\u062a\u0645 \u0648 \u0628\u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644\u0627 \u0631\u0627\u06cc\u06af\u0627\u0646 \u062f\u0631 \u0627\u062e\u062a\u06cc\u0627\u0631 \u0634\u0645\u0627 \u0642\u0631\u0627\u0631 \u062f\u0627\u062f\u0645 \u062a\u0627 \u0644\u062d\u0638\u0627\u062a \u062e\u0648\u0634\u06cc \u0631\u0648 \u062f\u0631 \u06a9\u0646\u0627\u0631 \u062f\u0648\u0633\u062a\u0627\u0646 \u0648 \u062e\u0627\u0646\u0648\u0627\u062f\u0647 \u0628\u0631\u0627\u062a\u0648\u0646 \u0628\u0633\u0627\u0632\u0645";
languageStrings[18] = "\u0627\u06af\u0631 \u0646\u0638\u0631 \u06cc\u0627 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u06cc \u062f\u0627\u0631\u06cc\u062f \u062e\u0648\u0634\u062d\u0627\u0644 \u0645\u06cc\u0634\u0645 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0633\u062a\u0642\u06cc\u0645 \u0628\u0627 \u0645\u0646 \u062f\u0631\u0645\u06cc\u0648\u0646 \u0628\u06af\u0630\u0627\u0631\u06cc\u062f.";
languageStrings[19] = "\u0627\u06af\u0647 \u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0648 \u062f\u0648\u0633\u062a \u062f\u0627\u0631\u06cc \u0628\u0627 5 \u062a\u0627 \u0633\u062a\u0627\u0631\u0647\u060c \u0633\u062a\u0627\u0631\u0647 \u0628\u0627\u0631\u0648\u0646\u0645 \u06a9\u0646";
languageStrings[20] = "\u067e\u0646\u0686 \u0633\u062a\u0627\u0631\u0647";
languageStrings[21] = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0633\u062a\u0642\u06cc\u0645";
languageStrings[22] = "\u0628\u0627\u0634\u0647";
languageStrings[23] = "\u0628\u0639\u062f\u0627 \u0627\u06cc\u0634\u0627\u0644\u0627";
languageStrings[24] = "\u0622\u0645\u0627\u0631:";
languageStrings[25] = "\u0627\u0646\u0633\u0627\u0646";
languageStrings[26] = "\u06a9\u0627\u0645\u067e\u06cc\u0648\u062a\u0631";
languageStrings[27] = "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.";
languageStrings[28] = "\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0627\u0632\u06cc \u0627\u0648\u0645\u062f\u0647\u060c \u0628\u0647\u062a\u0631\u0647 \u06a9\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc";
languageStrings[29] = "\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0627\u0632\u06cc";
languageStrings[30] = "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u0644\u0627\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u0647\u060c \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646";
languageStrings[31] = "\u0648\u0627\u0633\u0647 \u062f\u06cc\u062f\u0646 \u0641\u06cc\u0644\u0645\u060c \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u062a \u0628\u0627\u06cc\u062f \u0648\u0635\u0644 \u0628\u0627\u0634\u0647";
languageStrings[32] = "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f";
languageStrings[33] = "'"+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"' \u0628\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f";
languageStrings[34] = "\u0646\u0638\u0631\u0633\u0646\u062c\u06cc";
languageStrings[35] = "\u0644\u0637\u0641\u0627 \u0646\u0638\u0631 \u0648 \u0627\u0646\u062a\u0642\u0627\u062f\u062a\u0648\u0646 \u0631\u0648 \u0628\u0647 \u0645\u0646 \u0628\u06af\u06cc\u062f \u062a\u0627 \u0628\u062a\u0648\u0646\u0645 \u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0631\u0648 \u0628\u0647\u062a\u0631\u0634 \u06a9\u0646\u0645.";
languageStrings[36] = "\u062a\u0644\u06af\u0631\u0627\u0645";
languageStrings[37] = "\u0628\u0631\u062f";
languageStrings[38] = "\u0635\u0641\u0631 \u06a9\u0646";
languageStrings[39] = "\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0628\u0647 \u0635\u0641\u0631 \u06a9\u0631\u062f\u0646 \u0622\u0645\u0627\u0631 \u0628\u0627\u0632\u06cc \u0647\u0633\u062a\u06cc\u062f?";
languageStrings[40] = "\u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0631\u0648 \u062f\u0648\u0633\u062a \u062f\u0627\u0631\u06cc\u062f\u061f";
languageStrings[42] = "img_mainbuttons_f.webp";
colorNames[(int) (1)] = "\u0642\u0631\u0645\u0632";
colorNames[(int) (2)] = "\u0633\u0628\u0632";
colorNames[(int) (3)] = "\u0622\u0628\u06cc";
colorNames[(int) (4)] = "\u0632\u0631\u062f";
 };
// For a non-zero language both fields point to one loaded font, so changing one wrapper also
// affects the other.
if (language==0) { 
mediumFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("mikado_medium.otf"));
titleFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("mikado_black.otf"));
 }else {
mediumFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("bkoodb.ttf"));
titleFont = mediumFont;
 };
return "";
}
/**
 * Loads or creates the settings map, then reads each field through `_get_setting`. It also stores
 * every missing key with its default. The whole body sits in one try block. A failure partway
 * leaves the later fields at their `_class_globals` values and is only logged, so `_initialize`
 * carries on.
 */
public String  _load_setting() throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setting.txt")) { 
settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setting.txt");
 }else {
// The map must be initialized before the `_get_setting` calls below put keys into it. On this
// branch, the four player reads on the next line each store their default and write the file. The
// logged sum is then 1+0+2+0 = 3.
settings.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("41703943",BA.NumberToString(BA.ObjectToNumber(_get_setting("Player1",(int) (1)))+BA.ObjectToNumber(_get_setting("Player2",(int) (0)))+BA.ObjectToNumber(_get_setting("Player3",(int) (2)))+BA.ObjectToNumber(_get_setting("Player4",(int) (0)))),0);
 };
// A missing key stores "" as the country code, so the check below sees a blank code and may call
// the lookup.
countryCode = BA.ObjectToString(_get_setting("CountryCode",(Object)("")));
// The country lookup is skipped only when appStoreId is 11 and _before_market_checking is true. In
// _initialize this method runs before _before_market_checking is assigned there.
if (countryCode.trim().equals("") && (appStoreId!=11 || !_before_market_checking)) { 
AppHelper._get_countrycode(getActivityBA());
 };
// The default language is 0 when appStoreId is 8 or more, else 1. Because _get_setting persists it
// on first run, later changes to appStoreId no longer affect a stored choice.
language = (int) (BA.ObjectToNumber(_get_setting("Language",(appStoreId>=8 ? (Object)(0) : (Object)(1)))));
_load_language();
// Each default applies only while its key is absent. On first run GameSpeed becomes 7 and CanHit
// becomes 1, and both values are written to the file.
gameSpeed = (int) (BA.ObjectToNumber(_get_setting("GameSpeed",(int) (7))));
canHit = (int) (BA.ObjectToNumber(_get_setting("CanHit",(int) (1))));
dontAsk5Star = (int) (BA.ObjectToNumber(_get_setting("DontAsk5Star",(int) (0))));
totalGame = (int) (BA.ObjectToNumber(_get_setting("TotalGame",(int) (0))));
totalRun = (int) (BA.ObjectToNumber(_get_setting("TotalRun",(int) (0))));
// Counts launches. On first run `_get_setting` stores 0, then 1 is saved here; a stored 4 becomes
// 5.
totalRun = (int) (totalRun+1);
_set_setting("TotalRun",(Object)(totalRun));
scene = (int) (BA.ObjectToNumber(_get_setting("Scene",(int) (2))));
music = (int) (BA.ObjectToNumber(_get_setting("Music",(int) (0))));
sound = (int) (BA.ObjectToNumber(_get_setting("Sound",(int) (0))));
advType[(int) (0)] = (int) (BA.ObjectToNumber(_get_setting("AdvType0",(int) (0))));
advType[(int) (1)] = (int) (BA.ObjectToNumber(_get_setting("AdvType1",(int) (0))));
advType[(int) (2)] = (int) (BA.ObjectToNumber(_get_setting("AdvType2",(int) (0))));
advType[(int) (3)] = (int) (BA.ObjectToNumber(_get_setting("AdvType3",(int) (0))));
// The default is the boolean false, and `ObjectToBoolean` converts whatever object the map
// returns.
sendCrashReports = BA.ObjectToBoolean(_get_setting("bSendCrash",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_google_safe4kid = (int) (BA.ObjectToNumber(_get_setting("Google_Safe4Kid",(int) (0))));
 } 
       catch (Exception e) {
			// Keeps the exception on the BA and logs its text instead of rethrowing, so the method
			// still returns "".
			ba.setLastException(e);Common.LogImpl("41703973",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Overwrites any existing value without checking it and rewrites the whole file, so each call
 * costs one file write.
 */
public String  _set_setting(String _key,Object _value) throws Exception{
settings.Put((Object)(_key),_value);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setting.txt",settings);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender in the BA holder, then returns `SubNotFound` for every sub name. This leaves
// the call to the BA's own lookup through `htSubs`.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
