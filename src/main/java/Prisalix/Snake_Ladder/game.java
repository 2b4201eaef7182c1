/*
 * Runs one snakes-and-ladders game inside the B4A runtime. The lifecycle code waits for the first
 * measured layout, then raises activity_create, which builds the board, dice, labels and every
 * configured player's pieces, and either starts afresh or reads the kept state back. A turn runs
 * from _begin_turn to a dice throw, made by a touch for a human or after a pause for the computer.
 * _after_throw then marks the movable pieces, ResumableSub_Move_Piece walks the chosen one and
 * applies _jumps, and _after_move sends hit pieces back, checks for a win and passes the turn. The
 * shared _state field gates touches: 1 accepts a throw, 2 accepts a piece choice, and any other
 * value accepts neither. State is saved to Setting.txt on each turn change and on pause, until the
 * game ends.
 */
package Prisalix.Snake_Ladder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * The game: up to four players, human or computer, take turns to throw the dice and move a piece
 * from square 1 to exactly 100, up the ladders and down the snakes. The state is kept in
 * Setting.txt while the game runs, so that Continue plays on from it.
 */
public class game extends Activity implements B4AActivity{
	/**
	 * The instance in front; every static game method reaches views and fields through it, and
	 * onPause sets it to null.
	 */
	public static game mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * One hundredth of the activity width in pixels; every size and position in the layout is a
     * multiple of it.
     */
    public static float _scale;
public static boolean _start_from_new = false;
public Common __c = null;
/**
 * Zero-based: player number n sits at index n-1.
 */
public player[] _players = null;
/**
 * Indexed by player number 1 to 4, with index 0 unused; 0 means the seat is empty.
 */
public int[] _playertype = null;
/**
 * Indexed by square 1 to 100: a nonzero entry is the square a piece landing there is moved to, and
 * zero means no ladder or snake.
 */
public int[] _jumps = null;
public PanelWrapper _pnlboard = null;
public PanelWrapper _pnldice = null;
public dice _dice = null;
public LabelWrapper _lblturn = null;
public LabelWrapper _lblhint = null;
public dialogue _dlg = null;
/**
 * The player number, 1 to 4, whose turn it is.
 */
public int _turn = 0;
public int _dicevalue = 0;
/**
 * 1 while a throw is awaited, 2 while a human picks a piece, 3 after a win, and 0 while the dice
 * rolls or a piece moves.
 */
public int _state = 0;
/**
 * 1 when the win dialogue offers to play on, 2 when it can only close; read by _dialogue_close.
 */
public int _asking = 0;
/**
 * Set by _end_game so that the pause following the finish does not save the game again.
 */
public boolean _gameended = false;
public int _boardtop = 0;
/**
 * Width of one board square, a tenth of the board.
 */
public int _cell = 0;
public int _shadowsize = 0;
public int _piecesize = 0;
public static Class<?> getObject() {
		return game.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process-wide BA is made once per process; a later onCreate reuses it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.game");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (game).");
				p.finish();
			}
		}
        // Events stay paused until the layout is measured and afterFirstLayout runs.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted after 5 ms when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A zero width means the layout is not measured yet, so it polls again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout to its measured size before activity_create adds views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was measured.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Prisalix.Snake_Ladder", "Prisalix.Snake_Ladder.game");
        // Held weakly so the process BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs every module's process globals once per process; main's flag skips them when they
        // have already run.
        main.initializeProcessGlobals();
        // Raises the globals event, so _globals builds fresh arrays, the jump table and the views
        // before activity_create uses them.
        initializeGlobals();
        BA.LogInfo("** Activity (game) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create ran in between.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raises activity_pause, which saves an unfinished game.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Nothing is left to close once this instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage drops it if
        	// another instance became current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			game mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (game) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
int _n = 0;
mostCurrent._activity.setColor(Colors.White);
// For example, a width of 1080 pixels gives _scale 10.8, squares of 108 pixels and a board top at
// y 162.
_scale = (float) (mostCurrent._activity.getWidth()/(double)100);
// The board is a square as wide as the screen; square 1 is at its bottom left.
mostCurrent._boardtop = (int) (15*_scale);
mostCurrent._cell = (int) (10*_scale);
// Shadows (6 units) and pieces (8 units) are both smaller than a 10-unit square.
mostCurrent._shadowsize = (int) (6*_scale);
mostCurrent._piecesize = (int) (8*_scale);
mostCurrent._lblturn.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblturn.setTypeface(AppHelper.globals.titleFont.getObject());
mostCurrent._lblturn.setTextSize((float) (3*AppHelper.globals.textSizeCalibration));
mostCurrent._lblturn.setGravity(Gravity.CENTER);
mostCurrent._activity.AddView(mostCurrent._lblturn.getObject(),0,(int) (2*_scale),(int) (100*_scale),(int) (12*_scale));
mostCurrent._pnlboard.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlboard.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"img_board.webp").getObject());
mostCurrent._activity.AddView(mostCurrent._pnlboard.getObject(),0,mostCurrent._boardtop,(int) (100*_scale),(int) (100*_scale));
mostCurrent._lblhint.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblhint.setTextColor(Colors.Black);
mostCurrent._lblhint.setTypeface(AppHelper.globals.mediumFont.getObject());
mostCurrent._lblhint.setTextSize((float) (2.4*AppHelper.globals.textSizeCalibration));
mostCurrent._lblhint.setGravity(Gravity.CENTER);
// The hint and dice share a row 8 units below the board's bottom edge (100 + 8): the hint takes
// the left 40 units and the dice the next 20.
mostCurrent._activity.AddView(mostCurrent._lblhint.getObject(),0,(int) (mostCurrent._boardtop+108*_scale),(int) (40*_scale),(int) (20*_scale));
mostCurrent._dice._initialize(mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._dice._getpanel().getObject(),(int) (40*_scale),(int) (mostCurrent._boardtop+108*_scale),(int) (20*_scale),(int) (20*_scale));
mostCurrent._dice._after_addview();
mostCurrent._dice._drawframe((int) (0));
// The dice shows its face on a panel of its own; this one above it takes the touches.
mostCurrent._pnldice.Initialize(mostCurrent.activityBA,"pnlDice");
mostCurrent._activity.AddView(mostCurrent._pnldice.getObject(),(int) (40*_scale),(int) (mostCurrent._boardtop+108*_scale),(int) (20*_scale),(int) (20*_scale));
// Player N plays when PlayerN is 1 (human) or 2 (computer); faster games wait fewer turns for a six.
for (_n = 1; _n <= 4; _n++) {
// A missing key reads as 0, an empty seat.
mostCurrent._playertype[_n] = (int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Player"+BA.NumberToString(_n),(Object)(0))));
if (mostCurrent._playertype[_n]!=0) { 
mostCurrent._players[_n-1]._initialize(mostCurrent.activityBA,_n,(float) (AppHelper.globals.gameSpeed/(double)4));
mostCurrent._players[_n-1]._isactive = true;
// Shadow views are added before piece views, so pieces draw above their shadows.
mostCurrent._players[_n-1]._addshadowviews(mostCurrent._activity,mostCurrent._shadowsize);
mostCurrent._players[_n-1]._addpieceviews(mostCurrent._activity,mostCurrent._piecesize);
mostCurrent._players[_n-1]._set_images(_piece_image(_n),mostCurrent._shadowsize,mostCurrent._piecesize);
 };
}
// The dialogue gets this activity as its target, and its full-screen panel is added last so it
// lies above every other view.
mostCurrent._dlg._initialize(mostCurrent.activityBA,game.getObject());
mostCurrent._activity.AddView(mostCurrent._dlg._getpnlbase().getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// True starts afresh and false reads the kept state; both then start the current turn.
if (_start_from_new) { 
_new_game();
 }else {
_load_state();
 };
_begin_turn();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Leaving keeps the game, so that Continue plays on from here; an ended game is not kept.
if (mostCurrent._gameended==false) { 
_save_state();};
return "";
}
public static String  _globals() throws Exception{
// Made fresh on each create, so a recreated activity starts with new player objects and views.
mostCurrent._players = new player[4];
for (int i0 = 0;i0 < 4;i0++) {
mostCurrent._players[i0] = new player();
}
// Five entries, so player numbers 1 to 4 index it directly.
mostCurrent._playertype = new int[5];
// 101 entries, so square numbers index it directly.
mostCurrent._jumps = new int[101];
// Ladders, from foot to top.
mostCurrent._jumps[4] = 14;
mostCurrent._jumps[9] = 31;
mostCurrent._jumps[21] = 42;
mostCurrent._jumps[28] = 84;
mostCurrent._jumps[36] = 44;
mostCurrent._jumps[51] = 67;
mostCurrent._jumps[71] = 91;
mostCurrent._jumps[80] = 100;
// Snakes, from head to tail.
mostCurrent._jumps[16] = 6;
mostCurrent._jumps[47] = 26;
mostCurrent._jumps[49] = 11;
mostCurrent._jumps[56] = 53;
mostCurrent._jumps[62] = 19;
mostCurrent._jumps[64] = 60;
mostCurrent._jumps[87] = 24;
mostCurrent._jumps[93] = 73;
mostCurrent._jumps[95] = 75;
mostCurrent._jumps[98] = 78;
mostCurrent._pnlboard = new PanelWrapper();
mostCurrent._pnldice = new PanelWrapper();
mostCurrent._dice = new dice();
mostCurrent._lblturn = new LabelWrapper();
mostCurrent._lblhint = new LabelWrapper();
mostCurrent._dlg = new dialogue();
mostCurrent._turn = 0;
mostCurrent._dicevalue = 0;
mostCurrent._state = 0;
mostCurrent._asking = 0;
mostCurrent._gameended = false;
_scale = 0f;
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, from main.initializeProcessGlobals.
_start_from_new = false;
return "";
}
/** A piece in its player's colours: the fill, a border, and a dot of the player's colour. */
public static CanvasWrapper.BitmapWrapper  _piece_image(int _n) throws Exception{
CanvasWrapper.BitmapWrapper _b = new CanvasWrapper.BitmapWrapper();
CanvasWrapper _cv = new CanvasWrapper();
// Drawn at 60 by 60 pixels whatever the piece size; the 27-pixel ring with a 5-pixel stroke
// reaches 29.5 pixels from the centre, inside the bitmap.
_b.InitializeMutable((int) (60),(int) (60));
_cv.Initialize2(_b.getObject());
_cv.DrawCircle(30f,30f,27f,AppHelper.globals.pieceFillColors[_n],true,0f);
_cv.DrawCircle(30f,30f,27f,AppHelper.globals.pieceBorderColors[_n],false,5f);
_cv.DrawCircle(30f,30f,12f,AppHelper.globals.pieceColors[_n],true,0f);
return _b;
}
/** Puts a piece's views on its square, or on its start slot below the board. */
public static String  _place(mohre _m) throws Exception{
int _x = 0;
int _y = 0;
int _row = 0;
int _col = 0;
// A position above 100 means the piece waits in its start slot below the board.
if (_m._position>100) { 
// Slots are 6 units apart starting at x 5: start position 101 centres at 5*_scale and 102 at
// 11*_scale; y sits 4 units below the board.
_x = (int) (2*_scale+(_m._startposition-101)*6*_scale+3*_scale);
_y = (int) (mostCurrent._boardtop+104*_scale);
 }else {
// Ten squares a row from the bottom left, each row turning back.
_row = (int) ((_m._position-1)/10);
_col = (int) ((_m._position-1)%10);
// For example, square 15 gives row 1 and column 4, flipped to 5; square 100 gives row 9 and column
// 9, flipped to 0, the top left corner.
if (_row%2==1) { 
_col = (int) (9-_col);};
// Pieces of different players on one square sit side by side.
_x = (int) (_col*mostCurrent._cell+mostCurrent._cell/(double)2+(_m._owner._playerindex-2.5)*mostCurrent._cell/(double)8);
// Row 0 is drawn lowest, with its centre 9.5 squares below the board top.
_y = (int) (mostCurrent._boardtop+(9-_row)*mostCurrent._cell+mostCurrent._cell/(double)2);
 };
// Views are placed by their top left, so half their size is taken off to centre them on (x, y).
_m._shadowview.setLeft((int) (_x-mostCurrent._shadowsize/(double)2));
_m._shadowview.setTop((int) (_y-mostCurrent._shadowsize/(double)2));
_m._pieceview.setLeft((int) (_x-mostCurrent._piecesize/(double)2));
_m._pieceview.setTop((int) (_y-mostCurrent._piecesize/(double)2));
return "";
}
public static String  _new_game() throws Exception{
int _n = 0;
// Player 1 starts, or the first one after it that plays.
mostCurrent._turn = 4;
for (_n = 4; _n >= 1; _n--) {
if (mostCurrent._playertype[_n]!=0) { 
mostCurrent._turn = _n;};
}
// Pieces are drawn where player initialisation put them, and the fresh state is saved at once for
// Continue.
_place_all();
_save_state();
return "";
}
public static String  _place_all() throws Exception{
int _n = 0;
int _i = 0;
for (_n = 1; _n <= 4; _n++) {
if (mostCurrent._players[_n-1]._isactive) { 
for (_i = 0; _i <= AppHelper.globals.piecesPerPlayer-1; _i++) {
_place(mostCurrent._players[_n-1]._pieces[_i]);
}
 };
}
return "";
}
/** Keeps the game in Setting.txt: each piece's square, whose turn it is, each player's wait. */
public static String  _save_state() throws Exception{
int _n = 0;
int _i = 0;
player _p = null;
anywheresoftware.b4a.objects.collections.Map _s = AppHelper.globals.settings;
// Marks a game to continue; _end_game clears the mark.
_s.Put((Object)("ResumableGame"),(Object)(1));
_s.Put((Object)("Game_Turn"),(Object)(mostCurrent._turn));
for (_n = 1; _n <= 4; _n++) {
_p = mostCurrent._players[_n-1];
if (_p._isactive) { 
for (_i = 0; _i <= AppHelper.globals.piecesPerPlayer-1; _i++) {
// The key joins the player number and the piece index, for example Game_Pos21 for player 2's piece
// 1.
_s.Put((Object)("Game_Pos"+BA.NumberToString(_n)+BA.NumberToString(_i)),(Object)(_p._pieces[_i]._position));
}
_s.Put((Object)("Game_Wait"+BA.NumberToString(_n)),(Object)(_p._waiting ? 1 : 0));
_s.Put((Object)("Game_WaitCount"+BA.NumberToString(_n)),(Object)(_p._waitcount));
_s.Put((Object)("Game_WaitTurns"+BA.NumberToString(_n)),(Object)(_p._waitturns));
_s.Put((Object)("Game_Won"+BA.NumberToString(_n)),(Object)(_p._won ? 1 : 0));
 };
}
// The whole settings map is written, every other setting with it.
File.WriteMap(File.getDirInternal(),"Setting.txt",_s);
return "";
}
/** Continues the kept game; what was not kept stays as a new game has it. */
public static String  _load_state() throws Exception{
int _n = 0;
int _i = 0;
player _p = null;
// A missing turn reads as player 1.
mostCurrent._turn = (int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Game_Turn",(Object)(1))));
for (_n = 1; _n <= 4; _n++) {
_p = mostCurrent._players[_n-1];
if (_p._isactive) { 
for (_i = 0; _i <= AppHelper.globals.piecesPerPlayer-1; _i++) {
// Each default is the value already set, so a missing key leaves that field as initialised;
// Game_Won alone defaults to 0.
_p._pieces[_i]._position = (int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Game_Pos"+BA.NumberToString(_n)+BA.NumberToString(_i),(Object)(_p._pieces[_i]._startposition))));
}
_p._waiting = BA.ObjectToNumber(AppHelper.globals._get_setting("Game_Wait"+BA.NumberToString(_n),(Object)(_p._waiting ? 1 : 0)))==1;
_p._waitcount = (int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Game_WaitCount"+BA.NumberToString(_n),(Object)(_p._waitcount))));
_p._waitturns = (int) (BA.ObjectToNumber(AppHelper.globals._get_setting("Game_WaitTurns"+BA.NumberToString(_n),(Object)(_p._waitturns))));
_p._won = BA.ObjectToNumber(AppHelper.globals._get_setting("Game_Won"+BA.NumberToString(_n),(Object)(0)))==1;
 };
}
// A kept turn of a player who no longer plays passes to the next one.
if (mostCurrent._turn<1 || mostCurrent._turn>4 || mostCurrent._playertype[mostCurrent._turn]==0 || mostCurrent._players[mostCurrent._turn-1]._won) { 
_find_next_player();};
// Pieces are drawn only after every position has been read.
_place_all();
return "";
}
public static String  _begin_turn() throws Exception{
// The turn label shows a fixed text plus the player's colour name, drawn in that colour.
mostCurrent._lblturn.setText(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[14]+AppHelper.globals.colorNames[mostCurrent._turn]));
mostCurrent._lblturn.setTextColor(AppHelper.globals.pieceColors[mostCurrent._turn]);
// 1 lets _pnldice_click throw.
mostCurrent._state = 1;
if (mostCurrent._playertype[mostCurrent._turn]==1) { 
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[11]));
 }else {
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(""));
// A computer throws by itself after a pause of three steps.
_delay(1);
 };
return "";
}
/**
 * Raised by touches on _pnldice, whose event name is pnlDice.
 */
