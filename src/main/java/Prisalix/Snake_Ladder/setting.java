/*
 * Builds and runs a settings dialog for language, game speed and the hit option, drawn on a
 * semi-transparent overlay panel. _initialize must run first to create the views, and the panel
 * returned by _getbasepanel is what gets shown or hidden. _set_visible(True) loads the current
 * values from _apphelper.globals into the controls. The two language buttons switch texts and
 * images but keep the choice local. OK copies the choices into globals, saves them to Setting.txt,
 * reloads language resources on a change and raises <eventname>_OK on the target given to
 * _initialize.
 */
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class setting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA once per instance and loads the static method table once per class, but
     * always reruns class_globals, so a repeated _initialize starts from fresh view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Prisalix.Snake_Ladder.setting");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", setting.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Object and base name used to raise <eventname>_OK when OK is pressed.
 */
public Object _eventtarget = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _basepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
/**
 * Mirrors the last value passed to _set_visible.
 */
public boolean _visible = false;
/**
 * Language picked in the dialog; it reaches globals only through _btnok_click, and 0 and 1 are the
 * two values handled.
 */
public int _language = 0;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _languagelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _languagebuttons = null;
/**
 * Four language-button bitmaps: slots 0 and 1 go on button 0, and slots 2 and 3 go on button 1.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _languageimages = null;
public anywheresoftware.b4a.objects.LabelWrapper _speedlabel = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _speedseekbar = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _hitcheckbox = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okbutton = null;
/**
 * True when the last OK changed the language from the stored setting.
 */
