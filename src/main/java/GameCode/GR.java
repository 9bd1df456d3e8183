/*
 * Loads the game's images into public fields in groups, one Loading_ method per group with a
 * matching release method, and drives background music and short sound effects. Images are read
 * through the Resource base class, and some are cut from sprite sheets using the rectangle tables
 * held by Font. Release methods only drop the references, so the memory comes back once nothing
 * else holds those bitmaps. Music runs through a single MediaPlayer that BGMLoadMusic must create
 * before any other BGM call can act. Effects go either through a HardWare_SFX_Player, which needs
 * LoadSFX first, or through one short-lived MediaPlayer per sound, which UpdateSFXPlayer frees
 * when it finishes.
 */
package GameCode;

import GameEngine.Frame.Resource;
import GameEngine.Graphics.G2D.Font;
import GameEngine.Graphics.G2D.ScreenInfo;
import GameEngine.Sound.HardWare_SFX_Player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rdc.Roulette.GoodTeamStudio.en.R;

/**
 * Relies on res, mContext, LoadImage_Bitmap and LoadImage_Drawable from Resource; every image
 * field below stays null until its Loading_ method has run, so drawing code must follow that call.
 */
public class GR extends Resource{


	
	// all bitmaps & vector for loading
	public 			Drawable 		 mLogo								;
	
	public			Bitmap 			 mFadeWhite					    		;
	public 			Bitmap 			 mFadeBlack								;
	
	/**
	 * Sized from the Font rectangle tables, so each slot lines up with one rectangle and the loops
	 * in Loading_Font cannot run past the array.
	 */
	public 			Bitmap[] 		 mFont_I = new Bitmap[Font.mFont_Rect_I.length]		;
	public 			Bitmap[] 		 mFont_II = new Bitmap[Font.mFont_Rect_II.length]		;
	
	/**
	 * These number tables hold rectangles as two corners, not as a width and height, unlike the
	 * font tables above; Loading_Font converts them.
	 */
	public 			Bitmap[] 		 mNumber_I = new Bitmap[Font.mNumber_Rect_I.length]		;
	public 			Bitmap[] 		 mNumber_II = new Bitmap[Font.mNumber_Rect_II.length]	;
	public 			Bitmap[] 		 mNumber_III = new Bitmap[Font.mNumber_Rect_III.length]	;
	public 			Bitmap[] 		 mNumber_IV = new Bitmap[Font.mNumber_Rect_IV.length]	;
	
	
	
	
	
	public 			Bitmap 			 mMenu_Main_BG 						;
	public 			Bitmap 			 mMenu_Logo 						;
	public 			Bitmap[] 		 mMenu_Main_BT = new Bitmap[5]			;
	public 			Bitmap[]		 mMenu_Rank_Arrow = new Bitmap[2]		; 
	
	
	
	public 			Bitmap 			 mMenu_Option_BG 					;
	public			Bitmap 			 mMenu_Option_Icon_Sound 			;
	public 			Bitmap 			 mMenu_Option_Name 					;
	public 			Bitmap 			 mMenu_Option_Icon_Hand 			;
	public 			Bitmap 			 mMenu_Option_Icon_Vibrator 		;
	public 			Bitmap 			 mMenu_Option_Icon_Refresh 			;
	public 			Bitmap[] 		 mMenu_Option_BT_Switch_On = new Bitmap[2]		;
	public 			Bitmap[] 		 mMenu_Option_BT_Switch_Off = new Bitmap[2]		;
	public 			Bitmap[] 		 mMenu_Option_BT_Left = new Bitmap[2]			;
	public 			Bitmap[] 		 mMenu_Option_BT_Right = new Bitmap[2]			;
	public 			Bitmap 			 mMenu_Option_About 				;
	public 			Bitmap 			 mMenu_Option_BT_Back 				;
	public 			Bitmap 			 mMenu_Option_BT_Help 				;
	public 			Bitmap 			 mRefreshBT 						;
	public 			Drawable 		 mRefreshIcon 						;
	
	public 			Bitmap 			 mBank_BT_OK 						;
	public 			Bitmap 			 mBank_BT_Deposit 					;
	public 			Bitmap 			 mBank_BT_Withdraw 					;
	/**
	 * Twelve slots, filled in Loading_Bank in the order of its bankInput table, so index i here is
	 * entry i of that table.
	 */
	public 			Bitmap[] 		 mBank_BT_Input = new Bitmap[12]		;
	public 			Bitmap 			 mBank_Lcd 							;
	public 			Bitmap 			 mGirl 								;
	public 			Bitmap 			 mDialogBox_U 						;
	public 			Bitmap 			 mDialogBox_M 						;
	public 			Bitmap 			 mDialogBox_D 						;
	public 			Bitmap 			 mDialog_Yes 						;
	public 			Bitmap 			 mDialog_No 						;
	
	
	
