/*
 * Builds a message box from a top cap, a stack of repeated middle sprites and a bottom cap, and
 * adds wrapped white text and up to two buttons. SetContent sizes the middle stack to the text's
 * row count plus the rows the buttons take. SetPos lays the pieces out from the anchor, either
 * downward or upward. It then recomputes the text centre, the button centres and the touch
 * rectangle. Every change to content or buttons rebuilds the stack and calls SetPos again with the
 * stored anchor. The Check_ methods hit-test against the last layout.
 */
package GameCode;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameMain;
import GameEngine.Graphics.G2D.Sprite;
import GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

//对话的提示框子
public class DialogBox {

	List<Sprite> mBox_M; // 中间

	Sprite mBox_U; // 上面
	/**
	 * Used only to measure a middle row's height when working out how many rows a button takes.
	 */
	Sprite mBoxM;
	Sprite mBox_D; // 底部

	Paint mPaint; // 字体
	Rect mRect; // 对话框的矩形
	boolean mUpToBottom;
	float mx, my; // 对话框开始点
	float mCenterX_font; // 字体的中点

	StringShow mContent; // 显示 的内容
	String mCurContent; // 当前字符串内容
	int mCurRowNumber; // 中间文字的数目行
	int mRangeX; // 字体的限制最大宽度
	/**
	 * Caps how many rows ShowString draws.
	 */
	final int MaxRow = 5;

	List<Sprite> mButton; // 按钮的可以有俩个按钮
	float mCenterX_ButtonL, mCenterX_ButtonR; // 俩个按钮的位置,如果只有一个按钮显示在中间
	// 请住如果有一个按钮 在中间，如果有俩个按钮在左和右 两边平均分布
	float mCenterY_Button; // 按钮的y中点
	float mCenterY_font; // 字体中点的y位置
	// 按钮占字符串的行数目
	int mButtonRowNumber = 0;

	public DialogBox(String content, int rangex, float px, float py,
			boolean uToD) {
		mUpToBottom = uToD;
		mRect = new Rect();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(14);

		mPaint.setColor(Color.WHITE);

		mButton = new ArrayList<Sprite>(2);
		// 创建上 中 下 三部分
		mBox_U = new Sprite(GameMain.res.mDialogBox_U);
		mBoxM = new Sprite(GameMain.res.mDialogBox_M);
		mBox_D = new Sprite(GameMain.res.mDialogBox_D);
		// 设置内容
		SetContent(content, rangex);
		// 设置位置
		SetPos(px, py, uToD);
	}

	public void Paint(Canvas canvas, boolean isPause) {
		mBox_U.Paint(canvas, isPause);
		for (int i = 0; i < mBox_M.size(); i++) {
			mBox_M.get(i).Paint(canvas, isPause);
		}
		mBox_D.Paint(canvas, isPause);
		// 显示文字
		StringShow.ShowString(mCurContent, 0, mCenterX_font, mCenterY_font,
				mRangeX, MaxRow, canvas, mPaint);

		// 画按钮
		for (int i = 0; i < mButton.size(); i++) {
			mButton.get(i).Paint(canvas, isPause);
		}

	}

	public void SetContent(String st, int rangeX) {
		mCurContent = st;
		mRangeX = rangeX;
		mCurRowNumber = GetRowNumber(mCurContent, mRangeX);
		// Empty text gives zero rows. One row is kept so SetPos can safely read
		// mBox_M.get(mCurRowNumber - 1).
		if (mCurRowNumber == 0) {
			mCurRowNumber++;
		}
		if (mBox_M != null && mBox_M.size() > 0) {
			mBox_M.clear();
			mBox_M = null;
		}
		// The rows taken by buttons carry over, so changing the text keeps room for existing
		// buttons.
		mBox_M = new ArrayList<Sprite>(mCurRowNumber + mButtonRowNumber);
		for (int i = 0; i < mCurRowNumber + mButtonRowNumber; i++) {
			mBox_M.add(new Sprite(GameMain.res.mDialogBox_M));
		}
	}

