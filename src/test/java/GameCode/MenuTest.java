/*
 * Runs the menu and table through the back key, the girl's Yes/No dialog and the corner buttons,
 * and checks which state follows. A further test covers the 100-chip gift on entering the menu
 * with no money and checks that it is saved.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GameEngine.Graphics.G2D.Sprite;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	/**
	 * Taps button i (0 Yes, 1 No) of the girl's dialog once she has slid in.
	 */
	static void Answer(GameDriver game, UI_Girl girl, int i) throws InterruptedException {
		// Answer first waits for the girl to slide in; it then checks she is in state 3, which is
		// where the buttons take taps.
		game.Wait(1000);
		assertEquals(3, girl.GetUIState());
		Sprite button = girl.mDig.mButton.get(i);
		// The button sprites are in frame coordinates, which is what Tap expects.
		game.Tap(button.GetCenterX(), button.GetCenterY());
		game.Wait(1000);
	}

	@Test
	public void theExitPromptStaysOnNoAndClosesTheAppOnYes() throws Exception {
		GameDriver game = new GameDriver();
		GS_Menu_Main menu = game.ToMenu();
		game.Key(KeyEvent.KEYCODE_BACK);
		assertEquals("Are you sure quit?", menu.mUI_Girl.mDig.mCurContent);
		Answer(game, menu.mUI_Girl, 1);
		// No returns the girl to state 0 and leaves the app running.
		assertEquals(0, menu.mUI_Girl.GetUIState());
		assertFalse(game.mActivity.isFinishing());
		game.Key(KeyEvent.KEYCODE_BACK);
		Answer(game, menu.mUI_Girl, 0);
		assertTrue(game.mActivity.isFinishing());
	}

	@Test
	public void theTableGoesBackToTheMenuByItsButtonAndByThePromptsYes() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		game.Key(KeyEvent.KEYCODE_BACK);
		assertEquals("Are you sure back to the MainMenu?", match.mUI_Girl.mDig.mCurContent);
		Answer(game, match.mUI_Girl, 1);
		// The same state object is still current, so No kept the table.
		assertTrue(game.State() == match);
		// This corner button raises the same prompt as the back key; the one at 65,15 below
		// returns to the menu with no prompt.
		game.Tap(25, 15);
		Answer(game, match.mUI_Girl, 0);
		game.WaitFor(GS_Menu_Main.class, 2000);
		game.Tap(160, 300);
		game.WaitFor(GS_Match.class, 2000);
		game.Wait(1000);
		game.Tap(65, 15);
		game.WaitFor(GS_Menu_Main.class, 2000);
	}

	@Test
	public void enteredWithNoChipsTheMenuGivesAHundred() throws Exception {
		GameDriver game = new GameDriver();
		game.ToMenu();
		SaveDate.mMoney_Local = 0;
		// Re-entering the menu with zero money triggers the gift; the tap at 160,200 answers the
		// girl.
		game.mGame.SetGameState(GS_Define.GS_Menu_Main, false, 1);
		game.Wait(100);
		UI_Girl girl = ((GS_Menu_Main) game.State()).mUI_Girl;
		game.Wait(1000);
		game.Tap(160, 200);
		assertEquals(100, SaveDate.mMoney_Local);
		SaveDate.mMoney_Local = 0;
		// Clearing and reloading shows the 100 was saved, not just set in memory.
		SaveDate.LoadMatchDate(game.mActivity);
		assertEquals(100, SaveDate.mMoney_Local);
		assertEquals(UI_Girl.EventHint_Restart, girl.IntroType);
	}
}