	public 			Bitmap 			 mMachine_BG 						;
	public 			Bitmap 			 mMachine_BetSign 					;
	public 			Bitmap 			 mMachine_BetFocus 					;
	public 			Bitmap 			 mMachine_BG_Desk 					;
	public 			Bitmap 			 mMachine_BG_Bet 					;
	public 			Bitmap 			 mMachine_BetSelectFrame 			;
	public 			Bitmap[] 		 mMachine_BT_Back = new Bitmap[2]	;
	public 			Bitmap 			 mMachine_BT_Menu       			;
	public 			Bitmap 			 mMachine_BT_Start 					;
	public 			Bitmap 			 mMachine_IconResult				;
	public 			Bitmap 			 mMachine_Bar_ShowHistoryNum 		;
	public 			Bitmap 			 mMachine_BarBetHint 				;
	public 			Bitmap 			 mMachine_IconDelBet 				;
	
	/**
	 * Slot i holds the shu_0i image, for i from 0 to 9.
	 */
	public 			Bitmap[] 		 mRoll_Number = new Bitmap[10]		;
	
	public 			Bitmap 			 mRoll_BG 							;
	public 			Drawable 		 mRoll_Roll 						;
	public 			Bitmap 			 mRoll_Ball 						;
	
	/**
	 * Each slot is an 8 by 11 cell cut from one strip image, with slot i taken from x = i * 8.
	 */
	public 			Bitmap[] 		 mBetNumber = new Bitmap[10]		;
	
	
	public 			Bitmap 			 mLine 								;
	public 			Bitmap 			 mWin 								;
	public 			Bitmap 			 mLose 								;
	public 			Bitmap 			 mPush 								;
	public 			Bitmap 			 mKuang																;
	
	
	
	
	
	/**
	 * Index into music, and the value passed to BGMLoadMusic for the one track listed there.
	 */
	public 	static 	int 		 	 BGM_GAME = 0 						;
	
	
	
	
	
	
	/**
	 * Each SFX_ constant equals the position of its resource in mSfx, and LoadSFX registers every
	 * resource under that position, so these values are what PlaySFX and PlaySFX_MediaPlayer take.
	 */
	public 	static 	int 		 	 SFX_BTN = 0 						;
	public 	static 	int 		 	 SFX_ROLL_1 = 1 					;
	public 	static 	int 		 	 SFX_ROLL_2 = 2 					;
	public 	static 	int 		 	 SFX_ROLL_3 = 3 					;
	public 	static 	int 		 	 SFX_WIN = 4 						;
	public 	static 	int 		 	 SFX_LOSE = 5 						;
	public 	static 	int 		 	 SFX_BET = 6							;
	
	
	
	
	/**
	 * The only background player; mBGMId keeps the index last given to BGMLoadMusic so BGMReset
	 * can load the same track again.
	 */
	MediaPlayer						 mBGM								;	
	int								 mBGMId								;
	
	public 	final  	int[] 			 music = {R.raw.sd_bg2} 			;
	/**
	 * The trailing numbers give the index that the matching SFX_ constant must hold; adding a
	 * sound means appending here and adding a constant with the next index.
	 */
	public 			final int[] 			 mSfx		  =   {
		    												R.raw.sd_btn,          //0
		    												R.raw.sd_dlp01,        //1
		    												R.raw.sd_dlp02,        //2
		    												R.raw.sd_dlp03,        //3
		    												R.raw.sd_win,          //4
		    												R.raw.sd_lost,		   //5
		    												R.raw.sd_bet 	       //6
														   }					  ;
	
		
	// for hardware sound
	HardWare_SFX_Player				 mSFX_Player						;
	
	// for old mediaplayer
	List<MediaPlayer> 				 mSFX								;
	
	
	
	
	
	///////////////////////////////////////////////////////////////////
	public GR(Context game) {
		// The base class must be set up first, because the effect player and every later load
		// depend on the same Context.
		super(game)				;
	
		mSFX_Player		= new HardWare_SFX_Player(game)				;
	
		
		// for Media Player 
		mSFX	  = new ArrayList<MediaPlayer>(16)						;
	
	}
	
	
	
	/**
	 * Builds full-screen opaque white and black bitmaps at the current ScreenInfo size, so it must
	 * run after that size is known; Android rejects a zero width or height. For 480 by 800 the
	 * buffer holds 384000 ints.
	 */
	public void Loading_Fade()									{
		int colors[]		    = new int[ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H]							;
		
		int pixel_s				= 0																				;
		int pixel_e				= ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H				        				;
		
		for(int i = pixel_s ; i < pixel_e ; i++){
			
			colors[i] = Color.argb(255, 255, 255, 255)															;
			
		}
		
		// Bitmap.createBitmap copies the colors, so the same array can be refilled with black
		// afterwards without changing mFadeWhite.
		mFadeWhite 		= Bitmap.createBitmap( 
				colors, 
				ScreenInfo.SCREEN_W, 
				ScreenInfo.SCREEN_H, 
				Bitmap.Config.ARGB_8888)																		;
				
				
		
		for(int i = pixel_s ; i < pixel_e ; i++){
			
			colors[i] = Color.argb(255, 0, 0, 0)																;
			
		}
		
		mFadeBlack 		= Bitmap.createBitmap( 
				colors, 
				ScreenInfo.SCREEN_W, 
				ScreenInfo.SCREEN_H, 
				Bitmap.Config.ARGB_8888)																		;
		
	}
	
