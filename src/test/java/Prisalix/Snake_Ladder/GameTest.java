/*
 * Plays the game end to end under Robolectric, with AppHost standing in for Android. Each test
 * writes a saved game as settings before launch, then continues it from the main menu or starts a
 * new one. It fixes the dice through AppHost.dice, clicks real views and runs the looper long
 * enough for each throw and move to finish. It then checks piece positions, the turn, hints,
 * toasts, the dialog and the values stored in Setting.txt.
 */
package Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Each play call makes a new AppHost, which clears the modules' static state, and
	 * presetSettings rewrites the settings file, so two play calls in one test behave like two
	 * separate app runs.
	 */
	private AppHost host;

	/** Continues a kept game from the main menu; players 1 and 2 are human unless set otherwise. */
	private game play(String... settings) throws Exception {
		// The eight defaults are written first and the given pairs after them, so a test can give
		// a key again to override its default, as theComputerThrowsAndMovesByItself does with
		// Player2.
		String[] all = new String[settings.length + 8];
		System.arraycopy(new String[] {"ResumableGame", "1", "Player1", "1", "Player2", "1", "Game_Turn", "1"}, 0, all, 0, 8);
		System.arraycopy(settings, 0, all, 8, settings.length);
		host = new AppHost();
		AppHost.presetSettings(all);
		mainmenu m = host.launch();
		m._btncontinue.getObject().performClick();
		game g = host.runUntil(game.class);
		// A further 200 ms lets the game finish its first layout before the test reads or clicks
		// it.
		host.run(200);
		return g;
	}

	private static mohre piece(game g, int player) {
		// Only the first piece of each player is used, and player is counted from 1.
		return g._players[player - 1]._pieces[0];
	}

	private void throwDice(game g, int value) throws Exception {
		// The value is set before the click so that this throw uses it, and 1500 ms of looper time
		// let the throw finish.
		AppHost.dice(value);
		g._pnldice.getObject().performClick();
		host.run(1500);
	}

	private void touch(game g, int player) throws Exception {
		piece(g, player)._pieceview.getObject().performClick();
		host.run(1500);
	}

	private static Map stored() throws Exception {
		return File.ReadMap(File.getDirInternal(), "Setting.txt");
	}

	@Test
	public void aHumansThrowMovesThePieceByItsValue() throws Exception {
		// Touching player 2's piece while it is player 1's turn leaves it at 50; player 1 then
		// moves 10 + 3 = 13, and the turn passes to 2.
		game g = play("Game_Pos10", "10", "Game_Wait1", "0", "Game_Pos20", "50", "Game_Wait2", "0");
		assertEquals(AppHelper.globals.languageStrings[14] + AppHelper.globals.colorNames[1], g._lblturn.getText());
		assertEquals(AppHelper.globals.languageStrings[11], g._lblhint.getText());
		throwDice(g, 3);
		assertEquals(AppHelper.globals.languageStrings[13], g._lblhint.getText());
		touch(g, 2);
		assertEquals(50, piece(g, 2)._position);
		touch(g, 1);
		assertEquals(13, piece(g, 1)._position);
		assertEquals(2, g._turn);
		assertEquals("1", String.valueOf(stored().Get("DiceNo13")));
		assertEquals("1", String.valueOf(stored().Get("DiceNo53")));
	}

	@Test
	public void aLadderLiftsAndASnakeDrops() throws Exception {
		// From 1 a 3 reaches 4 and ends on 14; from 13 a 3 reaches 16 and ends on 6, which the
		// test takes as a ladder from 4 and a snake from 16.
		game g = play("Game_Pos10", "1", "Game_Wait1", "0", "Game_Pos20", "13", "Game_Wait2", "0");
		throwDice(g, 3);
		touch(g, 1);
		assertEquals(14, piece(g, 1)._position);
		throwDice(g, 3);
		touch(g, 2);
		assertEquals(6, piece(g, 2)._position);
	}

	@Test
	public void aHitSendsThePieceHomeOnlyWithCanHit() throws Exception {
		// Player 1 moves 10 + 3 onto 13, where player 2 stands: with CanHit 1 player 2 goes to 105
		// and waits, and with CanHit 0 both stay on 13.
		game g = play("Game_Pos10", "10", "Game_Wait1", "0", "Game_Pos20", "13", "Game_Wait2", "0", "CanHit", "1");
		throwDice(g, 3);
		touch(g, 1);
		assertEquals(105, piece(g, 2)._position);
		assertTrue(g._players[1]._waiting);

		g = play("Game_Pos10", "10", "Game_Wait1", "0", "Game_Pos20", "13", "Game_Wait2", "0", "CanHit", "0");
		throwDice(g, 3);
		touch(g, 1);
		assertEquals(13, piece(g, 1)._position);
		assertEquals(13, piece(g, 2)._position);
	}

	@Test
	public void aSixOrTheWaitTurnsEndTheWait() throws Exception {
		// No Game_Pos10 or Game_Wait1 is given, so player 1 starts out waiting. A 2 leaves its
		// piece at 101, raises its wait count to 1 and passes the turn without a touch; a later 6
		// puts it on square 1.
		game g = play("Game_Pos20", "50", "Game_Wait2", "0");
		assertTrue(g._players[0]._waiting);
		throwDice(g, 2);
		assertEquals(101, piece(g, 1)._position);
		assertEquals(1, g._players[0]._waitcount);
		assertEquals(2, g._turn);
		throwDice(g, 1);
		touch(g, 2);
		throwDice(g, 6);
		touch(g, 1);
		assertEquals(1, piece(g, 1)._position);
		assertFalse(g._players[0]._waiting);

		// With the wait count already at 2 and WaitTurns at 3, a 4 also puts the piece on square
		// 1.
		g = play("Game_Pos20", "50", "Game_Wait2", "0", "Game_WaitCount1", "2", "Game_WaitTurns1", "3");
		throwDice(g, 4);
		touch(g, 1);
		assertEquals(1, piece(g, 1)._position);
	}

	@Test
	public void aMovePastHundredIsRefused() throws Exception {
		// 97 + 5 = 102 is past 100, so the toast from languageStrings[15] shows, the piece stays
		// and the turn passes.
		game g = play("Game_Pos10", "97", "Game_Wait1", "0", "Game_Pos20", "50", "Game_Wait2", "0");
		throwDice(g, 5);
		assertEquals(AppHelper.globals.languageStrings[15], ShadowToast.getTextOfLatestToast());
		assertEquals(97, piece(g, 1)._position);
		assertEquals(2, g._turn);
	}

	@Test
	public void theComputerThrowsAndMovesByItself() throws Exception {
		// On the computer's turn a click on the dice only shows the toast from
		// languageStrings[12]; the computer then throws 5 by itself, moves 20 to 25 within 3 s and
		// hands the turn to player 1.
		game g = play("Player2", "2", "Game_Turn", "2", "Game_Pos10", "10", "Game_Wait1", "0", "Game_Pos20", "20", "Game_Wait2", "0");
		g._pnldice.getObject().performClick();
		assertEquals(AppHelper.globals.languageStrings[12], ShadowToast.getTextOfLatestToast());
		AppHost.dice(5);
		host.run(3000);
		assertEquals(25, piece(g, 2)._position);
		assertEquals(1, g._turn);
		assertEquals("1", String.valueOf(stored().Get("DiceNo65")));
	}

	@Test
	public void aWinIsCountedThenThePlayersGoOnOrStopAsAnswered() throws Exception {
		// With three humans, player 1 wins with 97 + 3 and the positive answer lets play go on.
		// Player 2 then wins with 99 + 1, and the positive answer to that second message ends the
		// game, with TotalGame at 1 and nothing left to resume. In the second run, the negative
		// answer to the first win returns to the menu with Continue disabled.
		game g = play("Player3", "1", "Game_Pos10", "97", "Game_Wait1", "0", "Game_Pos20", "99", "Game_Wait2", "0",
				"Game_Pos30", "50", "Game_Wait3", "0");
		throwDice(g, 3);
		touch(g, 1);
		assertEquals("1", String.valueOf(stored().Get("Player1_Win")));
		assertEquals("1", String.valueOf(stored().Get("Human_Win")));
		assertTrue(g._dlg._get_visible());
		assertTrue(g._dlg._lblmessage.getText().endsWith(AppHelper.globals.languageStrings[9]));
		g._dlg._btnpositive.getObject().performClick();
		host.run(200);
		assertEquals(2, g._turn);
		throwDice(g, 1);
		touch(g, 2);
		assertTrue(g._dlg._lblmessage.getText().endsWith(AppHelper.globals.languageStrings[8]));
		g._dlg._btnpositive.getObject().performClick();
		host.runUntil(mainmenu.class);
		assertEquals("1", String.valueOf(stored().Get("TotalGame")));
		assertEquals("0", String.valueOf(stored().Get("ResumableGame")));

		g = play("Player3", "1", "Game_Pos10", "97", "Game_Wait1", "0", "Game_Pos20", "50", "Game_Wait2", "0",
				"Game_Pos30", "50", "Game_Wait3", "0");
		throwDice(g, 3);
		touch(g, 1);
		g._dlg._btnnegative.getObject().performClick();
		mainmenu m = host.runUntil(mainmenu.class);
		assertFalse(m._btncontinue.getEnabled());
	}

	@Test
	public void aGameLeftAndContinuedGoesOnFromTheSameState() throws Exception {
		// Player 1 throws 6 and enters at 1, then player 2 throws 3 while waiting, which passes
		// the turn back to 1; continuing must restore these positions, the turn and player 2's
		// wait count.
		host = new AppHost();
		AppHost.presetSettings("Player1", "1", "Player2", "1");
		mainmenu m = host.launch();
		m._btnnewgame.getObject().performClick();
		host.runUntil(newgamemenu.class)._btnstart.getObject().performClick();
		game g = host.runUntil(game.class);
		host.run(200);
		throwDice(g, 6);
		touch(g, 1);
		throwDice(g, 3);
		assertEquals(1, g._turn);
		// Back from the game reaches the main menu because newgamemenu finished itself when Start
		// was pressed.
		host.back();
		m = host.runUntil(mainmenu.class);
		assertTrue(m._btncontinue.getEnabled());
		m._btncontinue.getObject().performClick();
		g = host.runUntil(game.class);
		host.run(200);
		assertEquals(1, piece(g, 1)._position);
		assertEquals(105, piece(g, 2)._position);
		assertEquals(1, g._turn);
		assertEquals(1, g._players[1]._waitcount);
	}
}
