package GameEngine.Frame;

import GameEngine.GameUI.GameUI;
import GameEngine.Windows.Win_Exit;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One screen of the game. GameMain updates and paints the current state every frame and hands it
 * touches, the back key and the surface's comings and goings.
 */
public class GameState {
	public Context mContext;
	public GameMain mGameMain;
	/** true while the player types; keys then go to mInputUI */
	public boolean mIsInputing;
	public GameUI mInputUI;
	public List<Win_Exit> mWindowsList_All = new CopyOnWriteArrayList<Win_Exit>();

	public GameState(Context context, GameMain gameMain) {
		mContext = context;
		mGameMain = gameMain;
	}

	public Context GetContext() {
		return mContext;
	}

	public ControlManager GetControlManager() {
		return mGameMain.mControlManager;
	}

	public void Paint(Canvas canvas, boolean isPause) {
		for (Win_Exit win : mWindowsList_All) {
			win.Paint(canvas, isPause);
		}
	}

	public void Update(boolean isPause) {
	}

	public void ProcControl(ControlManager controlManager, float x, float y) {
		ProcWindows(controlManager, x, y);
	}

	void ProcWindows(ControlManager controlManager, float x, float y) {
		for (Win_Exit win : mWindowsList_All) {
			win.ProcControl(controlManager, x, y);
		}
	}

	/**
	 * A modal window takes every touch while it is open.
	 */
	public void OpenWindow(Win_Exit win, boolean modal) {
		if (!mWindowsList_All.contains(win)) {
			mWindowsList_All.add(win);
		}
		win.mIsModal = modal;
		win.SetOpen();
	}

	boolean HasModalWindow() {
		for (Win_Exit win : mWindowsList_All) {
			if (win.IsOpen() && win.mIsModal) {
				return true;
			}
		}
		return false;
	}

	public void ProcBackKey() {
	}

	public void SurfaceDestroyed() {
	}

	public void SurfaceResume() {
	}

	public void ExitActivity() {
		mGameMain.mUIHandler.sendEmptyMessage(1);
	}

	public void HideADClix() {
		mGameMain.ShowAD(mGameMain.mAD_Clix, false);
	}

	public void ShowADClix() {
		mGameMain.ShowAD(mGameMain.mAD_Clix, true);
	}

	public void HideADGoogle() {
		mGameMain.ShowAD(mGameMain.mAD_Google, false);
	}
}