public static String  _pnldice_click() throws Exception{
// On a computer's turn, touches only show a toast.
if (mostCurrent._playertype[mostCurrent._turn]==2) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[12]),false);
return "";
 };
// The state check stops a second throw while the dice rolls or a piece moves.
if (mostCurrent._state==1) { 
_throw_dice();};
return "";
}
/** The time the dice rolls and a piece takes for a square; a higher GameSpeed shortens both. */
public static int  _step_ms() throws Exception{
// For example, GameSpeed 5 gives 160 ms and 9 gives 64 ms; from 10 upward the 40 ms floor holds.
return (int) (Common.Max(40,280-24*AppHelper.globals.gameSpeed));
}
public static void  _throw_dice() throws Exception{
// Resumable sub: state 0 runs first, and WaitFor resumes it at state 2 when the dice reports
// complete.
ResumableSub_Throw_Dice rsub = new ResumableSub_Throw_Dice(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Throw_Dice extends BA.ResumableSub {
public ResumableSub_Throw_Dice(game parent) {
this.parent = parent;
}
game parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// 0 blocks touches while the dice rolls.
mostCurrent._state = 0;
// Rnd's upper bound is exclusive, so this yields 1 to 6.
mostCurrent._dicevalue = Common.Rnd(1,7);
// Each throw is counted for its player, and for all humans (5) or all computers (6).
_add_one("DiceNo"+BA.NumberToString(mostCurrent._turn)+BA.NumberToString(mostCurrent._dicevalue));
_add_one("DiceNo"+BA.NumberToString(mostCurrent._playertype[mostCurrent._turn]==1 ? 5 : 6)+BA.NumberToString(mostCurrent._dicevalue));
// The roll is given four step times and the value to show.
Common.WaitFor("complete", processBA, this, mostCurrent._dice.drop((int) (_step_ms()*4),mostCurrent._dicevalue));
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Boolean) result[0];
// Runs once the roll completes.
_after_throw();
 break;
            }
        }
    }
}
/** Whether the piece can move by the throw: onto square 1 from its start slot, else up to 100. */
public static boolean  _can_move(mohre _m,int _value) throws Exception{
if (_m._position>100) { 
// A six always frees a piece; a waiting player's piece also leaves once that player's non-six
// throws reach _waitturns.
return _value==6 || (_m._owner._waiting && _m._owner._waitcount>=_m._owner._waitturns);
 };
// For example, from 97 a 3 reaches 100 and may move, while a 4 would overshoot and may not.
return _m._position+_value<=100;
}
public static int  _destination(mohre _m,int _value) throws Exception{
int _d = 0;
if (_m._position>100) { 
// A piece leaving its slot lands on square 1 whatever the throw.
_d = (int) (1);
 }else {
_d = (int) (_m._position+_value);
 };
// Only one jump is applied: from 24 a 4 reaches 28, which the table turns into 84.
if (mostCurrent._jumps[_d]!=0) { 
_d = mostCurrent._jumps[_d];};
return _d;
}
/** A piece of another player on that square, or Null. */
public static mohre  _piece_at(int _square,player _p) throws Exception{
int _n = 0;
int _i = 0;
// Players are searched 1 to 4 and their pieces in order; the first match is returned, and _p's own
// pieces are skipped.
for (_n = 1; _n <= 4; _n++) {
if (mostCurrent._players[_n-1]._isactive && mostCurrent._players[_n-1]!=_p) { 
for (_i = 0; _i <= AppHelper.globals.piecesPerPlayer-1; _i++) {
if (mostCurrent._players[_n-1]._pieces[_i]._position==_square) { 
return mostCurrent._players[_n-1]._pieces[_i];};
}
 };
}
return null;
}
public static String  _after_throw() throws Exception{
player _p = null;
mohre _m = null;
int _i = 0;
int _d = 0;
boolean _any = false;
// The player whose turn it is.
_p = mostCurrent._players[mostCurrent._turn-1];
// A waiting player counts each throw that is not a six.
if (_p._waiting && mostCurrent._dicevalue!=6) { 
_p._waitcount = (int) (_p._waitcount+1);};
for (_i = 0; _i <= AppHelper.globals.piecesPerPlayer-1; _i++) {
_m = _p._pieces[_i];
// _enabled and _target are worked out again for every piece on each throw.
_m._enabled = _can_move(_m,mostCurrent._dicevalue);
_m._target = null;
if (_m._enabled) { 
_any = true;
_d = _destination(_m,mostCurrent._dicevalue);
// How far the move takes the piece, ladders and snakes included, kept above 0.
_m._baserank = (float) (100+_d-(_m._position>100 ? 0 : _m._position));
// A piece reaching 100 never records a target, matching _after_move, which hits nothing there.
if (AppHelper.globals.canHit==1 && _d!=100) { 
_m._target = _piece_at(_d,_p);};
 };
}
// With no movable piece the turn passes after a pause; a waiting human is not told.
if (_any==false) { 
if (mostCurrent._playertype[mostCurrent._turn]==1 && _p._waiting==false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[15]),false);};
_delay(2);
return "";
 };
