/*
 * Shows a modal scoreboard overlay: a translucent full-size panel holding a dialog panel whose
 * canvas draws a table of saved win counts and per-player dice-face counts, read from the shared
 * settings map with 0 as the default. `_initialize` must run first. It builds the panels, canvas,
 * buttons and fonts, then calls `_draw_table`, which every later redraw reuses. Text output goes
 * through `_drawtext`, which reads the cursor fields (`textX`, `textY`, colour, font, size,
 * alignment) that `_draw_table` sets before each call. OK hides the overlay and calls back
 * `eventName + "_OK"` on the callback module. Reset asks for confirmation, zeroes every counter,
 * saves the map to `Setting.txt` and redraws.
 */
package Prisalix.Snake_Ladder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class scoreboard extends B4AClass.ImplB4AClass implements BA.SubDelegator {

  /**
   * Static, so it is shared by every instance; the first `innerInitialize` fills it and later
   * instances reuse it.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
 public Object callbackModule =null;
public String eventName="";
public PanelWrapper basePanel =null;
public PanelWrapper dialogPanel =null;
public ButtonWrapper okButton =null;
public ButtonWrapper resetButton =null;
public CanvasWrapper canvas =null;
/**
 * Text cursor shared with `_drawtext`; `_draw_table` sets `textX`, `textY`, colour, font, size and
 * alignment before each call.
 */
public int textX =0;
public int textY =0;
public int textColor =0;
public String textAlign ="";
public TypefaceWrapper textTypeface =null;
public float textSize =0f;
/**
 * Spans the whole dialog panel from (0,0); its right and bottom edges place the buttons and the
 * areas that `_draw_table` repaints.
 */
public CanvasWrapper.RectWrapper tableRect =null;
public CanvasWrapper.RectWrapper drawRect =null;
public int backgroundColor =0;
public TypefaceWrapper buttonTypeface =null;
public main mainModule;
public mainmenu mainMenuModule;
public game gameModule;
public starter starterModule;
public AppHelper appHelperModule;
public newgamemenu newGameMenuModule;
public httputils2service httpService;

/**
 * The BA object is created only once per instance, then `class_globals` resets every field. So
 * `_initialize` must assign `eventName` and `callbackModule` only after this call, or they would
 * be wiped.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "Prisalix.Snake_Ladder.scoreboard");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", scoreboard.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

  /**
   * The overlay is hidden before the callback runs. For example, an `eventName` of "Stats" calls
   * the sub "Stats_OK" in `callbackModule`.
   */
  public String _btnok_click() throws Exception{
_set_visible(__c.False);
__c.CallSubNew(ba,callbackModule,eventName+"_OK");
return "";
}
/**
 * Runs synchronously up to the confirmation dialog and then returns. The rest of the reset runs
 * later, when the dialog result resumes the sub.
 */
public void  _btnreset_click() throws Exception{
ResumableSub_btnReset_Click rsub = new ResumableSub_btnReset_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine that keeps `_result` and the loop counters in fields so they survive suspension.
 * Its path is: check the file exists, ask, check the answer, zero the totals, run the nested dice
 * loops, then save and redraw.
 */
public static class ResumableSub_btnReset_Click extends BA.ResumableSub {
public ResumableSub_btnReset_Click(scoreboard parent) {
this.parent = parent;
}
scoreboard parent;
int _result = 0;
int _ii = 0;
int _jj = 0;
int step8;
int limit8;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 6;
// Nothing to reset while no settings file has been written yet
if (parent.__c.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),"Setting.txt"))) { 
// A missing `Setting.txt` ends the sub before any dialog is shown.
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;

case 6:
state = 7;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[(int) (39)]),BA.ObjectToCharSequence("Reset records"),AppHelper.globals.languageStrings[(int) (5)],AppHelper.globals.languageStrings[(int) (6)],"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
// Registers this sub for `msgbox_result` and returns. When the user answers, `resume` is called
// again with the response in `result[0]`, and execution continues at state 21.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 21;
return;
case 21:
this.state = 7;
_result = (int) result[0];
 if (true) break;

case 7:
state = 12;
// Any answer other than POSITIVE, such as cancel or dismissing the dialog, ends the sub without
// changing any record.
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
if (true) return ;

