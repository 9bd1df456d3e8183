package GameEngine.Frame;

import android.util.Log;

/**
 * The game's log: every line goes to logcat under the tag "RDC".
 */
public class LogInfo {
	public static void Log(String info) {
		Log.i("RDC", info);
	}
}
