/*
 * Sends the player's profile from the table, once to a StudioServer started by Serve and once with
 * no server. It checks the girl's message and what the server received.
 */
package GameCode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StudioServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetTest {
	static void Refresh(GameDriver game, GS_Match match) throws InterruptedException {
		// The name is set first so the sent profile carries it.
		SaveDate.mPlayerName = "Ann";
		game.Tap(288, 18);
		game.Tap(235, 275);
		assertEquals("OK, Your Profile is sending to our servers, please wait.", match.mUI_Girl.mDig.mCurContent);
		// Polls up to 5000 ms of game time in 100 ms steps; the real sleeps give the network
		// thread time to run.
		for (int t = 0; t < 5000 && match.mUI_NetUpDate.GetUIState() != 0; t += 100) {
			Thread.sleep(20);
			game.Wait(100);
		}
		assertEquals(0, match.mUI_NetUpDate.GetUIState());
	}

	@Test
	public void theProfileReachesTheServer() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		// Serve redirects the proxy port to the server, and the finally block restores it even if
		// an assertion fails.
		StudioServer server = GameDriver.Serve("1.1.5");
		try {
			Refresh(game, match);
			assertEquals("You are given with a initial amount of money of 100,enjoy it,good luck!",
					match.mUI_Girl.mDig.mCurContent);
			assertEquals("Ann", server.mName);
			assertEquals(100, server.mMoney);
		} finally {
			GameDriver.Unserve(server);
		}
	}

	@Test
	public void withNoServerThePlayerIsTold() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		// Nothing listens on the proxy port here, so the send fails and the girl reports it.
		Refresh(game, match);
		assertEquals("Sorry! The network is not connected! Please check it!", match.mUI_Girl.mDig.mCurContent);
	}
}
