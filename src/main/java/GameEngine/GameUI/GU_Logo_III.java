/*
 * Opens itself on construction over a white base, fading the centred logo in from alpha 0. Once
 * the fade ends it waits just over a second and then fades out. When closed, it asks GameMain for
 * the next state without a fade.
 */
package GameEngine.GameUI;

import GameCode.GS_Define;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.Graphics.G2D.ScreenInfo;
import GameEngine.Graphics.G2D.Sprite;
import GameEngine.Time.Time;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * The studio logo: fades in, stays a second, fades out, then the game goes on to state 2.
 */
public class GU_Logo_III extends GameUI {
	Sprite mLogo;
	long mShownAt;

	public GU_Logo_III(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
		GameMain.SetBaseColor(Color.WHITE);
		OpenUI();
	}

	protected void InitImageRec() {
		mLogo = new Sprite(GameMain.res.mLogo);
	}

	protected void InitUI() {
		mLogo.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		// Starts fully transparent, so the first frames show only the white base.
		mLogo.setAlpha(0);
	}

	public void OpenUI() {
		mLogo.SetAutoAlpha(255, 15);
		super.OpenUI();
	}

	public void CloseUI() {
		mLogo.SetAutoAlpha(0, 15);
		super.CloseUI();
	}

	protected boolean Check_IsOpenedUI() {
		// This is rewritten on every opening check, so the last value is the moment the fade-in
		// ended and the wait counts from full visibility.
		mShownAt = Time.GetCurrentMilliSecond();
		return !mLogo.GetIsAutoAlpha();
	}

	protected boolean Check_IsClosedUI() {
		return !mLogo.GetIsAutoAlpha();
	}

	public void CallBack_Proc_ClosedUI() {
		mGameMain.SetGameState(GS_Define.GS_LOAD_Splash, false, 1);
	}

	protected void UpdateRunning(boolean isPause) {
		if (Time.GetPassMilliSecondFrom(mShownAt) > 1000) {
			CloseUI();
		}
	}

	protected void PaintOpening(Canvas canvas, boolean isPause) {
		mLogo.Paint(canvas, isPause);
	}

	protected void PaintRunning(Canvas canvas, boolean isPause) {
		mLogo.Paint(canvas, isPause);
	}

	protected void PaintClosing(Canvas canvas, boolean isPause) {
		mLogo.Paint(canvas, isPause);
	}
}
