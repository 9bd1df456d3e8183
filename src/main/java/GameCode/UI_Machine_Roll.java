/*
 * Animates a roulette spin: the wheel speeds up, turns a fixed distance and slows to a stop, while
 * the ball falls onto the rim, bounces, slows, drops into a pocket and rides with the wheel.
 * Check_IsOpenedUI resets wheel and ball for each spin, UpdateRunning drives UpdateRoll and the
 * UpdateBall step machine, and GetResult maps the ball's angle relative to the wheel to a pocket
 * in NUMBER. The winning number then flashes and the UI closes itself when the flash ends.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.Frame.LogInfo;
import GameEngine.GameUI.GameUI;
import GameEngine.Graphics.G2D.ScreenInfo;
import GameEngine.Graphics.G2D.Sprite;
import GameEngine.Tools.StringSP;
import GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;

public class UI_Machine_Roll  extends GameUI
{
	Sprite mRoll;
	// pocket numbers in wheel order, 100 stands for "00"
	static int[] NUMBER={100,28,9,26,30,11,7,20,32,17,5,22,34,15,3,24,36,13,1,0,27,10,25,29,12,8,19,31,18,6,21,33,16,4,23,35,14,2};

	/**
	 * Digit characters that map mNumber's string onto glyphs of the number image.
	 */
	public static final char[] NUMBER_Char={'0','1','2','3','4','5','6','7','8','9'};
	Sprite mBall;
	/**
	 * Ball phase for UpdateBall: 0 and 1 bounce along the rim, 2 waits for a pocket, 3 rides with
	 * the wheel, 4 reads the result, 5 idles.
	 */
	int mBallStep;
	/**
	 * Angle of the ball from the vertical through the wheel center (160,240) at its first rim
	 * contact; added when comparing ball and wheel rotation.
	 */
	float InitDegree_Ball;
	float InitDegree;
	Sprite mBG;
	boolean mStop;
	StringSP mNumber;
	int mResult;
	boolean IsFallIn;
	public UI_Machine_Roll(GameMain g, GameState main) {
		super(g, main);
	}

	@Override
	protected boolean Check_IsClosedUI() {
		// Closing completes at once, hiding the number and halting the ball.
		mNumber.SetVisible(false);
		mBall.SetSpeed(0, 0);
		mBall.SetAcceleration(0, 0);
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		// The ball starts off screen at (-100,-100) and accelerates 0.2 on both axes, so it moves
		// diagonally down toward the rim; the rotation pivot is the offset from the ball's center
		// to (160,240).
		mBall.SetCenterPos(-100, -100);
		mBall.setRotate_Center_X(160-mBall.GetCenterX());
		mBall.setRotate_Center_Y(240-mBall.GetCenterY());
		mBall.setDegrees(0);
		mBall.SetAccelerationX(0.2f);
		mBall.SetAccelerationY(0.2f);
		mBall.SetSpeedY_Max(50);
		
		IsFallIn=false;
		mBallStep=0;
		// Random starting wheel angle in whole pockets; e.g. a roll of 5 gives 5*9.47 = 47.35
		// degrees.
		InitDegree=Tools_Math.Roll(0, 38);
		
		// each of the 38 pockets spans 9.47 degrees
		InitDegree=InitDegree*9.47f;
		mRoll.setDegrees(InitDegree);
		mRoll.SetAutoRotateWithFixAcc(0.1f, true);
		mStop=false;
		return true;
	}

	@Override
	protected void InitImageRec() {
		mBG=new Sprite(GameMain.res.mRoll_BG);
		mRoll=new Sprite(GameMain.res.mRoll_Roll);
		
		mBall=new Sprite(GameMain.res.mRoll_Ball);
		mNumber=new StringSP("0", GameMain.res.mRoll_Number, NUMBER_Char);
		mNumber.SetVisible(false);
	}

	@Override
	protected void InitUI() {
		mBG.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mRoll.SetPos(28,107);
		mBall.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
	}

	@Override
	protected void PaintClosing(Canvas canvas, boolean IsPauseGame) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean IsPauseGame) {

	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean IsPauseGame) {
		mBG.Paint(canvas,IsPauseGame);
		mRoll.Paint(canvas, IsPauseGame);
		mBall.Paint(canvas, IsPauseGame);
		mNumber.ShowString(canvas, IsPauseGame);
	}

	@Override
	protected void ProcControlClosing(ControlManager ctrl, float eventX,
			float eventY) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager ctrl, float eventX,
			float eventY) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager ctrl, float eventX,
			float eventY) {
		
	}

	@Override
	protected void UpdateClosing(boolean IsPauseGame) {
		
	}

	@Override
	protected void UpdateOpening(boolean IsPauseGame) {
		
	}

	@Override
	protected void UpdateRunning(boolean IsPauseGame) {
		// After step 4 sets mStop, wheel and ball stop updating and the UI waits for the number
		// flash to end before closing.
		if(mStop==false)
		{
			UpdateRoll();
			UpdateBall();
		}else
		{
			if(!mNumber.IsFlash())
			{
				CloseUI();
			}
		}
	}

	/**
	 * Wheel speed profile: acceleration 0.1 until speed passes 10, then fixed speed 10; once the
	 * wheel has turned more than 2400 degrees past InitDegree it decelerates at 0.1, and auto
	 * rotation ends when the speed goes negative.
	 */
	private void UpdateRoll()
	{
		if(mRoll.GetRollSpeed()>10)
		{
			mRoll.EndAutoRotate();
			mRoll.SetAutoRotateWithFixSpeed(10);
		}
		if(mRoll.getDegrees()-InitDegree>2400&&mRoll.GetRollSpeed()>0)
		{
			mRoll.EndAutoRotate();
			mRoll.SetAutoRotateWithFixAcc(-0.1f, false);
		}
		if(mRoll.GetRollSpeed()<0)
		{
			mRoll.EndAutoRotate();
		}
	}
	private void UpdateBall()
	{
		switch (mBallStep) {
		case 0:
			// Crossing y=115 counts as hitting the rim; the first hit, while horizontal
			// acceleration is still positive, stops sideways motion, slows falling to 0.1 with a
			// cap of 3 and records the entry angle, e.g. offsets of 20 across and 100 up give
			// atan(0.2), about 11.3 degrees.
			if(mBall.GetCenterY()>115)
			{
				if(mBall.GetAccelerationX()>0)
				{
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_ROLL_1);
					mBall.SetAccelerationX(0);
					mBall.SetSpeedX(0);
					mBall.SetAccelerationY(0.1f);
					mBall.SetSpeedY_Max(3);
					
					float x=Math.abs(mBall.GetCenterX()-160);
					float y=Math.abs(mBall.GetCenterY()-240);
					InitDegree_Ball=x/y;
					InitDegree_Ball=(float)Math.toDegrees(Math.atan(InitDegree_Ball));
				}
				GameMain.res.PlaySFX_MediaPlayer(GR.SFX_ROLL_2);
				
				// Each bounce kicks the ball upward by a random 10 to 20 divided by 10 and
				// restarts its rotation at the wheel's current speed around the wheel center.
				mBall.SetSpeedY(-(float)Tools_Math.Roll(10, 20)/10);
				mBall.EndAutoRotate();
				mBall.SetAutoRotateWithFixSpeed(mRoll.GetRollSpeed());
				mBall.setRotate_Center_X(160-mBall.GetCenterX());
				mBall.setRotate_Center_Y(240-mBall.GetCenterY());
			}
			// After more than 1240 degrees of ball rotation the rim bounces move to y=125 with a
			// fixed kick of -1.
			if(mBall.getDegrees()>1240)
			{
				mBallStep=1;
			}
			break;
		case 1:
			if(mBall.GetCenterY()>125)
			{
				GameMain.res.PlaySFX_MediaPlayer(GR.SFX_ROLL_2);
				mBall.SetSpeedY(-1);
				mBall.EndAutoRotate();
				mBall.SetAutoRotateWithFixSpeed(mRoll.GetRollSpeed());
				mBall.setRotate_Center_X(160-mBall.GetCenterX());
				mBall.setRotate_Center_Y(240-mBall.GetCenterY());
			}
			mBall.setRotate_Center_X(160-mBall.GetCenterX());
			mBall.setRotate_Center_Y(240-mBall.GetCenterY());
			// Past 1500 degrees the ball stops orbiting and falls faster, with acceleration 1 and
			// a cap of 3, toward the pockets.
			if(mBall.getDegrees()>1500)
			{
				GameMain.res.PlaySFX_MediaPlayer(GR.SFX_ROLL_2);
				mBallStep=2;
				mBall.EndAutoRotate();
				mBall.SetSpeedY_Max(3);
				mBall.SetAccelerationY(1);
			}
			break;
		case 2:
			// The ball may settle only when the wheel is below speed 4, and then only near a
			// pocket's middle; until then it keeps bouncing at y=135. The wheel keeps turning
			// under the non-rotating ball, so the relative angle changes until CheckIsCanFallIn
			// passes.
			if(mRoll.GetRollSpeed()<4)
			{
				if(CheckIsCanFallIn())
				{
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_ROLL_3);
					mBallStep=3;
					mBall.SetAccelerationY(0.1f);
					mBall.SetSpeedY(0);
					mBall.EndAutoRotate();
					mBall.SetAutoRotateWithFixSpeed(mRoll.GetRollSpeed());
					mBall.setRotate_Center_X(160-mBall.GetCenterX());
					mBall.setRotate_Center_Y(240-mBall.GetCenterY());
				}
			}else 
			{
				if(mBall.GetCenterY()>135)
				{
					mBall.SetSpeedY(-3);
					GameMain.res.PlaySFX_MediaPlayer(GR.SFX_ROLL_2);
				}
			}
			break;
		case 3:
			// The ball matches the wheel speed each frame and stops rotating when the wheel stops;
			// reaching y=145 ends its fall.
			if(mRoll.GetIsAutoRotate())
			{
				mBall.EndAutoRotate();
				mBall.SetAutoRotateWithFixSpeed(mRoll.GetRollSpeed());
			}else
			{
				mBall.EndAutoRotate();
			}
			if(mBall.GetCenterY()>145)
			{
				mBall.SetAccelerationY(0);
				mBall.SetSpeedY(0);
			
			}
			mBall.setRotate_Center_X(160-mBall.GetCenterX());
			mBall.setRotate_Center_Y(240-mBall.GetCenterY());
		
			// Settled means no vertical acceleration and no rotation; only then is the result
			// read.
			if(mBall.GetAccelerationY()==0&&!mBall.GetIsAutoRotate())
			{
				mBallStep=4;
			}
			break;
		case 4:
			mResult=GetResult();
			if(mResult==100)
			{
				// Pocket value 100 is shown as "00".
				mNumber.ChangeStringContent("00");
			}else
			{
				mNumber.ChangeStringContent(String.valueOf(mResult));
			}
			mNumber.SetEachCharPos(mNumber.GetStringPosFor(0, 160, 240, 120, 1, 1));
			mNumber.SetVisible(true);
			mNumber.SetFlashFix(10, 60, false);
			mStop=true;
			mBallStep=5;
			break;
		default:
			break;
		}
	}
	public float GetDegreeOfBallToRoll()
	{
		float dg;
		// Ball position on the wheel in degrees: e.g. wheel 2500, ball 1700 and entry angle 12
		// give 812 % 360 = 92, and 360 - 92 = 268.
		dg=mRoll.getDegrees()-mBall.getDegrees()+InitDegree_Ball;
		dg=dg%360;
		dg=360-dg;
		return dg;
	}
	public boolean CheckIsCanFallIn()
	{
		// the ball may drop only near the middle of a pocket
		float dg=GetDegreeOfBallToRoll();
		// Offset within a 9.47-degree pocket: 268 % 9.47 is about 2.84, and |2.84 - 4.73| is about
		// 1.89, below 2, so the ball may fall in.
		dg=dg%9.47f;
		dg=Math.abs(dg-4.73f);
		if(dg<2)
		{
			return true;
		}
		return false;
	}
	public int GetResult()
	{
		float dg=GetDegreeOfBallToRoll();
		LogInfo.Log("dg = "+String.valueOf(dg));
		// Each pocket spans 9.47 degrees with its middle at 4.735. Example: 52/9.47 = 5.49 gives
		// index 5, and NUMBER[5] = 11.
		dg=dg/9.47f;
		LogInfo.Log("dg = "+String.valueOf(dg));
		return NUMBER[(int)dg];
	}

}