case 12:
state = 13;
// These six keys are the totals row that `_draw_table` reads.
AppHelper.globals.settings.Put((Object)("Player1_Win"),(Object)(0));
AppHelper.globals.settings.Put((Object)("Player2_Win"),(Object)(0));
AppHelper.globals.settings.Put((Object)("Player3_Win"),(Object)(0));
AppHelper.globals.settings.Put((Object)("Player4_Win"),(Object)(0));
AppHelper.globals.settings.Put((Object)("Human_Win"),(Object)(0));
AppHelper.globals.settings.Put((Object)("CPU_Win"),(Object)(0));
if (true) break;

case 13:
//for
this.state = 20;
// Nested loops `ii` = 1..6 and `jj` = 1..6 run through states 22→15→16→24→18→25→24 and so on. When
// `jj` passes 6, states 19→23 step `ii`. When `ii` passes 6, the machine exits to state 20. This
// writes 36 keys in total.
step8 = 1;
limit8 = 6;
_ii = (int) (1) ;
this.state = 22;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//for
this.state = 19;
step9 = 1;
limit9 = 6;
_jj = (int) (1) ;
this.state = 24;
if (true) break;

case 18:
this.state = 25;
// The key is formed by joining the two numbers. For example, `ii`=2 and `jj`=5 give "DiceNo25",
// the same key that `_draw_table` reads for column 2, dice row 5.
AppHelper.globals.settings.Put((Object)("DiceNo"+BA.NumberToString(_ii)+BA.NumberToString(_jj)),(Object)(0));
 if (true) break;

case 19:
this.state = 23;
 if (true) break;

case 20:
this.state = -1;
// Saving runs only after both loops finish, so the file never holds a half-reset map. The redraw
// then shows the zeros.
parent.__c.File.WriteMap(parent.__c.File.getDirInternal(),"Setting.txt",AppHelper.globals.settings);
parent._draw_table();
AppHelper._add_event_server(ba,(int) (-3),(int) (1));
 if (true) break;

case 22:
//for
this.state = 20;
if ((step8 > 0 && _ii <= limit8) || (step8 < 0 && _ii >= limit8)) this.state = 15;
if (true) break;

case 23:
this.state = 22;
_ii = ((int)(0 + _ii + step8)) ;
if (true) break;

case 24:
//for
this.state = 19;
if ((step9 > 0 && _jj <= limit9) || (step9 < 0 && _jj >= limit9)) this.state = 18;
if (true) break;

case 25:
this.state = 24;
_jj = ((int)(0 + _jj + step9)) ;
if (true) break;
}
}
}
}
/**
 * Resets all fields, creating empty wrappers. `backgroundColor` is fixed here and used both for
 * the dialog fill and to clear the table area on each redraw.
 */
public String  _class_globals() throws Exception{
callbackModule = new Object();
eventName = "";
basePanel = new PanelWrapper();
dialogPanel = new PanelWrapper();
okButton = new ButtonWrapper();
resetButton = new ButtonWrapper();
canvas = new CanvasWrapper();
textX = 0;
textY = 0;
textColor = 0;
textAlign = "";
textTypeface = new TypefaceWrapper();
textSize = 0f;
tableRect = new CanvasWrapper.RectWrapper();
drawRect = new CanvasWrapper.RectWrapper();
backgroundColor = __c.Colors.RGB((int) (23),(int) (45),(int) (83));
buttonTypeface = new TypefaceWrapper();
return "";
}
/**
 * Table layout: 7 columns across 85% of the screen width. Column 0 holds the label and dice
 * images, and columns 1–6 hold players 1–4, human and CPU. Row 0 is the header, row 1 the totals,
 * and rows 2–7 the dice faces 1–6.
 */
