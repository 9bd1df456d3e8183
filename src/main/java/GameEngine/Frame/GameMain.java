/*
 * Drives the game from the main thread's looper, where run reposts itself every FRAME_MS while
 * running. Each Frame first settles any pending state switch under the lock. It then updates and
 * paints the current state into a fixed-size bitmap, darkens it for a fade and stretches it onto
 * the surface. SetGameState only records the switch; Frame creates the new state after an optional
 * fade-out and fades it in over the same number of frames.
 */
package GameEngine.Frame;

import GameCode.GR;
import GameCode.GS_CheckVersion;
import GameCode.GS_Define;
import GameCode.GS_Load_GameRes;
import GameCode.GS_Load_Logo;
import GameCode.GS_Match;
import GameCode.GS_Menu_Logo;
import GameCode.GS_Menu_Main;
import GameEngine.Graphics.G2D.ScreenInfo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

/**
 * The view that runs the game: on the main thread, every FRAME_MS, the current state is updated
 * and painted into the 320 x 480 frame, which is then scaled to the view. Touches are mapped back
 * into the frame.
 */
public class GameMain extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * This is the delay between frames, so there are at most 20 frames a second; the frame's own
	 * work adds to it.
	 */
	public static final int FRAME_MS = 50;
	public static GR res;
	public static String mPlayerName = "";
	static int mBaseColor = Color.BLACK;

	public Handler mUIHandler;
	public ControlManager mControlManager = new ControlManager();
	public TextView mAD_Clix, mAD_Google;
	FpsManager mFpsManager = new FpsManager();
	GameState mCurState;
	/**
	 * mNextState -1 means no switch is pending. mFadeOut counts the fade-out frames done, and
	 * mFadeIn counts the fade-in frames left.
	 */
	int mNextState = -1, mFadeFrames, mFadeOut, mFadeIn;
	boolean mNextFade, mRunning;
	Bitmap mFrame = Bitmap.createBitmap(ScreenInfo.SCREEN_W, ScreenInfo.SCREEN_H, Bitmap.Config.ARGB_8888);
	Canvas mFrameCanvas = new Canvas(mFrame);

	public GameMain(final Activity activity) {
		super(activity);
		getHolder().addCallback(this);
		setFocusableInTouchMode(true);
		// Message 1, sent by GameState.ExitActivity, finishes the activity on the main thread.
		mUIHandler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					activity.finish();
				}
			}
		};
		mAD_Clix = NewAD(activity, "AD (Clix)");
		mAD_Google = NewAD(activity, "AD (Google)");
		// The resources must exist before any state is built. The first frame then creates the
		// version check state without a fade.
		res = new GR(activity);
		SetGameState(GS_Define.GS_CheckVersion, false, 1);
	}

	/**
	 * A stand-in for an ad network's banner: a plain label, no ad SDK.
	 */
	TextView NewAD(Activity activity, String name) {
		TextView ad = new TextView(activity);
		ad.setText(name);
		ad.setBackgroundColor(Color.GRAY);
		ad.setTextColor(Color.WHITE);
		return ad;
	}

	void ShowAD(final View ad, final boolean show) {
		// Visibility changes are posted to the main looper, so callers on other threads can use
		// this.
		mUIHandler.post(new Runnable() {
			public void run() {
				ad.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static void SetBaseColor(int color) {
		mBaseColor = color;
	}

	public FpsManager GetFpsManager() {
		return mFpsManager;
	}

	public GameState GetCurState() {
		return mCurState;
	}

	public Bitmap GetFrame() {
		return mFrame;
	}

	/**
	 * Switches to the state of a GS_Define id at the next frame, through a fade of the given
	 * frames when asked. Safe to call from any thread, and every frame.
	 */
	public synchronized void SetGameState(int id, boolean fade, int frames) {
		if (mNextState == id) {
			return; // already on its way
		}
		mNextState = id;
		mNextFade = fade;
		// Kept at least 1, since Frame divides by mFadeFrames.
		mFadeFrames = Math.max(1, frames);
		// A new target restarts the fade-out from clear.
		mFadeOut = 0;
	}

	GameState CreateState(int id) {
		switch (id) {
		case GS_Define.GS_LOAD_LOGO:
			return new GS_Load_Logo(getContext(), this);
		case GS_Define.GS_LOGO:
			return new GS_Menu_Logo(getContext(), this);
		case GS_Define.GS_LOAD_Splash:
			return new GS_Load_GameRes(getContext(), this);
		case GS_Define.GS_Menu_Main:
			return new GS_Menu_Main(getContext(), this);
		case GS_Define.GS_Match:
			return new GS_Match(getContext(), this);
		case GS_Define.GS_CheckVersion:
			return new GS_CheckVersion(getContext(), this);
		}
		throw new IllegalArgumentException("no state " + id);
	}

	public void run() {
		if (mRunning) {
			Frame();
			mUIHandler.postDelayed(this, FRAME_MS);
		}
	}

	void Frame() {
		int fadeAlpha = 0;
		synchronized (this) {
			if (mNextState >= 0) {
				if (mNextFade && mFadeOut < mFadeFrames) {
					// With 10 frames the overlay alpha goes 25, 51, ... up to 255 on successive
					// frames, and the frame after that builds the new state.
					fadeAlpha = 255 * ++mFadeOut / mFadeFrames;
				} else {
					int id = mNextState;
					mNextState = -1;
					mFadeIn = mNextFade ? mFadeFrames : 0;
					mControlManager.SetTouchSwitch(true);
					mCurState = CreateState(id);
					LogInfo.Log("state " + mCurState.getClass().getSimpleName());
				}
			} else if (mFadeIn > 0) {
				// Fading in from 10 frames gives an alpha of 229, 204, ... 25, then 0.
				fadeAlpha = 255 * --mFadeIn / mFadeFrames;
			}
		}
		// Update and paint run outside the lock, so a SetGameState call from another thread never
		// waits a whole frame. mCurState is set here because the constructor queues a state that
		// the first Frame creates without a fade.
		mFpsManager.NextFrame();
		res.UpdateSFXPlayer();
		mCurState.Update(false);
		mFrameCanvas.drawColor(mBaseColor);
		mCurState.Paint(mFrameCanvas, false);
		if (fadeAlpha > 0) {
			mFrameCanvas.drawColor(Color.argb(fadeAlpha, 0, 0, 0));
		}
		// lockCanvas gives null when the surface isn't ready; the frame is still updated, just not
		// shown.
		Canvas canvas = getHolder().lockCanvas();
		if (canvas != null) {
			canvas.drawBitmap(mFrame, null, new Rect(0, 0, getWidth(), getHeight()), null);
			getHolder().unlockCanvasAndPost(canvas);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Scales view pixels to the 320 x 480 frame: a touch at (320, 480) on a 640 x 960 view
		// lands at (160, 240). Math.max avoids dividing by zero before layout.
		float x = event.getX() * ScreenInfo.SCREEN_W / Math.max(1, getWidth());
		float y = event.getY() * ScreenInfo.SCREEN_H / Math.max(1, getHeight());
		mControlManager.ProcTouch(mCurState, event, x, y);
		return true;
	}

	/**
	 * The back key goes to the state; other keys only while the player types.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (mCurState == null) {
			return false;
		}
		// Back is always consumed while a state exists, so the activity's default back handling
		// does not run then.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mCurState.ProcBackKey();
			return true;
		}
		if (mCurState.mIsInputing && mCurState.mInputUI != null) {
			mCurState.mInputUI.ProcKeyUI(keyCode, event);
			return true;
		}
		return false;
	}

	public void Pause() {
		mRunning = false;
		mUIHandler.removeCallbacks(this);
	}

	public void Resume() {
		mRunning = true;
		// Removing pending callbacks first keeps a second Resume from starting two interleaved
		// frame loops.
		mUIHandler.removeCallbacks(this);
		mUIHandler.post(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (mCurState != null) {
			mCurState.SurfaceResume();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCurState != null) {
			mCurState.SurfaceDestroyed();
		}
	}
}
