/*
 * Builds and drives a modal message box drawn over the screen: a dark translucent panel holding a
 * white form with a message label, up to two buttons, a close button and, optionally, an ad strip
 * with a tip label. _initialize must run first; it creates every view once, sizes them as
 * percentages of screen width and leaves the base panel hidden. _showmessage fills in the text,
 * hides any button whose caption is blank and stacks the visible rows downward through the shared
 * running offset _mtop, then resizes the form to fit. A button press hides the panel and calls
 * Dialogue_Close on the event sender with a positive or negative DialogResponse.
 */
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dialogue extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub-name-to-method map shared by every instance; the first instance to initialize fills it and
 * later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Object whose Dialogue_Close sub receives the button result; set in _initialize and replaceable
 * through _seteventsender.
 */
public Object _eventsender = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbase = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlform = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpositive = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnegative = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public Prisalix.Snake_Ladder.hadiad _ha = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladtips = null;
/**
 * Set true only in _ha1_onpicreceived; until then _showmessage leaves the tip label and ad panel
 * where _show_hadiad placed them.
 */
public boolean _hadiad_availabe = false;
// running top offset while laying out the form
public int _mtop = 0;
public main _main = null;
public mainmenu _mainmenu = null;
public game _game = null;
public starter _starter = null;
public AppHelper _apphelper = null;
public newgamemenu _newgamemenu = null;
public httputils2service _httputils2service = null;
/**
 * Creates the BA context only once per instance, then runs class_globals: directly by reflection
 * in shell mode, as a raised event otherwise. That step replaces every view field with a fresh
 * wrapper that is not yet initialized.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "Prisalix.Snake_Ladder.dialogue");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", Prisalix.Snake_Ladder.dialogue.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _seteventsender(Object _sender) throws Exception{
_eventsender = _sender;
return "";
}
public String  _btnnegative_click() throws Exception{
_pnlbase.setVisible(__c.False);
// Hiding comes first, so the dialog is already gone when the caller's Dialogue_Close runs.
__c.CallSubNew2(ba,_eventsender,"Dialogue_Close",(Object)(__c.DialogResponse.NEGATIVE));
return "";
}
public String  _btnpositive_click() throws Exception{
_pnlbase.setVisible(__c.False);
__c.CallSubNew2(ba,_eventsender,"Dialogue_Close",(Object)(__c.DialogResponse.POSITIVE));
return "";
}
/**
 * Only allocates the wrappers; each view still needs Initialize, which _initialize and
 * _show_hadiad perform.
 */