if (mostCurrent._playertype[mostCurrent._turn]==1) { 
// 2 lets _piece_click accept a choice.
mostCurrent._state = 2;
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[13]));
 }else {
_m = AppHelper._cpu_game(processBA,_p);
// The computer's choice is an unattached piece when none of its own can move.
if (_m._owner==_p) { 
_move_piece(_m);
 }else {
_delay(2);
 };
 };
return "";
}
/**
 * Called by a touched piece through CallSubNew2.
 */
public static String  _piece_click(mohre _m) throws Exception{
// Ignored unless a human is choosing and the piece belongs to the player whose turn it is.
if (mostCurrent._state!=2 || _m._owner!=mostCurrent._players[mostCurrent._turn-1]) { 
return "";};
// A piece that cannot move leaves _state at 2, so another piece may be chosen.
if (_m._enabled==false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(AppHelper.globals.languageStrings[15]),false);
return "";
 };
_move_piece(_m);
return "";
}
public static void  _move_piece(mohre _m) throws Exception{
// Starts at state 0; each Sleep returns, and the sub resumes at the next state.
ResumableSub_Move_Piece rsub = new ResumableSub_Move_Piece(null,_m);
rsub.resume(processBA, null);
}
public static class ResumableSub_Move_Piece extends BA.ResumableSub {
public ResumableSub_Move_Piece(game parent,mohre _m) {
this.parent = parent;
this._m = _m;
}
game parent;
mohre _m;
int _to = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// 0 blocks touches while the piece moves.
mostCurrent._state = 0;
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(""));
// A piece leaving its start slot enters on square 1.
if (_m._position>100) { 
_to = 1;
// Set to 0 so that the first step moves it onto square 1.
_m._position = 0;
 }else {
// The walk target leaves out jumps; they are applied afterwards, in state 3.
_to = (int) (_m._position+mostCurrent._dicevalue);
 };
 break;