	public void SetPos(float px, float py, boolean uToD) {
		int size = mBox_M.size();
		float ty = 0;
		float sy = py;
		// When uToD is true, py is the top edge and the box grows downward. Otherwise py is the
		// bottom edge: the bottom cap is placed first, then the stack above it, and the top cap
		// last.
		if (uToD) {
			mBox_U.SetPos(px, sy);
			sy += mBox_U.GetSizeH();
		} else {
			sy -= mBox_D.GetSizeH();
			mBox_D.SetPos(px, sy);
		}
		if (uToD) {
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					ty = sy + i * mBox_M.get(0).GetSizeH();
					mBox_M.get(i).SetPos(px, ty);
				}
				// sy becomes the bottom of the last middle row, which is where the bottom cap
				// starts.
				sy = ty + mBox_M.get(0).GetSizeH();

			}
			mBox_D.SetPos(px, sy);
		} else {
			if (size > 0) {
				sy -= (mBox_M.get(0).GetSizeH());
				for (int i = (size - 1); i >= 0; i--) {
					// Example: with 3 rows of height 20 and the bottom cap at 200, sy is 180. Rows
					// 2, 1 and 0 get y values of 180, 160 and 140, and the top cap goes at 140
					// minus its height.
					ty = sy - ((size - 1) - i) * mBox_M.get(0).GetSizeH();
					mBox_M.get(i).SetPos(px, ty);
				}

			}
			sy = ty - (mBox_U.GetSizeH());
			mBox_U.SetPos(px, sy);
		}

		mUpToBottom = uToD;
		mx = px;
		my = py;
		mCenterX_font = mBox_U.GetCenterX();
		// The text centre is halfway between the top of the first row and the bottom of the last
		// text row, not counting button rows. Example: rows at 100 and 120 with height 20 give 100
		// + (140 - 100) / 2 = 120.
		mCenterY_font = mBox_M.get(0).GetPosY()
				+ (mBox_M.get(mCurRowNumber - 1).GetPosY()
						+ mBox_M.get(mCurRowNumber - 1).GetSizeH() - mBox_M
						.get(0).GetPosY()) / 2;

		if (mButtonRowNumber > 0) {
			// 设置按钮的位置
			{
				// The button centre is halfway between the top of the first button row and the top
				// of the bottom cap.
				float uy = mBox_M.get(mBox_M.size() - mButtonRowNumber)
						.GetPosY();
				float dy = mBox_D.GetPosY();
				mCenterY_Button = uy + (dy - uy) / 2;
				for (int i = 0; i < mButton.size(); i++) {
					mButton.get(i).SetCenterPosY(mCenterY_Button);
				}

			}
			if (mButton.size() == 1) {
				mCenterX_ButtonL = mBox_D.GetCenterX();
				mButton.get(0).SetCenterPosX(mCenterX_ButtonL);
			} else {
				// Two buttons sit at one quarter and three quarters of the bottom cap's width. For
				// a cap at x 0 that is 200 wide, that gives 50 and 150.
				mCenterX_ButtonL = mBox_D.GetPosX() + mBox_D.GetSizeW() / 4;
				mCenterX_ButtonR = mBox_D.GetPosX() + (mBox_D.GetSizeW() / 4)
						* 3;
				mButton.get(0).SetCenterPosX(mCenterX_ButtonL);
				mButton.get(1).SetCenterPosX(mCenterX_ButtonR);
			}

		}
		mRect.set((int) mBox_U.GetPosX(), (int) mBox_U.GetPosY(),
				((int) mBox_U.GetPosX() + (int) mBox_U.GetSizeW()),
				(int) (mBox_D.GetPosY() + mBox_D.GetSizeH()));
	}

	public void ChangeContent(String st, int rangeX) {
		SetContent(st, rangeX);
		SetPos(mx, my, mUpToBottom);
	}

	// 给定字符串在限定宽度内显示所需的行数
	public int GetRowNumber(String st, int rangex) {
		return StringShow.GetRowNumber(st, rangex, mPaint);
	}

	public void AddButton(Sprite button) {
		// Any button after the second is ignored.
		if (mButton.size() < 2) {
			Sprite tb;
			if (button.GetImageType() == 0) {
				tb = new Sprite(button.GetImageBitmap());

				// Each copy starts stopped and plays once with a delay of 4 frames. A hit in the
				// Check_IsTouchInButton methods starts it.
				tb.GetPlayer().setPlaying(false);
				tb.GetPlayer().setLoopTime(1);
				tb.GetPlayer().setDelayFrame(4);
			} else {
				tb = new Sprite(button.GetImageDrawable());

				tb.GetPlayer().setPlaying(false);
				tb.GetPlayer().setLoopTime(1);
				tb.GetPlayer().setDelayFrame(4);

			}
			mButton.add(tb);

			int addNumber = 1;
			// The button rows are 1 plus the whole number of middle-row heights in the button's
			// height. A button 50 high over rows 20 high gives 1 + 2 = 3. The latest button sets
			// this value; it does not add to it.
			addNumber = addNumber + (int) (tb.GetSizeH() / mBoxM.GetSizeH());
			mButtonRowNumber = addNumber;

			if (mBox_M != null && mBox_M.size() > 0) {
				mBox_M.clear();
				mBox_M = null;
			}
			mBox_M = new ArrayList<Sprite>(mCurRowNumber + addNumber);
			for (int i = 0; i < mCurRowNumber + addNumber; i++) {
				mBox_M.add(new Sprite(GameMain.res.mDialogBox_M));
			}

			SetPos(mx, my, mUpToBottom);
		}
	}

	public void RemoveButton() {
		int size = mButton.size();
		if (size > 0) {
			// Removes the most recently added button. The button rows are dropped only once no
			// buttons remain.
			mButton.remove(size - 1);
			if (mButton.size() == 0) {
				mButtonRowNumber = 0;
				if (mBox_M != null && mBox_M.size() > 0) {
					mBox_M.clear();
					mBox_M = null;
				}
				mBox_M = new ArrayList<Sprite>(mCurRowNumber
						+ mButtonRowNumber);
				for (int i = 0; i < mCurRowNumber + mButtonRowNumber; i++) {
					mBox_M.add(new Sprite(GameMain.res.mDialogBox_M));
				}
			}
			SetPos(mx, my, mUpToBottom);
		}

	}

	// 判断点是否在矩形范围内。
	public boolean Check_IsTouchInDialogBox(float x, float y) {
		return mRect.contains((int) x, (int) y);
	}

	// 判断点是否在字体范围内
	public boolean Check_IsTouchInFontArea(float x, float y) {
		boolean s = false;
		if (Check_IsTouchInDialogBox(x, y)) {
			if (mBox_M.size() > 0) {
				// Points at or below the bottom of the last text row are not counted as text area.
				if (y < mBox_M.get(mCurRowNumber - 1).GetPosY() + mBox_M.get(mCurRowNumber - 1).GetSizeH()) {
					s = true;
				}

			} else {
				s = true;
			}
		}
		return s;
	}

	// 判断点是否在按钮1里面
	public boolean Check_IsTouchInButton1Area(float x, float y) {
		boolean s = false;
		if (Check_IsTouchInDialogBox(x, y)) {
			if (mButton.size() > 0) {
				// A hit also starts that button's animation, so this check has a side effect.
				if (mButton.get(0).getDesRect().contains((int) x, (int) y)) {
					s = true;
					mButton.get(0).GetPlayer().setPlaying(true);
				}

			}
		}
		return s;
	}

	public boolean Check_IsTouchInButton2Area(float x, float y) {
		boolean s = false;
		if (Check_IsTouchInDialogBox(x, y)) {
			if (mButton.size() > 1) {
				if (mButton.get(1).getDesRect().contains((int) x, (int) y)) {
					s = true;
					mButton.get(1).GetPlayer().setPlaying(true);
				}

			}
		}
		return s;
	}

	public void ProcControl(ControlManager controlManager, float x, float y) {

	}

}
