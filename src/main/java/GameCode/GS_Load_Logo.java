/*
 * With touch turned off, RunLoadRes loads fade, logo and font resources, and Update switches to
 * GS_LOGO once mLoadOver is set.
 */
package GameCode;

import GameEngine.Frame.GS_Load;
import GameEngine.Frame.GameMain;

import android.content.Context;

public class GS_Load_Logo extends GS_Load
{
	
	public GS_Load_Logo(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		
		
		GetControlManager().SetTouchSwitch(false);
	}	


	public void Update(boolean isPause)
	{
		if(mLoadOver){
			mGameMain.SetGameState(GS_Define.GS_LOGO, true, 20);
		}
	}
	
	
	public void RunLoadRes()
	{
		GameMain.res.Loading_Fade();
		GameMain.res.Loading_Logo();
		GameMain.res.Loading_Font();
	}
}