	public void Loading_Logo()									{ mLogo 			= LoadImage_Drawable(R.drawable.goodteam)			; }
	/**
	 * Cuts glyph bitmaps out of three sheets: two font sheets, then one number sheet shared by
	 * four digit sets, then a separate strip for mBetNumber.
	 */
	public void Loading_Font()									{
		Bitmap	mFont 				= BitmapFactory.decodeResource(res, R.drawable.font_1)					;
		
		for(int i = 0 ; i < Font.mFont_Rect_I.length ; i++){
			
			// Font tables hold x, y, width and height, so the last two columns pass straight
			// through as the size.
			mFont_I[i] 		= Bitmap.createBitmap(
					  											mFont,
					  											Font.mFont_Rect_I[i][0],
					  											Font.mFont_Rect_I[i][1],
					  											Font.mFont_Rect_I[i][2],
					  											Font.mFont_Rect_I[i][3])							;
						
			
			
			
		}
		
		
		
		
		// font 2
		
		mFont 				= BitmapFactory.decodeResource(res, R.drawable.font_2)								;
		
		for(int i = 0 ; i < Font.mFont_Rect_II.length ; i++){
			
			mFont_II[i] 		= Bitmap.createBitmap(
					  											mFont,
					  											Font.mFont_Rect_II[i][0],
					  											Font.mFont_Rect_II[i][1],
					  											Font.mFont_Rect_II[i][2],
					  											Font.mFont_Rect_II[i][3])						;
						
			
			
			
		}
		
		
		
		
		// number 1
		
		Bitmap mNumber 		= BitmapFactory.decodeResource(res, R.drawable.n)									;
		
		for(int i = 0 ; i < Font.mNumber_Rect_I.length ; i++){
			
			// Number tables hold two corners, so the size is the far corner minus the near one; a
			// rectangle of 10, 0, 18, 11 gives a cut 8 wide and 11 high starting at x 10.
			mNumber_I[i] 		= Bitmap.createBitmap(
																mNumber,
																Font.mNumber_Rect_I[i][0],
																Font.mNumber_Rect_I[i][1],
																Font.mNumber_Rect_I[i][2] - Font.mNumber_Rect_I[i][0],
																Font.mNumber_Rect_I[i][3] - Font.mNumber_Rect_I[i][1])		;
				
			
		}
		
		
		
		
		
		// number II
		
		for(int i = 0 ; i < Font.mNumber_Rect_II.length ; i++){
			
			// Reads the same sheet decoded for mNumber_I, so mNumber must not be reassigned or
			// recycled before the fourth set is cut.
			mNumber_II[i] 		= Bitmap.createBitmap(
																mNumber,
																Font.mNumber_Rect_II[i][0],
																Font.mNumber_Rect_II[i][1],
																Font.mNumber_Rect_II[i][2]  - Font.mNumber_Rect_II[i][0],
																Font.mNumber_Rect_II[i][3]  - Font.mNumber_Rect_II[i][1])		;
				
			
		}
		
		
		
		
		// number III
		for(int i = 0 ; i < Font.mNumber_Rect_III.length ; i++){
			
			mNumber_III[i] 		= Bitmap.createBitmap(
																 mNumber,
																 Font.mNumber_Rect_III[i][0],
																 Font.mNumber_Rect_III[i][1],
																 Font.mNumber_Rect_III[i][2]  - Font.mNumber_Rect_III[i][0],
																 Font.mNumber_Rect_III[i][3]  - Font.mNumber_Rect_III[i][1])		;
				
			
		}
		
		
		
		
		// number IV
		for(int i = 0 ; i < Font.mNumber_Rect_IV.length ; i++){
			
			mNumber_IV[i] 		= Bitmap.createBitmap(
																 mNumber,
																 Font.mNumber_Rect_IV[i][0],
																 Font.mNumber_Rect_IV[i][1],
																 Font.mNumber_Rect_IV[i][2]  - Font.mNumber_Rect_IV[i][0],
																 Font.mNumber_Rect_IV[i][3]  - Font.mNumber_Rect_IV[i][1])		;
				
			
		}
		
		
		
		
		// The bet digits come from a different strip, and mNumber now points to it instead of the
		// shared number sheet.
		mNumber 			= BitmapFactory.decodeResource(res, R.drawable.shuzi)								;
		
		for(int i = 0 ; i < 10 ; i++){
			
			// Digit i starts at x = i * 8, so digit 3 covers x 24 to 31, and the strip must be at
			// least 80 pixels wide for digit 9.
			mBetNumber[i] 		= Bitmap.createBitmap(mNumber, 
					
													  i * 8,
													  0,
													  8,
													  11)														;
			
			
		}
		
		
		
		// Frees the strip's pixel memory now, instead of waiting for the collector, once all ten
		// cuts are made.
		mNumber.recycle()																						;
		mNumber 			= null																				;
	}		
	