public String  _draw_table() throws Exception{
int _i = 0;
int[] _playerwins = null;
int _humanwins = 0;
int _cpuwins = 0;
int _tabletop = 0;
int _tablewidth = 0;
int _marginx = 0;
int _rowheight = 0;
int _colwidth = 0;
int _offsettexty = 0;
int _column = 0;
String _nameval = "";
String _valueval = "";
double _centerx = 0;
CanvasWrapper.BitmapWrapper[] _diceframes = null;
CanvasWrapper.RectWrapper _r = null;
int _half = 0;
// Clears the old numbers by filling with the background colour. The rectangle is inset 1%x so the
// grey border drawn in `_initialize` survives.
drawRect.Initialize((int) (__c.PerXToCurrent((float) (1.0),ba)),(int) (__c.PerXToCurrent((float) (17.0),ba)),(int) (tableRect.getRight()-__c.PerXToCurrent((float) (1.0),ba)),(int) (tableRect.getBottom()-__c.PerXToCurrent((float) (1.0),ba)));
canvas.DrawRect((Rect)(drawRect.getObject()),backgroundColor,__c.True,(float) (0));
canvas.DrawLine(__c.PerXToCurrent((float) (7.0),ba),__c.PerXToCurrent((float) (16.0),ba),__c.PerXToCurrent((float) (93.0),ba),__c.PerXToCurrent((float) (16.0),ba),__c.Colors.Gray,__c.DipToCurrent((int) (2)));
// Accent band behind the header row, from 18%x to 26%x.
drawRect.Initialize((int) (__c.PerXToCurrent((float) (2.0),ba)),(int) (__c.PerXToCurrent((float) (18.0),ba)),(int) (tableRect.getRight()-__c.PerXToCurrent((float) (2.0),ba)),(int) (__c.PerXToCurrent((float) (26.0),ba)));
canvas.DrawRect((Rect)(drawRect.getObject()),AppHelper.globals.accentColor,__c.True,(float) (0));
// Index 1..4 holds the wins of players 1..4
_playerwins = new int[(int) (5)];
_playerwins[1] = (int)(BA.ObjectToNumber(AppHelper.globals._get_setting("Player1_Win",(Object)(0))));
_playerwins[2] = (int)(BA.ObjectToNumber(AppHelper.globals._get_setting("Player2_Win",(Object)(0))));
_playerwins[3] = (int)(BA.ObjectToNumber(AppHelper.globals._get_setting("Player3_Win",(Object)(0))));
_playerwins[4] = (int)(BA.ObjectToNumber(AppHelper.globals._get_setting("Player4_Win",(Object)(0))));
_humanwins = (int)(BA.ObjectToNumber(AppHelper.globals._get_setting("Human_Win",(Object)(0))));
_cpuwins = (int)(BA.ObjectToNumber(AppHelper.globals._get_setting("CPU_Win",(Object)(0))));
textX = (int) (__c.PerXToCurrent((float) (3.0),ba));
textY = (int) (__c.PerXToCurrent((float) (23.0),ba));
textAlign = "CENTER";
textSize = (float) (AppHelper.globals.textSizeCalibration*2.5);
_tabletop = (int) (__c.PerXToCurrent((float) (18.0),ba));
_tablewidth = (int) (__c.PerXToCurrent((float) (85.0),ba));
// Centres the table in the dialog. On a 1000 px wide screen the dialog is 900, the table 850, the
// margin 25, each column 121 (850/7 truncated) and each row 85.
_marginx = (int) ((dialogPanel.getWidth()-_tablewidth)/(double)2);
_rowheight = (int) (__c.PerXToCurrent((float) (8.5),ba));
_colwidth = (int) (_tablewidth/(double)7);
_offsettexty = (int) (_rowheight/(double)2+(__c.PerXToCurrent((float) (100),ba))/(double)72);
// Columns 1..6: players 1..4, human, CPU
{
final int step16 = 1;
final int limit16 = (int) (6);
_column = (int) (1) ;
for (;_column <= limit16 ;_column = _column + step16 ) {
_nameval = "";
if (_column<=4) { 
_nameval = AppHelper.globals.colorNames[_column];};
if (_column==5) { 
_nameval = AppHelper.globals.languageStrings[(int) (25)];};
if (_column==6) { 
_nameval = AppHelper.globals.languageStrings[(int) (26)];};
if (_column<=4) { 
textColor = AppHelper.globals.pieceColors[_column];};
if (_column>4) { 
textColor = __c.Colors.White;};
// This overrides the piece colour set just above for column 3, so it must come after that
// assignment.
if (_column==3) { 
textColor = __c.Colors.RGB((int) (100),(int) (100),(int) (255));};
textTypeface = AppHelper.globals.mediumFont;
// Centre of column n. With the sizes above, column 2 gives 25 + 60.5 + 242 = 327.5, which becomes
// 327.
_centerx = (int) (_marginx+_colwidth/(double)2+(_colwidth*_column));
textX = (int) (_centerx);
textY = (int) (_tabletop+(_offsettexty));
_drawtext(_nameval,(int) (0),(int) (0));
_valueval = "";
if (_column<=4) { 
_valueval = BA.NumberToString(_playerwins[_column]);};
if (_column==5) { 
_valueval = BA.NumberToString(_humanwins);};
if (_column==6) { 
_valueval = BA.NumberToString(_cpuwins);};
textTypeface = buttonTypeface;
textX = (int) (_centerx);
textY = (int) (_tabletop+_rowheight+(_offsettexty));
_drawtext(_valueval,(int) (0),(int) (0));
{
final int step49 = 1;
final int limit49 = (int) (6);
_i = (int) (1) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
textX = (int) (_centerx);
// Dice row `i` sits in table row `i`+1, below the header and totals rows.
textY = (int) (_tabletop+(_rowheight*(_i+1))+(_offsettexty));
// The key is column then face, for example "DiceNo36" for column 3, face 6. This matches the keys
// the reset writes.
_drawtext(BA.ObjectToString(AppHelper.globals._get_setting("DiceNo"+BA.NumberToString(_column)+BA.NumberToString(_i),(Object)(0))),(int) (0),(int) (0));
 }
};
 }
};
// Column 0: header text and the dice faces
textTypeface = AppHelper.globals.mediumFont;
_centerx = _marginx+_colwidth/(double)2;
textX = (int) (_centerx);
textY = (int) (_tabletop+_rowheight+(_offsettexty));
_drawtext(AppHelper.globals.languageStrings[(int) (37)],(int) (0),(int) (0));
_r = new CanvasWrapper.RectWrapper();
// The frames are indexed 0..6. The loop below draws frames 1..6, one for each dice row.
_diceframes = AppHelper._loadatlasframes(ba,"dice.webp",new String[]{"dice_0","dice_1","dice_2","dice_3","dice_4","dice_5","dice_6"});
_half = (int) (_rowheight/(double)2);
{
final int step69 = 1;
final int limit69 = (int) (6);
_i = (int) (1) ;
for (;_i <= limit69 ;_i = _i + step69 ) {
// A square `rowheight` wide, centred at `rowheight`*(`i`+1.5), the middle of table row `i`+1. For
// `i`=1 with the sizes above, it spans from 350.5 − 42 to 350.5 + 42, measured from the table top.
_r.Initialize((int) (_centerx-_half),(int) (_tabletop+_rowheight*(_i+1.5)-_half),(int) (_centerx+_half),(int) (_tabletop+_rowheight*(_i+1.5)+_half));
canvas.DrawBitmap((Bitmap)(_diceframes[_i].getObject()),(Rect)(__c.Null),(Rect)(_r.getObject()));
 }
};
// Invalidates the panel so the canvas drawing is shown.
dialogPanel.Invalidate();
return "";
}
public boolean  _get_visible() throws Exception{
return basePanel.getVisible();
}
public PanelWrapper  _getbasepanel() throws Exception{
return basePanel;
}
/**
 * Draws at the cursor, then moves it by the given width and height. Every caller here passes 0,0,
 * so the cursor only changes through direct assignment. The `textAlign` string is turned into a
 * `Paint.Align` value, and "CENTER" centres the text on `textX`.
 */
