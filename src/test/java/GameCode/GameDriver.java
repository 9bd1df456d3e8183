package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.Graphics.G2D.ScreenInfo;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rdc.Roulette.GoodTeamStudio.en.R;
import stubs.StudioServer;

/**
 * The host's part under Robolectric: starts the real activity, delivers touches at x y of the
 * 320 x 480 game frame, keys and typed text, lets the game's frames and clocks run, and takes
 * screenshots of the game frame.
 */
public class GameDriver {
	public final ActivityController<MainActivity> mApp;
	public final MainActivity mActivity;
	public final GameMain mGame;
	int mLogSeen;
	/** The speaker: each sound, by name, as it starts from its beginning. */
	public final List<String> mHeard = new ArrayList<String>();
	final Set<MediaPlayer> mPlayers = new HashSet<MediaPlayer>();

	public GameDriver() throws Exception {
		// the device plays the sounds: Robolectric's media player is told they exist (the looping
		// music long enough not to end in a run), and each one is heard as it starts
		for (Field f : R.raw.class.getFields()) {
			ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(f.getInt(null) == R.raw.sd_bg2 ? 3600000 : 200, 0);
			sound.scheduleEventAtOffset(1, (player, shadow) -> {
				if (mPlayers.add(player)) { // Robolectric can run the event twice for one start
					mHeard.add(f.getName());
				}
			});
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://rdc.Roulette.GoodTeamStudio.en/"
					+ f.getInt(null)), sound);
		}
		mApp = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mApp.get();
		mGame = mActivity.mGameMain;
	}

	static final String PROXY_PORT = System.getProperty("http.proxyPort");

	/**
	 * Starts the game server's stand-in on a free port and points the game's URLs at it.
	 */
	public static StudioServer Serve(String version) throws IOException {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(port));
		return new StudioServer(port, version, "http://www.studio.example/download");
	}

	public static void Unserve(StudioServer server) {
		server.Stop();
		System.setProperty("http.proxyPort", PROXY_PORT);
	}

	public GameState State() {
		return mGame.GetCurState();
	}

	/**
	 * Runs the game's frames and clocks for ms, giving its threads a moment each frame.
	 */
	public void Wait(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += GameMain.FRAME_MS) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(GameMain.FRAME_MS, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Waits, at most maxMs of game time, until the current state is of the given class.
	 */
	public <T extends GameState> T WaitFor(Class<T> state, long maxMs) throws InterruptedException {
		for (long t = 0; t <= maxMs && !state.isInstance(State()); t += GameMain.FRAME_MS) {
			Thread.sleep(5);
			Wait(GameMain.FRAME_MS);
		}
		if (!state.isInstance(State())) {
			throw new AssertionError("still in " + State().getClass().getSimpleName() + ", not " + state.getSimpleName());
		}
		return state.cast(State());
	}

	public GS_Menu_Main ToMenu() throws InterruptedException {
		return WaitFor(GS_Menu_Main.class, 30000);
	}

	/**
	 * From the start through the menu's start button to the table, the fade over.
	 */
	public GS_Match ToTable() throws InterruptedException {
		ToMenu();
		Tap(160, 300);
		GS_Match match = WaitFor(GS_Match.class, 3000);
		Wait(1000);
		return match;
	}

	/**
	 * Picks chip k (0..3: 1, 5, 25, 100; 4: the remove tool) and touches the desk on spot id.
	 */
	public void Bet(int chip, int spot) throws InterruptedException {
		Tap(new int[] { 22, 71, 121, 171, 222 }[chip], 403);
		float x = 160 - 0.33f * 270 + (BetRule.BetPos[spot][0] + 13.5f) * 0.33f;
		float y = 200 - 0.33f * 500 + (BetRule.BetPos[spot][1] + 13.5f) * 0.33f;
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
		Wait(GameMain.FRAME_MS);
	}

	public void Touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * mGame.getWidth() / ScreenInfo.SCREEN_W,
				y * mGame.getHeight() / ScreenInfo.SCREEN_H, 0);
		mGame.dispatchTouchEvent(e);
		e.recycle();
	}

	public void Tap(float x, float y) throws InterruptedException {
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
		Wait(GameMain.FRAME_MS);
	}

	/**
	 * The app goes to the background and comes back: as on a device, the game's surface goes
	 * when the activity stops and comes again when it starts.
	 */
	public void Pause() {
		mApp.pause().stop();
		for (SurfaceHolder.Callback c : Shadows.shadowOf(mGame).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceDestroyed(mGame.getHolder());
		}
	}

	public void Resume() {
		mApp.restart();
		for (SurfaceHolder.Callback c : Shadows.shadowOf(mGame).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(mGame.getHolder());
		}
		mApp.resume();
	}

	public void Key(int keyCode) {
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	public void Type(String text) {
		for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
			mActivity.dispatchKeyEvent(e);
		}
	}

	public void Shot(String file) throws Exception {
		File f = new File(file);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(f)) {
			mGame.GetFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * What the game logged since the last call.
	 */
	public String NewLogs() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RDC");
		StringBuilder out = new StringBuilder();
		for (; mLogSeen < logs.size(); mLogSeen++) {
			out.append("  log: ").append(logs.get(mLogSeen).msg).append('\n');
		}
		return out.toString();
	}
}
