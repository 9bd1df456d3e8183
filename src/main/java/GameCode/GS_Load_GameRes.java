/*
 * Loading screen that shows a flashing "Loading" text while RunLoadRes loads the menu, playing,
 * dialog, bank and sound resources and the saved match data. Once mLoadOver is set, Update fades
 * the text out and, when the fade is over, switches to the main menu state.
 */
package GameCode;

import GameEngine.Frame.GS_Load;
import GameEngine.Frame.GameMain;
import GameEngine.Graphics.G2D.Font;
import GameEngine.Graphics.G2D.ScreenInfo;
import GameEngine.Tools.StringSP;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

public class GS_Load_GameRes extends GS_Load
{
	StringSP mLoading ;
	String loadString ="Loading";
	
	
	
	
	public GS_Load_GameRes(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		GameMain.SetBaseColor(Color.BLACK);
		
		GetControlManager().SetTouchSwitch(false);
		
		SetLastTime(3000);
		
		mLoading = new StringSP(loadString, GameMain.res.mFont_I, Font.mFont_CharList_I);
		
		mLoading.SetEachCharPos(mLoading.GetStringPosFor(0,
				ScreenInfo.SCREEN_CENTER_W,
				ScreenInfo.SCREEN_CENTER_H, 480, 1, 1));
		mLoading.SetFlashRandom(10, 20, 60, true);
	}


	public void Paint(Canvas canvas, boolean isPause)
	{
		mLoading.ShowString(canvas, isPause);
	}


	public void Update(boolean isPause)
	{
		switch(mGS_Step)
		{
		// Step 0 waits for loading, then stops the flash and starts the fade-out; incrementing
		// mGS_Step makes this run only once.
		case 0:
			if(mLoadOver)
			{
				mLoading.EndFlash();
				mLoading.SetFadeOut_All(20);
				mGS_Step++;
			}
			break;
		case 1:
			// The state switch waits for the fade to finish, so the menu does not replace the text
			// before it has faded.
			if(mLoading.IsFadeOutOver()){
				mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 5);
			}
			break;
		default:
			break;
		}
	}
	
	public void RunLoadRes()
	{
		GameMain.res.Loading_Menu_Splash();
		GameMain.res.Loading_Menu_Main();
		GameMain.res.Loading_Menu_Playing();
		GameMain.res.Loading_Girl();
		GameMain.res.Loading_DialogBox();
		GameMain.res.Loading_Option();
		GameMain.res.Loading_Bank();
		
		GameMain.res.LoadSFX();
		GameMain.res.BGMLoadMusic(GR.BGM_GAME);
		
		// Saved data is loaded before the player name is copied into GameMain, and music starts
		// only after the BGM_GAME track is loaded above.
		SaveDate.LoadMatchDate(GetContext());
		GameMain.mPlayerName = SaveDate.GetPlayerName();
		GameMain.res.BGMPlay();
	}
}