public String  _class_globals() throws Exception{
_eventsender = new Object();
_pnlbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
_lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_btnpositive = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnegative = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_ha = new Prisalix.Snake_Ladder.hadiad();
_lbladtips = new anywheresoftware.b4a.objects.LabelWrapper();
_hadiad_availabe = false;
_mtop = 0;
return "";
}
public boolean  _get_visible() throws Exception{
return _pnlbase.getVisible();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpnlbase() throws Exception{
return _pnlbase;
}
/**
 * Runs as the Ha1 OnPicReceived event, since _show_hadiad registered _ha with the Ha1 prefix. The
 * received string becomes the tip label text. If the dialog is open, the tip and ad rows move
 * below the last laid-out row at _mtop and the form grows to hold them; if it is closed,
 * _showmessage does this on its next call.
 */
public String  _ha1_onpicreceived(String _url) throws Exception{
_lbladtips.setText(BA.ObjectToCharSequence(_url));
_hadiad_availabe = __c.True;
if (_pnlbase.getVisible()) { 
_lbladtips.setTop(_mtop);
_pnlad.setTop((int) (_lbladtips.getTop()+_lbladtips.getHeight()));
_pnlform.setHeight((int) (_pnlad.getTop()+_pnlad.getHeight()+__c.PerXToCurrent((float) (1),ba)));
 };
return "";
}
/**
 * Must run before any other sub; innerInitialize comes first so the wrappers exist. All sizes are
 * percentages of screen width: at 1000 px wide the form sits at left 100 and top 250, and is 800
 * wide and 750 tall.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventsendd) throws Exception{
innerInitialize(_ba);
_eventsender = _eventsendd;
_pnlbase.Initialize(ba,"pnlBase");
// Elevation keeps this layer drawn above sibling views that have a lower elevation.
_pnlbase.setColor(__c.Colors.ARGB((int) (180),(int) (30),(int) (40),(int) (50)));
_pnlbase.setElevation((float) (__c.DipToCurrent((int) (10))));
_pnlbase.setVisible(__c.False);
_pnlform.Initialize(ba,"pnlForm");
_pnlform.setColor(__c.Colors.White);
_pnlbase.AddView((android.view.View)(_pnlform.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (25),ba),__c.PerXToCurrent((float) (80),ba),__c.PerXToCurrent((float) (75),ba));
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(__c.Gravity.CENTER);
_lbltitle.setColor(((int)0xffffcd2c));
_lbltitle.setTextColor(__c.Colors.Black);
_lbltitle.setTextSize((float) (2.5*AppHelper.globals.textSizeCalibration));
// The form width is read right after AddView gave it an explicit width, so the title spans the
// whole form.
_pnlform.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_pnlform.getWidth(),__c.PerXToCurrent((float) (8),ba));
_lblmessage.Initialize(ba,"");
_lblmessage.setTextSize((float) (2.5*AppHelper.globals.textSizeCalibration));
_lblmessage.setTextColor(__c.Colors.Black);
_pnlform.AddView((android.view.View)(_lblmessage.getObject()),__c.PerXToCurrent((float) (5),ba),__c.PerXToCurrent((float) (12),ba),__c.PerXToCurrent((float) (70),ba),__c.PerXToCurrent((float) (10),ba));
_btnpositive.Initialize(ba,"btnPositive");
_btnpositive.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_button.png").getObject()));
_btnpositive.setTextSize((float) (2.6*AppHelper.globals.textSizeCalibration));
_btnpositive.setTypeface(AppHelper.globals.mediumFont.getObject());
_btnpositive.setTextColor(__c.Colors.White);
// The buttons start at 25%X and 37%X; _showmessage later moves each visible one to the running
// offset.
_pnlform.AddView((android.view.View)(_btnpositive.getObject()),__c.PerXToCurrent((float) (17),ba),__c.PerXToCurrent((float) (25),ba),__c.PerXToCurrent((float) (46),ba),__c.PerXToCurrent((float) (13),ba));
_btnnegative.Initialize(ba,"btnNegative");
_btnnegative.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_button.png").getObject()));
_btnnegative.setTextSize((float) (2.6*AppHelper.globals.textSizeCalibration));
_btnnegative.setTypeface(AppHelper.globals.mediumFont.getObject());
_btnnegative.setTextColor(__c.Colors.White);
_pnlform.AddView((android.view.View)(_btnnegative.getObject()),__c.PerXToCurrent((float) (17),ba),__c.PerXToCurrent((float) (37),ba),__c.PerXToCurrent((float) (46),ba),__c.PerXToCurrent((float) (13),ba));
// the close button raises the same event as the negative button
_btnclose.Initialize(ba,"btnNegative");
_btnclose.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"close.png").getObject()));
// Straddles the form's top-right corner: at 1000 px the left edge is 100+800-70 = 830 and the top
// is 250-30 = 220, giving a 100 px square that extends 30 px beyond the form on the right and top.
_pnlbase.AddView((android.view.View)(_btnclose.getObject()),(int) (_pnlform.getLeft()+_pnlform.getWidth()-__c.PerXToCurrent((float) (7),ba)),(int) (_pnlform.getTop()-__c.PerXToCurrent((float) (3),ba)),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
// The ad strip is built only in a restricted region or when the before-market-checking flag is
// false.
if (AppHelper._isrestrictedregion(ba) || false==AppHelper.globals._before_market_checking) { 
_show_hadiad();};
return "";
}
public String  _set_visible(boolean _value) throws Exception{
_pnlbase.setVisible(_value);
return "";
}
/**
 * Shows the panel and lays out rows from top to bottom; heights below 13%X are raised to it. Trace
 * at 1000 px with _height 130: the message top is 120, so _mtop is 250. The positive button goes
 * to 250 and _mtop becomes 250+130-10 = 370. The negative button goes to 370 and _mtop becomes
 * 490. Adding 60 gives 550, and the form height becomes 590.
 */
public String  _showmessage(String _text,int _height,String _positivetxt,String _negativetxt) throws Exception{
_pnlbase.setVisible(__c.True);
if (_height<__c.PerXToCurrent((float) (13),ba)) { 
_height = __c.PerXToCurrent((float) (13),ba);};
_lblmessage.setText(BA.ObjectToCharSequence(_text));
_lblmessage.setHeight(_height);
_mtop = (int) (_lblmessage.getTop()+_lblmessage.getHeight());
_btnpositive.setText(BA.ObjectToCharSequence(_positivetxt));
// trim makes a whitespace-only caption count as blank, which hides the button and skips its row.
_btnpositive.setVisible(__c.Not(_positivetxt.trim().equals("")));
if (_btnpositive.getVisible()) { 
_btnpositive.setTop(_mtop);
// Subtracting 1%X makes consecutive buttons overlap slightly.
_mtop = (int) (_mtop+_btnpositive.getHeight()-__c.PerXToCurrent((float) (1),ba));};
_btnnegative.setText(BA.ObjectToCharSequence(_negativetxt));
_btnnegative.setVisible(__c.Not(_negativetxt.trim().equals("")));
if (_btnnegative.getVisible()) { 
_btnnegative.setTop(_mtop);
_mtop = (int) (_mtop+_btnnegative.getHeight()-__c.PerXToCurrent((float) (1),ba));};
_mtop = (int) (_mtop+__c.PerXToCurrent((float) (6),ba));
_pnlform.setHeight((int) (_mtop+__c.PerXToCurrent((float) (4),ba)));
// With the ad ready at 1000 px, the tip label goes to 550 and the ad panel to 610. The form height
// becomes 610+141+10 = 761, replacing the 590 set just above.
if (_hadiad_availabe==__c.True) { 
_lbladtips.setTop(_mtop);
_pnlad.setTop((int) (_lbladtips.getTop()+_lbladtips.getHeight()));
_pnlform.setHeight((int) (_pnlad.getTop()+_pnlad.getHeight()+__c.PerXToCurrent((float) (1),ba)));
 };
return "";
}
/**
 * Adds the ad panel inset by 1%X, with a height equal to the inner width divided by 5.5, at the
 * bottom of the form's current height. At 1000 px the inner width is 780, the height 141 and the
 * top 750-141.8-10, truncated to 598.
 */
public String  _show_hadiad() throws Exception{
_pnlad.Initialize(ba,"");
int _margin = (int) (__c.PerXToCurrent((float) (1),ba));
_pnlform.AddView((android.view.View)(_pnlad.getObject()),_margin,(int) (_pnlform.getHeight()-(_pnlform.getWidth()-2*_margin)/5.5-_margin),(int) (_pnlform.getWidth()-2*_margin),(int) ((_pnlform.getWidth()-2*_margin)/5.5));
_ha._initialize(ba,this,"Ha1");
_ha._loaded = __c.False;
anywheresoftware.b4a.objects.collections.List _adnet = new anywheresoftware.b4a.objects.collections.List();
_adnet = __c.ArrayToList(new String[]{"DE","FR","GB","UK","IT","ES","UA","PL","RO","NL","BE","PT","SE","AT","CA","US","AU"});
// IndexOf returns -1 when the uppercased country code is not in the list.
int _placement = (int) (_adnet.IndexOf(AppHelper.globals.countryCode.toUpperCase()));
// pick the ad placement from country, installed store and app store id
if (_placement>=0) { 
_placement = 36;}
else {
_placement = 35;};
// Later checks override earlier ones, so app store id 3 wins over the installed-store check, which
// wins over the country.
if (AppHelper._appstore_installed(ba,(int) (1))) { 
_placement = 34;};
if (AppHelper.globals.appStoreId==3) { 
_placement = 132;};
_ha._setplacement(_pnlad,BA.NumberToString(_placement));
_lbladtips.Initialize(ba,"");
_lbladtips.setTextSize((float) (2*AppHelper.globals.textSizeCalibration));
_lbladtips.setTextColor(__c.Colors.DarkGray);
// Placed 6%X above the ad panel until _showmessage or the picture event moves both.
_pnlform.AddView((android.view.View)(_lbladtips.getObject()),__c.PerXToCurrent((float) (2),ba),(int) (_pnlad.getTop()-__c.PerXToCurrent((float) (6),ba)),__c.PerXToCurrent((float) (76),ba),__c.PerXToCurrent((float) (6),ba));
return "";
}
/**
 * Empty handler for the pnlBase event name; clicks on the dim layer outside the form do nothing.
 */
public String  _pnlbase_click() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
