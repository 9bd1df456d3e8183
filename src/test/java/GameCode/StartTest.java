/*
 * Starts the game and records each distinct state class in order until the main menu appears. It
 * checks the whole sequence of states, that loading stays on screen at least 3000 ms, and that the
 * starting balance is 100.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void withNoServerTheGameGoesThroughTheLogoAndLoadingToTheMenu() throws Exception {
		GameDriver game = new GameDriver();
		List<String> seen = new ArrayList<String>();
		int loadingFrames = 0;
		// Advances one frame at a time for up to 30 s. A class is added only when it differs from
		// the last one seen, so repeated frames collapse into one entry.
		for (int t = 0; t < 30000 && !(game.State() instanceof GS_Menu_Main); t += GameMain.FRAME_MS) {
			GameState state = game.State();
			if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(state.getClass().getSimpleName())) {
				seen.add(state.getClass().getSimpleName());
			}
			loadingFrames += state instanceof GS_Load_GameRes ? 1 : 0;
			game.Wait(GameMain.FRAME_MS);
		}
		seen.add(game.State().getClass().getSimpleName());
		assertEquals("[GS_CheckVersion, GS_Load_Logo, GS_Menu_Logo, GS_Load_GameRes, GS_Menu_Main]", seen.toString());
		// Frames counted in GS_Load_GameRes times FRAME_MS give the loading time. For example, if
		// FRAME_MS were 20, at least 150 frames would be needed.
		assertTrue("loading shown " + loadingFrames + " frames", loadingFrames * GameMain.FRAME_MS >= 3000);
		assertEquals(100, SaveDate.mMoney_Local);
	}
}
