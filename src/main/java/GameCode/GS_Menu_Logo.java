package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.GameUI.GU_Logo_III;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Logo screen driven by GU_Logo_III; the Clix banner is hidden on entry. Paint and Update do not
 * call the super versions.
 */
public class GS_Menu_Logo extends GameState
{
	GU_Logo_III mLogoIII ;
	
	public GS_Menu_Logo(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		
		mLogoIII = new GU_Logo_III(gameMain, this);
		
		HideADClix(); 
	}


	public void Update(boolean isPause)
	{
		mLogoIII.UpdateUI(isPause);
		
	}

	
	public void Paint(Canvas canvas, boolean isPause)
	{
		mLogoIII.PaintUI(canvas, isPause);
	}
	
	
	
}
