package GameEngine.Graphics.G2D;

import GameEngine.Tools.Tools_Math;

/**
 * Blinking shared by Sprite and StringSP: shown and hidden in turn, each phase lasting from min
 * to max frames, for length frames (0: until End). When it ends the owner is left visible or not
 * as asked.
 */
public class Flash {
	boolean mOn;
	boolean mShow = true;
	int mMin, mMax, mLength, mFrame, mNextToggle;
	boolean mEndVisible;

	public void Start(int min, int max, int length, boolean endVisible) {
		mOn = true;
		mShow = true;
		mMin = min;
		mMax = max;
		mLength = length;
		mFrame = 0;
		mNextToggle = Tools_Math.Roll(min, max);
		mEndVisible = endVisible;
	}

	/**
	 * Steps one frame; returns false once a flash of given length is over, so the owner applies
	 * EndVisible().
	 */
	public boolean Step() {
		if (!mOn) {
			return true;
		}
		mFrame++;
		if (mLength > 0 && mFrame >= mLength) {
			mOn = false;
			mShow = true;
			return false;
		}
		if (--mNextToggle <= 0) {
			mShow = !mShow;
			mNextToggle = Tools_Math.Roll(mMin, mMax);
		}
		return true;
	}

	/**
	 * Stops the flash; returns true when one was running.
	 */
	public boolean End() {
		boolean was = mOn;
		mOn = false;
		mShow = true;
		return was;
	}

	public boolean IsOn() {
		return mOn;
	}

	public boolean IsShow() {
		return mShow;
	}

	public boolean EndVisible() {
		return mEndVisible;
	}
}
