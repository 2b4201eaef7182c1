/*
 * Drives the main menu activity and checks what each of its buttons and the Back key lead to. Each
 * test can preset settings with AppHost.presetSettings, then launches the menu and clicks views
 * directly. It checks the results in several places: the settings map read back from the internal
 * file, log lines captured by Robolectric, the latest alert dialog or toast, and the intents
 * recorded in host.outside. Between a click and a check, host.run or host.runUntil lets the queued
 * work go on.
 */
package Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixels, so the sameAs comparison in the settings test
 * compares what was drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so every test starts with its own
	 * AppHost.
	 */
	private final AppHost host;

	public MainMenuTest() throws Exception {
		host = new AppHost();
	}

	/**
	 * Throws ClassCastException when the background is not a BitmapDrawable, and
	 * NullPointerException when the view has none.
	 */
	private static Bitmap background(View v) {
		return ((BitmapDrawable) v.getBackground()).getBitmap();
	}

	/**
	 * Reads the file again on each call, so it sees whatever was written after launch.
	 */
	private static Map stored() throws Exception {
		return File.ReadMap(File.getDirInternal(), "Setting.txt");
	}

	/**
	 * AlertDialog.getButton gives null for a button the dialog lacks, so asking for one fails with
	 * NullPointerException.
	 */
	private static AlertDialog answer(int button) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		return d;
	}

	/**
	 * Searches every captured message for a substring and skips entries whose message is null.
	 */
	private boolean logged(String text) {
		for (ShadowLog.LogItem i : ShadowLog.getLogs())
			if (i.msg != null && i.msg.contains(text))
				return true;
		return false;
	}

	/**
	 * With no preset settings, Continue is disabled and its background is the very bitmap object
	 * in frame 0; assertSame checks identity, not pixels.
	 */
	@Test
	public void continueIsGreyWithoutASavedGame() throws Exception {
		mainmenu m = host.launch();
		assertFalse(m._btncontinue.getEnabled());
		assertSame(m._imgbuttons[0].getObject(), background(m._btncontinue.getObject()));
	}

	@Test
	public void continueSetsDefaultPlayersAndResumesTheGame() throws Exception {
		// All four players are preset to 0, so the two reads below show Continue writing its own
		// line-up: 1 in Player1 and 2 in Player3.
		AppHost.presetSettings("ResumableGame", "1", "Player1", "0", "Player2", "0", "Player3", "0", "Player4", "0");
		mainmenu m = host.launch();
		assertTrue(m._btncontinue.getEnabled());
		assertSame(m._imgbuttons[1].getObject(), background(m._btncontinue.getObject()));
		m._btncontinue.getObject().performClick();
		host.runUntil(game.class);
		// Resuming leaves _start_from_new false, while New Game sets it true in the next test.
		assertFalse(game._start_from_new);
		assertEquals("1", String.valueOf(stored().Get("Player1")));
		assertEquals("2", String.valueOf(stored().Get("Player3")));
	}

	@Test
	public void newGameOpensTheNewGameMenu() throws Exception {
		mainmenu m = host.launch();
		m._btnnewgame.getObject().performClick();
		host.runUntil(newgamemenu.class);
		assertTrue(game._start_from_new);
	}

	@Test
	public void aboutAnswersSendTheirEventsAndOpenTheirPages() throws Exception {
		mainmenu m = host.launch();
		// Turned on before the answers so that the event strings checked below can reach the log
		// that logged() searches.
		AppHelper.debugLogging = true;
		m._btnabout.getObject().performClick();
		host.run(100);
		// On the first open, the message holds language entry 17 and the negative button is not
		// shown.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(AppHelper.globals.languageStrings[17]));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		answer(DialogInterface.BUTTON_NEUTRAL);
		host.run(100);
		assertTrue(logged("EC1=-8&EC2=3&"));

		m._btnabout.getObject().performClick();
		host.run(100);
		answer(DialogInterface.BUTTON_POSITIVE);
		host.run(100);
		assertTrue(logged("EC1=-8&EC2=1&"));
		// The positive answer ends with a chooser intent as the last one recorded.
		assertEquals(Intent.ACTION_CHOOSER, host.outside.get(host.outside.size() - 1).getAction());

		// Raised to 3 before the third open, the one where the negative button is pressed.
		AppHelper.globals.totalGame = 3;
		m._btnabout.getObject().performClick();
		host.run(100);
		answer(DialogInterface.BUTTON_NEGATIVE);
		host.run(100);
		assertTrue(logged("EC1=-8&EC2=2&"));
		assertEquals("bazaar://details?id=Prisalix.Snake_Ladder", host.outside.get(host.outside.size() - 1).getDataString());
	}

	@Test
	public void settingOkStoresTheChoicesAndSwitchesTheLanguage() throws Exception {
		mainmenu m = host.launch();
		// The language starts at 1; pressing language button 0 and then OK is expected to store 0
		// and switch the strings.
		assertEquals(1, AppHelper.globals.language);
		m._btnsetting.getObject().performClick();
		assertTrue(m._pnlsetting._get_visible());
		// The panel opens showing the current game speed, with the hit box checked.
		assertEquals(AppHelper.globals.gameSpeed, m._pnlsetting._speedseekbar.getValue());
		assertTrue(m._pnlsetting._hitcheckbox.getChecked());
		m._pnlsetting._languagebuttons[0].getObject().performClick();
		m._pnlsetting._speedseekbar.setValue(3);
		m._pnlsetting._hitcheckbox.setChecked(false);
		m._pnlsetting._okbutton.getObject().performClick();
		host.run(100);
		assertFalse(m._pnlsetting._get_visible());
		// The stored values come from the three changes: language button 0 gives 0, the seek bar
		// gives 3, and the unchecked box gives 0.
		assertEquals("0", String.valueOf(stored().Get("Language")));
		assertEquals("3", String.valueOf(stored().Get("GameSpeed")));
		assertEquals("0", String.valueOf(stored().Get("CanHit")));
		assertEquals("New Game", AppHelper.globals.languageStrings[1]);
		// The English frame is a newly loaded bitmap, so only sameAs, a pixel comparison, can
		// match it against the button's background.
		CanvasWrapper.BitmapWrapper[] english = AppHelper._loadatlasframes(m.activityBA, "img_mainbuttons_e.webp", new String[] {"NewGame"});
		assertTrue(english[0].getObject().sameAs(background(m._btnnewgame.getObject())));
	}

	@Test
	public void shareOffersTheStoreLinkAndLongPressShowsTheStatistics() throws Exception {
		mainmenu m = host.launch();
		m._btnshare.getObject().performClick();
		host.run(100);
		Intent chooser = host.outside.get(host.outside.size() - 1);
		// The chooser carries the send intent in EXTRA_INTENT; its text is language entry 33, a
		// line break, and then the store's web address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(AppHelper.globals.languageStrings[33] + "\nhttps://cafebazaar.ir/app/Prisalix.Snake_Ladder",
				send.getStringExtra(Intent.EXTRA_TEXT));
		m._btnshare.getObject().performLongClick();
		// After one launch and no games, the long-press toast starts with TotalRun 1 and TotalGame
		// 0.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("TotalRun: 1 - TotalGame: 0 - AppStore: 1"));
	}

	@Test
	public void backClosesTheSettingsThenAsksBeforeLeaving() throws Exception {
		mainmenu m = host.launch();
		m._btnsetting.getObject().performClick();
		// The first Back only hides the settings panel, so the menu stays on top and is not
		// finishing.
		host.back();
		assertFalse(m._pnlsetting._get_visible());
		assertNotNull(host.top());
		assertFalse(m.isFinishing());

		host.back();
		// Answering no to the leave question keeps the menu open.
		answer(DialogInterface.BUTTON_NEGATIVE);
		host.run(100);
		assertFalse(m.isFinishing());

		host.back();
		answer(DialogInterface.BUTTON_POSITIVE);
		host.run(100);
		// Leaving first tries an interstitial; none is loaded, so the app logs that instead.
		assertTrue(logged("Try to show Interstitial but isnot exist."));
		// Depending on how far the host has run, the activity may already be destroyed instead of
		// just finishing.
		assertTrue(m.isFinishing() || m.isDestroyed());
		// After another 200 ms the main module is flagged closed and the host holds no activity.
		host.run(200);
		assertTrue(AppHelper._close_main_module);
		assertTrue(host.stack.isEmpty());
	}
}