public boolean _languagechanged = false;
public Prisalix.Snake_Ladder.main _main = null;
public Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public Prisalix.Snake_Ladder.game _game = null;
public Prisalix.Snake_Ladder.starter _starter = null;
public Prisalix.Snake_Ladder.AppHelper _apphelper = null;
public Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
public String  _btnlanguage0_click() throws Exception{
// Only dialog state changes here; globals stay untouched until OK.
_language = (int) (0);
// Language 0 puts image 0 on button 0 and image 3 on button 1, while _btnlanguage1_click uses
// images 1 and 2.
_languagebuttons[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(_languageimages[(int) (0)].getObject()));
_languagebuttons[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(_languageimages[(int) (3)].getObject()));
_titlelabel.setText(BA.ObjectToCharSequence("Setting"));
_speedlabel.setText(BA.ObjectToCharSequence("Game Speed"));
_hitcheckbox.setText(BA.ObjectToCharSequence("Can Hit & send to home pos."));
return "";
}
public String  _btnlanguage1_click() throws Exception{
_language = (int) (1);
_languagebuttons[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(_languageimages[(int) (1)].getObject()));
_languagebuttons[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(_languageimages[(int) (2)].getObject()));
_titlelabel.setText(BA.ObjectToCharSequence("تنظیمات"));
_speedlabel.setText(BA.ObjectToCharSequence("سرعت بازی"));
_hitcheckbox.setText(BA.ObjectToCharSequence("آقا زدن داریم"));
return "";
}
public String  _btnok_click() throws Exception{
// Hides the dialog first; with False, _set_visible reloads nothing, so the controls still hold the
// choices read below.
_set_visible(anywheresoftware.b4a.keywords.Common.False);
_apphelper.globals.language = _language;
// Seek bar value, from 0 up to the max of 10 set in _initialize.
_apphelper.globals.gameSpeed = _speedseekbar.getValue();
// Checked is stored as 1 and unchecked as 0; _initialize and _set_visible read it back as
// canHit==1.
if (_hitcheckbox.getChecked()) { 
_apphelper.globals.canHit = (int) (1);
 }else {
_apphelper.globals.canHit = (int) (0);
 };
 // compare against the language stored before this save
_languagechanged = _apphelper.globals.language!=BA.ObjectToNumber(_apphelper.globals._get_setting("Language",(Object)(0)));
// The settings map is updated only after the comparison above, then written out in full.
_apphelper.globals.settings.Put((Object)("Language"),(Object)(_apphelper.globals.language));
_apphelper.globals.settings.Put((Object)("GameSpeed"),(Object)(_apphelper.globals.gameSpeed));
_apphelper.globals.settings.Put((Object)("CanHit"),(Object)(_apphelper.globals.canHit));
// File.WriteMap writes every map entry to Setting.txt in the internal directory, replacing any
// earlier file.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setting.txt",_apphelper.globals.settings);
if (_languagechanged) { 
// Language resources are reloaded only when the saved language differs from the stored one.
_apphelper.globals._load_language();
 };
// The target's callback runs last, after globals and the file are updated; with the event name
// Setting it calls Setting_OK.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventtarget,_eventname+"_OK");
return "";
}
public String  _class_globals() throws Exception{
_eventtarget = new Object();
_eventname = "";
_basepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_visible = anywheresoftware.b4a.keywords.Common.False;
_language = (int) (0);
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_languagelabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The click handlers index these arrays directly, so they rely on two buttons and four images.
_languagebuttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (2)];
{
int d1 = _languagebuttons.length;
for (int i1 = 0;i1 < d1;i1++) {
_languagebuttons[i1] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_languageimages = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d1 = _languageimages.length;
for (int i1 = 0;i1 < d1;i1++) {
_languageimages[i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_speedlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_speedseekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
_hitcheckbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_okbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_languagechanged = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public boolean  _get_visible() throws Exception{
return _visible;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbasepanel() throws Exception{
return _basepanel;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _event,String _eventnamex) throws Exception{
innerInitialize(_ba);
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_eventname = _eventnamex;
_eventtarget = _event;
// The event name mBase routes this panel's touch events to _mbase_touch.
_basepanel.Initialize(ba,"mBase");
_dialogpanel.Initialize(ba,"");
// An elevation of 24dip draws the overlay above sibling views with lower elevation.
_basepanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(24)));
// Hidden from the start. With False, _set_visible skips the branch that reads the language images,
// which are loaded only at the end of this method.
_set_visible(anywheresoftware.b4a.keywords.Common.False);
// An alpha of 160 out of 255 makes the full-screen overlay semi-transparent.
_basepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (10)));
_dialogpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (23),(int) (45),(int) (83)));
// All four values are percentages of screen width, heights included: on a 1000-pixel-wide screen
// the dialog is 800 by 900 pixels at (100, 200).
_basepanel.AddView((android.view.View)(_dialogpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba));
 // gray frame around the dialog
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_dialogpanel.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rectangle covers the whole dialog and is reused below to place the OK button from its bottom
// edge.
_r.Initialize((int) (0),(int) (0),_dialogpanel.getWidth(),_dialogpanel.getHeight());
// False draws the outline only, with a 4dip stroke.
_canvas.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_titlelabel.Initialize(ba,"");
_titlelabel.setTextColor(_apphelper.globals.accentColor);
_titlelabel.setTypeface((android.graphics.Typeface)(_apphelper.globals.titleFont.getObject()));
// Text sizes scale with the shared textSizeCalibration factor: 4 for the title and 2.4 to 2.8 for
// the other texts.
_titlelabel.setTextSize((float) (4*_apphelper.globals.textSizeCalibration));
_titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_dialogpanel.AddView((android.view.View)(_titlelabel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),_dialogpanel.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_languagelabel.Initialize(ba,"");
_languagelabel.setText(BA.ObjectToCharSequence("Language"));
_languagelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_languagelabel.setTextSize((float) (2.5*_apphelper.globals.textSizeCalibration));
_dialogpanel.AddView((android.view.View)(_languagelabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_languagebuttons[(int) (0)].Initialize(ba,"btnLanguage0");
_languagebuttons[(int) (1)].Initialize(ba,"btnLanguage1");
// Button 0 starts right of the label, at 7%x+28%x = 35%x, raised by 5dip. Button 1 follows at
// 53%x, so both end at 71%x, inside the 80%x dialog.
_dialogpanel.AddView((android.view.View)(_languagebuttons[(int) (0)].getObject()),(int) (_languagelabel.getLeft()+_languagelabel.getWidth()),(int) (_languagelabel.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_dialogpanel.AddView((android.view.View)(_languagebuttons[(int) (1)].getObject()),(int) (_languagebuttons[(int) (0)].getLeft()+_languagebuttons[(int) (0)].getWidth()),_languagebuttons[(int) (0)].getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_speedlabel.Initialize(ba,"");
_speedlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_speedlabel.setTypeface((android.graphics.Typeface)(_apphelper.globals.mediumFont.getObject()));
_speedlabel.setTextSize((float) (2.4*_apphelper.globals.textSizeCalibration));
_speedlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The speed row sits 15%x below the language row and shares its left edge.
_dialogpanel.AddView((android.view.View)(_speedlabel.getObject()),_languagelabel.getLeft(),(int) (_languagelabel.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba));
_speedseekbar.Initialize(ba,"");
_speedseekbar.setValue((int) (_apphelper.globals.gameSpeed));
_speedseekbar.setMax((int) (10));
 // seek bar is vertically centred on the speed label
_dialogpanel.AddView((android.view.View)(_speedseekbar.getObject()),_languagebuttons[(int) (0)].getLeft(),(int) (_speedlabel.getTop()+_speedlabel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_languagebuttons[(int) (0)].getWidth()*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_hitcheckbox.Initialize(ba,"");
// Checked only when canHit is 1, so any other stored value shows as unchecked.
_hitcheckbox.setChecked(_apphelper.globals.canHit==1);
_hitcheckbox.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_hitcheckbox.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_hitcheckbox.setTypeface((android.graphics.Typeface)(_apphelper.globals.mediumFont.getObject()));
_hitcheckbox.setTextSize((float) (2.5*_apphelper.globals.textSizeCalibration));
// Placed a further 15%x below the speed label, with a width of 80%x less 30dip.
_dialogpanel.AddView((android.view.View)(_hitcheckbox.getObject()),_languagelabel.getLeft(),(int) (_speedlabel.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_okbutton.Initialize(ba,"btnOK");
_okbutton.setText(BA.ObjectToCharSequence("OK"));
_okbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_okbutton.setTextSize((float) (2.8*_apphelper.globals.textSizeCalibration));
_okbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dialog_button.webp").getObject()));
// Example at 1000 pixels wide: the top is 900-180=720 and the height is 160, so the button ends at
// 880, 20 pixels above the dialog's bottom edge.
_dialogpanel.AddView((android.view.View)(_okbutton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),ba),(int) (_r.getBottom()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),ba));
{
final int step50 = 1;
final int limit50 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
// i runs from 1 to 4 and fills slots 0 to 3 from img_btn_Lang1.png through img_btn_Lang4.png in
// assets.
_languageimages[(int) (_i-1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_Lang"+BA.NumberToString(_i)+".png");
 }
};
_languagechanged = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _mbase_touch(int _action,float _x,float _y) throws Exception{
// Touches on the overlay are received here and ignored.
return "";
}
public String  _set_visible(boolean _vi) throws Exception{
// Stores the flag and shows or hides the whole overlay, dialog included.
_visible = _vi;
_basepanel.setVisible(_vi);
// Opening reloads every control from globals, so choices left unsaved from an earlier opening are
// discarded.
if (_vi) { 
_language = _apphelper.globals.language;
// Any language value other than 0 is shown as language 1, and the click handler also sets the
// button images and texts.
if (_language==0) { 
_btnlanguage0_click();
 }else {
_btnlanguage1_click();
 };
_speedseekbar.setValue((int) (_apphelper.globals.gameSpeed));
_hitcheckbox.setChecked(_apphelper.globals.canHit==1);
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and returns SubNotFound for every name, so this override dispatches nothing
// itself.
return BA.SubDelegator.SubNotFound;
}
}