	public void Loading_Menu_Splash()							{
		
	}
	public void Loading_Menu_Main()								{
	
		mMenu_Main_BG 		= LoadImage_Bitmap(R.drawable.menu_bg)				;
		mMenu_Logo     		= LoadImage_Bitmap(R.drawable.logo)					;
		
		mMenu_Main_BT[0] 	= LoadImage_Bitmap(R.drawable.menu_button_004)		;
		mMenu_Main_BT[1] 	= LoadImage_Bitmap(R.drawable.menu_button_013)		;
		mMenu_Main_BT[2] 	= LoadImage_Bitmap(R.drawable.menu_button_011)		;
		mMenu_Main_BT[3] 	= LoadImage_Bitmap(R.drawable.menu_button_010)		;
		mMenu_Main_BT[4] 	= LoadImage_Bitmap(R.drawable.menu_button_012)		;
		
		mMenu_Rank_Arrow[0]	= LoadImage_Bitmap(R.drawable.state01)			    ;
		mMenu_Rank_Arrow[1]	= LoadImage_Bitmap(R.drawable.state02)			    ;
		
		
	}		
	public void Loading_Option()								{
		
	
		mMenu_Option_BG 		 = LoadImage_Bitmap(R.drawable.bank_bg)			   ;
		mMenu_Option_Icon_Sound  = LoadImage_Bitmap(R.drawable.setting_sound)	   ;
		mMenu_Option_Name 		 = LoadImage_Bitmap(R.drawable.name)			   ;
		mMenu_Option_Icon_Hand 	 = LoadImage_Bitmap(R.drawable.setting_hand)	   ;
		mMenu_Option_Icon_Vibrator = LoadImage_Bitmap(R.drawable.setting_vidrator) ;
		mMenu_Option_Icon_Refresh   = LoadImage_Bitmap(R.drawable.setting_refresh)  ;
		mMenu_Option_BT_Switch_On[0] 	= LoadImage_Bitmap(R.drawable.but_on_1)				;
		mMenu_Option_BT_Switch_On[1] 	= LoadImage_Bitmap(R.drawable.but_on_2)				;
		mMenu_Option_BT_Switch_Off[0] 	= LoadImage_Bitmap(R.drawable.but_off_1)			;	
		mMenu_Option_BT_Switch_Off[1] 	= LoadImage_Bitmap(R.drawable.but_off_2)			;
		mMenu_Option_BT_Left[0]  		= LoadImage_Bitmap(R.drawable.but_left_1)			;
		mMenu_Option_BT_Left[1]  		= LoadImage_Bitmap(R.drawable.but_left_2)			;
		mMenu_Option_BT_Right[0] 		= LoadImage_Bitmap(R.drawable.but_right_3)			;
		mMenu_Option_BT_Right[1] 		= LoadImage_Bitmap(R.drawable.but_right_4)			;
		mMenu_Option_About 			    = LoadImage_Bitmap(R.drawable.setting_about)			    ;
		mMenu_Option_BT_Back 			= LoadImage_Bitmap(R.drawable.but_back)			    ;
		mMenu_Option_BT_Help 			= LoadImage_Bitmap(R.drawable.but_help)			    ;
		
		mRefreshBT   			 			= LoadImage_Bitmap(R.drawable.loading_00)					;
		mRefreshIcon   						= LoadImage_Drawable(R.drawable.loading_j1)		;
		
	} 
	public void Loading_Bank()									{
		
		mBank_Lcd     		= LoadImage_Bitmap(R.drawable.bank_h)			        ;
		mBank_BT_OK			= LoadImage_Bitmap(R.drawable.but_ok)			        ;
		mBank_BT_Deposit	= LoadImage_Bitmap(R.drawable.but_deposit)			    ;
		mBank_BT_Withdraw	= LoadImage_Bitmap(R.drawable.but_withdraw)			    ;
		
		
		// Order matters: entry i is stored in mBank_BT_Input[i], and the loop length comes from
		// this table, so it must keep to the twelve slots of that array.
		int bankInput[] 	= {
								R.drawable.bank_0,
								R.drawable.bank_1,
								R.drawable.bank_2,
								R.drawable.bank_3,
								R.drawable.bank_4,
								R.drawable.bank_5,
								R.drawable.bank_6,
								R.drawable.bank_7,
								R.drawable.bank_8,
								R.drawable.bank_9,
								R.drawable.bank_c,
								R.drawable.bank_max
		};
		
		for(int i = 0 ; i < bankInput.length ; i++){
			
			mBank_BT_Input[i] 	= LoadImage_Bitmap(bankInput[i])									;
			
		}
		
	}		
	public void Loading_Menu_Playing()							{
		
		mMachine_BT_Menu  = LoadImage_Bitmap(R.drawable.sound0);
		
		mMachine_BT_Back[0]  	= LoadImage_Bitmap(R.drawable.exit01)			        ;
		mMachine_BT_Back[1]  	= LoadImage_Bitmap(R.drawable.exit02)			        ;
		
		mMachine_BG     	= LoadImage_Bitmap(R.drawable.rtbg01)			  	;
		
		mMachine_BG_Bet     = LoadImage_Bitmap(R.drawable.rtbg00)				;
		
		mMachine_BG_Desk 	= LoadImage_Bitmap(R.drawable.dlp_bg)			   ;
		
		mMachine_BT_Start 	= LoadImage_Bitmap(R.drawable.but_spin)				;
		
		mMachine_Bar_ShowHistoryNum    = LoadImage_Bitmap(R.drawable.nubbar)	    ;
		
		mMachine_BetSelectFrame    = LoadImage_Bitmap(R.drawable.but_s)	    	;
		
		mMachine_BetFocus    = LoadImage_Bitmap(R.drawable.dlp_focus)	    	;
		
		mMachine_BetSign    = LoadImage_Bitmap(R.drawable.dlp_money)	    ;
		
		mMachine_BarBetHint    = LoadImage_Bitmap(R.drawable.but_x_bar)	   ;
		
		mMachine_IconDelBet = LoadImage_Bitmap(R.drawable.but_x)		  	   ;
		
		mMachine_IconResult	= LoadImage_Bitmap(R.drawable.ok)		   	    ;
		
		
		
		
		mRoll_BG     		= LoadImage_Bitmap(R.drawable.rtbg02)			        ;
		mRoll_Roll			= LoadImage_Drawable(R.drawable.dlp_face)			    ;
		mRoll_Ball 			= LoadImage_Bitmap(R.drawable.dlp_ball)			    	;
		
		mRoll_Number[0]     	= LoadImage_Bitmap(R.drawable.shu_00)			        ;
		mRoll_Number[1]     	= LoadImage_Bitmap(R.drawable.shu_01)			        ;
		mRoll_Number[2]     	= LoadImage_Bitmap(R.drawable.shu_02)			        ;
		mRoll_Number[3]     	= LoadImage_Bitmap(R.drawable.shu_03)			        ;
		mRoll_Number[4]     	= LoadImage_Bitmap(R.drawable.shu_04)			        ;
		mRoll_Number[5]     	= LoadImage_Bitmap(R.drawable.shu_05)			        ;
		mRoll_Number[6]     	= LoadImage_Bitmap(R.drawable.shu_06)			        ;
		mRoll_Number[7]     	= LoadImage_Bitmap(R.drawable.shu_07)			        ;
		mRoll_Number[8]     	= LoadImage_Bitmap(R.drawable.shu_08)			        ;
		mRoll_Number[9]     	= LoadImage_Bitmap(R.drawable.shu_09)			        ;
		
		mLine				= LoadImage_Bitmap(R.drawable.x)						;
		mWin				= LoadImage_Bitmap(R.drawable.double_rs_01)				;
		mLose				= LoadImage_Bitmap(R.drawable.double_rs_00)				;
		mPush				= LoadImage_Bitmap(R.drawable.bj_rs_02)					;
		
		mKuang				= LoadImage_Bitmap(R.drawable.kuang)					;
		
	}	
	
