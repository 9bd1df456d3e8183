/*
 * Shows a hostess character who slides in from the right with a dialog box, used for intros,
 * hints, error notices and yes/no confirmations. A caller picks the message with SetIntroType,
 * SetIntroType_Intro or SetIntroType_NetFail, which set IntroType, the text, an optional Yes/No
 * button pair and a fade-in of a dark backdrop; OpenUI then slides the girl to the show position.
 * While running, IntroType decides how touches are handled and which intros close themselves after
 * a timeout. CloseUI slides her back out, and the GameUI base learns that a slide has finished
 * through Check_IsOpenedUI and Check_IsClosedUI.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.GameUI.GameUI;
import GameEngine.Graphics.G2D.Sprite;
import GameEngine.Time.Time;

import android.graphics.Canvas;

public class UI_Girl   extends GameUI 
{
	/**
	 * Girl positions as x,y: opening slides from x=320 to x=90 at the same height, and the open
	 * and closed checks compare only the x value.
	 */
	public static final int[] Pos_UIGirl_Show={90,166};
	public static final int[] Pos_UIGirl_Hide={320,166};
	static final int EventHint_Over=13;
	static final int EventHint_Restart=14;
	static final int NetWork_Fail=15;
	static final int NetWork_Restart=16;
	static final int WrongHint=21;
	Girl mGirl;
	Sprite mBG;
	/**
	 * Selects the text in SetIntroType, whether CloseUI fades the backdrop out, how
	 * ProcControlRunning reacts to touches and which timeout UpdateRunning applies.
	 */
	int IntroType=0;
	/**
	 * Millisecond time at which the slide-in finished, set in Check_IsOpenedUI and read by the
	 * timeouts in UpdateRunning.
	 */
	long mTimeCounter;
	DialogBox mDig;
	static final int HintEvent_BetFirst=20;
	static final int HintEvent_Over=21;
	
	//Type
	static final int IntroType_IntroSelf=0;
	static final int IntroType_Welcome=1;
	static final int IntroType_IntroRank=2;
	static final int IntroType_IntroOption=3;
	static final int IntroType_IntroBank=4;
	static final int IntroType_ConfirmExitGame=5;
	static final int IntroType_Game_ConfirmBackToMenu=6;
	static final int IntroType_UpdateReport=7;
	static final int IntroType_UpdateReport_OK=8;
	static final int IntroType_UpdateReport_FAIL=9;
	static final int WrongHint_Game_BetHint=10;
	static final int WrongHint_InputName=11;
	static final int WrongHint_InputNameWrong=12;
	static final int IntroType_IntroBT=20;
	Sprite mBT_Yes;
	Sprite mBT_No;
	public UI_Girl(GameMain g, GameState main) {
		super(g, main);
	}
	/**
	 * Shows any given text under the WrongHint type, which closes on the next touch while running;
	 * EndAutoAlpha cancels a fade in progress so the backdrop restarts fading toward alpha 200.
	 */
	public void SetIntroType_Intro(String content)
	{
		IntroType=WrongHint;
		mBG.EndAutoAlpha();
		mBG.SetAutoAlpha(200, 5);
		mDig.ChangeContent(content, mDig.mRangeX);
		
	}
	public void ExitGame()
	{
		
	}
	public void Done_HintAction(int HintID)
	{
		
	}
	/**
	 * Network error with Yes/No buttons: Yes closes and reports NetWork_Restart through
	 * Done_HintAction, No just closes.
	 */
	public void SetIntroType_NetFail(String content)
	{
		IntroType=NetWork_Fail;
		mDig.ChangeContent(content, mDig.mRangeX);
		mDig.AddButton(mBT_Yes);
		mDig.AddButton(mBT_No);
	}
	/**
	 * Only the self intro, welcome, the two confirmations and the button intro darken the
	 * backdrop, and only the two confirmations add Yes/No buttons. Types without a case, such as
	 * the update-report ones, change IntroType but keep the previous text.
	 */
	public void SetIntroType(int type)
	{
		IntroType=type;
		switch (type) {
		case IntroType_IntroSelf:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("welcome to Red Dragon Casino.Here you can enjoy the fun of Roulette,Do not forget to tell me your name.", mDig.mRangeX);
		
			break;
		case IntroType_Welcome:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("You are given with a initial amount of money of 100,enjoy it,good luck!", mDig.mRangeX);
			
			break;
		case IntroType_IntroRank:
			mDig.ChangeContent("This will Show the Rank!", mDig.mRangeX);
			break;
		case IntroType_IntroOption:
			mDig.ChangeContent("In this Scene, You can set Option. Click the button with your finger to change each Option, When you clicked <BACK> your new setting will be save. You can learn more about the game in <Help>", mDig.mRangeX);
			break;
		case IntroType_IntroBank:
			mDig.ChangeContent("Get into the bank! You can save your money into the bank, and can take it out!", mDig.mRangeX);
			break;
		case IntroType_ConfirmExitGame:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			
			mDig.ChangeContent("Are you sure quit?", mDig.mRangeX);
			mDig.AddButton(mBT_Yes);
			mDig.AddButton(mBT_No);
			break;
		case IntroType_Game_ConfirmBackToMenu:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("Are you sure back to the MainMenu?", mDig.mRangeX);
			mDig.AddButton(mBT_Yes);
			mDig.AddButton(mBT_No);
			break;
		case IntroType_UpdateReport:
			break;
		case IntroType_UpdateReport_FAIL:
			break;
		case IntroType_IntroBT:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("Click the bank button to RDC bank,Click the Rank button to view your rank.", mDig.mRangeX);
			break;
		case WrongHint_Game_BetHint:
			mDig.ChangeContent("Please Choose the Number and Bet First!", mDig.mRangeX);
			break;
		case WrongHint_InputName:
			mDig.ChangeContent("Please Input Your Name!", mDig.mRangeX);
			break;
		case WrongHint_InputNameWrong:
			mDig.ChangeContent("Please Input Right Name, Your name must make up of chars and numbers!", mDig.mRangeX);
			break;
		case EventHint_Over:
			mDig.ChangeContent("I'm sorry dear, you lost all your chips all.", mDig.mRangeX);
			break;
		case EventHint_Restart:
			mDig.ChangeContent("Do not worry dear, the banks will be ready for you 100 chips", mDig.mRangeX);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected boolean Check_IsClosedUI() {
		// Closed only once the slide-out has stopped at or beyond x=320; the backdrop is snapped
		// to alpha 0 here, which also clears it for types whose fade CloseUI does not reverse.
		if(!mGirl.mBody.GetAutoMove()&&mGirl.mBody.GetPosX()>=Pos_UIGirl_Hide[0])
	{
		mBG.EndAutoAlpha();
		mBG.setAlpha(0);
		return true;
	}
		return false;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		// Opened once the slide-in has stopped at or left of x=90; the timestamp starts the
		// auto-close timers, e.g. the rank intro closes once more than 3000 ms have passed since
		// this moment.
		if(!mGirl.mBody.GetAutoMove()&&mGirl.mBody.GetPosX()<=Pos_UIGirl_Show[0])
		{
			mTimeCounter=Time.GetCurrentMilliSecond();
			return true;
		}
		return false;
	}

	@Override
	protected void InitImageRec() {
		mGirl=new Girl();
		mDig=new DialogBox(" ", 280, 13, 403, false);
		mBG=new Sprite(GameMain.res.mFadeBlack);
		mBT_Yes=new Sprite(GameMain.res.mDialog_Yes);
		mBT_No=new Sprite(GameMain.res.mDialog_No);
	}

	@Override
	protected void InitUI() {
		// Starts hidden off to the right with a transparent backdrop, so the slide in OpenUI
		// begins from there.
		mGirl.SetPos(Pos_UIGirl_Hide[0], Pos_UIGirl_Hide[1]);
		mBG.setAlpha(0);
	}

	@Override
	public void CloseUI() {
		// Only these three types fade the backdrop back out over time; the rest keep it until
		// Check_IsClosedUI sets it to 0.
		switch (IntroType) {
		case IntroType_IntroSelf:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(0, 5);
			break;
		case IntroType_ConfirmExitGame:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(0, 5);
			break;
		case IntroType_Game_ConfirmBackToMenu:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(0, 5);
			break;
		default:
			break;
		}
		// Moves back to the hide position at speed 20; Check_IsClosedUI waits for this move to
		// end.
		mGirl.SetAutoMove(Pos_UIGirl_Hide[0], Pos_UIGirl_Hide[1], 20, 0);
		// the dialog holds at most the Yes and No buttons
		mDig.RemoveButton();
		mDig.RemoveButton();
		super.CloseUI();
	}

	@Override
	public void OpenUI() {
		mGirl.SetAutoMove(Pos_UIGirl_Show[0], Pos_UIGirl_Show[1], 20, 0);
		super.OpenUI();
	}

	@Override
	protected void PaintClosing(Canvas canvas, boolean IsPauseGame) {
		mGirl.Paint(canvas, IsPauseGame);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean IsPauseGame) {
		mGirl.Paint(canvas, IsPauseGame);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean IsPauseGame) {
		// The dialog is drawn only while running, so text appears after the slide-in ends and
		// disappears as soon as closing starts.
		mGirl.Paint(canvas, IsPauseGame);
		mDig.Paint(canvas, IsPauseGame);
	}

	@Override
	protected void ProcControlClosing(ControlManager ctrl, float eventX,
			float eventY) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager ctrl, float eventX,
			float eventY) {
		// A touch during the slide-in dismisses the purely informational intros early; other types
		// ignore it.
		switch (IntroType) {
		case IntroType_IntroSelf:
			CloseUI();
			break;
		case IntroType_IntroRank:
			CloseUI();
			break;
		case IntroType_IntroOption:
			CloseUI();
			break;
		case IntroType_IntroBank:
			CloseUI();
			break;
		default:
			break;
		}
	}

	@Override
	protected void ProcControlRunning(ControlManager ctrl, float eventX,
			float eventY) {
		// Most types close on any control event, not only a click; the confirmation and network
		// types require IsClick and a hit on one of the two buttons.
		switch (IntroType) {
		case IntroType_IntroSelf:
			CloseUI();
			Done_HintAction(IntroType_IntroSelf);
			break;
		case IntroType_Welcome:
			CloseUI();
			Done_HintAction(IntroType_Welcome);
			break;
		case IntroType_IntroRank:
			CloseUI();
			break;
		case IntroType_IntroOption:
			CloseUI();
			break;
		case IntroType_IntroBank:
			CloseUI();
			break;
		case IntroType_ConfirmExitGame:
			if(ctrl.IsClick())
			{
				if(mDig.Check_IsTouchInButton1Area(eventX, eventY))
				{
					// Handler.hasMessages(1) is true while a message with what equal to 1 is
					// queued on the UI handler; the exit is not started while such a message is
					// pending.
					if(!mGameMain.mUIHandler.hasMessages(1))
					{
						GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
						ExitGame();
						ctrl.SetTouchSwitch(false);
					}
				}else if(mDig.Check_IsTouchInButton2Area(eventX, eventY))
				{
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
					CloseUI();
				}
			}
			break;
		case IntroType_Game_ConfirmBackToMenu:
			if(ctrl.IsClick())
			{
				if(mDig.Check_IsTouchInButton1Area(eventX, eventY))
				{
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
					// Button 1 switches to the main menu state directly; this UI is not closed
					// first.
					mGameMain.SetGameState(GS_Define.GS_Menu_Main,true, 10);
				}else if(mDig.Check_IsTouchInButton2Area(eventX, eventY))
				{
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
					CloseUI();
				}
			}
			break;
		
		case WrongHint_Game_BetHint:
			// Here the hint action runs before CloseUI, while most other cases close first.
			Done_HintAction(HintEvent_BetFirst);
			CloseUI();
			break;
		case WrongHint_InputName:
			CloseUI();
			break;
		case WrongHint_InputNameWrong:
			CloseUI();
			break;
		case EventHint_Over:
			CloseUI();
			Done_HintAction(HintEvent_Over);
			break;
		case EventHint_Restart:
			CloseUI();
			Done_HintAction(EventHint_Restart);
			break;
		case NetWork_Fail:
			if(ctrl.IsClick())
			{
				
				if(mDig.Check_IsTouchInButton1Area(eventX, eventY))
				{
					if(!mGameMain.mUIHandler.hasMessages(1))
					{
						GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
						CloseUI();
						Done_HintAction(NetWork_Restart);
					}
				}else if(mDig.Check_IsTouchInButton2Area(eventX, eventY))
				{
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
					CloseUI();
				}
			}
			break;
		case IntroType_IntroBT:
			CloseUI();
			Done_HintAction(HintEvent_BetFirst);
			break;
		case WrongHint:
			CloseUI();
			break;
		default:
			break;
		}
	}

	@Override
	protected void UpdateClosing(boolean IsPauseGame) {
		
	}

	@Override
	protected void UpdateOpening(boolean IsPauseGame) {
		
	}

	@Override
	protected void UpdateRunning(boolean IsPauseGame) {
		switch (IntroType) {
		case IntroType_IntroRank:
			// Timeouts are measured from mTimeCounter: 3000 ms for rank, bank and the bet hint,
			// 8000 ms for the options intro; a touch can close them sooner.
			if(Time.GetCurrentMilliSecond()-mTimeCounter>3000)
			{
				CloseUI();
			}
			break;
		case IntroType_IntroOption:
			if(Time.GetCurrentMilliSecond()-mTimeCounter>8000)
			{
				CloseUI();
			}
			break;
		case IntroType_IntroBank:
			if(Time.GetCurrentMilliSecond()-mTimeCounter>3000)
			{
				CloseUI();
			}
			break;
		case WrongHint_Game_BetHint:
			if(Time.GetCurrentMilliSecond()-mTimeCounter>3000)
			{
				CloseUI();
				// The bet hint reports HintEvent_BetFirst whether it times out here or is
				// dismissed by a touch.
				Done_HintAction(HintEvent_BetFirst);
			}
			break;
		default:
			break;
		}
	}

}
