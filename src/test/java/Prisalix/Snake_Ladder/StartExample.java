package Prisalix.Snake_Ladder;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start example: launches the app as Android would and saves a picture of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void startsAndShowsTheMainMenu() throws Exception {
		AppHost host = new AppHost();
		host.launch();
		host.run(500);
		assertTrue(host.screenshot("mainmenu").length() > 0);
	}
}