	public void Loading_DialogBox()								{
		
		mDialogBox_U     	= LoadImage_Bitmap(R.drawable.talkbar_01)			  	;
		mDialogBox_M     	= LoadImage_Bitmap(R.drawable.talkbar_02)			  	;
		mDialogBox_D     	= LoadImage_Bitmap(R.drawable.talkbar_03)			  	;
		
		mDialog_Yes			= LoadImage_Bitmap(R.drawable.but_yes)					;
		mDialog_No			= LoadImage_Bitmap(R.drawable.but_no)					;
		
	}		
	public void Loading_Girl()									{
		
		mGirl     		= LoadImage_Bitmap(R.drawable.girl001)			        ;
		
	}		
	
	
	
	
	/**
	 * Clearing a field does not recycle the bitmap; it only lets the collector reclaim it once no
	 * other code holds a reference, so the matching Loading_ method must run again before those
	 * images are drawn.
	 */
	public void ReleaseImage_Fade()								{
		mFadeWhite  		= null 												   ;
		mFadeBlack  		= null									 			   ;
																				   ;
	}
	public void ReleaseImage_Logo()								{
		mLogo 	    		= null																			   	   ;
																												   ;
	}
	/**
	 * Walks each glyph array by its own length, so it stays in step with the sizes taken from the
	 * Font tables.
	 */
	public void ReleaseImage_Font()								{
		for(int i = 0 ; i < mFont_I.length ; i++){
			
			mFont_I[i] 		= null																				;
			
		}
		
		for(int i = 0 ; i < mFont_II.length ; i++){
			
			mFont_II[i] 		= null																			;
			
		}
		
		
		
		
		// number 1
		for(int i = 0 ; i < mNumber_I.length ; i++){
			
			mNumber_I[i] 		= null																			;
				
			
		}
		
		
		
		
		
		// number II

		for(int i = 0 ; i < mNumber_II.length ; i++){
			
			mNumber_II[i] 		= null																			;
				
			
		}
		
		
		
		
		
		// number III
		for(int i = 0 ; i < mNumber_III.length ; i++){
			
			mNumber_III[i] 		= null																			;
				
			
		}
		
		
		
		
		
		// number IV
		for(int i = 0 ; i < mNumber_IV.length ; i++){
			
			mNumber_IV[i] 		= null																			;
				
			
		}
		
		
		
		
		
		
		for(int i = 0 ; i < mBetNumber.length ; i++){
			
			mBetNumber[i] 		= null																			;
			
			
		}
		
	}
	
