/*
 * Drives the game through GameDriver taps, typing and keys to check the option panel: the name a
 * player may enter and the settings for sound, music and hand. OpenOptions and EnterName are
 * shared helpers, and SoundTest also calls OpenOptions. Each test builds its own GameDriver. The
 * second test builds another one partway through, so the settings it checks must be read back from
 * saved data.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionTest {
	/**
	 * Reaches the table and taps the options point. It waits 100 ms so the tap is processed, then
	 * requires the option UI to report state 3 before it returns the match.
	 */
	static GS_Match OpenOptions(GameDriver game) throws InterruptedException {
		GS_Match match = game.ToTable();
		game.Tap(288, 18);
		game.Wait(100);
		assertEquals(3, match.mUI_Option.GetUIState());
		return match;
	}

	/**
	 * Tapping the field must put the match into input mode, and Enter must end it. The girl's
	 * dialog must then hold the expected reply. The later tap at (160, 300) and the two one-second
	 * waits run only after that check.
	 */
	static void EnterName(GameDriver game, String name, String answer, GS_Match match) throws InterruptedException {
		game.Tap(200, 75);
		assertTrue(match.mIsInputing);
		game.Type(name);
		game.Key(KeyEvent.KEYCODE_ENTER);
		assertFalse(match.mIsInputing);
		assertEquals(answer, match.mUI_Girl.mDig.mCurContent);
		game.Wait(1000);
		game.Tap(160, 300);
		game.Wait(1000);
	}

	@Test
	public void theNameMustBeLettersAndDigits() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = OpenOptions(game);
		// An empty name and one with a space and '!' get different replies, and the saved name
		// stays empty after both.
		EnterName(game, "", "Please Input Your Name!", match);
		EnterName(game, "ab c!", "Please Input Right Name, Your name must make up of chars and numbers!", match);
		assertEquals("", SaveDate.GetPlayerName());
		EnterName(game, "Bob7", "Updating your new name, please wait.", match);
		assertEquals("Bob7", SaveDate.GetPlayerName());
		// Reloading the save data shows the accepted name was written out and not only held in
		// memory.
		SaveDate.LoadMatchDate(game.mActivity);
		assertEquals("Bob7", SaveDate.GetPlayerName());
	}

	@Test
	public void settingsSurviveARestartAndTheHandPicksTheMagnifiersSide() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = OpenOptions(game);
		assertTrue(GameEngine.Frame.GameMain.res.mBGM.isPlaying());
		// Music must already be playing at the table. The two taps at x 235 turn sound and music
		// off, which the restart below confirms through IsSoundOn and IsMusicOn.
		game.Tap(235, 125);
		game.Tap(235, 175);
		assertFalse(GameEngine.Frame.GameMain.res.mBGM.isPlaying());
		game.Tap(160, 225);
		game.Tap(230, 420);
		game.Wait(100);
		// After these taps and a 100 ms wait, the option UI must be back in state 0.
		assertEquals(0, match.mUI_Option.GetUIState());

		// A new GameDriver starts the game again.
		game = new GameDriver();
		match = game.ToTable();
		assertFalse(SaveDate.IsSoundOn());
		assertFalse(SaveDate.IsMusicOn());
		// A press at (160, 300) puts the zoom rectangle at left 0, top 50. Moving the touch up to
		// y 100 moves it down to top 220.
		game.Touch(MotionEvent.ACTION_DOWN, 160, 300);
		assertEquals(0, match.mMachine.mZoomDesRect.left);
		assertEquals(50, match.mMachine.mZoomDesRect.top);
		game.Touch(MotionEvent.ACTION_MOVE, 160, 100);
		assertEquals(220, match.mMachine.mZoomDesRect.top);
		// With mHandL_R set to 0, the same point puts the rectangle at left 160 instead of 0.
		SaveDate.mHandL_R = 0;
		game.Touch(MotionEvent.ACTION_MOVE, 160, 300);
		assertEquals(160, match.mMachine.mZoomDesRect.left);
	}
}
