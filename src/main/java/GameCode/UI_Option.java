/*
 * Draws either the settings page or the help page on its background and maps taps on fixed screen
 * areas to changes of SaveDate's fields. Tapping the name box puts the owning state into typing
 * mode with this panel as its key target. GameMain then feeds keys to ProcKeyUI until EndInput
 * checks and stores the name. Sound, music and hand changes reach storage only when the panel
 * closes or a name is accepted.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.GameUI.GameUI;
import GameEngine.Graphics.G2D.Sprite;
import GameEngine.Tools.StringShow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * The option panel: sound and music on or off, the hand that holds the phone (which side the
 * magnifier takes), the player's name, sending the profile (event 2), a help page and back. The
 * settings are saved when it closes. Events: 0 empty name, 1 a name not of letters and digits, 2
 * refresh, 3 a new name saved.
 */
public class UI_Option extends GameUI {
	public boolean mIsInHelp;
	/**
	 * Fields with initializers, like this one and the rectangles below, are assigned only after
	 * GameUI's constructor has run InitImageRec and InitUI, so those hooks must not use them.
	 */
	String mInput = "";
	Sprite mBG, mIconName, mIconSound, mIconHand, mIconRefresh, mAbout;
	Sprite mBT_On, mBT_Off, mBT_Left, mBT_Right, mBT_Refresh, mBT_Help, mBT_Back;
	Rect mNameRect = new Rect(100, 60, 300, 90);
	Rect mSoundRect = new Rect(200, 110, 270, 140);
	Rect mMusicRect = new Rect(200, 160, 270, 190);
	Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public UI_Option(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
		mPaint.setTextSize(16);
	}

	public void Do_OutEvent(int event) {
	}

	protected void InitImageRec() {
		GR res = GameMain.res;
		mBG = new Sprite(res.mMenu_Option_BG);
		mIconName = new Sprite(res.mMenu_Option_Name);
		mIconSound = new Sprite(res.mMenu_Option_Icon_Sound);
		mIconHand = new Sprite(res.mMenu_Option_Icon_Hand);
		mIconRefresh = new Sprite(res.mMenu_Option_Icon_Refresh);
		mAbout = new Sprite(res.mMenu_Option_About);
		mBT_On = new Sprite(res.mMenu_Option_BT_Switch_On);
		mBT_Off = new Sprite(res.mMenu_Option_BT_Switch_Off);
		mBT_Left = new Sprite(res.mMenu_Option_BT_Left);
		mBT_Right = new Sprite(res.mMenu_Option_BT_Right);
		mBT_Refresh = new Sprite(res.mRefreshBT);
		mBT_Help = new Sprite(res.mMenu_Option_BT_Help);
		mBT_Back = new Sprite(res.mMenu_Option_BT_Back);
	}

	protected void InitUI() {
		mIconName.SetPos(20, 60);
		mIconSound.SetPos(20, 110);
		mIconHand.SetPos(20, 210);
		mIconRefresh.SetPos(20, 260);
		mBT_Left.SetPos(130, 210);
		mBT_Right.SetPos(210, 210);
		mBT_Refresh.SetPos(200, 260);
		mBT_Help.SetPos(40, 400);
		mBT_Back.SetPos(180, 400);
		mAbout.SetPos(20, 90);
		// Stops the frame animation of these buttons so they hold a fixed frame; PaintRunning then
		// picks the hand buttons' frame itself.
		for (Sprite s : new Sprite[] { mBT_On, mBT_Off, mBT_Left, mBT_Right }) {
			s.GetPlayer().setPlaying(false);
		}
	}

	protected boolean Check_IsOpenedUI() {
		return true;
	}

	protected boolean Check_IsClosedUI() {
		return true;
	}

	public void CallBack_Proc_ClosedUI() {
		SaveDate.SaveMatchDate(mGameState.GetContext());
	}