public String  _drawtext(String _text,int _textwidth,int _textheight) throws Exception{
canvas.DrawText(ba,_text,(float) (textX),(float) (textY),textTypeface.getObject(),textSize,textColor,BA.getEnumFromString(Paint.Align.class,textAlign));
textX = (int) (textX+_textwidth);
textY = (int) (textY+_textheight);
return "";
}
/**
 * Order matters. `innerInitialize` resets all fields, the canvas needs `dialogPanel`, and
 * `tableRect` is read after `AddView` so it uses the size just given. `buttonTypeface` is loaded
 * before the final `_draw_table`, which uses it for the totals row.
 */
public String  _initialize(BA _ba,Object _callbackmodule,String _eventname) throws Exception{
innerInitialize(_ba);
CanvasWrapper.BitmapWrapper _chartbtn = null;
LabelWrapper _label = null;
eventName = _eventname;
callbackModule = _callbackmodule;
basePanel.Initialize(ba,"mBase");
dialogPanel.Initialize(ba,"");
basePanel.setElevation((float) (__c.DipToCurrent((int) (24))));
_set_visible(__c.False);
basePanel.setColor(__c.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (10)));
dialogPanel.setColor(backgroundColor);
// Dialog placed at 5%x,20%x, sized 90%x by 104%x, both in width units.
basePanel.AddView((android.view.View)(dialogPanel.getObject()),(int) (__c.PerXToCurrent((float) (5.0),ba)),(int) (__c.PerXToCurrent((float) (20.0),ba)),(int) (__c.PerXToCurrent((float) (90.0),ba)),(int) (__c.PerXToCurrent((float) (104.0),ba)));
canvas.Initialize((android.view.View)(dialogPanel.getObject()));
tableRect.Initialize((int) (0),(int) (0),(int) (dialogPanel.getWidth()),(int) (dialogPanel.getHeight()));
// Grey 4 dip outline drawn once. Later redraws stay inside it.
canvas.DrawRect((Rect)(tableRect.getObject()),__c.Colors.Gray,__c.False,(float) (__c.DipToCurrent((int) (4))));
_chartbtn = new CanvasWrapper.BitmapWrapper();
_chartbtn.Initialize(__c.File.getDirAssets(),"img_btn_statistics.png");
drawRect.Initialize((int) (__c.PerXToCurrent((float) (2.0),ba)),(int) (__c.PerXToCurrent((float) (2.0),ba)),(int) (__c.PerXToCurrent((float) (13.0),ba)),(int) (__c.PerXToCurrent((float) (13.0),ba)));
canvas.DrawBitmap((Bitmap)(_chartbtn.getObject()),(Rect)(__c.Null),(Rect)(drawRect.getObject()));
drawRect.Initialize((int) (tableRect.getRight()-__c.PerXToCurrent((float) (13.0),ba)),(int) (__c.PerXToCurrent((float) (2.0),ba)),(int) (tableRect.getRight()-__c.PerXToCurrent((float) (2.0),ba)),(int) (__c.PerXToCurrent((float) (13.0),ba)));
canvas.DrawBitmap((Bitmap)(_chartbtn.getObject()),(Rect)(__c.Null),(Rect)(drawRect.getObject()));
_label = new LabelWrapper();
_label.Initialize(ba,"");
_label.setText(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[(int) (24)]));
_label.setTextColor(AppHelper.globals.accentColor);
_label.setTypeface((android.graphics.Typeface)(AppHelper.globals.titleFont.getObject()));
_label.setTextSize((float) (AppHelper.globals.textSizeCalibration*3.8));
_label.setGravity(__c.Gravity.CENTER);
dialogPanel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (__c.PerXToCurrent((float) (2.0),ba)),(int) (dialogPanel.getWidth()),(int) (__c.PerXToCurrent((float) (10.0),ba)));
buttonTypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), __c.Typeface.LoadFromAssets("mikado_medium.otf"));
okButton.Initialize(ba,"btnOK");
okButton.setText(BA.ObjectToCharSequence("OK"));
okButton.setTypeface((android.graphics.Typeface)(buttonTypeface.getObject()));
okButton.setTextColor(__c.Colors.White);
okButton.setTextSize((float) (AppHelper.globals.textSizeCalibration*2.8));
okButton.SetBackgroundImageNew((Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"dialog_button.webp").getObject()));
dialogPanel.AddView((android.view.View)(okButton.getObject()),(int) (__c.PerXToCurrent((float) (3.0),ba)),(int) (tableRect.getBottom()-__c.PerXToCurrent((float) (17.0),ba)),(int) (__c.PerXToCurrent((float) (36.0),ba)),(int) (__c.PerXToCurrent((float) (15.0),ba)));
resetButton.Initialize(ba,"btnReset");
resetButton.setText(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[(int) (38)]));
resetButton.setTypeface((android.graphics.Typeface)(AppHelper.globals.mediumFont.getObject()));
resetButton.setTextColor(__c.Colors.White);
resetButton.setTextSize(okButton.getTextSize());
resetButton.SetBackgroundImageNew((Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"dialog_button.webp").getObject()));
// Right-aligned, on the same top edge as the OK button and the same size.
dialogPanel.AddView((android.view.View)(resetButton.getObject()),(int) (tableRect.getRight()-__c.PerXToCurrent((float) (39.0),ba)),okButton.getTop(),(int) (__c.PerXToCurrent((float) (36.0),ba)),(int) (__c.PerXToCurrent((float) (15.0),ba)));
_draw_table();
return "";
}
/**
 * Never runs a sub by name. It only stores the sender and returns `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _mbase_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _set_visible(boolean _bvisible) throws Exception{
basePanel.setVisible(_bvisible);
return "";
}
public void _msgbox_result(int _result) throws Exception{
}
}
