/*
 * Checks work done on behalf of the starter service: the country lookup, the crash reporter and
 * the menu music. A lookup runs a real httpjob against a local HttpServer. The job's request runs
 * on httputils2service's worker thread, and JobDone is posted to the main looper, so await
 * alternates real sleeps with host.run until the outcome shows. The crash tests call the default
 * uncaught-exception handler directly, and the music test gives ShadowMediaPlayer a duration so
 * that playback can start.
 */
package Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	/**
	 * Holds only the latest server; stop() shuts it down after each test.
	 */
	private HttpServer server;

	/** A local stand-in for a country service: it answers every request with this status and body. */
	private String serve(final int status, final String body) throws Exception {
		// Port 0 lets the system pick a free port, and the returned URL uses the port actually
		// bound; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			// A length of 0 makes this server use chunked encoding; the bytes are then written and
			// the exchange is closed.
			exchange.sendResponseHeaders(status, b.length);
			exchange.getResponseBody().write(b);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		if (server != null)
			server.stop(0);
	}

	/**
	 * Static here because await's callbacks and the tests call it without an instance.
	 */
	private static boolean logged(String text) {
		for (ShadowLog.LogItem i : ShadowLog.getLogs())
			if (i.msg != null && i.msg.contains(text))
				return true;
		return false;
	}

	/** Runs the app, with time for the worker thread, until done. */
	private static void await(AppHost host, java.util.function.BooleanSupplier done) throws Exception {
		// Stops after at most 100 rounds, about 5 seconds of sleep, and returns without failing,
		// so a timeout shows up in the caller's assertions.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			host.run(20);
		}
	}

	private static void countryJob(AppHost host, String url) throws Exception {
		httpjob job = new httpjob();
		// The job uses the starter's process BA and targets the starter, so JobDone is raised
		// there.
		job._initialize(starter.processBA, "Get_CountryCode", starter.getObject());
		job._download(url, "");
		// A 500 reply gives an error message starting "500 ", so "failed: 5" matches that failure,
		// while a found code ends the wait early.
		await(host, () -> !AppHelper.globals.countryCode.isEmpty() || logged("Get_CountryCode failed: 5"));
	}

	@Test
	public void eitherServicesReplyStoresTheCountryCode() throws Exception {
		// One reply names the code cc and the other country_code; each is expected to be stored.
		String[][] replies = {{"{\"ip\":\"127.0.0.1\",\"country\":\"Iran\",\"cc\":\"IR\"}", "IR"},
				{"{\"ip\":\"127.0.0.1\",\"country_code\":\"DE\",\"country\":\"Germany\"}", "DE"}};
		for (String[] reply : replies) {
			// Deleting the settings file makes each round start with an empty country code, as the
			// next assertion checks.
			new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Setting.txt").delete();
			AppHost host = new AppHost();
			host.launch();
			assertEquals("", AppHelper.globals.countryCode);
			countryJob(host, serve(200, reply[0]));
			// Stopped here because the next round's serve replaces the server field.
			stop();
			assertEquals(reply[1], AppHelper.globals.countryCode);
			assertEquals(reply[1], File.ReadMap(File.getDirInternal(), "Setting.txt").Get("CountryCode"));
		}
	}

	@Test
	public void aFailedJobIsLoggedAndStoresNoCode() throws Exception {
		AppHost host = new AppHost();
		host.launch();
		// The failed reply still carries a cc, but the code must stay empty.
		countryJob(host, serve(500, "{\"cc\":\"IR\"}"));
		assertTrue(logged("Get_CountryCode failed: 500"));
		assertEquals("", AppHelper.globals.countryCode);
		// The launch's own lookups go nowhere from a test, and fail the same way.
		await(host, () -> logged("Get_CountryCode failed: java.net.ConnectException"));
		assertTrue(host.top() instanceof mainmenu);
	}

	@Test
	public void anUncaughtErrorSendsItsReportOnlyWhenReportsAreOn() throws Exception {
		AppHost host = new AppHost();
		host.launch();
		// Taken after launch and called directly on the test thread; it is not thrown.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		handler.uncaughtException(Thread.currentThread(), new IllegalStateException("quiet"));
		// Reports are off by default, so nothing is sent.
		assertFalse(logged("Sending Crash StackTrace"));

		AppHelper.globals.sendCrashReports = true;
		handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		assertTrue(logged("Crash Details: ID=3f2a91c07d5e8b14&DM="));
		// As expected here, the trace's spaces become dashes and the line break and tab before
		// "at" become underscores.
		assertTrue(logged("&ST=java.lang.IllegalStateException:-boom__at-Prisalix.Snake_Ladder.StarterTest"));
		// The report cannot be delivered from a test, so the wait ends on the failure log.
		await(host, () -> logged("SendCrash failed"));
		assertTrue(logged("SendCrash failed"));
	}

	@Test
	public void theMusicLoopsWhileTheMenuShowsAndPausesWhenItLeaves() throws Exception {
		// Gives every source a 2000 ms duration with no preparation delay, so the shadow player
		// can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		AppHost.presetSettings("Music", "1", "Player1", "1");
		AppHost host = new AppHost();
		mainmenu m = host.launch();
		host.run(100);
		assertTrue(starter._music.IsPlaying());
		assertTrue(starter._music.getObject().isLooping());
		host.back();
		// Confirming the leave question closes the menu, and 200 ms later the music has stopped.
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(200);
		assertFalse(starter._music.IsPlaying());
	}
}
