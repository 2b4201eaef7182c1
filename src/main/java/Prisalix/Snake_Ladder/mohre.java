package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One piece: where it stands, where it waits off the board, its views, and what the computer
 * weighs when it chooses a piece.
 */
public class mohre extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public int _position = 0;
public int _startposition = 0;
public Prisalix.Snake_Ladder.player _owner = null;
public anywheresoftware.b4a.objects.PanelWrapper _pieceview = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowview = null;
public boolean _enabled = false;
public float _baserank = 0f;
public float _cpu_rank = 0f;
public Prisalix.Snake_Ladder.mohre _target = null;

private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "Prisalix.Snake_Ladder.mohre");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", mohre.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_position = (int) (0);
_startposition = (int) (0);
_owner = null;
_pieceview = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowview = new anywheresoftware.b4a.objects.PanelWrapper();
_enabled = anywheresoftware.b4a.keywords.Common.False;
_baserank = (float) (0);
_cpu_rank = (float) (0);
_target = null;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception {
innerInitialize(ba);
// The piece view takes the touches; the shadow view below it shows the player's picture.
_pieceview.Initialize(this.ba,"Piece");
_shadowview.Initialize(this.ba,"");
return "";
}
// A touched piece is handed to the game, which decides whether it may move.
public String  _piece_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,Prisalix.Snake_Ladder.game.getObject(),"Piece_Click",this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
