package GameEngine.Frame;

import GameEngine.Time.Time;

import android.content.Context;

/**
 * A state that loads off the frame loop: RunLoadRes runs on its own thread, and mLoadOver is set
 * when it is done, not before SetLastTime's time has passed since the state began.
 */
public abstract class GS_Load extends GameState {
	public volatile boolean mLoadOver;
	public int mGS_Step;
	volatile long mLastTime;
	long mStartTime;

	public GS_Load(Context context, GameMain gameMain) {
		super(context, gameMain);
		mStartTime = Time.GetCurrentMilliSecond();
		new Thread() {
			public void run() {
				try {
					RunLoadRes();
					while (Time.GetPassMilliSecondFrom(mStartTime) < mLastTime) {
						Thread.sleep(10);
					}
					mLoadOver = true;
				} catch (Throwable e) {
					LogInfo.Log("GS_Load failed: " + e);
				}
			}
		}.start();
	}

	public void SetLastTime(long ms) {
		mLastTime = ms;
	}

	public abstract void RunLoadRes();
}
