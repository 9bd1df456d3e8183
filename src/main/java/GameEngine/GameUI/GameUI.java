/*
 * Runs a four-state cycle driven by its owner: UpdateUI, PaintUI and ProcControlUI each dispatch
 * to the hook for the current state. OpenUI and CloseUI only set the state. The move to running or
 * closed happens in a later UpdateUI, once the matching Check_ hook agrees, so a panel animates by
 * keeping that hook false.
 */
package GameEngine.GameUI;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;

import android.graphics.Canvas;
import android.view.KeyEvent;

/**
 * A panel of a state: closed, opening, running or closing. Opening ends when Check_IsOpenedUI
 * answers true, closing when Check_IsClosedUI does, and CallBack_Proc_ClosedUI runs then. Nothing
 * is painted or handled while closed.
 */
public abstract class GameUI {
	public static final int UI_CLOSED = 0;
	public static final int UI_OPENING = 1;
	public static final int UI_CLOSING = 2;
	public static final int UI_RUNNING = 3;

	protected GameMain mGameMain;
	protected GameState mGameState;
	int mUIState = UI_CLOSED;

	public GameUI(GameMain gameMain, GameState gameState) {
		mGameMain = gameMain;
		mGameState = gameState;
		// The hooks run inside this constructor, before the subclass's field initializers, so they
		// must not rely on fields that have initializers.
		InitImageRec();
		InitUI();
	}

	public void OpenUI() {
		// Works from any state, so calling it while running or closing starts opening again.
		mUIState = UI_OPENING;
	}

	public void CloseUI() {
		// A closed panel stays closed, and an opening one goes straight to closing.
		if (mUIState != UI_CLOSED) {
			mUIState = UI_CLOSING;
		}
	}

	public int GetUIState() {
		return mUIState;
	}

	public void UpdateUI(boolean isPause) {
		switch (mUIState) {
		case UI_OPENING:
			UpdateOpening(isPause);
			// Checked again because UpdateOpening may have changed the state itself.
			if (mUIState == UI_OPENING && Check_IsOpenedUI()) {
				mUIState = UI_RUNNING;
			}
			break;
		case UI_RUNNING:
			UpdateRunning(isPause);
			break;
		case UI_CLOSING:
			UpdateClosing(isPause);
			if (mUIState == UI_CLOSING && Check_IsClosedUI()) {
				// The state is set to closed before the callback, so the callback may reopen the
				// panel.
				mUIState = UI_CLOSED;
				CallBack_Proc_ClosedUI();
			}
			break;
		}
	}

	public void PaintUI(Canvas canvas, boolean isPause) {
		switch (mUIState) {
		case UI_OPENING:
			PaintOpening(canvas, isPause);
			break;
		case UI_RUNNING:
			PaintRunning(canvas, isPause);
			break;
		case UI_CLOSING:
			PaintClosing(canvas, isPause);
			break;
		}
	}

	public void ProcControlUI(ControlManager ctrl, float x, float y) {
		switch (mUIState) {
		case UI_OPENING:
			ProcControlOpening(ctrl, x, y);
			break;
		case UI_RUNNING:
			ProcControlRunning(ctrl, x, y);
			break;
		case UI_CLOSING:
			ProcControlClosing(ctrl, x, y);
			break;
		}
	}

	/**
	 * A key typed while the state's mIsInputing is set and this panel takes the input.
	 */
	public void ProcKeyUI(int keyCode, KeyEvent event) {
	}

	public void CallBack_Proc_ClosedUI() {
	}

	protected abstract boolean Check_IsClosedUI();

	protected abstract boolean Check_IsOpenedUI();

	protected abstract void InitImageRec();

	protected abstract void InitUI();

	protected void PaintClosing(Canvas canvas, boolean isPause) {
	}

	protected void PaintOpening(Canvas canvas, boolean isPause) {
	}

	protected void PaintRunning(Canvas canvas, boolean isPause) {
	}

	protected void ProcControlClosing(ControlManager ctrl, float x, float y) {
	}

	protected void ProcControlOpening(ControlManager ctrl, float x, float y) {
	}

	protected void ProcControlRunning(ControlManager ctrl, float x, float y) {
	}

	protected void UpdateClosing(boolean isPause) {
	}

	protected void UpdateOpening(boolean isPause) {
	}

	protected void UpdateRunning(boolean isPause) {
	}
}
