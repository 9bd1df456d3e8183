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

	/**
	 * While a modal window is open only the windows get the touch.
	 */
	void ProcTouch(GameState state, MotionEvent event, float x, float y) {
		if (state == null) {
			return;
		}
		mMotionEvent = event;
		if (state.HasModalWindow()) {
			state.ProcWindows(this, x, y);
		} else if (mTouchOn) {
			state.ProcControl(this, x, y);
		}
	}
}