	public void ReleaseImage_Menu_Splash()						{
		
	}
	public void ReleaseImage_Menu_Main()						{
	
		mMenu_Main_BG 		= null				;
		mMenu_Logo     		= null					;
		
		mMenu_Main_BT[0] 	= null		;
		mMenu_Main_BT[1] 	= null		;
		mMenu_Main_BT[2] 	= null		;
		mMenu_Main_BT[3] 	= null		;
		mMenu_Main_BT[4] 	= null		;
		
		mMenu_Rank_Arrow[0]	 = null			    ;
		mMenu_Rank_Arrow[1]	 = null			    ;
		
		
	}		
	public void ReleaseImage_Option()							{
		
	
		mMenu_Option_BG 		     = null			   ;
		
		
		
		mMenu_Option_Name 		 = null		   ;
		mMenu_Option_Icon_Sound  = null	   ;
		mMenu_Option_Icon_Hand 	 = null	   ;
		mMenu_Option_Icon_Vibrator = null ;
		mMenu_Option_Icon_Refresh   = null;
		mMenu_Option_BT_Switch_On[0] 	= null				;
		mMenu_Option_BT_Switch_On[1] 	= null				;
		mMenu_Option_BT_Switch_Off[0] 	= null				;	
		mMenu_Option_BT_Switch_Off[1] 	= null			;
		mMenu_Option_BT_Left[0]  		= null			;
		mMenu_Option_BT_Left[1]  		= null		;
		mMenu_Option_BT_Right[0] 		= null		;
		mMenu_Option_BT_Right[1] 		= null		;
		
		mMenu_Option_About 			    = null		;
		mMenu_Option_BT_Back 		    = null	;
		mMenu_Option_BT_Help 			= null			    ;
		
		mRefreshIcon 						= null	;
		mRefreshBT 						= null	;
		
	} 
	public void Release_Bank()									{
		
		mBank_Lcd     					= null			        ;
		mBank_BT_OK						= null			        ;
		mBank_BT_Deposit				= null			        ;
		mBank_BT_Withdraw				= null			        ;
		

		
		for(int i = 0 ; i < mBank_BT_Input.length ; i++){
			
			mBank_BT_Input[i] 	= null									;
			
		}
		
		
		
	}		
	
	public void ReleaseImage_Menu_Playing()						{
		mMachine_BT_Menu  = null;
		
		mMachine_BT_Back[0]  	= null			        ;
		mMachine_BT_Back[1]  	= null			        ;
		
		mMachine_BG     	= null			  	;
		
		mMachine_BG_Bet     = null				;
		
		mMachine_BG_Desk 	= null			   ;
		
		mMachine_BT_Start 	= null				;
		
		mMachine_Bar_ShowHistoryNum    = null	    ;
		
		mMachine_BetSelectFrame    = null	    	;
		
		mMachine_BetFocus 		= null				;
		
		mMachine_BetSign     	= null	    ;
		
		mMachine_BarBetHint    = null	   ;
		
		mMachine_IconDelBet 	= null		  	   ;
		
		mMachine_IconResult		= null		   	    ;
		
		
		
		
		mRoll_BG     = null			        ;
		mRoll_Roll			 	= null			    ;
		mRoll_Ball 			 	= null			    	;
		
		mRoll_Number[0]     	= null			        ;
		mRoll_Number[1]     	=  null			        ;
		mRoll_Number[2]     	=  null			        ;
		mRoll_Number[3]     	=  null			        ;
		mRoll_Number[4]     	=  null			        ;
		mRoll_Number[5]     	=  null			        ;
		mRoll_Number[6]     	=  null			        ;
		mRoll_Number[7]     	=  null			        ;
		mRoll_Number[8]     	=  null			        ;
		mRoll_Number[9]     	=  null			        ;
		
		mLine					= null				;
		mWin					= null				;
		mLose					= null				;
		mPush					= null				;
		mKuang					= null				;
		
	}	
	