	protected void PaintRunning(Canvas canvas, boolean isPause) {
		mBG.Paint(canvas, isPause);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextAlign(Paint.Align.CENTER);
		// The help page replaces the whole panel, and any tap in ProcControlRunning leaves it.
		if (mIsInHelp) {
			mAbout.Paint(canvas, isPause);
			StringShow.ShowString("Pick a chip at the bottom, touch the desk and lift your finger on a spot to bet on it. "
					+ "The remove tool takes a spot's bet back. Up to $300 can be bet on one spin. "
					+ "Touch SPIN to turn the wheel. Touch this page to go back.", 0, 160, 240, 240, 12, canvas, mPaint);
			return;
		}
		canvas.drawText("OPTION", 160, 40, mPaint);
		mIconName.Paint(canvas, isPause);
		mIconSound.Paint(canvas, isPause);
		canvas.drawText("MUSIC", 50, 181, mPaint);
		mIconHand.Paint(canvas, isPause);
		mIconRefresh.Paint(canvas, isPause);
		PaintSwitch(canvas, isPause, mSoundRect, SaveDate.IsSoundOn());
		PaintSwitch(canvas, isPause, mMusicRect, SaveDate.IsMusicOn());
		// Frame 1 marks the chosen hand. With mHandL_R at 1 the left button shows frame 1 and the
		// right shows frame 0; with 0 it is the reverse.
		mBT_Left.setCurFrameID(SaveDate.mHandL_R == 1 ? 1 : 0);
		mBT_Right.setCurFrameID(SaveDate.mHandL_R == 0 ? 1 : 0);
		mBT_Left.Paint(canvas, isPause);
		mBT_Right.Paint(canvas, isPause);
		mBT_Refresh.Paint(canvas, isPause);
		mBT_Help.Paint(canvas, isPause);
		mBT_Back.Paint(canvas, isPause);
		mPaint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(mNameRect, mPaint);
		mPaint.setStyle(Paint.Style.FILL);
		// While typing, the unfinished input is shown with an underscore as a cursor instead of
		// the saved name.
		String name = mGameState.mIsInputing ? mInput + "_" : SaveDate.GetPlayerName();
		// The baseline sits 9 pixels above the box's bottom edge, which is y 81 for the box
		// spanning 60 to 90.
		canvas.drawText(name, mNameRect.centerX(), mNameRect.bottom - 9, mPaint);
	}

	/**
	 * The sound and music switches share one on sprite and one off sprite, so the sprite is moved
	 * to the given rectangle before each paint.
	 */
	void PaintSwitch(Canvas canvas, boolean isPause, Rect rect, boolean on) {
		Sprite bt = on ? mBT_On : mBT_Off;
		bt.SetPos(rect.left, rect.top);
		bt.Paint(canvas, isPause);
	}

	protected void ProcControlRunning(ControlManager ctrl, float x, float y) {
		if (!ctrl.IsClick()) {
			return;
		}
		int ix = (int) x, iy = (int) y;
		// The checks run in this order, so an open help page or active typing swallows the tap
		// wherever it lands.
		if (mIsInHelp) {
			mIsInHelp = false;
		} else if (mGameState.mIsInputing) {
			EndInput();
		} else if (mNameRect.contains(ix, iy)) {
			mInput = "";
			mGameState.mIsInputing = true;
			mGameState.mInputUI = this;
			Keyboard().showSoftInput(mGameMain, 0);
		} else if (mSoundRect.contains(ix, iy)) {
			// Sound only flips the flag, while music also starts or pauses the background track at
			// once.
			SaveDate.mIsSoundOn = !SaveDate.mIsSoundOn;
		} else if (mMusicRect.contains(ix, iy)) {
			SaveDate.mIsMusicOn = !SaveDate.mIsMusicOn;
			if (SaveDate.mIsMusicOn) {
				GameMain.res.BGMPlayForce();
			} else {
				GameMain.res.BGMPauseForce();
			}
		} else if (mBT_Left.GetBlockRect().contains(ix, iy)) {
			SaveDate.mHandL_R = 1;
		} else if (mBT_Right.GetBlockRect().contains(ix, iy)) {
			SaveDate.mHandL_R = 0;
		} else if (mBT_Refresh.GetBlockRect().contains(ix, iy)) {
			Do_OutEvent(2);
		} else if (mBT_Help.GetBlockRect().contains(ix, iy)) {
			mIsInHelp = true;
		} else if (mBT_Back.GetBlockRect().contains(ix, iy)) {
			CloseUI();
		} else {
			// A tap on no control returns here, so the button sound plays only for taps that were
			// handled.
			return;
		}
		GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
	}

	public void ProcKeyUI(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			EndInput();
		} else if (keyCode == KeyEvent.KEYCODE_DEL) {
			// Drops the last character. On an empty input Math.max keeps the end index at 0, so
			// the input simply stays empty.
			mInput = mInput.substring(0, Math.max(0, mInput.length() - 1));
		} else if (event.getUnicodeChar() != 0 && mInput.length() < 16) {
			mInput += (char) event.getUnicodeChar();
		}
	}

	InputMethodManager Keyboard() {
		return (InputMethodManager) mGameMain.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Ends typing and checks the name: a good one is saved and sent.
	 */
	public void EndInput() {
		// Typing mode ends first, so later keys no longer reach this panel even when validation
		// fails.
		mGameState.mIsInputing = false;
		Keyboard().hideSoftInputFromWindow(mGameMain.getWindowToken(), 0);
		if (mInput.isEmpty()) {
			Do_OutEvent(0);
		} else if (!mInput.matches("[A-Za-z0-9]+")) {
			Do_OutEvent(1);
		} else {
			SaveDate.mPlayerName = mInput;
			GameMain.mPlayerName = mInput;
			SaveDate.SaveMatchDate(mGameState.GetContext());
			Do_OutEvent(3);
		}
	}
}
