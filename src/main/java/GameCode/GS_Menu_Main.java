/*
 * Builds the menu screen, then each frame paints the background, logo, start button, its press
 * effect and the hostess panel, with the state's windows on top. While the hostess panel (UI_Girl)
 * is not closed it takes every touch, and the start button and back key are ignored. Both the
 * zero-balance refill hint and the quit question are shown by opening that panel. Its overridden
 * ExitGame and Done_HintAction do the quitting and the refill.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.GameUI.GameUI;
import GameEngine.Graphics.G2D.Sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * The main menu: its start button goes to the table; the back key asks whether to quit. Entered
 * with no chips left, the bank gives 100 more.
 */
public class GS_Menu_Main extends GameState {
	Sprite mBG;
	Sprite mLogo;
	Sprite mBT_Start;
	ButtonEffect mStartEffect;
	UI_Girl mUI_Girl;

	public GS_Menu_Main(Context context, GameMain gameMain) {
		super(context, gameMain);
		GameMain.SetBaseColor(Color.BLACK);
		mBG = new Sprite(GameMain.res.mMenu_Main_BG);
		mLogo = new Sprite(GameMain.res.mMenu_Logo);
		mLogo.SetCenterPos(160, 130);
		mBT_Start = new Sprite(GameMain.res.mMenu_Main_BT[0]);
		mBT_Start.SetCenterPos(160, 300);
		mStartEffect = new ButtonEffect(mBT_Start);
		mUI_Girl = new UI_Girl(gameMain, this) {
			public void ExitGame() {
				ExitActivity();
			}

			public void Done_HintAction(int hintID) {
				// Only the restart hint refills the balance, and it is saved at once so the 100 is
				// kept if the app restarts.
				if (hintID == EventHint_Restart) {
					SaveDate.mMoney_Local = 100;
					SaveDate.SaveMatchDate(GetContext());
				}
			}
		};
		// A balance of 0 or below, such as -5, opens the refill hint straight away.
		if (SaveDate.mMoney_Local <= 0) {
			mUI_Girl.SetIntroType(UI_Girl.EventHint_Restart);
			mUI_Girl.OpenUI();
		}
	}

	public void Paint(Canvas canvas, boolean isPause) {
		mBG.Paint(canvas, isPause);
		mLogo.Paint(canvas, isPause);
		mBT_Start.Paint(canvas, isPause);
		mStartEffect.Paint(canvas, isPause);
		mUI_Girl.PaintUI(canvas, isPause);
		super.Paint(canvas, isPause);
	}

	public void Update(boolean isPause) {
		mUI_Girl.UpdateUI(isPause);
	}

	public void ProcControl(ControlManager controlManager, float x, float y) {
		if (mUI_Girl.GetUIState() != GameUI.UI_CLOSED) {
			mUI_Girl.ProcControlUI(controlManager, x, y);
		} else if (controlManager.IsClick() && mBT_Start.GetBlockRect().contains((int) x, (int) y)) {
			GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
			mStartEffect.ShowEffect_ScaleWithAlpha(1.3f, 0.01f, 20);
			// This is a 10-frame fade. SetGameState ignores repeat calls for the id already
			// pending, so extra taps during the fade don't restart it.
			mGameMain.SetGameState(GS_Define.GS_Match, true, 10);
		}
	}

	public void ProcBackKey() {
		if (mUI_Girl.GetUIState() == GameUI.UI_CLOSED) {
			GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
			mUI_Girl.SetIntroType(UI_Girl.IntroType_ConfirmExitGame);
			mUI_Girl.OpenUI();
		}
	}

	public void SurfaceDestroyed() {
		GameMain.res.BGMPause();
	}

	public void SurfaceResume() {
		GameMain.res.BGMUnPause();
	}
}