	public void ReleaseImage_DialogBox()						{
		
		mDialogBox_U  	= null							;
		mDialogBox_M    = null							;
		mDialogBox_D    = null							;
		
		mDialog_Yes		= null							;
		mDialog_No		= null							;
		
	}		
	public void ReleaseImage_Girl()								{
		
		mGirl = null								;
		
	}		
	
	/**
	 * Calls the release methods for fade, logo, font, splash, playing screen, dialog, girl and
	 * option images, then asks for a collection.
	 */
	public void ReleaseAllImage()								{
		
		ReleaseImage_Fade()										;
		ReleaseImage_Logo()										;
		ReleaseImage_Font()										;
		ReleaseImage_Menu_Splash()								;
		ReleaseImage_Menu_Playing()								;
		ReleaseImage_DialogBox()								;
		ReleaseImage_Girl()										;
		
		ReleaseImage_Option()									;
		
		// Only a request to the runtime; the memory comes back when the cleared bitmaps have no
		// other references.
		System.gc()												;
		
	}
	
	
	/**
	 * musicId indexes music, which lists one track, so only BGM_GAME, which is 0, is a valid
	 * value; any earlier player is released first so two never exist at once.
	 */
	public void BGMLoadMusic(int musicId)						{
		
		mBGMId = musicId													;
		if(mBGM == null){
			
			mBGM = MediaPlayer.create(mContext,music[musicId])					;
			mBGM.setAudioStreamType(AudioManager.STREAM_MUSIC)					;
			
		}else{
			
			// Release frees the old player's native resources before the field is replaced;
			// dropping the reference alone would leave them held.
			mBGM.release()														;
			mBGM = null	                                       					;
			
			mBGM = MediaPlayer.create(mContext, music[musicId])					;
			mBGM.setAudioStreamType(AudioManager.STREAM_MUSIC)					;
			
		}
		
		
		
	}
	
	/**
	 * Plays only when SaveDate.IsMusicOn() returns true, and does nothing if BGMLoadMusic has not
	 * run.
	 */
	public void BGMPlay()														 { 
		if( SaveDate.IsMusicOn() ){
			
			
			if(mBGM != null){
				
				// Looping is set on every play, so the track repeats whatever state the player was
				// in before.
				mBGM.setLooping(true)											;
				mBGM.start()												    ;

			}
			
			
		}
	}	
	
	/**
	 * Same as BGMPlay but ignores the music setting.
	 */
	public void BGMPlayForce()													 {
		
			if(mBGM != null){
				
				mBGM.setLooping(true)											;
				mBGM.start()												    ;

			}
			
	}
	
	/**
	 * Pauses only when music is on and the player is actually playing; MediaPlayer allows pause
	 * only in its playing, paused or completed states, and isPlaying filters out the rest.
	 */
	public void BGMPause()														 {
		
		if( SaveDate.IsMusicOn() ){
			
			if(mBGM != null){
				
				if(mBGM.isPlaying()){
					
					mBGM.pause()										     	 ;
				}
				
				
			}
			
		}
		
	}	
	/**
	 * Same as BGMPause but ignores the music setting.
	 */
	public void BGMPauseForce()													 {
		
		if(mBGM != null){
			
			if(mBGM.isPlaying()){
				
				mBGM.pause()										     	 ;
			}
			
			
		}
			
	}
	
	/**
	 * Restarts from the paused position when music is on; after BGMStop the player needs BGMReset
	 * before start will play again, because a stopped MediaPlayer must be prepared first.
	 */
	public void BGMUnPause()													 {
		
		if( SaveDate.IsMusicOn() ){
			
			if(mBGM != null){
				
				mBGM.start()												    			                  ;

				
			}
			
		}
			
	}	
	/**
	 * Same as BGMUnPause but ignores the music setting.
	 */
	public void BGMUnPauseForce()												 {
			
			if(mBGM != null){
				
				mBGM.start()												    			                  ;

				
			}
			
	}
	
