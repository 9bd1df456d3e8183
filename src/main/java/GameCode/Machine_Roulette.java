/*
 * Runs a roulette betting table: the player picks a chip from the bottom bar, touches the table to
 * get a magnified view, and places or removes chips at the nearest bet spot on release. Touch
 * input goes through ProcControlRunning into GetCurRect, Bet and UnBet, which update
 * mPlayerBetList, the stake total mBetGold and the shown balance. Start fades the screen out and
 * UpdateRunning then opens the embedded UI_Machine_Roll. When that UI closes, its callback records
 * the number in mHistory and calls TurnEnd, which settles money in SaveDate and shows the result
 * until the next finger-up clears the bets.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.Frame.LogInfo;
import GameEngine.Graphics.G2D.AM_Scale;
import GameEngine.Graphics.G2D.Font;
import GameEngine.Graphics.G2D.ScreenInfo;
import GameEngine.Graphics.G2D.Sprite;
import GameEngine.Time.Time;
import GameEngine.Tools.StringSP;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Machine_Roulette extends Machine
{
	public static final int	OUTEVENT_CALL_OPTION			= 0;
	public static final int	OUTEVENT_CALL_ROLLING			= 1;
	public static final int	OUTEVENT_CALL_BACKTOMAINMENU	= 2;
	public static final int	OUTEVENT_CALL_Over				= 3;
	public static final int	OUTEVENT_CALL_GIRL_MAXBET		= 4;
	public static final int	OUTEVENT_CALL_GIRL_NoMoney		= 5;

	/**
	 * Argument list passed to StringSP.GetStringPosFor for both the balance and the win display;
	 * mWinCash uses the same values with index 1 shifted down by 30.
	 */
	static final int			Pos_Cash[]						= new int[]
																{ 158, 15, 100, -3, 0 };
	/**
	 * Chip values for chip types 0 to 3. Type 4 has no value here because selecting the fifth chip
	 * rect switches the table touch to removing bets.
	 */
	public static final int	GoldValue[]						= new int[]
																{ 1, 5, 25, 100 };
	/**
	 * Screen x range of the magnified view, chosen by SaveDate.mHandL_R: row 0 puts it at
	 * 160..320, row 1 at 0..160. Each range is 160 wide, the same size as the unclamped 160x160
	 * source area, so the zoom is 1:1.
	 */
	public static final int	DstRectX[][]					= new int[][]
																{
																{ 160, 320 },
																{ 0, 160 } };
	/**
	 * Screen y range of the magnified view. Row 0 (touch at y >= 207) puts it in the upper band
	 * 50..210, and row 1 (touch above 207) puts it in the lower band 220..380, so it never sits
	 * under the finger.
	 */
	public static final int	DstRectY[][]					= new int[][]
																{
																{ 50, 210 },
																{ 220, 380 } };

	Sprite						mBG_BG;
	Sprite						mBG_Desk;
	Sprite						mBG_Bet;
	Sprite						mBT_Start;
	Sprite						mBT_Menu;
	Sprite						mBT_Back;
	Sprite						mBet;
	Sprite						mGoldSign;
	Sprite						mGoldTypeSelectHint;
	Sprite						mHistoryBar;
	Sprite						mKuang;

	StringSP						mCash;

	/**
	 * Hit areas of the five chip buttons; index 4 is the remove-bet selector.
	 */
	Rect			mBetGoldRect[];
	Rect			mZoomSrcRect;
	Rect			mZoomDesRect;
	/**
	 * Screen rectangle of the desk drawn at 0.33 scale. TransSToB and TransBToS use it to convert
	 * between screen points and full-size desk bitmap points.
	 */
	RectF			mDeskRectF;
	UI_Machine_Roll	mUI_Machine_Roll;
	
	Paint			mPaint;
	/**
	 * Set by EnterRoll and cleared in UpdateRunning once the fade-out finishes and the roll UI has
	 * been opened.
	 */
	boolean			mEnteringRoll;
	boolean			mIsShowZoom;
	boolean			mIsShowEnd;
	/**
	 * Selected chip index, 0..4. Values of 4 or more make a release on the table call UnBet
	 * instead of Bet.
	 */
	int				mBet_GoldType;
	/**
	 * Total staked this round and not yet taken from SaveDate.mMoney_Local. It is capped at 300 by
	 * Bet and reset to 0 by TurnEnd.
	 */
	int				mBetGold;
	int				mWinGold;
	float			mClickX;
	float			mClickY;
	long			mTime;

	List < OneBet >	mPlayerBetList;
	List < Sprite >	mBetGoldList;
	/**
	 * Last five results, oldest first. The value 100 is drawn as "00".
	 */
	List < Integer >	mHistory;

	Sprite						mWin;
	Sprite						mPush;
	Sprite						mLose;
	Sprite						mLine;
	Sprite						mFade;
	StringSP			        mWinCash;

	int							mResult;
	AM_Scale					mAM_Scale;

	public Machine_Roulette(GameMain tGameMain, GameState tParentState)
	{
		super(tGameMain, tParentState);
		// The roll UI must exist before Paint and UpdateRunning, which use it on every frame
		// without a null check.
		InitInsideUI();
		GameMain.SetBaseColor(0xff000000);
		mEnteringRoll = false;

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15);

		mPlayerBetList = new ArrayList < OneBet >(3);
		mBetGoldList = new ArrayList < Sprite >(100);
		mHistory = new ArrayList < Integer >(5);
		mBet_GoldType = 0;
		mBetGold = 0;
		mWinGold = 0;
		mIsShowEnd = false;
		// Scale animation that pulses the mBet focus marker while the zoom view is shown.
		mAM_Scale = new AM_Scale(0.5f, 1, 0, mGameMain.GetFpsManager().getCurFrame(), 15);
	}

	@Override
	protected boolean Check_IsClosedUI()
	{
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI()
	{
		return true;
	}

	@Override
	public void CloseUI()
	{
		super.CloseUI();
	}

	@Override
	public void OpenUI()
	{
		// The desk scale must stay 0.33 to match the factor InitUI used for mDeskRectF. Otherwise
		// touch-to-desk mapping and chip placement would drift from the drawn table.
		mBG_Desk.SetScale(0.33f, 0.33f, 0, 0);
		mIsShowEnd=false;
		super.OpenUI();
	}

	@Override
	protected void InitImageRec()
	{
		mFade=new Sprite(GameMain.res.mFadeBlack);
		mFade.setAlpha(0);
		
		mBG_BG = new Sprite(GameMain.res.mMachine_BG);
		mBG_Bet = new Sprite(GameMain.res.mMachine_BG_Bet);
		mBG_Desk = new Sprite(GameMain.res.mMachine_BG_Desk);
		mBT_Start = new Sprite(GameMain.res.mMachine_BT_Start);
		mBT_Menu = new Sprite(GameMain.res.mMachine_BT_Menu);
		mBT_Back = new Sprite(GameMain.res.mMachine_BT_Back);
		mBet = new Sprite(GameMain.res.mMachine_BetFocus);
		mGoldSign = new Sprite(GameMain.res.mMachine_IconResult);
		mGoldTypeSelectHint = new Sprite(GameMain.res.mMachine_BetSelectFrame);
		mHistoryBar = new Sprite(GameMain.res.mMachine_Bar_ShowHistoryNum);
		mKuang = new Sprite(GameMain.res.mKuang);

		mHistoryBar.SetPos(0, 364);

		mWin = new Sprite(GameMain.res.mWin);
		mLose = new Sprite(GameMain.res.mLose);
		mPush = new Sprite(GameMain.res.mPush);
		mLine=new Sprite(GameMain.res.mLine);
		
		// Shows the "+amount" after a win, placed 30 below the balance.
		mWinCash=new StringSP(" ", GameMain.res.mNumber_I,Font.mNumber_CharList_I);
		mWinCash.SetEachCharPos(mWinCash.GetStringPosFor(Pos_Cash[4], Pos_Cash[0], Pos_Cash[1]+30, Pos_Cash[2],
												 Pos_Cash[3], 0));
		
		mWin.SetCenterPos(160, 160);
		mLose.SetCenterPos(160, 160);
		mPush.SetCenterPos(160, 160);
		
		mWin.setVisible(false);
		mPush.setVisible(false);
		mLose.setVisible(false);
		mLine.setVisible(false);
		
		mWinCash.SetVisible(false);
		// Hidden until there is a stake; UpdateRunning shows it only while mBetGold > 0.
		mBT_Start.setVisible(false);

		mZoomSrcRect = new Rect();
		mZoomDesRect = new Rect();

		mDeskRectF = new RectF();

		mBetGoldRect = new Rect[5];
		mBetGoldRect[0] = new Rect(-2, 376, 46, 430);
		mBetGoldRect[1] = new Rect(47, 376, 95, 430);
		mBetGoldRect[2] = new Rect(97, 376, 145, 430);
		mBetGoldRect[3] = new Rect(147, 376, 195, 430);
		mBetGoldRect[4] = new Rect(198, 376, 246, 430);

		mCash = new StringSP(String.valueOf(SaveDate.mMoney_Local), GameMain.res.mNumber_II,
				Font.mNumber_CharList_II);
		mCash.SetEachCharPos(mCash.GetStringPosFor(Pos_Cash[4], Pos_Cash[0], Pos_Cash[1], Pos_Cash[2],
				Pos_Cash[3], 0));

	}

	@Override
	protected void InitUI()
	{
		mBG_BG.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mBG_Bet.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);

		mBG_Desk.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H - 40);
		mBT_Start.SetPos(mBG_Bet.GetPosX() + 253, mBG_Bet.GetPosY() + 365);
		mBT_Menu.SetPos(mBG_Bet.GetPosX() + 260, mBG_Bet.GetPosY() + 8);
		mBT_Back.SetPos(mBG_Bet.GetPosX(), mBG_Bet.GetPosY());
		mBT_Back.GetPlayer().setPlaying(false);
		mGoldSign.setVisible(false);
		mGoldSign.SetScale(0.5f, 0.5f);
		mGoldTypeSelectHint.SetCenterPos(mBetGoldRect[0].centerX(), mBetGoldRect[0].centerY());

		// The desk is drawn at one third size. Its on-screen bounds are computed here from the
		// bitmap size so they agree with the sprite centred 40 above screen centre.
		float w = mBG_Desk.GetSizeW() * 0.33f;
		float h = mBG_Desk.GetSizeH() * 0.33f;

		mDeskRectF.left = ScreenInfo.SCREEN_CENTER_W - w / 2f;
		mDeskRectF.right = ScreenInfo.SCREEN_CENTER_W + w / 2f;
		mDeskRectF.top = ScreenInfo.SCREEN_CENTER_H - 40 - h / 2f;
		mDeskRectF.bottom = ScreenInfo.SCREEN_CENTER_H - 40 + h / 2f;

	}

	@Override
	protected void PaintClosing(Canvas canvas, boolean isPause)
	{

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause)
	{

	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause)
	{
		Paint(canvas, isPause);
	}

	private void Paint(Canvas canvas, boolean isPause)
	{
		// While the roll UI is active it owns the screen and only the balance is drawn over it.
		// Otherwise the table is drawn with mFade last, so the fade covers everything during
		// transitions.
		if (mUI_Machine_Roll.GetUIState() == UI_CLOSED)
		{
			mBG_BG.Paint(canvas, isPause);
			mBG_Desk.Paint(canvas, isPause);

			mBG_Bet.Paint(canvas, isPause);
			mBT_Start.Paint(canvas, isPause);
			mBT_Menu.Paint(canvas, isPause);
			mBT_Back.Paint(canvas, isPause);

			for (int i = 0; i < mPlayerBetList.size(); i++)
			{
				mPlayerBetList.get(i).mGoldSP.Paint(canvas, isPause);
			}
			mHistoryBar.Paint(canvas, isPause);
			if (mHistory.size() > 0)
			{
				for (int i = 0; i < mHistory.size(); i++)
				{
					// Numbers listed in BetRule.BetPosNumber[5] are drawn red and all others
					// white. The colour is set on every pass because mPaint is shared with the
					// zoom bitmap draw.
					if (CheckIsNumberInArray(mHistory.get(i), BetRule.BetPosNumber[5]))
					{
						mPaint.setColor(Color.RED);
					}
					else
					{
						mPaint.setColor(Color.WHITE);
					}
					if (mHistory.get(i) == 100)
					{
						// Each history entry takes a 50-pixel column, centred at 25, 75, 125 and
						// so on, on the bar at y 380.
						canvas.drawText("00", i * 50 + 25, 380, mPaint);
					}
					else
					{
						canvas.drawText(String.valueOf(mHistory.get(i)), i * 50 + 25, 380, mPaint);
					}

				}
			}
			if (mIsShowZoom)
			{
				// Copies the 160x160 area around the touch from the full-size desk bitmap into the
				// zoom rectangle, then draws the big chips that fall inside it.
				canvas.drawBitmap(GameMain.res.mMachine_BG_Desk, mZoomSrcRect, mZoomDesRect, mPaint);
				for (int i = 0; i < mPlayerBetList.size(); i++)
				{
					mPlayerBetList.get(i).PaintBig(canvas, isPause);
				}
				mBet.Paint(canvas, isPause);
				mKuang.Paint(canvas, isPause);
			}
			mGoldTypeSelectHint.Paint(canvas, isPause);
			mGoldSign.Paint(canvas, isPause);
			mWin.Paint(canvas, isPause);
			mPush.Paint(canvas, isPause);
			mLose.Paint(canvas, isPause);
			mLine.Paint(canvas, isPause);
			
			mWinCash.ShowString(canvas, isPause);
			mCash.ShowString(canvas, isPause);
			mFade.Paint(canvas, isPause);
		}
		else
		{
			mUI_Machine_Roll.PaintUI(canvas, isPause);
			mCash.ShowString(canvas, isPause);
		}
	}

	@Override
	protected void ProcControlClosing(ControlManager controlMgr, float gamePadX, float gamePadY)
	{

	}

	@Override
	protected void ProcControlOpening(ControlManager controlMgr, float gamePadX, float gamePadY)
	{

	}

	@Override
	protected void ProcControlRunning(ControlManager controlMgr, float gamePadX, float gamePadY)
	{
		// While a result is shown, any finger-up dismisses it and clears all bets. The stake total
		// was already reset in TurnEnd.
		if(mIsShowEnd)
		{
			if (controlMgr.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				mIsShowEnd=false;
				mWin.EndFlash();
				mPush.EndFlash();
				mLose.EndFlash();
				mWinCash.EndFlash();
				mPlayerBetList.clear();
			}
		}
		else
		{
			// The result marker set by TurnEnd stays until the next input event after the result
			// is dismissed.
			if(mGoldSign.isVisible()==true)
			{
				mGoldSign.setVisible(false);
			}
			
			if(mUI_Machine_Roll.GetUIState()!=UI_CLOSED)
			{
				mUI_Machine_Roll.ProcControlUI(controlMgr, gamePadX, gamePadY);
			}
			else
			{   
				
				// 用户在游戏主体区域,点击下注
				if (gamePadY >= 30 && gamePadY <= 380)
				{
						if (controlMgr.mMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
						{
							GetCurRect(gamePadX, gamePadY);
							mLine.setVisible(true);
							mLine.SetCenterPos(gamePadX, gamePadY);
						}

						if (controlMgr.mMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
						{
							GetCurRect(gamePadX, gamePadY);
							mLine.setVisible(true);
							mLine.SetCenterPos(gamePadX, gamePadY);
						}

						if (controlMgr.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
						{// 选择下注
							HideZoomRect();
							GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BET);
							mLine.setVisible(false);
							// Chip slot 4 is the remove selector, so the release removes whatever
							// is on the spot instead of adding a chip.
							if(mBet_GoldType>=4)
							{
								UnBet();
							}
							else
							{
								Bet();
							}
						}
				}
				else
				{
					// Any touch outside the table band closes the zoom, even while dragging, so no
					// bet is made from a finger that leaves the table.
					HideZoomRect();
					if (controlMgr.mMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
					{
						if (mBT_Menu.GetBlockRect().contains((int) gamePadX, (int) gamePadY))
						{
							GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
							Do_OutEvent(OUTEVENT_CALL_OPTION);
						}
						else if (mBT_Start.GetBlockRect().contains((int) gamePadX, (int) gamePadY))
						{
							// The start button's hit area is still tested while it is hidden, so
							// this visibility check is what stops a roll with no stake.
							if(mBT_Start.isVisible())
							{
								GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
								EnterRoll();
							}
						}
						else if (mBT_Back.GetBlockRect().contains((int) gamePadX, (int) gamePadY))
						{
							GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
							Do_OutEvent(OUTEVENT_CALL_BACKTOMAINMENU);
						}
						else
						{
							// A tap in the bottom area that hits none of the five chip rects
							// keeps the chip that is selected.
							int bet_GoldType=mBet_GoldType;
							for (int i = 0; i < 5; i++)
							{
								if (mBetGoldRect[i].contains((int) gamePadX, (int) gamePadY))
								{
									GameMain.res.PlaySFX_MediaPlayer(GR.SFX_BTN);
									bet_GoldType = i;
									mGoldTypeSelectHint.SetCenterPos(mBetGoldRect[i].centerX(), mBetGoldRect[i].centerY());
									break;
								}
							}
							mBet_GoldType = bet_GoldType;
						}
					}
				}
			}
		}
	}

	@Override
	protected void UpdateClosing(boolean isPause)
	{

	}

	@Override
	protected void UpdateOpening(boolean isPause)
	{

	}

	@Override
	protected void UpdateRunning(boolean isPause)
	{
		// The focus marker pulses only while the zoom is open; the animation is not advanced
		// otherwise.
		if (mIsShowZoom)
		{
			mAM_Scale.Update();
			mBet.SetScaleAnimation_X(mAM_Scale);
			mBet.SetScaleAnimation_Y(mAM_Scale);
		}
		
		if(mBetGold>0)
		{
			mBT_Start.setVisible(true);
		}
		else
		{
			mBT_Start.setVisible(false);
		}
		
		// Waits until the fade-out from EnterRoll has stopped auto-changing alpha, then opens the
		// roll UI once and clears the flag so it is not reopened.
		if(mEnteringRoll&&mFade.GetIsAutoAlpha()==false)
		{
			mUI_Machine_Roll.OpenUI();
			mEnteringRoll=false;
		}
		
		mUI_Machine_Roll.UpdateUI(isPause);
	}


	private void Bet()
	{
		// The stake is not taken from SaveDate.mMoney_Local here. The check compares the running
		// total plus the full chip value against the balance, and the balance only changes in
		// TurnEnd.
		if(mBetGold+GoldValue[mBet_GoldType]>SaveDate.mMoney_Local)
		{
			Do_OutEvent(OUTEVENT_CALL_GIRL_NoMoney);
		}
		else
		{
			// Limits the round's total stake to 300: the chip is trimmed to what fits. For
			// example, with 290 staked and a 25 chip, canbetGold becomes 10. At 300 or more the
			// max-bet event fires instead.
			if(mBetGold<300)
			{
				int canbetGold=300-mBetGold;
				canbetGold=canbetGold>=GoldValue[mBet_GoldType]? GoldValue[mBet_GoldType]:canbetGold;
				
				// The spot comes from the last touch position stored by GetCurRect, not from the
				// release point.
				int id = GetBetPoint();
				boolean Mix = false;
				// Chips on a spot that already has a bet are merged into that OneBet, so the list
				// holds at most one entry per spot.
				if (mPlayerBetList.size() > 0)
				{
					for (int i = 0; i < mPlayerBetList.size(); i++)
					{
						if (mPlayerBetList.get(i).mBetPosId == id)
						{
							mPlayerBetList.get(i).AddBetGold(canbetGold);
							mBetGold+=canbetGold;
							Mix = true;
							break;
						}
					}
				}
				if (Mix == false)
				{
					OneBet tBet = new OneBet(id, canbetGold);
					// The 13.5 offset moves from a spot's stored corner to its centre in desk
					// bitmap coordinates before converting to screen. The new chip then grows from
					// scale 0 to 0.5.
					PointF mPtf = TransBToS(BetRule.BetPos[id][0] + 13.5f, BetRule.BetPos[id][1] + 13.5f);
					tBet.mGoldSP.SetCenterPos(mPtf.x, mPtf.y);
					tBet.mGoldSP.setScale_Center_X(0);
					tBet.mGoldSP.setScale_Center_Y(0);
					tBet.mGoldSP.SetAutoScaleWithAccSpeed(0.5f, 0.5f, 0.05f, 0.05f);
					mPlayerBetList.add(tBet);
					mBetGold+=tBet.mBetGold;
				}
				
				
				// The balance shown is the saved money minus the uncommitted stake, for example
				// 1000 saved and 35 staked shows 965.
				mCash.ChangeStringContent(String.valueOf(SaveDate.mMoney_Local-mBetGold));
				mCash.SetEachCharPos(mCash.GetStringPosFor(Pos_Cash[4], Pos_Cash[0], Pos_Cash[1], Pos_Cash[2], Pos_Cash[3],
						0));

				// Builds a semicolon-separated list of the numbers covered by the chosen spot for
				// the log only.
				int size = BetRule.BetPosNumber[id].length;
				String Number = "";
				for (int i = 0; i < size; i++)
				{
					Number += String.valueOf(BetRule.BetPosNumber[id][i]);
					Number += ";";
				}

				LogInfo.Log(Number);
			}
			else //提示轮盘女达到最大下注值
			{
				Do_OutEvent(OUTEVENT_CALL_GIRL_MAXBET);
			}
			
		}
	}
	
	private void UnBet()
	{
		int id = GetBetPoint();

		if (mPlayerBetList.size() > 0)
		{
			for (int i = 0; i < mPlayerBetList.size(); i++)
			{
				if (mPlayerBetList.get(i).mBetPosId == id)
				{
					// Refunds the whole stake on the spot to the shown balance, then removes the
					// entry. The i-- keeps the loop from skipping the element that moves into
					// index i.
					mBetGold-=mPlayerBetList.get(i).mBetGold;
					mCash.ChangeStringContent(String.valueOf(SaveDate.mMoney_Local-mBetGold));
					mCash.SetEachCharPos(mCash.GetStringPosFor(Pos_Cash[4], Pos_Cash[0], Pos_Cash[1], Pos_Cash[2], Pos_Cash[3],
							0));
					mPlayerBetList.remove(i);
					i--;
				}
			}
		}
	}

	private void GetCurRect(float x, float y)
	{
		float w = mBG_Desk.GetSizeW();
		float h = mBG_Desk.GetSizeH();
		// Converts the touch into full-size desk coordinates and keeps them in mClickX and mClickY
		// for GetBetPoint on release.
		PointF mPtf = TransSToB(x, y);
		mClickX = mPtf.x;
		mClickY = mPtf.y;

		// Source area is 160x160 around the touch, clamped to the bitmap. Near an edge it shrinks,
		// for example a touch at desk x 30 gives left 0 and right 110, and is then stretched into
		// the fixed 160-wide destination.
		mZoomSrcRect.set((int) mClickX - 80, (int) mClickY - 80, (int) mClickX + 80, (int) mClickY + 80);
		if (mZoomSrcRect.left < 0)
		{
			mZoomSrcRect.left = 0;
		}
		if (mZoomSrcRect.top < 0)
		{
			mZoomSrcRect.top = 0;
		}
		if (mZoomSrcRect.right > w)
		{
			mZoomSrcRect.right = (int) w;
		}
		if (mZoomSrcRect.bottom > h)
		{
			mZoomSrcRect.bottom = (int) h;
		}
		int dy = 0;
		if (y < 207)
		{
			dy = 1;
		}
		mZoomDesRect.set(DstRectX[SaveDate.mHandL_R][0], DstRectY[dy][0], DstRectX[SaveDate.mHandL_R][1],
				DstRectY[dy][1]);
		mBet.SetCenterPos(mZoomDesRect.centerX(), mZoomDesRect.centerY());
		mIsShowZoom = true;
		mKuang.setVisible(true);
		mKuang.SetPos(mZoomDesRect.left - 2, mZoomDesRect.top - 2);
		
		// Repositions or hides each placed chip's big sprite for the new zoom area.
		for(int i=0;i<mPlayerBetList.size();i++)
		{
			GetBetPosInZoomArea(i);
		}
		
	}

	private void HideZoomRect()
	{
		mIsShowZoom = false;
		mKuang.setVisible(false);
		mLine.setVisible(false);
		for(int i=0;i<mPlayerBetList.size();i++)
		{
			mPlayerBetList.get(i).mGoldBig.setVisible(false);
		}
	}

	/**
	 * Linear search for the spot whose centre is closest to the stored touch. If no spot is within
	 * 1000 desk pixels, spot 0 is returned.
	 */
	private int GetBetPoint()
	{
		float disMin = 1000;
		int id = 0;
		for (int i = 0; i < BetRule.BetPos.length; i++)
		{
			float tdis = GetDisOf2Pos(mClickX, mClickY, BetRule.BetPos[i][0] + 13.5f, BetRule.BetPos[i][1] + 13.5f);
			if (tdis < disMin)
			{
				id = i;
				disMin = tdis;
			}
		}
		return id;
	}

	/**
	 * 将屏幕坐标转换为桌子碰撞图上的坐标
	 */
	private PointF TransSToB(float x, float y)
	{
		PointF mPtf = new PointF();
		float w = mBG_Desk.GetSizeW();
		float h = mBG_Desk.GetSizeH();
		// Maps a screen point into the desk's rectangle and scales it up to bitmap size. For
		// example, a point at the rectangle's midpoint becomes (w/2, h/2). Results are clamped to
		// 0..w and 0..h, so touches off the desk map to its nearest edge.
		mPtf.x = (x - mDeskRectF.left) / mDeskRectF.width() * w;
		mPtf.y = (y - mDeskRectF.top) / mDeskRectF.height() * h;
		if (mPtf.x > w)
		{
			mPtf.x = w;
		}
		if (mPtf.x < 0)
		{
			mPtf.x = 0;
		}
		if (mPtf.y > h)
		{
			mPtf.y = h;
		}
		if (mPtf.y < 0)
		{
			mPtf.y = 0;
		}
		return mPtf;
	}

	private PointF TransBToS(float x, float y)
	{
		PointF mPtf = new PointF();
		float w = mBG_Desk.GetSizeW();
		float h = mBG_Desk.GetSizeH();
		// Inverse of TransSToB, but without clamping, so desk points outside the bitmap map
		// outside mDeskRectF.
		mPtf.x = x / w * mDeskRectF.width();
		mPtf.y = y / h * mDeskRectF.height();
		mPtf.x += mDeskRectF.left;
		mPtf.y += mDeskRectF.top;
		return mPtf;
	}

	private float GetDisOf2Pos(float ax, float ay, float bx, float by)
	{
		float disx = Math.abs(ax - bx);
		float disy = Math.abs(ay - by);

		disx *= disx;
		disy *= disy;

		return (float) Math.sqrt(disx + disy);
	}

	/**
	 * Sums the payout over all bets for the given number into mWinGold. Winning chips also start
	 * flashing, and losing bets add nothing.
	 */
	private void GetWinGold(int number)
	{
		mWinGold = 0;
		for (int i = 0; i < mPlayerBetList.size(); i++)
		{
			int tWinGold = mPlayerBetList.get(i).GetWinGold(number);
			if (tWinGold > 0)
			{
				mPlayerBetList.get(i).mGoldSP.SetFlashFix(10, 0, false);
				// A winning bet returns its own stake plus the amount from OneBet.GetWinGold.
				// TurnEnd then subtracts the whole stake, so a losing bet costs its stake and a
				// winning bet nets only GetWinGold.
				mWinGold = mPlayerBetList.get(i).mBetGold + tWinGold + mWinGold;
			}

		}
	}

	public void TurnEnd(int number)
	{
		// Settlement adds the payout and subtracts the full stake. For example, 10 on one spot and
		// 5 on another, with the first paying a GetWinGold of 20, gives mWinGold 30 and a net
		// change of 30 - 15 = +15. The result is saved at once.
		GetWinGold(number);
		SaveDate.mMoney_Local+=mWinGold;
		SaveDate.mMoney_Local-=mBetGold;
		SaveDate.SaveMatchDate(mGameState.GetContext());
		// If no single-number spot matches, GetPosIdFromNumber returns 0, so the marker falls on
		// spot 0.
		int id = GetPosIdFromNumber(number);
		PointF mptf = TransBToS(BetRule.BetPos[id][0] + 13, BetRule.BetPos[id][1] + 13);
		mGoldSign.SetCenterPos(mptf.x, mptf.y);
		mGoldSign.setVisible(true);
		
		// Outcome is judged on returned money against the stake: more is a win showing "+mWinGold"
		// (the gross return), less is a loss, and equal is a push.
		if(mWinGold>mBetGold)
		{
			mWin.setVisible(true);
			mWin.SetFlashFix(10, 0, false);
			mWinCash.SetVisible(true);
			mWinCash.ChangeStringContent("+"+mWinGold);
			mWinCash.SetEachCharPos(mWinCash.GetStringPosFor(Pos_Cash[4], Pos_Cash[0], Pos_Cash[1]+30, Pos_Cash[2],
					 Pos_Cash[3], 0));
			mWinCash.SetVisible(true);
			mWinCash.SetFlashFix(10, 0, false);
			GameMain.res.PlaySFX_MediaPlayer(GR.SFX_WIN);
		}
		else if(mWinGold<mBetGold)
		{
			mLose.setVisible(true);
			mLose.SetFlashFix(10, 0, false);
			GameMain.res.PlaySFX_MediaPlayer(GR.SFX_LOSE);
		}
		else
		{
			mPush.setVisible(true);
			mPush.SetFlashFix(10, 0, false);
		}
		
		// Stake and payout are cleared so Bet and the start button begin the next round from zero,
		// while the chips stay drawn until the result is dismissed.
		mBetGold=0;
		mWinGold=0;
		
		mIsShowEnd=true;
		mTime=Time.GetCurrentMilliSecond();
		
		mCash.ChangeStringContent(String.valueOf(SaveDate.mMoney_Local));
		mCash.SetEachCharPos(mCash.GetStringPosFor(Pos_Cash[4], Pos_Cash[0], Pos_Cash[1], Pos_Cash[2], Pos_Cash[3],
				0));
		
		// A balance of zero or less ends play through the Over event.
		if(SaveDate.mMoney_Local<=0)
		{
			Do_OutEvent(OUTEVENT_CALL_Over);
		}
	}

	/**
	 * 初始化内部UI
	 */
	private void InitInsideUI()
	{
		// Subclasses the roll UI so that closing it, after a spin, settles the round here. mResult
		// is used as the number that came up.
		mUI_Machine_Roll = new UI_Machine_Roll(mGameMain, mGameState)
		{
			@Override
			public void CallBack_Proc_ClosedUI()
			{
				// The history holds the last 5 results, oldest first. It must be updated before
				// TurnEnd so the new number is drawn with the result.
				int number = mResult;
				if (Machine_Roulette.this.mHistory.size() < 5)
				{
					Machine_Roulette.this.mHistory.add(number);
				}
				else
				{
					Machine_Roulette.this.mHistory.remove(0);
					Machine_Roulette.this.mHistory.add(number);
				}

				Machine_Roulette.this.TurnEnd(mResult);
				Machine_Roulette.this.mIsShowEnd = true;
				// After the round is settled, the black overlay starts at full alpha and fades
				// back to the table.
				Machine_Roulette.this.FadeIn();
				super.CallBack_Proc_ClosedUI();
			}

		};
		
	}

	/**
	 * Finds the single-number spot whose only number equals the result. Split, row and other
	 * multi-number spots are skipped because their array length is not 1.
	 */
	private int GetPosIdFromNumber(int number)
	{

		int id = 0;
		for (int i = 0; i < BetRule.BetPosNumber.length; i++)
		{
			if (BetRule.BetPosNumber[i].length == 1)
			{
				if (BetRule.BetPosNumber[i][0] == number)
				{
					id = i;
					break;
				}
			}
		}
		return id;
	}
	
	/**
	 * A placed chip counts as inside the zoom only if its spot centre lies in the source rect and
	 * within 50 desk pixels of its centre. This keeps big chips away from the clamped edges of the
	 * view.
	 */
	private boolean CheckIsBetGoldInZoomArea(int betid)
	{
		float x=BetRule.BetPos[mPlayerBetList.get(betid).mBetPosId][0] + 13;
		float y=BetRule.BetPos[mPlayerBetList.get(betid).mBetPosId][1] + 13;
		if(mZoomSrcRect.contains((int)x, (int)y)==true)
		{
			float dis= GetDisOf2Pos(x, y, mZoomSrcRect.centerX(), mZoomSrcRect.centerY());
			return dis<50;
		}
		else
		{
			return false;
		}
	}
	
	private void GetBetPosInZoomArea(int betid)
	{
		if(CheckIsBetGoldInZoomArea(betid))
		{
			// The chip's offset from the source centre is applied unscaled to the destination
			// centre, which matches the drawn zoom only while both rects are 160 wide.
			float xx=BetRule.BetPos[mPlayerBetList.get(betid).mBetPosId][0] + 13-mZoomSrcRect.centerX();
			float yy=BetRule.BetPos[mPlayerBetList.get(betid).mBetPosId][1] + 13-mZoomSrcRect.centerY();
			mPlayerBetList.get(betid).mGoldBig.SetCenterPos(mZoomDesRect.centerX()+xx, mZoomDesRect.centerY()+yy);
			mPlayerBetList.get(betid).mGoldBig.setVisible(true);
		}
		else
		{
			mPlayerBetList.get(betid).mGoldBig.setVisible(false);
		}
	}
	
	private boolean CheckIsNumberInArray(int number,int[] array)
	{
		boolean found=false;
		for(int i=0;i<array.length;i++)
		{
			if(number==array[i])
			{
				found=true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Brings the black overlay up to full alpha; UpdateRunning waits for this to finish before
	 * opening the roll UI.
	 */
	private void FadeOut()
	{
		mFade.SetAutoAlpha(255, 10);
	}
	
	private void FadeIn()
	{
		mFade.EndAutoAlpha();
		mFade.setAlpha(255);
		mFade.SetAutoAlpha(0, 10);
	}
	
	/**
	 * The roll does not start here. The flag hands off to UpdateRunning once the fade-out
	 * completes.
	 */
	private void EnterRoll()
	{
		FadeOut();
		mEnteringRoll=true;
	}
}
