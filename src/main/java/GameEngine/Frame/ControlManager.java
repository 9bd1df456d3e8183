package GameEngine.Frame;

import android.view.MotionEvent;

/**
 * Hands each touch to the current state; with the switch off states get no touches.
 */
public class ControlManager {
	public MotionEvent mMotionEvent;
	boolean mTouchOn = true;

	public void SetTouchSwitch(boolean on) {
		mTouchOn = on;
	}

	/**
	 * A tap is complete when the finger is lifted.
	 */
	public boolean IsClick() {
		return mMotionEvent != null && mMotionEvent.getAction() == MotionEvent.ACTION_UP;
	}

	void ProcTouch(GameState state, MotionEvent event, float x, float y) {
		if (!mTouchOn || state == null) {
			return;
		}
		mMotionEvent = event;
		state.ProcControl(this, x, y);
	}
}