	/**
	 * Stops only when music is on; a stopped player needs BGMReset before BGMPlay or BGMUnPause
	 * can run it again.
	 */
	public void BGMStop()														 {
	
		if( SaveDate.IsMusicOn() ){
			
			if(mBGM != null){
				
				
					mBGM.stop()													     ;
			
			}
			
		}
		
	}
	
	
	public void BGMReset()														 {
		
			if(mBGM != null){
				
					// The sequence is stop, then reset, then the loaded track again and prepare. The
					// exceptions from prepare are only printed, and mBGM keeps the same object whatever
					// the outcome.
					mBGM.stop()													     ;
					mBGM.reset()													 ;
					
					try {
						// Uses the standard android.resource scheme with the package name and the
						// raw resource id kept in music[mBGMId].
						mBGM.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + music[mBGMId]))	;
						mBGM.prepare()											     ;
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				
			}
			
	}
	
	
	/**
	 * After this mBGM is null, so every BGM call except BGMLoadMusic and BGMSetValue does nothing
	 * until BGMLoadMusic runs again.
	 */
	public void BGMRelease()													 {
			
			if(mBGM != null){
				
				mBGM.release()											             ;
				mBGM = null														     ;
				
			}
			
	}
	
	
	public void BGMSetValue(int value)														 {
			
			// The requested value is a level of the music stream, capped at its maximum with no
			// lower bound, and the player gets that share of its full volume.
			// mBGM must already be loaded, because it is not checked for null here.
			int max = ((AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC)									       ;
			
			if(value > max){
				
				value = max																			     ;
				
			}
			
			
			// With a stream maximum of 15, a value of 6 gives 0.4 on both channels, and a value of
			// 20 is first capped to 15, giving 1.0.
			mBGM.setVolume((float)value / max, (float)value / max)										 ;
			
	}
	
	
	
	/**
	 * Registers each resource in mSfx under its array position, so effect i plays the resource
	 * listed at index i.
	 */
	public void LoadSFX()															{
		
		for(int i = 0 ; i < mSfx.length ; i++){
			mSFX_Player.loadSfx(mSfx[i], i)																;
		}
		
	}
	
	/**
	 * Plays only when SaveDate.IsSoundOn() returns true; sfxId is one of the SFX_ constants and
	 * needs LoadSFX to have run first.
	 */
	public void PlaySFX(int sfxId)													    {
		
		if( SaveDate.IsSoundOn() ){

			mSFX_Player.play(sfxId,0)														         	 ;

		}

	}
	
	/**
	 * After this mSFX_Player is null, and only the constructor shown here creates one, so LoadSFX
	 * and PlaySFX must not follow on this object.
	 */
	public void ReleaseAllSFX()															{
		
		mSFX_Player.Release()															    			                  ;
		mSFX_Player = null																 ;
		System.gc()																       ;
		
	}
	
	
	public void LoadSFX_MediaPlayer()															{
		
	}
	
	/**
	 * Starts a new MediaPlayer for every call so several effects can overlap; each stays in mSFX
	 * until UpdateSFXPlayer finds it stopped and releases it.
	 */
	public void PlaySFX_MediaPlayer(int sfxId)													    {
		
		if( SaveDate.IsSoundOn() ){
			

			// Rebuilds the list if ReleaseAllSFX_MediaPlayer dropped it, so effects can still play
			// after a full release.
			if( mSFX == null ){
				
				mSFX	  = new ArrayList<MediaPlayer>(16)						;
				
				
			}
			
			
			 
			 // MediaPlayer.create returns null when the player cannot be built, and that case is
			 // skipped without adding anything to the list.
			 MediaPlayer mplayer = MediaPlayer.create(mContext,mSfx[sfxId])											;
			 
			 if( mplayer != null ){
				 
				 mplayer.setAudioStreamType(AudioManager.STREAM_MUSIC)										;
				 mplayer.setLooping(false)																	;
				 mplayer.start()																			;
				 mSFX.add(mplayer)																			;
				 
			 }
			 
		}

	}
	
	/**
	 * Meant to be called often, such as once per frame, so finished effect players are released
	 * and removed instead of piling up in mSFX.
	 */
	public void UpdateSFXPlayer()															{
		
		if( mSFX != null && !mSFX.isEmpty() ){
			
			for(int i = 0 ; i < mSFX.size() ; i++){
				
				if(!mSFX.get(i).isPlaying()){
					
					
					mSFX.get(i).release()									;
					mSFX.remove(i)											;
					// Removing shifts the next player into slot i, so the index steps back to
					// check that slot again; with A and B done and C playing, A and B are released
					// in turn at slot 0 and C is kept.
					i--														;
					
					
					
				}
				
			}
			
		}

	}	
	
	
	/**
	 * Releases every effect player, playing or not, then drops the list; a later
	 * PlaySFX_MediaPlayer makes a new one.
	 */
	public void ReleaseAllSFX_MediaPlayer()															{
		
		if( mSFX != null && !mSFX.isEmpty() ){
			
			for(int i = 0 ; i < mSFX.size() ; i++){
				

					mSFX.get(i).release()									;
					
				
			}
			
		}
		
		if( mSFX != null ){
			mSFX.clear()													;
		}
		// Setting the field to null makes UpdateSFXPlayer skip its work until PlaySFX_MediaPlayer
		// creates a new list.
		mSFX = null															;
		System.gc()															;
		
	}	
	
}
