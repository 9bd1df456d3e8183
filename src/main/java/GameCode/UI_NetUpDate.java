/*
 * Shows a turning refresh icon while a background thread sends the player's name and balance, then
 * hands the outcome back through the Do_ hooks on the frame loop. StartAction opens the panel and
 * starts the thread. The thread only writes mReport. UpdateRunning reads it, calls the matching
 * hook and closes the panel.
 */
package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.Frame.LogInfo;
import GameEngine.GameUI.GameUI;
import GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

import java.net.URLEncoder;

/**
 * Sends one request to the game's server off the frame loop, with the refresh icon turning, and
 * reports back on the frame loop. Type 0 sends the profile, type 2 the new name.
 */
public class UI_NetUpDate extends GameUI {
	Sprite mIcon;
	int mType;
	/** 0 while waiting, 1 answered, 2 failed */
	volatile int mReport;

	public UI_NetUpDate(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
	}

	public void StartAction(final int type) {
		mType = type;
		mReport = 0;
		OpenUI();
		Do_UploadIntro(type);
		final String url = "http://www.studio.example/profile.aspx?gid=8&type=" + type + "&name="
				+ URLEncoder.encode(SaveDate.GetPlayerName()) + "&money=" + SaveDate.mMoney_Local;
		new Thread() {
			public void run() {
				String result = null;
				try {
					result = Http.sendToServer(url);
				} catch (Exception e) {
					LogInfo.Log("UI_NetUpDate " + e);
				}
				// An empty body, a thrown exception, or a body of exactly -1 each count as
				// failure.
				mReport = result != null && !result.equals("-1") ? 1 : 2;
			}
		}.start();
	}

	public void Do_UploadIntro(int type) {
	}

	public void Do_UploadReport_OK(int type) {
	}

	public void Do_UploadReport_Fail(int type) {
	}

	protected void InitImageRec() {
		mIcon = new Sprite(GameMain.res.mRefreshIcon);
	}

	protected void InitUI() {
		mIcon.SetCenterPos(300, 50);
	}

	protected boolean Check_IsOpenedUI() {
		mIcon.SetAutoRotateWithFixSpeed(10);
		return true;
	}

	protected boolean Check_IsClosedUI() {
		mIcon.EndAutoRotate();
		return true;
	}

	/**
	 * A report that arrives while the panel is still opening waits until it is running.
	 * Check_IsOpenedUI returns true at once, so that is the next update.
	 */
	protected void UpdateRunning(boolean isPause) {
		if (mReport == 1) {
			Do_UploadReport_OK(mType);
			CloseUI();
		} else if (mReport == 2) {
			Do_UploadReport_Fail(mType);
			CloseUI();
		}
	}

	protected void PaintRunning(Canvas canvas, boolean isPause) {
		mIcon.Paint(canvas, isPause);
	}
}
