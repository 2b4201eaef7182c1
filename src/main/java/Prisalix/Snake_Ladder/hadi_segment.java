/*
 * Builds a row of three image buttons that act as a single-choice selector and reports the choice
 * as a number. _initialize creates the panel, and _add_buttons, which needs that panel, styles the
 * buttons, places them side by side and selects button1 through _press(1). Touching a button swaps
 * in its pressed image on the down event; the up event stores the choice in _selected and puts the
 * default images back on the other two, so only the chosen button keeps its pressed look.
 * _selected maps button1 to 1, button2 to 2 and button3 to 0, the same codes that _press accepts
 * and _getselected returns.
 */
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class hadi_segment extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Current choice: 1 for button1, 2 for button2, 0 for button3.
 */
public int _selected = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public Prisalix.Snake_Ladder.main _main = null;
public Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public Prisalix.Snake_Ladder.game _game = null;
public Prisalix.Snake_Ladder.starter _starter = null;
public Prisalix.Snake_Ladder.AppHelper _apphelper = null;
public Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public Prisalix.Snake_Ladder.httputils2service _httputils2service = null;

private void innerInitialize(BA ba) throws Exception {
// The BA context is created once per instance, and the static sub table is loaded by reflection
// for the first instance only.
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "Prisalix.Snake_Ladder.hadi_segment");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// Shell mode runs _class_globals by reflection; otherwise it is raised through the BA as an event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", hadi_segment.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _add_buttons() throws Exception{
// The event prefixes B1, B2 and B3 route each button's down and up events to the matching _b1_,
// _b2_ and _b3_ handlers.
_button1.Initialize(ba,"B1");
_button2.Initialize(ba,"B2");
_button3.Initialize(ba,"B3");
_button1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_button2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_button3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_button1.setTypeface(Prisalix.Snake_Ladder.AppHelper.globals.mediumFont.getObject());
_button2.setTypeface(Prisalix.Snake_Ladder.AppHelper.globals.mediumFont.getObject());
_button3.setTypeface(Prisalix.Snake_Ladder.AppHelper.globals.mediumFont.getObject());
// The padding array runs left, top, right, bottom, so only the top padding changes, shifting the
// text up 3 pixels.
_button1.setPadding(new int[]{(int) (0),(int) (-3),(int) (0),(int) (0)});
_button2.setPadding(new int[]{(int) (0),(int) (-3),(int) (0),(int) (0)});
_button3.setPadding(new int[]{(int) (0),(int) (-3),(int) (0),(int) (0)});
// For example, a _bitmapresize_f of 1 and a textSizeCalibration of 10 give (2.2 + 0.4) × 10 = 26.
// The other two buttons copy this size.
_button1.setTextSize((float) ((2.2+0.4*Prisalix.Snake_Ladder.AppHelper.globals._bitmapresize_f)*Prisalix.Snake_Ladder.AppHelper.globals.textSizeCalibration));
_button2.setTextSize(_button1.getTextSize());
_button3.setTextSize(_button1.getTextSize());
// These are the starting background images, set before _press changes them.
_button1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P10.webp").getObject()));
_button2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P20.webp").getObject()));
_button3.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P31.webp").getObject()));
// each button is 25% of the screen width wide
int _w0 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),ba));
// Each button is 0.4 of its width tall. On a 1080-pixel-wide screen _w0 is 270, so 270 × 108
// buttons sit at x = 0, 270 and 540 and fill three quarters of the width.
_panel.AddView((android.view.View)(_button1.getObject()),(int) (0),(int) (0),_w0,(int) (_w0*0.4));
_panel.AddView((android.view.View)(_button2.getObject()),_w0,(int) (0),_w0,(int) (_w0*0.4));
_panel.AddView((android.view.View)(_button3.getObject()),(int) (_w0*2),(int) (0),_w0,(int) (_w0*0.4));
// Starts with button1 selected, so _selected is 1 unless the caller presses another button.
_press((int) (1));
return "";
}
public String  _b1_down() throws Exception{
// The down handler only changes the image; the selection itself changes on the up event.
_button1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P11.webp").getObject()));
return "";
}
public String  _b1_up() throws Exception{
// The touched button keeps the pressed image set on down; only the other two are reset.
_selected = (int) (1);
_button2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P20.webp").getObject()));
_button3.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P30.webp").getObject()));
return "";
}
public String  _b2_down() throws Exception{
_button2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P21.webp").getObject()));
return "";
}
public String  _b2_up() throws Exception{
_selected = (int) (2);
_button1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P10.webp").getObject()));
_button3.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P30.webp").getObject()));
return "";
}
public String  _b3_down() throws Exception{
_button3.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P31.webp").getObject()));
return "";
}
public String  _b3_up() throws Exception{
// Button3 selects 0, not 3.
_selected = (int) (0);
_button1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P10.webp").getObject()));
_button2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_P20.webp").getObject()));
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// Stays 0 until _add_buttons presses button1.
_selected = (int) (0);
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public int  _getselected() throws Exception{
return _selected;
}
public String  _initialize(final anywheresoftware.b4a.BA ba) throws Exception {
innerInitialize(ba);
// The panel has to exist before _add_buttons adds buttons to it.
_panel.Initialize(this.ba,"");
return "";
}
// 0: English labels, 1: Persian labels
public String  _setlabels(final int _language) throws Exception{
// Call this after _add_buttons, which initializes the buttons; any language value other than 0 or
// 1 leaves the current texts unchanged.
switch (_language) {
case 0: {
_button1.setText(BA.ObjectToCharSequence("Human"));
_button2.setText(BA.ObjectToCharSequence("Android"));
_button3.setText(BA.ObjectToCharSequence("None"));
 break; }
case 1: {
_button1.setText(BA.ObjectToCharSequence("انسان"));
_button2.setText(BA.ObjectToCharSequence("کامپیوتر"));
_button3.setText(BA.ObjectToCharSequence("هیچی"));
 break; }
}
;
return "";
}
// Selects a button: 0 = button3, 1 = button1, 2 = button2.
public String  _press(final int _id) throws Exception{
// Running down then up replays a touch, so the chosen button shows its pressed image and the
// others are reset; any other id changes nothing.
switch (_id) {
case 0: {
_b3_down();
_b3_up();
 break; }
case 1: {
_b1_down();
_b1_up();
 break; }
case 2: {
_b2_down();
_b2_up();
 break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and reports that no sub is dispatched here.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