case 1:
this.state = 3;
// One square at a time.
if (_m._position<_to) { 
this.state = 2;
} break;

case 2:
this.state = 1;
// Each step adds one, redraws and sleeps one step time before state 1 checks again; from 24 with a
// 4 it shows 25, 26, 27 and 28.
_m._position = (int) (_m._position+1);
_place(_m);
Common.Sleep(processBA,this,_step_ms());
return;

case 3:
this.state = 5;
// The foot of a ladder takes it up, a snake's head down.
if (mostCurrent._jumps[_m._position]!=0) { 
this.state = 4;
// The piece rests for two steps on the jump square before jumping.
Common.Sleep(processBA,this,_step_ms()*2);
return;
} break;

case 4:
this.state = 5;
// The new square is not looked up again, so jumps never chain.
_m._position = mostCurrent._jumps[_m._position];
_place(_m);
 break;

case 5:
this.state = -1;
// Runs once the walk and any jump are done.
_after_move(_m);
 break;
            }
        }
    }
}
public static String  _after_move(mohre _m) throws Exception{
player _p = _m._owner;
mohre _hit = null;
// With CanHit 1, another player's piece on the square goes back to its start slot.
if (AppHelper.globals.canHit==1 && _m._position!=100) { 
_hit = _piece_at(_m._position,_p);
// Several pieces may share the square, so it asks again until none is left.
while (_hit!=null) {
// Sent back to its own start slot.
_hit._position = _hit._startposition;
_place(_hit);
// The hit player's waiting state is re-checked after losing a piece.
_hit._owner._check_waiting6_state();
_hit = _piece_at(_m._position,_p);
}
 };
// The mover's own waiting state is re-checked after the move.
_p._check_waiting6_state();
// A win needs the piece on 100 and the player's own check to agree.
if (_m._position==100 && _p._check_winner()) { 
_on_win(_p);
 }else {
_next_turn();
 };
return "";
}
public static String  _find_next_player() throws Exception{
int _k = 0;
int _n = 0;
for (_k = 1; _k <= 4; _k++) {
// For example, with turn 3 it tries 4, 1, 2 and then 3; if no seat is active and unwon, _turn
// stays as it was.
_n = (int) ((mostCurrent._turn-1+_k)%4+1);
if (mostCurrent._playertype[_n]!=0 && mostCurrent._players[_n-1]._won==false) { 
mostCurrent._turn = _n;
return "";
 };
}
return "";
}
public static String  _next_turn() throws Exception{
// The next player is saved before the turn starts, so Continue resumes with them.
_find_next_player();
_save_state();
_begin_turn();
return "";
}
public static String  _on_win(player _p) throws Exception{
int _n = _p._playerindex;
int _k = 0;
int _left = 0;
// Wins are counted per player number and per human or computer.
_add_one("Player"+BA.NumberToString(_n)+"_Win");
_add_one(mostCurrent._playertype[_n]==1 ? "Human_Win" : "CPU_Win");
// Counts the active players whose _won is false.
for (_k = 1; _k <= 4; _k++) {
if (mostCurrent._playertype[_k]!=0 && mostCurrent._players[_k-1]._won==false) { 
_left = (int) (_left+1);};
}
// 3 blocks throws and piece touches while the dialogue shows.
mostCurrent._state = 3;
// Two or more still playing may play on; with fewer the game is over.
if (_left>=2) { 
mostCurrent._asking = 1;
// Two buttons; _dialogue_close receives the answer.
mostCurrent._dlg._showmessage(AppHelper.globals.colorNames[_n]+AppHelper.globals.languageStrings[7]+Common.CRLF+AppHelper.globals.languageStrings[9],(int) (0),AppHelper.globals.languageStrings[5],AppHelper.globals.languageStrings[6]);
 }else {
mostCurrent._asking = 2;
// Only one button, so any close ends the game.
mostCurrent._dlg._showmessage(AppHelper.globals.colorNames[_n]+AppHelper.globals.languageStrings[7]+Common.CRLF+AppHelper.globals.languageStrings[8],(int) (0),AppHelper.globals.languageStrings[22],"");
 };
return "";
}
public static String  _dialogue_close(int _result) throws Exception{
// Only a positive answer to the play-on question continues; any other close ends the game.
if (mostCurrent._asking==1 && _result==Common.DialogResponse.POSITIVE) { 
mostCurrent._asking = 0;
_next_turn();
 }else {
_end_game();
 };
return "";
}
public static String  _end_game() throws Exception{
// Set before Finish so that the pause it causes skips saving.
mostCurrent._gameended = true;
AppHelper.globals.totalGame = (int) (AppHelper.globals.totalGame+1);
AppHelper.globals._set_setting("TotalGame",(Object)(AppHelper.globals.totalGame));
// Marks no game to continue, undoing _save_state's mark.
AppHelper.globals._set_setting("ResumableGame",(Object)(0));
mostCurrent._activity.Finish();
return "";
}
/** Adds one to a counter kept in Setting.txt. */
public static String  _add_one(String _key) throws Exception{
// A missing key counts from 0, so the first call writes 1.
AppHelper.globals._set_setting(_key,(Object)((int) (BA.ObjectToNumber(AppHelper.globals._get_setting(_key,(Object)(0)))+1)));
return "";
}
/** After a pause: 1 the computer throws, 2 the turn passes. */
public static void  _delay(int _action) throws Exception{
// Same pattern: state 0 sleeps three step times, then state 1 acts.
ResumableSub_Delay rsub = new ResumableSub_Delay(null,_action);
rsub.resume(processBA, null);
}
public static class ResumableSub_Delay extends BA.ResumableSub {
public ResumableSub_Delay(game parent,int _action) {
this.parent = parent;
this._action = _action;
}
game parent;
int _action;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Sleep(processBA,this,_step_ms()*3);
return;
case 1:
this.state = -1;
// 1 throws the dice; any other value passes the turn.
if (_action==1) { 
_throw_dice();
 }else {
_next_turn();
 };
 break;
            }
        }
    }
}
}
