/*
 * Play screen for the roulette machine, with an option panel, a UI_Girl dialog and a
 * network-update panel layered over it. InitUI builds all four as anonymous subclasses whose
 * callbacks pass events between them. Machine events open the option panel or the dialog, option
 * events start network actions, and network progress and results are reported through the dialog.
 * Each frame Update advances all four parts, and touches go to the topmost open part first.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.GameUI.GameUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class GS_Match extends GameState
{
	UI_Option mUI_Option ;
	UI_Girl mUI_Girl;
	UI_NetUpDate mUI_NetUpDate;
	Machine_Roulette mMachine;
	
	public GS_Match(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		
		GameMain.SetBaseColor(Color.WHITE);
		HideADGoogle(); 
		ShowADClix();
		
		// InitUI must run first, because mMachine is null until InitUI creates it.
		InitUI();
		mMachine.OpenUI();
	}
	
	public void Paint(Canvas canvas, boolean isPause)
	{
		
		// While the option panel is running it covers the machine, so the machine is skipped. The
		// dialog is drawn last, on top of everything.
		if(mUI_Option.GetUIState() != GameUI.UI_RUNNING){
			mMachine.PaintUI(canvas, isPause);
		}
		mUI_Option.PaintUI(canvas, isPause);
		mUI_NetUpDate.PaintUI(canvas, isPause);
		mUI_Girl.PaintUI(canvas, isPause);
		
		super.Paint(canvas, isPause);
	}	
	public void ProcControl( ControlManager controlManager, float x, float y)
	{
		// Touch priority: an open dialog takes all input, then an open option panel, then a back
		// button in the top-left 50x30 pixels, and only otherwise the machine. For example, a tap
		// at (10, 10) with both closed asks to confirm a return to the menu instead of reaching
		// the machine.
		if(mUI_Girl.GetUIState() != GameUI.UI_CLOSED){
			mUI_Girl.ProcControlUI(controlManager, x, y);
		}else if(mUI_Option.GetUIState() != GameUI.UI_CLOSED)
		{
			mUI_Option.ProcControlUI(controlManager, x, y);
		}else if(new Rect(0, 0, 50, 30).contains((int)x, (int)y))
		{
			GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
			mUI_Girl.SetIntroType(UI_Girl.IntroType_Game_ConfirmBackToMenu);
			mUI_Girl.OpenUI();
		}else{
			mMachine.ProcControlUI(controlManager, x, y);
		}
		super.ProcControl(controlManager, x, y);
	}
	
	public void Update(boolean isPause)
	{
		mMachine.UpdateUI(isPause);
		mUI_Option.UpdateUI(isPause);
		mUI_Girl.UpdateUI(isPause);
		mUI_NetUpDate.UpdateUI(isPause);
		
		
		super.Update(isPause);
	}
	
	public void ProcBackKey()
	{
		// The back key is ignored while the network panel is open. With the option panel open it
		// does nothing during help, ends text input if mIsInputing, and otherwise closes the panel
		// and any open dialog. With the panel closed it asks about returning to the menu only if
		// the roll view and the dialog are both closed.
		if(mUI_NetUpDate.GetUIState() == GameUI.UI_CLOSED)
		{
			if(mUI_Option.GetUIState() != GameUI.UI_CLOSED)
			{
				if(!mUI_Option.mIsInHelp)
				{
					if(mIsInputing){
						mUI_Option.EndInput();
					}else{
						GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
						mUI_Option.CloseUI();
						if(mUI_Girl.GetUIState() != GameUI.UI_CLOSED){
							mUI_Girl.CloseUI();
						}
					}
				}
			}else if(mMachine.mUI_Machine_Roll.GetUIState() == GameUI.UI_CLOSED 
					&&mUI_Girl.GetUIState() == GameUI.UI_CLOSED)
			{
				GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
				mUI_Girl.SetIntroType(UI_Girl.IntroType_Game_ConfirmBackToMenu);
				mUI_Girl.OpenUI();
			}
		}
	}
	
	
	
	public void SurfaceDestroyed()
	{
		// Pause and resume both check IsMusicOn, so music that is turned off is never paused or
		// resumed here.
		if(SaveDate.IsMusicOn()){
			GameMain.res.BGMPause();
		}
	}

	//用于resume
	public void SurfaceResume()
	{
		if(SaveDate.IsMusicOn()){
			GameMain.res.BGMUnPause();
		}
	}
	
	private void InitUI()
	{
		mMachine = new Machine_Roulette(mGameMain, this){
			// Game over shows the over hint; back-to-menu switches state at once, and max-bet and
			// no-money show a message.
			public void Do_OutEvent(int event)
			{
				if(OUTEVENT_CALL_Over == event){
					mUI_Girl.SetIntroType(UI_Girl.EventHint_Over);
					mUI_Girl.OpenUI();
				}
				if(event == OUTEVENT_CALL_OPTION){
					mUI_Option.OpenUI();
				}
				if(OUTEVENT_CALL_BACKTOMAINMENU == event){
					mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 30);
				}
				if(OUTEVENT_CALL_GIRL_MAXBET == event){
					mUI_Girl.SetIntroType_Intro("The maximum bet at this table is $300");
					mUI_Girl.OpenUI();
				}
				if(OUTEVENT_CALL_GIRL_NoMoney == event){
					mUI_Girl.SetIntroType_Intro("Sorry, you do not have enough money");
					mUI_Girl.OpenUI();
				}
				super.Do_OutEvent(event);
			}
		};
		mUI_Girl = new UI_Girl(mGameMain, this){
			
			public void Done_HintAction(int hintID)
			{
				// A finished HintEvent_Over hint returns to the main menu with the same transition
				// arguments as the machine's back event.
				if(hintID == HintEvent_Over){
					mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 30);
				}
				super.Done_HintAction(hintID);
			}
			
			public void ExitGame(){

				GS_Match.this.ExitActivity();
			}

		};
		mUI_Option = new UI_Option(mGameMain, this){
			public void Do_OutEvent(int eventType)
			{
				// Codes 0 and 1 show name-input warnings, and 2 and 3 start network actions 0 and
				// 2. Any other code only reaches super.
				switch(eventType)
				{
				case 0:
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
					mUI_Girl.SetIntroType(UI_Girl.WrongHint_InputName);
					mUI_Girl.OpenUI();
					break;
				case 1:
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
					mUI_Girl.SetIntroType(UI_Girl.WrongHint_InputNameWrong);
					mUI_Girl.OpenUI();
					break;
				case 2:
					mUI_NetUpDate.StartAction(0);
					break;
				case 3:
					mUI_NetUpDate.StartAction(2);
					break;
				}
				super.Do_OutEvent(eventType);
			}
		};
		mUI_NetUpDate = new UI_NetUpDate(mGameMain, this)
		{
			public void Do_UploadIntro(int type)
			{
				switch(type){
				case 0:
					mUI_Girl.SetIntroType_Intro("OK, Your Profile is sending to our servers, please wait.");
					mUI_Girl.OpenUI();
					break;
				case 1:
					// A refresh opens its message only when the dialog is closed, so it does not
					// replace a dialog already shown. The other types always replace it.
					if(mUI_Girl.GetUIState() == GameUI.UI_CLOSED){
						mUI_Girl.SetIntroType_Intro("Refreshing Profile, please wait.");
						mUI_Girl.OpenUI();
					}
					break;
				case 2:
					mUI_Girl.SetIntroType_Intro("Updating your new name, please wait.");
					mUI_Girl.OpenUI();
					break;
				case 3:
					mUI_Girl.SetIntroType_Intro("You request the Banking Services, " +
							"we are trying to connect to the bank server, please wait while");
					mUI_Girl.OpenUI();
					break;
				case 4:
					mUI_Girl.SetIntroType_Intro("You requestd deposit money, please wait.");
					mUI_Girl.OpenUI();
					break;
				case 5:
					mUI_Girl.SetIntroType_Intro("You requestd withdraw money, please wait.");
					mUI_Girl.OpenUI();
					break;
				}
				super.Do_UploadIntro(type);
			}
			
			public void Do_UploadReport_OK(int type)
			{
				// The waiting message closes first; only types 0 and 2 show a follow-up, so for
				// other types the dialog just closes.
				mUI_Girl.CloseUI();
				switch(type){
				case 0:
					mUI_Girl.SetIntroType(UI_Girl.IntroType_Welcome);
					mUI_Girl.OpenUI();
					break;
				case 2:
					mUI_Girl.SetIntroType_Intro("Well, Your profile is updated!");
					mUI_Girl.OpenUI();
					break;
				}
				
				super.Do_UploadReport_OK(type);
			}
			public void Do_UploadReport_Fail(int type)
			{
				// Types 0 and 2 both report the same no-network message after the waiting dialog
				// is closed.
				mUI_Girl.CloseUI();
				switch(type){
				case 0:
					mUI_Girl.SetIntroType_Intro("Sorry! The network is not connected! Please check it!");
					mUI_Girl.OpenUI();
					break;
				case 2:
					mUI_Girl.SetIntroType_Intro("Sorry! The network is not connected! Please check it!");
					mUI_Girl.OpenUI();
					break;
				}
				super.Do_UploadReport_Fail(type);
			}
		};
	}
}
