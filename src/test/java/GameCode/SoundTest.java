/*
 * Checks the game's audio. Background music must stop and restart with the app's pause and resume,
 * both on the menu and at the table. Releasing the effects twice must not throw, and the music
 * volume must be scaled by the stream's maximum. Effects may be heard only while the sound setting
 * is on.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GameEngine.Frame.GameMain;

import android.content.Context;
import android.media.AudioManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundTest {
	/**
	 * Music must be playing before the call, stopped after Pause, and playing again after Resume.
	 */
	static void PausesAndResumes(GameDriver game) {
		assertTrue(GameMain.res.mBGM.isPlaying());
		game.Pause();
		assertFalse(GameMain.res.mBGM.isPlaying());
		game.Resume();
		assertTrue(GameMain.res.mBGM.isPlaying());
	}

	@Test
	public void theMusicPausesAndResumesWithTheAppOnTheMenuAndAtTheTable() throws Exception {
		GameDriver game = new GameDriver();
		game.ToMenu();
		PausesAndResumes(game);
		game.Tap(160, 300);
		// A tap on the menu must reach GS_Match within 3000 ms before the same check is repeated
		// there.
		game.WaitFor(GS_Match.class, 3000);
		PausesAndResumes(game);
	}

	@Test
	public void effectsReleaseTwiceAndTheMusicTakesAStreamLevel() throws Exception {
		GameDriver game = new GameDriver();
		game.ToMenu();
		GR res = GameMain.res;
		res.ReleaseAllSFX_MediaPlayer();
		// The second release on the same resources must not throw.
		res.ReleaseAllSFX_MediaPlayer();
		int max = ((AudioManager) game.mActivity.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Level 1 with a stream maximum of max gives a left volume of 1/max. For example, a
		// maximum of 15 gives about 0.0667.
		res.BGMSetValue(1);
		assertEquals(1f / max, shadowOf(res.mBGM).getLeftVolume(), 1e-6);
	}

	@Test
	public void effectsFollowTheSoundSetting() throws Exception {
		GameDriver game = new GameDriver();
		OptionTest.OpenOptions(game);
		game.mHeard.clear();
		game.Tap(235, 125);
		game.Tap(230, 420);
		game.Bet(0, 0);
		game.Wait(100);
		// With sound turned off, closing the options and placing a bet must record no sound.
		assertEquals(Arrays.asList(), game.mHeard);
		game.Tap(288, 18);
		game.Tap(235, 125);
		game.Wait(100);
		// Reopening the options and turning sound back on must record exactly one sd_btn.
		assertEquals(Arrays.asList("sd_btn"), game.mHeard);
	}
}
