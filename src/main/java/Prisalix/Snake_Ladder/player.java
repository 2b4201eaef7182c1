/*
 * Keeps one player's state for a snakes-and-ladders board: four piece objects, the player's index
 * and speed, and win and waiting flags, with shared limits and names read from _apphelper.globals.
 * _initialize must run first. Through innerInitialize it runs class_globals, which allocates the
 * pieces. It then initializes the first piecesPerPlayer pieces on their start slots past square
 * 100 and sets the waiting state. _countpiecesonboard, _check_winner and _getprogress only read
 * piece positions, and _check_waiting6_state turns the board count into waiting flags. _set_images
 * sizes the piece and shadow views, and the two add methods place them on a given panel.
 */
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class player extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every player instance, loaded from this class on the first
     * innerInitialize and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance, but always runs class_globals, so
     * every call resets all fields below, including a fresh set of four pieces.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Prisalix.Snake_Ladder.player");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", player.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _isactive = false;
/**
 * Speed passed to _initialize; in this class it only feeds the wait-turn formula in
 * _check_waiting6_state.
 */
public float _speed = 0f;
public Prisalix.Snake_Ladder.mohre[] _pieces = null;
public int _playerindex = 0;
public boolean _won = false;
public boolean _waiting = false;
/**
 * Reset to 0 when waiting starts; nothing in this class advances it.
 */
public int _waitcount = 0;
/**
 * Turns to wait, set when waiting starts and never below 3.
 */
public int _waitturns = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pieceimage = null;
public Prisalix.Snake_Ladder.main _main = null;
public Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public Prisalix.Snake_Ladder.game _game = null;
public Prisalix.Snake_Ladder.starter _starter = null;
public Prisalix.Snake_Ladder.AppHelper _apphelper = null;
public Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
/**
 * _pieces has only 4 slots, so a piecesPerPlayer above 4 would index past the array here.
 */
