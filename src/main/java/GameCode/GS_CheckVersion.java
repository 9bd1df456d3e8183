package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.Time.Time;
import GameEngine.Windows.Win_Exit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;

/**
 * Waits for CheckVersion to report whether a newer version exists, then offers an update dialog or
 * moves on to the logo loader.
 */
public class GS_CheckVersion extends GameState
{
	boolean mIsShowDig = false;
	CheckVersion mCheckVersion ;
	long mTimeCounter ;
	Win_Exit mWin_Exit = new Win_Exit(this, "Update Version"){
		
		public void ProcNo(){
			mWin_Exit.SetClose();
			EnterGame();
		}
		
		public void ProcYes(){
			Uri uri = Uri.parse(mCheckVersion. mURL_NewVersion);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			GS_CheckVersion.this.mContext.startActivity(intent);
		}
	};
	
	public GS_CheckVersion(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		
		mWindowsList_All.add(mWin_Exit);
		
		
		mCheckVersion = new CheckVersion(){
			
			public void CheckEnd(boolean havenew)
			{
				// a result that comes after the time limit has entered the game is dropped
				if(mCheckVersion == null){
					return;
				}
				if(havenew){
					// Set before opening so the 10-second timeout in Update cannot enter the game
					// while the dialog is up.
					mIsShowDig = true;
					OpenWindow(mWin_Exit, true);
					mWin_Exit.SetOpen();
				}else{
					mGameMain.SetGameState(GS_Define.GS_LOAD_LOGO, false, 1);
				}
				super.CheckEnd(havenew);
			}
		};
		mCheckVersion.CheckNewVersion();
		
		// Timeout baseline, taken after the check has started.
		mTimeCounter = Time.GetCurrentMilliSecond();
		
	}
	
	
	public void Paint(Canvas canvas, boolean isPause)
	{
		if(mIsShowDig){
			mWin_Exit.Paint(canvas, isPause);
		}
		super.Paint(canvas, isPause);
	}	

	public void Update(boolean isPause)
	{
		// give up waiting for the version check after 10 seconds
		if(!mIsShowDig && Time.GetCurrentMilliSecond() - mTimeCounter > 10000){
			EnterGame();
		}
		
		super.Update(isPause);
	}
	
	private void EnterGame(){
		mGameMain.SetGameState(GS_Define.GS_LOAD_LOGO, false, 1);
		mCheckVersion = null;
		System.gc();
	}
}
