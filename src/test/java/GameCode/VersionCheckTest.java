/*
 * Checks the update prompt of GS_CheckVersion against a local StudioServer that is started before
 * each test and stopped after it. PromptShown waits until the state's exit window opens. The tests
 * then check each of the prompt's two taps, a reply with an empty middle field, and a reply with
 * version 1.1.5. The last must reach GS_Load_Logo with no window open.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StudioServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionCheckTest {
	StudioServer mServer;

	@Before
	public void StartServer() throws Exception {
		// Serves version 1.2.0, which the prompt tests rely on to open the window.
		mServer = GameDriver.Serve("1.2.0");
	}

	@After
	public void StopServer() {
		GameDriver.Unserve(mServer);
	}

	GS_CheckVersion PromptShown(GameDriver game) throws InterruptedException {
		// Advances 50 ms of game time per pass for up to 3 s. The real 20 ms sleep lets other
		// threads progress between steps.
		for (int t = 0; t < 3000 && !((GS_CheckVersion) game.State()).mWin_Exit.IsOpen(); t += 50) {
			Thread.sleep(20);
			game.Wait(50);
		}
		GS_CheckVersion check = (GS_CheckVersion) game.State();
		assertTrue(check.mWin_Exit.IsOpen());
		return check;
	}

	@Test
	public void noOnTheUpdatePromptGoesOnToTheLogo() throws Exception {
		GameDriver game = new GameDriver();
		PromptShown(game);
		game.Tap(220, 270);
		game.WaitFor(GS_Load_Logo.class, 1000);
	}

	@Test
	public void yesOnTheUpdatePromptOpensTheDownload() throws Exception {
		GameDriver game = new GameDriver();
		PromptShown(game);
		game.Tap(100, 270);
		// The tap must start an ACTION_VIEW intent for the download address the server answered
		// with.
		Intent intent = shadowOf(game.mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.studio.example/download", intent.getDataString());
		game.Wait(11000);
		// Even after 11 s of game time, the state must still be GS_CheckVersion.
		assertTrue("the prompt stays, past the check's time limit", game.State() instanceof GS_CheckVersion);
	}

	@Test
	public void aReplyWithAnEmptyMiddleFieldStillPrompts() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A separate server answers with an empty middle field, and http.proxyPort is set to its
		// port. The prompt must still open. The server is stopped in finally even if the assertion
		// fails.
		server.createContext("/version.aspx", e -> StudioServer.Answer(e, "1.2.0$$http://www.studio.example/download"));
		server.start();
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			PromptShown(new GameDriver());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void theSameVersionGoesStraightOn() throws Exception {
		// Restarts the server with 1.1.5. The game must then reach GS_Load_Logo within 3000 ms,
		// and its first window, if there is one, must not be open.
		GameDriver.Unserve(mServer);
		mServer = GameDriver.Serve("1.1.5");
		GameDriver game = new GameDriver();
		game.WaitFor(GS_Load_Logo.class, 3000);
		assertFalse(game.State().mWindowsList_All.size() > 0 && game.State().mWindowsList_All.get(0).IsOpen());
	}
}
