/*
 * Draws a die on a panel through a canvas, showing either a face bitmap or one frame from a cycle
 * of animation frames. _initialize loads nine animation frames and seven face bitmaps from two
 * atlas images through AppHelper._loadatlasframes. _after_addview then ties the canvas to the
 * panel and sizes both drawing rectangles from the panel's current width and height, so it has to
 * run once the panel has its size and before any drawing. drop starts a resumable sub that calls
 * _drawframe(-1) repeatedly with sleeps and ends by drawing the chosen face. The frame counter
 * _d_anim_i persists between calls, so each animation continues the cycle where the last one
 * stopped.
 */
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;

private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
// The BA context is created once per instance; a second call keeps it but still reruns the globals
// setup below, replacing every wrapper field with a fresh object.
this.ba = new BA(ba, this, htSubs, "Prisalix.Snake_Ladder.dice");
// The sub table is static, so it is loaded by reflection for the first instance only and reused by
// all later ones.
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// Shell mode calls _class_globals directly by reflection; otherwise it is raised as an event
// through the BA.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", dice.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

// Shows animation frames for a time based on _ms_anim, then the face _diceno.
public static class ResumableSub_Drop extends BA.ResumableSub {
public ResumableSub_Drop(Prisalix.Snake_Ladder.dice parent,int _ms_anim,int _diceno) {
this.parent = parent;
this._ms_anim = _ms_anim;
this._diceno = _diceno;
}
Prisalix.Snake_Ladder.dice parent;
int _ms_anim;
int _diceno;
int _slp = 0;
int _ii = 0;
int limit3;
int step3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of a state machine: state 9 tests the loop bound, 6 draws a frame and
    // sleeps, 11 is where resume re-enters after the sleep, 10 increments the counter, and 8 draws
    // the final face and completes with True.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// With _ms_anim of zero or less the animation is skipped and only the final face is drawn.
if (_ms_anim>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// delay between animation frames
_slp = (int) (50+_ms_anim/(double)15);
if (true) break;

case 4:
this.state = 7;
step3 = 1;
// The frame count is _ms_anim / 70, truncated. For 700 ms, _slp is (int)(50 + 46.67) = 96 and
// limit3 is 10, so frames 1 to 10 are shown 96 ms apart. Any _ms_anim below 70 gives limit3 0 and
// no frames at all.
limit3 = (int) (_ms_anim/(double)70);
_ii = (int) (1) ;
this.state = 9;
if (true) break;

case 6:
this.state = 10;
parent._drawframe((int) (-1));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_slp);
this.state = 11;
// Returning here hands control back until Sleep resumes this object at state 11.
return;
case 11:
this.state = 10;
;
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
// _diceno indexes _facebitmaps, so it must lie between 0 and 6.
parent._drawframe(_diceno);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 9:
this.state = 7;
if ((step3 > 0 && _ii <= limit3) || (step3 < 0 && _ii >= limit3)) this.state = 6;
 if (true) break;
case 10:
this.state = 9;
_ii = _ii + step3 ;
 if (true) break;
            }
        }
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Seven face bitmaps, indexed 0 to 6 by _drawframe.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _facebitmaps = null;
/**
 * Nine animation frames, cycled through by _d_anim_i.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _animbitmaps = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _animrect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _facerect = null;
/**
 * Index of the next animation frame to draw, wrapping from 8 back to 0.
 */
public int _d_anim_i = 0;
public Prisalix.Snake_Ladder.main _main = null;
public Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public Prisalix.Snake_Ladder.game _game = null;
public Prisalix.Snake_Ladder.starter _starter = null;
public Prisalix.Snake_Ladder.AppHelper _apphelper = null;
public Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
public String  _after_addview() throws Exception{
// For a 130 × 130 panel the face side is (int)(130 / 1.3) = 100, which gives a face rectangle from
// 15,15 to 115,115. Animation frames fill the whole panel.
_canvas.Initialize((android.view.View)(_panel.getObject()));
_animrect.Initialize((int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
// face square centred in the panel, its side (int)(panel width / 1.3)
_facerect.Initialize((int) (_animrect.getWidth()/(double)2-(int) (_panel.getWidth()/(double)1.3)/(double)2),(int) (_animrect.getHeight()/(double)2-(int) (_panel.getWidth()/(double)1.3)/(double)2),(int) (_animrect.getWidth()/(double)2+(int) (_panel.getWidth()/(double)1.3)/(double)2),(int) (_animrect.getHeight()/(double)2+(int) (_panel.getWidth()/(double)1.3)/(double)2));
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_facebitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (7)];
{
int d0 = _facebitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_facebitmaps[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_animbitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (9)];
{
int d0 = _animbitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_animbitmaps[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_animrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_facerect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_d_anim_i = (int) (0);
return "";
}
// Draws face _index, or the next animation frame when _index is negative.
public String  _drawframe(int _index) throws Exception{
// Clearing to transparent first keeps the previous frame from showing around the new bitmap.
_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_index>=0) { 
_canvas.DrawBitmap((android.graphics.Bitmap)(_facebitmaps[_index].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_facerect.getObject());
 }else {
_canvas.DrawBitmap((android.graphics.Bitmap)(_animbitmaps[_d_anim_i].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_animrect.getObject());
_d_anim_i = (int) (_d_anim_i+1);
// 9 matches the length of _animbitmaps.
if (_d_anim_i==9) { 
_d_anim_i = (int) (0);}
;
 };
// Invalidate makes the panel redraw with the new canvas content.
_panel.Invalidate();
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper drop(final int _ms_anim,final int _diceno) throws Exception{
// The sub runs on the caller's thread until its first Sleep, or to the end when no frames are
// drawn; the returned wrapper lets a caller wait for it to complete.
ResumableSub_Drop rsub = new ResumableSub_Drop(this,_ms_anim,_diceno);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _initialize(final anywheresoftware.b4a.BA ba) throws Exception {
innerInitialize(ba);
String _filenames[] = null;
int _fi = 0;
_panel.Initialize(this.ba,"");
_filenames = new String[9];
java.util.Arrays.fill(_filenames,"");
{
final int step5 = 1;
final int limit5 = (int) (8);
_fi = (int) (0) ;
// Builds the names dice_anim_1 to dice_anim_9 for indexes 0 to 8.
for (;_fi <= limit5 ;_fi = _fi + step5 ) {
_filenames[_fi] = "dice_anim_"+BA.NumberToString((_fi+1));
 }
};
// These loads replace the arrays made in _class_globals; the face names dice_0 to dice_6 line up
// with the face index passed to _drawframe.
_animbitmaps = Prisalix.Snake_Ladder.AppHelper._loadatlasframes(this.ba,"dice_anim.webp",_filenames);
_facebitmaps = Prisalix.Snake_Ladder.AppHelper._loadatlasframes(this.ba,"dice.webp",new String[]{"dice_0","dice_1","dice_2","dice_3","dice_4","dice_5","dice_6"});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and reports that no sub is dispatched here.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
