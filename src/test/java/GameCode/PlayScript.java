/*
 * Reads the file named by the script property one line at a time and maps each line's first word
 * to a single GameDriver call. After every recognized step it prints the step, the state's class
 * and the game's new logs. It also prints the sounds heard since the last step and any change in
 * the music. The counters heard and music last across all lines, so each sound and each music
 * change is printed once.
 */
package GameCode;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: plays the script named by -Dscript, one step a line (see README), and after each
 * step prints the current state's class, what the game logged, the sounds that started and
 * whether the music plays. It is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScript {
	@Test
	public void play() throws Exception {
		GameDriver game = new GameDriver();
		// Logs written during startup, before any step runs, are printed first.
		System.out.print(game.NewLogs());
		int heard = 0;
		boolean music = false;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			// w[0] is the command and arg is the rest of the trimmed line after it. This lets
			// 'type' keep inner spaces, while touch commands read w[1] and w[2] as x and y.
			String arg = line.trim().substring(w[0].length()).trim();
			switch (w[0]) {
			case "down":
			case "move":
			case "up":
				int action = w[0].equals("down") ? MotionEvent.ACTION_DOWN
						: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
				game.Touch(action, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "tap":
				game.Tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "back":
				game.Key(KeyEvent.KEYCODE_BACK);
				break;
			case "enter":
				game.Key(KeyEvent.KEYCODE_ENTER);
				break;
			case "type":
				game.Type(arg);
				break;
			case "pause":
				game.Pause();
				break;
			case "resume":
				game.Resume();
				break;
			case "wait":
				game.Wait(Long.parseLong(arg));
				break;
			case "shot":
				game.Shot(arg);
				break;
			default:
				// Unknown words are skipped here and nothing is printed for them. A blank line
				// splits to a single empty word, so it lands here too.
				continue;
			}
			System.out.println("> " + line.trim() + "  [" + (game.mActivity.isFinishing() ? "activity finished, "
					: "") + game.State().getClass().getSimpleName() + "]");
			System.out.print(game.NewLogs());
			for (; heard < game.mHeard.size(); heard++) {
				System.out.println("  sound: " + game.mHeard.get(heard));
			}
			MediaPlayer bgm = GameEngine.Frame.GameMain.res.mBGM;
			// Music is reported only when isPlaying differs from the last printed value. A null
			// player leaves the flag as it was.
			if (bgm != null && bgm.isPlaying() != music) {
				music = !music;
				System.out.println("  music: " + (music ? "playing" : "paused"));
			}
		}
	}
}