public String  _addpieceviews(anywheresoftware.b4a.objects.PanelWrapper _thepanel,int _pietceimagesize) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_apphelper.globals.piecesPerPlayer-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Each piece view is added at (0,0) as a square with sides of _pietceimagesize pixels.
_thepanel.AddView((android.view.View)(_pieces[_i]._pieceview.getObject()),(int) (0),(int) (0),_pietceimagesize,_pietceimagesize);
 }
};
return "";
}
public String  _addshadowviews(anywheresoftware.b4a.objects.PanelWrapper _thepanel,int _pietceimagesize) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_apphelper.globals.piecesPerPlayer-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Shadow views use the same origin and size as the piece views.
_thepanel.AddView((android.view.View)(_pieces[_i]._shadowview.getObject()),(int) (0),(int) (0),_pietceimagesize,_pietceimagesize);
 }
};
return "";
}
public String  _check_waiting6_state() throws Exception{
// Only pieces on squares 1 to 99 count, so a player whose pieces are all on start slots or on 100
// enters waiting.
if (_countpiecesonboard()==0) { 
// Waiting starts only when it is not already on, so repeated checks do not reset _waitcount.
if (_waiting==anywheresoftware.b4a.keywords.Common.False) { 
_waiting = anywheresoftware.b4a.keywords.Common.True;
_waitcount = (int) (0);
 // faster games wait fewer turns, but never fewer than 3
_waitturns = (int) (6-2*_speed);
if (_waitturns<3) { 
_waitturns = (int) (3);
 };
 };
 }else {
// As soon as one piece is on the board the flag clears, while _waitcount and _waitturns keep their
// old values.
_waiting = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * The player wins only when each of the first piecesPerPlayer pieces is exactly on 100. A count of 0
 * leaves _won true.
 */
public boolean  _check_winner() throws Exception{
int _i = 0;
// Starts true and is cleared by any piece not on 100; the loop has no early exit, and the result
// is also kept in _won.
_won = anywheresoftware.b4a.keywords.Common.True;
{
final int step2 = 1;
final int limit2 = (int) (_apphelper.globals.piecesPerPlayer-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_pieces[_i]._position!=100) { 
_won = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return _won;
}
public String  _class_globals() throws Exception{
_isactive = anywheresoftware.b4a.keywords.Common.False;
_speed = (float) (0);
// Always 4 pieces, whatever piecesPerPlayer is.
_pieces = new Prisalix.Snake_Ladder.mohre[(int) (4)];
{
int d1 = _pieces.length;
for (int i1 = 0;i1 < d1;i1++) {
// Each slot gets a new mohre, but _initialize calls its _initialize only for the first
// piecesPerPlayer slots.
_pieces[i1] = new Prisalix.Snake_Ladder.mohre();
}
}
;
_playerindex = (int) (0);
_won = anywheresoftware.b4a.keywords.Common.False;
_waiting = anywheresoftware.b4a.keywords.Common.False;
_waitcount = (int) (0);
_waitturns = (int) (0);
_pieceimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _pindex,float _gspeed) throws Exception{
// Must come first: it runs class_globals, which allocates the pieces that the loop below uses.
innerInitialize(_ba);
int _i = 0;
_playerindex = _pindex;
_speed = _gspeed;
{
final int step4 = 1;
final int limit4 = (int) (_apphelper.globals.piecesPerPlayer-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_pieces[_i]._initialize(ba);
 // start slots lie after square 100, four per player
_pieces[_i]._startposition = (int) (100+(_playerindex-1)*4+(_i+1));
_pieces[_i]._position = _pieces[_i]._startposition;
// Back-reference from each piece to its owning player.
_pieces[_i]._owner = this;
 }
};
// With all pieces on start slots above 100, no piece counts as on the board, so a new player with
// index 1 or more starts out waiting.
_check_waiting6_state();
return "";
}
/**
 * Checks all 4 slots, not piecesPerPlayer. Squares 0, 100 and above 100 are not counted.
 */
public int  _countpiecesonboard() throws Exception{
int _count = 0;
int _i = 0;
_count = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_pieces[_i]._position>0 && _pieces[_i]._position<100) { 
_count = (int) (_count+1);
 };
 }
};
return _count;
}
public String  _getplayername() throws Exception{
// _playerindex is used directly as the index into colorNames.
return _apphelper.globals.colorNames[_playerindex];
}
/**
 * This is the sum of the positions of pieces at or below 100 divided by 100 per piece. With 4
 * pieces and pieces on 50 and 100, the result is 150/400 = 0.375. A piecesPerPlayer of 0 gives
 * NaN.
 */
public float  _getprogress() throws Exception{
int _maxscore = 0;
int _score = 0;
int _i = 0;
_maxscore = (int) (100*_apphelper.globals.piecesPerPlayer);
_score = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 // pieces still on their start slots add nothing
if (_pieces[_i]._position>100) { 
if (true) continue;
 };
_score = (int) (_score+_pieces[_i]._position);
 }
};
// The integer score is divided as a double and then narrowed to float.
return (float) (_score/(double)_maxscore);
}
public String  _set_images(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pimage,int _shadowsize,int _piecesize) throws Exception{
int _i = 0;
// The bitmap is kept in _pieceimage and set only on the shadow views; the piece views are only
// resized.
_pieceimage = _pimage;
{
final int step2 = 1;
final int limit2 = (int) (_apphelper.globals.piecesPerPlayer-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_pieces[_i]._shadowview.setWidth(_shadowsize);
_pieces[_i]._shadowview.setHeight(_shadowsize);
_pieces[_i]._shadowview.SetBackgroundImageNew((android.graphics.Bitmap)(_pieceimage.getObject()));
_pieces[_i]._pieceview.setWidth(_piecesize);
_pieces[_i]._pieceview.setHeight(_piecesize);
 }
};
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and returns SubNotFound for every name, so this override dispatches no sub
// itself.
return BA.SubDelegator.SubNotFound;
}
}
