/*
 * Opens the new game menu from the main menu and checks its four player rows, the Start button and
 * the statistics scoreboard. Rows are changed with a real touch down and up on one of a row's
 * three segment buttons, not with performClick. Start either refuses the line-up with a toast or
 * stores all four players and opens the game. The statistics test presets counts, reads the texts
 * drawn on the scoreboard's canvas through reflection, and checks that Reset asks before zeroing
 * the stored counts.
 */
package Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewGameMenuTest {
	/**
	 * JUnit 4 creates the class once per test, so each test gets a fresh host.
	 */
	private final AppHost host;

	public NewGameMenuTest() throws Exception {
		host = new AppHost();
	}

	/**
	 * Launches the main menu, clicks New Game and returns the menu that runUntil reaches.
	 */
	private newgamemenu open() throws Exception {
		mainmenu m = host.launch();
		m._btnnewgame.getObject().performClick();
		return host.runUntil(newgamemenu.class);
	}

	/** A finger put down on the view and lifted. */
	private static void tap(View v) {
		// Both events share down time t, the up event comes 50 ms later, and (5, 5) sits just
		// inside the view's top-left corner.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** Chooses 1 Human, 2 Android or 0 None on a player's row. */
	private static void choose(newgamemenu n, int row, int type) {
		// Type 1 taps _button1, type 2 taps _button2, and any other value taps _button3; for
		// example, choose(n, 2, 0) taps row 2's third button.
		hadi_segment s = n._segments[row];
		tap((type == 1 ? s._button1 : type == 2 ? s._button2 : s._button3).getObject());
	}

	private static Map stored() throws Exception {
		return File.ReadMap(File.getDirInternal(), "Setting.txt");
	}

	@Test
	public void rowsShowTheStoredPlayers() throws Exception {
		newgamemenu n = open();
		// With nothing preset the rows read 1, 0, 2, 0, the same line-up that Continue writes in
		// the main menu test.
		int[] expected = {1, 0, 2, 0};
		for (int i = 0; i < 4; i++)
			assertEquals(expected[i], n._segments[i]._getselected());
		assertEquals(AppHelper.globals.languageStrings[4], n._btnstart.getText());
	}

	@Test
	public void startWithoutAHumanIsRefused() throws Exception {
		newgamemenu n = open();
		// Setting row 0 to 0 leaves 0, 0, 2, 0, a line-up with no human.
		choose(n, 0, 0);
		assertEquals(0, n._segments[0]._getselected());
		n._btnstart.getObject().performClick();
		host.run(100);
		// The refusal shows language entry 16 as a toast and keeps the menu open.
		assertEquals(AppHelper.globals.languageStrings[16], ShadowToast.getTextOfLatestToast());
		assertFalse(n.isFinishing());
		// Player1 still reads 1 because a refused start writes nothing.
		assertEquals("1", String.valueOf(stored().Get("Player1")));
	}

	@Test
	public void startStoresThePlayersAndOpensTheGame() throws Exception {
		newgamemenu n = open();
		// Starting from 1, 0, 2, 0, these taps make 1, 2, 0, 2, which is stored as the
		// concatenated "1202".
		choose(n, 1, 2);
		choose(n, 2, 0);
		choose(n, 3, 2);
		n._btnstart.getObject().performClick();
		host.runUntil(game.class);
		assertTrue(n.isFinishing() || n.isDestroyed());
		assertEquals("1202", "" + stored().Get("Player1") + stored().Get("Player2") + stored().Get("Player3") + stored().Get("Player4"));
		assertTrue(game._start_from_new);
	}

	/** The texts that the scoreboard has drawn on its table since it was last shown. */
	private static java.util.List<String> drawnTexts(scoreboard s) throws Exception {
		// getDeclaredField searches only the wrapper's own class, so it throws
		// NoSuchFieldException unless that class itself declares a field named canvas.
		java.lang.reflect.Field f = s.canvas.getClass().getDeclaredField("canvas");
		f.setAccessible(true);
		org.robolectric.shadows.ShadowCanvas c = shadowOf((android.graphics.Canvas) f.get(s.canvas));
		java.util.ArrayList<String> texts = new java.util.ArrayList<>();
		// ShadowCanvas keeps every drawText call, so the list holds all texts in drawing order.
		for (int i = 0; i < c.getTextHistoryCount(); i++)
			texts.add(c.getDrawnTextEvent(i).text);
		return texts;
	}

	@Test
	public void statisticsShowTheStoredCountsAndResetAsksFirst() throws Exception {
		// The three preset counts 5, 4 and 7 should each appear among the drawn texts.
		AppHost.presetSettings("Player1", "1", "Player3", "2", "Player2_Win", "5", "Human_Win", "4", "DiceNo13", "7");
		newgamemenu n = open();
		n._btnstatistics.getObject().performClick();
		assertTrue(n._score._get_visible());
		java.util.List<String> texts = drawnTexts(n._score);
		assertTrue(texts.containsAll(java.util.Arrays.asList("5", "4", "7")));

		n._score.resetButton.getObject().performClick();
		host.run(100);
		// Answering no to Reset leaves the counts unchanged, so Player2_Win still reads 5.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.run(100);
		assertEquals("5", String.valueOf(stored().Get("Player2_Win")));

		n._score.resetButton.getObject().performClick();
		host.run(100);
		// The flag is cleared here so that wasInvalidated below can only come from the redraw
		// after the reset.
		shadowOf(n._score.dialogPanel.getObject()).clearWasInvalidated();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(100);
		// The zeroed table is drawn on the dialog panel, which must be redrawn to show it.
		assertTrue(shadowOf(n._score.dialogPanel.getObject()).wasInvalidated());
		assertEquals("0", String.valueOf(stored().Get("Player2_Win")));
		assertEquals("0", String.valueOf(stored().Get("Human_Win")));
		assertEquals("0", String.valueOf(stored().Get("DiceNo13")));
		// DiceNo66 was never preset, yet it reads "0" and not "null", so the reset writes this key
		// as well as the preset ones.
		assertEquals("0", String.valueOf(stored().Get("DiceNo66")));

		// Back first hides the scoreboard without leaving; the OK button hides it too, and only
		// the second Back returns to the main menu.
		host.back();
		assertFalse(n._score._get_visible());
		assertFalse(n.isFinishing());
		n._btnstatistics.getObject().performClick();
		n._score.okButton.getObject().performClick();
		assertFalse(n._score._get_visible());
		host.back();
		host.runUntil(mainmenu.class);
	}
}
